/*
 * Declares the data-binding holder for the direct-message user-selection screen: an error state, a
 * loading animation, the full member list, a strip of selected members and a floating action
 * button. It stores three bindable values, an Integer count, a boolean loading flag and a String
 * type, and exposes them through getters. The abstract setters leave it to a concrete subclass to
 * record changes and refresh the views. Every inflate and bind overload resolves to
 * ViewDataBinding's internal inflate or bind with this layout's resource id, using the default
 * binding component unless one is given.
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

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class LayoutDmUserSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorDescriptionTextView;

  @NonNull
  public final ImageView errorPicImageView;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final RecyclerView memberListRecyclerView;

  @NonNull
  public final LinearLayout selectedMembersParentRelativeLayout;

  @NonNull
  public final RecyclerView selectedMembersRecyclerView;

  /**
   * Nullable, so getCount returns null until a count is set, unlike mShowLoading, which defaults
   * to false.
   */
  @Bindable
  protected Integer mCount;

  @Bindable
  protected boolean mShowLoading;

  /**
   * A plain String whose values are not checked here; null is allowed.
   */
  @Bindable
  protected String mType;

  protected LayoutDmUserSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout errorContainer, TextView errorDescriptionTextView,
      ImageView errorPicImageView, TextView errorTitleTextView,
      FloatingActionButton floatingActionButton, LottieAnimationView loadingAnimationView,
      RecyclerView memberListRecyclerView, LinearLayout selectedMembersParentRelativeLayout,
      RecyclerView selectedMembersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorDescriptionTextView = errorDescriptionTextView;
    this.errorPicImageView = errorPicImageView;
    this.errorTitleTextView = errorTitleTextView;
    this.floatingActionButton = floatingActionButton;
    this.loadingAnimationView = loadingAnimationView;
    this.memberListRecyclerView = memberListRecyclerView;
    this.selectedMembersParentRelativeLayout = selectedMembersParentRelativeLayout;
    this.selectedMembersRecyclerView = selectedMembersRecyclerView;
  }

  /**
   * Implementations decide how the value reaches the views; this class only keeps the field they
   * write.
   */
  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  public abstract void setShowLoading(boolean showLoading);

  /**
   * Returns false until setShowLoading has been called with true.
   */
  public boolean getShowLoading() {
    return mShowLoading;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  @NonNull
  public static LayoutDmUserSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the component overload, so every inflate path shares the same default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDmUserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDmUserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns its binding, adding the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutDmUserSelectionBinding>inflateInternal(inflater, R.layout.layout_dm_user_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDmUserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDmUserSelectionBinding>inflateInternal(inflater, R.layout.layout_dm_user_selection, null, false, component);
  }

  /**
   * Works only on a view inflated from this layout, because the cast in the next overload relies
   * on that.
   */
  public static LayoutDmUserSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDmUserSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDmUserSelectionBinding)bind(component, view, R.layout.layout_dm_user_selection);
  }
}
