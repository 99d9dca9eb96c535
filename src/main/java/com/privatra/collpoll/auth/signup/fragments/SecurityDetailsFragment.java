/*
 * Runs the final sign-up step, collecting a password, its confirmation, a mobile number and terms
 * acceptance, then submitting the User that arrived as JSON in the fragment arguments. onCreate
 * parses that user, and onCreateView binds the views, builds a non-cancelable progress dialog and
 * prefills the phone field. signUp validates the fields in a fixed order and sends the request
 * tagged "signUpTag". The ResponseListener callbacks dismiss the dialog and route the server's
 * "res" value either to the hosting activity through OnFragmentInteractionListener or to an alert.
 * The isFragmentAlive flag is set in onResume and cleared in onPause, and it gates every alert
 * shown from a callback.
 */
package com.privatra.collpoll.auth.signup.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.signup.SignUpApiService;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.LoggerUtil;
import com.google.gson.Gson;

import java.util.Objects;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseListener itself, so the sign-up request reports straight back to this
 * instance.
 */
public class SecurityDetailsFragment extends AbstractFragment implements ResponseListener {

    /**
     * Uses UserDetailsFragment's simple name, so log lines written here appear under that tag.
     */
    private static final String TAG = UserDetailsFragment.class.getSimpleName();
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.confirmPasswordEditText)
    EditText confirmPasswordEditText;
    @BindView(R.id.mobileNumberEditText)
    EditText mobileNumberEditText;
    @BindView(R.id.termsAndConditionsCheckBox)
    CheckBox termsAndConditionsCheckBox;
    /**
     * The hosting activity, assigned in onAttach and set to null in onDetach.
     */
    private OnFragmentInteractionListener listener;
    private ProgressDialog progressDialog;
    /**
     * Parsed in onCreate and then mutated in place by updateUser and signUp; the same instance is
     * passed to onMobileNumberEntered.
     */
    private User user;
    private Gson gson;

    /**
     * Does nothing when there is no user or no phone.
     */
    private void populateMobileNumber() {
        if (Objects.nonNull(user) && Objects.nonNull(user.getPhone())) {
            // Strips the "91-" prefix so the field holds only the local part, e.g. "91-12345"
            // shows as "12345". signUp adds the prefix back.
            String phone = user.getPhone().startsWith("91-") ?
                    user.getPhone().substring(3, user.getPhone().length()) : user.getPhone();
            mobileNumberEditText.setText(phone);
        }
    }

    /**
     * userJson is the User serialized as JSON; onCreate parses it back with the application Gson.
     */
    public static SecurityDetailsFragment newInstance(String userJson) {
        // The "param1" key must match the one read in onCreate.
        SecurityDetailsFragment fragment = new SecurityDetailsFragment();
        Bundle args = new Bundle();
        args.putString("param1", userJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host cannot receive the sign-up results.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick(R.id.termsAndConditionsTextView2)
    void onClickTermsAndCondition() {
        // Builds the terms page by appending the "#/terms" fragment to the application's root URL
        // and hands it to whatever app handles ACTION_VIEW.
        String url = CollPollApplication.getInstance().getRootUrl() + "#/terms";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because onSuccessResponse reuses it to parse the user returned by the
        // server.
        gson = CollPollApplication.getInstance().getGson();
        if (getArguments() != null) {
            String userJson = getArguments().getString("param1");
            // Without arguments, user stays null.
            user = gson.fromJson(userJson, User.class);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =
                inflater.inflate(R.layout.fragment_sign_up_security_details, container, false);
        ButterKnife.bind(this, view);
        // Created once per view. It is not cancelable, so it stays up until one of the response
        // callbacks dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        // Must run after ButterKnife.bind, while the field is bound. Setting the text fires the
        // mobile-number watcher, so updateUser runs and the user's phone becomes the stripped
        // value before any typing.
        populateMobileNumber();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        // networkResponse exists only when the server actually replied, so the body is logged only
        // in that case.
        if (Objects.nonNull(error.networkResponse)) {
            LoggerUtil.i(TAG, "error: " + new String(error.networkResponse.data));
        }
        if (Objects.nonNull(progressDialog) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Alerts are shown only between onResume and onPause.
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.server_error),
                    getString(android.R.string.ok)).show();
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (Objects.nonNull(progressDialog) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(getActivity(), null,
                    getString(R.string.network_not_available_error),
                    getString(android.R.string.ok)).show();
        }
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
    public void onSuccessResponse(String response, String tag) {
        if (Objects.nonNull(progressDialog) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        LoggerUtil.i(TAG, tag + " " + response);
        LoggerUtil.i(TAG, "res userDetail: " + user.toString());
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only "signUpTag" has a case. Any other tag does nothing beyond dismissing the dialog
            // and logging.
            switch (tag) {
                case "signUpTag":
                    // A missing or JSON-null "res" is treated as a server error in the else
                    // branch.
                    if (jsonObject.has("res") && !jsonObject.isNull("res")) {
                        final String res = jsonObject.getString("res");
                        switch (res) {
                            // Email conflicts go to the activity. A phone-only conflict is shown
                            // inline on the phone field instead.
                            case "DUPLICATE-EMAIL":
                                listener.onCodeUnverified("DUPLICATE-EMAIL");
                                break;
                            case "DUPLICATE-PHONE":
                                mobileNumberEditText.setError(getString(R.string.sign_up_phone_already_exists));
                                break;
                            case "DUPLICATE-EMAIL-PHONE":
                                listener.onCodeUnverified("DUPLICATE-EMAIL-PHONE");
                                break;
                            // The activity is told only when the user taps the neutral button, not
                            // when the dialog appears.
                            case "CODE_UNVERIFIED":
                                if (isFragmentAlive) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    builder.setMessage(R.string.sign_up_error_code_unverified);
                                    builder.setNeutralButton(R.string.sign_up_enter_code_again,
                                            (dialog, which) ->
                                                    listener.onCodeUnverified("CODE_UNVERIFIED"));
                                    builder.show();
                                }
                                break;
                            // Both spellings are handled the same way.
                            case "FAILURE":
                            case "FAILED":
                                if (isFragmentAlive) {
                                    AlertUtil.getAlertDialog(getActivity(), null,
                                            getString(R.string.server_error),
                                            getString(android.R.string.ok)).show();
                                }
                                break;
                            // Any other "res" value is read as the created user's JSON. The local
                            // variable shadows the field, so the submitted user is left unchanged.
                            default:
                                User user =
                                        gson.fromJson(res, User.class);
                                listener.onSignUpSuccess(user);
                                break;
                        }
                        break;
                    } else {
                        if (isFragmentAlive) {
                            AlertUtil.getAlertDialog(getActivity(), null,
                                    getString(R.string.server_error),
                                    getString(android.R.string.ok)).show();
                        }
                        break;
                    }
            }
        } catch (JSONException e) {
            // A response body that is not a JSON object ends in the same server-error alert.
            e.printStackTrace();
            if (isFragmentAlive) {
                AlertUtil.getAlertDialog(getActivity(), null,
                        getString(R.string.server_error),
                        getString(android.R.string.ok)).show();
            }
        }
    }

    @OnClick(R.id.signUpButton)
    void signUp() {
        // Checks run in order and only the first failure is reported. For example, "abc12" fails
        // the length check (5 < 6) even if the confirmation differs.
        String password = passwordEditText.getText().toString();
        String confirmPassword = confirmPasswordEditText.getText().toString();
        Matcher mobileNumberMatcher = Constants.mobilePattern.matcher(mobileNumberEditText.getText());
        if (password.length() < 6) {
            passwordEditText.setError(getString(R.string.sign_up_password_length));
        } else if (!password.equals(confirmPassword)) {
            confirmPasswordEditText.setError(getString(R.string.sign_up_passwords_dont_match));
        } else if (!(mobileNumberMatcher.find())) {
            mobileNumberEditText.setError(getString(R.string.sign_up_mobile_invalid));
        } else if (!termsAndConditionsCheckBox.isChecked()) {
            Toast.makeText(activity, R.string.sign_up_accept_terms, Toast.LENGTH_LONG).show();
        } else {
            // Stores the phone with the country prefix, e.g. "12345" is sent as "91-12345". The
            // field itself keeps the unprefixed text.
            user.setPassword(passwordEditText.getText().toString());
            user.setPhone(String.format("91-%s", mobileNumberEditText.getText().toString()));
            progressDialog.setMessage(getString(R.string.sign_up_signing_up));
            progressDialog.show();
            // The result arrives through onSuccessResponse, onErrorResponse or
            // onNoNetworkConnection with this tag.
            SignUpApiService.signUpV2("signUpTag", user, this, activity);
        }
        // Logged on every tap, whether or not validation passed.
        Utils.logEvents(AnalyticsTypes.Sup_Email_Next, new Bundle());
    }

    @OnTextChanged(value = R.id.mobileNumberEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void updateUser(Editable editable) {
        user.setPhone(editable.toString());
        listener.onMobileNumberEntered(user);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives "DUPLICATE-EMAIL", "DUPLICATE-EMAIL-PHONE" or "CODE_UNVERIFIED", passed
         * verbatim from onSuccessResponse.
         */
        void onCodeUnverified(String status);

        /**
         * Receives the user parsed from the server's "res" value, not the instance this fragment
         * edited.
         */
        void onSignUpSuccess(User user);

        /**
         * Called after each change to the mobile number, with the fragment's own user already
         * holding the new text.
         */
        void onMobileNumberEntered(User user);
    }
}
