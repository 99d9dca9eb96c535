/*
 * Declares typed, non-null references to twelve views of the ask-more-questions layout: a
 * coordinator root, a RecyclerView, three floating action buttons with their rows and two labels,
 * and wrapper linear layouts. A concrete subclass finds these views and passes them to the
 * protected constructor, which stores each once in a final field. The static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * that is already inflated. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityAskMoreQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout FABLayout;

  @NonNull
  public final FloatingActionButton addQuestionFab;

  @NonNull
  public final LinearLayout addQuestionFabLayout;

  @NonNull
  public final CoordinatorLayout askMoreQuestionCoordinatorLayout;

  @NonNull
  public final FloatingActionButton paragraphFab;

  @NonNull
  public final LinearLayout paragraphFabLayout;

  @NonNull
  public final TextView paragraphTextView;

  @NonNull
  public final FloatingActionButton pollFab;

  @NonNull
  public final LinearLayout pollFabLayout;

  @NonNull
  public final TextView pollTextView;

  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final LinearLayout transparentLinearLayout;

  /**
   * The subclass passes views it has already found; _localFieldCount is the number of observed
   * objects the base class tracks. Several parameters share a type, so passing them out of order
   * would still compile but swap the fields.
   */
  protected ActivityAskMoreQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout FABLayout, FloatingActionButton addQuestionFab, LinearLayout addQuestionFabLayout,
      CoordinatorLayout askMoreQuestionCoordinatorLayout, FloatingActionButton paragraphFab,
      LinearLayout paragraphFabLayout, TextView paragraphTextView, FloatingActionButton pollFab,
      LinearLayout pollFabLayout, TextView pollTextView, RecyclerView questionsRecyclerView,
      LinearLayout transparentLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FABLayout = FABLayout;
    this.addQuestionFab = addQuestionFab;
    this.addQuestionFabLayout = addQuestionFabLayout;
    this.askMoreQuestionCoordinatorLayout = askMoreQuestionCoordinatorLayout;
    this.paragraphFab = paragraphFab;
    this.paragraphFabLayout = paragraphFabLayout;
    this.paragraphTextView = paragraphTextView;
    this.pollFab = pollFab;
    this.pollFabLayout = pollFabLayout;
    this.pollTextView = pollTextView;
    this.questionsRecyclerView = questionsRecyclerView;
    this.transparentLinearLayout = transparentLinearLayout;
  }

  @NonNull
  public static ActivityAskMoreQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component is passed through untyped and may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityAskMoreQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAskMoreQuestionsBinding>inflateInternal(inflater, R.layout.activity_ask_more_questions, null, false, component);
  }

  @NonNull
  public static ActivityAskMoreQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAskMoreQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAskMoreQuestionsBinding>inflateInternal(inflater, R.layout.activity_ask_more_questions, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was inflated from activity_ask_more_questions instead of inflating a new
   * one.
   */
  public static ActivityAskMoreQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskMoreQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAskMoreQuestionsBinding)bind(component, view, R.layout.activity_ask_more_questions);
  }
}
