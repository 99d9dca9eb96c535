/*
 * Data binding base class for the abstract_activity layout that exposes its loading, error,
 * empty-result and no-internet views as final fields. The short inflate and bind methods pass the
 * default binding component to the deprecated overloads, which do the work through
 * ViewDataBinding. Those calls look up the layout and create the concrete subclass, which passes
 * each view to the constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

/**
 * Each view field is assigned once in the constructor and never reassigned.
 */
public abstract class AbstractActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyDescription;

  @NonNull
  public final LinearLayout emptyLinearLayout;

  @NonNull
  public final LinearLayout errorLinearLayout;

  @NonNull
  public final TextView internetDescription;

  @NonNull
  public final TextView internetTitle;

  @NonNull
  public final LinearLayout noInternetLinearLayout;

  @NonNull
  public final TextView oopsDescription;

  @NonNull
  public final TextView oopsTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the view arguments
   * arrive in the order the subclass pulls them from its bindings array.
   */
  protected AbstractActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyDescription, LinearLayout emptyLinearLayout, LinearLayout errorLinearLayout,
      TextView internetDescription, TextView internetTitle, LinearLayout noInternetLinearLayout,
      TextView oopsDescription, TextView oopsTitle, ProgressBar progressBar,
      TextView progressBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDescription = emptyDescription;
    this.emptyLinearLayout = emptyLinearLayout;
    this.errorLinearLayout = errorLinearLayout;
    this.internetDescription = internetDescription;
    this.internetTitle = internetTitle;
    this.noInternetLinearLayout = noInternetLinearLayout;
    this.oopsDescription = oopsDescription;
    this.oopsTitle = oopsTitle;
    this.progressBar = progressBar;
    this.progressBarTitle = progressBarTitle;
  }

  @NonNull
  public static AbstractActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever component DataBindingUtil holds as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent-supplied layout params are set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AbstractActivityBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbstractActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component through to the created binding; the overloads above are the usual entry
    // points.
    return ViewDataBinding.<AbstractActivityBinding>inflateInternal(inflater, R.layout.abstract_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AbstractActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AbstractActivityBinding>inflateInternal(inflater, R.layout.abstract_activity, null, false, component);
  }

  @Deprecated
  public static AbstractActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from abstract_activity, since the layout id
    // selects the binding class.
    return (AbstractActivityBinding)bind(component, view, R.layout.abstract_activity);
  }
}
