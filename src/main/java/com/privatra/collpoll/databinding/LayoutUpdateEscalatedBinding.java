/*
 * Declares the data-bound row for an escalation update: two text views for when and to whom it was
 * escalated, plus a status image and a plain view for the timeline. It declares no bindable
 * variables, so callers set the views directly through the public fields. The convenience
 * overloads use the default binding component and forward to the component-taking variants. Those
 * variants inflate or bind R.layout.layout_update_escalated through ViewDataBinding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

/**
 * It is abstract, so a concrete binding is produced by inflateInternal or bind for this layout id.
 */
public abstract class LayoutUpdateEscalatedBinding extends ViewDataBinding {
  @NonNull
  public final TextView escalatedOnTextView;

  @NonNull
  public final TextView escalatedToTextView;

  @NonNull
  public final ImageView timeLineStatus;

  @NonNull
  public final View timeLineView;

  protected LayoutUpdateEscalatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView escalatedOnTextView, TextView escalatedToTextView, ImageView timeLineStatus,
      View timeLineView) {
    // The local field count passes through unchanged to ViewDataBinding, which uses it to size its
    // observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.escalatedOnTextView = escalatedOnTextView;
    this.escalatedToTextView = escalatedToTextView;
    this.timeLineStatus = timeLineStatus;
    this.timeLineView = timeLineView;
  }

  @NonNull
  public static LayoutUpdateEscalatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUpdateEscalatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutUpdateEscalatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpdateEscalatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to pick the matching binding class for the inflated
    // views.
    return ViewDataBinding.<LayoutUpdateEscalatedBinding>inflateInternal(inflater, R.layout.layout_update_escalated, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutUpdateEscalatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUpdateEscalatedBinding>inflateInternal(inflater, R.layout.layout_update_escalated, null, false, component);
  }

  @Deprecated
  public static LayoutUpdateEscalatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from layout_update_escalated.
    return (LayoutUpdateEscalatedBinding)bind(component, view, R.layout.layout_update_escalated);
  }
}
