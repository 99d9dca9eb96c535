/*
 * ViewBinding for activity_payment_status_display, whose FrameLayout root is also the
 * activityPaymentStatusDisplay field, together with four text views. bind looks up each text view
 * by id in a fixed order and stops at the first one that is absent. It turns that view's id into
 * the message of a NullPointerException. inflate always inflates detached and attaches afterwards
 * only when asked.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityPaymentStatusDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout instance as rootView, since bind passes the root for both.
   */
  @NonNull
  public final FrameLayout activityPaymentStatusDisplay;

  @NonNull
  public final TextView costEventNameDisplayTextView;

  @NonNull
  public final TextView okTextView;

  @NonNull
  public final TextView paymentIdDisplayTextView;

  @NonNull
  public final TextView ticketIdDisplayTextView;

  private ActivityPaymentStatusDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityPaymentStatusDisplay,
      @NonNull TextView costEventNameDisplayTextView, @NonNull TextView okTextView,
      @NonNull TextView paymentIdDisplayTextView, @NonNull TextView ticketIdDisplayTextView) {
    this.rootView = rootView;
    this.activityPaymentStatusDisplay = activityPaymentStatusDisplay;
    this.costEventNameDisplayTextView = costEventNameDisplayTextView;
    this.okTextView = okTextView;
    this.paymentIdDisplayTextView = paymentIdDisplayTextView;
    this.ticketIdDisplayTextView = ticketIdDisplayTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentStatusDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentStatusDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_status_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentStatusDisplayBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout view = (FrameLayout) rootView;

    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still names that view. For example, a missing okTextView leaves id equal to R.id.okTextView,
    // and the later lookups are skipped.
    missingId: {
      id = R.id.costEventNameDisplayTextView;
      TextView costEventNameDisplayTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (costEventNameDisplayTextView == null) {
        break missingId;
      }

      id = R.id.okTextView;
      TextView okTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okTextView == null) {
        break missingId;
      }

      id = R.id.paymentIdDisplayTextView;
      TextView paymentIdDisplayTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentIdDisplayTextView == null) {
        break missingId;
      }

      id = R.id.ticketIdDisplayTextView;
      TextView ticketIdDisplayTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketIdDisplayTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is passed twice, once as rootView and
      // once as activityPaymentStatusDisplay.
      return new ActivityPaymentStatusDisplayBinding((FrameLayout) rootView, view,
          costEventNameDisplayTextView, okTextView, paymentIdDisplayTextView,
          ticketIdDisplayTextView);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
