/*
 * Generated data binding for a single list screen that fills a header text and shows or hides a
 * RecyclerView when the list is empty. Setting header or listEmpty stores the value, marks a dirty
 * bit and asks for a rebind. executeBindings later takes the bits under the lock and updates only
 * the views whose inputs changed. The constructor looks up the views by index, then calls
 * invalidateAll so the first pass applies every binding.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class FragmentChcSingleListBindingImpl extends FragmentChcSingleListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no binding expression, so they are found by id and stored
        // at slots 3 and 4 of the bindings array.
        sViewsWithIds.put(R.id.submitTextView, 3);
        sViewsWithIds.put(R.id.chc_categories_search_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;

    public FragmentChcSingleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in all: 0 is the root LinearLayout, 1 and 2 are the bound text and list
        // views, and 3 and 4 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChcSingleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The binding tags on the bound views are cleared once they have been found, so the layout
        // tags are not mistaken for bindings later.
        this.headerTextView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.simpleEntriesRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both test masks in executeBindings (0x5 for the header, 0x6
                // for listEmpty), so setting it alone refreshes every view.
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
        // Ids 27 and 38 are header and listEmpty. A value of the wrong type fails the cast, and
        // any other id leaves state as it is and returns false.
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
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String header = mHeader;
        java.lang.Boolean listEmpty = mListEmpty;
        int listEmptyViewGONEViewVISIBLE = 0;

        // Runs when listEmpty changed (0x2) or on a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(listEmpty)
                boolean safeUnboxListEmpty = androidx.databinding.ViewDataBinding.safeUnbox(listEmpty);
            if ((dirtyFlags & 0x6L) != 0) {
                if(safeUnboxListEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read listEmpty ? View.GONE : View.VISIBLE
            listEmptyViewGONEViewVISIBLE = ((safeUnboxListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x5 is header (0x1) or invalidate all (0x4); after setHeader alone, dirtyFlags is
        // 0x1, so only the text is reset and the visibility is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, header);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.simpleEntriesRecyclerView.setVisibility(listEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: header
        0x2L: listEmpty
        0x4L: invalidate all
        0x8L: listEmpty ? View.GONE : View.VISIBLE (false)
        0x10L: listEmpty ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
