/*
 * Exposes an ImageView, a LinearLayout and a name TextView from
 * layout_generic_vertical_image_text_item as typed final fields, and supplies static factories for
 * the binding. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads
 * in ViewDataBinding.bind, both with the same layout id, so the library builds the concrete
 * instance. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutGenericVerticalImageTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final LinearLayout itemLinearLayout;

  @NonNull
  public final TextView itemNameTextView;

  /**
   * Subclasses pass the views in this order: image, linear layout, name text; another order would
   * swap the fields.
   */
  protected LayoutGenericVerticalImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImageView, LinearLayout itemLinearLayout, TextView itemNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once, so the view references stay fixed after
    // construction.
    this.itemImageView = itemImageView;
    this.itemLinearLayout = itemLinearLayout;
    this.itemNameTextView = itemNameTextView;
  }

  @NonNull
  public static LayoutGenericVerticalImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, so both inflate paths produce the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGenericVerticalImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<LayoutGenericVerticalImageTextItemBinding>inflateInternal(inflater, R.layout.layout_generic_vertical_image_text_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGenericVerticalImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGenericVerticalImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root without parent layout
    // parameters.
    return ViewDataBinding.<LayoutGenericVerticalImageTextItemBinding>inflateInternal(inflater, R.layout.layout_generic_vertical_image_text_item, null, false, component);
  }

  public static LayoutGenericVerticalImageTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGenericVerticalImageTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for view; the cast assumes that binding is
    // this type.
    return (LayoutGenericVerticalImageTextItemBinding)bind(component, view, R.layout.layout_generic_vertical_image_text_item);
  }
}
