/*
 * Binds one payment-history row. A PaymentDetailsVM supplies the raw fields, and a
 * PaymentHistoryViewModel turns them into display text, a drawable and a visibility for the row's
 * views. Each of the two setters stores its variable, raises that variable's dirty bit under the
 * object lock and requests a rebind. executeBindings then snapshots and clears the bits, reads the
 * detail fields, passes them through the view model and writes the results into the views. The
 * bitmask in mDirtyFlags is the only state the setters and the binding pass share, and each group
 * of views is updated only when a bit it depends on is set.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutPaymentHistoryItemBindingImpl extends LayoutPaymentHistoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both lookup tables are null, so the layout includes no other layouts and has no views
        // located by ID alone; all nine mapped slots come from views that take part in binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView orderIdTextView;
    @NonNull
    private final android.widget.TextView timeTextView;
    @NonNull
    private final android.widget.TextView costItemTextView;
    @NonNull
    private final android.widget.TextView amountTextView;
    @NonNull
    private final android.widget.TextView costCenterTextView;
    @NonNull
    private final android.widget.RelativeLayout statusContainer;
    @NonNull
    private final android.widget.ImageView statusIconImageView;

    public LayoutPaymentHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into an array of nine slots, and the private
        // constructor then reads slots 0 to 8 out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutPaymentHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slot 0 as a LinearLayout and slot 8 as a TextView; either cast
        // throws ClassCastException if the layout puts a different view type in that slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        // Each view's tag is cleared once the view has been mapped, both for the seven views held
        // here and for the two held by the base class.
        this.costCenterItemContainer.setTag(null);
        this.orderIdTextView = (android.widget.TextView) bindings[1];
        this.orderIdTextView.setTag(null);
        this.timeTextView = (android.widget.TextView) bindings[2];
        this.timeTextView.setTag(null);
        this.costItemTextView = (android.widget.TextView) bindings[3];
        this.costItemTextView.setTag(null);
        this.amountTextView = (android.widget.TextView) bindings[4];
        this.amountTextView.setTag(null);
        this.costCenterTextView = (android.widget.TextView) bindings[5];
        this.costCenterTextView.setTag(null);
        this.statusContainer = (android.widget.RelativeLayout) bindings[6];
        this.statusContainer.setTag(null);
        this.statusIconImageView = (android.widget.ImageView) bindings[7];
        this.statusIconImageView.setTag(null);
        this.paymentStatusTextView.setTag(null);
        setRootTag(root);
        // Starting with invalidateAll makes the first binding pass fill every view even before any
        // variable is set, so the views then get the null-argument results described in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x4 alone already selects every
                // branch in executeBindings: both masks 0x7 and 0x6 include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 71 or 49 returns false, so the caller can tell the variable does not
        // belong to this layout; the cast throws ClassCastException if the object has the wrong
        // type for its id.
        boolean variableSet = true;
        if (71 == variableId) {
            setViewModel((com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel) variable);
        }
        else if (49 == variableId) {
            setPaymentDetails((com.privatra.collpoll.payments.viewmodel.PaymentDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel ViewModel) {
        // The field is written before the bit is raised, so a binding pass triggered by that bit
        // sees the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 71 is the same id that setVariable routes to this setter, so listeners keyed on it learn
        // that the view model changed.
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setPaymentDetails(@Nullable com.privatra.collpoll.payments.viewmodel.PaymentDetailsVM PaymentDetails) {
        this.mPaymentDetails = PaymentDetails;
        synchronized(this) {
            // Bit 0x2 falls inside both masks 0x7 and 0x6, so new payment details refresh every
            // view, including the time text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given a local field count of 0, so no observable fields are
        // registered and there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables
        // viewModel
        com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel viewModel = mViewModel;
        // paymentDetails
        com.privatra.collpoll.payments.viewmodel.PaymentDetailsVM paymentDetails = mPaymentDetails;
        // paymentDetails.getTime()
        java.lang.String paymentDetailsGetTime = null;
        // paymentDetails.id
        java.lang.Long paymentDetailsId = null;
        // paymentDetails.currency
        java.lang.String paymentDetailsCurrency = null;
        // viewModel.setVisibility(paymentDetails.status)
        int viewModelSetVisibilityPaymentDetailsStatus = 0;
        // paymentDetails.amount
        java.lang.Double paymentDetailsAmount = null;
        // viewModel.setOrderId(paymentDetails.id)
        java.lang.String viewModelSetOrderIdPaymentDetailsId = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // paymentDetails.costCenter
        java.lang.String paymentDetailsCostCenter = null;
        // paymentDetails != null
        boolean paymentDetailsJavaLangObjectNull = false;
        // paymentDetails.status
        java.lang.String paymentDetailsStatus = null;
        // viewModel.setDrawable(paymentDetails.status)
        android.graphics.drawable.Drawable viewModelSetDrawablePaymentDetailsStatus = null;
        // viewModel.setTextOrDefault(paymentDetails.costItem)
        java.lang.String viewModelSetTextOrDefaultPaymentDetailsCostItem = null;
        // paymentDetails.costItem
        java.lang.String paymentDetailsCostItem = null;
        // viewModel.setStatusText(paymentDetails.status)
        java.lang.String viewModelSetStatusTextPaymentDetailsStatus = null;
        // viewModel.setAmountWithCurrency(paymentDetails.currency, paymentDetails.amount)
        java.lang.String viewModelSetAmountWithCurrencyPaymentDetailsCurrencyPaymentDetailsAmount = null;
        // viewModel.setTextOrDefault(paymentDetails.costCenter)
        java.lang.String viewModelSetTextOrDefaultPaymentDetailsCostCenter = null;

        // Mask 0x7 covers all three bits because the texts, drawable and visibility depend on both
        // variables. Example: after setViewModel alone the flags are 0x1; 0x1 & 0x7 is nonzero, so
        // this branch runs, while 0x1 & 0x6 is zero, so the time text is left unchanged.
        if ((dirtyFlags & 0x7L) != 0) {



                // paymentDetails != null
                paymentDetailsJavaLangObjectNull = (paymentDetails) != (null);
                // With null details the six fields stay null and are still passed to the view
                // model below, so its formatting methods receive null arguments in that case.
                if (paymentDetailsJavaLangObjectNull) {


                    paymentDetailsId = paymentDetails.getId();
                    paymentDetailsCostCenter = paymentDetails.getCostCenter();
                    paymentDetailsStatus = paymentDetails.getStatus();
                    paymentDetailsCostItem = paymentDetails.getCostItem();
                    paymentDetailsCurrency = paymentDetails.getCurrency();
                    paymentDetailsAmount = paymentDetails.getAmount();
                }




                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With a null view model every derived value keeps its default: the strings and
                // the drawable stay null, and the visibility stays 0, which equals View.VISIBLE,
                // so the status container is shown.
                if (viewModelJavaLangObjectNull) {






                    viewModelSetOrderIdPaymentDetailsId = viewModel.setOrderId(paymentDetailsId);

                    // Cost center here and cost item below both go through setTextOrDefault, so
                    // the two texts follow one rule.
                    viewModelSetTextOrDefaultPaymentDetailsCostCenter = viewModel.setTextOrDefault(paymentDetailsCostCenter);
                    // The single status string drives three separate calls, for the icon drawable,
                    // the status text and the visibility of the status container.
                    viewModelSetDrawablePaymentDetailsStatus = viewModel.setDrawable(paymentDetailsStatus);
                    viewModelSetStatusTextPaymentDetailsStatus = viewModel.setStatusText(paymentDetailsStatus);
                    viewModelSetVisibilityPaymentDetailsStatus = viewModel.setVisibility(paymentDetailsStatus);


                    viewModelSetTextOrDefaultPaymentDetailsCostItem = viewModel.setTextOrDefault(paymentDetailsCostItem);


                    // Currency and amount are combined into one string; the amount is a boxed
                    // Double that stays null when the details are null.
                    viewModelSetAmountWithCurrencyPaymentDetailsCurrencyPaymentDetailsAmount = viewModel.setAmountWithCurrency(paymentDetailsCurrency, paymentDetailsAmount);
                }
        }
        // Mask 0x6 leaves out the view-model bit because the time text is read straight from the
        // details and never passes through the view model.
        if ((dirtyFlags & 0x6L) != 0) {

                if (paymentDetails != null) {
                    // read paymentDetails.time
                    paymentDetailsGetTime = paymentDetails.getTime();
                }
        }
        // The views are written only after all values are computed, under the same mask, so every
        // view receives a value from this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdTextView, viewModelSetOrderIdPaymentDetailsId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costItemTextView, viewModelSetTextOrDefaultPaymentDetailsCostItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTextView, viewModelSetAmountWithCurrencyPaymentDetailsCurrencyPaymentDetailsAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costCenterTextView, viewModelSetTextOrDefaultPaymentDetailsCostCenter);
            // Visibility is set on the status container as a whole, not on the icon or the status
            // text.
            this.statusContainer.setVisibility(viewModelSetVisibilityPaymentDetailsStatus);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIconImageView, viewModelSetDrawablePaymentDetailsStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentStatusTextView, viewModelSetStatusTextPaymentDetailsStatus);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Null details leave this value null, and that null is written to the time view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, paymentDetailsGetTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): paymentDetails
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
