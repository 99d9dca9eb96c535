/*
 * Declares the binding API for a single academic fee row. It holds final references to a container
 * and two text views, and four bindable variables (amount, title, view model and currency) with
 * getters and abstract setters left to a subclass. The static inflate overloads inflate
 * layout_academic_fee_v2_single_item, and bind wraps a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel;

public abstract class LayoutAcademicFeeV2SingleItemBinding extends ViewDataBinding {
  /**
   * The amount is boxed, so an unset amount is null rather than zero.
   */
  @Bindable
  protected Double mAmount;

  @Bindable
  protected String mTitle;

  @Bindable
  protected AcademicFeeV2ViewModel mViewModel;

  /**
   * The currency is kept apart from the amount and may be null independently of it.
   */
  @Bindable
  protected String mCurrency;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final RelativeLayout singleItemContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * The view references are assigned once here from the views found in the inflated layout and
   * never change afterwards.
   */
  protected LayoutAcademicFeeV2SingleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTextView, RelativeLayout singleItemContainer,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.singleItemContainer = singleItemContainer;
    this.titleTextView = titleTextView;
  }

  @Nullable
  public Double getAmount() {
    return mAmount;
  }

  /**
   * The setters are abstract, so the timing of storage and any view update is decided by the
   * subclass.
   */
  public abstract void setAmount(@Nullable Double amount);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public AcademicFeeV2ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AcademicFeeV2ViewModel viewModel);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  public abstract void setCurrency(@Nullable String currency);

  @NonNull
  public static LayoutAcademicFeeV2SingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAcademicFeeV2SingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAcademicFeeV2SingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAcademicFeeV2SingleItemBinding>inflateInternal(inflater, R.layout.layout_academic_fee_v2_single_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAcademicFeeV2SingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates layout_academic_fee_v2_single_item and returns its binding cast to
    // this type.
    return ViewDataBinding.<LayoutAcademicFeeV2SingleItemBinding>inflateInternal(inflater, R.layout.layout_academic_fee_v2_single_item, null, false, component);
  }

  public static LayoutAcademicFeeV2SingleItemBinding bind(@NonNull View view) {
    // The view must come from layout_academic_fee_v2_single_item, because the overload below casts
    // the result to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAcademicFeeV2SingleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAcademicFeeV2SingleItemBinding)bind(component, view, R.layout.layout_academic_fee_v2_single_item);
  }
}
