/*
 * Declares the four views of the quiz MTF attempt layout as public final fields set through the
 * protected constructor: a close image, a header text, a recycler and a RelativeLayout container.
 * The static overloads all route to ViewDataBinding.inflateInternal or the inherited bind with the
 * fragment_quiz_mtf_attempt layout id, using DataBindingUtil's default component when none is
 * passed.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class FragmentQuizMtfAttemptBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIndicator;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RecyclerView mtfRecyclerView;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * All four parameter types differ, so a subclass passing its cast views out of this alphabetical
   * order does not compile.
   */
  protected FragmentQuizMtfAttemptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIndicator, TextView headerTextView,
      RecyclerView mtfRecyclerView, RelativeLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIndicator = closeIndicator;
    this.headerTextView = headerTextView;
    this.mtfRecyclerView = mtfRecyclerView;
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static FragmentQuizMtfAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuizMtfAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuizMtfAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizMtfAttemptBinding>inflateInternal(inflater, R.layout.fragment_quiz_mtf_attempt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQuizMtfAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attach, leaving the view detached.
    return ViewDataBinding.<FragmentQuizMtfAttemptBinding>inflateInternal(inflater, R.layout.fragment_quiz_mtf_attempt, null, false, component);
  }

  public static FragmentQuizMtfAttemptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizMtfAttemptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning this class's binding for the given layout id.
    return (FragmentQuizMtfAttemptBinding)bind(component, view, R.layout.fragment_quiz_mtf_attempt);
  }
}
