/*
 * Declares the abstract data-binding type for layout_session_in_class, whose fields expose one
 * nested binding for each sub-layout, such as title, date and time, attendance, resources and the
 * TLO chip cluster. The static factories delegate to ViewDataBinding.bind or inflateInternal with
 * this layout id and cast the result to this type. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the binding component.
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

public abstract class LayoutSessionInClassBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSessionSingleSwitchBinding attendanceContainer;

  /**
   * dateTimeContainer and moduleContainer share the type LayoutSessionSingleFieldBinding, so the
   * same sub-layout appears twice with different contents.
   */
  @NonNull
  public final LayoutSessionSingleFieldBinding dateTimeContainer;

  @NonNull
  public final LayoutSessionMultiEditableBinding descriptionContainer;

  /**
   * This is a LayoutSessionDividerBinding, whose root is the divider view itself.
   */
  @NonNull
  public final LayoutSessionDividerBinding dividerTitle;

  @NonNull
  public final LayoutSessionSingleFieldBinding moduleContainer;

  @NonNull
  public final LayoutSessionSingleClusterBinding resourcesContainer;

  @NonNull
  public final LayoutSessionMultipleFieldsBinding sessionOrderContainer;

  @NonNull
  public final LayoutSessionSingleEditableBinding titleContainer;

  /**
   * Gives access to the chip icon, title, chip container and no_tlo text of the cluster
   * sub-layout.
   */
  @NonNull
  public final LayoutSessionChipClusterBinding tloContainer;

  /**
   * Protected, so only a subclass can construct it, and the subclass passes in the nested bindings
   * it has already resolved.
   */
  protected LayoutSessionInClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSessionSingleSwitchBinding attendanceContainer,
      LayoutSessionSingleFieldBinding dateTimeContainer,
      LayoutSessionMultiEditableBinding descriptionContainer,
      LayoutSessionDividerBinding dividerTitle,
      LayoutSessionSingleFieldBinding moduleContainer,
      LayoutSessionSingleClusterBinding resourcesContainer,
      LayoutSessionMultipleFieldsBinding sessionOrderContainer,
      LayoutSessionSingleEditableBinding titleContainer,
      LayoutSessionChipClusterBinding tloContainer) {
    // The binding component, root and local field count go to ViewDataBinding before the nested
    // bindings are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceContainer = attendanceContainer;
    this.dateTimeContainer = dateTimeContainer;
    this.descriptionContainer = descriptionContainer;
    this.dividerTitle = dividerTitle;
    this.moduleContainer = moduleContainer;
    this.resourcesContainer = resourcesContainer;
    this.sessionOrderContainer = sessionOrderContainer;
    this.titleContainer = titleContainer;
    this.tloContainer = tloContainer;
  }

  public static LayoutSessionInClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSessionInClassBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind selects the binding by the layout id, so the cast assumes the view was
    // inflated from layout_session_in_class.
    return (LayoutSessionInClassBinding)bind(bindingComponent, view, R.layout.layout_session_in_class);
  }

  @NonNull
  public static LayoutSessionInClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSessionInClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the layout is added to root as part of inflation.
    return (LayoutSessionInClassBinding)inflateInternal(inflater, R.layout.layout_session_in_class, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutSessionInClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSessionInClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root and false means the view is inflated without a parent's layout params
    // and is not attached anywhere.
    return (LayoutSessionInClassBinding)inflateInternal(inflater, R.layout.layout_session_in_class, null, false, bindingComponent);
  }
}
