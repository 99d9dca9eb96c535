/*
 * Concrete binding for the course-details layout: it finds the views, keeps a bitmask of which
 * bound values changed, and writes name and type into two text views when a rebind runs. setName
 * and setType store the value, set their bit under the object lock, notify observers and request a
 * rebind. executeBindings later takes and clears the mask in one locked step and touches only the
 * text views whose bits apply. invalidateAll sets a third bit that both checks in executeBindings
 * match, so a full rebind refreshes both views.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class ActivityFeedbackCourseDetailsBindingImpl extends ActivityFeedbackCourseDetailsBinding {

    /**
     * Null because no included layouts need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array mapBindings fills. Slot 0 holds the root, and slots 1
     * and 2 are absent here because those two views carry bindings and are located by tag instead
     * of by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_card_view, 3);
        sViewsWithIds.put(R.id.header_container, 4);
        sViewsWithIds.put(R.id.type_image_view, 5);
        sViewsWithIds.put(R.id.details_container, 6);
        sViewsWithIds.put(R.id.end_time_text_view, 7);
        sViewsWithIds.put(R.id.actions_container, 8);
        sViewsWithIds.put(R.id.submit_text_view, 9);
        sViewsWithIds.put(R.id.status_image_view, 10);
        sViewsWithIds.put(R.id.questions_container, 11);
        sViewsWithIds.put(R.id.sections_tab_layout, 12);
        sViewsWithIds.put(R.id.feedback_question_container, 13);
        sViewsWithIds.put(R.id.feedback_view_pager, 14);
        sViewsWithIds.put(R.id.save_text_view, 15);
        sViewsWithIds.put(R.id.error_container, 16);
        sViewsWithIds.put(R.id.error_image_view, 17);
    }

    /**
     * Asks for 18 slots, 0 through 17, matching the highest slot, 17, used in sViewsWithIds.
     */
    public ActivityFeedbackCourseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackCourseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the parent constructor expects, in its parameter order. For
        // example, slot 8 becomes actionsContainer and slot 0, the root, becomes the
        // SwipeRefreshLayout. The local field count is 0 because no observable objects are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ViewSwitcher) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the binding tags on slots 0 to 2 once they are resolved, so the tags do not stay
        // on the views.
        this.facultyNameTextView.setTag(null);
        this.feedbackTemplateSwipeRefreshLayout.setTag(null);
        this.titleTextView.setTag(null);
        // Records this binding on the root so that later lookups on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x4, so the first pass writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 or 0x2 bits, which is harmless because
                // executeBindings treats 0x4 as covering both.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; only executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Id 42 routes to setName and id 68 to setType. Any other id returns false so the caller
        // can tell it was not handled, and a non-String value fails the cast.
        if (42 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (68 == variableId) {
            setType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        // The field is written before its bit is set, so a pass that sees the bit reads the new
        // value.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 42, that setVariable routes to setName.
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // With no observed fields, nothing here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a set that arrives afterwards raises
        // its bit again and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String type = mType;

        // 0x5 combines the name bit 0x1 with the full-rebind bit 0x4. After only setType the mask
        // is 0x2: 0x2 & 0x5 is 0, so the faculty name is skipped, while 0x2 & 0x6 is 2, so the
        // title is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.facultyNameTextView, name);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, type);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): type
        flag 2 (0x4L): null
    flag mapping end*/
}
