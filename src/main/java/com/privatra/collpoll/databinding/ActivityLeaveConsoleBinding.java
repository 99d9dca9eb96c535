/*
 * Declares typed fields for ten views of the activity_leave_console layout and static factories
 * that produce a binding for it. inflate with a parent passes root and attachToRoot on; inflate
 * without one uses a null parent and does not attach. Each variant without a component supplies
 * DataBindingUtil.getDefaultComponent() and ends in inflateInternal or bind with
 * R.layout.activity_leave_console. The constructor only forwards the count of observable fields to
 * ViewDataBinding and stores each view in a final field. The views therefore stay fixed for the
 * life of the binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class ActivityLeaveConsoleBinding extends ViewDataBinding {
  @NonNull
  public final TextView calendarSelector;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final Button endDateButton;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final Button startDateButton;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The parameters must arrive in this order; an implementing class passes them from its bindings
   * array slots in the same sequence.
   */
  protected ActivityLeaveConsoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calendarSelector, TextView emptyState, Button endDateButton, TextView endDateText, Button filterButton,
      RecyclerView recyclerView, EditText searchEditText, Button startDateButton, TextView startDateText,
      SwipeRefreshLayout swipeRefresh) {
    // The base class must be set up first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarSelector = calendarSelector;
    this.emptyState = emptyState;
    this.endDateButton = endDateButton;
    this.endDateText = endDateText;
    this.filterButton = filterButton;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.startDateButton = startDateButton;
    this.startDateText = startDateText;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityLeaveConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaveConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_leave_console and returns the binding typed to this class.
    return ViewDataBinding.<ActivityLeaveConsoleBinding>inflateInternal(inflater, R.layout.activity_leave_console, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaveConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking variant, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaveConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false mean the returned view is detached, with no parent layout params.
    return ViewDataBinding.<ActivityLeaveConsoleBinding>inflateInternal(inflater, R.layout.activity_leave_console, null, false, component);
  }

  public static ActivityLeaveConsoleBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeaveConsoleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this class; the view must belong to this layout for the cast to
    // hold.
    return (ActivityLeaveConsoleBinding)bind(component, view, R.layout.activity_leave_console);
  }
}
