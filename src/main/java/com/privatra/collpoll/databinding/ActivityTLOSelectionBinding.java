/*
 * Declares the typed view fields of the TLO selection layout on top of ViewDataBinding. It has no
 * bindable variables. Every static inflate and bind overload hands the layout id to
 * ViewDataBinding, which builds the concrete binding object. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class ActivityTLOSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout parentContainer;

  @NonNull
  public final RecyclerView tloSelectionRecyclerView;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks; it is passed to
   * ViewDataBinding unchanged.
   */
  protected ActivityTLOSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout parentContainer, RecyclerView tloSelectionRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
    this.tloSelectionRecyclerView = tloSelectionRecyclerView;
  }

  @NonNull
  public static ActivityTLOSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTLOSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTLOSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through, so attachment is decided by the shared
    // inflate logic rather than here.
    return ViewDataBinding.<ActivityTLOSelectionBinding>inflateInternal(inflater, R.layout.activity_t_l_o_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTLOSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing; the caller places the returned root.
    return ViewDataBinding.<ActivityTLOSelectionBinding>inflateInternal(inflater, R.layout.activity_t_l_o_selection, null, false, component);
  }

  public static ActivityTLOSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTLOSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so it must be the binding built for this
    // layout id.
    return (ActivityTLOSelectionBinding)bind(component, view, R.layout.activity_t_l_o_selection);
  }
}
