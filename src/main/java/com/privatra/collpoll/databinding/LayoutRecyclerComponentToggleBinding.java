/*
 * Holds typed references to the eight views of the layout_recycler_component_toggle layout: six
 * TextViews for start and end titles, dates and times, a LinearLayout container and a
 * SwitchCompat. It also supplies static inflate and bind factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component pass DataBindingUtil's default one.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutRecyclerComponentToggleBinding extends ViewDataBinding {
  @NonNull
  public final TextView endDateTextView;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final TextView endTitleTextView;

  @NonNull
  public final LinearLayout parentDateTimeContainer;

  @NonNull
  public final TextView startDateTextView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView startTitleTextView;

  @NonNull
  public final SwitchCompat userActionSwitchCompat;

  /**
   * Six of the parameters share the TextView type, so a subclass must pass them in exactly this
   * order; a swapped argument would compile and silently put, say, the end date into
   * startDateTextView.
   */
  protected LayoutRecyclerComponentToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endDateTextView, TextView endTimeTextView, TextView endTitleTextView,
      LinearLayout parentDateTimeContainer, TextView startDateTextView, TextView startTimeTextView,
      TextView startTitleTextView, SwitchCompat userActionSwitchCompat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endDateTextView = endDateTextView;
    this.endTimeTextView = endTimeTextView;
    this.endTitleTextView = endTitleTextView;
    this.parentDateTimeContainer = parentDateTimeContainer;
    this.startDateTextView = startDateTextView;
    this.startTimeTextView = startTimeTextView;
    this.startTitleTextView = startTitleTextView;
    this.userActionSwitchCompat = userActionSwitchCompat;
  }

  @NonNull
  public static LayoutRecyclerComponentToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerComponentToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the toggle layout by id; attachToRoot decides whether the root is added to the
    // given parent.
    return ViewDataBinding.<LayoutRecyclerComponentToggleBinding>inflateInternal(inflater, R.layout.layout_recycler_component_toggle, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerComponentToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerComponentToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is returned detached and without
    // layout params from a parent.
    return ViewDataBinding.<LayoutRecyclerComponentToggleBinding>inflateInternal(inflater, R.layout.layout_recycler_component_toggle, null, false, component);
  }

  public static LayoutRecyclerComponentToggleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerComponentToggleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the library down to this type; the view passed in should be
    // the root of the toggle layout.
    return (LayoutRecyclerComponentToggleBinding)bind(component, view, R.layout.layout_recycler_component_toggle);
  }
}
