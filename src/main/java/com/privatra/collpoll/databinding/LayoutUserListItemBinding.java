/*
 * Binding for the user-list row exposes the registration-id, roll-number and name text views plus
 * a circular picture view. It holds three nullable strings, name, regID and rollNumber, which the
 * subclass writes into the texts. inflate builds R.layout.layout_user_list_item and bind attaches
 * to an existing root of that layout, each with the default binding component unless one is
 * passed.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class LayoutUserListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView regIDTextView;

  @NonNull
  public final TextView rollNumberTextView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * No bindable value feeds this view, so callers set the picture on it directly.
   */
  @NonNull
  public final CircularImageView userPicImageView;

  @Bindable
  protected String mName;

  /**
   * A null value hides the registration-id text view in the subclass. An empty string keeps the
   * view visible.
   */
  @Bindable
  protected String mRegID;

  /**
   * Same rule as regID: null hides the roll-number view, and any non-null string, even an empty
   * one, shows it.
   */
  @Bindable
  protected String mRollNumber;

  protected LayoutUserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView regIDTextView, TextView rollNumberTextView, TextView userNameTextView,
      CircularImageView userPicImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regIDTextView = regIDTextView;
    this.rollNumberTextView = rollNumberTextView;
    this.userNameTextView = userNameTextView;
    this.userPicImageView = userPicImageView;
  }

  /**
   * The name text is only set, never hidden, so a null name leaves the view visible with no text.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setRegID(@Nullable String regID);

  @Nullable
  public String getRegID() {
    return mRegID;
  }

  public abstract void setRollNumber(@Nullable String rollNumber);

  @Nullable
  public String getRollNumber() {
    return mRollNumber;
  }

  @NonNull
  public static LayoutUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root receives the inflated view; the binding is returned either
    // way.
    return ViewDataBinding.<LayoutUserListItemBinding>inflateInternal(inflater, R.layout.layout_user_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent, so the returned root view is unattached until the caller adds it.
    return ViewDataBinding.<LayoutUserListItemBinding>inflateInternal(inflater, R.layout.layout_user_list_item, null, false, component);
  }

  public static LayoutUserListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_user_list_item, because the result is cast to this binding
    // type.
    return (LayoutUserListItemBinding)bind(component, view, R.layout.layout_user_list_item);
  }
}
