/*
 * Declares the binding for the layout_allotment_resource layout: public final handles to its
 * containers, title, add button, view switcher and text views, with no bindable values. The static
 * factories differ only in how the parent and component are given. All of them end in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id, and the ones without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAllotmentResourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addResourceButton;

  @NonNull
  public final ViewSwitcher contentViewSwitcher;

  @NonNull
  public final TextView dummyTextView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final LinearLayout resourceContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * The views arrive already located by a subclass and are stored as given. headerContainer and
   * parentContainer share a type, so passing them in swapped order would still compile.
   */
  protected LayoutAllotmentResourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addResourceButton, ViewSwitcher contentViewSwitcher,
      TextView dummyTextView, RelativeLayout headerContainer, RelativeLayout parentContainer,
      LinearLayout resourceContainer, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addResourceButton = addResourceButton;
    this.contentViewSwitcher = contentViewSwitcher;
    this.dummyTextView = dummyTextView;
    this.headerContainer = headerContainer;
    this.parentContainer = parentContainer;
    this.resourceContainer = resourceContainer;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutAllotmentResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; when attachToRoot is false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAllotmentResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_allotment_resource and returns the binding the data binding runtime creates
    // for it, cast to this type.
    return ViewDataBinding.<LayoutAllotmentResourceBinding>inflateInternal(inflater, R.layout.layout_allotment_resource, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the inflated root gets no parent-derived layout params.
    return ViewDataBinding.<LayoutAllotmentResourceBinding>inflateInternal(inflater, R.layout.layout_allotment_resource, null, false, component);
  }

  public static LayoutAllotmentResourceBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAllotmentResourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from layout_allotment_resource.
    return (LayoutAllotmentResourceBinding)bind(component, view, R.layout.layout_allotment_resource);
  }
}
