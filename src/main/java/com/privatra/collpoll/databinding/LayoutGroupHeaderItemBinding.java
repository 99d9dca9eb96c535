/*
 * Base type for a header layout with two text views, groupNameTextView and groupDetailTextView,
 * held as final fields that the constructor fills once. Every inflate and bind entry point ends in
 * a ViewDataBinding helper called with layout_group_header_item. The overloads without a component
 * fill in DataBindingUtil's default component, and the deprecated overloads pass a caller's
 * component straight through. The concrete subclass must hand the views to the constructor in the
 * order detail, then name.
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

public abstract class LayoutGroupHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupDetailTextView;

  @NonNull
  public final TextView groupNameTextView;

  protected LayoutGroupHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupDetailTextView, TextView groupNameTextView) {
    // _localFieldCount sizes the table of observed fields that ViewDataBinding keeps; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDetailTextView = groupDetailTextView;
    this.groupNameTextView = groupNameTextView;
  }

  @NonNull
  public static LayoutGroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGroupHeaderItemBinding>inflateInternal(inflater, R.layout.layout_group_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached and gets
    // no layout parameters from a container.
    return ViewDataBinding.<LayoutGroupHeaderItemBinding>inflateInternal(inflater, R.layout.layout_group_header_item, null, false, component);
  }

  public static LayoutGroupHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds a view already inflated from this layout; the cast is needed because the helper
    // returns the general binding type.
    return (LayoutGroupHeaderItemBinding)bind(component, view, R.layout.layout_group_header_item);
  }
}
