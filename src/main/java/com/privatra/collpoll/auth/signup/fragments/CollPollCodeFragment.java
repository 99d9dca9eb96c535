/*
 * Signup step where the user types a code of ten uppercase letters or digits, and the server
 * verifies it. submitCode checks the format locally, shows a blocking progress dialog and calls
 * SignUpApiService.codeV2 with this fragment as the ResponseListener. Each of the three response
 * callbacks dismisses that dialog. A response whose res object has status UR is parsed into a User
 * and handed to the host activity; every other outcome shows an alert. The host must implement
 * OnFragmentInteractionListener, which onAttach checks, and alerts appear only while
 * isFragmentAlive is set, which onResume and onPause toggle.
 */
package com.privatra.collpoll.auth.signup.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.BuildConfig;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.signup.SignUpApiService;
import com.privatra.collpoll.auth.support.SupportActivity;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.LoggerUtil;
import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CollPollCodeFragment extends AbstractFragment implements ResponseListener {
    private static final String TAG = CollPollCodeFragment.class.getSimpleName();
    /**
     * Anchored at both ends, so find() succeeds only when the whole text is exactly ten characters
     * from A-Z and 0-9. For example, ABC1234567 matches, while abc1234567 or an eleven-character
     * code does not.
     */
    private static final Pattern codePattern = Pattern.compile("^[A-Z0-9]{10}$");

    private OnFragmentInteractionListener listener;
    private String collegeName;
    private Gson gson;
    private ProgressDialog progressDialog;

    @BindView(R.id.collegeNameEditText)
    EditText collegeNameEditText;
    @BindView(R.id.codeEditText)
    EditText codeEditText;

    /**
     * Passes the college name through fragment arguments so it is restored if the fragment is
     * recreated; onCreate reads it back under the same key.
     */
    public static CollPollCodeFragment newInstance(String collegeName) {
        CollPollCodeFragment fragment = new CollPollCodeFragment();
        Bundle args = new Bundle();
        args.putString("collegeName", collegeName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after every edit of the code field. It clears a format error once the text becomes
     * valid but never sets one, so an error set by submitCode stays until the code is corrected.
     */
    @OnTextChanged(value = R.id.codeEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void checkCode(CharSequence text) {
        final Matcher codeMatcher = codePattern.matcher(text);
        if (codeMatcher.find()) {
            codeEditText.setError(null);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must take verified user details and lost-code clicks, so attaching to any other
        // context fails at once.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // Built here because it needs the activity. It is non-cancellable, so the user cannot
        // dismiss it while verification is pending.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this argument collegeName stays null, and onCreateView's setText(null) then
        // shows an empty field.
        if (getArguments() != null && getArguments().containsKey("collegeName")) {
            collegeName = getArguments().getString("collegeName");
        }
        gson = CollPollApplication.getInstance().getGson();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up_collpoll_code, container, false);
        ButterKnife.bind(this, view);
        // Outside instance-specific builds the college name is shown prefilled; in those builds
        // the field is hidden entirely.
        if (!BuildConfig.instance_specific) {
            collegeNameEditText.setVisibility(View.VISIBLE);
            collegeNameEditText.setText(collegeName);
        } else {
            collegeNameEditText.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        LoggerUtil.i(TAG, "error: "+error.getMessage());
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A paused fragment only logs the error and dismisses the dialog; the alert is shown only
        // while the fragment is resumed.
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.sign_up_code_invalid), getString(android.R.string.ok)).show();
        }
    }

    @OnClick(R.id.contactSupportButton)
    void onHelpClick() {
        // Opens the support screen with supportType SignUp, the same extra
        // CollegeSelectionFragment sends. The activity field comes from AbstractFragment.
        Intent supportIntent = new Intent(activity, SupportActivity.class);
        supportIntent.putExtra("supportType", "SignUp");
        activity.startActivity(supportIntent);
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
        }
    }

    @Override
    public void onPause() {
        // Clearing the flag before super.onPause means responses that arrive from this point on no
        // longer try to show alerts.
        setFragmentAlive(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        setFragmentAlive(true);
        super.onResume();
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        LoggerUtil.i(TAG, requestTag + ' ' + response);
        // Only the collPollCodeTag request is handled; any other tag just gets the dialog
        // dismissed and the response logged.
        switch (requestTag) {
            case "collPollCodeTag":
                try {
                    boolean status = false;
                    JSONObject object = new JSONObject(response);
                    // Starts as the invalid-code message; only status RE replaces it with the
                    // already-used message.
                    Integer errorTextResId = R.string.sign_up_code_invalid;
                    if (object.has("res") && !object.isNull("res")) {
                        // res is read as a string and parsed again, which works whether the server
                        // sends res as a nested object or as a JSON-encoded string.
                        final JSONObject resObject = new JSONObject(object.getString("res"));
                        if (resObject.has("status")) {
                            // Status UR means the code is valid: the whole res object is mapped
                            // onto User through Gson, passed to the host, and no alert follows.
                            // Example: {"res":{"status":"RE"}} ends with the already-used alert,
                            // while a missing or null res, or any other status, ends with the
                            // invalid-code alert.
                            if (resObject.getString("status").equals("UR")) {
                                status = true;
                                listener.onReceivedUserDetails(gson.fromJson(resObject.toString(), User.class));
                            } else if (resObject.getString("status").equals("RE")) {
                                errorTextResId = R.string.sign_up_code_already_used;
                            }
                        }
                    }
                    if (!status && isFragmentAlive) {
                        AlertUtil.getAlertDialog(getActivity(), null, getString(errorTextResId), getString(android.R.string.ok)).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isFragmentAlive) {
                        AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.sign_up_code_invalid), getString(android.R.string.ok)).show();
                    }
                }
                break;
        }
    }

    /**
     * The format is checked again here because checkCode only clears errors. An invalid code never
     * reaches the server and gets the format error instead.
     */
    @OnClick(R.id.submitCodeButton)
    void submitCode() {
        final String code = codeEditText.getText().toString();
        final Matcher codeMatcher = codePattern.matcher(code);
        if (codeMatcher.find()) {
            progressDialog.setMessage(getString(R.string.sign_up_code_verifying));
            progressDialog.show();
            SignUpApiService.codeV2("collPollCodeTag", code, this, activity);
        } else {
            codeEditText.setError(getString(R.string.sign_up_code_format_invalid));
        }
        // Logged on every tap, whether or not the code passed the format check.
        Utils.logEvents(AnalyticsTypes.Sup_Entercode_Register, new Bundle());
    }

    @OnClick(R.id.lostCodeButton)
    void lostCode() {
        listener.onLostCodeClicked();
    }

    /**
     * The hosting activity implements this to receive the verified user or the lost-code request.
     */
    public interface OnFragmentInteractionListener {
        void onReceivedUserDetails(User user);

        void onLostCodeClicked();
    }
}
