/*
 * Declares the data-binding type for the generic bottom sheet layout: a NestedScrollView root that
 * includes a layout_sheet_generic layout. The included layout is exposed as its own
 * LayoutSheetGenericBinding rather than as a plain view, so callers reach its views through
 * genericBottomSheetLayout. All static factories resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_generic_bottom_sheet layout id and cast the result.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentGenericBottomSheetBinding extends ViewDataBinding {
  /**
   * Binding of the included sheet layout; its lifecycle owner and pending bindings are driven from
   * this binding.
   */
  @NonNull
  public final LayoutSheetGenericBinding genericBottomSheetLayout;

  @NonNull
  public final NestedScrollView layoutOptionBottomSheet;

  protected FragmentGenericBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSheetGenericBinding genericBottomSheetLayout,
      NestedScrollView layoutOptionBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genericBottomSheetLayout = genericBottomSheetLayout;
    this.layoutOptionBottomSheet = layoutOptionBottomSheet;
  }

  @NonNull
  public static FragmentGenericBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent is given, so the root's layout params are not resolved.
    return (FragmentGenericBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_generic_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentGenericBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGenericBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_generic_bottom_sheet, root, attachToRoot, component);
  }

  public static FragmentGenericBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenericBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_generic_bottom_sheet.
    return (FragmentGenericBottomSheetBinding)bind(component, view, R.layout.fragment_generic_bottom_sheet);
  }
}
