/*
 * Holds the abstract data-binding base for a payment row. It declares six bindable variables: five
 * strings for amount, description, mode, status and time, plus a PaymentHistoryViewModel. It also
 * exposes a container and two TextViews. Setters are abstract, and getters return the protected
 * fields, so a subclass's setter decides what each getter reports. The static bind and inflate
 * overloads use DataBindingUtil's default component when none is given. They delegate to
 * ViewDataBinding with this layout's id and cast the result.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel;

public abstract class LayoutAcademicDueItemBinding extends ViewDataBinding {

  /**
   * The three child views come from the subclass's view mapping and are stored once as final
   * fields.
   */
  protected LayoutAcademicDueItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout costCenterItemContainer,
      TextView paymentStatusTextView, TextView showReceiptTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costCenterItemContainer = costCenterItemContainer;
    this.paymentStatusTextView = paymentStatusTextView;
    this.showReceiptTextView = showReceiptTextView;
  }

  /**
   * The bindable fields are protected so that subclass setters can store into them. Each starts as
   * null until its setter runs.
   */
  @Bindable
  protected String mAmount;

  @Bindable
  protected String mDescription;

  @Bindable
  protected String mMode;

  @Bindable
  protected String mStatus;

  @Bindable
  protected String mTime;

  @Bindable
  protected PaymentHistoryViewModel mViewModel;

  @NonNull
  public final LinearLayout costCenterItemContainer;

  @NonNull
  public final TextView paymentStatusTextView;

  @NonNull
  public final TextView showReceiptTextView;

  /**
   * A subclass must store the value in mAmount for getAmount to return it; null is allowed.
   */
  public abstract void setAmount(@Nullable String Amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  public abstract void setDescription(@Nullable String Description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setMode(@Nullable String Mode);

  @Nullable
  public String getMode() {
    return mMode;
  }

  public abstract void setStatus(@Nullable String Status);

  @Nullable
  public String getStatus() {
    return mStatus;
  }

  public abstract void setTime(@Nullable String Time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  /**
   * The view model is nullable like the string variables, and getViewModel returns whatever the
   * subclass stored.
   */
  public abstract void setViewModel(@Nullable PaymentHistoryViewModel ViewModel);

  @Nullable
  public PaymentHistoryViewModel getViewModel() {
    return mViewModel;
  }

  public static LayoutAcademicDueItemBinding bind(@NonNull View view) {
    // Binds an existing view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAcademicDueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAcademicDueItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for this layout id and casts it to this base type.
    return (LayoutAcademicDueItemBinding)bind(bindingComponent, view, R.layout.layout_academic_due_item);
  }

  @Deprecated
  @NonNull
  public static LayoutAcademicDueItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LayoutAcademicDueItemBinding)inflateInternal(layoutInflater, R.layout.layout_academic_due_item,
      root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutAcademicDueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAcademicDueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return (LayoutAcademicDueItemBinding)inflateInternal(inflater, R.layout.layout_academic_due_item, null, false, bindingComponent);
  }
}
