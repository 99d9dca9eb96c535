/*
 * Declares the data-binding holder for the direct-message group-creation screen: error-state
 * views, a group title editor, a selected-members list, a floating action button, and one bindable
 * Integer count. Every inflate and bind factory resolves to ViewDataBinding's internal inflate or
 * bind with this layout's resource id, using the default binding component unless the caller
 * passes one. The concrete subclass supplies setCount and decides how the count reaches the views;
 * this class only stores the value and exposes it through getCount.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class LayoutDmGroupCreationBinding extends ViewDataBinding {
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
  public final LinearLayout groupContentLinearLayout;

  @NonNull
  public final RelativeLayout groupDetailsContainer;

  @NonNull
  public final TextView groupPreTitleText;

  @NonNull
  public final EditText groupTitleTextView;

  @NonNull
  public final LinearLayout selectedMembersParentRelativeLayout;

  @NonNull
  public final RecyclerView selectedMembersRecyclerView;

  /**
   * Written by the subclass's setCount; null is allowed and is returned unchanged by getCount.
   */
  @Bindable
  protected Integer mCount;

  protected LayoutDmGroupCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorContainer, TextView errorDescriptionTextView, ImageView errorPicImageView,
      TextView errorTitleTextView, FloatingActionButton floatingActionButton,
      LinearLayout groupContentLinearLayout, RelativeLayout groupDetailsContainer,
      TextView groupPreTitleText, EditText groupTitleTextView,
      LinearLayout selectedMembersParentRelativeLayout,
      RecyclerView selectedMembersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorDescriptionTextView = errorDescriptionTextView;
    this.errorPicImageView = errorPicImageView;
    this.errorTitleTextView = errorTitleTextView;
    this.floatingActionButton = floatingActionButton;
    this.groupContentLinearLayout = groupContentLinearLayout;
    this.groupDetailsContainer = groupDetailsContainer;
    this.groupPreTitleText = groupPreTitleText;
    this.groupTitleTextView = groupTitleTextView;
    this.selectedMembersParentRelativeLayout = selectedMembersParentRelativeLayout;
    this.selectedMembersRecyclerView = selectedMembersRecyclerView;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on a
   * later binding pass, not during this call.
   */
  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @NonNull
  public static LayoutDmGroupCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, so a default binding component configured for the app
    // also applies to this layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDmGroupCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDmGroupCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the matching binding, adding the view to
    // root only when attachToRoot is true.
    return ViewDataBinding.<LayoutDmGroupCreationBinding>inflateInternal(inflater, R.layout.layout_dm_group_creation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDmGroupCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDmGroupCreationBinding>inflateInternal(inflater, R.layout.layout_dm_group_creation, null, false, component);
  }

  /**
   * The view must already be inflated from this layout, because the cast in the overload below
   * relies on the lookup returning this layout's binding type.
   */
  public static LayoutDmGroupCreationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDmGroupCreationBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDmGroupCreationBinding)bind(component, view, R.layout.layout_dm_group_creation);
  }
}
