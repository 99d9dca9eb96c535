/*
 * Shows one student's submission on a single pager page: the photo, name, registration id and
 * submitted files. It also lets the viewer add or edit that submission's grade and remark.
 * onCreateView reads the shared list, assignment id and index from the arguments set by
 * newInstance, picks the entry and fills the views. The grade and the remark each sit in a
 * ViewSwitcher that has a display child and an editor child, and the show and hide helpers flip
 * between them only when needed. Grade and remark edits go to ClassroomApiService with a tag
 * string, and the ResponseListener callbacks branch on that tag to close the right editor and
 * update the right field.
 */
package com.privatra.collpoll.classroom;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.dto.AssignmentSubmissionList;
import com.privatra.collpoll.classroom.dto.Grade;
import com.privatra.collpoll.classroom.dto.MediaDetail;
import com.privatra.collpoll.classroom.dto.Remark;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.KeyboardUtils;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.components.widgets.ClassroomResourcePreview;
import com.privatra.collpoll.components.widgets.dto.ResourceEntry;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

public class AssignmentSubmissionFragment extends AbstractFragment implements ResponseListener {

    protected boolean isActivityAlive = true;
    /**
     * onCreateView creates this dialog. It is shown while a grade or remark request runs, and
     * every response callback dismisses it.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.studentProfileImageView)
    CircularImageView studentProfileImageView;
    @BindView(R.id.studentNameTextView)
    TextView studentNameTextView;
    @BindView(R.id.studentRegIdTextView)
    TextView studentRegIdTextView;
    @BindView(R.id.submittedFilesLinearLayout)
    LinearLayout submittedFilesLinearLayout;
    @BindView(R.id.remarkTextView)
    TextView remarkTextView;
    @BindView(R.id.gradeTextView)
    TextView gradeTextView;
    @BindView(R.id.remarkEditText)
    EditText remarkEditText;
    @BindView(R.id.gradeEditText)
    EditText gradeEditText;
    @BindView(R.id.noFilesSubmittedTextView)
    TextView noFilesSubmittedTextView;
    @BindView(R.id.gradeTitleTextView)
    TextView gradeTitleTextView;
    @BindView(R.id.remarkTitleTextView)
    TextView remarkTitleView;
    @BindView(R.id.editGradeIcon)
    ImageView editGradeIcon;
    @BindView(R.id.editRemarkIcon)
    ImageView editRemarkIcon;
    @BindView(R.id.remarkViewSwitcher)
    ViewSwitcher remarkViewSwitcher;
    @BindView(R.id.gradeViewSwitcher)
    ViewSwitcher gradeViewSwitcher;
    /**
     * The whole list arrives through the arguments, but this page uses only the entry at position.
     */
    private ArrayList<AssignmentSubmissionList> submissionList;
    private Integer assignmentId;
    /**
     * onCreate sets this to an empty list, so addSubmittedFiles can loop over it safely when the
     * submission has no files.
     */
    private ArrayList<MediaDetail> mediaDetails;
    private Bundle arguments;
    private int position;
    /**
     * This is the entry this page displays and edits. A successful submit writes the new grade or
     * remark back into it.
     */
    private AssignmentSubmissionList submission;
    /**
     * This becomes true once any non-null file has been added, and nothing resets it.
     */
    private boolean hasFiles = false;
    private User user;

    /**
     * Creates Resource Entry given the intermediary Media Detail dto
     * @param mediaDetail intermediary Media detail dto
     * @return resource entry dto
     */
    private ResourceEntry createResourceEntry(final MediaDetail mediaDetail) {
        // The preview widget works from this entry, so the id, name, location and type are copied
        // one by one. The name comes from getMediaDetail.
        final ResourceEntry resourceEntry = new ResourceEntry();
        resourceEntry.setMediaId(mediaDetail.getId());
        resourceEntry.setMediaName(mediaDetail.getMediaDetail());
        resourceEntry.setMediaLocation(mediaDetail.getMediaLocation());
        resourceEntry.setMediaType(mediaDetail.getMediaType());
        return resourceEntry;
    }

    /**
     * Method for showing the grade entered for the student in submission, or a placeholder if none.
     * @param submission submission whose grade is shown
     */
    private void showGrade(final AssignmentSubmissionList submission) {
        // A null grade and an empty grade are treated the same: the not-found placeholder appears
        // with an add icon. Otherwise the grade appears with an edit icon. In both cases the
        // switcher first goes back to the display child.
        if (submission.getGrade() == null || submission.getGrade().isEmpty()) {
            // showPrevious is called only while the editor is showing. ViewSwitcher wraps around,
            // so with two children an extra call from the display child would bring the editor
            // back.
            if (gradeViewSwitcher.getCurrentView().getId() != R.id.showGradeRelativeLayout) {
                gradeViewSwitcher.showPrevious();
            }
            setVisibleText(gradeTextView,
                    getResources().getString(R.string.classroom_assignment_grade_not_found));
            editGradeIcon.setImageDrawable(getResources().getDrawable(R.drawable.action_add));
        } else {
            if (gradeViewSwitcher.getCurrentView().getId() != R.id.showGradeRelativeLayout) {
                gradeViewSwitcher.showPrevious();
            }
            setVisibleText(gradeTextView, submission.getGrade());
            editGradeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_action_edit));
        }
        gradeTitleTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Method for showing the remark entered for the student in submission, or a placeholder if none.
     *
     * @param submission submission whose remark is shown
     */
    private void showRemark(final AssignmentSubmissionList submission) {
        // The remark follows the same rules as showGrade: null or empty shows the placeholder with
        // an add icon, and any other text shows with an edit icon.
        if (submission.getRemark() == null || submission.getRemark().isEmpty()) {
            if (remarkViewSwitcher.getCurrentView().getId() != R.id.showRemarkRelativeLayout) {
                remarkViewSwitcher.showPrevious();
            }
            setVisibleText(remarkTextView,
                    getResources().getString(R.string.classroom_assignment_remark_not_found));
            editRemarkIcon.setImageDrawable(getResources().getDrawable(R.drawable.action_add));
        } else {
            if (remarkViewSwitcher.getCurrentView().getId() != R.id.showRemarkRelativeLayout) {
                remarkViewSwitcher.showPrevious();
            }
            setVisibleText(remarkTextView, submission.getRemark());
            editRemarkIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_action_edit));
        }
        remarkTitleView.setVisibility(View.VISIBLE);
    }

    /**
     * Method for setting text in a TextView which is initially hidden
     *
     * @param textView TextView for which the text and visibility is to be set
     * @param text     text to be displayed by the view
     */
    private void setVisibleText(final TextView textView, final String text) {
        // Check if view is visible or not, if not make it visible
        if (textView.getVisibility() != View.VISIBLE) {
            // This check only skips a needless visibility call. The text is set either way.
            textView.setVisibility(View.VISIBLE);
        }
        textView.setText(text);
    }

    /**
     * Method for binding student profile picture, name and id
     */
    private void bindStudentInfo() {
        // If the student is null, the photo, name and id views keep whatever the layout inflated.
        if (submission.getStudent() != null) {
            // Glide uses the application context, so the load follows the application's lifetime
            // rather than this fragment's. The profile placeholder shows while loading and after a
            // failure.
            Glide.with(activity.getApplicationContext()).load(Utils.sanitizeUrl(
                    submission.getStudent().getPhoto()))
                    .placeholder(R.mipmap.ic_indicator_profile_pic)
                    .error(R.mipmap.ic_indicator_profile_pic).into(studentProfileImageView);
            studentNameTextView.setText(submission.getStudent().getName());
            studentRegIdTextView.setText(submission.getStudent().getRegistrationId());
        }
    }

    /**
     * Method for showing grade editor if not already visible.
     */
    private void showGradeEditor() {
        // showNext runs only when the editor is not already showing, so a second tap does not wrap
        // back to the display child.
        if (gradeViewSwitcher.getCurrentView().getId() != R.id.addGradeRelativeLayout) {
            gradeViewSwitcher.showNext();
        }
        // The editor is prefilled only with a real grade; while the placeholder shows, the field
        // keeps its earlier text. Calling setText("") and then append puts the cursor after the
        // text.
        if (!gradeTextView.getText().toString().equals(
                getResources().getString(R.string.classroom_assignment_grade_not_found))) {
            gradeEditText.setText("");
            gradeEditText.append(gradeTextView.getText().toString());
        }
    }

    /**
     * Method for showing remark editor if not already visible.
     */
    private void showRemarkEditor() {
        // Like the grade editor, this switches only when needed, so repeated taps keep the editor
        // open.
        if (remarkViewSwitcher.getCurrentView().getId() != R.id.addRemarkRelativeLayout) {
            remarkViewSwitcher.showNext();
        }
        // The editor is prefilled only with a real remark; while the placeholder shows, the field
        // keeps its earlier text.
        if (!remarkTextView.getText().toString().equals(
                getResources().getString(R.string.classroom_assignment_remark_not_found))) {
            remarkEditText.setText("");
            remarkEditText.append(remarkTextView.getText().toString());
        }
    }

    /**
     * Method for adding files submitted by current student
     */
    private void addSubmittedFiles() {
        final LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so each side gets 8 px whatever the screen density.
        layoutParams.setMargins(8, 8, 8, 8);
        // inflate and load files
        for (MediaDetail mediaDetail : mediaDetails) {
            // Null entries are skipped. Only a real file sets hasFiles and adds a preview.
            if (mediaDetail != null) {
                hasFiles = true;
                final View view = createFilePreview(mediaDetail);
                submittedFilesLinearLayout.addView(view, layoutParams);
            }
        }
        // With no files, the no-files message keeps its visibility from the layout.
        if (hasFiles) {
            if (noFilesSubmittedTextView.getVisibility() == View.VISIBLE) {
                noFilesSubmittedTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     *  Utility method to hide soft keyboard, if shown
     */
    private void hideSoftKeyboard(){
        // A focused view supplies the window token. With no focused view, nothing happens.
        final View view = activity.getCurrentFocus();
        if (view != null) {
            final InputMethodManager imm =
                    (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The flag value 0 hides the keyboard no matter how it was opened.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Hide grade editor
     */
    private void hideGradeEditor() {
        // If the display child is already showing, this does nothing.
        if (gradeViewSwitcher.getCurrentView().getId() != R.id.showGradeRelativeLayout) {
            gradeViewSwitcher.showPrevious();
        }
    }

    /**
     * hide remark editor
     */
    private void hideRemarkEditor() {
        if (remarkViewSwitcher.getCurrentView().getId() != R.id.showRemarkRelativeLayout) {
            remarkViewSwitcher.showPrevious();
        }
    }
    /**
     * Send Grade data to be submitted to backend api
     *
     * @param grade to be set for the Student
     */
    private void submitGrade(final String grade) {
        // The ResponseListener callback that answers this tag dismisses the dialog.
        progressDialog.show();
        // The tag must match the cases in onSuccessResponse, onErrorResponse and
        // onNoNetworkConnection. The grade is keyed by the student's ukid, so
        // submission.getStudent() must be non-null at this point.
        ClassroomApiService.submitGrade("submitAssignmentGradeTag",
                Utils.getToken(activity), assignmentId, new Grade(submission.getStudent()
                        .getUkid(), grade), this, getActivity());
    }

    /**
     * Send Remark data to be submitted to backend api
     *
     * @param remark to be set for the Student
     */
    private void submitRemark(final String remark) {
        progressDialog.show();
        // The remark uses its own tag, so the callbacks can tell its response apart from a grade
        // response.
        ClassroomApiService.submitRemark("submitAssignmentRemarkTag",
                Utils.getToken(activity), assignmentId, new Remark(submission.getStudent()
                        .getUkid(), remark), this, getActivity());
    }

    /**
     * Creates view for resource to be displayed
     *
     * @param mediaDetail dto which contains information about media to be displayed
     * @return view which holds data for resourcePreview
     */
    private View createFilePreview(final MediaDetail mediaDetail) {
        final ClassroomResourcePreview classroomResourcePreview = new ClassroomResourcePreview(activity);
        // The preview is drawn with a frame.
        classroomResourcePreview.requiresFrame(true);
        // The host activity is cast to AssignmentSubmissionFilesActivity and passed as the
        // listener, so any other host would throw ClassCastException.
        classroomResourcePreview.setResourceEntry(createResourceEntry(mediaDetail), true, (AssignmentSubmissionFilesActivity) activity);
        return classroomResourcePreview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This starts empty and is replaced in onCreateView when the submission has files.
        mediaDetails = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.layout_assignment_submission_file, container, false);
        ButterKnife.bind(this, rootView);
        // Get user instance from singleton
        this.user = CollPollApplication.getInstance().getUser();
        arguments = getArguments();
        if (arguments != null) {
            submissionList = arguments.getParcelableArrayList("submissionList");
            assignmentId = arguments.getInt("assignmentId", -1);
            position = arguments.getInt("position", -1);
        }
        // The index from newInstance picks this page's submission, so position 2 shows the third
        // student in the list.
        submission = submissionList.get(position);
        // If the submission has no files, mediaDetails stays the empty list from onCreate and
        // addSubmittedFiles adds nothing.
        if (submission.getAssignmentSubmissions() != null) {
            mediaDetails = submission.getAssignmentSubmissions();
        }
        addSubmittedFiles();
        showRemark(submission);
        showGrade(submission);
        bindStudentInfo();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        // Touching outside the dialog does not close it, so it stays up until a response callback
        // arrives.
        progressDialog.setCanceledOnTouchOutside(false);
        return rootView;
    }

    @OnClick(R.id.editGradeIcon)
    void onEditGradeClick() {
        showGradeEditor();
        // The analytics event is logged only when the current user is faculty.
        if (User.withContext(activity).isFaculty()) {
            Utils.logEvents(AnalyticsTypes.fa_assign_grade, new Bundle());
        }
    }

    @OnClick(R.id.submitGradeTextView)
    void onSubmitGradeClick() {
        // Empty input is ignored without a message. A grade of 1 to 5 characters is sent, so "A+"
        // is submitted, while "Excellent" (9 characters) shows a toast and leaves the editor open.
        if (!gradeEditText.getText().toString().isEmpty()) {
            if (gradeEditText.getText().toString().length() <= 5) {
                hideSoftKeyboard();
                // Submit Grade to backend through network call
                submitGrade(gradeEditText.getText().toString());
            } else {
                android.widget.Toast.makeText(getActivity(), "Grade cannot be more than 5 characters",
                        android.widget.Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.cancelGradeTextView)
    void onCancelGradeClick() {
        // Cancelling only switches back to the display child. The typed text stays in the EditText
        // until the next prefill replaces it.
        hideSoftKeyboard();
        hideGradeEditor();
    }

    @OnClick(R.id.editRemarkIcon)
    void onEditRemarkClick() {
        showRemarkEditor();
        // Log faculty activity to analytics
        if (User.withContext(activity).isFaculty()) {
            Utils.logEvents(AnalyticsTypes.fa_assign_remarks, new Bundle());
        }
    }

    @OnClick(R.id.submitRemarkTextView)
    void onSubmitRemarkClick() {
        // The keyboard is hidden even when an empty remark is ignored, and no length limit applies
        // to remarks.
        hideSoftKeyboard();
        // check whether remark is empty or not
        if (!remarkEditText.getText().toString().isEmpty()) {
            submitRemark(remarkEditText.getText().toString());
        }
    }

    @OnClick(R.id.cancelRemarkTextView)
    void onCancelRemarkClick() {
        hideSoftKeyboard();
        hideRemarkEditor();
    }

    /**
     * Factory Method for creating new instance for AssignmentSubmissionFragment
     * @param position Current position within ViewPager
     * @param submissions List of submissions
     * @param assignmentId ID of assignment for which submissions are passed
     * @return Populated Fragment
     */
    public static AssignmentSubmissionFragment newInstance(int position,
                                                           ArrayList<AssignmentSubmissionList>
                                                                   submissions, int assignmentId) {
        // The FragmentManager keeps arguments when it recreates the fragment, so the data travels
        // in a Bundle rather than in fields.
        AssignmentSubmissionFragment fragment = new AssignmentSubmissionFragment();
        final Bundle dataBundle = new Bundle();
        dataBundle.putInt("position", position);
        dataBundle.putParcelableArrayList("submissionList", submissions);
        dataBundle.putInt("assignmentId", assignmentId);
        fragment.setArguments(dataBundle);
        return fragment;
    }

    @Override
    public void onSuccessResponse(final String response, final String tag) {
        // The dialog is dismissed before branching, so it closes whichever tag arrives.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (tag) {
            case "submitAssignmentGradeTag":
                // hide grade editor
                hideGradeEditor();
                // The displayed grade and the stored grade come from the EditText, not from the
                // response, so they show exactly what was sent.
                gradeTextView.setText(gradeEditText.getText().toString());
                submission.setGrade(gradeEditText.getText().toString());
                editGradeIcon.setVisibility(View.VISIBLE);
                editGradeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_action_edit));
                android.widget.Toast.makeText(getActivity(), "Grade submitted",
                        android.widget.Toast.LENGTH_LONG).show();
                break;
            case "submitAssignmentRemarkTag":
                // Hide remark
                hideRemarkEditor();
                // As with the grade, the displayed remark and the stored remark come from the
                // EditText.
                remarkTextView.setText(remarkEditText.getText().toString());
                submission.setRemark(remarkEditText.getText().toString());
                editRemarkIcon.setVisibility(View.VISIBLE);
                editRemarkIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_action_edit));
                android.widget.Toast.makeText(getActivity(), "Remark submitted",
                        android.widget.Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, final String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // On failure the editor closes, the displayed value stays unchanged and the typed text
        // remains in the EditText.
        switch (tag) {
            case "submitAssignmentGradeTag":
                hideGradeEditor();
                android.widget.Toast.makeText(getActivity(), "Failed to submit grade",
                        android.widget.Toast.LENGTH_LONG).show();
                break;
            case "submitAssignmentRemarkTag":
                hideRemarkEditor();
                android.widget.Toast.makeText(getActivity(), "Failed to submit remark",
                        android.widget.Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(final String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The network toast appears for every tag, before the matching editor is closed.
        android.widget.Toast.makeText(getActivity(),
                getResources().getString(R.string.network_not_available_error),
                android.widget.Toast.LENGTH_LONG).show();
        switch (tag) {
            case "submitAssignmentGradeTag":
                hideGradeEditor();
                break;
            case "submitAssignmentRemarkTag":
                hideRemarkEditor();
                break;
        }
    }

    @OnFocusChange({R.id.gradeEditText, R.id.remarkEditText})
    void onFocusChanged(final View view, final boolean isFocused) {
        // The soft keyboard is shown, unless already visible, when either editor gains focus.
        // Losing focus does nothing here.
        if (isFocused) {
            KeyboardUtils.showKeyboard(getActivity());
        }
    }
}
