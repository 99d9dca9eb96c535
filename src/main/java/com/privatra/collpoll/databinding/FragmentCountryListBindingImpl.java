/*
 * Concrete binding for the country list that queues changes as bits in mDirtyFlags and applies
 * them to the views in executeBindings, which the base class runs after requestRebind.
 * setListEmpty sets bit 0x2 and invalidateAll sets 0x4. executeBindings copies and clears the word
 * under the same lock before reading mListEmpty, so a setter called while bindings run marks a new
 * rebind instead of being lost. Only listEmpty drives a view: it switches the recycler view
 * between GONE and VISIBLE.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class FragmentCountryListBindingImpl extends FragmentCountryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the header text view and the search view are located by id, at indexes 2 and 3.
        // Index 0 (the root layout) and index 1 (the list) are filled from their layout tags,
        // which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerTextView, 2);
        sViewsWithIds.put(R.id.countryCodeSearchView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCountryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCountryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.simpleEntriesRecyclerView.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first executeBindings sets the list visibility even if
        // setListEmpty is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 27 is the header variable id, 38 the listEmpty variable id
        if (27 == variableId) {
            setHeader((String) variable);
        }
        else if (38 == variableId) {
            setListEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mHeader.
        this.mHeader = Header;
    }
    @Override
    public void setListEmpty(@Nullable Boolean ListEmpty) {
        this.mListEmpty = ListEmpty;
        synchronized(this) {
            // Locked because executeBindings reads and clears mDirtyFlags under the same monitor.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean listEmpty = mListEmpty;
        int androidxDatabindingViewDataBindingSafeUnboxListEmptyViewGONEViewVISIBLE = 0;

        // 0x6 combines the listEmpty bit and the invalidate-all bit. Example: setListEmpty(true)
        // gives dirtyFlags 0x2; 0x2 & 0x6 is nonzero and safeUnbox(true) is true, so the list
        // becomes GONE. A null listEmpty unboxes to false and leaves the list VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                    // hide the list when it is empty
                    androidxDatabindingViewDataBindingSafeUnboxListEmptyViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(listEmpty))? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.simpleEntriesRecyclerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxListEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): listEmpty
        flag 2 (0x4L): null
    flag mapping end*/
}
