/*
 * Lets the user start a password reset by typing either an email address or a phone number into
 * one field. Each text change reclassifies the trimmed input into a RetrievalMode, and the reset
 * button acts on the last classification. An email starts a network request here, while a phone
 * number is normalized to a "91-" form and handed to the host activity. Email request outcomes
 * come back through the ResponseListener callbacks, matched by the "resetPasswordEmailTag" tag,
 * and appear as alerts whose dismissal notifies the host. The isFragmentAlive flag, raised in
 * onResume and lowered in onPause, decides whether those outcomes are shown at all.
 */
package com.privatra.collpoll.auth.forgotpassword.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Patterns;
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
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.forgotpassword.ForgotPasswordApiService;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class ResetPasswordFragment extends AbstractFragment implements ResponseListener {

    @BindView(R.id.retrievalModeEditText)
    EditText retrievalModeEditText;

    /**
     * Created in onCreateView, so it exists only once a view has been inflated; the email request
     * shows it and all three response callbacks dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Read from the arguments in onCreate and passed unchanged to the email reset request.
     */
    private String baseUrl;

    /**
     * Starts as INITIAL, which resetPassword handles like INVALID, so pressing the button before
     * any text change shows the field error.
     */
    private RetrievalMode retrievalMode = RetrievalMode.INITIAL;
    /**
     * The host activity, set in onAttach and cleared in onDetach; every path that moves the flow
     * forward goes through it.
     */
    private OnFragmentInteractionListener listener;

    public ResetPasswordFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Ignored.
     * @param baseUrl Value passed on to the reset-password request.
     * @return A new instance of fragment ResetPasswordFragment.
     */
    public static ResetPasswordFragment newInstance(int param1, String baseUrl) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        // The keys written here are the ones onCreate reads back, so renaming one side breaks the
        // other.
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", baseUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Throwing here makes the host contract mandatory, so code running between attach and
        // detach can call the listener without a null check.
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
            getArguments().getInt("param1");
            baseUrl = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forgot_password_mode_select, container, false);
        ButterKnife.bind(this, rootView);

        progressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the user cannot close the spinner while the request is still running;
        // only a response callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        // Responses that arrive while paused are dropped, apart from dismissing the progress
        // dialog.
        progressDialog.dismiss();
        if (isFragmentAlive) {
            String errorMessage = getString(R.string.server_error);
            ApiError apiError = null;
            // The only request this fragment sends uses this tag, so errors for any other tag
            // dismiss the spinner and show nothing.
            if ("resetPasswordEmailTag".equals(tag)) {
                try {
                    Gson gson = CollPollApplication.getInstance().getGson();
                    Type type = new TypeToken<ApiError>() {
                    }.getType();
                    // If the error carries no network response or its body is not JSON, the
                    // exception is caught below and apiError stays null, so the generic server
                    // error text is shown instead.
                    JSONObject responseObject = new JSONObject(new String(error.networkResponse.data));
                    String jsonErrorString = responseObject.toString();

                    apiError = gson.fromJson(jsonErrorString, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showError(apiError != null ? apiError.getMessage() : errorMessage);
            }
        }
    }

    @OnTextChanged(value = R.id.retrievalModeEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onModeChanged(CharSequence editable) {
        String inputText = editable.toString().trim();
        // The email check uses matches, so the whole trimmed text must be an address; the phone
        // patterns use find and are tried only when that fails, so email wins if both could apply.
        if (Patterns.EMAIL_ADDRESS.matcher(inputText).matches()) {
            retrievalMode = RetrievalMode.EMAIL;
        } else if (Constants.mobilePatternZero.matcher(inputText).find() || Constants.mobilePatternPlus91.matcher(inputText).find() ||
                Constants.mobilePattern91.matcher(inputText).find() || Constants.mobilePattern.matcher(inputText).find()) {
            retrievalMode = RetrievalMode.PHONE;
        } else {
            retrievalMode = RetrievalMode.INVALID;
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        progressDialog.dismiss();
        if (isFragmentAlive) {
            if ("resetPasswordEmailTag".equals(tag)) {
                showError(getString(R.string.network_not_available_error));
            }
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
        progressDialog.dismiss();
        if (isFragmentAlive) {
            if ("resetPasswordEmailTag".equals(tag)) {
                // The confirmation names whatever the field holds when the response arrives, not a
                // copy of the value that was sent.
                String messageToBeShown = String.format(getString(R.string.forgot_password_reset_email_sent),
                        retrievalModeEditText.getText().toString());
                // Dismissing this alert by any means runs onEmailLinkDismissed, which tells the
                // host the link was sent.
                AlertUtil.getAlertDialog(getActivity(), null, messageToBeShown, getString(android.R.string.ok))
                        .setOnDismissListener(this::onEmailLinkDismissed).show();
            }
        }
    }

    @OnClick(R.id.resetPasswordButton)
    void resetPassword() {
        // As in onModeChanged, the input is trimmed here, so surrounding spaces do not reach the
        // prefix stripping and the email request.
        String input = retrievalModeEditText.getText().toString().trim();
        switch (retrievalMode) {
            case PHONE:
                String phone;
                // The checks run in this order and the first match decides how many leading
                // characters are cut, so input matching more than one pattern takes the earliest
                // branch.
                if (Constants.mobilePatternZero.matcher(input).find()) {
                    phone = String.format("91-%s", input.substring(1)); // leading 0 removed
                } else if (Constants.mobilePatternPlus91.matcher(input).find()) {
                    phone = String.format("91-%s", input.substring(3)); // leading +91 removed
                } else if (Constants.mobilePattern91.matcher(input).find()) {
                    phone = String.format("91-%s", input.substring(2)); // leading 91 removed
                } else {
                    // No network call happens for a phone number here; the host receives the
                    // normalized value and continues the flow.
                    phone = String.format("91-%s", input);
                }
                listener.onPasswordResetByPhone(phone);
                break;
            case EMAIL:
                progressDialog.setMessage(getString(R.string.forgot_password_sending_reset_url));
                progressDialog.show();
                ForgotPasswordApiService.resetPasswordByEmail("resetPasswordEmailTag", baseUrl,
                        input, this, activity);
                break;
            case INITIAL:
            case INVALID:
                // An empty field and a non-empty but unrecognized value get different error texts.
                if (input.isEmpty()) {
                    retrievalModeEditText.setError(getString(R.string.login_fill_login_id));
                } else {
                    retrievalModeEditText.setError(getString(R.string.login_fill_login_id_error));
                }
                break;
        }
    }

    /**
     * The dialog argument is not used; the method only forwards to the host.
     */
    private void onEmailLinkDismissed(DialogInterface dialog) {
        listener.onEmailVerificationLinkSent();
    }

    /**
     * The OK button closes the error alert and then lets the host decide how to recover.
     */
    private void onErrorDismissed(@SuppressWarnings("UnusedParameters") DialogInterface dialog, @SuppressWarnings("UnusedParameters") int which) {
        dialog.dismiss();
        listener.onError();
    }

    private void showError(String messageToBeShown) {
        // Skipped entirely while paused or without an activity, so in those cases the host's
        // onError is never called for this error.
        if(isFragmentAlive && activity!=null) {
            AlertUtil.getAlertDialog(activity, null, messageToBeShown, getString(android.R.string.ok))
                    .setPositiveButton(android.R.string.ok, this::onErrorDismissed).show();
        }
    }

    /**
     * Written by onModeChanged on every text change and read only by resetPassword.
     */
    private enum RetrievalMode {
        EMAIL, PHONE, INVALID, INITIAL
    }

    /**
     * Callbacks the host activity must provide; each marks a point where this screen hands control
     * back.
     */
    public interface OnFragmentInteractionListener {
        void onEmailVerificationLinkSent();

        void onError();

        void onPasswordResetByPhone(String phone);
    }

}
