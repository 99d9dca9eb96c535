/*
 * Holds references to the views of the IVR actions layout. These are phone and SMS action rows
 * inside an actions container, and a logs area with a divider, a ViewSwitcher and a RecyclerView.
 * The layout declares no variables, so callers fill and wire these views directly. Every static
 * factory resolves to R.layout.layout_ivr_actions, and the variants without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class LayoutIvrActionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionPhoneTextView;

  @NonNull
  public final TextView actionSmsTextView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView ivrLogsRecyclerView;

  /**
   * Shows one child at a time. Nothing in this class switches it, so callers choose which child is
   * visible.
   */
  @NonNull
  public final ViewSwitcher ivrLogsViewSwitcher;

  @NonNull
  public final RelativeLayout logsContainer;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final LinearLayout smsContainer;

  /**
   * The parameters are in alphabetical field order and must match the order in which the subclass
   * passes views from its bindings array. Swapping two arguments of the same type, such as the
   * three LinearLayouts, would still compile but would attach the wrong views.
   */
  protected LayoutIvrActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionPhoneTextView, TextView actionSmsTextView, LinearLayout actionsContainer,
      View dividerView, RecyclerView ivrLogsRecyclerView, ViewSwitcher ivrLogsViewSwitcher,
      RelativeLayout logsContainer, LinearLayout phoneContainer, LinearLayout smsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionPhoneTextView = actionPhoneTextView;
    this.actionSmsTextView = actionSmsTextView;
    this.actionsContainer = actionsContainer;
    this.dividerView = dividerView;
    this.ivrLogsRecyclerView = ivrLogsRecyclerView;
    this.ivrLogsViewSwitcher = ivrLogsViewSwitcher;
    this.logsContainer = logsContainer;
    this.phoneContainer = phoneContainer;
    this.smsContainer = smsContainer;
  }

  public static LayoutIvrActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutIvrActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIvrActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base returning a binding built for this layout id.
    return (LayoutIvrActionsBinding)bind(component, view, R.layout.layout_ivr_actions);
  }

  @Deprecated
  @NonNull
  public static LayoutIvrActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree stays
    // detached.
    return (LayoutIvrActionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_ivr_actions, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIvrActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIvrActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root.
    return (LayoutIvrActionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_ivr_actions, null, false, component);
  }
}
