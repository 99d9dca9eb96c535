/*
 * Declares the data-binding holder for the layout_admin_each_item layout. It exposes a
 * SwitchCompat, an ImageView and a VendorPhotoNetworkImageView, and has three nullable String
 * variables: amount, key and progress. The setters are abstract, so a subclass decides how a new
 * value reaches the views, while the getters here just return the stored fields. All the inflate
 * and bind overloads end in a single ViewDataBinding call with this layout id. Each passes either
 * the caller's component or DataBindingUtil's default.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.marketplace.VendorPhotoNetworkImageView;

public abstract class LayoutAdminEachItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat itemStatusSwitch;

  @NonNull
  public final ImageView mealTypeImageView;

  @NonNull
  public final VendorPhotoNetworkImageView mediaNetworkImageView;

  /**
   * Each of these three fields is written only by the subclass setters and stays null until the
   * matching setter runs; this class never assigns them.
   */
  @Bindable
  protected String mAmount;

  @Bindable
  protected String mKey;

  @Bindable
  protected String mProgress;

  protected LayoutAdminEachItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat itemStatusSwitch, ImageView mealTypeImageView, VendorPhotoNetworkImageView mediaNetworkImageView) {
    // The root and field count go to the base class, and this class keeps references to the three
    // exposed views.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemStatusSwitch = itemStatusSwitch;
    this.mealTypeImageView = mealTypeImageView;
    this.mediaNetworkImageView = mediaNetworkImageView;
  }

  /**
   * The subclass implementation stores the value, marks it dirty and asks for a rebind.
   */
  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    return mKey;
  }

  public abstract void setProgress(@Nullable String progress);

  @Nullable
  public String getProgress() {
    return mProgress;
  }

  @NonNull
  public static LayoutAdminEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdminEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true, and the result is cast to
    // this type.
    return ViewDataBinding.<LayoutAdminEachItemBinding>inflateInternal(inflater, R.layout.layout_admin_each_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdminEachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdminEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the tree is left detached.
    return ViewDataBinding.<LayoutAdminEachItemBinding>inflateInternal(inflater, R.layout.layout_admin_each_item, null, false, component);
  }

  public static LayoutAdminEachItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdminEachItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for an existing view, and the
    // result is cast to this type.
    return (LayoutAdminEachItemBinding)bind(component, view, R.layout.layout_admin_each_item);
  }
}
