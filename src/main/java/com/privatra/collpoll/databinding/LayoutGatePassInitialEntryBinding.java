/*
 * Holds the views of the layout_gate_pass_initial_entry layout and two bindable inputs, a
 * GatePassEntryVM and a GatePassViewModel. The ten views cover the user name, details,
 * registration id, programme, department, time and status text, plus a Lottie status animation and
 * two containers. Callers obtain an instance through inflate or bind, read the views through the
 * public final fields, and assign the two inputs through setters that are abstract here. Each
 * getter returns the reference last passed to its setter, or null if none has been set.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;
import com.privatra.collpoll.gatepass.viewmodel.GatePassEntryVM;
import com.privatra.collpoll.gatepass.viewmodel.GatePassViewModel;

public abstract class LayoutGatePassInitialEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView departmentNameTextView;

  @NonNull
  public final TextView programmeNameTextView;

  @NonNull
  public final TextView registrationIdTextView;

  @NonNull
  public final TextView statusContentTextView;

  @NonNull
  public final LottieAnimationView statusIconLottieView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final LinearLayout userDetailsContainer;

  @NonNull
  public final TextView userDetailsTextView;

  /**
   * The declared type is FrameLayout, so only FrameLayout and ViewGroup methods can be called on
   * this field without a cast.
   */
  @NonNull
  public final FrameLayout userIconImageView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Stays null until setGatePassEntry is called. The getter returns this exact reference without
   * copying it.
   */
  @Bindable
  protected GatePassEntryVM mGatePassEntry;

  @Bindable
  protected GatePassViewModel mViewModel;

  /**
   * Parameters follow the same alphabetical order as the fields. Seven of them are TextViews, so
   * swapping any two would still compile but bind the wrong views. _localFieldCount goes to the
   * base class to size its table of observed fields.
   */
  protected LayoutGatePassInitialEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView departmentNameTextView, TextView programmeNameTextView,
      TextView registrationIdTextView, TextView statusContentTextView,
      LottieAnimationView statusIconLottieView, TextView timeTextView,
      LinearLayout userDetailsContainer, TextView userDetailsTextView, FrameLayout userIconImageView,
      TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.departmentNameTextView = departmentNameTextView;
    this.programmeNameTextView = programmeNameTextView;
    this.registrationIdTextView = registrationIdTextView;
    this.statusContentTextView = statusContentTextView;
    this.statusIconLottieView = statusIconLottieView;
    this.timeTextView = timeTextView;
    this.userDetailsContainer = userDetailsContainer;
    this.userDetailsTextView = userDetailsTextView;
    this.userIconImageView = userIconImageView;
    this.userNameTextView = userNameTextView;
  }

  /**
   * A subclass must store the value in mGatePassEntry, because getGatePassEntry reads only that
   * field.
   */
  public abstract void setGatePassEntry(@Nullable GatePassEntryVM gatePassEntry);

  @Nullable
  public GatePassEntryVM getGatePassEntry() {
    return mGatePassEntry;
  }

  /**
   * Goes along with setGatePassEntry; each input is stored and read back independently of the
   * other.
   */
  public abstract void setViewModel(@Nullable GatePassViewModel viewModel);

  @Nullable
  public GatePassViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the inflated root is not added
   * to root and only takes its layout parameters.
   */
  @NonNull
  public static LayoutGatePassInitialEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGatePassInitialEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always uses the layout_gate_pass_initial_entry resource, so the returned binding matches
    // this class.
    return ViewDataBinding.<LayoutGatePassInitialEntryBinding>inflateInternal(inflater, com.privatra.collpoll.R.layout.layout_gate_pass_initial_entry, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The caller must add the root view to a container before it is shown.
   */
  @NonNull
  public static LayoutGatePassInitialEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGatePassInitialEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the root has no layout parameters until it is added to a
    // parent.
    return ViewDataBinding.<LayoutGatePassInitialEntryBinding>inflateInternal(inflater, com.privatra.collpoll.R.layout.layout_gate_pass_initial_entry, null, false, component);
  }

  /**
   * Attaches to an existing view, which must have been inflated from
   * layout_gate_pass_initial_entry.
   */
  public static LayoutGatePassInitialEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGatePassInitialEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from this layout, since the layout id drives the
    // lookup.
    return (LayoutGatePassInitialEntryBinding)bind(component, view, com.privatra.collpoll.R.layout.layout_gate_pass_initial_entry);
  }
}
