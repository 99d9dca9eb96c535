/*
 * Concrete binding for the filter options layout that turns the header string into the title text
 * and the list-empty flag into the options list's visibility. Setters store the new value, set one
 * bit in mDirtyFlags, notify observers and request a rebind. executeBindings later takes and
 * clears the bits under the lock and updates only the views whose inputs changed. invalidateAll
 * sets a bit tested with both inputs, so the first pass writes every view.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class FragmentFilterOptionsBindingImpl extends FragmentFilterOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the views without binding expressions are found by id; the title in slot 1 and the
        // list in slot 2 are located through their layout tags.
        sViewsWithIds.put(R.id.close_image_view, 3);
        sViewsWithIds.put(R.id.submit_image_view, 4);
        sViewsWithIds.put(R.id.tabs, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFilterOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFilterOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate the views that carry expressions, now that they are
        // mapped.
        this.filerOptionsRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is tested together with each input bit below (0x6 and 0x5), so setting it
                // forces both the visibility and the text to be written.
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
        // 27: header, 38: listEmpty
        if (27 == variableId) {
            setHeader((String) variable);
        }
        else if (38 == variableId) {
            setListEmpty((Boolean) variable);
        }
        else {
            // An unrecognised id changes nothing and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized(this) {
            // The lock guards the flags against an executeBindings that reads and clears them at
            // the same time.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the header property are told before the rebind is queued.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setListEmpty(@Nullable Boolean ListEmpty) {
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
            // Snapshot and clear happen in one locked step, so a setter that runs after this sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read outside the lock; a value set meanwhile is picked up by the pass its own
        // setter scheduled.
        java.lang.String header = mHeader;
        java.lang.Boolean listEmpty = mListEmpty;
        int listEmptyViewGONEViewVISIBLE = 0;
        boolean listEmptyViewGONE = false;
        boolean listEmptyViewVISIBLE = false;

        // Runs when listEmpty changed or everything was invalidated. Example: setListEmpty(true)
        // leaves dirtyFlags at 0x2; 0x2 & 0x6 is non-zero, safeUnbox yields true and the list
        // becomes GONE, while 0x2 & 0x5 is zero so the title is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read listEmpty
                    listEmptyViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(listEmpty);
                if((dirtyFlags & 0x6L) != 0) {
                    if(listEmptyViewGONE) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // safeUnbox turns null into false, so a null listEmpty keeps the list VISIBLE.
                    listEmptyViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(listEmpty);
                    // read listEmpty ? View.GONE : View.VISIBLE
                    listEmptyViewGONEViewVISIBLE = ((listEmptyViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.filerOptionsRecyclerView.setVisibility(listEmptyViewGONEViewVISIBLE);
        }
        // Matches a header change or a full invalidate; the header may be null and is handed to
        // the adapter unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, header);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): listEmpty
        flag 2 (0x4L): null
        flag 3 (0x8L): listEmpty ? View.GONE : View.VISIBLE, listEmpty false
        flag 4 (0x10L): listEmpty ? View.GONE : View.VISIBLE, listEmpty true
    flag mapping end*/
}
