/*
 * Shows the user's registered email and any address still awaiting verification, and submits a new
 * address together with the account password. Screen state is driven through onSuccessResponse.
 * Its "getUnverifiedEmailTag" branch is reused as an internal entry point: it receives locally
 * built JSON from the launching intent, after a successful change and after an already-verified
 * address is applied, and it also receives the server reply on swipe-to-refresh. A ViewSwitcher
 * moves between the status view and the change form. On exit, the hasUnverifiedEmail flag and the
 * visibility of the pending-address row are reported back to the calling activity.
 */
package com.privatra.collpoll.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.UserFeature;
import com.privatra.collpoll.usermanagement.UserManagementApiService;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.LoggerUtil;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ResponseListener for every request and tells replies apart only by the request
 * tag string, so each tag passed to an API call must match a case in onSuccessResponse or
 * onErrorResponse.
 */
public class EmailSettingsActivity extends AbstractActivity implements ResponseListener {

    private static final String TAG = EmailSettingsActivity.class.getName();
    @BindView(R.id.emailEditText)
    EditText emailEditText;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.changeAddEmailAddressButton)
    Button changeAddEmailAddressButton;
    @BindView(R.id.contactAdminTextView)
    TextView contactAdminTextView;
    @BindView(R.id.registeredEmailIDTextView)
    TextView registeredEmailIDTextView;
    @BindView(R.id.unregisteredEmailIDTextView)
    TextView unregisteredEmailIDTextView;
    @BindView(R.id.unverifiedEmailLinearLayout)
    LinearLayout unverifiedEmailLinearLayout;
    @BindView(R.id.viewSwitcherCurrentStatus)
    ViewSwitcher viewSwitcherCurrentStatus;
    @BindView(R.id.emailSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in onCreate, so the click handlers that call show() depend on onCreate having run;
     * every response callback null-checks it and checks isShowing before dismissing.
     */
    private ProgressDialog progressDialog;
    /**
     * Set true only when the launching intent carries a non-empty pending address, and cleared
     * when that address is cancelled or applied; returned to the caller as the
     * "hasUnverifiedEmail" extra.
     */
    private boolean hasUnverifiedEmail = false;

    /**
     * Does nothing when no view has focus, because the window token needed to hide the keyboard
     * comes from the focused view.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The server reply is handled under the same tag the screen uses for locally built data, so
     * refreshed and local addresses render the same way; this is the swipe-to-refresh action.
     */
    private void loadUnverifiedEmail() {
        SettingsApiService.getUnverifiedEmail("getUnverifiedEmailTag", Utils.getUserDetails(getApplicationContext()).getUkid(), this, getApplicationContext());
    }

    private void onEmailChanged() {
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("email",emailEditText.getText().toString());
        this.onSuccessResponse(CollPollApplication.getInstance().getGson().toJson(dataMap),"getUnverifiedEmailTag");
        // Goes back only when the form is the current child; calling showPrevious from the status
        // view would display the other child instead.
        if (viewSwitcherCurrentStatus.getCurrentView().getId() != R.id.showEmailStatusLinearLayout) {
        viewSwitcherCurrentStatus.showPrevious();
        }
    }

    /**
     * When started for a result, returns RESULT_OK with the "shouldRefresh" and
     * "hasUnverifiedEmail" extras and finishes.
     */
    private void finishWithResult(boolean hasVerfiedEmail, boolean hasUnverifiedEmail) {
        if(getCallingActivity()!=null)
        {
            Intent intent = new Intent(this, getCallingActivity().getClass());
            intent.putExtra("shouldRefresh", hasVerfiedEmail);
            intent.putExtra("hasUnverifiedEmail", hasUnverifiedEmail);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        else{
            // Calls the superclass so the overridden onBackPressed, which calls this method, is
            // not re-entered.
            super.onBackPressed();
        }

    }

    /**
     * Asks for confirmation first; only "yes" sends the cancel request, and "no" just closes the
     * dialog.
     */
    @OnClick(R.id.deleteUnregisteredEmailLinkButton)
    void deleteUnregisteredEmailLinkButtonClicked() {
        AlertUtil.getAlertDialog(
                EmailSettingsActivity.this,
                null,
                getResources().getString(R.string.settings_email_delete_confirm),
                getResources().getString(R.string.setting_email_removed))
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                invalidateUnregisteredEmail();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Sends the address shown in the pending row. The reply arrives under "invalidateEmailTag",
     * where the server may report that the address was verified in the meantime.
     */
    private void invalidateUnregisteredEmail() {
        progressDialog.show();
        SettingsApiService.invalidateEmail("invalidateEmailTag", Utils.getUserDetails(getApplicationContext()).getUkid(), unregisteredEmailIDTextView.getText().toString(), this, getApplicationContext());
    }

    /**
     * Returns the enabled flag of the first feature entry named EMAIL_CHANGE; a null list or no
     * matching entry disables changing the address.
     */
    private boolean isEmailChangeEnabled() {
        List<UserFeature> userFeatureList = Utils.getActiveFeatures(EmailSettingsActivity.this);
        if (userFeatureList != null) {
            for (UserFeature userFeature : userFeatureList) {
                if (userFeature.getFeature().equals(CollPollFeatures.EMAIL_CHANGE.toString())) {
                    return userFeature.isEnabled();
                }
            }
        }
        return false;
    }

    /**
     * This function is called when positive button of dialog is pressed on getting EMAIL-ALREADY-VERIFIED response
     *
     * @param dialog dialog that is dismissed when positive button is tapped
     * @param which  dummy variable
     */
    private void applyUnregisteredEmail(DialogInterface dialog, int which) {

        // Cleared before the user lookup, so the exit result reports nothing pending even when no
        // cached user is found.
        hasUnverifiedEmail=false;
        User userDetails = Utils.getUserDetails(getApplicationContext());
        if (userDetails != null) {
            // Promotes the pending address to the registered one in the cached user. The empty
            // email then sent through the unverified path only makes the status view visible and
            // leaves the pending row's visibility unchanged.
            userDetails.setEmail(unregisteredEmailIDTextView.getText().toString());
            Utils.commitUserDetailsToCache(
                    getApplicationContext(),
                    CollPollApplication
                    .getInstance()
                    .getGson()
                    .toJson(userDetails, User.class));
            Map<String,String> dataMap = new HashMap<>();
            dataMap.put("email","");
            registeredEmailIDTextView.setText(userDetails.getEmail());
            this.onSuccessResponse(CollPollApplication.getInstance().getGson().toJson(dataMap),"getUnverifiedEmailTag");
        }

    }

    /**
     * Shows the default eye icon as the right drawable whenever the field has text, and clears any
     * error. An empty field loses the icon, which also stops togglePasswordVisibility, because
     * that method needs a right drawable.
     */
    private void updateEyeIcon(EditText editText) {
        if (!TextUtils.isEmpty(editText.getText())) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.ic_indicator_eye_default), null);
            editText.setError(null);
        } else
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Acts only on a touch release inside the right-drawable strip. For example, with width 1000
     * and an icon 48 wide, x of 952 or more toggles. Returns true to consume that touch and
     * false otherwise, so normal editing still gets the event.
     */
    private boolean togglePasswordVisibility(MotionEvent event, EditText editText) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (editText.getCompoundDrawables()[2] != null) {
                if (event.getX() >= editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width()) {
                    // Compares against the visible-password type that the else branch sets; any
                    // other input type switches to that value.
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
     * Only reveals the row; if it is already visible, its text is not replaced. The change button
     * is hidden while an address is pending.
     */
    private void showUnverifiedEmail(String unverifiedEmail){
        if (unverifiedEmailLinearLayout.getVisibility() == View.GONE) {
            unverifiedEmailLinearLayout.setVisibility(View.VISIBLE);
            unregisteredEmailIDTextView.setText(unverifiedEmail);
            changeAddEmailAddressButton.setVisibility(View.GONE);
        }
    }

    /**
     * Called after every unverified-email result, whether or not an address was found.
     */
    private void showEmailStatus(){
        if (viewSwitcherCurrentStatus.getVisibility() != View.VISIBLE) {
            viewSwitcherCurrentStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks in order, showing a toast only for the first failure: email non-empty, trimmed email
     * matching Android's EMAIL_ADDRESS pattern, password non-empty. A whitespace-only email passes
     * the first check but fails the pattern.
     */
    public boolean isValidated() {

        if (emailEditText.getText().toString().isEmpty()) {
            Toast.makeText(getApplication(), getResources().getString(R.string.enter_all_fields), Toast.LENGTH_LONG).show();
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString().trim()).matches()) {
            Toast.makeText(getApplication(), getResources().getString(R.string.error_invalid_email_enter), Toast.LENGTH_LONG).show();
            return false;
        } else if (passwordEditText.getText().toString().isEmpty()) {
            Toast.makeText(getApplication(), getResources().getString(R.string.enter_all_fields), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

        @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_change);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);
        // Must exist before the intent data is fed to onSuccessResponse, which checks it before
        // dismissing.
        progressDialog = new ProgressDialog(EmailSettingsActivity.this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("Email Address");
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        User user = Utils.getUserDetails(getApplicationContext());
        String email = user.getEmail();

        // A cached user with a non-empty email shows that address and the "change" wording;
        // otherwise the "no email" text and "add" wording are shown.
        if (Utils.getUserDetails(getApplicationContext()) != null && Utils
                .getUserDetails(getApplicationContext()).getEmail() != null && !Utils
                .getUserDetails(getApplicationContext()).getEmail().isEmpty())
        {
            registeredEmailIDTextView.setText(email);
            changeAddEmailAddressButton.setText(getResources().getString(R.string.setting_change_email_address));
        }
        else
        {
            registeredEmailIDTextView.setText(getResources().getString(R.string.setting_no_email_registered));
            changeAddEmailAddressButton.setText(getResources().getString(R.string.setting_add_email_address));
        }

        // With the feature disabled, the contact-admin text takes the button's place.
        if (!isEmailChangeEnabled()) {

            changeAddEmailAddressButton.setVisibility(View.GONE);
            contactAdminTextView.setVisibility(View.VISIBLE);
        } else {
            changeAddEmailAddressButton.setVisibility(View.VISIBLE);
        }
        if(getIntent()!=null){
            // An empty "unverifiedEmail" extra means nothing is pending; it still passes through
            // onSuccessResponse so the status view becomes visible.
            if(!getIntent().getStringExtra("unverifiedEmail").isEmpty()){
                hasUnverifiedEmail=true;
            }
            Map<String,String> dataMap = new HashMap<>();
            dataMap.put("email",getIntent().getStringExtra("unverifiedEmail"));
            this.onSuccessResponse(CollPollApplication.getInstance().getGson().toJson(dataMap),"getUnverifiedEmailTag");
        }
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        swipeRefreshLayout.setOnRefreshListener(this::loadUnverifiedEmail
        );
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * A visible pending row is reported as "shouldRefresh".
     */
    @Override
    public void onBackPressed() {
        finishWithResult(unverifiedEmailLinearLayout.getVisibility() == View.VISIBLE, hasUnverifiedEmail);
    }


    /**
     * Clears the progress and refresh indicators for every tag. Resend failures show the server's
     * ApiError message; unverified-email failures are silent; all other failures show a generic
     * server error.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError, String requestTag) {
        LoggerUtil.i(TAG, "error: " + volleyError.getMessage());
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if(swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (requestTag.equals("resendEmailVerificationLinkTag")) {
            try {
                Gson gson = CollPollApplication.getInstance().getGson();
                Type serviceType = new TypeToken<ApiError>() {
                }.getType();
                // A missing networkResponse or a body that is not JSON throws, and the catch falls
                // back to the generic server-error dialog.
                ApiError serviceError = gson.fromJson(new JSONObject(new String(volleyError.networkResponse.data)).toString(), serviceType);
                AlertUtil.getAlertDialog(this, null, serviceError.getMessage(),
                        getString(android.R.string.ok)).show();
            } catch (Exception e) {
                e.printStackTrace();
                AlertUtil.getAlertDialog(this, null, getString(R.string.server_error),
                        getString(android.R.string.ok)).show();
            }
        } else if(requestTag.equals("getUnverifiedEmailTag")){
            //do nothing
        }
        else{
            AlertUtil.getAlertDialog(this, null, getString(R.string.server_error),
                    getString(android.R.string.ok)).show();
        }
    }

    /**
     * Shows the same network dialog whatever the tag, after clearing both indicators.
     */
    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if(swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error),
                getString(android.R.string.ok)).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up from the form returns to the status view; Up from the status view leaves the
                // screen the same way Back does.
                if (viewSwitcherCurrentStatus.getCurrentView().getId() != R.id.showEmailStatusLinearLayout) {
                    hideKeyboard();
                    viewSwitcherCurrentStatus.showPrevious();
                } else {
                    this.onBackPressed();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.resendEmailLinkButton)
    void onResentEmailVerificationLink() {
        hideKeyboard();
        progressDialog.show();
        // The success dialog names the address in the pending row, not the one typed in the form.
        UserManagementApiService.resendEmailVerificationLink("resendEmailVerificationLinkTag",
                Utils.getToken(EmailSettingsActivity.this), this, EmailSettingsActivity.this);
    }

    @OnClick(R.id.saveEmailChangeButton)
    void onSaveEmailChangeButtonClicked() {
        if (isValidated()) {
            hideKeyboard();
            progressDialog.show();
            LoginApiService
                    .changeEmail("changeEmailTag",
                            Utils.getUserDetails(getApplicationContext()).getUkid(),
                            emailEditText
                            .getText()
                            .toString()
                            .trim()
                            .toLowerCase(),
                            passwordEditText.getText().toString(),
                            this,
                            getApplicationContext());
        }
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        // Also entered directly with locally built JSON; the isShowing and isRefreshing checks
        // keep that path harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if(swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        switch (requestTag) {

            case "resendEmailVerificationLinkTag":
                AlertUtil
                        .getAlertDialog(this, null, String.format(getString(R.string.settings_verification_email_sent), unregisteredEmailIDTextView.getText().toString()), getString(android.R.string.ok))
                        .show();
                break;
            case "changeEmailTag":
                try {
                    JSONObject obj = new JSONObject(response);
                    String res = obj.getString("res");
                    int resInt;
                    // Maps the "res" string to a code; "FAILED" (3) and any unknown value (-1)
                    // both reach the generic server-error dialog.
                    switch (res) {
                        case "SUCCESS":
                            resInt = 0;
                            break;
                        case "EMAIL-EXISTS":
                            resInt = 1;
                            break;
                        case "UNAUTHORISED":
                            resInt = 2;
                            break;
                        case "FAILED":
                            resInt = 3;
                            break;
                        default:
                            resInt = -1;
                            break;
                    }
                    switch (resInt) {
                        case 0:
                            // The message uses the raw typed text. Dismissing the dialog in any
                            // way moves the screen to show that address as pending.
                            AlertUtil
                                    .getAlertDialog(this, null, String.format(getString(R.string.settings_verification_email_sent), emailEditText.getText()), getString(android.R.string.ok))
                                    .setOnDismissListener(dialogInterface -> onVerificationDialogDismissed(dialogInterface))
                                    .show();
                            break;
                        case 1:
                            AlertUtil
                                    .getAlertDialog(this, null, getString(R.string.sign_up_email_already_exists), getString(android.R.string.ok))
                                    .show();
                            break;
                        case 2:
                            AlertUtil.getAlertDialog(this, null,
                                    getString(R.string.locked_screen_change_unauthorised),
                                    getString(android.R.string.ok)).show();
                            break;
                        default:
                            AlertUtil.getAlertDialog(this, null, getString(R.string.server_error),
                                    getString(android.R.string.ok)).show();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertUtil.getAlertDialog(this, null, getString(R.string.server_error),
                            getString(android.R.string.ok)).show();
                }
                break;
            case "getUnverifiedEmailTag":
                try {
                    // A reply without an "email" key throws and is only logged; the status view is
                    // still shown after the try.
                    JSONObject unverifiedMail = new JSONObject(response);
                    String unverifiedEmail = unverifiedMail.getString("email");
                    if(unverifiedEmail!=null && !unverifiedEmail.isEmpty())
                    {
                        showUnverifiedEmail(unverifiedEmail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showEmailStatus();
                break;
            case "invalidateEmailTag":
                // Matches the marker as a substring of the raw reply. Choosing "yes" makes the
                // pending address the registered one.
                if (response != null && response.contains("EMAIL-ALREADY-VERIFIED")) {
                    // if email has been verified already
                    AlertUtil.getAlertDialog(this, null, getString(R.string.settings_email_already_verified), getString(android.R.string.ok))
                            .setPositiveButton(R.string.yes, (dialog, which) -> applyUnregisteredEmail(dialog, which))
                            .show();
                } else {

                    // Any other reply counts as a successful cancel: the pending row is hidden and
                    // the change button comes back.
                    Toast.makeText(getApplicationContext(), "Email change request has been cancelled", Toast.LENGTH_SHORT).show();
                    if (unverifiedEmailLinearLayout.getVisibility() == View.VISIBLE) {
                        unverifiedEmailLinearLayout.setVisibility(View.GONE);
                        changeAddEmailAddressButton.setVisibility(View.VISIBLE);
                    }
                    hasUnverifiedEmail=false;
                }
                break;
        }
    }

    @OnClick(R.id.forgotPasswordTextView)
    void openForgotPasswordActivity() {
        Intent intent = new Intent(EmailSettingsActivity.this, ForgotPasswordActivity.class);
        // Starts the forgot-password screen in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Consumes only touches on the eye icon, so ordinary taps still place the cursor.
     */
    @SuppressLint("ClickableViewAccessibility")
    @OnTouch(R.id.passwordEditText)
    boolean onOldPasswordEyeClick(MotionEvent event) {
        return togglePasswordVisibility(event, passwordEditText);
    }

    /**
     * Keeps the eye icon in step with whether the password field has text.
     */
    @SuppressWarnings({"unused","UnusedParameters"}) // called by ButterKnife
    @OnTextChanged(value = R.id.passwordEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onOldPasswordChanged(CharSequence text) {
        updateEyeIcon(passwordEditText);
    }

    /**
     * Runs on every dismissal of the verification-sent dialog, including Back or an outside touch.
     */
    private void onVerificationDialogDismissed(DialogInterface dialogInterface) {
        onEmailChanged();
    }

    /**
     * Moves the switcher from the status view to the change form.
     */
    @OnClick(R.id.changeAddEmailAddressButton)
    void changeAddEmailAddressButton() {
        viewSwitcherCurrentStatus.showNext();
    }
}
