/*
 * Declares the data-binding type for layout_session_pre_recorded, exposing one nested binding per
 * section: title, description, module, order, resources, chips, divider and video cluster. Every
 * static factory ends either in ViewDataBinding.inflateInternal or in ViewDataBinding.bind with
 * this layout's id. The overloads without a component argument only fill in
 * DataBindingUtil.getDefaultComponent(). LayoutSessionPreRecordedBindingImpl supplies the nested
 * bindings through the protected constructor.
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

public abstract class LayoutSessionPreRecordedBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSessionMultiEditableBinding descriptionContainer;

  @NonNull
  public final LayoutSessionDividerBinding dividerTitle;

  @NonNull
  public final LayoutSessionSingleFieldBinding moduleContainer;

  @NonNull
  public final LayoutSessionVideoClusterBinding preRecordedContainer;

  @NonNull
  public final LayoutSessionSingleClusterBinding resourcesContainer;

  @NonNull
  public final LayoutSessionMultipleFieldsBinding sessionOrderContainer;

  @NonNull
  public final LayoutSessionSingleEditableBinding titleContainer;

  @NonNull
  public final LayoutSessionChipClusterBinding tloContainer;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; it goes straight to
   * ViewDataBinding, which sizes its per-field listener storage from it.
   */
  protected LayoutSessionPreRecordedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSessionMultiEditableBinding descriptionContainer,
      LayoutSessionDividerBinding dividerTitle, LayoutSessionSingleFieldBinding moduleContainer,
      LayoutSessionVideoClusterBinding preRecordedContainer,
      LayoutSessionSingleClusterBinding resourcesContainer,
      LayoutSessionMultipleFieldsBinding sessionOrderContainer,
      LayoutSessionSingleEditableBinding titleContainer,
      LayoutSessionChipClusterBinding tloContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionContainer = descriptionContainer;
    this.dividerTitle = dividerTitle;
    this.moduleContainer = moduleContainer;
    this.preRecordedContainer = preRecordedContainer;
    this.resourcesContainer = resourcesContainer;
    this.sessionOrderContainer = sessionOrderContainer;
    this.titleContainer = titleContainer;
    this.tloContainer = tloContainer;
  }

  @NonNull
  public static LayoutSessionPreRecordedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, but the returned binding
    // still wraps the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSessionPreRecordedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSessionPreRecordedBinding>inflateInternal(inflater, R.layout.layout_session_pre_recorded, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSessionPreRecordedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSessionPreRecordedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<LayoutSessionPreRecordedBinding>inflateInternal(inflater, R.layout.layout_session_pre_recorded, null, false, component);
  }

  public static LayoutSessionPreRecordedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSessionPreRecordedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding data binding builds for view; the result is then cast to
    // this type.
    return (LayoutSessionPreRecordedBinding)bind(component, view, R.layout.layout_session_pre_recorded);
  }
}
