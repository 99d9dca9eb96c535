/*
 * Declares the view holder for the selected-user preview row: the icon and name views plus a
 * bindable DMUserCard, with setUser left to LayoutSelectedUserPreviewItemBindingImpl. The inflate
 * overloads inflate layout_selected_user_preview_item and return its binding. The bind overloads
 * wrap a view that is already that layout's root. Overloads without a component argument fall back
 * to DataBindingUtil's default component.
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
import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class LayoutSelectedUserPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView memberIconImageView;

  @NonNull
  public final TextView memberNameTextView;

  @Bindable
  protected DMUserCard mUser;

  protected LayoutSelectedUserPreviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularImageView memberIconImageView, TextView memberNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberIconImageView = memberIconImageView;
    this.memberNameTextView = memberNameTextView;
  }

  @NonNull
  public static LayoutSelectedUserPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectedUserPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectedUserPreviewItemBinding>inflateInternal(inflater, R.layout.layout_selected_user_preview_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectedUserPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectedUserPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // add it somewhere.
    return ViewDataBinding.<LayoutSelectedUserPreviewItemBinding>inflateInternal(inflater, R.layout.layout_selected_user_preview_item, null, false, component);
  }

  public static LayoutSelectedUserPreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectedUserPreviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of layout_selected_user_preview_item, since the result
    // is cast to this binding type.
    return (LayoutSelectedUserPreviewItemBinding)bind(component, view, R.layout.layout_selected_user_preview_item);
  }

  @Nullable
  public DMUserCard getUser() {
    // Returns the last card given to setUser, or null before any call.
    return mUser;
  }

  public abstract void setUser(@Nullable DMUserCard user);
}
