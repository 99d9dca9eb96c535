/*
 * Binds the layout for a question row in a list, and exposes its question text view as a public
 * field. The static inflate overloads build the layout from its resource, and the bind overloads
 * attach to a view already inflated from that layout. The overloads without a component fill in
 * the library's default component and pass control to their deprecated counterparts.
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

public abstract class LayoutRecyclerQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView questionTextView;

  /**
   * This is filled by the concrete subclass with the view stored in slot 1 of its mapped array;
   * the base receives the other three arguments unchanged.
   */
  protected LayoutRecyclerQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView questionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionTextView = questionTextView;
  }

  @NonNull
  public static LayoutRecyclerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and it is passed on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent is used only to build layout parameters for the root.
    return ViewDataBinding.<LayoutRecyclerQuestionBinding>inflateInternal(inflater, R.layout.layout_recycler_question, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortest entry point, which leaves both the parent and the component to
    // defaults.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller is left to place the returned root.
    return ViewDataBinding.<LayoutRecyclerQuestionBinding>inflateInternal(inflater, R.layout.layout_recycler_question, null, false, component);
  }

  public static LayoutRecyclerQuestionBinding bind(@NonNull View view) {
    // The library's default component is filled in for the caller.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view needs to come from the question layout, since the binding is looked up by that
    // layout's resource id.
    return (LayoutRecyclerQuestionBinding)bind(component, view, R.layout.layout_recycler_question);
  }
}
