/*
 * Typed handle for the exam summary layout, exposing two text views and their RelativeLayout
 * container as final fields. Each static factory routes to the data-binding library with
 * R.layout.activity_exam_summary, either inflating the layout or wrapping an inflated view. The
 * library's generated subclass assigns the fields through the protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityExamSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView homeTextView;

  /**
   * In the generated subclass this is the layout's root view.
   */
  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount is the number of
   * observables the base class tracks.
   */
  protected ActivityExamSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView, TextView homeTextView, RelativeLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.homeTextView = homeTextView;
    this.parentContainer = parentContainer;
  }

  /**
   * Wraps an already inflated view using the app-wide default component.
   */
  public static ActivityExamSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExamSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller places the returned root.
   */
  @NonNull
  public static ActivityExamSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamSummaryBinding>inflateInternal(inflater, R.layout.activity_exam_summary, null, false, component);
  }

  /**
   * Passes root and attachToRoot unchanged to the library's inflation of this layout.
   */
  @Deprecated
  @NonNull
  public static ActivityExamSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamSummaryBinding>inflateInternal(inflater, R.layout.activity_exam_summary, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityExamSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general binding, which is cast here to this type.
    return (ActivityExamSummaryBinding)bind(component, view, R.layout.activity_exam_summary);
  }
}
