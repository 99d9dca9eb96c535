/*
 * Declares the view handles for the exam item layout and the static ways to get a binding for it.
 * Each final field holds one view from the inflated tree and is set once by the constructor, which
 * the concrete subclass calls with the views it has looked up. The inflate overloads without a
 * component pass DataBindingUtil's default component to the overloads that inflate
 * R.layout.layout_exam_item through ViewDataBinding.inflateInternal. The bind overloads attach to
 * a view that was already inflated from that layout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutExamItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout durationContainer;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView endPrefixTextView;

  @NonNull
  public final TextView endTextView;

  @NonNull
  public final LinearLayout endTimeContainer;

  @NonNull
  public final TextView examNameTextView;

  @NonNull
  public final TextView examTypeTextView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView startTextView;

  @NonNull
  public final LinearLayout startTimeContainer;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout timerContainer;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final ViewSwitcher timerViewSwitcher;

  /**
   * The subclass must pass its views in this parameter order. Swapping two views of the same type,
   * such as two TextViews, would still compile but would point the fields at the wrong views.
   */
  protected LayoutExamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout durationContainer, TextView durationTextView, TextView endPrefixTextView, TextView endTextView,
      LinearLayout endTimeContainer, TextView examNameTextView, TextView examTypeTextView, LinearLayout parentContainer,
      TextView startTextView, LinearLayout startTimeContainer, TextView statusTextView, LinearLayout timerContainer,
      TextView timerTextView, ViewSwitcher timerViewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationContainer = durationContainer;
    this.durationTextView = durationTextView;
    this.endPrefixTextView = endPrefixTextView;
    this.endTextView = endTextView;
    this.endTimeContainer = endTimeContainer;
    this.examNameTextView = examNameTextView;
    this.examTypeTextView = examTypeTextView;
    this.parentContainer = parentContainer;
    this.startTextView = startTextView;
    this.startTimeContainer = startTimeContainer;
    this.statusTextView = statusTextView;
    this.timerContainer = timerContainer;
    this.timerTextView = timerTextView;
    this.timerViewSwitcher = timerViewSwitcher;
  }

  @NonNull
  public static LayoutExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added under root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutExamItemBinding>inflateInternal(inflater, R.layout.layout_exam_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and takes no layout
    // parameters from one.
    return ViewDataBinding.<LayoutExamItemBinding>inflateInternal(inflater, R.layout.layout_exam_item, null, false, component);
  }

  public static LayoutExamItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExamItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from layout_exam_item, because the layout id passed here
    // selects which binding class is built.
    return (LayoutExamItemBinding)bind(component, view, R.layout.layout_exam_item);
  }
}
