/*
 * Gives typed access to the asset QR detail layout: its view switcher and name toggle button as
 * final fields, plus a bindable name string that a concrete subclass pushes into the views.
 * Callers get an instance from one of the inflate overloads or from bind on a view that already
 * exists. Every path ends in the data binding library, which builds the concrete binding for
 * layout_asset_detail_qr.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAssetDetailQrBinding extends ViewDataBinding {
  @NonNull
  public final ViewSwitcher assetQrViewSwitcher;

  @NonNull
  public final ToggleButton nameToggleButton;

  /**
   * Holds the last value passed to setName, which getName and the subclass's binding pass read
   * back; it stays null until a value is set.
   */
  @Bindable
  protected String mName;

  protected LayoutAssetDetailQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewSwitcher assetQrViewSwitcher, ToggleButton nameToggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetQrViewSwitcher = assetQrViewSwitcher;
    this.nameToggleButton = nameToggleButton;
  }

  /**
   * An implementation must store the value in mName and schedule a rebind so the new name reaches
   * the views.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Uses the process-wide default binding component; root supplies layout params, and attachToRoot
   * decides whether the new view is also added to root.
   */
  @NonNull
  public static LayoutAssetDetailQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetDetailQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetDetailQrBinding>inflateInternal(inflater, R.layout.layout_asset_detail_qr, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssetDetailQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the returned root is detached and has none of
    // the parent's layout params applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetDetailQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetDetailQrBinding>inflateInternal(inflater, R.layout.layout_asset_detail_qr, null, false, component);
  }

  /**
   * Expects a view inflated from layout_asset_detail_qr, because the cast assumes the library
   * returns this binding type for that layout.
   */
  public static LayoutAssetDetailQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetDetailQrBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAssetDetailQrBinding)bind(component, view, R.layout.layout_asset_detail_qr);
  }
}
