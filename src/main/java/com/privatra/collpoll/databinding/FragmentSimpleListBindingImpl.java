/*
 * Implements the simple-list binding with a bit set of dirty flags. Each setter stores its value,
 * sets its own bit and requests a rebind. executeBindings later takes a snapshot of the bits and
 * clears them. It then updates only the views whose inputs changed: the header text and visibility
 * on one side, the RecyclerView's visibility on the other.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSimpleListBindingImpl extends FragmentSimpleListBinding  {

    /**
     * Both stay null: mapBindings gets no include layouts and no extra id-to-index map for this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSimpleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: index 0 is the root LinearLayout, 1 is the header TextView
        // and 2 is the RecyclerView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSimpleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Tags are cleared on each bound view, and setRootTag then ties this binding to root.
        this.headerTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.simpleEntriesRecyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies both header and listEmpty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-all bit. It is assigned rather than ORed in, yet it falls
                // inside both the 0x5 and 0x6 masks, so both views are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, rebind-all included, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27: header, 38: listEmpty
        if (27 == variableId) {
            setHeader((String) variable);
        }
        else if (38 == variableId) {
            setListEmpty((Boolean) variable);
        }
        else {
            // Unknown variable ids are reported to the caller as false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized(this) {
            // Bit 0x1 marks only the header for the next pass; the lock keeps this from racing
            // with executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners hear about the header's id before the rebind is scheduled.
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
        // No observable fields are tracked, because the local field count is 0, so this never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. A setter called during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String header = mHeader;
        boolean listEmptyGetValue = false;
        java.lang.Boolean listEmpty = mListEmpty;
        int headerTextViewVISIBLEGONE = 0;
        int simpleEntriesRecyclerViewVISIBLEGONE = 0;
        boolean headerEmpty = false;

        // 0x5 means header changed or rebind-all. TextUtils.isEmpty is true for null or "", so a
        // header of "" gives GONE and "Notes" gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read TextUtils.isEmpty(header)
                    headerEmpty = android.text.TextUtils.isEmpty(header);
                if((dirtyFlags & 0x5L) != 0) {
                    if(headerEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read !TextUtils.isEmpty(header) ? View.VISIBLE : View.GONE
                    headerTextViewVISIBLEGONE = ((headerEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // 0x6 means listEmpty changed or rebind-all. safeUnbox turns null into false, so a null
        // listEmpty leaves the RecyclerView VISIBLE; only true hides it.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(listEmpty)
                    listEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(listEmpty);
                if((dirtyFlags & 0x6L) != 0) {
                    if(listEmptyGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(listEmpty) ? View.GONE : View.VISIBLE
                    simpleEntriesRecyclerViewVISIBLEGONE = ((listEmptyGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Views are written only after both values are worked out, and each view only when its
            // own bit or rebind-all was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, header);
            this.headerTextView.setVisibility(headerTextViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.simpleEntriesRecyclerView.setVisibility(simpleEntriesRecyclerViewVISIBLEGONE);
        }
    }
    // dirty flag
    // 0x1L: header, 0x2L: listEmpty, 0x4L: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
