/*
 * Holds the views of the current-term academics card: the attendance row and its texts, the course
 * name, the exam marks list, and the session marks header with its divider. They are found under a
 * CardView root, either by inflating layout_academics_current_term or by binding an inflated view.
 * bind stops at the first required view it cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutAcademicsCurrentTermBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final RelativeLayout academicsAttendanceRelativeLayout;

  @NonNull
  public final TextView academicsAttendanceTextView;

  @NonNull
  public final TextView academicsAttendanceTitleTextView;

  @NonNull
  public final TextView academicsCourseNameTextView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CardView defaultCardView;

  @NonNull
  public final LinearLayout examMarksLinearLayout;

  /**
   * Typed as plain View, so any view class can serve as the divider.
   */
  @NonNull
  public final View sessionMarksDivider;

  @NonNull
  public final LinearLayout sessionMarksHeaderLinearLayout;

  /**
   * Private; instances come only from bind, after every required view has been found.
   */
  private LayoutAcademicsCurrentTermBinding(@NonNull CardView root,
      @NonNull RelativeLayout academicsAttendanceRelativeLayout,
      @NonNull TextView academicsAttendanceTextView,
      @NonNull TextView academicsAttendanceTitleTextView,
      @NonNull TextView academicsCourseNameTextView, @NonNull CardView defaultCardView,
      @NonNull LinearLayout examMarksLinearLayout, @NonNull View sessionMarksDivider,
      @NonNull LinearLayout sessionMarksHeaderLinearLayout) {
    this.root = root;
    this.academicsAttendanceRelativeLayout = academicsAttendanceRelativeLayout;
    this.academicsAttendanceTextView = academicsAttendanceTextView;
    this.academicsAttendanceTitleTextView = academicsAttendanceTitleTextView;
    this.academicsCourseNameTextView = academicsCourseNameTextView;
    this.defaultCardView = defaultCardView;
    this.examMarksLinearLayout = examMarksLinearLayout;
    this.sessionMarksDivider = sessionMarksDivider;
    this.sessionMarksHeaderLinearLayout = sessionMarksHeaderLinearLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAcademicsCurrentTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAcademicsCurrentTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row, not the parent, reaches bind; attaching then goes through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_academics_current_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAcademicsCurrentTermBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first, so when several views are missing the
    // exception names the first one in this order.
    missingId: {
      id = R.id.academicsAttendanceRelativeLayout;
      RelativeLayout academicsAttendanceRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (academicsAttendanceRelativeLayout == null) {
        break missingId;
      }

      id = R.id.academicsAttendanceTextView;
      TextView academicsAttendanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (academicsAttendanceTextView == null) {
        break missingId;
      }

      id = R.id.academicsAttendanceTitleTextView;
      TextView academicsAttendanceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (academicsAttendanceTitleTextView == null) {
        break missingId;
      }

      id = R.id.academicsCourseNameTextView;
      TextView academicsCourseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (academicsCourseNameTextView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot miss, but it throws
      // ClassCastException if the root is not a CardView.
      CardView defaultCardView = (CardView) rootView;

      id = R.id.examMarksLinearLayout;
      LinearLayout examMarksLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (examMarksLinearLayout == null) {
        break missingId;
      }

      id = R.id.sessionMarksDivider;
      View sessionMarksDivider = ViewBindings.findChildViewById(rootView, id);
      if (sessionMarksDivider == null) {
        break missingId;
      }

      id = R.id.sessionMarksHeaderLinearLayout;
      LinearLayout sessionMarksHeaderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionMarksHeaderLinearLayout == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups succeeded; the root is passed twice, as root
      // and as defaultCardView.
      return new LayoutAcademicsCurrentTermBinding((CardView) rootView,
          academicsAttendanceRelativeLayout, academicsAttendanceTextView,
          academicsAttendanceTitleTextView, academicsCourseNameTextView, defaultCardView,
          examMarksLinearLayout, sessionMarksDivider, sessionMarksHeaderLinearLayout);
    }
    // Reached only through break missingId; the NullPointerException carries the full resource
    // name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
