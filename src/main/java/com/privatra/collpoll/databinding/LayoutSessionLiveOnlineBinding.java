/*
 * Declares the binding for the live-online session form, exposing its ten sections as typed
 * section bindings so callers reach a section's views through fields such as titleContainer.
 * Alongside the nine sections the in-class form also has, it adds servicesContainer. The static
 * inflate and bind helpers all pass R.layout.layout_session_live_online to ViewDataBinding, which
 * builds the concrete binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutSessionLiveOnlineBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSessionSingleSwitchBinding attendanceContainer;

  /**
   * dateTimeContainer and moduleContainer share one binding type, so they have the same child
   * fields and differ only in which section they point at.
   */
  @NonNull
  public final LayoutSessionSingleFieldBinding dateTimeContainer;

  @NonNull
  public final LayoutSessionMultiEditableBinding descriptionContainer;

  @NonNull
  public final LayoutSessionDividerBinding dividerTitle;

  @NonNull
  public final LayoutSessionSingleFieldBinding moduleContainer;

  @NonNull
  public final LayoutSessionSingleClusterBinding resourcesContainer;

  /**
   * The only section with no counterpart in the in-class form's binding.
   */
  @NonNull
  public final LayoutSessionOnlineServiceBinding servicesContainer;

  @NonNull
  public final LayoutSessionMultipleFieldsBinding sessionOrderContainer;

  @NonNull
  public final LayoutSessionSingleEditableBinding titleContainer;

  @NonNull
  public final LayoutSessionChipClusterBinding tloContainer;

  /**
   * Parameters are alphabetical by field name, not in the slot order the subclass maps them in, so
   * arguments must follow exactly this sequence; each is whatever the subclass bound, null when
   * that section's view was not found.
   */
  protected LayoutSessionLiveOnlineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSessionSingleSwitchBinding attendanceContainer,
      LayoutSessionSingleFieldBinding dateTimeContainer,
      LayoutSessionMultiEditableBinding descriptionContainer,
      LayoutSessionDividerBinding dividerTitle, LayoutSessionSingleFieldBinding moduleContainer,
      LayoutSessionSingleClusterBinding resourcesContainer,
      LayoutSessionOnlineServiceBinding servicesContainer,
      LayoutSessionMultipleFieldsBinding sessionOrderContainer,
      LayoutSessionSingleEditableBinding titleContainer, LayoutSessionChipClusterBinding tloContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceContainer = attendanceContainer;
    this.dateTimeContainer = dateTimeContainer;
    this.descriptionContainer = descriptionContainer;
    this.dividerTitle = dividerTitle;
    this.moduleContainer = moduleContainer;
    this.resourcesContainer = resourcesContainer;
    this.servicesContainer = servicesContainer;
    this.sessionOrderContainer = sessionOrderContainer;
    this.titleContainer = titleContainer;
    this.tloContainer = tloContainer;
  }

  @NonNull
  public static LayoutSessionLiveOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSessionLiveOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the form is not
    // added to it.
    return ViewDataBinding.<LayoutSessionLiveOnlineBinding>inflateInternal(inflater, R.layout.layout_session_live_online, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSessionLiveOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSessionLiveOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no layout parameters are generated for the form's root view.
    return ViewDataBinding.<LayoutSessionLiveOnlineBinding>inflateInternal(inflater, R.layout.layout_session_live_online, null, false, component);
  }

  public static LayoutSessionLiveOnlineBinding bind(@NonNull View view) {
    // Uses the default component, as the first inflate overload does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSessionLiveOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_session_live_online.
    return (LayoutSessionLiveOnlineBinding)bind(component, view, R.layout.layout_session_live_online);
  }
}
