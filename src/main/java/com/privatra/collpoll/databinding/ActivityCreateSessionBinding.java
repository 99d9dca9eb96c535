/*
 * Base data binding for activity_create_session, exposing a content FrameLayout and the binding of
 * a nested session mode layout. Each overload without a component uses DataBindingUtil's default.
 * The deprecated overloads pass R.layout.activity_create_session to ViewDataBinding's bind or
 * inflateInternal and cast the result to this type.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityCreateSessionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrameLayout;

  /**
   * A binding object, not a view, that wraps the session mode layout; callers reach its views
   * through it.
   */
  @NonNull
  public final LayoutSessionModeBinding sessionModeContainer;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 0 since nothing
   * here is observed.
   */
  protected ActivityCreateSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrameLayout, LayoutSessionModeBinding sessionModeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrameLayout = contentFrameLayout;
    this.sessionModeContainer = sessionModeContainer;
  }

  public static ActivityCreateSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateSessionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class bind builds for the given view tree.
    return (ActivityCreateSessionBinding)bind(component, view, R.layout.activity_create_session);
  }

  @Deprecated
  @NonNull
  public static ActivityCreateSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCreateSessionBinding)inflateInternal(inflater, R.layout.activity_create_session, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller places getRoot() in a hierarchy itself.
    return (ActivityCreateSessionBinding)inflateInternal(inflater, R.layout.activity_create_session, null, false, component);
  }
}
