/*
 * Gives typed access to the views of the event management console layout, and builds that access
 * either by inflating the layout or by wrapping a view already inflated from it. Every factory
 * method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_event_management_console. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Two of the fields are bindings of included layouts, not
 * raw views. FragmentEventManagementConsoleBindingImpl fills every field through the protected
 * constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

/**
 * The fields are final and are set once in the constructor, so each one points at the same view or
 * included binding for the life of the binding.
 */
public abstract class FragmentEventManagementConsoleBinding extends ViewDataBinding {
  /**
   * This is the binding of the included generic error layout, and its own fields reach the views
   * inside that layout.
   */
  @NonNull
  public final LayoutGenericErrorBinding errorView;

  @NonNull
  public final RecyclerView eventDetailsDetailListRecyclerView;

  /**
   * This is an included-layout binding, like errorView, so the subclass tracks it for changes.
   */
  @NonNull
  public final LayoutEventInfoBinding eventDetailsInfoLayout;

  @NonNull
  public final RecyclerView eventDetailsKpiListRecyclerView;

  @NonNull
  public final RecyclerView eventDetailsOptionListRecyclerView;

  @NonNull
  public final TextView eventDetailsTextView;

  @NonNull
  public final ConstraintLayout eventManagementDashboardConstraintLayout;

  /**
   * The local field count sizes the table of observed fields that ViewDataBinding keeps. The
   * subclass passes 2, matching the two included bindings it handles in onFieldChange.
   */
  protected FragmentEventManagementConsoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutGenericErrorBinding errorView, RecyclerView eventDetailsDetailListRecyclerView,
      LayoutEventInfoBinding eventDetailsInfoLayout, RecyclerView eventDetailsKpiListRecyclerView,
      RecyclerView eventDetailsOptionListRecyclerView, TextView eventDetailsTextView,
      ConstraintLayout eventManagementDashboardConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.eventDetailsDetailListRecyclerView = eventDetailsDetailListRecyclerView;
    this.eventDetailsInfoLayout = eventDetailsInfoLayout;
    this.eventDetailsKpiListRecyclerView = eventDetailsKpiListRecyclerView;
    this.eventDetailsOptionListRecyclerView = eventDetailsOptionListRecyclerView;
    this.eventDetailsTextView = eventDetailsTextView;
    this.eventManagementDashboardConstraintLayout = eventManagementDashboardConstraintLayout;
  }

  /**
   * This uses the default component. With attachToRoot true the new view is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentEventManagementConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and is passed straight to inflateInternal together with the layout
   * id.
   */
  @NonNull
  @Deprecated
  public static FragmentEventManagementConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventManagementConsoleBinding>inflateInternal(inflater, R.layout.fragment_event_management_console, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent, so the result is detached and gets no parent layout parameters.
   */
  @NonNull
  public static FragmentEventManagementConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This matches the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentEventManagementConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventManagementConsoleBinding>inflateInternal(inflater, R.layout.fragment_event_management_console, null, false, component);
  }

  /**
   * The view is expected to have been inflated from the console layout.
   */
  public static FragmentEventManagementConsoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventManagementConsoleBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding, so the result is cast to this type.
    return (FragmentEventManagementConsoleBinding)bind(component, view, R.layout.fragment_event_management_console);
  }
}
