/*
 * Lets a signed-in user view, add or change their registered phone number in two server round
 * trips. First the phone number and account password are sent to request an OTP, then the OTP is
 * sent to confirm the change. Button clicks start LoginApiService calls whose replies come back
 * through the ResponseListener methods, which dispatch on the request tag. One ProgressDialog is
 * shown before each request and dismissed on every reply path. After a confirmed change, the new
 * number is written to the cached user details and phoneChanged makes back navigation return a
 * refresh result.
 */
package com.privatra.collpoll.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.forgotpassword.ForgotPasswordActivity;
import com.privatra.collpoll.auth.login.LoginApiService;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.UserFeature;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.LoggerUtil;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity receives the replies to both of its requests itself; the tag strings passed to
 * LoginApiService tell them apart in onSuccessResponse.
 */
public class PhoneSettingsActivity extends AbstractActivity implements ResponseListener {

    @BindView(R.id.phonePasswordLinearLayout)
    LinearLayout phonePasswordLinearLayout;
    @BindView(R.id.otpLinearLayout)
    LinearLayout otpLinearLayout;
    @BindView(R.id.phoneEditText)
    EditText phoneEditText;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.otpEditText)
    EditText otpEditText;
    @BindView(R.id.changeAddPhoneButton)
    Button changeAddPhoneButton;
    @BindView(R.id.registeredPhoneTextView)
    TextView registeredPhoneTextView;
    @BindView(R.id.requestedPhoneTextView)
    TextView requestedPhoneTextView;
    /**
     * Switches between the status view (showPhoneStatusLinearLayout, with the registered number)
     * and the entry form. The code treats the status view as the one reached by showPrevious and
     * the form as the one reached by showNext.
     */
    @BindView(R.id.viewSwitcherCurrentStatus)
    ViewSwitcher viewSwitcherCurrentStatus;
    @BindView(R.id.contactAdminTextView)
    TextView contactAdminTextView;
    private ProgressDialog progressDialog;
    private static final String logTag = PhoneSettingsActivity.class.getName();
    /**
     * Set only by savePhoneToCache after a confirmed change; decides whether back navigation
     * returns a refresh result instead of the default back behaviour.
     */
    private boolean phoneChanged = false;

    @Override
    public void onBackPressed() {
        if (phoneChanged) {
            returnWithRefresh();
        } else {
            super.onBackPressed();
        }
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        // The window token comes from the focused view, so with nothing focused there is nothing
        // to hide.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Reports RESULT_OK with shouldRefresh=true and closes the screen, but only when the activity
     * was started for a result. Otherwise no result is set and finish is not called.
     */
    private void returnWithRefresh() {
        if (getCallingActivity() != null) {
            Intent intent = new Intent(PhoneSettingsActivity.this, getCallingActivity().getClass());
            intent.putExtra("shouldRefresh", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The first PHONE_CHANGE entry decides. A null list or no matching entry counts as disabled,
     * which onCreate turns into hiding the change button and showing the contact-admin text.
     */
    private boolean isPhoneChangeEnabled() {
        List<UserFeature> userFeatures = Utils.getActiveFeatures(this);
        if (userFeatures != null) {
            for (UserFeature userFeature : userFeatures) {
                if (userFeature.getFeature().equals(CollPollFeatures.PHONE_CHANGE.toString())) {
                    return userFeature.isEnabled();
                }
            }
        }
        return false;
    }

    /**
     * An empty OTP stops here with an error on the field. The number is read again from
     * phoneEditText at submit time and given the '91-' prefix, so the field must still hold the
     * number the OTP was requested for. The reply arrives under verifyPhoneChangeTag.
     */
    private void verifyOtp(String otp) {
        if (isOTPEditTextValidated(otp)) {
            showProgress(getString(R.string.sign_up_verifying_otp));
            LoginApiService.verifyPhoneChange("verifyPhoneChangeTag", Utils.getToken(this), String.format("91-%s", phoneEditText.getText().toString()),
                    otp, this, getApplicationContext());
        }
    }

    /**
     * Shows the eye icon only while the password field has text, and clears any validation error
     * once text is typed.
     */
    private void updatePasswordEyeIcon(EditText editText) {
        if (!TextUtils.isEmpty(editText.getText())) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.ic_indicator_eye_default), null);
            editText.setError(null);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Handles touches on the password field's right-hand icon. Only a finger-up whose X in the field
     * is within the icon's width of the field's right edge counts: it flips the input type, swaps the
     * icon and returns true to consume the touch. Any other touch returns false so the field
     * handles it normally.
     */
    private boolean togglePasswordVisibility(MotionEvent event, EditText editText) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // index 2 is the right-hand compound drawable
            if (editText.getCompoundDrawables()[2] != null) {
                if (event.getX() >= (editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width())) {
                    // Compares against the visible-password type. On a match, the full
                    // text-password type is set with the default eye; any other type gets the
                    // visible-password type and the pressed eye, so repeated taps alternate
                    // between the two states.
                    if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.ic_indicator_eye_default), null);
                    } else {
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.ic_indicator_eye_pressed), null);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs once the server accepts the change request. It shows the requested number as '+91
     * <digits>', reveals OTP entry, hides the change button so a new request cannot start from the
     * status view, and flips back to the status view if the form is showing.
     */
    private void showOtpStep() {
        requestedPhoneTextView.setText("+91 " + phoneEditText.getText().toString());
        if (otpLinearLayout.getVisibility() == View.GONE) {
            otpLinearLayout.setVisibility(View.VISIBLE);
        }
        if (changeAddPhoneButton.getVisibility() == View.VISIBLE) {
            changeAddPhoneButton.setVisibility(View.GONE);
        }
        if (viewSwitcherCurrentStatus.getCurrentView().getId() != R.id.showPhoneStatusLinearLayout) {
            viewSwitcherCurrentStatus.showPrevious();
        }
    }

    /**
     * Reuses the single dialog created in onCreate, which must therefore run first; every reply
     * callback dismisses it.
     */
    private void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Stores the number as '91-<digits>', the form onCreate splits on '-'. For example, digits
     * 12345 are stored as '91-12345' and later shown as '+91 12345'. With no cached user nothing
     * is written and phoneChanged stays false, so back press does not request a refresh.
     */
    private void savePhoneToCache() {
        User user = Utils.getUserDetails(getApplicationContext());
        Gson gson = CollPollApplication.getInstance().getGson();
        if (user != null) {
            user.setPhone("91-" + phoneEditText.getText().toString());
            Utils.commitUserDetailsToCache(PhoneSettingsActivity.this, gson.toJson(user));
            phoneChanged = true;
        }
    }

    /**
     * Only emptiness is checked; any non-empty text passes.
     */
    public boolean isOTPEditTextValidated(String otp) {
        if (!otp.isEmpty()) {
            otpEditText.setError(null);
            return true;
        } else {
            otpEditText.setError(getString(R.string.locked_screen_otp_hint));
            return false;
        }
    }

    /**
     * The number must match Constants.mobilePattern via find, so a match anywhere in the text
     * passes; then the password must be non-empty. Only the first failing field gets an error. A
     * true result also shows the progress dialog, so callers must send a request right away or the
     * dialog stays up.
     */
    public boolean isPhoneAndPasswordValidated() {
        if (Constants.mobilePattern.matcher(phoneEditText.getText()).find()) {
            phoneEditText.setError(null);
            if (!TextUtils.isEmpty(passwordEditText.getText())) {
                passwordEditText.setError(null);
                showProgress(getString(R.string.sign_up_regenerating_otp));
                return true;
            } else {
                passwordEditText.setError(getString(R.string.enter_all_fields));
            }
        } else {
            phoneEditText.setError(getString(R.string.locked_screen_phone_error));
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle onSaveInstanceState) {
        super.onCreate(onSaveInstanceState);

        setContentView(R.layout.activity_phone_change);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("Phone Number");
        }

        //set text of registered phone from the user details
        if (Utils.getUserDetails(getApplicationContext()) != null) {
            String phone = Utils.getUserDetails(getApplicationContext()).getPhone();
            if (phone != null && !phone.isEmpty()) {
                // Cached numbers look like '91-12345'. With two or more segments, the first is
                // shown as the country code and the second as the number ('+91 12345'), and the
                // button offers a change. A number without '-' is shown as stored and the button
                // keeps its layout text.
                String[] phoneSegments = phone.split("-");
                if (phoneSegments.length > 1) {
                    registeredPhoneTextView.setText(("+" + phoneSegments[0] + " " + phoneSegments[1]));
                    changeAddPhoneButton.setText(getResources().getString(R.string.setting_change_phone_number));
                } else {
                    registeredPhoneTextView.setText(phone);
                }
            } else {
                // No number on record, so the button offers adding one.
                registeredPhoneTextView.setText(getResources().getString(R.string.setting_no_phone_registered));
                changeAddPhoneButton.setText(getResources().getString(R.string.setting_add_phone_number));
            }
        }
        // Runs after the text setup, so a disabled feature hides the button whether or not a
        // number exists.
        if (!isPhoneChangeEnabled()) {
            changeAddPhoneButton.setVisibility(View.GONE);
            contactAdminTextView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.forgotPasswordTextView)
    void openForgotPasswordActivity() {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.resendOTPButton)
    void resendOTPButton() {
        // Sends the same changePhone request as the save button, with the same tag, so its reply
        // is handled the same way in onSuccessResponse.
        if (isPhoneAndPasswordValidated()) {
            hideKeyboard();
            // The account is identified by the cached user's ukid; the number is sent as
            // '91-<digits>' together with the typed password.
            LoginApiService.changePhone("changePhoneTag", Utils.getUserDetails(getApplicationContext()).getUkid(),
                    String.format("91-%s", phoneEditText.getText().toString()), passwordEditText.getText().toString(), this, getApplicationContext());
        }
    }

    @OnClick(R.id.savePhoneChangeButton)
    void savePhoneChangeButton() {
        if (isPhoneAndPasswordValidated()) {
            hideKeyboard();
            LoginApiService.changePhone("changePhoneTag", Utils.getUserDetails(getApplicationContext()).getUkid(),
                    String.format("91-%s", phoneEditText.getText().toString()), passwordEditText.getText().toString(), this, getApplicationContext());
        }
    }

    @OnClick(R.id.changeAddPhoneButton)
    void changeAddPhoneButton() {
        // Opens the entry form from the status view.
        viewSwitcherCurrentStatus.showNext();
    }

    @OnTextChanged(value = R.id.passwordEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onOldPasswordChanged(CharSequence s) {
        updatePasswordEyeIcon(passwordEditText);
    }

    @OnTouch(R.id.passwordEditText)
    boolean onOldPasswordEyeClick(final MotionEvent event) {
        return togglePasswordVisibility(event, passwordEditText);
    }

    @OnClick(R.id.submitOTPButton)
    void onSubmitOTPButtonClicked() {
        verifyOtp(otpEditText.getText().toString());
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        // Dismissed first so that every outcome, including a JSON parse failure, clears the
        // spinner.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            JSONObject jsonResponse = new JSONObject(response);
            switch (tag) {
                case "verifyPhoneChangeTag":
                    // FAILED and any unrecognised value share the generic server-error alert.
                    switch (jsonResponse.getString("res")) {
                        case "FAILED":
                        default:
                            AlertUtil.getAlertDialog(this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                            break;
                        case "EXPIRED":
                            AlertUtil.getAlertDialog(this, null, getString(R.string.sign_up_otp_expired_message), getString(android.R.string.ok)).show();
                            break;
                        case "INVALID-OTP":
                            AlertUtil.getAlertDialog(this, null, getString(R.string.sign_up_otp_incorrect), getString(android.R.string.ok)).show();
                            break;
                        case "SUCCESS":
                            AlertUtil.getAlertDialog(this, null, getString(R.string.locked_screen_phone_changed), getString(android.R.string.ok))
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            savePhoneToCache();
                                            onBackPressed();
                                        }
                                    }).show();
                            break;
                    }
                    break;
                case "changePhoneTag":
                    switch (jsonResponse.getString("res")) {
                        case "FAILED":
                        default:
                            AlertUtil.getAlertDialog(this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                            break;
                        case "PHONE-EXISTS":
                            AlertUtil.getAlertDialog(this, null, getString(R.string.sign_up_phone_already_exists), getString(android.R.string.ok)).show();
                            break;
                        case "UNAUTHORISED":
                            AlertUtil.getAlertDialog(this, null, getString(R.string.locked_screen_change_unauthorised), getString(android.R.string.ok)).show();
                            break;
                        case "SUCCESS":
                            // Only SUCCESS moves on to OTP entry; every other reply leaves the
                            // form in place with an alert.
                            showOtpStep();
                            break;
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUtil.getAlertDialog(this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        LoggerUtil.i(logTag, "error: " + error.getMessage());
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Any transport error for either tag shows the same server-error alert; the form is left
        // as it was so the user can retry.
        AlertUtil.getAlertDialog(this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation first steps back from the entry form to the status view. It leaves
                // the screen only when the status view is already showing, and does so through
                // onBackPressed so a pending refresh result is still returned.
                if (viewSwitcherCurrentStatus.getCurrentView().getId() != R.id.showPhoneStatusLinearLayout) {
                    hideKeyboard();
                    viewSwitcherCurrentStatus.showPrevious();
                } else {
                    onBackPressed();
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
