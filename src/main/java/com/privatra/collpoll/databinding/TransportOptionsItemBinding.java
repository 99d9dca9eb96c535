/*
 * Wraps the transport_options_item layout, a LinearLayout root with five TextViews for option
 * name, distance, amount, security amount and total amount. inflate builds the tree and calls
 * bind, which finds all five children by id and returns a binding only when every one exists, so
 * callers can set text on any field without null checks.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class TransportOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView optionNameTextView;

  @NonNull
  public final TextView securityAmountTextView;

  @NonNull
  public final TextView totalAmountTextView;

  private TransportOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTextView, @NonNull TextView distanceTextView,
      @NonNull TextView optionNameTextView, @NonNull TextView securityAmountTextView,
      @NonNull TextView totalAmountTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.distanceTextView = distanceTextView;
    this.optionNameTextView = optionNameTextView;
    this.securityAmountTextView = securityAmountTextView;
    this.totalAmountTextView = totalAmountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; it joins the parent through addView only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.transport_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportOptionsItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each step stores its id before searching, and a null result leaves the block with that id
    // still set. Lookups go amount, distance, option name, security amount, total, so with both
    // distance and total missing the error reports distanceTextView.
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.optionNameTextView;
      TextView optionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionNameTextView == null) {
        break missingId;
      }

      id = R.id.securityAmountTextView;
      TextView securityAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (securityAmountTextView == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root type; any other root throws
      // ClassCastException here.
      return new TransportOptionsItemBinding((LinearLayout) rootView, amountTextView,
          distanceTextView, optionNameTextView, securityAmountTextView, totalAmountTextView);
    }
    // getResourceName converts the failing id into readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
