/*
 * Base binding type for the payment-proof entry layout. It exposes the header container, the
 * indicator image, the details container and the payment-mode text view as final fields for
 * callers to work with directly. It declares no bindable variables. The static inflate and bind
 * methods load or attach layout_payment_proof_entry through ViewDataBinding and use the default
 * binding component when none is given.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutPaymentProofEntryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView indicatorMoreImageView;

  @NonNull
  public final LinearLayout paymentDetailsContainer;

  @NonNull
  public final TextView paymentModeTextView;

  protected LayoutPaymentProofEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerContainer, ImageView indicatorMoreImageView,
      LinearLayout paymentDetailsContainer, TextView paymentModeTextView) {
    // The local field count passes straight through to ViewDataBinding; the four views are then
    // stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.indicatorMoreImageView = indicatorMoreImageView;
    this.paymentDetailsContainer = paymentDetailsContainer;
    this.paymentModeTextView = paymentModeTextView;
  }

  @NonNull
  public static LayoutPaymentProofEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPaymentProofEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only supplies the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentProofEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's exact type depends on what inflateInternal registers for this layout
    // ID, and it is cast to this base type.
    return ViewDataBinding.<LayoutPaymentProofEntryBinding>inflateInternal(inflater, R.layout.layout_payment_proof_entry, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentProofEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPaymentProofEntryBinding>inflateInternal(inflater, R.layout.layout_payment_proof_entry, null, false, component);
  }

  public static LayoutPaymentProofEntryBinding bind(@NonNull View view) {
    // Binding an existing view also uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentProofEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from layout_payment_proof_entry.
    return (LayoutPaymentProofEntryBinding) bind(component, view, R.layout.layout_payment_proof_entry);
  }
}
