/*
 * Declares the binding for the activity_leave_request_details layout. Six views reached by id are
 * exposed as public final fields: select-all and deselect-all buttons, a list with its
 * pull-to-refresh wrapper, an empty-state text and a submit container. It holds no bindable
 * values, so the code using the binding sets all state on these views. The static inflate and bind
 * methods create or attach the binding for that layout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class LeaveRequestDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button deselectAllButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button selectAllButton;

  @NonNull
  public final LinearLayout submitContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected LeaveRequestDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deselectAllButton, TextView emptyView, RecyclerView recyclerView, Button selectAllButton,
      LinearLayout submitContainer, SwipeRefreshLayout swipeRefresh) {
    // The subclass passes 0 for _localFieldCount, as no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.deselectAllButton = deselectAllButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.selectAllButton = selectAllButton;
    this.submitContainer = submitContainer;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static LeaveRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_leave_request_details, not a layout named after this class, with the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeaveRequestDetailsBinding>inflateInternal(inflater, R.layout.activity_leave_request_details, root, attachToRoot, component);
  }

  @NonNull
  public static LeaveRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view is returned unattached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<LeaveRequestDetailsBinding>inflateInternal(inflater, R.layout.activity_leave_request_details, null, false, component);
  }

  public static LeaveRequestDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaveRequestDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_leave_request_details instead of inflating
    // a new one.
    return (LeaveRequestDetailsBinding)bind(component, view, R.layout.activity_leave_request_details);
  }
}
