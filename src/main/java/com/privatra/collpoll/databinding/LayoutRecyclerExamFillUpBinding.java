/*
 * Gives typed access to the two views of the exam fill-up row layout, a TextView and an EditText,
 * and creates or attaches that layout through data binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource, and bind wraps a view tree that
 * was already inflated from it. Either way, callers read the view fields directly instead of
 * looking them up by id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

/**
 * Abstract, so the concrete subclass supplies the views it resolved from the layout; both fields
 * are final and are set once in the constructor.
 */
public abstract class LayoutRecyclerExamFillUpBinding extends ViewDataBinding {
  @NonNull
  public final TextView blankNumberTextView;

  @NonNull
  public final EditText optionEditText;

  protected LayoutRecyclerExamFillUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView blankNumberTextView, EditText optionEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blankNumberTextView = blankNumberTextView;
    this.optionEditText = optionEditText;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static LayoutRecyclerExamFillUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerExamFillUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerExamFillUpBinding>inflateInternal(inflater, R.layout.layout_recycler_exam_fill_up, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the row gets no layout parameters from a
   * container until one adds it.
   */
  @NonNull
  public static LayoutRecyclerExamFillUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerExamFillUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerExamFillUpBinding>inflateInternal(inflater, R.layout.layout_recycler_exam_fill_up, null, false, component);
  }

  /**
   * Expects the root view of a tree inflated from layout_recycler_exam_fill_up.
   */
  public static LayoutRecyclerExamFillUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerExamFillUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRecyclerExamFillUpBinding)bind(component, view, R.layout.layout_recycler_exam_fill_up);
  }
}
