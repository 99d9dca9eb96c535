/*
 * Declares the typed binding for the compose service request layout, exposing its FrameLayout
 * container as a public final field. Its static bind and inflate methods resolve the layout
 * resource and cast the base class result. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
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

public abstract class ActivityComposeServiceRequestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout parentContainer;

  /**
   * The base constructor receives the local field count; parentContainer is set once here and
   * never reassigned.
   */
  protected ActivityComposeServiceRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
  }

  /**
   * Binds an already inflated view, passing the default component to the overload below.
   */
  public static ActivityComposeServiceRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComposeServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the caller's parent and attach choice, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComposeServiceRequestBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind needs the layout id to pick the matching binding class; the cast assumes view
    // was inflated from this layout.
    return (ActivityComposeServiceRequestBinding)bind(bindingComponent, view, R.layout.activity_compose_service_request);
  }

  @Deprecated
  @NonNull
  public static ActivityComposeServiceRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // No cast is written here because the result is returned directly as this binding type.
    return inflateInternal(inflater, R.layout.activity_compose_service_request, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityComposeServiceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComposeServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false inflate the layout detached; the caller must add the
    // root view itself.
    return (ActivityComposeServiceRequestBinding)inflateInternal(inflater, R.layout.activity_compose_service_request, null, false, bindingComponent);
  }
}
