/*
 * Exposes the single title TextView of the opportunity header layout for data binding and provides
 * the static entry points that inflate or wrap layout_opportunity_header. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), and all inflate paths end in
 * inflateInternal with this layout id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutOpportunityHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  protected LayoutOpportunityHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once by the subclass; in that subclass this view is also the layout root.
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutOpportunityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the header is neither attached nor given container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOpportunityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOpportunityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; component is handed to the new binding.
    return ViewDataBinding.<LayoutOpportunityHeaderBinding>inflateInternal(inflater, R.layout.layout_opportunity_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOpportunityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOpportunityHeaderBinding>inflateInternal(inflater, R.layout.layout_opportunity_header, null, false, component);
  }

  public static LayoutOpportunityHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOpportunityHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout_opportunity_header.
    return (LayoutOpportunityHeaderBinding)bind(component, view, R.layout.layout_opportunity_header);
  }
}
