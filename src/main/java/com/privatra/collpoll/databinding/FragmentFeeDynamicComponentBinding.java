/*
 * Holds typed references to the views of the fragment_fee_dynamic_component layout: a title, a
 * content area, a save text, a Lottie loading view and two groups of alike-named views for hostel
 * and transport. Each group has a header ViewSwitcher with a plain and a bordered header text, a
 * content ViewSwitcher, tabs with a WrapContentViewPager, an options container, a booking
 * container, and detail and amount texts. The fields are final and set once by the constructor
 * that FragmentFeeDynamicComponentBindingImpl calls. Creation goes through the inflate and bind
 * overloads, which resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_fee_dynamic_component, using the default component when none is given.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;
import com.privatra.collpoll.payments.customview.WrapContentViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFeeDynamicComponentBinding extends ViewDataBinding {
  /**
   * Read from slot 15 of the mapped views, yet first in the constructor because parameters are
   * ordered by name.
   */
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView capacityTextView;

  /**
   * Filled from slot 9, directly after tabs in slot 8.
   */
  @NonNull
  public final WrapContentViewPager container;

  /**
   * Transport counterpart of container, from slot 24 next to tabsTransport in slot 23; its view id
   * is container_transport rather than the field name.
   */
  @NonNull
  public final WrapContentViewPager containerTransport;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final TextView depositAmountTextView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final LinearLayout hostelBookingContainer;

  /**
   * Slot 6; the transport counterpart is transportContentViewSwitcher in slot 21.
   */
  @NonNull
  public final ViewSwitcher hostelContentViewSwitcher;

  @NonNull
  public final TextView hostelHeaderTextView;

  /**
   * Slot 3, followed by hostelHeaderTextView in slot 4 and hostelHeaderWithBorderTextView in slot
   * 5; the transport header uses slots 18 to 20 in the same pattern.
   */
  @NonNull
  public final ViewSwitcher hostelHeaderViewSwitcher;

  @NonNull
  public final TextView hostelHeaderWithBorderTextView;

  @NonNull
  public final TextView hostelOptionTextView;

  @NonNull
  public final LinearLayout hostelOptionsContainer;

  /**
   * Typed as LottieAnimationView, so Lottie animation calls work on it directly; it fills slot 36,
   * the highest mapped slot.
   */
  @NonNull
  public final LottieAnimationView loadingImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView registrationStatusTextView;

  @NonNull
  public final TextView roomTypeTextView;

  @NonNull
  public final TextView routeNameTextView;

  @NonNull
  public final TextView saveTextView;

  @NonNull
  public final TabLayout tabs;

  /**
   * Its view id is tabs_transport, which differs from this field name.
   */
  @NonNull
  public final TabLayout tabsTransport;

  /**
   * Slot 1, the first id mapped after the root.
   */
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView totalAmountTextView;

  @NonNull
  public final TextView transportAmountTextView;

  @NonNull
  public final LinearLayout transportBookingContainer;

  @NonNull
  public final ViewSwitcher transportContentViewSwitcher;

  @NonNull
  public final TextView transportDepositTextView;

  @NonNull
  public final TextView transportHeaderTextView;

  @NonNull
  public final ViewSwitcher transportHeaderViewSwitcher;

  @NonNull
  public final TextView transportHeaderWithBorderTextView;

  @NonNull
  public final LinearLayout transportOptionsContainer;

  @NonNull
  public final TextView transportPickupTextView;

  @NonNull
  public final TextView transportRouteTextView;

  @NonNull
  public final LinearLayout transportTabsContainer;

  @NonNull
  public final TextView transportTotalAmountTextView;

  /**
   * Parameters follow the field names in alphabetical order rather than slot order, so the casts
   * in FragmentFeeDynamicComponentBindingImpl must list slots in exactly this sequence. For
   * example, amountTextView comes first but is read from slot 15. Swapping two parameters of the
   * same type still compiles but wires the wrong view to a field.
   */
  protected FragmentFeeDynamicComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountTextView, TextView capacityTextView,
      WrapContentViewPager container, WrapContentViewPager containerTransport,
      LinearLayout contentLinearLayout, TextView depositAmountTextView, TextView distanceTextView,
      LinearLayout hostelBookingContainer, ViewSwitcher hostelContentViewSwitcher,
      TextView hostelHeaderTextView, ViewSwitcher hostelHeaderViewSwitcher,
      TextView hostelHeaderWithBorderTextView, TextView hostelOptionTextView,
      LinearLayout hostelOptionsContainer, LottieAnimationView loadingImageView,
      TextView nameTextView, TextView registrationStatusTextView, TextView roomTypeTextView,
      TextView routeNameTextView, TextView saveTextView, TabLayout tabs, TabLayout tabsTransport,
      TextView titleTextView, TextView totalAmountTextView, TextView transportAmountTextView,
      LinearLayout transportBookingContainer, ViewSwitcher transportContentViewSwitcher,
      TextView transportDepositTextView, TextView transportHeaderTextView,
      ViewSwitcher transportHeaderViewSwitcher, TextView transportHeaderWithBorderTextView,
      LinearLayout transportOptionsContainer, TextView transportPickupTextView,
      TextView transportRouteTextView, LinearLayout transportTabsContainer,
      TextView transportTotalAmountTextView) {
    // _localFieldCount goes to ViewDataBinding; FragmentFeeDynamicComponentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.capacityTextView = capacityTextView;
    this.container = container;
    this.containerTransport = containerTransport;
    this.contentLinearLayout = contentLinearLayout;
    this.depositAmountTextView = depositAmountTextView;
    this.distanceTextView = distanceTextView;
    this.hostelBookingContainer = hostelBookingContainer;
    this.hostelContentViewSwitcher = hostelContentViewSwitcher;
    this.hostelHeaderTextView = hostelHeaderTextView;
    this.hostelHeaderViewSwitcher = hostelHeaderViewSwitcher;
    this.hostelHeaderWithBorderTextView = hostelHeaderWithBorderTextView;
    this.hostelOptionTextView = hostelOptionTextView;
    this.hostelOptionsContainer = hostelOptionsContainer;
    this.loadingImageView = loadingImageView;
    this.nameTextView = nameTextView;
    this.registrationStatusTextView = registrationStatusTextView;
    this.roomTypeTextView = roomTypeTextView;
    this.routeNameTextView = routeNameTextView;
    this.saveTextView = saveTextView;
    this.tabs = tabs;
    this.tabsTransport = tabsTransport;
    this.titleTextView = titleTextView;
    this.totalAmountTextView = totalAmountTextView;
    this.transportAmountTextView = transportAmountTextView;
    this.transportBookingContainer = transportBookingContainer;
    this.transportContentViewSwitcher = transportContentViewSwitcher;
    this.transportDepositTextView = transportDepositTextView;
    this.transportHeaderTextView = transportHeaderTextView;
    this.transportHeaderViewSwitcher = transportHeaderViewSwitcher;
    this.transportHeaderWithBorderTextView = transportHeaderWithBorderTextView;
    this.transportOptionsContainer = transportOptionsContainer;
    this.transportPickupTextView = transportPickupTextView;
    this.transportRouteTextView = transportRouteTextView;
    this.transportTabsContainer = transportTabsContainer;
    this.transportTotalAmountTextView = transportTotalAmountTextView;
  }

  @NonNull
  public static FragmentFeeDynamicComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, so the layout is inflated with no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeeDynamicComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; root and attachToRoot reach inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeeDynamicComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the non-deprecated overloads above still end here with the default
    // component.
    return ViewDataBinding.<FragmentFeeDynamicComponentBinding>inflateInternal(inflater, R.layout.fragment_fee_dynamic_component, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFeeDynamicComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached root view that the caller must add
    // to a hierarchy.
    return ViewDataBinding.<FragmentFeeDynamicComponentBinding>inflateInternal(inflater, R.layout.fragment_fee_dynamic_component, null, false, component);
  }

  public static FragmentFeeDynamicComponentBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, then the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeeDynamicComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding built for R.layout.fragment_fee_dynamic_component being of
    // this type, as FragmentFeeDynamicComponentBindingImpl is.
    return (FragmentFeeDynamicComponentBinding)bind(component, view, R.layout.fragment_fee_dynamic_component);
  }
}
