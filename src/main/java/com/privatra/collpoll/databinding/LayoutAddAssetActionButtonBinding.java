/*
 * Binds the add-asset action button layout, a RelativeLayout root with a header container and
 * title, content, add and clear text views. inflate loads the layout and hands the root to bind.
 * bind looks up the five children by id and throws a NullPointerException naming the first missing
 * one; otherwise it returns a holder with every field set once.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutAddAssetActionButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addTextView;

  @NonNull
  public final TextView clearTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView titleTextView;

  private LayoutAddAssetActionButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addTextView, @NonNull TextView clearTextView,
      @NonNull TextView contentTextView, @NonNull RelativeLayout headerContainer,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addTextView = addTextView;
    this.clearTextView = clearTextView;
    this.contentTextView = contentTextView;
    this.headerContainer = headerContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAssetActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the returned root is not in any view hierarchy until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAssetActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. When attachToParent
    // is true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_add_asset_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAssetActionButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The resource ids here are snake_case, such as add_text_view, and each is stored in its
      // camelCase field. Renaming an id in the layout must be matched here.
      id = R.id.add_text_view;
      TextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.clear_text_view;
      TextView clearTextView = ViewBindings.findChildViewById(rootView, id);
      if (clearTextView == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutAddAssetActionButtonBinding((RelativeLayout) rootView, addTextView,
          clearTextView, contentTextView, headerContainer, titleTextView);
    }
    // For example, with header_container missing, id equals R.id.header_container and the message
    // ends with id/header_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
