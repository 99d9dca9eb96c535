/*
 * Binds the bottom_sheet_eula layout, a RelativeLayout root holding accept, title, content and
 * footer TextViews and a LinearLayout preview container. bind checks the five children in turn and
 * jumps to one shared throw on the first miss. The sixth field, container, is the root itself.
 * inflate only reads the layout and optionally attaches it before calling bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class BottomSheetEulaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acceptButton;

  /**
   * Same object as rootView and getRoot(); bind never searches for it.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetEulaBinding(@NonNull RelativeLayout rootView, @NonNull TextView acceptButton,
      @NonNull RelativeLayout container, @NonNull TextView contentTextView,
      @NonNull TextView footerTextView, @NonNull LinearLayout previewContainer,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.container = container;
    this.contentTextView = contentTextView;
    this.footerTextView = footerTextView;
    this.previewContainer = previewContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so the parent here only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.bottom_sheet_eula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEulaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // acceptButton is typed as a TextView; a view of an unrelated class under this ID fails at
      // this assignment with ClassCastException.
      TextView acceptButton = ViewBindings.findChildViewById(rootView, R.id.acceptButton);
      if (acceptButton == null) {
        id = R.id.acceptButton;
        break missingId;
      }
      // Cast before the remaining lookups, so a root that is not a RelativeLayout fails here even
      // when every child is present.
      RelativeLayout container = (RelativeLayout) rootView;

      TextView contentTextView = ViewBindings.findChildViewById(rootView, R.id.contentTextView);
      if (contentTextView == null) {
        id = R.id.contentTextView;
        break missingId;
      }
      TextView footerTextView = ViewBindings.findChildViewById(rootView, R.id.footerTextView);
      if (footerTextView == null) {
        id = R.id.footerTextView;
        break missingId;
      }
      LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, R.id.previewContainer);
      if (previewContainer == null) {
        id = R.id.previewContainer;
        break missingId;
      }
      TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        id = R.id.titleTextView;
        break missingId;
      }
      // rootView and container are passed as the same object, so both fields refer to one view.
      return new BottomSheetEulaBinding((RelativeLayout) rootView, acceptButton, container,
          contentTextView, footerTextView, previewContainer, titleTextView);
    }
    // Example: if only footerTextView is absent, acceptButton and contentTextView pass, id becomes
    // R.id.footerTextView, and the message ends in id/footerTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
