/*
 * Abstract data-binding type for the fragment_bottom_sheet_ivr layout, whose one exposed view is a
 * FrameLayout. Its static inflate and bind overloads all resolve
 * R.layout.fragment_bottom_sheet_ivr through ViewDataBinding. The overloads without a component
 * first fetch DataBindingUtil's default one. A subclass hands in the FrameLayout, which is then
 * fixed in a final field.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentBottomSheetIvrBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ivrActionsFrameLayout;

  /**
   * Protected, so only a subclass can build it, passing the FrameLayout it has already found.
   */
  protected FragmentBottomSheetIvrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ivrActionsFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivrActionsFrameLayout = ivrActionsFrameLayout;
  }

  @NonNull
  public static FragmentBottomSheetIvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetIvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetIvrBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_ivr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetIvrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetIvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned standalone, without layout params from a
    // container.
    return ViewDataBinding.<FragmentBottomSheetIvrBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_ivr, null, false, component);
  }

  public static FragmentBottomSheetIvrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetIvrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class resolves this layout id to a binding of this type.
    return (FragmentBottomSheetIvrBinding)bind(component, view, R.layout.fragment_bottom_sheet_ivr);
  }
}
