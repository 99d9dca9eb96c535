/*
 * Abstract data-binding type for the venue booking administration layout. It holds the layout's
 * ProgressBar and CollPollWebView and offers static ways to get an instance. The inflate and bind
 * overloads without a component fetch DataBindingUtil's default component and defer to the
 * deprecated overloads. Those pass R.layout.activity_venue_booking_administration to
 * inflateInternal or to ViewDataBinding.bind. Both fields are final and set once in the
 * constructor, which a subclass calls with views it has already located.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public abstract class ActivityVenueBookingAdministrationBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final CollPollWebView venueBookingAdministrationWebView;

  /**
   * _localFieldCount goes straight to ViewDataBinding. This class does no view lookups of its own.
   */
  protected ActivityVenueBookingAdministrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingProgressBar, CollPollWebView venueBookingAdministrationWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgressBar = loadingProgressBar;
    this.venueBookingAdministrationWebView = venueBookingAdministrationWebView;
  }

  @NonNull
  public static ActivityVenueBookingAdministrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVenueBookingAdministrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVenueBookingAdministrationBinding>inflateInternal(inflater, R.layout.activity_venue_booking_administration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVenueBookingAdministrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVenueBookingAdministrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated unattached, so its root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityVenueBookingAdministrationBinding>inflateInternal(inflater, R.layout.activity_venue_booking_administration, null, false, component);
  }

  public static ActivityVenueBookingAdministrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVenueBookingAdministrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the cast assumes the result has
    // this type.
    return (ActivityVenueBookingAdministrationBinding)bind(component, view, R.layout.activity_venue_booking_administration);
  }
}
