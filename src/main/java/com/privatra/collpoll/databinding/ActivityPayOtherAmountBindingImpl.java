/*
 * Concrete binding for the pay-other-amount screen. Each setter stores its value, sets its own
 * dirty bit, notifies listeners under a numeric property id and requests a rebind. executeBindings
 * then takes a snapshot of the bits and clears them under the lock, and it updates only the views
 * whose inputs changed. The disclaimer's text and visibility come from the view model given both
 * payment flags, and the fee plan, footer and currency go straight into text views. Bit 6, set by
 * invalidateAll, is part of every mask, so it refreshes everything.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;
import com.privatra.collpoll.payments.viewmodel.PayOtherAmountViewModel;

public class ActivityPayOtherAmountBindingImpl extends ActivityPayOtherAmountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts; the views found only by ID take slots 5 to 7.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.amountContainer, 5);
    sViewsWithIds.put(R.id.amountTextView, 6);
    sViewsWithIds.put(R.id.proceedTextView, 7);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll resets it to 0x40.
   */
  private long mDirtyFlags = -1L;

  public ActivityPayOtherAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityPayOtherAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, because nothing observable is watched, which is why onFieldChange
    // always returns false. Slot 0 is the CoordinatorLayout root, and slots 1 to 4 hold the text
    // views that receive bound values.
    super(bindingComponent, root, 0
      , (RelativeLayout) bindings[5]
      , (EditText) bindings[6]
      , (TextView) bindings[2]
      , (TextView) bindings[1]
      , (TextView) bindings[4]
      , (CoordinatorLayout) bindings[0]
      , (TextView) bindings[3]
      , (TextView) bindings[7]
      );
    this.disclaimerTextView.setTag(null);
    this.feePlanNameTextView.setTag(null);
    this.footerTextView.setTag(null);
    this.parentContainer.setTag(null);
    this.prefixTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 6 appears in every mask in executeBindings, so after this call every bound view is
        // rewritten.
        mDirtyFlags = 0x40L;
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
    // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id leaves
    // variableSet false, telling the caller the variable does not belong to this layout.
    if (21 == variableId) {
      setExcessPayment((Boolean) variable);
    }
    else if (48 == variableId) {
      setPartialPayment((Boolean) variable);
    }
    else if (24 == variableId) {
      setFeePlan((String) variable);
    }
    else if (25 == variableId) {
      setFooter((String) variable);
    }
    else if (71 == variableId) {
      setViewModel((PayOtherAmountViewModel) variable);
    }
    else if (11 == variableId) {
      setCurrency((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setExcessPayment(@Nullable Boolean ExcessPayment) {
    this.mExcessPayment = ExcessPayment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public void setPartialPayment(@Nullable Boolean PartialPayment) {
    this.mPartialPayment = PartialPayment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }
  @Override
  public void setFeePlan(@Nullable String FeePlan) {
    this.mFeePlan = FeePlan;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setFooter(@Nullable String Footer) {
    this.mFooter = Footer;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable PayOtherAmountViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  @Override
  public void setCurrency(@Nullable String Currency) {
    this.mCurrency = Currency;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared in one locked step, so a setter that runs during this pass
    // sets a new bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean excessPayment = mExcessPayment;
    java.lang.String disclaimerTextViewViewModelSetDisclaimerMessageExcessPaymentPartialPaymentMExcessPaymentViewModelSetDisclaimerMessagePartialPaymentBoolean0Boolean1 = null;
    java.lang.Boolean partialPayment = mPartialPayment;
    java.lang.String feePlan = mFeePlan;
    java.lang.String footer = mFooter;
    int disclaimerTextViewViewModelSetVisibilityExcessPaymentPartialPaymentVISIBLEGONE = 0;
    PayOtherAmountViewModel viewModel = mViewModel;
    java.lang.String currency = mCurrency;

    // 0x53 covers bits 0, 1, 4 and 6: excess flag, partial flag, view model, or a full invalidate.
    // For example, setting only the footer gives 0x8 & 0x53 = 0, so the disclaimer is not
    // recomputed.
    if ((dirtyFlags & 0x53L) != 0) {
      // read excessPayment.booleanValue()
      boolean excessPaymentPartialPaymentJavaLangBooleanFalse = ViewDataBinding.safeUnbox(excessPayment);
      // read partialPayment.booleanValue()
      boolean excessPaymentPartialPaymentJavaLangBooleanFalse1 = ViewDataBinding.safeUnbox(partialPayment);

      // A null flag is unboxed to false. With no view model the text stays null and visibility
      // stays 0, which is View.VISIBLE.
      if (viewModel != null) {
        disclaimerTextViewViewModelSetDisclaimerMessageExcessPaymentPartialPaymentMExcessPaymentViewModelSetDisclaimerMessagePartialPaymentBoolean0Boolean1 = viewModel.setDisclaimerMessage(excessPaymentPartialPaymentJavaLangBooleanFalse, excessPaymentPartialPaymentJavaLangBooleanFalse1);
        disclaimerTextViewViewModelSetVisibilityExcessPaymentPartialPaymentVISIBLEGONE = viewModel.setVisibility(excessPaymentPartialPaymentJavaLangBooleanFalse, excessPaymentPartialPaymentJavaLangBooleanFalse1);
      }
    }
    // Uses the same mask as the computation above, so the text and visibility are written whenever
    // they may have changed, including the defaults when the view model is null.
    if ((dirtyFlags & 0x53L) != 0) {
      TextViewBindingAdapter.setText(this.disclaimerTextView, disclaimerTextViewViewModelSetDisclaimerMessageExcessPaymentPartialPaymentMExcessPaymentViewModelSetDisclaimerMessagePartialPaymentBoolean0Boolean1);
      this.disclaimerTextView.setVisibility(disclaimerTextViewViewModelSetVisibilityExcessPaymentPartialPaymentVISIBLEGONE);
    }
    // 0x44 is the fee-plan bit 2 plus bit 6; for example, setting only the currency gives 0x20 &
    // 0x44 = 0, so this text is left alone.
    if ((dirtyFlags & 0x44L) != 0) {
      TextViewBindingAdapter.setText(this.feePlanNameTextView, feePlan);
    }
    // 0x48 is the footer bit 3 plus bit 6.
    if ((dirtyFlags & 0x48L) != 0) {
      TextViewBindingAdapter.setText(this.footerTextView, footer);
    }
    // 0x60 is the currency bit 5 plus bit 6; the currency string fills the prefix view beside the
    // amount.
    if ((dirtyFlags & 0x60L) != 0) {
      TextViewBindingAdapter.setText(this.prefixTextView, currency);
    }
  }
  /* flag mapping
      flag 0 (0x1L): excessPayment
      flag 1 (0x2L): partialPayment
      flag 2 (0x4L): feePlan
      flag 3 (0x8L): footer
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): currency
      flag 6 (0x40L): null
    flag mapping end*/
}
