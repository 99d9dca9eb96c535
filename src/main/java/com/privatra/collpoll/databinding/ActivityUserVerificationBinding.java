/*
 * Declares the data-binding type for activity_user_verification, exposing one Button and three
 * TextViews. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and bind goes through the base bind, so the library picks the concrete subclass for the layout.
 * Overloads that omit the component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityUserVerificationBinding extends ViewDataBinding {
  @NonNull
  public final Button emailVerifiedButton;

  @NonNull
  public final TextView userEmailTextView;

  @NonNull
  public final TextView userFullNameTextView;

  @NonNull
  public final TextView userVerifiedTextView;

  /**
   * The four views arrive already found by the subclass; this constructor only stores them after
   * the base class takes the component, root and local field count.
   */
  protected ActivityUserVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button emailVerifiedButton, TextView userEmailTextView,
      TextView userFullNameTextView, TextView userVerifiedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailVerifiedButton = emailVerifiedButton;
    this.userEmailTextView = userEmailTextView;
    this.userFullNameTextView = userFullNameTextView;
    this.userVerifiedTextView = userVerifiedTextView;
  }

  /**
   * The parent and attach flag are passed through unchanged; when attachToParent is true, the
   * inflated root is added to parent.
   */
  @NonNull
  public static ActivityUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout params.
   */
  @NonNull
  public static ActivityUserVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and the attach flag to false, whatever component is given.
    return ViewDataBinding.<ActivityUserVerificationBinding>inflateInternal(inflater, R.layout.activity_user_verification, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserVerificationBinding>inflateInternal(inflater, R.layout.activity_user_verification, parent, attachToParent, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityUserVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the view came from activity_user_verification, since the base bind
    // selects the binding class by that layout id.
    return (ActivityUserVerificationBinding)bind(component, view, R.layout.activity_user_verification);
  }
}
