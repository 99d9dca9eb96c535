/*
 * Declares the binding for the Google sign-in screen, exposing the custom web view and the loading
 * progress bar, with no variables. The static factories resolve the concrete binding through
 * ViewDataBinding using the layout id. When the caller supplies no component, they fill in
 * DataBindingUtil's default one.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public abstract class ActivityGoogleSignInBinding extends ViewDataBinding {
  @NonNull
  public final CollPollWebView googleSignInWebView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Both views arrive already located in the inflated tree; the subclass passes zero observed
   * fields because nothing in this layout is observed.
   */
  protected ActivityGoogleSignInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollPollWebView googleSignInWebView,
      ProgressBar loadingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googleSignInWebView = googleSignInWebView;
    this.loadingProgressBar = loadingProgressBar;
  }

  @NonNull
  public static ActivityGoogleSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoogleSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the caller has to add it to a
    // hierarchy or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGoogleSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoogleSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoogleSignInBinding>inflateInternal(inflater, R.layout.activity_google_sign_in, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGoogleSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoogleSignInBinding>inflateInternal(inflater, R.layout.activity_google_sign_in, null, false, component);
  }

  @Deprecated
  public static ActivityGoogleSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from this layout, because the binding class is
    // picked from the layout id.
    return (ActivityGoogleSignInBinding)bind(component, view, R.layout.activity_google_sign_in);
  }
}
