/*
 * Holds typed references to the four views of R.layout.layout_form_field_date_time and the three
 * nullable strings shown in them (comment, content, hint), plus static factories that inflate or
 * bind that layout. The factories go through ViewDataBinding.inflateInternal or bind, which return
 * the binding instance for the layout. The setters are abstract so the subclass can mark the
 * changed value and queue a rebind. The getters only return the stored fields. Views change only
 * after the queued bindings run, not at the moment a setter returns.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutFormFieldDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final LinearLayout parentRelativeLayout;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected String mComment;

  @Bindable
  protected String mContent;

  @Bindable
  protected String mHint;

  /**
   * Takes views the subclass has already located and does no lookup of its own. _localFieldCount
   * is the number of observable fields to watch; the subclass passes 0.
   */
  protected LayoutFormFieldDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentTextView, TextView contentTextView, LinearLayout parentRelativeLayout,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTextView = commentTextView;
    this.contentTextView = contentTextView;
    this.parentRelativeLayout = parentRelativeLayout;
    this.titleTextView = titleTextView;
  }

  public abstract void setComment(@Nullable String comment);

  @Nullable
  public String getComment() {
    return mComment;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  @NonNull
  public static LayoutFormFieldDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFormFieldDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view stays
    // unattached.
    return ViewDataBinding.<LayoutFormFieldDateTimeBinding>inflateInternal(inflater, R.layout.layout_form_field_date_time, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFormFieldDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFormFieldDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout params declared on the XML root are not applied.
    return ViewDataBinding.<LayoutFormFieldDateTimeBinding>inflateInternal(inflater, R.layout.layout_form_field_date_time, null, false, component);
  }

  public static LayoutFormFieldDateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFormFieldDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from layout_form_field_date_time rather than
    // inflating a new one.
    return (LayoutFormFieldDateTimeBinding)bind(component, view, R.layout.layout_form_field_date_time);
  }
}
