/*
 * Data binding holder for the quiz listing layout, exposing its single FrameLayout container.
 * Every factory ends in either ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_quiz_listing. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(), and the data binding library picks the concrete subclass
 * from the layout id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityQuizListingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout parentContainer;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks; it is passed to
   * ViewDataBinding so it can size its listener storage.
   */
  protected ActivityQuizListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static ActivityQuizListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, supplying the default component in place
    // of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuizListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuizListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed unchanged to the inflation, so attachToRoot true requires a
    // non-null root.
    return ViewDataBinding.<ActivityQuizListingBinding>inflateInternal(inflater, R.layout.activity_quiz_listing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQuizListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuizListingBinding>inflateInternal(inflater, R.layout.activity_quiz_listing, null, false, component);
  }

  public static ActivityQuizListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuizListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_quiz_listing; the layout id tells the
    // library which binding class to create.
    return (ActivityQuizListingBinding)bind(component, view, R.layout.activity_quiz_listing);
  }
}
