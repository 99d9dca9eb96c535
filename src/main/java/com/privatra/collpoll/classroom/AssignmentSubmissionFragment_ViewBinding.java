/*
 * Binds views from an inflated layout into fields of an AssignmentSubmissionFragment and routes
 * their click and focus events to the fragment's handler methods. The constructor looks up every
 * view under the given root and stores the views that carry listeners in private fields. unbind()
 * later clears the fragment's view fields, detaches those listeners and drops the fragment
 * reference. The expected order is one construction followed by at most one unbind().
 */
package com.privatra.collpoll.classroom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class AssignmentSubmissionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A null value marks the bindings as already
   * cleared.
   */
  private AssignmentSubmissionFragment target;

  /**
   * These private view fields hold each view that has a listener attached. unbind() can then
   * detach the listeners after the fragment's own fields have been nulled. Some buttons have no
   * fragment field at all.
   */
  private View viewEditGradeIcon;

  private View viewEditRemarkIcon;

  private View viewGradeEditText;

  private View viewRemarkEditText;

  private View viewSubmitGradeButton;

  private View viewSubmitRemarkButton;

  private View viewCancelGradeButton;

  private View viewCancelRemarkButton;

  /**
   * Each Utils lookup throws if the id is missing under source or the view has the wrong type. The
   * quoted string names the field or method for that error message, so a layout missing any of
   * these ids fails here rather than later with a null field.
   */
  @UiThread
  public AssignmentSubmissionFragment_ViewBinding(final AssignmentSubmissionFragment target,
      View source) {
    this.target = target;

    View view;
    target.noFilesSubmittedTextView = Utils.findRequiredViewAsType(source, R.id.noFilesSubmittedTextView, "field 'noFilesSubmittedTextView'", TextView.class);
    target.submittedFilesLinearLayout = Utils.findRequiredViewAsType(source, R.id.submittedFilesLinearLayout, "field 'submittedFilesLinearLayout'", LinearLayout.class);
    target.remarkTitleView = Utils.findRequiredViewAsType(source, R.id.remarkTitleTextView, "field 'remarkTitleView'", TextView.class);
    target.remarkTextView = Utils.findRequiredViewAsType(source, R.id.remarkTextView, "field 'remarkTextView'", TextView.class);
    target.gradeTitleTextView = Utils.findRequiredViewAsType(source, R.id.gradeTitleTextView, "field 'gradeTitleTextView'", TextView.class);
    target.gradeTextView = Utils.findRequiredViewAsType(source, R.id.gradeTextView, "field 'gradeTextView'", TextView.class);
    // One lookup serves both the fragment field and the click handler, and the same view is kept
    // in viewEditGradeIcon for unbind().
    view = Utils.findRequiredView(source, R.id.editGradeIcon, "field 'editGradeIcon' and method 'onEditGradeClick'");
    target.editGradeIcon = Utils.castView(view, R.id.editGradeIcon, "field 'editGradeIcon'", ImageView.class);
    viewEditGradeIcon = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has finished. A
    // quick double tap therefore runs onEditGradeClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditGradeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.editRemarkIcon, "field 'editRemarkIcon' and method 'onEditRemarkClick'");
    target.editRemarkIcon = Utils.castView(view, R.id.editRemarkIcon, "field 'editRemarkIcon'", ImageView.class);
    viewEditRemarkIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditRemarkClick();
      }
    });
    // Both edit texts share the fragment's onFocusChanged handler. The handler receives the view
    // itself as v, which is how it tells the grade field from the remark field.
    view = Utils.findRequiredView(source, R.id.gradeEditText, "field 'gradeEditText' and method 'onFocusChanged'");
    target.gradeEditText = Utils.castView(view, R.id.gradeEditText, "field 'gradeEditText'", EditText.class);
    viewGradeEditText = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChanged(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.remarkEditText, "field 'remarkEditText' and method 'onFocusChanged'");
    target.remarkEditText = Utils.castView(view, R.id.remarkEditText, "field 'remarkEditText'", EditText.class);
    viewRemarkEditText = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChanged(v, hasFocus);
      }
    });
    target.gradeViewSwitcher = Utils.findRequiredViewAsType(source, R.id.gradeViewSwitcher, "field 'gradeViewSwitcher'", ViewSwitcher.class);
    target.remarkViewSwitcher = Utils.findRequiredViewAsType(source, R.id.remarkViewSwitcher, "field 'remarkViewSwitcher'", ViewSwitcher.class);
    target.studentProfileImageView = Utils.findRequiredViewAsType(source, R.id.studentProfileImageView, "field 'studentProfileImageView'", CircularImageView.class);
    target.studentRegIdTextView = Utils.findRequiredViewAsType(source, R.id.studentRegIdTextView, "field 'studentRegIdTextView'", TextView.class);
    target.studentNameTextView = Utils.findRequiredViewAsType(source, R.id.studentNameTextView, "field 'studentNameTextView'", TextView.class);
    // The submit and cancel buttons are bound only to handlers, with no fragment field, so
    // viewSubmitGradeButton and its siblings are the only references to them here.
    view = Utils.findRequiredView(source, R.id.submitGradeButton, "method 'onSubmitGradeClick'");
    viewSubmitGradeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitGradeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitRemarkButton, "method 'onSubmitRemarkClick'");
    viewSubmitRemarkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitRemarkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelGradeButton, "method 'onCancelGradeClick'");
    viewCancelGradeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelGradeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelRemarkButton, "method 'onCancelRemarkClick'");
    viewCancelRemarkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelRemarkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignmentSubmissionFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a repeated call always hits the check above.
    this.target = null;

    // Nulling these fields stops the fragment from holding the old view hierarchy after its views
    // are destroyed.
    target.noFilesSubmittedTextView = null;
    target.submittedFilesLinearLayout = null;
    target.remarkTitleView = null;
    target.remarkTextView = null;
    target.gradeTitleTextView = null;
    target.gradeTextView = null;
    target.editGradeIcon = null;
    target.editRemarkIcon = null;
    target.gradeEditText = null;
    target.remarkEditText = null;
    target.gradeViewSwitcher = null;
    target.remarkViewSwitcher = null;
    target.studentProfileImageView = null;
    target.studentRegIdTextView = null;
    target.studentNameTextView = null;

    // The anonymous listeners capture the target parameter, so each view would keep the fragment
    // reachable until its listener is removed.
    viewEditGradeIcon.setOnClickListener(null);
    viewEditGradeIcon = null;
    viewEditRemarkIcon.setOnClickListener(null);
    viewEditRemarkIcon = null;
    viewGradeEditText.setOnFocusChangeListener(null);
    viewGradeEditText = null;
    viewRemarkEditText.setOnFocusChangeListener(null);
    viewRemarkEditText = null;
    viewSubmitGradeButton.setOnClickListener(null);
    viewSubmitGradeButton = null;
    viewSubmitRemarkButton.setOnClickListener(null);
    viewSubmitRemarkButton = null;
    viewCancelGradeButton.setOnClickListener(null);
    viewCancelGradeButton = null;
    viewCancelRemarkButton.setOnClickListener(null);
    viewCancelRemarkButton = null;
  }
}
