/*
 * Gives typed access to the three TextViews of the app rating layout: a title and two action
 * texts. Each bind and inflate overload uses R.layout.layout_app_rating, with the default
 * component when none is given. The result from ViewDataBinding is cast back to this type. A
 * subclass resolves the views and passes them to the protected constructor.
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

public abstract class LayoutAppRatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView notNowTextView;

  @NonNull
  public final TextView rateNowTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The views arrive already located and are each stored once; the parameter order is notNow,
   * rateNow, title.
   */
  protected LayoutAppRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView notNowTextView, TextView rateNowTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notNowTextView = notNowTextView;
    this.rateNowTextView = rateNowTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Uses the default component; the cast in the two-argument overload assumes this layout id binds
   * to this type.
   */
  public static LayoutAppRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAppRatingBinding)bind(component, view, R.layout.layout_app_rating);
  }

  @Deprecated
  @NonNull
  public static LayoutAppRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot false means root contributes layout parameters only, and the inflated
    // view is not added to it.
    return (LayoutAppRatingBinding)inflateInternal(inflater, R.layout.layout_app_rating, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAppRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so placing the returned root is up to the caller.
    return (LayoutAppRatingBinding)inflateInternal(inflater, R.layout.layout_app_rating, null, false, component);
  }
}
