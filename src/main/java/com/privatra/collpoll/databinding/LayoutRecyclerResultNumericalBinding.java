/*
 * Exposes the two text views of the layout_recycler_result_numerical layout as public final
 * fields. It also offers static inflate and bind entry points that return the binding for that
 * layout. The short overloads supply DataBindingUtil's default component and delegate to
 * deprecated forms, which call ViewDataBinding to inflate or to bind an existing tree.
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

public abstract class LayoutRecyclerResultNumericalBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerTextView;

  /**
   * Declared as a TextView, so code using this field can rely only on TextView methods.
   */
  @NonNull
  public final TextView optionEditText;

  /**
   * answerTextView comes before optionEditText, matching slots 1 and 2 in the subclass. Both are
   * TextViews, so swapping them compiles but exchanges the fields.
   */
  protected LayoutRecyclerResultNumericalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerTextView, TextView optionEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerTextView = answerTextView;
    this.optionEditText = optionEditText;
  }

  @NonNull
  public static LayoutRecyclerResultNumericalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerResultNumericalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot to inflateInternal as given, so the top view's layout params
    // are resolved against root when one is passed.
    return ViewDataBinding.<LayoutRecyclerResultNumericalBinding>inflateInternal(inflater, R.layout.layout_recycler_result_numerical, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerResultNumericalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerResultNumericalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the layout's XML layout params for its top view are not
    // applied.
    return ViewDataBinding.<LayoutRecyclerResultNumericalBinding>inflateInternal(inflater, R.layout.layout_recycler_result_numerical, null, false, component);
  }

  public static LayoutRecyclerResultNumericalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerResultNumericalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the top view of layout_recycler_result_numerical, since bind
    // picks the binding class by that layout id.
    return (LayoutRecyclerResultNumericalBinding)bind(component, view, R.layout.layout_recycler_result_numerical);
  }
}
