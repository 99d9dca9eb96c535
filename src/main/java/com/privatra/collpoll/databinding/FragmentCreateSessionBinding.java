/*
 * Declares the typed handle for the create-session data-bound layout, holding six view references
 * and no bindable variables. The inflate and bind factories all resolve to fragment_create_session
 * through inflateInternal or the inherited bind. The short overloads supply
 * DataBindingUtil.getDefaultComponent() as the component. A concrete subclass supplies the binding
 * logic and passes the views it finds to the protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentCreateSessionBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final CheckBox sendEmailCheckBox;

  @NonNull
  public final CheckBox sendNotificationCheckBox;

  @NonNull
  public final TextView submitTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Protected, so only a subclass can create it. _localFieldCount goes to ViewDataBinding
   * unchanged, and the six views are stored as given, with no null checks.
   */
  protected FragmentCreateSessionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerTextView, LinearLayout optionsContainer,
      CheckBox sendEmailCheckBox, CheckBox sendNotificationCheckBox, TextView submitTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
    this.optionsContainer = optionsContainer;
    this.sendEmailCheckBox = sendEmailCheckBox;
    this.sendNotificationCheckBox = sendNotificationCheckBox;
    this.submitTextView = submitTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentCreateSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreateSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCreateSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateSessionBinding>inflateInternal(inflater, R.layout.fragment_create_session, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreateSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentCreateSessionBinding>inflateInternal(inflater, R.layout.fragment_create_session, null, false, component);
  }

  @Deprecated
  public static FragmentCreateSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the inherited bind returns for this view and layout to this type.
    return (FragmentCreateSessionBinding)bind(component, view, R.layout.fragment_create_session);
  }
}
