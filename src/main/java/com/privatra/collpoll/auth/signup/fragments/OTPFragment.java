/*
 * Runs the sign-up OTP step: it receives a User as JSON, lets the person verify a typed code or
 * request a new one, and reports success to the host activity. Each button builds an OTP request,
 * shows a non-cancellable progress dialog and calls CommonApiService.otp with a tag. Responses
 * return through the ResponseListener callbacks, which dismiss the dialog and branch on the tag
 * and the response's "res" field. Alerts appear only while isFragmentAlive is true, which onResume
 * sets and onPause clears. The listener lives from onAttach to onDetach, and the host must
 * implement OnFragmentInteractionListener.
 */
package com.privatra.collpoll.auth.signup.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.OTP;
import com.privatra.collpoll.common.dto.OTPActionList;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.CommonApiService;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.LoggerUtil;
import com.google.gson.Gson;

import java.util.Locale;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

public class OTPFragment extends AbstractFragment implements ResponseListener {
    private static final String TAG = OTPFragment.class.getSimpleName();
    @BindView(R.id.otpTitleTextView) TextView otpTitleTextView;
    @BindView(R.id.otpEditText) EditText otpEditText;
    private OnFragmentInteractionListener listener;
    private User user;
    private ProgressDialog progressDialog;

    public OTPFragment() {
    }

    /**
     * The argument is a User serialized as JSON under "param1"; onCreate parses it back with Gson.
     */
    public static OTPFragment newInstance(String user) {
        OTPFragment fragment = new OTPFragment();
        Bundle args = new Bundle();
        args.putString("param1", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the callback interface throws, so the
        // host contract fails early.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, user stays null.
        if (getArguments() != null) {
            user = new Gson().fromJson(getArguments().getString("param1"), User.class);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_sign_up_otp, container, false);
        ButterKnife.bind(this, rootView);
        // The dialog is not cancellable, so it stays up until one of the response callbacks
        // dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a response arriving after detach does not call into the old activity;
        // onSuccessResponse checks it before use.
        listener = null;
    }

    @Override
    public void onErrorResponse(VolleyError error, String type) {
        // The request type is ignored here, so verify and regenerate failures show the same server
        // error alert.
        LoggerUtil.i(TAG, "error: " + error.getMessage());
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The alert is shown only while resumed, so a failure arriving while paused is dropped
        // after the dialog closes.
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.server_error), getString(android.R.string.ok)).show();
        }
    }

    @Override
    public void onNoNetworkConnection(String type) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
        }
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so responses during pause skip their alerts.
        setFragmentAlive(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        setFragmentAlive(true);
        super.onResume();
    }

    @Override
    public void onSuccessResponse(String data, String type) {
        // The dialog is dismissed before parsing, so even a response that fails to parse closes
        // it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            JSONObject response = new JSONObject(data);
            // A body without "res" throws JSONException, which is caught below and only printed,
            // so no message reaches the person.
            String responseStatus = response.getString("res");
            switch (type) {
                case "otpGenerateTag":
                    // Statuses other than the two listed fall through and do nothing.
                    switch (responseStatus) {
                        case "SUCCESS":
                            // This sets the title without checking isFragmentAlive, so it runs
                            // even if the response arrives after onPause, but not once detached.
                            if (isAdded()) {
                                otpTitleTextView.setText(String.format(Locale.ENGLISH, "%s %s", getString(R.string.sign_up_step_otp), user.getPhone()));
                            }
                            break;
                        case "FAILED":
                            if (isFragmentAlive) {
                                AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.sign_up_otp_failed), getString(android.R.string.ok)).show();
                            }
                            break;
                    }
                    break;
                case "otpVerifyTag":
                    switch (responseStatus) {
                        case "VERIFIED":
                        // Both statuses count as success and pass the user's verification hash and
                        // section id to the host.
                        case "ALREADY VERIFIED":
                            if (listener != null) {
                                listener.otpVerified(user.getVerificationHash(), user.getSectionId());
                            }
                            break;
                        case "EXPIRED":
                            if (isFragmentAlive) {
                                AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.sign_up_otp_expired_message), getString(android.R.string.ok)).show();
                            }
                            break;
                        case "UNKNOWN":
                            if (isFragmentAlive) {
                                AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.sign_up_otp_incorrect_message), getString(android.R.string.ok)).show();
                            }
                            break;
                    }
            }
        } catch (JSONException e) {
            // Parse failures are only printed; the dialog is already closed.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.verifyOtpButton)
    void verifyOtp() {
        // find() accepts a match anywhere in the text, but the whole field text, not just the
        // matched part, is sent as the code.
        Matcher otp = Constants.otpPattern.matcher(otpEditText.getText());
        if (otp.find()) {
            otpEditText.setError(null);
            OTP otpObject = new OTP();
            otpObject.setPhone(user.getPhone());
            otpObject.setObjectId(user.getTempId());
            otpObject.setOtpCode(otpEditText.getText().toString());
            otpObject.setAction(OTPActionList.VERIFY);
            progressDialog.setMessage(getString(R.string.sign_up_verifying_otp));
            progressDialog.show();
            CommonApiService.otp("otpVerifyTag", otpObject, this, getActivity());
        } else {
            otpEditText.setError(getString(R.string.sign_up_otp_incorrect));
        }
        // Logged on every tap, whether or not the code passed the pattern check.
        Utils.logEvents(AnalyticsTypes.Sup_OTP, new Bundle());
    }

    @OnClick(R.id.regenerateOtpButton)
    void regenerateOtpCode() {
        // A regenerate request carries no code, only phone, object id and the SEND action.
        OTP otpObject = new OTP();
        otpObject.setPhone(user.getPhone());
        otpObject.setObjectId(user.getTempId());
        otpObject.setAction(OTPActionList.SEND);
        progressDialog.setMessage(getString(R.string.sign_up_regenerating_otp));
        progressDialog.show();
        // This tag selects the otpGenerateTag branch in onSuccessResponse.
        CommonApiService.otp("otpGenerateTag", otpObject, this, getActivity());
    }

    /**
     * Implemented by the host activity; otpVerified is called once the server reports the code as
     * verified.
     */
    public interface OnFragmentInteractionListener {
        void otpVerified(String verificationHash, Integer profileCreationType);
    }
}
