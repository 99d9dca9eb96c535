/*
 * Exposes six views of the activity_marketplace_qr_result layout: two image views, three text
 * views and a CircularImageView from the mikhaellopez library. The static inflate overloads create
 * the tree from that layout, and the bind overloads wrap one already created. Both paths hand the
 * same layout id to ViewDataBinding, which returns the matching implementation. Fields are final
 * and filled once by the protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ActivityMarketplaceQrResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView borderImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView registrationIdTextView;

  /**
   * Typed as the library's CircularImageView, so it can be used wherever that class's own methods
   * are needed.
   */
  @NonNull
  public final CircularImageView userImageCircularImageView;

  @NonNull
  public final ImageView verifiedImageView;

  /**
   * Receives the views in the parameter order shown here; the implementation maps its array slots
   * onto this order.
   */
  protected ActivityMarketplaceQrResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView borderImageView, TextView messageTextView,
      TextView nameTextView, TextView registrationIdTextView,
      CircularImageView userImageCircularImageView, ImageView verifiedImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderImageView = borderImageView;
    this.messageTextView = messageTextView;
    this.nameTextView = nameTextView;
    this.registrationIdTextView = registrationIdTextView;
    this.userImageCircularImageView = userImageCircularImageView;
    this.verifiedImageView = verifiedImageView;
  }

  @NonNull
  public static ActivityMarketplaceQrResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component, which is what most callers want.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMarketplaceQrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the view is added to root; otherwise root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketplaceQrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end here, with the qr result layout id choosing the implementation.
    return ViewDataBinding.<ActivityMarketplaceQrResultBinding>inflateInternal(inflater, R.layout.activity_marketplace_qr_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMarketplaceQrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<ActivityMarketplaceQrResultBinding>inflateInternal(inflater, R.layout.activity_marketplace_qr_result, null, false, component);
  }

  public static ActivityMarketplaceQrResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketplaceQrResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is only valid for a view inflated from activity_marketplace_qr_result.
    return (ActivityMarketplaceQrResultBinding)bind(component, view, R.layout.activity_marketplace_qr_result);
  }
}
