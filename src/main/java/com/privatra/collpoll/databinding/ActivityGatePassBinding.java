/*
 * Declares the typed view fields and the view-model variable for the gate-pass screen on top of
 * the data-binding base class. setViewModel and the rebind logic are left to a concrete subclass.
 * Every static factory routes to ViewDataBinding's inflateInternal or bind with the layout id,
 * which picks the concrete binding for that layout. The overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.gatepass.viewmodel.GatePassViewModel;

public abstract class ActivityGatePassBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RecyclerView gatePassEntryRecyclerView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * Last view model handed to setViewModel; it is null until one is set and is read back by
   * getViewModel and by the subclass when rebinding.
   */
  @Bindable
  protected GatePassViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable fields it watches for this
   * layout; the views arrive already resolved from the inflated tree.
   */
  protected ActivityGatePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView, TextView errorTextView, RecyclerView gatePassEntryRecyclerView,
      RelativeLayout headerContainer, TextView headerTextView, RelativeLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.errorTextView = errorTextView;
    this.gatePassEntryRecyclerView = gatePassEntryRecyclerView;
    this.headerContainer = headerContainer;
    this.headerTextView = headerTextView;
    this.parentContainer = parentContainer;
  }

  /**
   * The subclass stores the model, flags it dirty and schedules a rebind; passing null leaves the
   * date text empty on the next bind.
   */
  public abstract void setViewModel(@Nullable GatePassViewModel viewModel);

  @Nullable
  public GatePassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGatePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGatePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityGatePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGatePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGatePassBinding>inflateInternal(inflater, R.layout.activity_gate_pass, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGatePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGatePassBinding>inflateInternal(inflater, R.layout.activity_gate_pass, null, false, component);
  }

  @Deprecated
  public static ActivityGatePassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGatePassBinding)bind(component, view, R.layout.activity_gate_pass);
  }
}
