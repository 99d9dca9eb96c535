/*
 * Declares the abstract data binding for the fragment_bottom_sheet_add_uom layout, exposing five
 * views and two nested bindings of included layouts as public final fields. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout id. Those return the
 * concrete binding the data binding library creates for that layout. Calls without a component use
 * DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentBottomSheetAddUomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView negativeActionButton;

  @NonNull
  public final TextView positiveActionTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * A nested binding for an included layout rather than a plain view. Its own fields reach the
   * views inside that include.
   */
  @NonNull
  public final LayoutAddAssetTextAreaBinding unitDescriptionContainer;

  @NonNull
  public final LayoutAddAssetTextBinding unitNameContainer;

  /**
   * Protected, because only a concrete subclass builds instances, passing views it has already
   * located. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentBottomSheetAddUomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentContainer, RelativeLayout headerContainer,
      ImageView negativeActionButton, TextView positiveActionTextView, TextView titleTextView,
      LayoutAddAssetTextAreaBinding unitDescriptionContainer,
      LayoutAddAssetTextBinding unitNameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.headerContainer = headerContainer;
    this.negativeActionButton = negativeActionButton;
    this.positiveActionTextView = positiveActionTextView;
    this.titleTextView = titleTextView;
    this.unitDescriptionContainer = unitDescriptionContainer;
    this.unitNameContainer = unitNameContainer;
  }

  @NonNull
  public static FragmentBottomSheetAddUomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomSheetAddUomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetAddUomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type. inflateInternal inflates the layout and
    // binds the result in one step.
    return ViewDataBinding.<FragmentBottomSheetAddUomBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_add_uom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetAddUomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetAddUomBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_add_uom, null, false, component);
  }

  public static FragmentBottomSheetAddUomBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetAddUomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the returned binding to this type.
    return (FragmentBottomSheetAddUomBinding)bind(component, view, R.layout.fragment_bottom_sheet_add_uom);
  }
}
