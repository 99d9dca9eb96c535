/*
 * Exposes the views of the loan confirmation layout as typed fields, plus one bindable string,
 * amount, which a concrete subclass applies to the views. Every static inflate and bind factory
 * ends in the ViewDataBinding helpers with the layout resource fixed, and uses the default binding
 * component when the caller passes none. A caller either inflates fresh views or binds an already
 * inflated view, then calls setAmount to push the value; getAmount only reports the last value
 * stored.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class FragmentLoanConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ConstraintLayout gatewayDetailContainer;

  @NonNull
  public final SwipeRefreshLayout gatewayDetailsSwipeRefreshLayout;

  @NonNull
  public final TextView placeOrderTextView;

  @NonNull
  public final RecyclerView profileRecyclerView;

  /**
   * Holds the last value passed to setAmount; it stays null until that call, and getAmount returns
   * it unchanged.
   */
  @Bindable
  protected String mAmount;

  protected FragmentLoanConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorTextView, ConstraintLayout gatewayDetailContainer,
      SwipeRefreshLayout gatewayDetailsSwipeRefreshLayout, TextView placeOrderTextView,
      RecyclerView profileRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTextView = errorTextView;
    this.gatewayDetailContainer = gatewayDetailContainer;
    this.gatewayDetailsSwipeRefreshLayout = gatewayDetailsSwipeRefreshLayout;
    this.placeOrderTextView = placeOrderTextView;
    this.profileRecyclerView = profileRecyclerView;
  }

  /**
   * Abstract here; the subclass stores the value, marks it dirty and schedules the view update.
   */
  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  @NonNull
  public static FragmentLoanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both overloads produce
    // the same binding for the same arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoanConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoanConfirmationBinding>inflateInternal(inflater, R.layout.fragment_loan_confirmation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentLoanConfirmationBinding>inflateInternal(inflater, R.layout.fragment_loan_confirmation, null, false, component);
  }

  public static FragmentLoanConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoanConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_loan_confirmation, the layout
    // id passed to the helper.
    return (FragmentLoanConfirmationBinding)bind(component, view, R.layout.fragment_loan_confirmation);
  }
}
