/*
 * Declares the views of a generic option sheet row for data binding: a ConstraintLayout container,
 * a title text and a selection image. A subclass constructor fills the fields. The static methods
 * inflate or wrap layout_option_sheet_generic through ViewDataBinding, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutOptionSheetGenericBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout optionParentConstraintLayout;

  @NonNull
  public final TextView optionTitleTextView;

  /**
   * Declared as an ImageView, so only ImageView methods are available through this field.
   */
  @NonNull
  public final ImageView selectedOptionImageButton;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected LayoutOptionSheetGenericBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout optionParentConstraintLayout,
      TextView optionTitleTextView, ImageView selectedOptionImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionParentConstraintLayout = optionParentConstraintLayout;
    this.optionTitleTextView = optionTitleTextView;
    this.selectedOptionImageButton = selectedOptionImageButton;
  }

  @NonNull
  public static LayoutOptionSheetGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOptionSheetGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOptionSheetGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated row; component is passed on to the new
    // binding.
    return ViewDataBinding.<LayoutOptionSheetGenericBinding>inflateInternal(inflater, R.layout.layout_option_sheet_generic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOptionSheetGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOptionSheetGenericBinding>inflateInternal(inflater, R.layout.layout_option_sheet_generic, null, false, component);
  }

  public static LayoutOptionSheetGenericBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOptionSheetGenericBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of layout_option_sheet_generic; ViewDataBinding.bind
    // builds the binding for that layout id.
    return (LayoutOptionSheetGenericBinding)bind(component, view, R.layout.layout_option_sheet_generic);
  }
}
