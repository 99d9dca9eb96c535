/*
 * Implements the abstract course-work binding and nests the binding of an included video-preview
 * layout. The static tables describe fourteen slots: the root at 0, the include's container at 1,
 * the included binding at 2 and eleven identified views at 3 to 13. The nested binding is observed
 * as local field 0, so its changes reach onFieldChange. invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner each forward to it, keeping both bindings in step.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class ActivityCourseWorkBindingImpl extends ActivityCourseWorkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 records a change reported by the nested binding and bit 2 a full invalidation. The
     * starting value -1 has all bits set, so the first pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // 14 is the total slot count. setIncludes says the view in slot 1 holds one include,
        // layout_video_preview, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        ActivityCourseWorkBindingImpl.sIncludes.setIncludes(1, new String[]{"layout_video_preview"}, new int[]{2}, new int[]{R.layout.layout_video_preview});
        sViewsWithIds = new SparseIntArray();
        // Ids start at 3 because slots 0 to 2 belong to the root, the include's container and the
        // included binding.
        ActivityCourseWorkBindingImpl.sViewsWithIds.put(R.id.courseWorkSwipeRefreshLayout, 3);
        ActivityCourseWorkBindingImpl.sViewsWithIds.put(R.id.filterIconImageView, 4);
        ActivityCourseWorkBindingImpl.sViewsWithIds.put(R.id.moduleNameTextView, 5);
        ActivityCourseWorkBindingImpl.sViewsWithIds.put(R.id.cancelSessionImageView, 6);
        ActivityCourseWorkBindingImpl.sViewsWithIds.put(R.id.tab_layout, 7);
        ActivityCourseWorkBindingImpl.sViewsWithIds.put(R.id.pager, 8);
        ActivityCourseWorkBindingImpl.sViewsWithIds.put(R.id.loadingImageView, 9);
        ActivityCourseWorkBindingImpl.sViewsWithIds.put(R.id.add_session_floating_action_button, 10);
        ActivityCourseWorkBindingImpl.sViewsWithIds.put(R.id.side_nav_view, 11);
        ActivityCourseWorkBindingImpl.sViewsWithIds.put(R.id.filtersContainer, 12);
        ActivityCourseWorkBindingImpl.sViewsWithIds.put(R.id.emptyTextView, 13);
    }

    public ActivityCourseWorkBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings uses both tables to fill a 14-element array, creating the nested binding for
        // slot 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, ActivityCourseWorkBindingImpl.sIncludes, ActivityCourseWorkBindingImpl.sViewsWithIds));
    }

    private boolean onChangeVideoPreview(LayoutVideoPreviewBinding videoPreview, int fieldId) {
        // field id 0 means all properties of the included binding changed
        if(fieldId != 0) {
            return false;
        }

        synchronized(this) {
            // Sets bit 1 so hasPendingBindings reports the change. Returning true tells the base
            // class a rebind is needed.
            this.mDirtyFlags |= 1;
        }

        return true;
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // Flags are cleared first, then the nested binding runs its own pending bindings in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.videoPreview);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the nested binding counts as pending here even when this binding's own
        // flags are clear.
        if(this.videoPreview.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-invalidation bit. The nested binding is also invalidated before the
            // rebind is requested.
            this.mDirtyFlags = 2;
        }

        this.videoPreview.invalidateAll();
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the same owner down so the included binding observes with the same lifecycle.
        this.videoPreview.setLifecycleOwner(owner);
    }

    private ActivityCourseWorkBindingImpl(DataBindingComponent component, View view, Object[] boundViews) {
        // localFieldCount is 1, for the nested binding. Slot 1 is cast to LinearLayout for
        // parentContainer and slot 2 to LayoutVideoPreviewBinding, as the include table arranged.
        super(component, view, 1, (FloatingActionButton) boundViews[10], (ImageView) boundViews[6], (SwipeRefreshLayout) boundViews[3], (DrawerLayout) boundViews[0], (TextView) boundViews[13], (ImageView) boundViews[4], (ExpandableListView) boundViews[12], (ImageView) boundViews[9], (TextView) boundViews[5], (ViewPager) boundViews[8], (LinearLayout) boundViews[1], (NavigationView) boundViews[11], (TabLayout) boundViews[7], (LayoutVideoPreviewBinding) boundViews[2]);
        // Clears the plain tags on the root and on the include's container, the two bound views
        // not listed in sViewsWithIds.
        this.drawerLayout.setTag(null);
        this.parentContainer.setTag(null);
        // Must come after super() has stored videoPreview, since it registers that field as part
        // of this binding.
        this.setContainedBinding(this.videoPreview);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is observed. Any other id is ignored.
        if(localFieldId != 0) {
            return false;
        }

        return this.onChangeVideoPreview((LayoutVideoPreviewBinding) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }
}
