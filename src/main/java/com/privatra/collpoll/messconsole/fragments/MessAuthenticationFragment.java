/*
 * Password screen of the mess console. It checks the entered password with the server and, on
 * success, tells the hosting activity which screen should follow. The tag passed to newInstance
 * decides that choice: MESS_AUTH_FRAGMENT or null leads on to the code screen, and
 * MESS_CODE_FRAGMENT exits the console. The verify button sends the trimmed password through
 * SettingsApiService while a progress dialog covers the wait, and each of the three
 * ResponseListener callbacks closes that dialog before reacting. An eye icon at the end of the
 * field switches the masking.
 */
package com.privatra.collpoll.messconsole.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.messconsole.MessConsoleActivity;
import com.privatra.collpoll.settings.SettingsApiService;
import com.privatra.collpoll.util.AlertUtil;

public class MessAuthenticationFragment extends AbstractFragment implements ResponseListener {
    private ProgressDialog progressDialog;
    /**
     * Set in newInstance, or taken from the hosting activity in onCreateView when missing; it is
     * not stored in the arguments bundle.
     */
    private MessConsoleInteractionListener interactionListener;

    @BindView(R.id.passwordEditText)
    EditText passwordEditText;

    /**
     * Tag of the screen shown before this fragment, read from the arguments in onCreateView.
     */
    private String previousFragmentTag;
    /**
     * Whether the password is currently unmasked; only a touch on the eye icon flips it.
     */
    private boolean passwordVisible = false;

    public static MessAuthenticationFragment newInstance(MessConsoleActivity consoleActivity, String currentFragment) {
        MessAuthenticationFragment fragment = new MessAuthenticationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("previousFragment", currentFragment);
        fragment.setArguments(bundle);
        // The listener is assigned to a field directly; a recreated instance takes it from its
        // activity in onCreateView.
        fragment.interactionListener = consoleActivity;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mess_authentication, container, false);
        ButterKnife.bind(this, rootView);
        // Touching outside does not close the dialog, so it stays up until one of the response
        // callbacks dismisses it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        if (getArguments() != null && getArguments().containsKey("previousFragment")) {
            previousFragmentTag = getArguments().getString("previousFragment", null);
        }
        if (interactionListener == null && getActivity() instanceof MessConsoleInteractionListener) {
            interactionListener = (MessConsoleInteractionListener) getActivity();
        }
        passwordEditText.requestFocus();
        return rootView;
    }

    @OnClick(R.id.verifyPasswordButton)
    void onVerifyClick() {
        // The password is trimmed, so input of only spaces counts as empty and shows the field
        // error instead of sending a request.
        String password = passwordEditText.getText().toString().trim();
        if (!password.isEmpty()) {
            verifyPassword(password);
        } else {
            passwordEditText.setError(getResources().getString(R.string.enter_all_fields));
            passwordEditText.requestFocus();
        }

    }

    @OnTextChanged(value = R.id.passwordEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onPasswordChanged(CharSequence password) {
        // The eye icon is shown only when there is text. Removing it on empty text also turns off
        // the touch toggle, which needs the icon to be present.
        if (!TextUtils.isEmpty(password)) {
            passwordEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.ic_indicator_eye_default), null);
            passwordEditText.setError(null);
        } else {
            passwordEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @OnTouch(R.id.passwordEditText)
    boolean onEyeClick(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 of getCompoundDrawables is the right-hand drawable; without it every touch
            // falls through to the field.
            if (passwordEditText.getCompoundDrawables()[2] != null) {
                // Hit test on the icon strip: with a 600 px wide field and a 48 px icon, an
                // ACTION_UP at x of 552 or more toggles the masking, and a touch further left does
                // not.
                if (motionEvent.getX() >= (passwordEditText.getWidth() - passwordEditText.getCompoundDrawables()[2].getBounds().width())) {
                    // When visible, the field goes back to the masked text-password type with the
                    // default icon; when hidden, it switches to the visible-password variation
                    // with the pressed icon.
                    if (passwordVisible) {
                        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        passwordEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.ic_indicator_eye_default), null);
                        passwordVisible = false;
                    } else {
                        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        passwordEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.ic_indicator_eye_pressed), null);
                        passwordVisible = true;
                    }
                    // Consuming the event keeps the EditText from also handling the tap on the
                    // icon.
                    return true;
                }
            }
        }
        // Other touches return false so the field still focuses and edits normally.
        return false;
    }

    @Override
    public void onDestroyView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    private void verifyPassword(String password) {
        progressDialog.show();
        // The fixed tag is the value onSuccessResponse switches on.
        SettingsApiService.checkAuthorization(
                "checkAuthorizationTag", Utils.getToken(activity), password, this, activity);
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        // The checks skip the dismiss when the dialog is absent or already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Only the authorization tag is handled; a response with any other tag changes nothing
        // beyond closing the dialog.
        switch (tag) {
            case "checkAuthorizationTag":
                handleAuthResult(response);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Every error shows the same generic server message, whatever its tag.
        AlertUtil.getAlertDialog(activity, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AlertUtil.getAlertDialog(
                activity, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
    }

    private void handleAuthResult(String response) {
        // Exact string match on the raw response: SUCCESS picks the next screen,
        // INCORRECT-PASSWORD reports a wrong password, and anything else, including different
        // casing, is treated as a server error.
        switch (response) {
            case "SUCCESS":
                // A null tag is handled like MESS_AUTH_FRAGMENT, and an unrecognized tag does
                // nothing.
                if (previousFragmentTag != null) {
                    switch (previousFragmentTag) {
                        case MessConsoleActivity.MESS_CODE_FRAGMENT:
                            interactionListener.onExitConsole();
                            break;
                        case MessConsoleActivity.MESS_AUTH_FRAGMENT:
                            interactionListener.onLaunchCodeScreen();
                            break;
                    }
                } else {
                    interactionListener.onLaunchCodeScreen();
                }
                break;
            case "INCORRECT-PASSWORD":
                AlertUtil.getAlertDialog(
                        activity, null, getString(R.string.mess_error_invalid_password), getString(android.R.string.ok))
                        .setCancelable(false).show();
                break;
            default:
                AlertUtil.getAlertDialog(activity, null, getString(R.string.server_error), getString(android.R.string.ok))
                        .setCancelable(false).show();
        }
    }

    /**
     * Implemented by MessConsoleActivity, where both methods act only while the password screen is
     * the current one.
     */
    public interface MessConsoleInteractionListener {
        void onLaunchCodeScreen();

        void onExitConsole();
    }
}
