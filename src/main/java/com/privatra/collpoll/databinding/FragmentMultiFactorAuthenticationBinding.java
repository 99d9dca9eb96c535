/*
 * Exposes the views of the fragment_multi_factor_authentication layout as typed final fields: six
 * code EditTexts, a status TextView, two containers and the nested LayoutOtpTimerBinding for the
 * timer section. A subclass fills every field once through the protected constructor. The static
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and bind wraps a
 * view that is already inflated. Each overload without a component argument forwards to its
 * deprecated counterpart, passing DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentMultiFactorAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeFiveTextView;

  @NonNull
  public final EditText codeFourTextView;

  @NonNull
  public final EditText codeOneTextView;

  @NonNull
  public final EditText codeSixTextView;

  @NonNull
  public final EditText codeThreeTextView;

  @NonNull
  public final EditText codeTwoTextView;

  @NonNull
  public final ConstraintLayout loginAuthenticateUserContainer;

  @NonNull
  public final LinearLayout loginCredentialsContainer;

  /**
   * This field holds a binding object rather than a View, so the timer's own views are reached
   * through its fields.
   */
  @NonNull
  public final LayoutOtpTimerBinding loginTimerContainer;

  @NonNull
  public final TextView statusTextView;

  /**
   * The superclass receives _localFieldCount, which is the number of observable fields it tracks.
   * Every other argument is stored exactly as given, so the caller must pass the views in this
   * parameter order.
   */
  protected FragmentMultiFactorAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText codeFiveTextView, EditText codeFourTextView,
      EditText codeOneTextView, EditText codeSixTextView, EditText codeThreeTextView,
      EditText codeTwoTextView, ConstraintLayout loginAuthenticateUserContainer,
      LinearLayout loginCredentialsContainer, LayoutOtpTimerBinding loginTimerContainer,
      TextView statusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeFiveTextView = codeFiveTextView;
    this.codeFourTextView = codeFourTextView;
    this.codeOneTextView = codeOneTextView;
    this.codeSixTextView = codeSixTextView;
    this.codeThreeTextView = codeThreeTextView;
    this.codeTwoTextView = codeTwoTextView;
    this.loginAuthenticateUserContainer = loginAuthenticateUserContainer;
    this.loginCredentialsContainer = loginCredentialsContainer;
    this.loginTimerContainer = loginTimerContainer;
    this.statusTextView = statusTextView;
  }

  @NonNull
  public static FragmentMultiFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes the default component so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned binding's root is detached and
    // the caller must add it to a container.
    return ViewDataBinding.<FragmentMultiFactorAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_multi_factor_authentication, null, false, component);
  }

  @NonNull
  public static FragmentMultiFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a root is given, it supplies layout parameters for the inflated view even if
    // attachToRoot is false.
    return ViewDataBinding.<FragmentMultiFactorAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_multi_factor_authentication, root, attachToRoot, component);
  }

  public static FragmentMultiFactorAuthenticationBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiFactorAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the view up against this layout resource, and its result is cast to this
    // binding type.
    return (FragmentMultiFactorAuthenticationBinding)bind(component, view, R.layout.fragment_multi_factor_authentication);
  }
}
