/*
 * Declares the binding for the template poll-options layout. It exposes two option TextViews and
 * the LinearLayout that holds them as final fields, set by a subclass constructor. The static
 * inflate and bind overloads resolve to ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_template_poll_options. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentTemplatePollOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView multipleOptionsTextView;

  @NonNull
  public final LinearLayout templatePollOptionsLinearLayout;

  @NonNull
  public final TextView yesNoOptionsTextView;

  /**
   * _localFieldCount goes to ViewDataBinding. The three views are stored in the order the subclass
   * passes them.
   */
  protected FragmentTemplatePollOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView multipleOptionsTextView, LinearLayout templatePollOptionsLinearLayout,
      TextView yesNoOptionsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleOptionsTextView = multipleOptionsTextView;
    this.templatePollOptionsLinearLayout = templatePollOptionsLinearLayout;
    this.yesNoOptionsTextView = yesNoOptionsTextView;
  }

  @NonNull
  public static FragmentTemplatePollOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplatePollOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<FragmentTemplatePollOptionsBinding>inflateInternal(inflater, R.layout.fragment_template_poll_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemplatePollOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplatePollOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root view.
    return ViewDataBinding.<FragmentTemplatePollOptionsBinding>inflateInternal(inflater, R.layout.fragment_template_poll_options, null, false, component);
  }

  public static FragmentTemplatePollOptionsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplatePollOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type, using the layout id to identify the view's layout.
    return (FragmentTemplatePollOptionsBinding)bind(component, view, R.layout.fragment_template_poll_options);
  }
}
