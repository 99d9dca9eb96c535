/*
 * Declares the data-binding class for the group resource item layout, exposing two image
 * indicators, name and URL text views, and a RelativeLayout container as final fields set by the
 * protected constructor. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the component-taking versions. Those call
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.group_resource_item.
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

public abstract class GroupResourceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIndicator;

  @NonNull
  public final ImageView imageIndicator;

  @NonNull
  public final TextView mediaNameTextView;

  @NonNull
  public final TextView mediaUrlTextView;

  @NonNull
  public final RelativeLayout uploadedResourceContainer;

  protected GroupResourceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionIndicator, ImageView imageIndicator, TextView mediaNameTextView,
      TextView mediaUrlTextView, RelativeLayout uploadedResourceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIndicator = actionIndicator;
    this.imageIndicator = imageIndicator;
    this.mediaNameTextView = mediaNameTextView;
    this.mediaUrlTextView = mediaUrlTextView;
    this.uploadedResourceContainer = uploadedResourceContainer;
  }

  @NonNull
  public static GroupResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupResourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, returning the binding the library creates for
    // this layout.
    return ViewDataBinding.<GroupResourceItemBinding>inflateInternal(inflater, R.layout.group_resource_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static GroupResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the data binding library, so the returned object is the
    // concrete binding for this layout, created with the given component.
    return ViewDataBinding.<GroupResourceItemBinding>inflateInternal(inflater, R.layout.group_resource_item, root, attachToRoot, component);
  }

  public static GroupResourceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupResourceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for the given layout ID and returns it typed as
    // ViewDataBinding, hence the cast.
    return (GroupResourceItemBinding)bind(component, view, R.layout.group_resource_item);
  }
}
