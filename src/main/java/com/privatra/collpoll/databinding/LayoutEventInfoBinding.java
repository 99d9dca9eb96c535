/*
 * Gives typed access to the six views of the event info layout: a countdown card and text, date
 * and month text, the event name and the posted-by text. The layout declares no variables, so
 * callers set the contents directly through these final fields after getting an instance from
 * inflate or bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutEventInfoBinding extends ViewDataBinding {
  /**
   * The card that holds the countdown text. Callers use this field to change the card itself, such
   * as its visibility, separately from the text.
   */
  @NonNull
  public final CardView eventInfoCountdownCardView;

  @NonNull
  public final TextView eventInfoCountdownTextView;

  @NonNull
  public final TextView eventInfoDateTextView;

  @NonNull
  public final TextView eventInfoEventNameTextView;

  @NonNull
  public final TextView eventInfoEventPostedByTextView;

  @NonNull
  public final TextView eventInfoMonthTextView;

  /**
   * The subclass passes the views in this parameter order. Any change to the order must be matched
   * there.
   */
  protected LayoutEventInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView eventInfoCountdownCardView, TextView eventInfoCountdownTextView, TextView eventInfoDateTextView,
      TextView eventInfoEventNameTextView, TextView eventInfoEventPostedByTextView, TextView eventInfoMonthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventInfoCountdownCardView = eventInfoCountdownCardView;
    this.eventInfoCountdownTextView = eventInfoCountdownTextView;
    this.eventInfoDateTextView = eventInfoDateTextView;
    this.eventInfoEventNameTextView = eventInfoEventNameTextView;
    this.eventInfoEventPostedByTextView = eventInfoEventPostedByTextView;
    this.eventInfoMonthTextView = eventInfoMonthTextView;
  }

  @NonNull
  public static LayoutEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout and returns the binding for its root.
    return ViewDataBinding.<LayoutEventInfoBinding>inflateInternal(inflater, R.layout.layout_event_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied.
    return ViewDataBinding.<LayoutEventInfoBinding>inflateInternal(inflater, R.layout.layout_event_info, null, false, component);
  }

  public static LayoutEventInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEventInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout. The view should be a root inflated from it.
    return (LayoutEventInfoBinding)bind(component, view, R.layout.layout_event_info);
  }
}
