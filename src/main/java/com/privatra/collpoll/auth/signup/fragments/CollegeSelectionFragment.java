/*
 * Signup step where a student enters a registration id for a college that was already chosen, and
 * the server returns that student's details. The college arrives as JSON in the arguments and is
 * decoded in onCreate. chooseCollege sends the college id with the trimmed registration id through
 * SignUpApiService. onSuccessResponse forwards a User to the host as a student when the status is
 * UNREGISTERED or NOT_FOUND; for any other status it reveals errorTextView. A clickable span in
 * the faculty text sends the host down the faculty path with an empty User. Alerts appear only
 * while isFragmentAlive is set, which onResume and onPause toggle.
 */
package com.privatra.collpoll.auth.signup.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.signup.SignUpApiService;
import com.privatra.collpoll.auth.support.SupportActivity;
import com.privatra.collpoll.auth.support.dto.CollegeDetail;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.DialogUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CollegeSelectionFragment extends AbstractFragment implements ResponseListener {

    private ProgressDialog progressDialog;
    private OnFragmentInteractionListener listener;
    private CollegeDetail college;

    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.registrationIdEditText)
    EditText registrationIdEditText;
    @BindView(R.id.facultyRedirectionTextView)
    TextView facultyRedirectionTextView;

    /**
     * The clickable range starts just after the first comma and ends at the string's length. With
     * no comma, indexOf gives -1, so start is 0 and the whole text is clickable. Example: for
     * "Faculty member, tap here" the comma is at 14, start is 15, and the span covers " tap here"
     * up to index 24.
     */
    private void setupFacultyRedirection() {
        String facultyRedirectionText = activity.getString(R.string.sign_up_faculty_redirection);
        int start = facultyRedirectionText.indexOf(",") + 1;
        int clickableWordCount = facultyRedirectionText.length();
        SpannableStringBuilder spannableText = new SpannableStringBuilder(facultyRedirectionText);
        spannableText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the app's blue without an underline, replacing the default
                // link style.
                ds.setColor(activity.getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Faculty skip the registration-id lookup and go to the host with an empty User.
                listener.onCollegeChosen("faculty", new User());
            }
        }, start, clickableWordCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        facultyRedirectionTextView.setText(spannableText);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        facultyRedirectionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * collegeJson must be a CollegeDetail encoded as JSON; onCreate decodes it and chooseCollege reads
     * its id.
     */
    public static CollegeSelectionFragment newInstance(String collegeJson) {
        CollegeSelectionFragment fragment = new CollegeSelectionFragment();
        Bundle args = new Bundle();
        args.putString("param1", collegeJson);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.submitCollegeButton)
    void chooseCollege() {
        errorTextView.setVisibility(View.GONE);
        final String regId = registrationIdEditText.getText().toString().trim();
        // Blank or whitespace-only ids are rejected locally with a field error. The request uses
        // college's id, so college must already have been decoded from the arguments.
        if (!regId.equals("")) {
            progressDialog.show();
            SignUpApiService.getUserDetailsFromRegId("detailsFromRegIdRequestTag", college.getId(), regId, this, activity);
        } else {
            registrationIdEditText.setError(getString(R.string.sign_up_reg_id_reqd));
        }
        // Logged on every tap, whether or not a request was sent.
        Utils.logEvents(AnalyticsTypes.Sup_ID_Next, new Bundle());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown by chooseCollege and dismissed by each of the three response callbacks; it is
        // created here using the activity field from AbstractFragment.
        progressDialog = DialogUtil.getProgressDialog(activity, getString(R.string.please_wait), false);
        if (getArguments() != null) {
            final Gson gson = CollPollApplication.getInstance().getGson();
            college = gson.fromJson(getArguments().getString("param1"), CollegeDetail.class);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up_college_selection, container, false);
        ButterKnife.bind(this, view);
        // Runs after binding because it writes into facultyRedirectionTextView.
        setupFacultyRedirection();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Every error response maps to the generic server-error alert, not to a message about the
        // id.
        if (isFragmentAlive)
            AlertUtil.getAlertDialog(activity, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
    }

    @OnClick(R.id.contactSupportButton)
    void onHelpClick() {
        Intent supportIntent = new Intent(activity, SupportActivity.class);
        supportIntent.putExtra("supportType", "SignUp");
        activity.startActivity(supportIntent);
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (isFragmentAlive)
            AlertUtil.getAlertDialog(activity, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        setFragmentAlive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setFragmentAlive(true);
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            JSONObject object = new JSONObject(response);
            final Gson gson = CollPollApplication.getInstance().getGson();
            switch (requestTag) {
                case "detailsFromRegIdRequestTag":
                    // A null res or the literal string FAILURE counts as a server failure, and
                    // break leaves the switch without reading status. Example: {"res":"FAILURE"}
                    // shows the server-error alert.
                    if (object.isNull("res") || object.getString("res").equals("FAILURE")) {
                        if (isFragmentAlive) {
                            AlertUtil.getAlertDialog(activity, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                        }
                        break;
                    }

                    // status is read from the top level, beside res, not from inside it. A missing
                    // status throws JSONException and ends in the server-error alert.
                    final String status = object.getString("status");
                    // Only UNREGISTERED and NOT_FOUND continue the signup, and both parse res into
                    // a User. If Gson yields null, an empty User is used instead, so the host
                    // always receives an object.
                    if (status.equals("UNREGISTERED") || status.equals("NOT_FOUND")) {
                        User user = gson.fromJson(object.getString("res"), User.class);
                        if (user == null) {
                            user = new User();
                        }
                        // The listener is cleared in onDetach, so a response arriving after detach
                        // is dropped here.
                        if (listener != null) {
                            listener.onCollegeChosen("student", user);
                        }
                    } else {
                        // Any other status shows inline error text instead of an alert;
                        // chooseCollege hides it again on the next submit.
                        errorTextView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (isFragmentAlive) {
                AlertUtil.getAlertDialog(activity, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
            }
        }
    }

    /**
     * Clears the required-id error as soon as the user edits the field.
     */
    @OnTextChanged(value = R.id.registrationIdEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onIdUpdate() {
        registrationIdEditText.setError(null);
    }

    /**
     * This fragment sends fragmentToRedirect as either student or faculty.
     */
    public interface OnFragmentInteractionListener {
        void onCollegeChosen(String fragmentToRedirect, User student);
    }
}
