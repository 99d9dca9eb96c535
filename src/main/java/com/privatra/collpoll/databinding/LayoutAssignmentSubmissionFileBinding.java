/*
 * Holds typed references to every view of the assignment-submission layout, including its
 * LinearLayout root, so callers reach each child without their own findViewById calls. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks up each required id
 * in a fixed order and builds the object only when all of them are found. The first id not found
 * stops the lookups and is named in a NullPointerException. The references are final, so an
 * instance never changes after construction.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class LayoutAssignmentSubmissionFileBinding implements ViewBinding {
  /**
   * The layout root; bind also passes this same view as submissionAssignmentFileLinearLayout, so
   * both fields refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addGradeRelativeLayout;

  @NonNull
  public final RelativeLayout addRemarkRelativeLayout;

  @NonNull
  public final ImageButton cancelGradeButton;

  @NonNull
  public final ImageButton cancelRemarkButton;

  @NonNull
  public final ImageView editGradeIcon;

  @NonNull
  public final ImageView editRemarkIcon;

  @NonNull
  public final EditText gradeEditText;

  @NonNull
  public final TextView gradeTextView;

  @NonNull
  public final TextView gradeTitleTextView;

  @NonNull
  public final ViewSwitcher gradeViewSwitcher;

  @NonNull
  public final TextView noFilesSubmittedTextView;

  @NonNull
  public final EditText remarkEditText;

  @NonNull
  public final TextView remarkTextView;

  @NonNull
  public final TextView remarkTitleTextView;

  @NonNull
  public final ViewSwitcher remarkViewSwitcher;

  @NonNull
  public final RelativeLayout showGradeRelativeLayout;

  @NonNull
  public final RelativeLayout showRemarkRelativeLayout;

  @NonNull
  public final TextView studentNameTextView;

  @NonNull
  public final CircularImageView studentProfileImageView;

  @NonNull
  public final TextView studentRegIdTextView;

  @NonNull
  public final LinearLayout submissionAssignmentFileLinearLayout;

  /**
   * Declared as LinearLayout, so the view found for R.id.submissionsRelativeLayout must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout submissionsRelativeLayout;

  @NonNull
  public final TextView submissionsTitleTextView;

  @NonNull
  public final ImageButton submitGradeButton;

  @NonNull
  public final ImageButton submitRemarkButton;

  @NonNull
  public final LinearLayout submittedFilesLinearLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * the constructor just stores them.
   */
  private LayoutAssignmentSubmissionFileBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addGradeRelativeLayout,
      @NonNull RelativeLayout addRemarkRelativeLayout, @NonNull ImageButton cancelGradeButton,
      @NonNull ImageButton cancelRemarkButton, @NonNull ImageView editGradeIcon,
      @NonNull ImageView editRemarkIcon, @NonNull EditText gradeEditText,
      @NonNull TextView gradeTextView, @NonNull TextView gradeTitleTextView,
      @NonNull ViewSwitcher gradeViewSwitcher, @NonNull TextView noFilesSubmittedTextView,
      @NonNull EditText remarkEditText, @NonNull TextView remarkTextView,
      @NonNull TextView remarkTitleTextView, @NonNull ViewSwitcher remarkViewSwitcher,
      @NonNull RelativeLayout showGradeRelativeLayout,
      @NonNull RelativeLayout showRemarkRelativeLayout, @NonNull TextView studentNameTextView,
      @NonNull CircularImageView studentProfileImageView, @NonNull TextView studentRegIdTextView,
      @NonNull LinearLayout submissionAssignmentFileLinearLayout,
      @NonNull LinearLayout submissionsRelativeLayout, @NonNull TextView submissionsTitleTextView,
      @NonNull ImageButton submitGradeButton, @NonNull ImageButton submitRemarkButton,
      @NonNull LinearLayout submittedFilesLinearLayout) {
    this.rootView = rootView;
    this.addGradeRelativeLayout = addGradeRelativeLayout;
    this.addRemarkRelativeLayout = addRemarkRelativeLayout;
    this.cancelGradeButton = cancelGradeButton;
    this.cancelRemarkButton = cancelRemarkButton;
    this.editGradeIcon = editGradeIcon;
    this.editRemarkIcon = editRemarkIcon;
    this.gradeEditText = gradeEditText;
    this.gradeTextView = gradeTextView;
    this.gradeTitleTextView = gradeTitleTextView;
    this.gradeViewSwitcher = gradeViewSwitcher;
    this.noFilesSubmittedTextView = noFilesSubmittedTextView;
    this.remarkEditText = remarkEditText;
    this.remarkTextView = remarkTextView;
    this.remarkTitleTextView = remarkTitleTextView;
    this.remarkViewSwitcher = remarkViewSwitcher;
    this.showGradeRelativeLayout = showGradeRelativeLayout;
    this.showRemarkRelativeLayout = showRemarkRelativeLayout;
    this.studentNameTextView = studentNameTextView;
    this.studentProfileImageView = studentProfileImageView;
    this.studentRegIdTextView = studentRegIdTextView;
    this.submissionAssignmentFileLinearLayout = submissionAssignmentFileLinearLayout;
    this.submissionsRelativeLayout = submissionsRelativeLayout;
    this.submissionsTitleTextView = submissionsTitleTextView;
    this.submitGradeButton = submitGradeButton;
    this.submitRemarkButton = submitRemarkButton;
    this.submittedFilesLinearLayout = submittedFilesLinearLayout;
  }

  /**
   * Satisfies ViewBinding by returning the root given to the constructor, the view a caller adds
   * to its hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssignmentSubmissionFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssignmentSubmissionFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout params,
    // while the addView below decides attachment. When attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_assignment_submission_file, parent, false);
    if (attachToParent) {
      // addView uses the layout params that inflation produced for this parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssignmentSubmissionFileBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the resource
    // id whose lookup failed.
    int id;
    missingId: {
      // Each step searches the root's descendants for one id, and a null result breaks out at
      // once, so when several views are absent only the first in this order is reported. Example:
      // if addGradeRelativeLayout exists but addRemarkRelativeLayout does not, id is left at
      // R.id.addRemarkRelativeLayout.
      id = R.id.addGradeRelativeLayout;
      RelativeLayout addGradeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGradeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.addRemarkRelativeLayout;
      RelativeLayout addRemarkRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRemarkRelativeLayout == null) {
        break missingId;
      }

      id = R.id.cancelGradeButton;
      ImageButton cancelGradeButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelGradeButton == null) {
        break missingId;
      }

      id = R.id.cancelRemarkButton;
      ImageButton cancelRemarkButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelRemarkButton == null) {
        break missingId;
      }

      id = R.id.editGradeIcon;
      ImageView editGradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (editGradeIcon == null) {
        break missingId;
      }

      id = R.id.editRemarkIcon;
      ImageView editRemarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (editRemarkIcon == null) {
        break missingId;
      }

      id = R.id.gradeEditText;
      EditText gradeEditText = ViewBindings.findChildViewById(rootView, id);
      if (gradeEditText == null) {
        break missingId;
      }

      id = R.id.gradeTextView;
      TextView gradeTextView = ViewBindings.findChildViewById(rootView, id);
      if (gradeTextView == null) {
        break missingId;
      }

      id = R.id.gradeTitleTextView;
      TextView gradeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (gradeTitleTextView == null) {
        break missingId;
      }

      id = R.id.gradeViewSwitcher;
      ViewSwitcher gradeViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (gradeViewSwitcher == null) {
        break missingId;
      }

      id = R.id.noFilesSubmittedTextView;
      TextView noFilesSubmittedTextView = ViewBindings.findChildViewById(rootView, id);
      if (noFilesSubmittedTextView == null) {
        break missingId;
      }

      id = R.id.remarkEditText;
      EditText remarkEditText = ViewBindings.findChildViewById(rootView, id);
      if (remarkEditText == null) {
        break missingId;
      }

      id = R.id.remarkTextView;
      TextView remarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarkTextView == null) {
        break missingId;
      }

      id = R.id.remarkTitleTextView;
      TextView remarkTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleTextView == null) {
        break missingId;
      }

      id = R.id.remarkViewSwitcher;
      ViewSwitcher remarkViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (remarkViewSwitcher == null) {
        break missingId;
      }

      id = R.id.showGradeRelativeLayout;
      RelativeLayout showGradeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (showGradeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.showRemarkRelativeLayout;
      RelativeLayout showRemarkRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (showRemarkRelativeLayout == null) {
        break missingId;
      }

      id = R.id.studentNameTextView;
      TextView studentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (studentNameTextView == null) {
        break missingId;
      }

      id = R.id.studentProfileImageView;
      // The found view must be the imported library's CircularImageView, not a plain ImageView, or
      // this assignment throws ClassCastException.
      CircularImageView studentProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (studentProfileImageView == null) {
        break missingId;
      }

      id = R.id.studentRegIdTextView;
      TextView studentRegIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (studentRegIdTextView == null) {
        break missingId;
      }

      // The child lookup searches only beneath the root, so the root cannot be found by id. It is
      // reused directly instead, which also requires the root to be a LinearLayout.
      LinearLayout submissionAssignmentFileLinearLayout = (LinearLayout) rootView;

      id = R.id.submissionsRelativeLayout;
      LinearLayout submissionsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (submissionsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.submissionsTitleTextView;
      TextView submissionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (submissionsTitleTextView == null) {
        break missingId;
      }

      id = R.id.submitGradeButton;
      ImageButton submitGradeButton = ViewBindings.findChildViewById(rootView, id);
      if (submitGradeButton == null) {
        break missingId;
      }

      id = R.id.submitRemarkButton;
      ImageButton submitRemarkButton = ViewBindings.findChildViewById(rootView, id);
      if (submitRemarkButton == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all twenty-five looked-up views were
      // found.
      id = R.id.submittedFilesLinearLayout;
      LinearLayout submittedFilesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (submittedFilesLinearLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order: rootView first, then the fields
      // alphabetically. Reordering either side would swap views of the same type, such as the
      // TextViews, without a compile error.
      return new LayoutAssignmentSubmissionFileBinding((LinearLayout) rootView,
          addGradeRelativeLayout, addRemarkRelativeLayout, cancelGradeButton, cancelRemarkButton,
          editGradeIcon, editRemarkIcon, gradeEditText, gradeTextView, gradeTitleTextView,
          gradeViewSwitcher, noFilesSubmittedTextView, remarkEditText, remarkTextView,
          remarkTitleTextView, remarkViewSwitcher, showGradeRelativeLayout,
          showRemarkRelativeLayout, studentNameTextView, studentProfileImageView,
          studentRegIdTextView, submissionAssignmentFileLinearLayout, submissionsRelativeLayout,
          submissionsTitleTextView, submitGradeButton, submitRemarkButton,
          submittedFilesLinearLayout);
    }
    // Reached only through a break. getResourceName turns the failing id into its full name, in
    // the form package:id/addRemarkRelativeLayout, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
