/*
 * Builds a typed holder over the poll_default_options_parent layout: a LinearLayout root with a
 * required header TextView. The three-argument inflate creates the view tree and calls bind, the
 * one-argument form forwards with no parent, and bind does the lookup and null check that every
 * path shares.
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

public final class PollDefaultOptionsParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pollDefaultOptionHeader;

  private PollDefaultOptionsParentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pollDefaultOptionHeader) {
    this.rootView = rootView;
    this.pollDefaultOptionHeader = pollDefaultOptionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollDefaultOptionsParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, so its layout_
    // attributes are dropped until the caller adds it with parameters of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollDefaultOptionsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.poll_default_options_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollDefaultOptionsParentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.poll_default_option_header;
      // Only descendants of the root are searched, so the header must be a child of the
      // LinearLayout and not the root itself.
      TextView pollDefaultOptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (pollDefaultOptionHeader == null) {
        break missingId;
      }

      return new PollDefaultOptionsParentBinding((LinearLayout) rootView, pollDefaultOptionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
