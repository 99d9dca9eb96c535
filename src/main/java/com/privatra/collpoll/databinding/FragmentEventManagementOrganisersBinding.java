/*
 * Exposes the views of the event organisers layout: an included error layout, a linear layout and
 * a recycler view for the organiser list. Each factory calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_event_management_organisers. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 * FragmentEventManagementOrganisersBindingImpl fills the final fields through the protected
 * constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

/**
 * Each field is final and assigned once, so it keeps referring to the same view for the life of
 * the binding.
 */
public abstract class FragmentEventManagementOrganisersBinding extends ViewDataBinding {
  /**
   * This is the included error layout's binding, the one field here that is observed for changes.
   */
  @NonNull
  public final LayoutGenericErrorBinding errorView;

  @NonNull
  public final LinearLayout eventManagementOrganisersLinearLayout;

  @NonNull
  public final RecyclerView eventManagementOrganisersListRecyclerView;

  /**
   * The subclass passes 1 as the local field count, for errorView alone.
   */
  protected FragmentEventManagementOrganisersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutGenericErrorBinding errorView, LinearLayout eventManagementOrganisersLinearLayout,
      RecyclerView eventManagementOrganisersListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.eventManagementOrganisersLinearLayout = eventManagementOrganisersLinearLayout;
    this.eventManagementOrganisersListRecyclerView = eventManagementOrganisersListRecyclerView;
  }

  /**
   * This uses the default component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentEventManagementOrganisersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and goes to inflateInternal with the organisers layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentEventManagementOrganisersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventManagementOrganisersBinding>inflateInternal(inflater, R.layout.fragment_event_management_organisers, root, attachToRoot, component);
  }

  /**
   * This inflates without any parent, so the view is not attached anywhere.
   */
  @NonNull
  public static FragmentEventManagementOrganisersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventManagementOrganisersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventManagementOrganisersBinding>inflateInternal(inflater, R.layout.fragment_event_management_organisers, null, false, component);
  }

  /**
   * The view must have been inflated from the organisers layout.
   */
  public static FragmentEventManagementOrganisersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventManagementOrganisersBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the general bind call is cast down to this type.
    return (FragmentEventManagementOrganisersBinding)bind(component, view, R.layout.fragment_event_management_organisers);
  }
}
