/*
 * Binds a past_term_header layout with a RelativeLayout root. It keeps typed references to a
 * linear layout, a FlexboxLayout from the flexbox library, a prefix text view and a nested
 * RelativeLayout. bind resolves the four views in a fixed order and constructs the binding only
 * when each lookup succeeds; otherwise it throws NullPointerException naming the first missing id.
 * Both inflate overloads inflate the layout and then hand the root to bind.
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
import com.google.android.flexbox.FlexboxLayout;

public final class PastTermHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout nonPrimaryResultsLinearLayout;

  @NonNull
  public final FlexboxLayout studentCgpaFlexboxLayout;

  @NonNull
  public final TextView studentCgpaPrefixTextView;

  @NonNull
  public final RelativeLayout studentCgpaRelativeLayout;

  private PastTermHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout nonPrimaryResultsLinearLayout,
      @NonNull FlexboxLayout studentCgpaFlexboxLayout,
      @NonNull TextView studentCgpaPrefixTextView,
      @NonNull RelativeLayout studentCgpaRelativeLayout) {
    this.rootView = rootView;
    this.nonPrimaryResultsLinearLayout = nonPrimaryResultsLinearLayout;
    this.studentCgpaFlexboxLayout = studentCgpaFlexboxLayout;
    this.studentCgpaPrefixTextView = studentCgpaPrefixTextView;
    this.studentCgpaRelativeLayout = studentCgpaRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastTermHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastTermHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is false even when attachToParent is true, so that the inflater returns the
    // layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.past_term_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastTermHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Check order sets which id is reported: with the flexbox and the nested RelativeLayout both
      // absent, the message names studentCgpaFlexboxLayout.
      id = R.id.nonPrimaryResultsLinearLayout;
      LinearLayout nonPrimaryResultsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonPrimaryResultsLinearLayout == null) {
        break missingId;
      }

      id = R.id.studentCgpaFlexboxLayout;
      FlexboxLayout studentCgpaFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentCgpaFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.studentCgpaPrefixTextView;
      TextView studentCgpaPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (studentCgpaPrefixTextView == null) {
        break missingId;
      }

      id = R.id.studentCgpaRelativeLayout;
      // This is a child RelativeLayout found by id, distinct from the root; findChildViewById
      // searches descendants, so it may be nested at any depth.
      RelativeLayout studentCgpaRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentCgpaRelativeLayout == null) {
        break missingId;
      }

      return new PastTermHeaderBinding((RelativeLayout) rootView, nonPrimaryResultsLinearLayout,
          studentCgpaFlexboxLayout, studentCgpaPrefixTextView, studentCgpaRelativeLayout);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
