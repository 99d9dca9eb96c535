/*
 * Provides typed access to the views of the non-primary item layout. The root LinearLayout also
 * serves as summaryCreditsLinearLayout. The inflate methods create the layout and pass its root to
 * bind, which looks up the two text views by id. bind returns a binding only if both text views
 * are found; otherwise it throws a NullPointerException that names the first missing id.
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

public final class LayoutNonPrimaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nonPrimaryResultContentTextView;

  @NonNull
  public final TextView nonPrimaryResultNameTextView;

  @NonNull
  public final LinearLayout summaryCreditsLinearLayout;

  private LayoutNonPrimaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nonPrimaryResultContentTextView,
      @NonNull TextView nonPrimaryResultNameTextView,
      @NonNull LinearLayout summaryCreditsLinearLayout) {
    this.rootView = rootView;
    this.nonPrimaryResultContentTextView = nonPrimaryResultContentTextView;
    this.nonPrimaryResultNameTextView = nonPrimaryResultNameTextView;
    this.summaryCreditsLinearLayout = summaryCreditsLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNonPrimaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNonPrimaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; the root is attached separately below.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_non_primary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNonPrimaryItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.nonPrimaryResultContentTextView;
      // The content text view is checked first, so if both views are missing, its id is the one
      // reported.
      TextView nonPrimaryResultContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (nonPrimaryResultContentTextView == null) {
        break missingId;
      }

      id = R.id.nonPrimaryResultNameTextView;
      TextView nonPrimaryResultNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nonPrimaryResultNameTextView == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is this field, so it and getRoot() are the same
      // object.
      LinearLayout summaryCreditsLinearLayout = (LinearLayout) rootView;

      // The cast requires the view passed to bind to be a LinearLayout.
      return new LayoutNonPrimaryItemBinding((LinearLayout) rootView,
          nonPrimaryResultContentTextView, nonPrimaryResultNameTextView,
          summaryCreditsLinearLayout);
    }
    // The numeric id is turned into its resource name so that the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
