/*
 * Binds the search-user layout to one Boolean, showLoading, which only sets the progress bar's
 * visibility. The constructor finds the six id-tagged views, hands five to the base class and
 * keeps the progress bar itself, then calls invalidateAll. setShowLoading stores the value and
 * sets a dirty bit. requestRebind later leads to executeBindings, which takes and clears the bits
 * under the lock and shows or hides the bar.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class ActivitySearchUserBindingImpl extends ActivitySearchUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots start at 1, and the
        // constructor casts each slot to the matching widget type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorContainer, 1);
        sViewsWithIds.put(R.id.errorDescriptionTextView, 2);
        sViewsWithIds.put(R.id.errorPicImageView, 3);
        sViewsWithIds.put(R.id.errorTitleTextView, 4);
        sViewsWithIds.put(R.id.searched_user_list_recycler_view, 5);
        sViewsWithIds.put(R.id.loadingProgressBar, 6);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySearchUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6, which is enough for the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // The progress bar is not passed to the base class, so only this class reaches it, and
        // only executeBindings changes it.
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. executeBindings masks it together with 0x1, so the bar
                // is refreshed from the current value even if setShowLoading was never called.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other id. A non-Boolean value fails the cast, while null passes
        // through.
        if (BR.showLoading == variableId) {
            setShowLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowLoading(@Nullable java.lang.Boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showLoading);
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
            // Setters use the same lock, so a change made during this pass sets fresh bits and is
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxShowLoading = false;
        int showLoadingViewVISIBLEViewGONE = 0;
        java.lang.Boolean showLoading = mShowLoading;

        // safeUnbox turns null into false. So null or false gives View.GONE, and true gives
        // View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showLoading)
                androidxDatabindingViewDataBindingSafeUnboxShowLoading = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowLoading) {
                            dirtyFlags |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read showLoading ? View.VISIBLE : View.GONE
                showLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(showLoadingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLoading
        flag 1 (0x2L): null
        flag 2 (0x4L): showLoading ? View.VISIBLE : View.GONE
        flag 3 (0x8L): showLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
