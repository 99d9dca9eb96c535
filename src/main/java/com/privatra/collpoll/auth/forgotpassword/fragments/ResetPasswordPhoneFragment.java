/*
 * Second step of a phone-based password reset. As soon as its view is created it asks the server
 * to send an OTP SMS to the phone number from its arguments, and the resend button can request
 * another. The change button validates the OTP and the new password locally and, if they pass,
 * sends a change request. Both requests report back through the ResponseListener callbacks, told
 * apart by the tags "resetPasswordSmsTag" and "changePasswordTag", and server status strings
 * become host callbacks or alerts. The progress dialog from onCreate is shared by both requests,
 * and isFragmentAlive, raised on attach and resume and lowered on pause and detach, gates most
 * alerts.
 */
package com.privatra.collpoll.auth.forgotpassword.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.forgotpassword.ForgotPasswordApiService;
import com.privatra.collpoll.auth.forgotpassword.dto.PasswordChange;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.LoggerUtil;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordPhoneFragment extends AbstractFragment implements ResponseListener {

    private static final String TAG = ResetPasswordFragment.class.getSimpleName();

    @BindView(R.id.otpEditText)
    EditText otpEditText;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.confirmPasswordEditText)
    EditText confirmPasswordEditText;

    private int param1Value;
    /**
     * The number the OTP is sent to and the change request is made for, taken unchanged from the
     * arguments.
     */
    private String phone;
    private String baseUrl;
    private OnFragmentInteractionListener listener;
    /**
     * Built in onCreate, before onCreateView calls resendOtp, which shows it; creating it any
     * later would leave resendOtp without a dialog.
     */
    private ProgressDialog progressDialog;

    public ResetPasswordPhoneFragment() {
    }

    public static ResetPasswordPhoneFragment newInstance(int param1, String phone, String baseUrl) {
        ResetPasswordPhoneFragment fragment = new ResetPasswordPhoneFragment();
        // These argument keys must stay in step with the ones read in onCreate.
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", phone);
        args.putString("param3", baseUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.changePasswordButton)
    void changePassword() {
        String otp = otpEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String confirmPassword = confirmPasswordEditText.getText().toString();

        // Earlier errors are cleared first so only the current failure is marked.
        otpEditText.setError(null);
        passwordEditText.setError(null);
        confirmPasswordEditText.setError(null);

        // The checks run in order and stop at the first failure; for example a valid OTP with the
        // five-character password "abc12" marks only the password field, and the confirmation is
        // never compared.
        if (!Constants.otpPattern.matcher(otp).find()) {
            otpEditText.setError(getString(R.string.sign_up_otp_incorrect));
        } else if (password.length() < 6) {
            passwordEditText.setError(getString(R.string.sign_up_password_length));
        } else if (!password.equals(confirmPassword)) {
            confirmPasswordEditText.setError(getString(R.string.sign_up_passwords_dont_match));
        } else {
            progressDialog.setMessage(getString(R.string.forgot_password_resetting));
            progressDialog.show();
            // The OTP and password are read from the fields again, giving the same values that
            // were just validated.
            PasswordChange passwordChange = new PasswordChange();
            passwordChange.setPhone(phone);
            passwordChange.setOtp(otpEditText.getText().toString());
            passwordChange.setNewPassword(passwordEditText.getText().toString());
            ForgotPasswordApiService.changePassword("changePasswordTag", baseUrl, passwordChange, this, activity);
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Marked alive already on attach, so responses that arrive before the first onResume can
        // still show alerts.
        setFragmentAlive(true);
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
            param1Value = getArguments().getInt("param1");
            phone = getArguments().getString("param2");
            baseUrl = getArguments().getString("param3");
        }

        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reset_password_phone, container, false);
        ButterKnife.bind(this, rootView);

        resendOtp();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setFragmentAlive(false);
        listener = null;
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        // A response that comes after the fragment is detached has no screen to report to.
        if (!isAdded()) {
            return;
        }
        progressDialog.dismiss();
        // The handling below runs even while the fragment is paused; the change-password alert is
        // shown regardless.
        String errorMessage = getString(R.string.server_error);
        ApiError apiError = null;
        Gson gson = CollPollApplication.getInstance().getGson();
        Type type = new TypeToken<ApiError>() {
        }.getType();
        // Switching on a String throws if tag is null, so callers must pass one of the tags; any
        // other tag matches no case and only the spinner is dismissed.
        switch (tag) {
            case "changePasswordTag":
                try {
                    JSONObject responseObject = new JSONObject(new String(error.networkResponse.data));
                    String jsonErrorString = responseObject.toString();

                    apiError = gson.fromJson(jsonErrorString, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String messageToBeShown = apiError != null ? apiError.getMessage() : errorMessage;
                // A failed change shows a plain alert with no host callback, so the user stays on
                // the form and can try again.
                AlertUtil.getAlertDialog(getActivity(), null, messageToBeShown, getString(android.R.string.ok)).show();
                break;
            case "resetPasswordSmsTag":
                try {
                    JSONObject responseObject = new JSONObject(new String(error.networkResponse.data));
                    String jsonErrorString = responseObject.toString();
                    apiError = gson.fromJson(jsonErrorString, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed OTP request goes through showError, whose OK button hands control to
                // the host via onError.
                showError(apiError != null ? apiError.getMessage() : errorMessage);
                break;


        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        // The spinner is dismissed only while attached, but the alert is attempted either way;
        // showError itself skips it while paused or without an activity.
        if (isAdded()) {
            progressDialog.dismiss();
        }
        switch (tag) {
            case "changePasswordTag":
            case "resetPasswordSmsTag":
                showError(getString(R.string.network_not_available_error));
                break;
        }
    }

    @Override
    public void onPause() {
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
        if (!isAdded()) {
            return;
        }
        progressDialog.dismiss();
        JSONObject responseObject;
        try {
            responseObject = new JSONObject(response);
            switch (tag) {
                case "resetPasswordSmsTag":
                    // For the SMS request "res" is an object holding a status field.
                    JSONObject res = responseObject.getJSONObject("res");
                    String status = res.getString("status");
                    // Only these three statuses reach the host; any other status does nothing
                    // further and leaves the user on the form.
                    switch (status) {
                        case "PHONE-NOT-FOUND":
                            listener.onPhoneDoesNotExist();
                            break;
                        case "SMS-NOT-SENT":
                            listener.onSmsNotSent();
                            break;
                        case "PHONE-NOT-VERIFIED":
                            listener.onPhoneNotVerified();
                            break;
                    }
                    break;
                case "changePasswordTag":
                    // For the change request "res" is the status string itself, not an object.
                    status = responseObject.getString("res");
                    LoggerUtil.i(TAG, "status: " + status);
                    // Stays -1 for any status not listed below, which then lands in the default
                    // branch.
                    int changePasswordResponse = -1;
                    switch (status) {
                        case "PASSWORD-CHANGED":
                            changePasswordResponse = 0;
                            break;
                        case "INVALID-OTP":
                            changePasswordResponse = 1;
                            break;
                        case "FAILURE":
                            changePasswordResponse = 2;
                            break;
                        case "EXPIRED":
                            changePasswordResponse = 3;
                            break;
                        case "PASSWORD-CHANGE-FAILED-ON-HUB":
                            changePasswordResponse = 4;
                            break;
                    }
                    // For example "EXPIRED" gives 3 and the expired message, "INVALID-OTP" and
                    // "FAILURE" share the incorrect OTP message, and 4 shares the default server
                    // error text with unknown statuses.
                    switch (changePasswordResponse) {
                        case 0:
                            // Shown only while alive and with an activity; its OK button runs
                            // onResetSuccessDismissed, which tells the host the password was
                            // reset.
                            if (isFragmentAlive && activity != null)
                                AlertUtil.getAlertDialog(activity, null,
                                        getString(R.string.forgot_password_password_reset_successfully), null)
                                        .setPositiveButton(android.R.string.ok, this::onResetSuccessDismissed).show();
                            break;
                        case 1:
                        case 2:
                            showMessage(getString(R.string.sign_up_otp_incorrect_message));
                            break;
                        case 3:
                            showMessage(getString(R.string.sign_up_otp_expired_message));
                            break;
                        default:
                            showMessage(getString(R.string.server_error));
                            break;
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the resend button and also called from onCreateView; each call shows the spinner
     * and sends a fresh SMS request under the OTP tag.
     */
    @OnClick(R.id.resendOtpButton)
    void resendOtp() {
        progressDialog.setMessage(getString(R.string.sign_up_regenerating_otp));
        progressDialog.show();
        ForgotPasswordApiService.resetPasswordByPhoneV2("resetPasswordSmsTag", baseUrl, phone, this, activity);
    }

    private void onResetSuccessDismissed(@SuppressWarnings("UnusedParameters") DialogInterface dialog, @SuppressWarnings("UnusedParameters") int which) {
        dialog.dismiss();
        listener.onPasswordSuccessfullyReset();
    }

    /**
     * Closes the alert and lets the host decide how to recover.
     */
    private void onErrorDismissed(@SuppressWarnings("UnusedParameters") DialogInterface dialog, @SuppressWarnings("UnusedParameters") int which) {
        dialog.dismiss();
        listener.onError();
    }

    /**
     * Alerts from here hand control to the host when OK is pressed; showMessage below shows the
     * same kind of alert without that callback.
     */
    private void showError(String messageToBeShown) {
        if (isFragmentAlive && activity != null) {
            AlertUtil.getAlertDialog(activity, null, messageToBeShown, getString(android.R.string.ok))
                    .setPositiveButton(android.R.string.ok, this::onErrorDismissed).show();
        }
    }

    private void showMessage(String messageToBeShown) {
        if (isFragmentAlive && activity != null) {
            AlertUtil.getAlertDialog(activity, null, messageToBeShown, getString(android.R.string.ok)).show();
        }
    }

    /**
     * Callbacks the host activity must implement; onAttach throws if it does not.
     */
    public interface OnFragmentInteractionListener {
        void onPhoneDoesNotExist();

        void onPasswordSuccessfullyReset();

        void onSmsNotSent();

        void onError();

        void onPhoneNotVerified();
    }

}
