/*
 * Declares the binding for the exam-instructions layout. It exposes a ViewSwitcher and three
 * TextViews as final fields, set once by a subclass constructor. Every static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_exam_instructions. When no component is given, DataBindingUtil's default
 * component is used.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentExamInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final ViewSwitcher actionViewSwitcher;

  @NonNull
  public final TextView instructionsTextView;

  @NonNull
  public final TextView startQuizTextView;

  @NonNull
  public final TextView timeToStartTextView;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. It is passed straight to
   * ViewDataBinding before the view fields are assigned.
   */
  protected FragmentExamInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewSwitcher actionViewSwitcher, TextView instructionsTextView, TextView startQuizTextView,
      TextView timeToStartTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionViewSwitcher = actionViewSwitcher;
    this.instructionsTextView = instructionsTextView;
    this.startQuizTextView = startQuizTextView;
    this.timeToStartTextView = timeToStartTextView;
  }

  @NonNull
  public static FragmentExamInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root is only used to
    // create layout parameters; root may be null.
    return ViewDataBinding.<FragmentExamInstructionsBinding>inflateInternal(inflater, R.layout.fragment_exam_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is not attached anywhere and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentExamInstructionsBinding>inflateInternal(inflater, R.layout.fragment_exam_instructions, null, false, component);
  }

  public static FragmentExamInstructionsBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExamInstructionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view came from. The result is cast to
    // this binding type.
    return (FragmentExamInstructionsBinding)bind(component, view, R.layout.fragment_exam_instructions);
  }
}
