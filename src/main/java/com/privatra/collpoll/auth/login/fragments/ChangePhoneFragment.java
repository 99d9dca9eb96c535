/*
 * Collects a new phone number (typed twice) and the account password, asks the server to send a
 * one-time code to that number, then submits the code to confirm the change. The send and verify
 * clicks run the same local checks, show a blocking progress dialog and call LoginApiService with
 * this fragment as the ResponseListener. Replies reach onSuccessResponse, which branches on the
 * request tag and then on the "res" field of the JSON body. A send "SUCCESS" reveals the code
 * entry area with an animation. A verify "SUCCESS" reaches the host through onPhoneChanged, either
 * when the alert is dismissed or, if the fragment was paused, on its next onResume. Alerts are
 * shown only while isFragmentAlive is true, which onResume sets and onPause clears.
 */
package com.privatra.collpoll.auth.login.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginApiService;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.LoggerUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneFragment extends AbstractFragment implements ResponseListener {
    private static final String TAG = ChangePhoneFragment.class.getSimpleName();

    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.newPhoneEditText)
    EditText newPhoneEditText;
    @BindView(R.id.confirmPhoneEditText)
    EditText confirmPhoneEditText;
    @BindView(R.id.otpEditText)
    EditText otpEditText;
    @BindView(R.id.otpContainer)
    LinearLayout otpContainer;
    /**
     * Created in onCreateView, so showProgressDialog and the click handlers rely on the view
     * having been built first.
     */
    private ProgressDialog progressDialog;
    private OnFragmentInteractionListener listener;
    /**
     * Set when a verify succeeds while the fragment is paused, so that onResume can deliver
     * onPhoneChanged late; it is cleared before delivery so the callback fires once.
     */
    private boolean phoneChangedPending;
    private int changeMode;
    /**
     * Passed unchanged to changePhone; holds -1 when newInstance received a null sub-mode, and 0
     * when no arguments were set.
     */
    private int changeSubMode;
    private TranslateAnimation slideAnimation;
    private AlphaAnimation fadeAnimation;
    private AnimationSet animationSet;


    /**
     * The dialog is made non-cancelable in onCreateView, so only a response or no-network callback
     * dismisses it.
     */
    private void showProgressDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * A Bundle cannot store a null int, so a null subMode is stored as -1; for example,
     * newInstance(2, null) gives changeMode 2 and changeSubMode -1.
     */
    public static ChangePhoneFragment newInstance(int changeMode, Integer subMode) {
        ChangePhoneFragment fragment = new ChangePhoneFragment();
        Bundle args = new Bundle();
        args.putInt("param1", changeMode);
        args.putInt("param2", subMode != null ? subMode : -1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Attaching to a host that does not implement OnFragmentInteractionListener fails immediately
     * rather than later at the first callback.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            changeMode = getArguments().getInt("param1");
            changeSubMode = getArguments().getInt("param2");
        }
    }

    /**
     * Builds the view, the progress dialog and the reveal animation once per view creation; every
     * later handler uses these fields.
     */
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_change_phone, container, false);
        ButterKnife.bind(this, view);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        // The four-argument TranslateAnimation takes absolute pixel deltas, so each axis moves
        // from an offset of 1 to 0 over the 1000 ms.
        slideAnimation = new TranslateAnimation(1.0f, 0.0f, 1.0f, 0.0f);
        slideAnimation.setDuration(1000);
        fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeAnimation.setDuration(1000);
        // Passing false lets each child keep its own interpolator; both children run together for
        // 1000 ms.
        animationSet = new AnimationSet(false);
        animationSet.addAnimation(slideAnimation);
        animationSet.addAnimation(fadeAnimation);

        // The container is made visible when the animation starts so the fade can be seen, and it
        // takes focus only after the animation ends.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                otpContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                otpContainer.requestFocus();
            }
        });
        return view;
    }

    /**
     * onResume checks for a null listener before delivering a pending change, so a late delivery
     * never reaches a detached host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * The dialog is dismissed whether or not the fragment is alive; the alert is skipped while
     * paused because no dialog should open over a hidden screen.
     */
    @Override
    public void onErrorResponse(final VolleyError error, final String tag) {
        LoggerUtil.i(TAG, "error: " + error.getMessage());
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(getActivity(), null,
                    getString(R.string.server_error), getString(android.R.string.ok))
                    .show();
        }
    }

    @Override
    public void onNoNetworkConnection(final String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(getActivity(), null,
                    getString(R.string.network_not_available_error), getString(android.R.string.ok))
                    .show();
        }
    }

    @Override
    public void onPause() {
        // Cleared before super so that callbacks arriving during pause already see the fragment as
        // not alive.
        setFragmentAlive(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        setFragmentAlive(true);
        super.onResume();
        // Delivers a verify success that arrived while paused; the user sees no alert in that
        // case, only the host callback.
        if (phoneChangedPending && listener != null) {
            phoneChangedPending = false;
            listener.onPhoneChanged();
        }
    }

    /**
     * A body that is not JSON or lacks "res" throws JSONException and shows the server-error
     * alert. A tag other than the two known ones only dismisses the dialog.
     */
    @Override
    public void onSuccessResponse(String response, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            final JSONObject responseObject = new JSONObject(response);
            switch (tag) {
                case "changePhoneTag": {
                    switch (responseObject.getString("res")) {
                        case "SUCCESS":
                            // Only reveals the code area; its visibility is set by the animation
                            // listener, not here.
                            otpContainer.startAnimation(animationSet);
                            break;
                        // "FAILED" and any unrecognised "res" value share the server-error alert;
                        // Java matches the constant cases first, so placing default in the middle
                        // does not change which branch runs.
                        case "FAILED":
                        default:
                            if (isFragmentAlive) {
                                AlertUtil.getAlertDialog(getActivity(), null,
                                        getString(R.string.server_error), getString(android.R.string.ok))
                                        .show();
                            }
                            break;
                        case "PHONE-EXISTS":
                            if (isFragmentAlive) {
                                AlertUtil.getAlertDialog(getActivity(), null,
                                        getString(R.string.sign_up_phone_already_exists), getString(android.R.string.ok))
                                        .show();
                            }
                            break;
                        case "UNAUTHORISED":
                            if (isFragmentAlive) {
                                AlertUtil.getAlertDialog(getActivity(), null,
                                        getString(R.string.locked_screen_change_unauthorised), getString(android.R.string.ok))
                                        .show();
                            }

                    }
                    break;
                }
                case "verifyPhoneChangeTag": {
                    switch (responseObject.getString("res")) {
                        // While alive, the host is told through the alert's dismiss listener, so
                        // the user reads the message before the host moves on.
                        case "SUCCESS": {
                            if (isFragmentAlive) {
                                AlertUtil.getAlertDialog(getActivity(), null,
                                        getString(R.string.locked_screen_phone_changed), getString(android.R.string.ok))
                                        .setOnDismissListener(this::notifyPhoneChanged)
                                        .show();
                            } else {
                                phoneChangedPending = true;
                            }
                            break;
                        }
                        case "FAILED":
                        default: {
                            if (isFragmentAlive) {
                                AlertUtil.getAlertDialog(getActivity(), null,
                                        getString(R.string.server_error), getString(android.R.string.ok))
                                        .show();
                            }
                            break;
                        }
                        case "INVALID-OTP": {
                            if (isFragmentAlive) {
                                AlertUtil.getAlertDialog(getActivity(), null,
                                        getString(R.string.sign_up_otp_incorrect), getString(android.R.string.ok))
                                        .show();
                            }
                            break;
                        }
                        case "EXPIRED": {
                            if (isFragmentAlive) {
                                AlertUtil.getAlertDialog(getActivity(), null,
                                        getString(R.string.sign_up_otp_expired_message), getString(android.R.string.ok))
                                        .show();
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (isFragmentAlive) {
                AlertUtil.getAlertDialog(getActivity(), null,
                        getString(R.string.server_error), getString(android.R.string.ok))
                        .show();
            }
        }
    }

    /**
     * The checks run in order (phone pattern, confirmation equal, password non-empty), and the
     * first failure sets its error and stops. find() succeeds if mobilePattern matches anywhere in
     * the text. The number is sent with a "91-" prefix, so "12345" becomes "91-12345".
     */
    @OnClick(R.id.sendOtpButton)
    void sendOtp() {
        if (Constants.mobilePattern.matcher(newPhoneEditText.getText()).find()) {
            newPhoneEditText.setError(null);
            if (!newPhoneEditText.getText().toString().equals(confirmPhoneEditText.getText().toString())) {
                confirmPhoneEditText.setError(getString(R.string.locked_screen_confirm_phone_error));
            } else if (TextUtils.isEmpty(passwordEditText.getText())) {
                confirmPhoneEditText.setError(null);
                passwordEditText.setError(getString(R.string.locked_screen_password_error));
            } else {
                confirmPhoneEditText.setError(null);
                passwordEditText.setError(null);
                showProgressDialog(getString(R.string.sign_up_regenerating_otp));
                LoginApiService.changePhone("changePhoneTag", changeSubMode,
                        String.format("91-%s", newPhoneEditText.getText().toString()), passwordEditText.getText().toString(), this, getActivity());
            }
        } else {
            newPhoneEditText.setError(getString(R.string.locked_screen_phone_error));
        }
    }

    /**
     * Runs the same three checks as sendOtp; the password is checked, but only the prefixed phone
     * and the code text go to verifyPhoneChange.
     */
    @OnClick(R.id.verifyOtpButton)
    void verifyOtp() {
        if (Constants.mobilePattern.matcher(newPhoneEditText.getText()).find()) {
            newPhoneEditText.setError(null);
            if (!newPhoneEditText.getText().toString().equals(confirmPhoneEditText.getText().toString())) {
                confirmPhoneEditText.setError(getString(R.string.locked_screen_confirm_phone_error));
            } else if (TextUtils.isEmpty(passwordEditText.getText())) {
                confirmPhoneEditText.setError(null);
                passwordEditText.setError(getString(R.string.locked_screen_password_error));
            } else {
                confirmPhoneEditText.setError(null);
                passwordEditText.setError(null);
                showProgressDialog(getString(R.string.sign_up_verifying_otp));
                LoginApiService.verifyPhoneChange("verifyPhoneChangeTag",
                        String.format("91-%s", newPhoneEditText.getText().toString()), otpEditText.getText().toString(), this, getActivity());
            }
        } else {
            newPhoneEditText.setError(getString(R.string.locked_screen_phone_error));
        }
    }

    /**
     * Matches the DialogInterface.OnDismissListener signature so it can be passed as a method
     * reference; the dialog argument is not used.
     */
    private void notifyPhoneChanged(DialogInterface dialogInterface) {
        listener.onPhoneChanged();
    }

    /**
     * The host Context must implement this (enforced in onAttach); it is called once per
     * successful verify.
     */
    public interface OnFragmentInteractionListener {
        void onPhoneChanged();
    }
}
