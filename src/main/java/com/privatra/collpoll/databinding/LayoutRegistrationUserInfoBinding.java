/*
 * Exposes the eight named views of the layout_registration_user_info layout as final fields. These
 * are a header text, a mode container, and three label and value text pairs for name, year and id.
 * The static inflate overloads and the bind overloads either inflate this layout or wrap an
 * existing view. Each overload without a component argument substitutes
 * DataBindingUtil.getDefaultComponent() and delegates to the version that passes the layout id to
 * the library.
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

public abstract class LayoutRegistrationUserInfoBinding extends ViewDataBinding {
  /**
   * Label half of the id pair; the value half is idTextView.
   */
  @NonNull
  public final TextView idPrefixTextView;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final TextView namePrefixTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView registrationHeaderTextView;

  /**
   * Exposed only as a LinearLayout, so callers get LinearLayout methods through this field.
   */
  @NonNull
  public final LinearLayout registrationModeRadioGroup;

  /**
   * Label for yearTextView, just as namePrefixTextView labels nameTextView.
   */
  @NonNull
  public final TextView yearPrefixTextView;

  @NonNull
  public final TextView yearTextView;

  /**
   * Fields are assigned after super runs; the subclass passes 0 for _localFieldCount because
   * nothing is observed.
   */
  protected LayoutRegistrationUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idPrefixTextView, TextView idTextView,
      TextView namePrefixTextView, TextView nameTextView, TextView registrationHeaderTextView,
      LinearLayout registrationModeRadioGroup, TextView yearPrefixTextView, TextView yearTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idPrefixTextView = idPrefixTextView;
    this.idTextView = idTextView;
    this.namePrefixTextView = namePrefixTextView;
    this.nameTextView = nameTextView;
    this.registrationHeaderTextView = registrationHeaderTextView;
    this.registrationModeRadioGroup = registrationModeRadioGroup;
    this.yearPrefixTextView = yearPrefixTextView;
    this.yearTextView = yearTextView;
  }

  @NonNull
  public static LayoutRegistrationUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRegistrationUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRegistrationUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the overload below, calling inflateInternal with this
    // layout id.
    return ViewDataBinding.<LayoutRegistrationUserInfoBinding>inflateInternal(inflater, R.layout.layout_registration_user_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRegistrationUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view starts detached.
    return ViewDataBinding.<LayoutRegistrationUserInfoBinding>inflateInternal(inflater, R.layout.layout_registration_user_info, null, false, component);
  }

  public static LayoutRegistrationUserInfoBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRegistrationUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library uses the layout id to build the matching binding; the result is cast to this
    // type.
    return (LayoutRegistrationUserInfoBinding)bind(component, view, R.layout.layout_registration_user_info);
  }
}
