/*
 * Declares typed references to the views of the activity_chcqrcode layout, plus two bindable
 * values: a request id string and a User. The views include a QR image, an error container, a
 * refresh text view and several user text views. The setters for the two values are abstract, so a
 * concrete subclass decides how they reach the views, while the getters here return the stored
 * fields. The static inflate and bind overloads all resolve to ViewDataBinding calls keyed by this
 * layout id, and they use DataBindingUtil's default component when none is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.dto.User;

public abstract class ActivityChcqrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentConstraintLayout;

  @NonNull
  public final LinearLayout errorLinearLayout;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final TextView userDepartmentTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView userProgramTextView;

  @NonNull
  public final TextView userRegIdTextView;

  @NonNull
  public final TextView userRequestIdTextView;

  @NonNull
  public final CircularImageView userRoundedProfileImage;

  @Bindable
  protected String mChcRequestId;

  /**
   * Bindable user value that getUser returns as stored; it may be null.
   */
  @Bindable
  protected User mUser;

  /**
   * Fixes each view the subclass has already located in a final field, so the references cannot be
   * swapped after construction.
   */
  protected ActivityChcqrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentConstraintLayout, LinearLayout errorLinearLayout, ImageView qrCodeImageView,
      TextView refreshButton, TextView userDepartmentTextView, TextView userNameTextView, TextView userProgramTextView,
      TextView userRegIdTextView, TextView userRequestIdTextView, CircularImageView userRoundedProfileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentConstraintLayout = contentConstraintLayout;
    this.errorLinearLayout = errorLinearLayout;
    this.qrCodeImageView = qrCodeImageView;
    this.refreshButton = refreshButton;
    this.userDepartmentTextView = userDepartmentTextView;
    this.userNameTextView = userNameTextView;
    this.userProgramTextView = userProgramTextView;
    this.userRegIdTextView = userRegIdTextView;
    this.userRequestIdTextView = userRequestIdTextView;
    this.userRoundedProfileImage = userRoundedProfileImage;
  }

  /**
   * Abstract, so storage and display are left to the concrete binding; because getChcRequestId
   * reads mChcRequestId, an implementation must write that field for the getter to reflect the
   * call.
   */
  public abstract void setChcRequestId(@Nullable String chcRequestId);

  @Nullable
  public String getChcRequestId() {
    return mChcRequestId;
  }

  /**
   * Same contract as setChcRequestId: getUser reflects the call only if the implementation writes
   * mUser.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityChcqrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChcqrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChcqrcodeBinding>inflateInternal(inflater, R.layout.activity_chcqrcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChcqrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChcqrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // left unattached.
    return ViewDataBinding.<ActivityChcqrcodeBinding>inflateInternal(inflater, R.layout.activity_chcqrcode, null, false, component);
  }

  public static ActivityChcqrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChcqrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_chcqrcode.
    return (ActivityChcqrcodeBinding)bind(component, view, R.layout.activity_chcqrcode);
  }
}
