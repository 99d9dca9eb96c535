/*
 * Concrete binding for the discussion forum layout. It finds eleven views by id, including the
 * list, search view, sort spinner, error text, loading animation and swipe refresh layout, and
 * hands them to the superclass. The layout binds no variables, so the dirty mask has one bit, 0x1,
 * set by invalidateAll. executeBindings only clears that bit. Callers drive the views directly
 * through the superclass fields.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class FragmentDiscussionForumBindingImpl extends FragmentDiscussionForumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 1 to 11 match the casts in the private constructor. The array size 12 passed to
        // mapBindings leaves index 0 unused here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentRelativeLayout, 1);
        sViewsWithIds.put(R.id.discussionListRecyclerView, 2);
        sViewsWithIds.put(R.id.discussionsSearchView, 3);
        sViewsWithIds.put(R.id.errorTextView, 4);
        sViewsWithIds.put(R.id.loadingAnimationView, 5);
        sViewsWithIds.put(R.id.parentCoordinatorLayout, 6);
        sViewsWithIds.put(R.id.searchContainer, 7);
        sViewsWithIds.put(R.id.searchRelativeLayout, 8);
        sViewsWithIds.put(R.id.sortListSpinner, 9);
        sViewsWithIds.put(R.id.spinnerContainer, 10);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 11);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDiscussionForumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and fills a 12-slot array. Each id'd view
        // lands at its index from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDiscussionForumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the superclass constructor parameters; for example, slot 6
        // must hold the CoordinatorLayout. A mismatched index would fail the cast at construction
        // time.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            );
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit, so a rebind is pending until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while the mask is nonzero, including its all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding has no variables. Every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are watched, so there is never an observable change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is all this pass does. It updates no view, and afterwards
        // hasPendingBindings is false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
