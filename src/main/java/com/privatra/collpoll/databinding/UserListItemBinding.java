/*
 * Declares the typed data-binding holder for user_list_item: a CardView plus an ImageView, a
 * CircularImageView and eight TextViews for the user's details. The class is abstract, and its
 * static bind and inflate methods hand R.layout.user_list_item to ViewDataBinding's bind and
 * inflateInternal, which look up and build the binding for that layout. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(), so all entry points meet at the
 * three-argument bind or the five-argument inflate.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class UserListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView userCancelImageView;

  @NonNull
  public final TextView userDepartmentTextView;

  @NonNull
  public final TextView userDesignationTextView;

  @NonNull
  public final TextView userEmailTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView userPhoneTextView;

  @NonNull
  public final CircularImageView userPictureImageView;

  @NonNull
  public final TextView userProgramTextView;

  @NonNull
  public final TextView userRegistrationIdTextView;

  @NonNull
  public final TextView userRollNumberTextView;

  /**
   * The subclass passes the views in this parameter order, so reordering parameters here silently
   * swaps which view each field holds. _localFieldCount is the number of observed fields the
   * subclass tracks.
   */
  protected UserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView userCancelImageView, TextView userDepartmentTextView,
      TextView userDesignationTextView, TextView userEmailTextView, TextView userNameTextView,
      TextView userPhoneTextView, CircularImageView userPictureImageView,
      TextView userProgramTextView, TextView userRegistrationIdTextView,
      TextView userRollNumberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.userCancelImageView = userCancelImageView;
    this.userDepartmentTextView = userDepartmentTextView;
    this.userDesignationTextView = userDesignationTextView;
    this.userEmailTextView = userEmailTextView;
    this.userNameTextView = userNameTextView;
    this.userPhoneTextView = userPhoneTextView;
    this.userPictureImageView = userPictureImageView;
    this.userProgramTextView = userProgramTextView;
    this.userRegistrationIdTextView = userRegistrationIdTextView;
    this.userRollNumberTextView = userRollNumberTextView;
  }

  public static UserListItemBinding bind(@NonNull View view) {
    // With no component given, the default one set on DataBindingUtil is used, or none if it was
    // never set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding built for user_list_item is this type; a view that was inflated
    // from another layout fails here.
    return (UserListItemBinding)bind(bindingComponent, view, R.layout.user_list_item);
  }

  @Deprecated
  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and binds it in one step, attaching to root only when
    // attachToRoot is true.
    return (UserListItemBinding)inflateInternal(inflater, R.layout.user_list_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with no parent and no attachment, so the card is returned
    // detached.
    return (UserListItemBinding)inflateInternal(inflater, R.layout.user_list_item, null, false, bindingComponent);
  }
}
