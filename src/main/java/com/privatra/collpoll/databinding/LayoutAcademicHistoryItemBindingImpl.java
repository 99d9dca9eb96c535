/*
 * Fills a payment history row from four strings and a PaymentHistoryViewModel. Time, mode and
 * amount go straight into their TextViews. Status is passed through the view model to choose the
 * status text, the status container's visibility and the status icon. Setters record one bit each
 * in mDirtyFlags and request a rebind; executeBindings takes and clears the bits under the lock
 * and touches only views whose inputs changed. The receipt TextView is located by id but receives
 * no bound value.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutAcademicHistoryItemBindingImpl extends LayoutAcademicHistoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; show_receipt_text_view gets slot
        // 7 of the eight-slot array filled by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.show_receipt_text_view, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView amountTextView;
    @NonNull
    private final android.widget.RelativeLayout statusContainer;
    @NonNull
    private final android.widget.ImageView statusImageView;
    @NonNull
    private final android.widget.TextView modeTextView;
    @NonNull
    private final android.widget.TextView timeTextView;

    /**
     * mapBindings fills slots 0 through 7, and the private constructor casts each slot to a fixed
     * view type, so a different view at a slot fails with ClassCastException.
     */
    public LayoutAcademicHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutAcademicHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.amountTextView = (android.widget.TextView) bindings[2];
        this.amountTextView.setTag(null);
        // Tags are reset only on the bound views; the receipt view's tag is left untouched.
        this.costCenterItemContainer.setTag(null);
        this.statusContainer = (android.widget.RelativeLayout) bindings[4];
        this.statusContainer.setTag(null);
        this.statusImageView = (android.widget.ImageView) bindings[5];
        this.statusImageView.setTag(null);
        this.modeTextView = (android.widget.TextView) bindings[3];
        this.modeTextView.setTag(null);
        this.paymentStatusTextView.setTag(null);
        this.timeTextView = (android.widget.TextView) bindings[1];
        this.timeTextView.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every bound view is set before any setter runs.
        invalidateAll();
    }

    /**
     * Sets only the 0x20 'all' bit, which every mask in executeBindings contains, so all groups of
     * views refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    // variable ids: 61 status, 40 mode, 2 amount, 71 viewModel, 63 time
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (61 == variableId) {
            setStatus((java.lang.String) variable);
        }
        else if (40 == variableId) {
            setMode((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setAmount((java.lang.String) variable);
        }
        else if (71 == variableId) {
            setViewModel((com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel) variable);
        }
        else if (63 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, ORs its bit under the lock, notifies by variable id, then
     * requests a rebind, so the bit is set before the rebind reads it.
     */
    @Override
    public void setStatus(@Nullable java.lang.String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setMode(@Nullable java.lang.String Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable java.lang.String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Returns false because this binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setter called during this pass
        // keeps its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String status = mStatus;
        java.lang.String mode = mMode;
        java.lang.String amount = mAmount;
        com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel viewModel = mViewModel;
        java.lang.String time = mTime;
        // Values used when the view model is absent: null text, visibility 0, which is
        // View.VISIBLE, and a null drawable.
        java.lang.String viewModelStatusTextStatus = null;
        int viewModelStatusVisibility = 0;
        android.graphics.drawable.Drawable viewModelSetDrawableStatus = null;

        // 0x29 is status, viewModel and all. Example: setStatus with no view model gives flags
        // 0x1, and 0x1 & 0x29 is nonzero. The view-model block is skipped, so below the status
        // container is made visible with no icon and null text.
        if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.setStatusText(status)
                    viewModelStatusTextStatus = viewModel.setStatusText(status);
                    // read viewModel.setVisibility(status)
                    viewModelStatusVisibility = viewModel.setVisibility(status);
                    // read viewModel.setDrawable(status)
                    viewModelSetDrawableStatus = viewModel.setDrawable(status);
                }
        }
        // Mode, amount and time are bound as given; each mask pairs the field's bit with 0x20,
        // e.g. 0x22 for mode, so changing one leaves the other views alone.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modeTextView, mode);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTextView, amount);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.statusContainer.setVisibility(viewModelStatusVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusImageView, viewModelSetDrawableStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentStatusTextView, viewModelStatusTextStatus);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): mode
        flag 2 (0x4L): amount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): time
        flag 5 (0x20L): all
    flag mapping end*/
}
