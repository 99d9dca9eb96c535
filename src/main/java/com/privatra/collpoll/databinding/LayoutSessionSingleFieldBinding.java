/*
 * Wraps an inflated session field layout rooted in a RelativeLayout, exposing its header container
 * and three TextViews for clear, content and title. Both inflate overloads funnel into bind, which
 * is also the entry point for an already inflated view. Every public field is non-null once
 * construction succeeds, because bind checks every child before calling the private constructor.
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

public final class LayoutSessionSingleFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView singleClearTextView;

  @NonNull
  public final TextView singleContentTextView;

  @NonNull
  public final TextView singleTitleTextView;

  private LayoutSessionSingleFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull TextView singleClearTextView,
      @NonNull TextView singleContentTextView, @NonNull TextView singleTitleTextView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.singleClearTextView = singleClearTextView;
    this.singleContentTextView = singleContentTextView;
    this.singleTitleTextView = singleTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionSingleFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionSingleFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view
    // twice; addView below then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_session_single_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionSingleFieldBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in a fixed order and stop at the first missing child, whose id the
    // exception reports through its resource name; later children are not checked once one is
    // missing.
    missingId: {
      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.single_clear_text_view;
      TextView singleClearTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleClearTextView == null) {
        break missingId;
      }

      id = R.id.single_content_text_view;
      TextView singleContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleContentTextView == null) {
        break missingId;
      }

      id = R.id.single_title_text_view;
      TextView singleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleTitleTextView == null) {
        break missingId;
      }

      // The root is cast rather than checked, so binding a view whose root is not a RelativeLayout
      // throws ClassCastException after all four children were found.
      return new LayoutSessionSingleFieldBinding((RelativeLayout) rootView, headerContainer,
          singleClearTextView, singleContentTextView, singleTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
