/*
 * Wraps the radio-button element layout, whose one bound view is a RadioGroup, and supplies the
 * static inflate and bind methods. All inflate overloads finish in inflateInternal with this
 * layout id. The forms without a component fall back to DataBindingUtil's default one. bind
 * returns the binding of a view already inflated from the layout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutRecyclerElementRadioButtonBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup optionsRadioGroup;

  /**
   * The base class takes the component, root and local field count. The RadioGroup is stored
   * afterwards.
   */
  protected LayoutRecyclerElementRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup optionsRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsRadioGroup = optionsRadioGroup;
  }

  @NonNull
  public static LayoutRecyclerElementRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component only. Whether to attach to the parent remains the caller's choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerElementRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins the parent. Otherwise the parent just provides layout
    // parameters.
    return ViewDataBinding.<LayoutRecyclerElementRadioButtonBinding>inflateInternal(inflater, R.layout.layout_recycler_element_radio_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerElementRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerElementRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns an unattached root, without layout parameters resolved
    // against a parent.
    return ViewDataBinding.<LayoutRecyclerElementRadioButtonBinding>inflateInternal(inflater, R.layout.layout_recycler_element_radio_button, null, false, component);
  }

  public static LayoutRecyclerElementRadioButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerElementRadioButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the radio-button layout id, so the cast holds only for views inflated from
    // that layout.
    return (LayoutRecyclerElementRadioButtonBinding)bind(component, view, R.layout.layout_recycler_element_radio_button);
  }
}
