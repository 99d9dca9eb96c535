/*
 * Gives typed access to the six child views of the verification request list item, whose root is a
 * LinearLayout. Both inflate overloads create the layout without attaching it, add it to the
 * parent only when asked, and then pass the root to bind, which is the only caller of the private
 * constructor. bind looks the children up one by one in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, so a caller gets either a fully
 * populated binding or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutVerificationRequestListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approvalDenyTextView;

  @NonNull
  public final LinearLayout approvalDetailsLinearLayout;

  @NonNull
  public final ImageView approvalImagePreviewImageView;

  @NonNull
  public final TextView approvalNameTextView;

  @NonNull
  public final TextView approvalRegistrationIDTextView;

  @NonNull
  public final TextView approvalVerifyTextView;

  private LayoutVerificationRequestListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView approvalDenyTextView, @NonNull LinearLayout approvalDetailsLinearLayout,
      @NonNull ImageView approvalImagePreviewImageView, @NonNull TextView approvalNameTextView,
      @NonNull TextView approvalRegistrationIDTextView, @NonNull TextView approvalVerifyTextView) {
    this.rootView = rootView;
    this.approvalDenyTextView = approvalDenyTextView;
    this.approvalDetailsLinearLayout = approvalDetailsLinearLayout;
    this.approvalImagePreviewImageView = approvalImagePreviewImageView;
    this.approvalNameTextView = approvalNameTextView;
    this.approvalRegistrationIDTextView = approvalRegistrationIDTextView;
    this.approvalVerifyTextView = approvalVerifyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationRequestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so whatever later adds this
    // view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerificationRequestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root rather than the
    // parent, while passing the parent still lets its layout params be applied; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.layout_verification_request_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerificationRequestListItemBinding bind(@NonNull View rootView) {
    // id holds the view that is looked up last, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below with id still holding the
    // view that failed; for example, if only approvalNameTextView is absent, the first three
    // lookups succeed and the message names approvalNameTextView.
    missingId: {
      id = R.id.approvalDenyTextView;
      TextView approvalDenyTextView = ViewBindings.findChildViewById(rootView, id);
      if (approvalDenyTextView == null) {
        break missingId;
      }

      id = R.id.approvalDetailsLinearLayout;
      LinearLayout approvalDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (approvalDetailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.approvalImagePreviewImageView;
      ImageView approvalImagePreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (approvalImagePreviewImageView == null) {
        break missingId;
      }

      id = R.id.approvalNameTextView;
      TextView approvalNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (approvalNameTextView == null) {
        break missingId;
      }

      id = R.id.approvalRegistrationIDTextView;
      TextView approvalRegistrationIDTextView = ViewBindings.findChildViewById(rootView, id);
      if (approvalRegistrationIDTextView == null) {
        break missingId;
      }

      id = R.id.approvalVerifyTextView;
      TextView approvalVerifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (approvalVerifyTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new LayoutVerificationRequestListItemBinding((LinearLayout) rootView,
          approvalDenyTextView, approvalDetailsLinearLayout, approvalImagePreviewImageView,
          approvalNameTextView, approvalRegistrationIDTextView, approvalVerifyTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception says
    // which view is missing instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
