/*
 * Turns the header and list-empty values into view state: the header text goes into
 * headerTextView, and a true list-empty flag hides simpleEntriesRecyclerView. Each setter stores
 * its value, sets one bit in mDirtyFlags under the object's lock, notifies listeners and requests
 * a rebind. executeBindings later snapshots and clears the bits and updates only the views those
 * bits touch. invalidateAll sets a separate bit that makes both updates run, and the constructor
 * calls it so the first pass fills every bound view.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class FragmentSessionSingleListBindingImpl extends FragmentSessionSingleListBinding {

    /**
     * No included sub-layouts, so mapBindings has nothing beyond this layout's own views to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 3 to 6 of the bindings array; slots 0 to 2 are absent here and
        // are the views whose tags the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.submitTextView, 3);
        sViewsWithIds.put(R.id.customDateTimeContainer, 4);
        sViewsWithIds.put(R.id.startDateTimeTextView, 5);
        sViewsWithIds.put(R.id.endDateTimeTextView, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentSessionSingleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one per referenced view: the root, the header and list views, and the four
        // ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSessionSingleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match the table above, for example customDateTimeContainer is read
        // from slot 4 because its ID was put with 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // These three views were found through their tags, which are cleared once the references
        // are held.
        this.headerTextView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.simpleEntriesRecyclerView.setTag(null);
        // Marks the root view so that a later bind on the same view can find this binding.
        setRootTag(root);
        // Must come after the views are assigned, because it schedules executeBindings, which
        // writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough for a full refresh: executeBindings tests the masks 0x5
                // and 0x6, and both include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 27 and 38 are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows nothing was set.
        if (27 == variableId) {
            // An argument that is not a String throws ClassCastException here.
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
            // The lock keeps this bit from being lost if executeBindings is clearing mDirtyFlags
            // at the same moment.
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
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a setter that runs after this point sets a fresh bit and
        // requests another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerJavaLangStringNull = null;
        java.lang.Boolean listEmptyJavaLangBooleanNullListEmpty = null;
        int listEmptyViewGONEViewVISIBLE = 0;

        // Both values are read on every pass but used only when their bits are set.
        headerJavaLangStringNull = mHeader;
        listEmptyJavaLangBooleanNullListEmpty = mListEmpty;

        // 0x6 is the listEmpty bit or the full-refresh bit. Example: after setListEmpty(true)
        // alone, dirtyFlags is 0x2, so this branch runs, safeUnbox gives true and the list gets
        // View.GONE; a null flag unboxes to false and gives View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            // read listEmpty
            boolean listEmptyJavaLangBooleanNullListEmptyBoolean = false;
            // read ViewDataBinding.safeUnbox(listEmpty)
            listEmptyJavaLangBooleanNullListEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(listEmptyJavaLangBooleanNullListEmpty);
            if((dirtyFlags & 0x6L) != 0) {
                if(listEmptyJavaLangBooleanNullListEmptyBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(listEmpty) ? View.GONE : View.VISIBLE
                listEmptyViewGONEViewVISIBLE = ((listEmptyJavaLangBooleanNullListEmptyBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x5 is the header bit or the full-refresh bit; after only setListEmpty the value is 0x2,
        // so the header text is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, headerJavaLangStringNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.simpleEntriesRecyclerView.setVisibility(listEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): listEmpty
        flag 2 (0x4L): null
        flag 3 (0x8L): listEmpty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): listEmpty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
