/*
 * Data binding holder for the placement cycle registration screen: a form field container, a
 * submit text, and an included registration mode layout exposed as its own binding. The factories
 * resolve R.layout.activity_register_placement_cycle through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityRegisterPlacementCycleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout formFieldsContainer;

  /**
   * A child binding for the included registration mode layout, not a view, so its views and state
   * are reached through that object.
   */
  @NonNull
  public final LayoutPlacementRegistrationModeBinding registrationModeContainer;

  @NonNull
  public final TextView submitTextView;

  /**
   * The subclass passes a local field count of 1 here so that the included binding can be observed
   * as a field.
   */
  protected ActivityRegisterPlacementCycleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout formFieldsContainer,
      LayoutPlacementRegistrationModeBinding registrationModeContainer, TextView submitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formFieldsContainer = formFieldsContainer;
    this.registrationModeContainer = registrationModeContainer;
    this.submitTextView = submitTextView;
  }

  @NonNull
  public static ActivityRegisterPlacementCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload, substituting the default component for an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterPlacementCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterPlacementCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, so root must not be null in that
    // case.
    return ViewDataBinding.<ActivityRegisterPlacementCycleBinding>inflateInternal(inflater, R.layout.activity_register_placement_cycle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterPlacementCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root.
    return ViewDataBinding.<ActivityRegisterPlacementCycleBinding>inflateInternal(inflater, R.layout.activity_register_placement_cycle, null, false, component);
  }

  public static ActivityRegisterPlacementCycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterPlacementCycleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_register_placement_cycle.
    return (ActivityRegisterPlacementCycleBinding)bind(component, view, R.layout.activity_register_placement_cycle);
  }
}
