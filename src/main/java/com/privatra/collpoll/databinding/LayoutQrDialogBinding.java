/*
 * Wraps the layout_qr_dialog layout in a typed object that exposes its single image view. The
 * overloads that take no component fetch the default component from DataBindingUtil and pass it to
 * the deprecated overloads. Those overloads do the work through the ViewDataBinding helpers bind
 * and inflateInternal, keyed by the layout id. The concrete object returned is whichever binding
 * the data binding framework builds for that id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutQrDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView qrCodeImageView;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then keeps the image
   * view that the subclass located in the layout.
   */
  protected LayoutQrDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView qrCodeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCodeImageView = qrCodeImageView;
  }

  /**
   * Wraps a view that has already been inflated from this layout instead of inflating a new one.
   */
  public static LayoutQrDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutQrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQrDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutQrDialogBinding)bind(component, view, R.layout.layout_qr_dialog);
  }

  @Deprecated
  @NonNull
  public static LayoutQrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutQrDialogBinding)inflateInternal(inflater, R.layout.layout_qr_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is attached nowhere, so the caller
    // must add it to a hierarchy itself.
    return (LayoutQrDialogBinding)inflateInternal(inflater, R.layout.layout_qr_dialog, null, false, component);
  }
}
