/*
 * Holds typed references to the ten child views of the academics header layout. These cover a
 * past-term header with a divider, an indicator image, and score and semester texts, plus a CGPA
 * block built on a FlexboxLayout and a view-grade-sheet text. Callers get an instance through
 * inflate, which loads the layout and delegates to bind, or they call bind directly on a view
 * inflated elsewhere. bind resolves the children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. On success every public field is
 * non-null and never reassigned.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutAcademicsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so a widget of any type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View pastTermGroupDivider;

  @NonNull
  public final RelativeLayout pastTermHeaderContainer;

  @NonNull
  public final RelativeLayout pastTermHeaderRelativeLayout;

  @NonNull
  public final ImageView pastTermIndicatorImageView;

  @NonNull
  public final TextView pastTermScoreTextView;

  @NonNull
  public final TextView pastTermSemesterTextView;

  /**
   * A FlexboxLayout from the Flexbox library rather than a platform layout, so the layout file
   * must use that class for this id or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FlexboxLayout studentCgpaFlexboxLayout;

  @NonNull
  public final TextView studentCgpaPrefixTextView;

  @NonNull
  public final RelativeLayout studentCgpaRelativeLayout;

  @NonNull
  public final TextView viewGradeSheetTextView;

  private LayoutAcademicsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View pastTermGroupDivider, @NonNull RelativeLayout pastTermHeaderContainer,
      @NonNull RelativeLayout pastTermHeaderRelativeLayout,
      @NonNull ImageView pastTermIndicatorImageView, @NonNull TextView pastTermScoreTextView,
      @NonNull TextView pastTermSemesterTextView,
      @NonNull FlexboxLayout studentCgpaFlexboxLayout,
      @NonNull TextView studentCgpaPrefixTextView,
      @NonNull RelativeLayout studentCgpaRelativeLayout, @NonNull TextView viewGradeSheetTextView) {
    this.rootView = rootView;
    this.pastTermGroupDivider = pastTermGroupDivider;
    this.pastTermHeaderContainer = pastTermHeaderContainer;
    this.pastTermHeaderRelativeLayout = pastTermHeaderRelativeLayout;
    this.pastTermIndicatorImageView = pastTermIndicatorImageView;
    this.pastTermScoreTextView = pastTermScoreTextView;
    this.pastTermSemesterTextView = pastTermSemesterTextView;
    this.studentCgpaFlexboxLayout = studentCgpaFlexboxLayout;
    this.studentCgpaPrefixTextView = studentCgpaPrefixTextView;
    this.studentCgpaRelativeLayout = studentCgpaRelativeLayout;
    this.viewGradeSheetTextView = viewGradeSheetTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAcademicsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAcademicsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent.
    // The optional addView that follows attaches it and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_academics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAcademicsHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent only the first one in this
      // sequence is reported.
      id = R.id.pastTermGroupDivider;
      View pastTermGroupDivider = ViewBindings.findChildViewById(rootView, id);
      if (pastTermGroupDivider == null) {
        break missingId;
      }

      id = R.id.pastTermHeaderContainer;
      RelativeLayout pastTermHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (pastTermHeaderContainer == null) {
        break missingId;
      }

      id = R.id.pastTermHeaderRelativeLayout;
      RelativeLayout pastTermHeaderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastTermHeaderRelativeLayout == null) {
        break missingId;
      }

      id = R.id.pastTermIndicatorImageView;
      ImageView pastTermIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (pastTermIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.pastTermScoreTextView;
      TextView pastTermScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (pastTermScoreTextView == null) {
        break missingId;
      }

      id = R.id.pastTermSemesterTextView;
      TextView pastTermSemesterTextView = ViewBindings.findChildViewById(rootView, id);
      if (pastTermSemesterTextView == null) {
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
      RelativeLayout studentCgpaRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentCgpaRelativeLayout == null) {
        break missingId;
      }

      id = R.id.viewGradeSheetTextView;
      TextView viewGradeSheetTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewGradeSheetTextView == null) {
        break missingId;
      }

      // All ten children were found. The root cast requires the layout's top element to be a
      // LinearLayout.
      return new LayoutAcademicsHeaderBinding((LinearLayout) rootView, pastTermGroupDivider,
          pastTermHeaderContainer, pastTermHeaderRelativeLayout, pastTermIndicatorImageView,
          pastTermScoreTextView, pastTermSemesterTextView, studentCgpaFlexboxLayout,
          studentCgpaPrefixTextView, studentCgpaRelativeLayout, viewGradeSheetTextView);
    }
    // Resolves the failing id to its resource name so the exception shows which view is absent.
    // For example, when only the last lookup fails, the name ends in id/viewGradeSheetTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
