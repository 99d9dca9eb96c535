/*
 * Typed binding for R.layout.layout_order_completed_entry. It holds nine view references: seven
 * text views, a RelativeLayout for instructions and a LinearLayout for order items, and it offers
 * static inflate and bind methods. The concrete subclass looks the views up once and passes them
 * to the constructor, which stores each in a public final field, so callers reach them without
 * findViewById. Overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutOrderCompletedEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView createdDateTextView;

  @NonNull
  public final TextView hostelDetailsTextView;

  @NonNull
  public final TextView hostelTitleTextView;

  @NonNull
  public final RelativeLayout instructionsContainer;

  @NonNull
  public final TextView instructionsTextView;

  @NonNull
  public final TextView orderIdTextView;

  @NonNull
  public final LinearLayout orderItemsLinearLayout;

  @NonNull
  public final TextView registrationIdTextView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Parameters arrive in field order, and LayoutOrderCompletedEntryBindingImpl supplies them from
   * slots 1 to 9 of its bindings array. Reordering them here means reordering the casts there too.
   */
  protected LayoutOrderCompletedEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createdDateTextView, TextView hostelDetailsTextView, TextView hostelTitleTextView,
      RelativeLayout instructionsContainer, TextView instructionsTextView, TextView orderIdTextView,
      LinearLayout orderItemsLinearLayout, TextView registrationIdTextView, TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createdDateTextView = createdDateTextView;
    this.hostelDetailsTextView = hostelDetailsTextView;
    this.hostelTitleTextView = hostelTitleTextView;
    this.instructionsContainer = instructionsContainer;
    this.instructionsTextView = instructionsTextView;
    this.orderIdTextView = orderIdTextView;
    this.orderItemsLinearLayout = orderItemsLinearLayout;
    this.registrationIdTextView = registrationIdTextView;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static LayoutOrderCompletedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderCompletedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutOrderCompletedEntryBinding>inflateInternal(inflater, R.layout.layout_order_completed_entry, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderCompletedEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderCompletedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view that the caller must add to a parent itself.
    return ViewDataBinding.<LayoutOrderCompletedEntryBinding>inflateInternal(inflater, R.layout.layout_order_completed_entry, null, false, component);
  }

  public static LayoutOrderCompletedEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderCompletedEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (LayoutOrderCompletedEntryBinding)bind(component, view, R.layout.layout_order_completed_entry);
  }
}
