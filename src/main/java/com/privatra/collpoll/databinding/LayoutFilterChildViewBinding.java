/*
 * View binding for layout_filter_child_view, holding a RelativeLayout root and three child views.
 * inflate builds the tree, optionally attaches it to the parent, and passes it to bind. bind looks
 * up selectionIndicatorImageView, sessionNameTextView and sessionTypeImageView in that order,
 * builds the binding once all three are found, and otherwise throws for the first one absent.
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

public final class LayoutFilterChildViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectionIndicatorImageView;

  @NonNull
  public final TextView sessionNameTextView;

  @NonNull
  public final ImageView sessionTypeImageView;

  private LayoutFilterChildViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectionIndicatorImageView, @NonNull TextView sessionNameTextView,
      @NonNull ImageView sessionTypeImageView) {
    this.rootView = rootView;
    this.selectionIndicatorImageView = selectionIndicatorImageView;
    this.sessionNameTextView = sessionNameTextView;
    this.sessionTypeImageView = sessionTypeImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the parent's layout parameters but
    // still returns this layout's root; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_filter_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterChildViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // For example, if sessionNameTextView is absent, id still holds R.id.sessionNameTextView at
    // the break, sessionTypeImageView is never looked up, and the message names
    // sessionNameTextView.
    missingId: {
      id = R.id.selectionIndicatorImageView;
      ImageView selectionIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.sessionNameTextView;
      TextView sessionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionNameTextView == null) {
        break missingId;
      }

      id = R.id.sessionTypeImageView;
      ImageView sessionTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (sessionTypeImageView == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; any other root class throws
      // ClassCastException.
      return new LayoutFilterChildViewBinding((RelativeLayout) rootView,
          selectionIndicatorImageView, sessionNameTextView, sessionTypeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
