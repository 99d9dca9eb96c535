/*
 * Binds the layout_chc_footer_action layout to a typed holder that exposes its root RelativeLayout
 * and the submitTextView child. Callers either inflate the layout, optionally adding the result to
 * a parent, or bind an existing view, and in both cases bind checks that the child exists before
 * the object is built.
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

public final class LayoutChcFooterActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView submitTextView;

  private LayoutChcFooterActionBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView submitTextView) {
    this.rootLayout = rootLayout;
    this.submitTextView = submitTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChcFooterActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcFooterActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chc_footer_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcFooterActionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.submitTextView;
      // findChildViewById searches the views below rootView, not the root itself, and returns null
      // when no descendant carries the ID, which sends control to the exception path.
      TextView submitTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout, so passing a root of
      // another type to bind throws ClassCastException here.
      return new LayoutChcFooterActionBinding((RelativeLayout) rootView, submitTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
