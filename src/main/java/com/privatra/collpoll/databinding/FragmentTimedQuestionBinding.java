/*
 * Declares the binding for the timed-question layout. Its one view, a RecyclerView for quiz
 * entries, is exposed as a final field set by a subclass constructor. All inflate and bind
 * overloads use R.layout.fragment_timed_question, and the default component is used when none is
 * given.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class FragmentTimedQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView quizEntryRecyclerView;

  /**
   * The RecyclerView is assigned once after ViewDataBinding is set up.
   */
  protected FragmentTimedQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView quizEntryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quizEntryRecyclerView = quizEntryRecyclerView;
  }

  @NonNull
  public static FragmentTimedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; a null root yields a
    // detached view.
    return ViewDataBinding.<FragmentTimedQuestionBinding>inflateInternal(inflater, R.layout.fragment_timed_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimedQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is not attached.
    return ViewDataBinding.<FragmentTimedQuestionBinding>inflateInternal(inflater, R.layout.fragment_timed_question, null, false, component);
  }

  public static FragmentTimedQuestionBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimedQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to identify the view's layout and casts the result to this type.
    return (FragmentTimedQuestionBinding)bind(component, view, R.layout.fragment_timed_question);
  }
}
