/*
 * Shows a locked screen for a user whose email is not verified, greeting them and showing the
 * address, and lets them check the verification status, resend the link or ask to change the
 * email. The host context must implement OnFragmentInteractionListener, which onAttach enforces.
 * Each request shows one shared progress dialog that cannot be cancelled, and each callback
 * dismisses it first. A status response passes the server's "res" value to the listener. Alerts
 * appear only while isFragmentAlive, which onResume sets and onPause clears.
 */
package com.privatra.collpoll.auth.login.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginApiService;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.usermanagement.UserManagementApiService;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.LoggerUtil;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link EmailUnverifiedFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link EmailUnverifiedFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EmailUnverifiedFragment extends AbstractFragment implements ResponseListener {

    // Fragment initialization parameters
    private static final String ARG_USER_ID = "param1";
    private static final String ARG_OBJECT_ID = "param4";
    private static final String ARG_USER_FULL_NAME = "param2";
    private static final String ARG_USER_EMAIL = "param3";
    private static final String logTag = EmailUnverifiedFragment.class.getSimpleName();

    @BindView(R.id.userFullNameTextView)
    TextView userFullNameTextView;
    @BindView(R.id.userEmailTextView)
    TextView userEmailTextView;

    private int userId;
    private String userName;
    private String email;
    /**
     * -1 when newInstance received null, and null only if the fragment has no arguments; it is the
     * id sent with both the status check and the resend request.
     */
    private Integer objectId;

    private OnFragmentInteractionListener listener;
    private ProgressDialog progressDialog;

    public EmailUnverifiedFragment() {
        // Required empty public constructor
    }

    /**
     * progressDialog is created in onCreateView, so this must not be called before the view
     * exists.
     */
    private void showProgressDialog(String msg) {
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment EmailUnverifiedFragment.
     */
    public static EmailUnverifiedFragment newInstance(int userId, String userName, String userEmail, Integer objectId) {
        // A null name or email becomes an empty string and a null objectId becomes -1, so all four
        // keys are present; a Bundle int cannot hold null.
        EmailUnverifiedFragment fragment = new EmailUnverifiedFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_USER_ID, userId);
        args.putString(ARG_USER_FULL_NAME, userName != null ? userName : "");
        args.putString(ARG_USER_EMAIL, userEmail != null ? userEmail : "");
        args.putInt(ARG_OBJECT_ID, objectId != null ? objectId : -1);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.emailVerifiedButton)
    void checkEmailVerified() {
        String checkingEmailVerifiedStatus = String.format(getString(R.string.locked_screen_checking_email_verified), email);
        showProgressDialog(checkingEmailVerifiedStatus);
        LoginApiService.userVerificationStatus("userVerificationStatusTag", objectId, this, getActivity());
        Utils.logEvents(AnalyticsTypes.Sup_verifyemail, new Bundle());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws RuntimeException at attach time when the host lacks the listener, so the listener
        // calls below need no type check.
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
        if (getArguments() != null) {
            userId = getArguments().getInt(ARG_USER_ID);
            userName = getArguments().getString(ARG_USER_FULL_NAME);
            email = getArguments().getString(EmailUnverifiedFragment.ARG_USER_EMAIL);
            // getInt unboxes into the Integer field, giving the stored int, or 0 if the key is
            // absent.
            objectId = getArguments().getInt(EmailUnverifiedFragment.ARG_OBJECT_ID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_email_unverified, container, false);
        ButterKnife.bind(this, view);

        // Each localised template is expected to take one %s, filled with the name and then with
        // the email.
        userFullNameTextView.setText(String.format(getString(R.string.locked_screen_greeting), userName));
        userEmailTextView.setText(String.format(getString(R.string.locked_screen_email), email));

        // The progress dialog is rebuilt with every new view; it is indeterminate and cannot be
        // cancelled, so it stays up until a callback dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        // The progress dialog is closed even when paused, so it is not left showing when the
        // fragment resumes.
        LoggerUtil.i(logTag, "error: " + error.getMessage());
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (isFragmentAlive) {
            switch (tag) {
                // Only the resend request gets a server-supplied message: the error body is read
                // as JSON into ApiError and its message is shown. Any failure on that path,
                // including a null networkResponse, falls back to the generic server-error alert,
                // as does every other tag.
                case "resendEmailVerificationLinkTag":
                    try {
                        Gson gson = CollPollApplication.getInstance().getGson();
                        Type serverError = new TypeToken<ApiError>() {
                        }.getType();
                        // Passing the body through JSONObject makes a non-JSON body throw
                        // JSONException, which the catch turns into the generic alert.
                        String parsedResponse = new JSONObject(new String(error.networkResponse.data)).toString();
                        ApiError errorRes = gson.fromJson(parsedResponse, serverError);

                        AlertUtil.getAlertDialog(getActivity(), null, errorRes.getMessage(), getString(android.R.string.ok)).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                    }
                    break;

                default:
                    AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                    break;
            }
        }
    }

    /**
     * Closes the progress dialog and, if visible, reports that the network is unavailable; nothing
     * is retried.
     */
    @Override
    public void onNoNetworkConnection(String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
        }
    }

    @Override
    public void onPause() {
        // Paired with onResume: while the flag is false, callbacks still close the progress dialog
        // but show no alerts.
        setFragmentAlive(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        setFragmentAlive(true);
        super.onResume();
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            switch (tag) {
                case "userVerificationStatusTag":
                    String userVerificationStatus = jsonObject.getString("res");
                    if (listener != null) {
                        listener.onUserVerificationStatusChanged(userVerificationStatus);
                    }
                    break;

                case "resendEmailVerificationLinkTag":
                    if (isFragmentAlive) {
                        // Confirms the resend with the email filled into the template; a resend
                        // that succeeds while paused shows nothing.
                        AlertUtil.getAlertDialog(getActivity(), null, String.format(getString(R.string.sign_up_verification_email_sent), this.email), getString(android.R.string.ok)).show();
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (isFragmentAlive) {
                AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.server_error), getString(android.R.string.ok)).show();
            }
        }
    }

    /**
     * Resends the verification link for objectId; the outcome arrives under
     * "resendEmailVerificationLinkTag" in the callbacks.
     */
    @OnClick(R.id.resendEmailTextView)
    void resendVerificationEmail() {
        String resendingVerificationMailMsg = String.format("%s %s", getString(R.string.sign_up_sending_verification_email_again), email);
        showProgressDialog(resendingVerificationMailMsg);
        UserManagementApiService.resendEmailVerificationLink("resendEmailVerificationLinkTag", objectId, this, getActivity());
    }

    @OnClick(R.id.changeEmailTextView)
    void changeEmail(){
        // Hands control to the host through the listener set in onAttach.
        listener.onChangeEmailRequested();
    }

    /**
     * Implemented by the host; status receives the raw "res" string from the verification-status
     * response.
     */
    public interface OnFragmentInteractionListener {
        void onUserVerificationStatusChanged(String status);

        void onChangeEmailRequested();
    }
}
