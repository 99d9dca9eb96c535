/*
 * Connects a layout holding a header text and a list to two bound values: a header string and a
 * nullable Boolean empty-list flag. Each setter stores its value, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the bits under the object lock and writes only
 * the views whose inputs changed. Bit 0x1 tracks the header and 0x2 the flag. Bit 0x4 is set by
 * invalidateAll to force both views to refresh.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class FragmentAssetSingleListBindingImpl extends FragmentAssetSingleListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 3 of the bindings array is filled by looking up submitTextView by id. Slots 1 and 2
        // are found through the layout's binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.submitTextView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings. The constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentAssetSingleListBindingImpl(@Nullable  androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentAssetSingleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tag that mapBindings read to locate this view.
        this.headerTextView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.simpleEntriesRecyclerView.setTag(null);
        setRootTag(root);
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
        // Only ids 27 and 38 are accepted. Any other id leaves the state untouched and returns
        // false, so the caller knows the variable was not consumed.
        if (27 == variableId) {
            setHeader((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setListEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable java.lang.String Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setListEmpty(@Nullable java.lang.Boolean ListEmpty) {
        this.mListEmpty = ListEmpty;
        synchronized(this) {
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
            // Copying and zeroing inside the lock means a setter called while bindings run marks a
            // fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String header = mHeader;
        java.lang.Boolean listEmpty = mListEmpty;
        int androidxDatabindingViewDataBindingSafeUnboxListEmptyViewGONEViewVISIBLE = 0;

        // 0x6 is the flag bit or the full-refresh bit. safeUnbox turns a null flag into false, so
        // TRUE gives View.GONE, while FALSE or null gives View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(listEmpty)
                boolean androidxDatabindingViewDataBindingSafeUnboxListEmpty = androidx.databinding.ViewDataBinding.safeUnbox(listEmpty);
            // Records the chosen branch in the local copy only, as 0x10 for true and 0x8 for
            // false.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxListEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(listEmpty) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxListEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x5 is the header bit or the full-refresh bit, so a change to the flag alone does not
        // rewrite the header text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, header);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.simpleEntriesRecyclerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxListEmptyViewGONEViewVISIBLE);
        }
    }
}
