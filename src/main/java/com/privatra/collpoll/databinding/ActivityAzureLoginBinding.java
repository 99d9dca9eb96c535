/*
 * Binds the activity_azure_login layout, a FrameLayout root that holds a CollPollWebView and a
 * ProgressBar. Each inflate overload builds the view tree and delegates to bind. bind resolves
 * both children by id, the web view first, and throws a NullPointerException naming the first id
 * it cannot find.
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

public final class ActivityAzureLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Typed as CollPollWebView, so the view with this id must be of that class; a plain view with
   * the same id fails with ClassCastException during bind.
   */
  @NonNull
  public final CollPollWebView azureADWebView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  private ActivityAzureLoginBinding(@NonNull FrameLayout root,
      @NonNull CollPollWebView azureADWebView, @NonNull ProgressBar loadingProgressBar) {
    this.root = root;
    this.azureADWebView = azureADWebView;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAzureLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAzureLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_azure_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAzureLoginBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the error path can name it.
    int id;
    missingId: {
      id = R.id.azureADWebView;
      CollPollWebView azureADWebView = ViewBindings.findChildViewById(rootView, id);
      if (azureADWebView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      return new ActivityAzureLoginBinding((FrameLayout) rootView, azureADWebView,
          loadingProgressBar);
    }
    // Only a failed lookup reaches here; getResourceName gives the id's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
