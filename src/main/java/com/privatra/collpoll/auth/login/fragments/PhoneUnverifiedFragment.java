/*
 * Shows a locked screen for a user whose phone is unverified and runs OTP verification. Creating
 * the view sends an OTP at once, and the user can resend it or enter a code; a verified result
 * tells the host through onPhoneVerified. Both actions call CommonApiService.otp with an OTP
 * object built from phone and objectId, tagged "sendOtpTag" or "verifyOtpTag", and every callback
 * first closes the shared progress dialog. Alerts appear only while isFragmentAlive. A verified
 * result that arrives while paused is kept in phoneVerifiedPending and delivered from onResume.
 */
package com.privatra.collpoll.auth.login.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.dto.OTP;
import com.privatra.collpoll.common.dto.OTPActionList;
import com.privatra.collpoll.common.volley.CommonApiService;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.LoggerUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link PhoneUnverifiedFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link PhoneUnverifiedFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PhoneUnverifiedFragment extends AbstractFragment implements ResponseListener {

    // Fragment initialization parameters
    private static final String ARG_USER_ID = "param1";
    private static final String ARG_OBJECT_ID = "param4";
    private static final String ARG_USER_FULL_NAME = "param2";
    private static final String ARG_USER_PHONE = "param3";

    private static final String logTag = PhoneUnverifiedFragment.class.getSimpleName();
    @BindView(R.id.userFullNameTextView)
    TextView userFullNameTextView;
    @BindView(R.id.userPhoneTextView)
    TextView userPhoneTextView;
    @BindView(R.id.otpEditText)
    EditText otpEditText;

    private int userId;
    private String userName;
    private String phone;
    /**
     * -1 when newInstance received null, and null only if the fragment has no arguments; it goes
     * into every OTP request together with phone.
     */
    private Integer objectId;

    private OnFragmentInteractionListener listener;
    /**
     * Set when a verify response reports success while paused; onResume reads it once and clears
     * it, so the host is told a single time.
     */
    private boolean phoneVerifiedPending;
    private ProgressDialog progressDialog;

    public PhoneUnverifiedFragment() {
        // Required empty public constructor
    }

    /**
     * Relies on progressDialog from onCreateView, so it must run after the view exists, as
     * resendOtp does from there.
     */
    private void showProgressDialog(String msg) {
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PhoneUnverifiedFragment.
     */
    public static PhoneUnverifiedFragment newInstance(int userId, String userName, String userPhone, Integer objectId) {
        // A null name or phone becomes an empty string and a null objectId becomes -1, so every
        // key is present in the Bundle.
        PhoneUnverifiedFragment fragment = new PhoneUnverifiedFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_USER_ID, userId);
        args.putString(ARG_USER_FULL_NAME, userName != null ? userName : "");
        args.putString(ARG_USER_PHONE, userPhone != null ? userPhone : "");
        args.putInt(ARG_OBJECT_ID, objectId != null ? objectId : -1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws RuntimeException at attach time when the host lacks the listener, so the later
        // listener calls need no type check.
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
            phone = getArguments().getString(PhoneUnverifiedFragment.ARG_USER_PHONE);
            // getInt unboxes into the Integer field, giving the stored int, or 0 if the key is
            // absent.
            objectId = getArguments().getInt(PhoneUnverifiedFragment.ARG_OBJECT_ID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_phone_unverified, container, false);
        ButterKnife.bind(this, view);
        userFullNameTextView.setText(String.format(getString(R.string.locked_screen_greeting), userName));
        userPhoneTextView.setText(String.format(getString(R.string.locked_screen_phone), phone));

        // Created before resendOtp below, because that call shows this dialog straight away.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        // An OTP is sent each time the view is created, with no user tap needed.
        resendOtp();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        LoggerUtil.i(logTag, "error: " + error.getMessage());
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.server_error), getString(android.R.string.ok)).show();
        }
    }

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
        setFragmentAlive(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The flag is set before the pending check. If the listener is null, phoneVerifiedPending
        // stays true for a later resume that has a listener.
        setFragmentAlive(true);
        super.onResume();
        if (phoneVerifiedPending && listener != null) {
            phoneVerifiedPending = false;
            listener.onPhoneVerified();
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            switch (tag) {
                case "sendOtpTag":
                    String sendOtpRes = jsonObject.getString("res");
                    switch (sendOtpRes) {
                        case "SUCCESS":
                            break;

                        case "FAILED":
                            if (isFragmentAlive) {
                                AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.sign_up_otp_failed), getString(android.R.string.ok)).show();
                            }
                            break;

                        default:
                            if (isFragmentAlive) {
                                AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                            }
                            break;
                    }
                    break;

                case "verifyOtpTag":
                    if (isFragmentAlive) {

                        String verifyOtpRes = jsonObject.getString("res");

                        // 0: verified, 1: already verified, 2: expired, 3: unknown
                        int verifiedResponse;
                        // Maps the server string to a code, e.g. "EXPIRED" becomes 2 and shows the
                        // expired message; any unlisted string becomes -1 and falls to the generic
                        // error.
                        switch (verifyOtpRes) {
                            case "VERIFIED":
                                verifiedResponse = 0;
                                break;

                            case "ALREADY VERIFIED":
                                verifiedResponse = 1;
                                break;

                            case "EXPIRED":
                                verifiedResponse = 2;
                                break;

                            case "UNKNOWN":
                                verifiedResponse = 3;
                                break;

                            default:
                                verifiedResponse = -1;
                                break;
                        }
                        switch (verifiedResponse) {
                            // Both verified cases show the same message and tell the host only
                            // when that alert is dismissed, through notifyPhoneVerified.
                            case 0:
                            case 1:
                                AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.sign_up_otp_verified_message), getString(android.R.string.ok))
                                        .setOnDismissListener(this::notifyPhoneVerified)
                                        .show();
                                break;

                            case 2:
                                AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.sign_up_otp_expired_message), getString(android.R.string.ok)).show();
                                break;

                            case 3:
                                AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.sign_up_otp_incorrect_message), getString(android.R.string.ok)).show();
                                break;

                            default:
                                AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                                break;
                        }
                    } else if ("VERIFIED".equals(jsonObject.getString("res"))
                            || "ALREADY VERIFIED".equals(jsonObject.getString("res"))) {
                        phoneVerifiedPending = true;
                    }
                    break;
            }
        } catch (JSONException e) {
            // A body that is not JSON, or that lacks "res", lands here.
            e.printStackTrace();
            if (isFragmentAlive) {
                AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.server_error), getString(android.R.string.ok)).show();
            }
        }
    }

    @OnClick(R.id.resendOtpTextView)
    void resendOtp() {
        OTP otp = new OTP();
        otp.setPhone(phone);
        otp.setObjectId(objectId);
        otp.setAction(OTPActionList.SEND);

        String regeneratingOtpMsg = getString(R.string.sign_up_regenerating_otp);
        showProgressDialog(regeneratingOtpMsg);
        CommonApiService.otp("sendOtpTag", otp, this, getActivity());
    }

    @OnClick(R.id.verifyOtpButton)
    void verifyOtp() {
        // find() accepts a match anywhere in the text, and the whole text, not just the matched
        // part, is sent as the code; with no match an inline error is shown and no request is
        // made.
        if (Constants.otpPattern.matcher(otpEditText.getText()).find()) {
            otpEditText.setError(null);

            OTP otp = new OTP();
            otp.setPhone(phone);
            otp.setObjectId(objectId);
            otp.setOtpCode(otpEditText.getText().toString());
            otp.setAction(OTPActionList.VERIFY);

            String verifyingOtpMsg = getString(R.string.sign_up_verifying_otp);
            showProgressDialog(verifyingOtpMsg);
            CommonApiService.otp("verifyOtpTag", otp, this, getActivity());
        } else {
            otpEditText.setError(getString(R.string.sign_up_otp_incorrect));
        }
    }

    /**
     * Matches the DialogInterface.OnDismissListener signature so it can be passed as a method
     * reference above; the dialog argument is not used.
     */
    private void notifyPhoneVerified(DialogInterface dialogInterface) {
        listener.onPhoneVerified();
    }

    @OnClick(R.id.changePhoneTextView)
    void changePhone(){
        listener.onChangePhoneRequested();
    }

    /**
     * Implemented by the host; onPhoneVerified is called after the verified alert is dismissed, or
     * from onResume if verification finished while paused.
     */
    public interface OnFragmentInteractionListener {
        void onPhoneVerified();
        void onChangePhoneRequested();
    }
}
