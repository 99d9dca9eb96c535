/*
 * Ties one variable, isLoading, to the visibility of a progress bar inside a RelativeLayout that
 * also holds a web view. Setting the variable sets a dirty bit and asks for a rebind.
 * executeBindings then reads and clears the bits under the object's lock and applies the new
 * visibility. Bit 0x1 means isLoading changed and bit 0x2 means a full invalidation; either one
 * causes the same update.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class ActivityClubsAndChaptersBindingImpl extends ActivityClubsAndChaptersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the web view is listed here, keyed by its id and placed in slot 2 of the bindings
        // array; mapBindings fills slot 0 (root) and slot 1 (progress bar) without this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentWebView, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityClubsAndChaptersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array, one slot for each view read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityClubsAndChaptersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.privatra.collpoll.components.views.CollPollWebView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Once the lookup tags are cleared, the root's tag is set to this binding so it can be
        // found from the root view.
        setRootTag(root);
        // Makes the first executeBindings pass set the bar's visibility even if isLoading is never
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidation bit, which passes the 0x3
                // mask in executeBindings.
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
        // 32 is the binding id of the isLoading variable
        if (32 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // OR keeps any other bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a setter that runs during this pass sets a
        // fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int loadingProgressBarVisibility = 0;
        boolean isLoading = mIsLoading;

        // Example: after setIsLoading(true) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // bar becomes VISIBLE. With false it becomes INVISIBLE and still takes up layout space.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // visible while loading, invisible otherwise
            loadingProgressBarVisibility = ((isLoading) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // The view is touched only when the visibility was computed above, never with the default
        // 0 from a clean state.
        if ((dirtyFlags & 0x3L) != 0) {
            this.loadingProgressBar.setVisibility(loadingProgressBarVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
