/*
 * Abstract binding that exposes the single FrameLayout of the reopen bottom-sheet layout. Each
 * inflate overload ends in inflateInternal with the fixed layout resource and uses the default
 * binding component when none is given. bind attaches to a view that was already inflated and
 * casts the result to this type.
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

public abstract class FragmentBottomSheetReopenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout reopenActionsFrameLayout;

  /**
   * The frame layout arrives ready-made from a subclass, which looks it up in the inflated tree.
   */
  protected FragmentBottomSheetReopenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout reopenActionsFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reopenActionsFrameLayout = reopenActionsFrameLayout;
  }

  @NonNull
  public static FragmentBottomSheetReopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomSheetReopenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetReopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetReopenBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_reopen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetReopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentBottomSheetReopenBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_reopen, null, false, component);
  }

  public static FragmentBottomSheetReopenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetReopenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing view against the fixed layout resource and narrows the result to this
    // type.
    return (FragmentBottomSheetReopenBinding)bind(component, view, R.layout.fragment_bottom_sheet_reopen);
  }
}
