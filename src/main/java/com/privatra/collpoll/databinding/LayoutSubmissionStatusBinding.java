/*
 * Exposes three TextViews of the submission status layout as public final fields: a header, a
 * description and a positive action, all set once by the subclass constructor. It declares no
 * bound variables, so callers update these views directly. Instances come from inflate, which
 * builds R.layout.layout_submission_status, or from bind on an existing view. The overloads
 * without a component use DataBindingUtil's default.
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

public abstract class LayoutSubmissionStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView positiveAction;

  /**
   * Each view is found by id in the inflated hierarchy before it reaches this constructor.
   */
  protected LayoutSubmissionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, TextView headerTextView, TextView positiveAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.headerTextView = headerTextView;
    this.positiveAction = positiveAction;
  }

  @NonNull
  public static LayoutSubmissionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubmissionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root, attaching only if attachToRoot is true, and returns this
    // layout's binding.
    return ViewDataBinding.<LayoutSubmissionStatusBinding>inflateInternal(inflater, R.layout.layout_submission_status, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSubmissionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubmissionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false produce a detached root with no parent layout
    // parameters applied.
    return ViewDataBinding.<LayoutSubmissionStatusBinding>inflateInternal(inflater, R.layout.layout_submission_status, null, false, component);
  }

  public static LayoutSubmissionStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubmissionStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view.
    return (LayoutSubmissionStatusBinding)bind(component, view, R.layout.layout_submission_status);
  }
}
