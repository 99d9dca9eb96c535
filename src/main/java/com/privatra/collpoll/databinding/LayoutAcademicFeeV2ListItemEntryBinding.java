/*
 * Declares the binding API for a single fee entry row. It holds final references to the row's
 * container and two text views, and four bindable variables (amount, title, currency and view
 * model) with getters and abstract setters. The static inflate overloads inflate
 * layout_academic_fee_v2_list_item_entry, and bind wraps a view already inflated from that layout.
 * The overloads without a component argument use DataBindingUtil's default component.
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

public abstract class LayoutAcademicFeeV2ListItemEntryBinding extends ViewDataBinding {
  /**
   * The amount is a boxed Double, so an unset amount is null, not zero, when it is passed on for
   * formatting.
   */
  @Bindable
  protected Double mAmount;

  @Bindable
  protected String mTitle;

  @Bindable
  protected AcademicFeeV2ViewModel mViewModel;

  /**
   * The currency is held apart from the amount. The implementation shown passes both to
   * setAmountWithCurrency, so changing either one reformats the content text.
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
   * The three views are assigned once here and never replaced, which is why the getters for views
   * are plain final fields.
   */
  protected LayoutAcademicFeeV2ListItemEntryBinding(Object _bindingComponent, View _root,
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
   * The implementation shown stores the value, sets its dirty bit and requests a rebind rather
   * than writing the view at once.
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
  public static LayoutAcademicFeeV2ListItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAcademicFeeV2ListItemEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAcademicFeeV2ListItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed to inflateInternal unchanged, and null is allowed.
    return ViewDataBinding.<LayoutAcademicFeeV2ListItemEntryBinding>inflateInternal(inflater, R.layout.layout_academic_fee_v2_list_item_entry, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAcademicFeeV2ListItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAcademicFeeV2ListItemEntryBinding>inflateInternal(inflater, R.layout.layout_academic_fee_v2_list_item_entry, null, false, component);
  }

  /**
   * The view must have been inflated from layout_academic_fee_v2_list_item_entry, because the
   * overload below casts to this binding type.
   */
  public static LayoutAcademicFeeV2ListItemEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAcademicFeeV2ListItemEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAcademicFeeV2ListItemEntryBinding)bind(component, view, R.layout.layout_academic_fee_v2_list_item_entry);
  }
}
