/*
 * Pushes the header text and list-empty flag into the views, lazily and only for what changed.
 * Each setter stores its value, ORs one bit into mDirtyFlags, notifies observers and requests a
 * rebind. Later, executeBindings takes and clears the flags under the instance lock and refreshes
 * only the views whose inputs are marked. The header drives both the TextView's text and its
 * visibility, while the flag only toggles the RecyclerView between shown and gone.
 */
package com.privatra.collpoll.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentSingleListBindingImpl extends FragmentSingleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, mapBindings finds the two child views through the binding tags the
        // layout gives them, not by view id.
        sViewsWithIds = null;
    }

    /**
     * All bits start set so the binding is dirty from birth; the constructor's invalidateAll then
     * narrows this to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSingleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, 1 the header TextView, 2 the
        // RecyclerView; the private constructor casts by these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSingleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // These tags only serve the lookup above; clearing them leaves getTag free for app code on
        // these views.
        this.headerTextView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.simpleEntriesRecyclerView.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so both views get a visibility even if neither setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x5 and 0x6 masks, so the next executeBindings refreshes
            // the header and the list together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 and 38 are the generated BR ids of header and listEmpty
        if (27 == variableId) {
            setHeader((String) variable);
        } else if (38 == variableId) {
            setListEmpty((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized (this) {
            // Bit 0x1 means the header changed; it is ORed in, so a pending listEmpty change is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        // Only schedules work; the views change when executeBindings runs, not inside this call.
        super.requestRebind();
    }

    @Override
    public void setListEmpty(@Nullable Boolean ListEmpty) {
        this.mListEmpty = ListEmpty;
        synchronized (this) {
            // Bit 0x2 marks a listEmpty change; the two bits are independent, so setting both
            // before a rebind updates both views in one pass.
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
        synchronized (this) {
            // Copying and clearing in one locked step means a setter racing with this method
            // either lands in this snapshot or marks a fresh dirty bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String header = mHeader;
        java.lang.Boolean listEmpty = mListEmpty;
        int headerTextViewVISIBLEheaderTextViewGONE = 0;
        boolean safeUnboxListEmpty = false;
        int simpleEntriesRecyclerViewGONETRUEVISIBLE = 0;

        // Mask 0x5 is the header bit 0x1 or the full-refresh bit 0x4. Example: after only
        // setHeader("Exams"), dirtyFlags is 0x1, so 0x1 & 0x5 is nonzero and the header is
        // refreshed, while 0x1 & 0x6 is zero and the list is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            // read !(TextUtils.isEmpty(header))
            headerTextViewVISIBLEheaderTextViewGONE = (!(TextUtils.isEmpty(header))) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read safeUnbox(listEmpty)
            safeUnboxListEmpty = safeUnbox(listEmpty);
            if ((dirtyFlags & 0x6L) != 0) {
                if (safeUnboxListEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read safeUnbox(listEmpty) ? View.GONE : View.VISIBLE
            simpleEntriesRecyclerViewGONETRUEVISIBLE = safeUnboxListEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs even when header is null, so the TextView's text is cleared as well as hidden.
            TextViewBindingAdapter.setText(this.headerTextView, header);
            this.headerTextView.setVisibility(headerTextViewVISIBLEheaderTextViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.simpleEntriesRecyclerView.setVisibility(simpleEntriesRecyclerViewGONETRUEVISIBLE);
        }
    }

}
