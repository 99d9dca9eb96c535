/*
 * Gives typed access to the views of the icon list row: an image and a name label under a
 * RelativeLayout root that also serves as the content layout. inflate creates the row unattached,
 * adds it to the parent only when asked, and passes it to bind. bind checks the image first and
 * then the label, throwing a NullPointerException that names whichever one is missing first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ListRowIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView iconName;

  private ListRowIconBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRelativeLayout, @NonNull ImageView iconImageView,
      @NonNull TextView iconName) {
    this.rootView = rootView;
    this.contentRelativeLayout = contentRelativeLayout;
    this.iconImageView = iconImageView;
    this.iconName = iconName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row itself, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_row_icon, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowIconBinding bind(@NonNull View rootView) {
    // The root view itself is the content layout.
    RelativeLayout contentRelativeLayout = (RelativeLayout) rootView;

    // The image is looked up before the label, so when both are missing the message names
    // iconImageView.
    ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.iconImageView);
    if (iconImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.iconImageView)));
    }

    TextView iconName = ViewBindings.findChildViewById(rootView, R.id.iconName);
    if (iconName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.iconName)));
    }

    // rootView and contentRelativeLayout are the same object, so getRoot() and
    // contentRelativeLayout refer to one view.
    return new ListRowIconBinding((RelativeLayout) rootView, contentRelativeLayout, iconImageView,
        iconName);
  }
}
