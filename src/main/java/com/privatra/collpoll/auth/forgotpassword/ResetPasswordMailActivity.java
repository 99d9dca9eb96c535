/*
 * Completes a password reset started from an emailed link. onCreate pulls the base URL and reset
 * token from the redirectUrl extra, and fetchPasswordHash then asks the server for the email and
 * password hash tied to that token. When the user submits a valid new password, changePassword
 * sends it together with the stored email and hash. Both requests report back through the
 * ResponseListener methods, which use the tags getHashTag and changePasswordTag to tell the
 * responses apart and to rerun the right request from the error dialog's retry button.
 */
package com.privatra.collpoll.auth.forgotpassword;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.forgotpassword.dto.PasswordChange;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.LoggerUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response format: <code>
 * {
 * "email": "user@mail.example",
 * "password": "xxx"
 * }
 * </code>
 * Errors encountered here are shown to the user so that he can take action.
 */
public class ResetPasswordMailActivity extends AbstractActivity implements ResponseListener {

    private static final String TAG2 = "ResetPasswordMailActivity";
    private static final Pattern RESET_URL_PATTERN = Pattern.compile("((http|https)://.*)/#/resetPassword[&?]([^&=]+)=([^&=]+)");

    private String baseUrl;
    private String resetToken;
    /**
     * Email and hash are set only by a successful getHashTag response. Until then changePassword
     * sends them as null.
     */
    private String email;
    private String hash;

    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.confirmPasswordEditText)
    EditText confirmPasswordEditText;

    /**
     * Created in onCreate before any request, because both request paths show it and every
     * response path dismisses it.
     */
    private ProgressDialog progressDialog;

    @OnClick(R.id.changePasswordButton)
    void changePassword() {
        String password = passwordEditText.getText().toString();
        String confirmPassword = confirmPasswordEditText.getText().toString();

        // Clears earlier errors first so only the current failing rule is flagged.
        passwordEditText.setError(null);
        confirmPasswordEditText.setError(null);

        // Checks run in order and stop at the first failure. A 5-character password gets the
        // length error even if the confirmation differs.
        if (password.length() < 6) {
            passwordEditText.setError(getString(R.string.sign_up_password_length));
        } else if (!password.equals(confirmPassword)) {
            confirmPasswordEditText.setError(getString(R.string.sign_up_passwords_dont_match));
        } else {
            progressDialog.setMessage(getString(R.string.forgot_password_resetting));
            progressDialog.show();
            PasswordChange passwordChange = new PasswordChange();
            passwordChange.setEmail(email);
            passwordChange.setHash(hash);
            passwordChange.setNewPassword(passwordEditText.getText().toString());
            // The tag routes the reply in onSuccessResponse and tells retry which request to
            // repeat.
            ForgotPasswordApiService.changePassword("changePasswordTag", baseUrl,
                    passwordChange, this, this);
        }
    }

    private void showErrorDialog(String message, final String tag) {
        // Nothing is shown while the activity is not marked alive, so a failure that arrives then
        // is dropped without a dialog.
        if (!isActivityAlive) {
            return;
        }
        AlertUtil.getAlertDialog(this, null, message, null)
                .setNegativeButton(android.R.string.ok, this::closeDialogAndFinish)
                .setPositiveButton(R.string.try_again, (dialog, which) -> {
                    onRetryClicked(tag, dialog, which);

                }).show();
    }

    /**
     * Fetches the email and password hash that belong to the reset token.
     */
    private void fetchPasswordHash() {
        progressDialog.setMessage(getString(R.string.forgot_password_getting_hash));
        progressDialog.show();
        ForgotPasswordApiService.getPasswordHash("getHashTag", baseUrl, resetToken,
                this, this);
    }

    private void closeDialogAndFinish(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    private void onRetryClicked(String tag, DialogInterface dialog, int which) {
        // A null or unrecognised tag makes retry do nothing, and the dialog simply closes.
        if (tag != null) {
            if (tag.equals("changePasswordTag")) {
                changePassword();
            } else if (tag.equals("getHashTag")) {
                fetchPasswordHash();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_mail);
        ButterKnife.bind(this);

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while a request is in flight.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);

        Intent intent = getIntent();
        if (intent != null) {
            String redirectUrl = intent.getStringExtra("redirectUrl");
            // Without a redirectUrl the screen stays open and makes no request.
            if (redirectUrl != null) {
                Matcher matcher = RESET_URL_PATTERN.matcher(redirectUrl);
                // find accepts a match anywhere in the string, so extra text around the reset URL
                // is allowed.
                if (matcher.find()) {
                    baseUrl = matcher.group(1);
                    resetToken = matcher.group(4);
                } else {
                    Toast.makeText(this,
                            getString(R.string.forgot_password_invalid_reset_url),
                            Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
            } else {
                return;
            }
            fetchPasswordHash();
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        // Dismissed first for every tag, before the body is parsed.
        progressDialog.dismiss();
        if ("changePasswordTag".equals(tag)) {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                // A missing res key throws JSONException and ends in the server error dialog
                // below.
                String status = jsonResponse.getString("res");

                LoggerUtil.i(TAG2, "status: " + status);
                switch (status) {
                    case "PASSWORD-CHANGED":
                        // On success the OK button opens the login screen, reusing it if it is
                        // already on top.
                        if (isActivityAlive) {
                            AlertUtil.getAlertDialog(this, null,
                                    getString(R.string.forgot_password_password_reset_successfully),
                                    null)
                                    .setPositiveButton(android.R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(ResetPasswordMailActivity.this,
                                                    LoginActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                        }
                                    })
                                    .show();
                        }
                        break;
                    // An invalid link and a generic failure both show the invalid reset URL
                    // message, with no retry option.
                    case "INVALID-RESET-LINK":
                    case "FAILURE":
                        if (isActivityAlive)
                        AlertUtil.getAlertDialog(this, null,
                                getString(R.string.forgot_password_invalid_reset_url),
                                getString(android.R.string.ok)).show();
                        break;
                    case "PASSWORD-CHANGE-FAILED-ON-HUB":
                    // A hub failure and any unknown status both fall back to the server error
                    // message.
                    default:
                        if (isActivityAlive)
                        AlertUtil.getAlertDialog(this, null, getString(R.string.server_error),
                                getString(android.R.string.ok)).show();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (isActivityAlive)
                AlertUtil.getAlertDialog(this, null, getString(R.string.server_error),
                        getString(android.R.string.ok)).show();
            }
        } else if ("getHashTag".equals(tag)) {
            // Stores the email and hash that changePassword needs. A missing key or a malformed
            // body offers a retry of the hash fetch.
            try {
                JSONObject jsonResponse = new JSONObject(response);
                email = jsonResponse.getString("email");
                hash = jsonResponse.getString("password");
            } catch (Exception e) {
                e.printStackTrace();
                showErrorDialog(getString(R.string.server_error), tag);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        LoggerUtil.i(TAG2, "error: " + error.getMessage());
        progressDialog.dismiss();
        // Transport errors for either request get the retry dialog keyed by the same tag.
        showErrorDialog(getString(R.string.server_error), tag);
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        progressDialog.dismiss();
        showErrorDialog(getString(R.string.network_not_available_error), tag);
    }

    @Override
    protected void onPause() {
        // The flag is cleared before super.onPause, so responses arriving during the pause skip
        // their dialogs.
        setActivityAlive(false);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Set before super.onResume, so the screen counts as alive as soon as it resumes.
        setActivityAlive(true);
        super.onResume();
    }
}
