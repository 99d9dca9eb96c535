/*
 * Binds the elective_each_item layout: a name TextView and a nested LinearLayout, both under a
 * LinearLayout root. Inflating passes the new tree to bind, which resolves the nested layout and
 * then the text view. It returns a holder only when both are found, and otherwise throws with the
 * first absent ID.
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

public final class ElectiveEachItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the LinearLayout type with the root, so the two are easy to confuse; this one is the
   * view found under R.id.electiveCoursesLinearLayout.
   */
  @NonNull
  public final LinearLayout electiveCoursesLinearLayout;

  @NonNull
  public final TextView electiveNameTextView;

  private ElectiveEachItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout electiveCoursesLinearLayout, @NonNull TextView electiveNameTextView) {
    this.rootView = rootView;
    this.electiveCoursesLinearLayout = electiveCoursesLinearLayout;
    this.electiveNameTextView = electiveNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElectiveEachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElectiveEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater only uses parent for layout params. attachToParent true then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.elective_each_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElectiveEachItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checked before the name view, so if both are missing the message names
      // electiveCoursesLinearLayout.
      id = R.id.electiveCoursesLinearLayout;
      LinearLayout electiveCoursesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (electiveCoursesLinearLayout == null) {
        break missingId;
      }

      id = R.id.electiveNameTextView;
      TextView electiveNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (electiveNameTextView == null) {
        break missingId;
      }

      return new ElectiveEachItemBinding((LinearLayout) rootView, electiveCoursesLinearLayout,
          electiveNameTextView);
    }
    // Converts the failed ID into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
