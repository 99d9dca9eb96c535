/*
 * Declares the views and variables of the normal gate-pass entry layout and the factory methods
 * that inflate it or attach to an existing view. Each view with an id is a public final field set
 * once by the constructor. The two bindable variables are read through getters, and subclasses
 * supply the setters. Every inflate and bind overload ends in ViewDataBinding with the
 * layout_gate_pass_normal_entry resource, and the short overloads only add DataBindingUtil's
 * default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.gatepass.viewmodel.GatePassEntryVM;
import com.privatra.collpoll.gatepass.viewmodel.GatePassViewModel;

public abstract class LayoutGatePassNormalEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView departmentNameTextView;

  @NonNull
  public final TextView programmeNameTextView;

  @NonNull
  public final TextView registrationIdTextView;

  @NonNull
  public final TextView statusContentTextView;

  /**
   * In this layout the status icon is a plain ImageView.
   */
  @NonNull
  public final ImageView statusIconImageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final LinearLayout userDetailsContainer;

  @NonNull
  public final TextView userDetailsTextView;

  @NonNull
  public final FrameLayout userIconImageView;

  @NonNull
  public final TextView userNameTextView;

  @Bindable
  protected GatePassEntryVM mGatePassEntry;

  @Bindable
  protected GatePassViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views are stored
   * exactly in the order passed, so the subclass must pass them in this parameter order.
   */
  protected LayoutGatePassNormalEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView departmentNameTextView, TextView programmeNameTextView,
      TextView registrationIdTextView, TextView statusContentTextView,
      ImageView statusIconImageView, TextView timeTextView,
      LinearLayout userDetailsContainer, TextView userDetailsTextView,
      FrameLayout userIconImageView, TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.departmentNameTextView = departmentNameTextView;
    this.programmeNameTextView = programmeNameTextView;
    this.registrationIdTextView = registrationIdTextView;
    this.statusContentTextView = statusContentTextView;
    this.statusIconImageView = statusIconImageView;
    this.timeTextView = timeTextView;
    this.userDetailsContainer = userDetailsContainer;
    this.userDetailsTextView = userDetailsTextView;
    this.userIconImageView = userIconImageView;
    this.userNameTextView = userNameTextView;
  }

  public abstract void setGatePassEntry(@Nullable GatePassEntryVM gatePassEntry);

  @Nullable
  public GatePassEntryVM getGatePassEntry() {
    return mGatePassEntry;
  }

  public abstract void setViewModel(@Nullable GatePassViewModel viewModel);

  @Nullable
  public GatePassViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a non-null root and attachToRoot false, the root supplies layout params but the inflated
   * view is not added to it.
   */
  @NonNull
  public static LayoutGatePassNormalEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGatePassNormalEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutGatePassNormalEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGatePassNormalEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal builds; the result is typed as this
    // class.
    return ViewDataBinding.<LayoutGatePassNormalEntryBinding>inflateInternal(inflater, R.layout.layout_gate_pass_normal_entry, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGatePassNormalEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGatePassNormalEntryBinding>inflateInternal(inflater, R.layout.layout_gate_pass_normal_entry, null, false, component);
  }

  @Deprecated
  public static LayoutGatePassNormalEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_gate_pass_normal_entry.
    return (LayoutGatePassNormalEntryBinding)bind(component, view, R.layout.layout_gate_pass_normal_entry);
  }
}
