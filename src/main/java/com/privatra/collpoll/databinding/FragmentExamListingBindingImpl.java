/*
 * Builds the concrete exam-listing binding: mapBindings walks the root view once, puts the root in
 * slot 0 and each view listed in sViewsWithIds in its slot, and the private constructor casts
 * those slots into the base-class fields. No variables or observable fields are bound, so the
 * dirty flags only record whether a pass is pending. The flags start at -1, invalidateAll sets
 * them and schedules a rebind, and executeBindings clears them without touching any view.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public class FragmentExamListingBindingImpl extends FragmentExamListingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indices read in the private constructor: slot 1 becomes
        // examListRecyclerView and slot 2 becomes errorTextView.
        sViewsWithIds.put(R.id.examListRecyclerView, 1);
        sViewsWithIds.put(R.id.errorTextView, 2);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings clears
     * the flags.
     */
    private long mDirtyFlags = -1L;

    public FragmentExamListingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at index 0 plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentExamListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so the root SwipeRefreshLayout is the view exposed as
        // examListSwipeRefreshLayout; zero local fields matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.examListSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Sets the flags and requests a rebind, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports true for any id and value without storing anything, because executeBindings
        // reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
