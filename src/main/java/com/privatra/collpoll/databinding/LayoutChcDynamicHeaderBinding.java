/*
 * Binds a header layout rooted in a LinearLayout to its service title and service description text
 * views. The inflate overloads inflate the layout detached and then call bind. bind looks up both
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutChcDynamicHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serviceDescriptionTextView;

  @NonNull
  public final TextView serviceTitleTextView;

  private LayoutChcDynamicHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView serviceDescriptionTextView, @NonNull TextView serviceTitleTextView) {
    // The fields are final and set only here, and bind is the only caller of this private
    // constructor.
    this.rootView = rootView;
    this.serviceDescriptionTextView = serviceDescriptionTextView;
    this.serviceTitleTextView = serviceTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChcDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the returned view is the header root, not the
    // parent; a given parent only supplies layout params, and the addView below then needs it
    // non-null.
    View root = inflater.inflate(R.layout.layout_chc_dynamic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcDynamicHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The description is looked up before the title, so if both are absent the message names
      // serviceDescriptionTextView.
      id = R.id.serviceDescriptionTextView;
      TextView serviceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.serviceTitleTextView;
      TextView serviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new LayoutChcDynamicHeaderBinding((LinearLayout) rootView, serviceDescriptionTextView,
          serviceTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
