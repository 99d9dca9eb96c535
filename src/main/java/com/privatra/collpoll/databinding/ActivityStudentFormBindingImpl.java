/*
 * Concrete binding for the student form layout. It walks the inflated tree once, fills an array of
 * eight view slots and passes the typed views to ActivityStudentFormBinding. Slots 3 to 7 are
 * found through sViewsWithIds by resource id. The layout declares no variables, so the dirty flag
 * only records that a rebind is pending, and executeBindings does nothing but clear it.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.privatra.collpoll.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public class ActivityStudentFormBindingImpl extends ActivityStudentFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot in the bindings array, and the constructor reads the slots
        // back by those same indices, so the two must change together.
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.student_form_swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.header_card_view, 5);
        sViewsWithIds.put(R.id.stepper_tab_layout, 6);
        sViewsWithIds.put(R.id.content_view_pager, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final ToolbarContentStudentFormBinding mboundView2;

    public ActivityStudentFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: indices 0 to 7 cover the root, the toolbar, the toolbar content
        // view and the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStudentFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (ViewPager2) bindings[7]
            , (MaterialCardView) bindings[5]
            , (TabLayout) bindings[6]
            , (SwipeRefreshLayout) bindings[4]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // When slot 2 holds a view, a nested binding is attached to that existing view rather than
        // inflating a new one; when the slot is empty the field stays null.
        this.mboundView2 = bindings[2] != null ? ToolbarContentStudentFormBinding.bind((View) bindings[2]) : null;
        this.toolbarStudentForm.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so hasPendingBindings reports true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class ever sets, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId and stores nothing, since this layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so nothing is observed and no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so a binding pass only clears the pending flag
            // under the same lock the other methods use.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending from construction onward;
     * invalidateAll in the constructor then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
