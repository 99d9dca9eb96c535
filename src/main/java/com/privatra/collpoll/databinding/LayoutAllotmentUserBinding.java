/*
 * Gives typed access to the allotment user layout and holds the bindable email and name strings it
 * shows. The static bind and inflate overloads all resolve through R.layout.layout_allotment_user,
 * using the default component unless one is given, and cast back to this type. The getters read
 * the stored fields directly. The abstract setters leave storing each value and triggering a
 * rebind to the concrete subclass, which also writes the strings into the views.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAllotmentUserBinding extends ViewDataBinding {
  /**
   * Written by setEmail and setName in the subclass and read during its binding pass; the getters
   * return them exactly as stored, null included.
   */
  @Bindable
  protected String mEmail;

  @Bindable
  protected String mName;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final ImageView memberIconImageView;

  @NonNull
  public final LinearLayout parentContainer;

  /**
   * A RelativeLayout kept separate from parentContainer, which is a LinearLayout; the two fields
   * refer to different views.
   */
  @NonNull
  public final RelativeLayout parentContainer1;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores each located view once. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected LayoutAllotmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailTextView, ImageView memberIconImageView, LinearLayout parentContainer,
      RelativeLayout parentContainer1, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailTextView = emailTextView;
    this.memberIconImageView = memberIconImageView;
    this.parentContainer = parentContainer;
    this.parentContainer1 = parentContainer1;
    this.titleTextView = titleTextView;
  }

  /**
   * Falls back to the default component; the cast assumes this layout id binds to this type.
   */
  public static LayoutAllotmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAllotmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAllotmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAllotmentUserBinding)bind(component, view, R.layout.layout_allotment_user);
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters only, and the view is not added to
    // it.
    return (LayoutAllotmentUserBinding)inflateInternal(inflater, R.layout.layout_allotment_user, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAllotmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root itself.
    return (LayoutAllotmentUserBinding)inflateInternal(inflater, R.layout.layout_allotment_user, null, false, component);
  }

  /**
   * An implementation has to store the value in mEmail, because getEmail reads only that field; it
   * also has to request a rebind for the view to change.
   */
  public abstract void setEmail(@Nullable String Email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  /**
   * Same contract as setEmail, for mName and getName.
   */
  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }
}
