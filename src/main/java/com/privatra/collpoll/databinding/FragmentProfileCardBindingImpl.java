/*
 * Concrete binding for the profile-card layout that keeps one dirty-flag word: bit 0x1 marks
 * listEmpty as changed and bit 0x4 marks a full refresh. setListEmpty and invalidateAll set bits
 * under the object lock and request a rebind. executeBindings then takes and clears the bits,
 * shows the entries list when listEmpty is not true, and hides it otherwise. setIsImagePresent
 * only stores its value, so no binding pass depends on it.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class FragmentProfileCardBindingImpl extends FragmentProfileCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the image view needs an id entry; slots 0 and 1, the root LinearLayout and the
        // list, are not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profileIconImageView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    public FragmentProfileCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the list and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentProfileCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.privatra.collpoll.components.views.CollPollNetworkImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is kept privately as mboundView0 because the base class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.simpleEntriesRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside the 0x5 mask, so the first pass sets the list's visibility
                // even if setListEmpty is never called.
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
        // Variable ids 38 and 31 go to the two setters; any other id returns false.
        if (38 == variableId) {
            setListEmpty((Boolean) variable);
        }
        else if (31 == variableId) {
            setIsImagePresent((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListEmpty(@Nullable Boolean ListEmpty) {
        this.mListEmpty = ListEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 38 are notified before the rebind is scheduled.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setIsImagePresent(@Nullable Boolean IsImagePresent) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.mIsImagePresent = IsImagePresent;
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
        boolean booleanUnboxlistEmptyViewVISIBLEViewGONE = false;
        int listEmptyViewVISIBLEViewGONE = 0;
        java.lang.Boolean listEmpty = mListEmpty;

        // The mask 0x5 combines the listEmpty bit (0x1) with the refresh bit (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            // read !(safeUnbox(listEmpty))
            booleanUnboxlistEmptyViewVISIBLEViewGONE = !(androidx.databinding.ViewDataBinding.safeUnbox(listEmpty));
            if((dirtyFlags & 0x5L) != 0) {
                if(booleanUnboxlistEmptyViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: if listEmpty is true, safeUnbox gives true, the negation gives false,
                // and the list becomes GONE. If it is false or null, safeUnbox gives false, so the
                // list is VISIBLE, and an unset value shows the list.
                listEmptyViewVISIBLEViewGONE = booleanUnboxlistEmptyViewVISIBLEViewGONE ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only when a relevant bit was set, so a pass with no change to listEmpty leaves
            // the visibility as it is.
            this.simpleEntriesRecyclerView.setVisibility(listEmptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listEmpty
        flag 2 (0x4L): null
        flag 3 (0x8L): listEmpty is false
        flag 4 (0x10L): listEmpty is true
    flag mapping end*/
}
