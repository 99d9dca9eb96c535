/*
 * Gives typed access to the one TextView of the quiz status layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Each factory without a
 * component argument fills in DataBindingUtil's default component and forwards to its overload.
 * That overload hands R.layout.layout_quiz_status to ViewDataBinding, which creates the concrete
 * binding instance.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutQuizStatusBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that the subclass found by id, and never
   * reassigned.
   */
  @NonNull
  public final TextView errorTextView;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
   * no fields.
   */
  protected LayoutQuizStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTextView = errorTextView;
  }

  @NonNull
  public static LayoutQuizStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout parameters to the inflated
    // view and does not become its parent.
    return ViewDataBinding.<LayoutQuizStatusBinding>inflateInternal(inflater, R.layout.layout_quiz_status, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuizStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller must add the returned root view to a container.
    return ViewDataBinding.<LayoutQuizStatusBinding>inflateInternal(inflater, R.layout.layout_quiz_status, null, false, component);
  }

  public static LayoutQuizStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuizStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout id, and the cast assumes the view was
    // inflated from layout_quiz_status.
    return (LayoutQuizStatusBinding)bind(component, view, R.layout.layout_quiz_status);
  }
}
