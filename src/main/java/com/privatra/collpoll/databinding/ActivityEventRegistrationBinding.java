/*
 * Holds typed references to the FrameLayout root of activity_event_registration, its
 * CollPollWebView and its ProgressBar. The inflate overloads create the view tree and hand the
 * root to bind. bind looks up the web view first and the progress bar second, and throws a
 * NullPointerException naming the first one missing. Both fields are final and are set once by the
 * private constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public final class ActivityEventRegistrationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CollPollWebView eventRegistrationWebView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Called only from bind, after both lookups returned non-null.
   */
  private ActivityEventRegistrationBinding(@NonNull FrameLayout rootView,
      @NonNull CollPollWebView eventRegistrationWebView,
      @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.eventRegistrationWebView = eventRegistrationWebView;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container-specific layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for LayoutParams but false for attachment, so the inflated root, not the
    // parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.activity_event_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventRegistrationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookup order decides the message: with neither view present, the exception names
    // eventRegistrationWebView.
    missingId: {
      id = R.id.eventRegistrationWebView;
      CollPollWebView eventRegistrationWebView = ViewBindings.findChildViewById(rootView, id);
      if (eventRegistrationWebView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or it throws a ClassCastException.
      return new ActivityEventRegistrationBinding((FrameLayout) rootView, eventRegistrationWebView,
          loadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
