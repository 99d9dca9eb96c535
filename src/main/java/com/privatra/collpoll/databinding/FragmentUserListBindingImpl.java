/*
 * Pushes the header string and the list-empty flag into the user-list views. Each setter stores
 * its value, sets a dirty bit and requests a rebind; executeBindings later reads and clears the
 * bits under a lock and updates only the views whose inputs changed. Bit 0x1 marks the header, 0x2
 * the list flag and 0x4 a full refresh. An empty or null header hides parentContainer, and a true
 * flag hides the RecyclerView.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class FragmentUserListBindingImpl extends FragmentUserListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // closeIndicator is the only view looked up by its ID, and it is kept in binding slot 4.
        // mapBindings fills the other slots without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeIndicator, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root layout 0, parentContainer 1, headerTextView 2, RecyclerView 3 and
        // closeIndicator 4. The casts in the next constructor rely on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so there is nothing for onFieldChange to observe.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Tags are cleared on every view taken from a slot except closeIndicator, the one found by
        // ID.
        this.headerTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parentContainer.setTag(null);
        this.simpleEntriesRecyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings fills both
        // the header and the list visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 already falls inside both the 0x5 and 0x6 masks, so
                // any pending 0x1 or 0x2 bit would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is the 0x4 full refresh or a single
            // variable.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized(this) {
            // The OR keeps a pending list-flag bit, so a header change and a flag change made
            // before one pass are applied together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setListEmpty(@Nullable Boolean ListEmpty) {
        this.mListEmpty = ListEmpty;
        synchronized(this) {
            // Example: setHeader then setListEmpty before a pass leaves the flags at 0x3, which
            // passes both the 0x5 and the 0x6 tests.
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
            // The flags are copied and zeroed under the lock, so a setter running during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String header = mHeader;
        java.lang.Boolean listEmpty = mListEmpty;
        boolean androidxDatabindingViewDataBindingSafeUnboxListEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxListEmptyViewGONEViewVISIBLE = 0;
        boolean headerJavaLangObjectNull = false;
        int headerHeaderEmptyViewGONEViewVISIBLE = 0;

        // 0x5 matches a header change or a full refresh. After setListEmpty alone (flags 0x2), 0x2
        // & 0x5 is 0, so the header work is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read TextUtils.isEmpty(header)
                    headerJavaLangObjectNull = (android.text.TextUtils.isEmpty(header));
                if((dirtyFlags & 0x5L) != 0) {
                    // isEmpty is true for both null and a zero-length string. The 0x10 and 0x8
                    // bits record which branch was taken.
                    if(headerJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read TextUtils.isEmpty(header) ? View.GONE : View.VISIBLE
                    headerHeaderEmptyViewGONEViewVISIBLE = ((headerJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 matches a list-flag change or a full refresh. After setHeader alone (flags 0x1), the
        // RecyclerView is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read safeUnbox(listEmpty)
                    androidxDatabindingViewDataBindingSafeUnboxListEmpty = androidx.databinding.ViewDataBinding.safeUnbox(listEmpty);
                if((dirtyFlags & 0x6L) != 0) {
                    // safeUnbox turns null into false, so a null flag leaves the list VISIBLE.
                    // Only TRUE gives GONE, which is noted by bit 0x40.
                    if(androidxDatabindingViewDataBindingSafeUnboxListEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read safeUnbox(listEmpty) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxListEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, header);
            // Example: header "" hides the whole parentContainer, not just the text view, and
            // setText still runs with the empty value.
            this.parentContainer.setVisibility(headerHeaderEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Uses the value computed above, which is GONE only when the flag is TRUE.
            this.simpleEntriesRecyclerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxListEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
