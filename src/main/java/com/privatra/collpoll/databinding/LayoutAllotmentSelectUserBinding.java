/*
 * Declares the binding for the layout_allotment_select_user layout. It holds public final handles
 * to its text views, image views, containers and view switcher, plus two bindable strings, email
 * and name. Static factories inflate the layout or bind a view already inflated from it,
 * forwarding to ViewDataBinding.inflateInternal or bind with this layout's resource id, and they
 * supply DataBindingUtil.getDefaultComponent() when no component is passed. The setters are
 * abstract, and the getters return the stored fields.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAllotmentSelectUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ViewSwitcher contentViewSwitcher;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final ImageView memberIconImageView;

  /**
   * parentContainer is a LinearLayout and parentContainer1 a RelativeLayout; the two differ only
   * by suffix and type.
   */
  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final RelativeLayout parentContainer1;

  @NonNull
  public final ImageView removeIconImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * These stay null until a subclass setter assigns them; no code here writes them.
   */
  @Bindable
  protected String mEmail;

  @Bindable
  protected String mName;

  /**
   * Views are stored in the order given. A subclass must pass them in this parameter order, which
   * is alphabetical rather than slot order.
   */
  protected LayoutAllotmentSelectUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTextView, ViewSwitcher contentViewSwitcher,
      TextView emailTextView, ImageView memberIconImageView, LinearLayout parentContainer,
      RelativeLayout parentContainer1, ImageView removeIconImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.contentViewSwitcher = contentViewSwitcher;
    this.emailTextView = emailTextView;
    this.memberIconImageView = memberIconImageView;
    this.parentContainer = parentContainer;
    this.parentContainer1 = parentContainer1;
    this.removeIconImageView = removeIconImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutAllotmentSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component; attachToRoot decides whether the new view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAllotmentSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's resource and returns its binding cast to this type.
    return ViewDataBinding.<LayoutAllotmentSelectUserBinding>inflateInternal(inflater, R.layout.layout_allotment_select_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root gets no parent-derived layout params.
    return ViewDataBinding.<LayoutAllotmentSelectUserBinding>inflateInternal(inflater, R.layout.layout_allotment_select_user, null, false, component);
  }

  public static LayoutAllotmentSelectUserBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAllotmentSelectUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from layout_allotment_select_user.
    return (LayoutAllotmentSelectUserBinding)bind(component, view, R.layout.layout_allotment_select_user);
  }

  @Nullable
  public String getEmail() {
    // Returns the stored value, not the text shown. The view only changes after a binding pass.
    return mEmail;
  }

  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setName(@Nullable String name);
}
