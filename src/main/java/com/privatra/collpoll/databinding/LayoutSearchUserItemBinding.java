/*
 * Declares the data-binding contract for a user row in search results: seven view handles and one
 * bindable UserCard. A subclass implements setUser, and a user set there stays readable through
 * getUser. The inflate overloads supply the default binding component and all end in
 * inflateInternal with the user item layout. The bind overloads create the binding for a view that
 * was already inflated from that layout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class LayoutSearchUserItemBinding extends ViewDataBinding {
  /**
   * Handles to the row's views. They are fixed at construction, and the subclass resolves them
   * from the inflated layout.
   */
  @NonNull
  public final TextView memberContactView;

  @NonNull
  public final CircularImageView memberIconImageView;

  @NonNull
  public final TextView memberNameTextView;

  @NonNull
  public final TextView memberRegistrationIdView;

  @NonNull
  public final ImageView memberSelectionStatusTextView;

  @NonNull
  public final TextView memberStatusTextView;

  @NonNull
  public final RelativeLayout parentRelativeLayout;

  /**
   * User shown by the row. It is null until setUser runs.
   */
  @Bindable
  protected UserCard mUser;

  protected LayoutSearchUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView memberContactView, CircularImageView memberIconImageView,
      TextView memberNameTextView, TextView memberRegistrationIdView,
      ImageView memberSelectionStatusTextView, TextView memberStatusTextView,
      RelativeLayout parentRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberContactView = memberContactView;
    this.memberIconImageView = memberIconImageView;
    this.memberNameTextView = memberNameTextView;
    this.memberRegistrationIdView = memberRegistrationIdView;
    this.memberSelectionStatusTextView = memberSelectionStatusTextView;
    this.memberStatusTextView = memberStatusTextView;
    this.parentRelativeLayout = parentRelativeLayout;
  }

  /**
   * Implementations store the card and request a rebind so the views reflect it; a null card is
   * allowed.
   */
  public abstract void setUser(@Nullable UserCard user);

  @Nullable
  public UserCard getUser() {
    return mUser;
  }

  @NonNull
  public static LayoutSearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, so the row is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class inflateInternal creates, and the result is
    // returned as this abstract type.
    return ViewDataBinding.<LayoutSearchUserItemBinding>inflateInternal(inflater, R.layout.layout_search_user_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchUserItemBinding>inflateInternal(inflater, R.layout.layout_search_user_item, null, false, component);
  }

  public static LayoutSearchUserItemBinding bind(@NonNull View view) {
    // Looks up the binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the user item layout.
    return (LayoutSearchUserItemBinding)bind(component, view, R.layout.layout_search_user_item);
  }
}
