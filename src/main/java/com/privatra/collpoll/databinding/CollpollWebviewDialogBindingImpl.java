/*
 * Concrete binding for the web-view dialog. Each setter stores its value, sets its own dirty bit,
 * announces the change and requests a rebind. executeBindings later takes and clears the
 * accumulated bits under the lock and updates only the views whose inputs changed. Bit 0x20 means
 * a full refresh and is part of every mask, so the first pass after construction sets every bound
 * view.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class CollpollWebviewDialogBindingImpl extends CollpollWebviewDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The web view is the only id-mapped slot; mapBindings fills slots 0 to 4 without an entry
        // here.
        sViewsWithIds.put(R.id.contentWebView, 5);
    }
    /**
     * The root RelativeLayout is kept here because the base class has no field for it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Bits: 0x1 isNegativeAction, 0x2 negativeContent, 0x4 positiveContent, 0x8 isActionsRequired,
     * 0x10 isLoading, 0x20 full refresh. The initial -1 sets them all.
     */
    private long mDirtyFlags = -1L;

    public CollpollWebviewDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the four views in slots 1 to 4, and the web view in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CollpollWebviewDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (com.privatra.collpoll.components.views.CollPollWebView) bindings[5]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Each tag is cleared once its view is held in a field.
        this.actionsContainer.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, which every mask in executeBindings includes, so all
            // views are rewritten.
            mDirtyFlags = 0x20L;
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
        // Each id goes to the setter that passes the same id to notifyPropertyChanged, and unknown
        // ids return false. For the boolean ids, a null or non-Boolean value throws when it is
        // cast or unboxed.
        if (33 == variableId) {
            setIsNegativeAction((boolean) variable);
        }
        else if (43 == variableId) {
            setNegativeContent((String) variable);
        }
        else if (51 == variableId) {
            setPositiveContent((String) variable);
        }
        else if (30 == variableId) {
            setIsActionsRequired((boolean) variable);
        }
        else if (32 == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsActionsRequired(boolean IsActionsRequired) {
        this.mIsActionsRequired = IsActionsRequired;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        // The rebind is only requested here, so views change in executeBindings rather than inside
        // the setter, and several setters in a row can share one pass.
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setIsNegativeAction(boolean IsNegativeAction) {
        this.mIsNegativeAction = IsNegativeAction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setNegativeContent(@Nullable String NegativeContent) {
        this.mNegativeContent = NegativeContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setPositiveContent(@Nullable String PositiveContent) {
        this.mPositiveContent = PositiveContent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and reset under the lock, so a setter that runs during the pass sets
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a pass sees each value as it stands
        // at that moment.
        boolean isNegativeAction = mIsNegativeAction;
        java.lang.String negativeContent = mNegativeContent;
        java.lang.String positiveContent = mPositiveContent;
        boolean isActionsRequired = mIsActionsRequired;
        int isActionsRequiredViewVISIBLEViewGONE = 0;
        boolean isLoading = mIsLoading;
        int isLoadingViewVISIBLEViewINVISIBLE = 0;
        int isNegativeActionViewVISIBLEViewGONE = 0;

        // 0x21 matches a change to isNegativeAction or a full refresh.
        if ((dirtyFlags & 0x21L) != 0) {

            if ((dirtyFlags & 0x21L) != 0) {
                if (isNegativeAction) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read isNegativeAction ? View.VISIBLE : View.GONE
                isNegativeActionViewVISIBLEViewGONE = ((isNegativeAction) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x28 matches isActionsRequired or a full refresh; GONE removes the actions bar from the
        // layout entirely.
        if ((dirtyFlags & 0x28L) != 0) {

            if ((dirtyFlags & 0x28L) != 0) {
                if (isActionsRequired) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read isActionsRequired ? View.VISIBLE : View.GONE
                isActionsRequiredViewVISIBLEViewGONE = ((isActionsRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // setIsLoading(false) sets 0x10, which 0x30 matches, so the progress bar becomes INVISIBLE
        // and keeps its space, unlike the GONE used for the other two views.
        if ((dirtyFlags & 0x30L) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {
                if (isLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read isLoading ? View.VISIBLE : View.INVISIBLE
                isLoadingViewVISIBLEViewINVISIBLE = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Apply phase: a view is touched only when its mask matches. For example,
        // setPositiveContent alone sets 0x4, so only the positive button's text under mask 0x24 is
        // rewritten.
        if ((dirtyFlags & 0x28L) != 0) {

            this.actionsContainer.setVisibility(isActionsRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.loadingProgressBar.setVisibility(isLoadingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, negativeContent);
        }
        // The negative button's visibility (0x21) and its text (0x22) are updated independently of
        // each other.
        if ((dirtyFlags & 0x21L) != 0) {

            this.negativeButton.setVisibility(isNegativeActionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, positiveContent);
        }
    }
}
