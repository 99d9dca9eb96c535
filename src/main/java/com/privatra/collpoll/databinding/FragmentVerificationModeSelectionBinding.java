/*
 * Wraps the verification mode selection layout, exposing its LinearLayout root, the ask-friend and
 * scan-ID CardViews, and their text views. Callers inflate through either inflate overload or bind
 * an existing root. Both paths end in bind, which resolves all four children by ID before
 * constructing the binding, so no field is left unset.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentVerificationModeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView askFriendCardView;

  @NonNull
  public final CardView scanIDCardView;

  @NonNull
  public final TextView verificationAskFriendTextView;

  @NonNull
  public final TextView verificationScanIdTextView;

  private FragmentVerificationModeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView askFriendCardView, @NonNull CardView scanIDCardView,
      @NonNull TextView verificationAskFriendTextView,
      @NonNull TextView verificationScanIdTextView) {
    this.rootView = rootView;
    this.askFriendCardView = askFriendCardView;
    this.scanIDCardView = scanIDCardView;
    this.verificationAskFriendTextView = verificationAskFriendTextView;
    this.verificationScanIdTextView = verificationScanIdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationModeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: no layout params from a
    // container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container is given only for layout params, never for attachment here, so the view is
    // added once, by addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verification_mode_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationModeSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run askFriendCardView, scanIDCardView, verificationAskFriendTextView,
    // verificationScanIdTextView. The first null breaks out with id still set to that ID, so the
    // message names only one missing view even if several are absent.
    missingId: {
      id = R.id.askFriendCardView;
      CardView askFriendCardView = ViewBindings.findChildViewById(rootView, id);
      if (askFriendCardView == null) {
        break missingId;
      }

      id = R.id.scanIDCardView;
      CardView scanIDCardView = ViewBindings.findChildViewById(rootView, id);
      if (scanIDCardView == null) {
        break missingId;
      }

      id = R.id.verificationAskFriendTextView;
      TextView verificationAskFriendTextView = ViewBindings.findChildViewById(rootView, id);
      if (verificationAskFriendTextView == null) {
        break missingId;
      }

      id = R.id.verificationScanIdTextView;
      TextView verificationScanIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (verificationScanIdTextView == null) {
        break missingId;
      }

      // Assumes the root view is a LinearLayout; otherwise the cast throws ClassCastException,
      // after all child lookups have already succeeded.
      return new FragmentVerificationModeSelectionBinding((LinearLayout) rootView, askFriendCardView,
          scanIDCardView, verificationAskFriendTextView, verificationScanIdTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
