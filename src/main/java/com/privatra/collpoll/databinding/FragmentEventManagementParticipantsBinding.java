/*
 * Holds the views of the event participants layout: a participant list with its nested scroll
 * view, a linear layout named as a bottom sheet, a background view and a coordinator layout. It
 * also holds bindings for two included layouts, the generic error layout and a generic sheet.
 * Every factory calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_event_management_participants, using DataBindingUtil.getDefaultComponent()
 * when no component is given. FragmentEventManagementParticipantsBindingImpl assigns every field
 * through the protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

/**
 * The fields are final and set once in the constructor, so each keeps the same view or binding for
 * the binding's lifetime.
 */
public abstract class FragmentEventManagementParticipantsBinding extends ViewDataBinding {
  /**
   * This is typed as a plain View, and its id in the layout is background_view.
   */
  @NonNull
  public final View backgroundView;

  /**
   * This is the included error layout's binding, observed by the subclass as local field 0.
   */
  @NonNull
  public final LayoutGenericErrorBinding errorView;

  @NonNull
  public final RecyclerView eventManagementParticipantListRecyclerView;

  @NonNull
  public final NestedScrollView eventManagementParticipantNestedScrollView;

  @NonNull
  public final LinearLayout layoutOptionBottomSheet;

  /**
   * This is the included generic sheet layout's binding, observed as local field 1; its views are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutSheetGenericBinding layoutOptionGenericSheet;

  @NonNull
  public final CoordinatorLayout parentCoordinatorLayout;

  /**
   * The local field count sent to ViewDataBinding is 2 from the subclass, one for each included
   * binding.
   */
  protected FragmentEventManagementParticipantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, LayoutGenericErrorBinding errorView, RecyclerView eventManagementParticipantListRecyclerView,
      NestedScrollView eventManagementParticipantNestedScrollView, LinearLayout layoutOptionBottomSheet,
      LayoutSheetGenericBinding layoutOptionGenericSheet, CoordinatorLayout parentCoordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.errorView = errorView;
    this.eventManagementParticipantListRecyclerView = eventManagementParticipantListRecyclerView;
    this.eventManagementParticipantNestedScrollView = eventManagementParticipantNestedScrollView;
    this.layoutOptionBottomSheet = layoutOptionBottomSheet;
    this.layoutOptionGenericSheet = layoutOptionGenericSheet;
    this.parentCoordinatorLayout = parentCoordinatorLayout;
  }

  /**
   * This uses the default component. attachToRoot chooses between adding the view to root and only
   * taking root's layout parameters.
   */
  @NonNull
  public static FragmentEventManagementParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is passed through to inflateInternal as is.
   */
  @NonNull
  @Deprecated
  public static FragmentEventManagementParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventManagementParticipantsBinding>inflateInternal(inflater, R.layout.fragment_event_management_participants, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent, leaving the view detached.
   */
  @NonNull
  public static FragmentEventManagementParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventManagementParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventManagementParticipantsBinding>inflateInternal(inflater, R.layout.fragment_event_management_participants, null, false, component);
  }

  /**
   * This expects a view that was inflated from the participants layout.
   */
  public static FragmentEventManagementParticipantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventManagementParticipantsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the result is cast to this type.
    return (FragmentEventManagementParticipantsBinding)bind(component, view, R.layout.fragment_event_management_participants);
  }
}
