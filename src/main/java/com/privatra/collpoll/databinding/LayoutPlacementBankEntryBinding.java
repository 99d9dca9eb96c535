/*
 * Declares the data-binding base type for the placement bank entry layout, holding final
 * references to the company details container, logo, name text and info table. Instances come
 * through the static inflate and bind methods, which route to ViewDataBinding with
 * R.layout.layout_placement_bank_entry. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones accept the component explicitly.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutPlacementBankEntryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout companyDetailsContainer;

  @NonNull
  public final ImageView companyLogoImageView;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final LinearLayout placementInfoTableLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * shown subclass passes zero.
   */
  protected LayoutPlacementBankEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout companyDetailsContainer, ImageView companyLogoImageView,
      TextView companyNameTextView, LinearLayout placementInfoTableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyDetailsContainer = companyDetailsContainer;
    this.companyLogoImageView = companyLogoImageView;
    this.companyNameTextView = companyNameTextView;
    this.placementInfoTableLayout = placementInfoTableLayout;
  }

  @NonNull
  public static LayoutPlacementBankEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlacementBankEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for it. This overload
    // never supplies a parent and never attaches.
    return ViewDataBinding.<LayoutPlacementBankEntryBinding>inflateInternal(inflater, R.layout.layout_placement_bank_entry, null, false, component);
  }

  @NonNull
  public static LayoutPlacementBankEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlacementBankEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaching to parent is left to inflateInternal, unlike the view-binding classes, which call
    // addView themselves.
    return ViewDataBinding.<LayoutPlacementBankEntryBinding>inflateInternal(inflater, R.layout.layout_placement_bank_entry, parent, attachToParent, component);
  }

  public static LayoutPlacementBankEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlacementBankEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited bind that resolves a binding from this layout id. The cast
    // assumes the view was inflated from layout_placement_bank_entry.
    return (LayoutPlacementBankEntryBinding)bind(component, view, R.layout.layout_placement_bank_entry);
  }
}
