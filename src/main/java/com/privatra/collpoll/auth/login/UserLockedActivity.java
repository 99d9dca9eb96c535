/*
 * Walks a locked user through email and phone verification by placing one fragment at a time in
 * contentFrame, chosen from the verification bits in the launching intent and the user that
 * Utils.getUserDetails loads. currentStep records which screen is showing, and the fragment
 * callbacks replace screens, update it, or send the user back to LoginActivity. onResume and
 * onPause call setActivityAlive, and onUserVerificationStatusChanged checks isActivityAlive before
 * showing its alert.
 */
package com.privatra.collpoll.auth.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.dto.UserVerificationStatus;
import com.privatra.collpoll.auth.login.fragments.ChangeEmailFragment;
import com.privatra.collpoll.auth.login.fragments.ChangePhoneFragment;
import com.privatra.collpoll.auth.login.fragments.EmailUnverifiedFragment;
import com.privatra.collpoll.auth.login.fragments.PhoneUnverifiedFragment;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.util.AlertUtil;

public class UserLockedActivity extends AbstractActivity implements EmailUnverifiedFragment.OnFragmentInteractionListener, ChangeEmailFragment.OnFragmentInteractionListener, PhoneUnverifiedFragment.OnFragmentInteractionListener, ChangePhoneFragment.OnFragmentInteractionListener {
    private FragmentManager fragmentManager;
    private User user;
    /**
     * The values are 0 for email unverified, 1 for change email, 2 for phone unverified and 3 for
     * change phone; onBackPressed reads it to step from a change screen back to its unverified
     * screen.
     */
    private int currentStep;
    /**
     * This holds the raw status string from the launching intent, matched case-insensitively
     * against UserVerificationStatus names, and stays null when the extra is missing.
     */
    private String verificationBits;

    /**
     * It sets currentStep as a side effect, so the step matches the returned fragment once the
     * caller commits it.
     */
    private Fragment createEmailUnverifiedFragment() {
        currentStep = 0;
        return EmailUnverifiedFragment.newInstance(currentStep, user.getName(), user.getEmail(), user.getUkid());
    }

    private Fragment createPhoneUnverifiedFragment() {
        currentStep = 2;
        return PhoneUnverifiedFragment.newInstance(currentStep, user.getName(), user.getPhone(), user.getTempId());
    }

    private void returnToLogin() {
        Intent loginActivityIntent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP removes the activities above an existing LoginActivity in the task, and finish
        // closes this one in any case.
        loginActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginActivityIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        switch (currentStep) {
            case 1:
                // With no user loaded, back on a change screen is consumed and does nothing.
                if (user != null) {
                    fragmentManager.beginTransaction()
                            .replace(R.id.contentFrame, EmailUnverifiedFragment.newInstance(0, user.getName(), user.getEmail(), user.getUkid()))
                            .commit();
                    currentStep = 0;
                }
                break;
            case 3:
                if (user != null) {
                    fragmentManager.beginTransaction()
                            .replace(R.id.contentFrame, PhoneUnverifiedFragment.newInstance(2, user.getName(), user.getPhone(), user.getTempId()))
                            .commit();
                    currentStep = 2;
                }
                break;
            default:
                super.onBackPressed();
        }
    }

    @Override
    public void onChangeEmailRequested() {
        if (user != null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.contentFrame, ChangeEmailFragment.newInstance(1, user.getUkid()))
                    .commit();
            currentStep = 1;
        }
    }

    @Override
    public void onChangePhoneRequested() {
        if (user != null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.contentFrame, ChangePhoneFragment.newInstance(1, user.getUkid()))
                    .commit();
            // Step 3 marks the phone-change screen, so back returns to the phone-unverified
            // screen.
            currentStep = 3;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            verificationBits = intent.getStringExtra("userVerificationBits");
        }
        user = Utils.getUserDetails(this);

        Fragment fragment = null;
        // NV or MV shows the email screen, except that NV for a prospective_student whose email is
        // null or blank shows the phone screen, and EV shows the phone screen. For example, NV
        // with a prospective_student and email "  " trims to empty, so the phone screen is chosen.
        // Any other bits, or a null user, add no fragment.
        if (verificationBits != null && user != null) {
            if (verificationBits.equalsIgnoreCase(UserVerificationStatus.NV.toString())
                    || verificationBits.equalsIgnoreCase(UserVerificationStatus.MV.toString())) {
                if (user.getUserType() != null && user.getUserType().equals("prospective_student")
                        && (user.getEmail() == null || TextUtils.isEmpty(user.getEmail().trim()))
                        && verificationBits.equalsIgnoreCase(UserVerificationStatus.NV.toString())) {
                    fragment = createPhoneUnverifiedFragment();
                } else {
                    fragment = createEmailUnverifiedFragment();
                }
            } else if (verificationBits.equalsIgnoreCase(UserVerificationStatus.EV.toString())) {
                fragment = createPhoneUnverifiedFragment();
            }
        }

        // The manager is kept in the field because the callbacks and onBackPressed use it for
        // later replacements.
        fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null && fragment != null) {
            fragmentManager.beginTransaction()
                    .add(R.id.contentFrame, fragment)
                    .commit();
        }
        // The app cache is cleared whichever screen, if any, was added.
        Utils.clearAppCache(this);
    }

    @Override
    protected void onPause() {
        setActivityAlive(false);
        super.onPause();
    }

    @Override
    protected void onResume() {
        setActivityAlive(true);
        super.onResume();
    }

    @Override
    public void onUserVerificationStatusChanged(String bit) {
        // EV moves on to the phone screen and BV returns to login; any other status only shows the
        // verify-email alert, and only when isActivityAlive is true.
        if (UserVerificationStatus.EV.toString().equals(bit)) {
            if (user != null) {
                fragmentManager.beginTransaction()
                        .replace(R.id.contentFrame, PhoneUnverifiedFragment.newInstance(2, user.getName(), user.getPhone(), user.getTempId()))
                        .commit();
                currentStep = 2;
            }
        } else if (UserVerificationStatus.BV.toString().equals(bit)) {
            returnToLogin();
        } else if (isActivityAlive) {
            AlertUtil.getAlertDialog(this, null,
                    String.format(getString(R.string.locked_screen_verify_email), user.getEmail()),
                    getString(android.R.string.ok)).show();
        }
    }

    /**
     * Changing the email, changing the phone or verifying the phone all end this flow by returning
     * to LoginActivity.
     */
    @Override
    public void onEmailChanged() {
        returnToLogin();
    }

    @Override
    public void onPhoneChanged() {
        returnToLogin();
    }

    @Override
    public void onPhoneVerified() {
        returnToLogin();
    }
}
