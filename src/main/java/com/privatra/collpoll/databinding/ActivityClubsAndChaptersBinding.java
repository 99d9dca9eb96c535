/*
 * Abstract data binding for the clubs and chapters layout, exposing a web view, a progress bar and
 * one bindable flag, isLoading. The static inflate and bind overloads fill in the default
 * component when none is given and pass R.layout.activity_clubs_and_chapters to the runtime, which
 * returns the layout's implementation typed as this class. The flag is read here, but writing it
 * is left to the abstract setter that subclasses implement.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public abstract class ActivityClubsAndChaptersBinding extends ViewDataBinding {
  @NonNull
  public final CollPollWebView contentWebView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @Bindable
  protected boolean mIsLoading;

  protected ActivityClubsAndChaptersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollPollWebView contentWebView, ProgressBar loadingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentWebView = contentWebView;
    this.loadingProgressBar = loadingProgressBar;
  }

  @NonNull
  public static ActivityClubsAndChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClubsAndChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClubsAndChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClubsAndChaptersBinding>inflateInternal(inflater, R.layout.activity_clubs_and_chapters, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityClubsAndChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClubsAndChaptersBinding>inflateInternal(inflater, R.layout.activity_clubs_and_chapters, null, false, component);
  }

  public static ActivityClubsAndChaptersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClubsAndChaptersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityClubsAndChaptersBinding)bind(component, view, R.layout.activity_clubs_and_chapters);
  }

  /**
   * Abstract here, so a concrete subclass supplies the body; since getIsLoading reads mIsLoading,
   * the getter reflects a call only if that body writes the field.
   */
  public abstract void setIsLoading(boolean isLoading);

  /**
   * Reads the field directly, without running pending bindings first.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }
}
