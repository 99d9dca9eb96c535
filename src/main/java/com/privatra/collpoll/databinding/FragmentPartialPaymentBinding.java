/*
 * Declares the data-binding contract for a partial payment layout: five view references plus three
 * bindable inputs, amount, partial and partialEmpty. Each input has a plain getter here and an
 * abstract setter that the concrete subclass implements to mark state dirty and request a rebind.
 * All inflate and bind overloads route to ViewDataBinding using this layout id. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentPartialPaymentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView payPartialTextView;

  @NonNull
  public final TextView payTotalTextView;

  @NonNull
  public final TextView prefixTextView;

  /**
   * Total amount text; the implementation shows it in payTotalTextView.
   */
  @Bindable
  protected String mAmount;

  /**
   * Partial amount text; the implementation shows it in payPartialTextView.
   */
  @Bindable
  protected String mPartial;

  /**
   * Boxed so it may be null; the implementation unboxes null as false, which leaves
   * payPartialTextView visible.
   */
  @Bindable
  protected Boolean mPartialEmpty;

  /**
   * The view arguments arrive in the order the subclass extracts them from its bindings array, so
   * the parameter order must match that extraction.
   */
  protected FragmentPartialPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionContainer, EditText amountEditText,
      TextView payPartialTextView, TextView payTotalTextView, TextView prefixTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.amountEditText = amountEditText;
    this.payPartialTextView = payPartialTextView;
    this.payTotalTextView = payTotalTextView;
    this.prefixTextView = prefixTextView;
  }

  /**
   * Each abstract setter is expected to update its field, mark a dirty bit and request a rebind;
   * none of them change views directly.
   */
  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  public abstract void setPartial(@Nullable String partial);

  @Nullable
  public String getPartial() {
    return mPartial;
  }

  public abstract void setPartialEmpty(@Nullable Boolean partialEmpty);

  @Nullable
  public Boolean getPartialEmpty() {
    return mPartialEmpty;
  }

  @NonNull
  public static FragmentPartialPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPartialPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartialPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes inflateInternal's generic return to this binding type.
    return ViewDataBinding.<FragmentPartialPaymentBinding>inflateInternal(inflater, R.layout.fragment_partial_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPartialPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPartialPaymentBinding>inflateInternal(inflater, R.layout.fragment_partial_payment, null, false, component);
  }

  public static FragmentPartialPaymentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_partial_payment layout, because that
    // layout id is what selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPartialPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPartialPaymentBinding)bind(component, view, R.layout.fragment_partial_payment);
  }
}
