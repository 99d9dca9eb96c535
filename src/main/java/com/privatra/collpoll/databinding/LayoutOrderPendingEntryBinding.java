/*
 * Declares the pending-order entry binding, which exposes twenty typed views of one entry. These
 * are containers for user info, order info, order details, order items, instructions and actions,
 * plus text views and an icon. No bindable variables are declared, so any content must be written
 * through these public fields. The static inflate overloads inflate
 * R.layout.layout_order_pending_entry, bind wraps a view already inflated from it, and overloads
 * without a component argument forward DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutOrderPendingEntryBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, and is assigned once in the constructor.
   */
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final TextView createdDateTextView;

  @NonNull
  public final TextView hostelDetailsTextView;

  @NonNull
  public final TextView hostelTitleTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final RelativeLayout instructionsContainer;

  @NonNull
  public final TextView instructionsTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout orderDetailsContainer;

  @NonNull
  public final TextView orderIdTextView;

  @NonNull
  public final LinearLayout orderInfoContainer;

  @NonNull
  public final LinearLayout orderItemsContainer;

  @NonNull
  public final LinearLayout orderItemsLinearLayout;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView registrationIdTextView;

  @NonNull
  public final LinearLayout userInfoContainer;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Twelve of the parameters are TextViews, so a caller that swaps two of them still compiles but
   * fills the wrong field. The argument order must match this parameter order exactly.
   */
  protected LayoutOrderPendingEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, TextView cancelTextView, TextView confirmTextView, TextView createdDateTextView,
      TextView hostelDetailsTextView, TextView hostelTitleTextView, ImageView iconImageView,
      RelativeLayout instructionsContainer, TextView instructionsTextView, TextView nameTextView,
      RelativeLayout orderDetailsContainer, TextView orderIdTextView, LinearLayout orderInfoContainer,
      LinearLayout orderItemsContainer, LinearLayout orderItemsLinearLayout, TextView priceTextView,
      TextView quantityTextView, TextView registrationIdTextView, LinearLayout userInfoContainer,
      TextView userNameTextView) {
    // The base constructor receives the root and the count of observed local fields before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.createdDateTextView = createdDateTextView;
    this.hostelDetailsTextView = hostelDetailsTextView;
    this.hostelTitleTextView = hostelTitleTextView;
    this.iconImageView = iconImageView;
    this.instructionsContainer = instructionsContainer;
    this.instructionsTextView = instructionsTextView;
    this.nameTextView = nameTextView;
    this.orderDetailsContainer = orderDetailsContainer;
    this.orderIdTextView = orderIdTextView;
    this.orderInfoContainer = orderInfoContainer;
    this.orderItemsContainer = orderItemsContainer;
    this.orderItemsLinearLayout = orderItemsLinearLayout;
    this.priceTextView = priceTextView;
    this.quantityTextView = quantityTextView;
    this.registrationIdTextView = registrationIdTextView;
    this.userInfoContainer = userInfoContainer;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static LayoutOrderPendingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the entry is added to root at once; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderPendingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<LayoutOrderPendingEntryBinding>inflateInternal(inflater, R.layout.layout_order_pending_entry, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderPendingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderPendingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root has no parent layout parameters and must be added by
    // the caller.
    return ViewDataBinding.<LayoutOrderPendingEntryBinding>inflateInternal(inflater, R.layout.layout_order_pending_entry, null, false, component);
  }

  public static LayoutOrderPendingEntryBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderPendingEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_order_pending_entry.
    return (LayoutOrderPendingEntryBinding)bind(component, view, R.layout.layout_order_pending_entry);
  }
}
