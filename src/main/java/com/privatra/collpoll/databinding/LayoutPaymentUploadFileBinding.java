/*
 * Declares the binding for the payment upload file layout. It exposes an ImageView and a
 * LinearLayout container, holds one bindable key string, and offers static factories to inflate
 * the layout or bind to an existing view. The setter for the key is left to a subclass, while the
 * getter returns the stored field. Factories without a component argument pass DataBindingUtil's
 * default component to a deprecated overload that does the work.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutPaymentUploadFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView uploadIconImageView;

  @NonNull
  public final LinearLayout uploadedResourceContainer;

  /**
   * Backing value returned by getKey. It is protected so a subclass setter can write it.
   */
  @Bindable
  protected String mKey;

  /**
   * Receives the icon and container views already found in the inflated hierarchy.
   */
  protected LayoutPaymentUploadFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView uploadIconImageView, LinearLayout uploadedResourceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadIconImageView = uploadIconImageView;
    this.uploadedResourceContainer = uploadedResourceContainer;
  }

  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    return mKey;
  }

  @NonNull
  public static LayoutPaymentUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_payment_upload_file. root supplies layout parameters, and the view is added
    // to it only when attachToRoot is true.
    return ViewDataBinding.<LayoutPaymentUploadFileBinding>inflateInternal(inflater, R.layout.layout_payment_upload_file, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPaymentUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the view detached.
    return ViewDataBinding.<LayoutPaymentUploadFileBinding>inflateInternal(inflater, R.layout.layout_payment_upload_file, null, false, component);
  }

  public static LayoutPaymentUploadFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentUploadFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. The cast relies on the view having been inflated from this layout.
    return (LayoutPaymentUploadFileBinding)bind(component, view, R.layout.layout_payment_upload_file);
  }
}
