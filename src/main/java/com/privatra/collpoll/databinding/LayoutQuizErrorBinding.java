/*
 * Declares the binding type for the quiz error layout, which holds three linear layouts, named for
 * the empty, error and no-internet states, as final public fields. The inflate and bind overloads
 * without a component forward DataBindingUtil's default component to the deprecated overloads,
 * which pass the layout id to the library.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutQuizErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLinearLayout;

  @NonNull
  public final LinearLayout errorLinearLayout;

  @NonNull
  public final LinearLayout noInternetLinearLayout;

  /**
   * All three parameters share the LinearLayout type, so the argument order alone decides which
   * field gets which view.
   */
  protected LayoutQuizErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLinearLayout, LinearLayout errorLinearLayout, LinearLayout noInternetLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLinearLayout = emptyLinearLayout;
    this.errorLinearLayout = errorLinearLayout;
    this.noInternetLinearLayout = noInternetLinearLayout;
  }

  @NonNull
  public static LayoutQuizErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutQuizErrorBinding>inflateInternal(inflater, R.layout.layout_quiz_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuizErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the layout parameters declared on the
    // layout's root view are not applied.
    return ViewDataBinding.<LayoutQuizErrorBinding>inflateInternal(inflater, R.layout.layout_quiz_error, null, false, component);
  }

  public static LayoutQuizErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuizErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for an inflated view to this type.
    return (LayoutQuizErrorBinding)bind(component, view, R.layout.layout_quiz_error);
  }
}
