/*
 * Abstract binding for the class groups list item layout. It exposes the indicator image, three
 * text views and the container as final fields, and offers static inflate and bind entry points.
 * The shorter inflate and bind overloads pass DataBindingUtil's default binding component to the
 * overloads that take a component. Those overloads inflate or bind the layout resource through
 * ViewDataBinding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutClassGroupsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView classGroupIndicator;

  @NonNull
  public final TextView classNameTextView;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final TextView facultyNameTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * Subclasses pass in the views they located. This constructor only stores them, after the base
   * class has taken the component, root and local field count.
   */
  protected LayoutClassGroupsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView classGroupIndicator, TextView classNameTextView, TextView courseNameTextView,
      TextView facultyNameTextView, RelativeLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classGroupIndicator = classGroupIndicator;
    this.classNameTextView = classNameTextView;
    this.courseNameTextView = courseNameTextView;
    this.facultyNameTextView = facultyNameTextView;
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static LayoutClassGroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutClassGroupsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated detached, because the component overload passes a null parent and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClassGroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutClassGroupsItemBinding>inflateInternal(inflater, R.layout.layout_class_groups_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutClassGroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutClassGroupsItemBinding>inflateInternal(inflater, R.layout.layout_class_groups_item, null, false, component);
  }

  /**
   * Binds a view that already holds this layout, using the default component.
   */
  public static LayoutClassGroupsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClassGroupsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout resource on the view, and the cast
    // narrows it to this type.
    return (LayoutClassGroupsItemBinding)bind(component, view, R.layout.layout_class_groups_item);
  }
}
