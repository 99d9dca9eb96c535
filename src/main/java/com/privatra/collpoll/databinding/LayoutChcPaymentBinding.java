/*
 * Binds the layout_chc_payment layout, exposing a RelativeLayout root plus amountContentTextView
 * and amountPrefixTextView. Both inflate overloads funnel into bind, which requires both text
 * views to exist and throws before any holder is built if either one is missing.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutChcPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView amountContentTextView;

  /**
   * Set together with amountContentTextView in the single constructor call, so a holder never
   * exists with only one of the two.
   */
  @NonNull
  public final TextView amountPrefixTextView;

  private LayoutChcPaymentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView amountContentTextView, @NonNull TextView amountPrefixTextView) {
    this.rootLayout = rootLayout;
    this.amountContentTextView = amountContentTextView;
    this.amountPrefixTextView = amountPrefixTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChcPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chc_payment, parent, false);
    // A caller passing attachToParent true must also pass a non-null parent, or addView throws a
    // NullPointerException; the view is added only after inflation has returned it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // Lookups run amountContentTextView first, then amountPrefixTextView. If both are absent, only
    // amountContentTextView is reported, because the first break skips the second lookup.
    missingId: {
      id = R.id.amountContentTextView;
      TextView amountContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountContentTextView == null) {
        break missingId;
      }

      id = R.id.amountPrefixTextView;
      TextView amountPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountPrefixTextView == null) {
        break missingId;
      }

      return new LayoutChcPaymentBinding((RelativeLayout) rootView, amountContentTextView,
          amountPrefixTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
