/*
 * Declares typed fields for a user-search layout with a results list and an error panel, plus a
 * bindable showLoading value and static factories. The error panel is made up of a container, a
 * picture, a title and a description. showLoading is held in mShowLoading. getShowLoading only
 * reads it, while setShowLoading is abstract, so an implementing class decides how the value
 * reaches the views. The inflate and bind variants without a component use
 * DataBindingUtil.getDefaultComponent() and then inflateInternal or bind with
 * R.layout.activity_search_user.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class ActivitySearchUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorDescriptionTextView;

  @NonNull
  public final ImageView errorPicImageView;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final RecyclerView searchedUserListRecyclerView;

  /**
   * A Boolean, so it can be null as well as true or false; it stays null until a setter stores a
   * value.
   */
  @Bindable
  protected Boolean mShowLoading;

  /**
   * The five views are stored as final; mShowLoading is not set here.
   */
  protected ActivitySearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorContainer, TextView errorDescriptionTextView, ImageView errorPicImageView,
      TextView errorTitleTextView, RecyclerView searchedUserListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorDescriptionTextView = errorDescriptionTextView;
    this.errorPicImageView = errorPicImageView;
    this.errorTitleTextView = errorTitleTextView;
    this.searchedUserListRecyclerView = searchedUserListRecyclerView;
  }

  /**
   * Subclasses must store the value in mShowLoading and schedule a rebind for it to reach the
   * views.
   */
  public abstract void setShowLoading(@Nullable Boolean showLoading);

  @Nullable
  public Boolean getShowLoading() {
    // Returns the stored value as is, which is null if nothing has been set.
    return mShowLoading;
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_search_user and returns the binding as this type.
    return ViewDataBinding.<ActivitySearchUserBinding>inflateInternal(inflater, R.layout.activity_search_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the root view itself.
    return ViewDataBinding.<ActivitySearchUserBinding>inflateInternal(inflater, R.layout.activity_search_user, null, false, component);
  }

  public static ActivitySearchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_search_user for the cast to succeed.
    return (ActivitySearchUserBinding)bind(component, view, R.layout.activity_search_user);
  }
}
