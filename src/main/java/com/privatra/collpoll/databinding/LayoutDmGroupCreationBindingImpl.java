/*
 * Implements the group-creation binding by mapping the inflated view tree into an array, passing
 * the id-listed views to the base class, and keeping the root and the member-count text itself. A
 * dirty-flag bit field links the setters to executeBindings. setCount and invalidateAll set bits
 * and request a rebind; executeBindings later clears the field and rewrites the member-count text
 * when the count bit or the initial bit is set. Every read and write of the flags happens under
 * the instance lock.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutDmGroupCreationBindingImpl extends LayoutDmGroupCreationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1, the root and the
        // member-count text, are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorContainer, 2);
        sViewsWithIds.put(R.id.errorPicImageView, 3);
        sViewsWithIds.put(R.id.errorTitleTextView, 4);
        sViewsWithIds.put(R.id.errorDescriptionTextView, 5);
        sViewsWithIds.put(R.id.groupDetailsContainer, 6);
        sViewsWithIds.put(R.id.groupContentLinearLayout, 7);
        sViewsWithIds.put(R.id.groupPreTitleText, 8);
        sViewsWithIds.put(R.id.groupTitleTextView, 9);
        sViewsWithIds.put(R.id.selectedMembersParentRelativeLayout, 10);
        sViewsWithIds.put(R.id.selectedMembersRecyclerView, 11);
        sViewsWithIds.put(R.id.floatingActionButton, 12);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    @NonNull
    private final android.widget.TextView memberCountTextView;

    public LayoutDmGroupCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 13 slots, one for each index from 0 to 12 that the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutDmGroupCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.memberCountTextView = (android.widget.TextView) bindings[1];
        this.memberCountTextView.setTag(null);
        setRootTag(root);
        // Sets the initial bit, so the first executeBindings writes "Members : 0" even if setCount
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough to pass the 0x3 test in
                // executeBindings and force every binding.
                mDirtyFlags = 0x2L;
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
        // Only variable id 10 is recognised; any other id returns false and changes nothing.
        if (10 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // Marks only the count bit; the text stays unchanged until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 10, the same id that setVariable routes here, before the
        // rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setCount arriving during this
            // pass sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = mCount;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxCount = null;

        // For example, after setCount(3) the flags are 0x1, 0x1 & 0x3 is non-zero, and the text
        // becomes "Members : 3"; with no bits set, the view is left as it was.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null count is safely unboxed to 0, so the text reads "Members : 0".
                androidXDatabindingViewDataBindingSafeUnboxCount = ("Members : " + (androidx.databinding.ViewDataBinding.safeUnbox(count)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberCountTextView, androidXDatabindingViewDataBindingSafeUnboxCount);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this at once with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): null
    flag mapping end*/
}
