/*
 * Exposes the layout_chc_payment_detail views through one immutable holder: the RelativeLayout
 * root, amountContentTextView, labelTextView and paymentStatusTextView. Callers either inflate the
 * layout, optionally adding it to a parent, or wrap an existing tree with bind, and every path
 * checks all three children before construction.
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

public final class LayoutChcPaymentDetailBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView amountContentTextView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView paymentStatusTextView;

  private LayoutChcPaymentDetailBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView amountContentTextView, @NonNull TextView labelTextView,
      @NonNull TextView paymentStatusTextView) {
    this.rootLayout = rootLayout;
    this.amountContentTextView = amountContentTextView;
    this.labelTextView = labelTextView;
    this.paymentStatusTextView = paymentStatusTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChcPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chc_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcPaymentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // The three lookups share the id variable and one exit, and they run in the order amount,
    // label, status. Whichever child is missing first in that order is the one named in the
    // exception, so a tree lacking only paymentStatusTextView reports R.id.paymentStatusTextView.
    missingId: {
      id = R.id.amountContentTextView;
      TextView amountContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountContentTextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.paymentStatusTextView;
      TextView paymentStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusTextView == null) {
        break missingId;
      }

      return new LayoutChcPaymentDetailBinding((RelativeLayout) rootView, amountContentTextView,
          labelTextView, paymentStatusTextView);
    }
    // getResourceName gives the ID's full resource name, so the message identifies the view by
    // name rather than by integer; it is called only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
