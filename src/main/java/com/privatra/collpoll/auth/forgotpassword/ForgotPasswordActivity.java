/*
 * Hosts a two-step forgot-password flow. Step 1 is a ResetPasswordFragment; step 2 is a
 * ResetPasswordPhoneFragment pushed onto the back stack after a phone reset request succeeds.
 * Fragment callbacks either return to the login screen or move between the steps, and currentStep
 * records which step is showing so that back presses and phone errors pop to step 1. Callbacks
 * that touch fragments while the activity is paused are deferred by storing a code that onResume
 * replays. The base URL comes from a CollegeDetail extra, or otherwise from the application's root
 * URL, and is passed to both fragments.
 */
package com.privatra.collpoll.auth.forgotpassword;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.forgotpassword.fragments.ResetPasswordFragment;
import com.privatra.collpoll.auth.forgotpassword.fragments.ResetPasswordPhoneFragment;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.auth.support.dto.CollegeDetail;
import com.privatra.collpoll.util.AlertUtil;

/**
 * Receives the results of both fragments; email success, generic errors and a completed reset all
 * lead back to login.
 */
public class ForgotPasswordActivity extends AbstractActivity
        implements ResetPasswordFragment.OnFragmentInteractionListener,
        ResetPasswordPhoneFragment.OnFragmentInteractionListener {

    /**
     * Set in onCreate and reset in onResume if it is null; the deferral checks treat null as not
     * ready.
     */
    private FragmentManager fragmentManager;
    /**
     * 1 while the email/phone entry fragment shows and 2 while the phone fragment shows. It
     * decides whether back pops a fragment or leaves the activity.
     */
    private int currentStep;
    /**
     * Holds the number from a deferred onPasswordResetByPhone so the replay in onResume can pass
     * it on.
     */
    private String phoneNumber;
    /**
     * Tenant base URL handed to every fragment created here.
     */
    private String baseUrl;

    /**
     * Denotes the user press the back button in a scenario where the screen is not present.
     */
    private final int backAction = 3;

    /**
     * Denotes a password reset by phone success response where the screen is not present.
     */
    private final int resetByPhoneAction = 4;

    /**
     * Denotes a phone not found error response where the screen is not present.
     */
    private final int phoneNotFoundAction = 5;

    /**
     * Denotes a phone not verified error response where the screen is not present.
     */
    private final int phoneNotVerifiedAction = 6;

    /**
     * Denotes an sms not send error response where the screen is not present.
     */
    private final int smsNotSentAction = 7;

    /**
     * Only one deferred action is kept. A later deferral overwrites pendingActionCode, so an
     * earlier pending action is dropped. For example, a back press followed by an SMS failure
     * while paused replays only the SMS failure.
     */
    private boolean hasPendingAction = false;
    private int pendingActionCode = -1;

    /**
     * Closes the reset password screen and goes back to the login screen.
     */
    private void openLoginScreen() {
        Intent intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
        // SingleTop flag reuses the login screen instance if it is already on top of the stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        /*
         * If the screen is not active yet, the back press is remembered and
         * replayed once the screen resumes.
         */
        if (!isActivityAlive || fragmentManager == null) {
            hasPendingAction = true;
            pendingActionCode = backAction;
            return;
        }
        hasPendingAction = false;
        pendingActionCode = -1;

        // At step 2, back returns to the step 1 fragment instead of closing the activity.
        if (currentStep == 2) {
            fragmentManager.popBackStack();
            currentStep = 1;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        // Reads the parcelable only when the extra is present; otherwise collegeDetail is null and
        // the application root URL is used.
        final CollegeDetail collegeDetail = (getIntent() == null
                || !getIntent().hasExtra("collegeDetail")) ? null
                : getIntent().<CollegeDetail>getParcelableExtra("collegeDetail");
        if (collegeDetail != null) {
            baseUrl = collegeDetail.getUrl();
        } else {
            baseUrl = CollPollApplication.getInstance().getRootUrl();
        }
        fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager restores its fragments itself, so adding the first
        // fragment again would stack a duplicate.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.contentFrame, ResetPasswordFragment.newInstance(1, baseUrl))
                    .commit();
            currentStep = 1;
        }
    }

    @Override
    public void onEmailVerificationLinkSent() {
        // Navigation here is not deferred while paused; it goes straight to login.
        openLoginScreen();
    }

    @Override
    public void onError() {
        openLoginScreen();
    }

    @Override
    public void onPasswordResetByPhone(String phoneNumber) {
        if (!isActivityAlive || fragmentManager == null) {
            hasPendingAction = true;
            pendingActionCode = resetByPhoneAction;
            // The number is stored with the code because the replay needs it as an argument.
            this.phoneNumber = phoneNumber;
            return;
        }
        hasPendingAction = false;
        pendingActionCode = -1;

        // Replacing with addToBackStack lets popBackStack, from back or from an error callback,
        // bring step 1 back.
        fragmentManager.beginTransaction()
                .replace(R.id.contentFrame, ResetPasswordPhoneFragment.newInstance(2, phoneNumber, baseUrl))
                .addToBackStack("RESET_PASSWORD_BY_PHONE")
                .commit();
        currentStep = 2;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After this point the fragment callbacks below defer their work instead of running it.
        setActivityAlive(false);
    }

    @Override
    public void onPasswordSuccessfullyReset() {
        openLoginScreen();
    }

    @Override
    public void onPhoneDoesNotExist() {
        if (!isActivityAlive || fragmentManager == null) {
            hasPendingAction = true;
            pendingActionCode = phoneNotFoundAction;
            return;
        }
        hasPendingAction = false;
        pendingActionCode = -1;

        // Returns to step 1 before the alert so the user can enter another number.
        fragmentManager.popBackStack();
        currentStep = 1;
        AlertUtil.getAlertDialog(this, null,
                getString(R.string.forgot_password_phone_not_found), getString(android.R.string.ok))
                .show();
    }

    @Override
    public void onPhoneNotVerified() {
        if (!isActivityAlive || fragmentManager == null) {
            hasPendingAction = true;
            pendingActionCode = phoneNotVerifiedAction;
            return;
        }
        hasPendingAction = false;
        pendingActionCode = -1;

        fragmentManager.popBackStack();
        currentStep = 1;
        AlertUtil.getAlertDialog(this, null,
                getString(R.string.forgot_password_phone_not_verified), getString(android.R.string.ok))
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marked alive before the replay so the replayed callback passes its check instead of
        // deferring itself again.
        setActivityAlive(true);
        // Each replayed callback clears hasPendingAction and pendingActionCode once it runs. For
        // example, an SMS failure reported while paused stores code 7, and onResume then calls
        // onSmsNotSent, which pops to step 1 and shows the alert.
        if (hasPendingAction) {
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            // The action codes are final fields with constant initializers, which is what allows
            // them as case labels.
            switch (pendingActionCode) {
                case backAction:
                    ForgotPasswordActivity.this.onBackPressed();
                    break;
                case resetByPhoneAction:
                    ForgotPasswordActivity.this.onPasswordResetByPhone(phoneNumber);
                    break;
                case phoneNotFoundAction:
                    ForgotPasswordActivity.this.onPhoneDoesNotExist();
                    break;
                case phoneNotVerifiedAction:
                    ForgotPasswordActivity.this.onPhoneNotVerified();
                    break;
                case smsNotSentAction:
                    ForgotPasswordActivity.this.onSmsNotSent();
                    break;
            }
        }
    }

    @Override
    public void onSmsNotSent() {
        if (!isActivityAlive || fragmentManager == null) {
            hasPendingAction = true;
            pendingActionCode = smsNotSentAction;
            return;
        }
        hasPendingAction = false;
        pendingActionCode = -1;

        fragmentManager.popBackStack();
        currentStep = 1;
        AlertUtil.getAlertDialog(this, null,
                getString(R.string.forgot_password_sms_not_send), getString(android.R.string.ok))
                .show();
    }

}
