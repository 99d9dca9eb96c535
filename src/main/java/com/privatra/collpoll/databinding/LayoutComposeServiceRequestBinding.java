/*
 * Declares the abstract data-binding type for R.layout.layout_compose_service_request and exposes
 * its LinearLayout and RecyclerView as public fields. Each static inflate and bind overload routes
 * to ViewDataBinding, which inflates or binds the layout and builds the concrete subclass from the
 * layout id. The shorter overloads only fill in the default binding component from
 * DataBindingUtil.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class LayoutComposeServiceRequestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout categoriesContainer;

  @NonNull
  public final RecyclerView vendorsRecyclerView;

  /**
   * Subclasses pass the views already cast; _localFieldCount is the number of observable fields
   * the binding tracks.
   */
  protected LayoutComposeServiceRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout categoriesContainer, RecyclerView vendorsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesContainer = categoriesContainer;
    this.vendorsRecyclerView = vendorsRecyclerView;
  }

  @NonNull
  public static LayoutComposeServiceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutComposeServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutComposeServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, receives the inflated view.
    return ViewDataBinding.<LayoutComposeServiceRequestBinding>inflateInternal(inflater, R.layout.layout_compose_service_request, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutComposeServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<LayoutComposeServiceRequestBinding>inflateInternal(inflater, R.layout.layout_compose_service_request, null, false, component);
  }

  public static LayoutComposeServiceRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutComposeServiceRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's tree was built from this layout; the layout id tells
    // ViewDataBinding which binding class to create.
    return (LayoutComposeServiceRequestBinding)bind(component, view, R.layout.layout_compose_service_request);
  }
}
