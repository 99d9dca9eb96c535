/*
 * Holds the five named views of the cluster details layout as public final fields, set once by the
 * protected constructor. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.layout_cluster_details. The bind overloads call ViewDataBinding.bind on a view already
 * inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The root view itself is not among these fields.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class LayoutClusterDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout footerCardView;

  @NonNull
  public final RecyclerView formFieldsRecyclerView;

  @NonNull
  public final TextView noDataFoundTextView;

  @NonNull
  public final RelativeLayout parentRelativeLayout;

  @NonNull
  public final TextView submitTextView;

  /**
   * Receives the views in the fixed order the subclass casts them from its bindings array.
   * _localFieldCount sizes the observed-field tracking in ViewDataBinding.
   */
  protected LayoutClusterDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout footerCardView, RecyclerView formFieldsRecyclerView,
      TextView noDataFoundTextView, RelativeLayout parentRelativeLayout, TextView submitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerCardView = footerCardView;
    this.formFieldsRecyclerView = formFieldsRecyclerView;
    this.noDataFoundTextView = noDataFoundTextView;
    this.parentRelativeLayout = parentRelativeLayout;
    this.submitTextView = submitTextView;
  }

  @NonNull
  public static LayoutClusterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutClusterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutClusterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root, attaches only if attachToRoot is true, and returns the
    // binding for the inflated views.
    return ViewDataBinding.<LayoutClusterDetailsBinding>inflateInternal(inflater, R.layout.layout_cluster_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutClusterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, so the caller must add it to a hierarchy.
    return ViewDataBinding.<LayoutClusterDetailsBinding>inflateInternal(inflater, R.layout.layout_cluster_details, null, false, component);
  }

  public static LayoutClusterDetailsBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from layout_cluster_details rather than inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClusterDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when ViewDataBinding.bind resolves this layout id to a binding of
    // this type, so view must be that layout's root.
    return (LayoutClusterDetailsBinding)bind(component, view, R.layout.layout_cluster_details);
  }
}
