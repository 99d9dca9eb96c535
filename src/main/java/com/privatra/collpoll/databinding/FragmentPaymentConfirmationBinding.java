/*
 * Binds the payment-confirmation layout, a FrameLayout root holding an error text, a loading
 * progress bar and a custom web view. inflate builds the tree and calls bind, which requires all
 * three children by id. It checks them in the order error text, progress bar, web view, and throws
 * a NullPointerException naming the first one that is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public final class FragmentPaymentConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Typed as the app's own web view subclass. The layout element with this id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CollPollWebView paymentsWebView;

  private FragmentPaymentConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView errorTextView, @NonNull ProgressBar loadingProgressBar,
      @NonNull CollPollWebView paymentsWebView) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.paymentsWebView = paymentsWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout parameters. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_payment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.paymentsWebView;
      CollPollWebView paymentsWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsWebView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new FragmentPaymentConfirmationBinding((FrameLayout) rootView, errorTextView,
          loadingProgressBar, paymentsWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
