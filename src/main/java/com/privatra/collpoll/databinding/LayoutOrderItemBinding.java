/*
 * Declares the order-item binding: three typed view fields plus two bindable strings, key and
 * quantity. A subclass must supply the setters, and the getters return the protected fields as
 * last stored. Instances come from the static inflate overloads, which inflate
 * R.layout.layout_order_item, or from bind, which wraps a view already inflated from that layout.
 * Each overload without a component argument forwards to its counterpart with DataBindingUtil's
 * default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.marketplace.VendorPhotoNetworkImageView;

public abstract class LayoutOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mealTypeImageView;

  @NonNull
  public final VendorPhotoNetworkImageView mediaNetworkImageView;

  @NonNull
  public final TextView quantityContentTextView;

  /**
   * Set only through setKey. No public view field exists for it, because the subclass writes it to
   * a text view that it keeps privately.
   */
  @Bindable
  protected String mKey;

  @Bindable
  protected String mQuantity;

  /**
   * Views must arrive in the same order as the parameters. The subclass passes 0 local fields
   * because it observes nothing.
   */
  protected LayoutOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mealTypeImageView, VendorPhotoNetworkImageView mediaNetworkImageView,
      TextView quantityContentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mealTypeImageView = mealTypeImageView;
    this.mediaNetworkImageView = mediaNetworkImageView;
    this.quantityContentTextView = quantityContentTextView;
  }

  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    return mKey;
  }

  public abstract void setQuantity(@Nullable String quantity);

  @Nullable
  public String getQuantity() {
    return mQuantity;
  }

  @NonNull
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderItemBinding>inflateInternal(inflater, R.layout.layout_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, so the caller has to add the
    // returned root to a hierarchy.
    return ViewDataBinding.<LayoutOrderItemBinding>inflateInternal(inflater, R.layout.layout_order_item, null, false, component);
  }

  public static LayoutOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_order_item.
    return (LayoutOrderItemBinding)bind(component, view, R.layout.layout_order_item);
  }
}
