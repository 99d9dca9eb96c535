/*
 * Binds bottom_sheet_webview, a RelativeLayout root holding a header TextView and an
 * ObservableWebView. bind casts the root first and keeps it as both rootView and container. It
 * then finds the header and the web view and throws a NullPointerException naming the first ID not
 * found. inflate reads the layout, attaches it to the parent only on request, and then defers to
 * bind.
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
import com.privatra.collpoll.components.views.ObservableWebView;

public final class BottomSheetWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView headerTextView;

  /**
   * The view under this ID must be an ObservableWebView or a subclass, or the lookup result fails
   * to cast.
   */
  @NonNull
  public final ObservableWebView previewWebView;

  private BottomSheetWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView headerTextView,
      @NonNull ObservableWebView previewWebView) {
    this.rootView = rootView;
    this.container = container;
    this.headerTextView = headerTextView;
    this.previewWebView = previewWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below does the attaching and needs the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root takes the place of a lookup for container; a root that is not a RelativeLayout
      // throws ClassCastException here, before any child is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      TextView headerTextView = ViewBindings.findChildViewById(rootView, R.id.headerTextView);
      if (headerTextView == null) {
        id = R.id.headerTextView;
        break missingId;
      }
      // Checked after headerTextView, so this ID is reported only when the header was found.
      ObservableWebView previewWebView = ViewBindings.findChildViewById(rootView, R.id.previewWebView);
      if (previewWebView == null) {
        id = R.id.previewWebView;
        break missingId;
      }
      return new BottomSheetWebviewBinding((RelativeLayout) rootView, container, headerTextView,
          previewWebView);
    }
    // Resolved only after a break, so id always holds the ID of the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
