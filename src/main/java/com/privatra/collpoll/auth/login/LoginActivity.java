/*
 * Runs the sign-in flow: it reads the saved token, server URL and college from the
 * "SharedPrefCollPoll" preferences, and then either signs in from that cached state or shows the
 * college picker. Picking a college sets the application's root URL and starts a Cognito client,
 * and its callback opens the credential screen. Server answers from the credential or phone
 * screens all go through one parser, which opens the MFA screen or hands off to the success
 * handler, which saves the session and launches the next activity. The college list comes from a
 * tagged network request and falls back to the local repository when that request fails. A single
 * tag field records the visible fragment, and every show method, back navigation and the animation
 * choice read it.
 */
package com.privatra.collpoll.auth.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.BuildConfig;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.AuthRepository;
import com.privatra.collpoll.auth.cognito.AwsCognitoClient;
import com.privatra.collpoll.auth.forgotpassword.ResetPasswordMailActivity;
import com.privatra.collpoll.auth.login.dto.UserVerificationStatus;
import com.privatra.collpoll.auth.login.fragments.AuthenticateUserFragment;
import com.privatra.collpoll.auth.login.fragments.ChooseCollegeFragment;
import com.privatra.collpoll.auth.login.fragments.LoginByPhoneFragment;
import com.privatra.collpoll.auth.login.fragments.MultiFactorAuthenticationFragment;
import com.privatra.collpoll.auth.onboarding.OnBoardingActivity;
import com.privatra.collpoll.auth.prospectivestudent.ProspectiveStudentOnBoardingActivity;
import com.privatra.collpoll.auth.prospectivestudent.ProspectiveStudentProgrammeSelectionActivity;
import com.privatra.collpoll.auth.support.SupportApiService;
import com.privatra.collpoll.auth.support.dto.CollegeDetail;
import com.privatra.collpoll.auth.verification.VerificationActivity;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.LoginResponse;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 * Acts as the listener for the college request, the college picker, the credential and phone
 * screens, and the Cognito client setup, so every step of sign-in reports back here.
 */
public class LoginActivity extends AbstractActivity implements 
        ResponseListener,
        ChooseCollegeFragment.OnFragmentInteractionListener,
        AuthenticateUserFragment.OnFragmentInteractionListener,
        AwsCognitoClient.CognitoResponseListener, LoginByPhoneFragment.OnFragmentInteractionListener {

    /**
     * Opens the email verification URL off the main thread and passes the value of its "verified"
     * response header back to the activity, with a blocking spinner showing in the meantime.
     */
    private static class EmailVerificationTask extends AsyncTask<String, Void, String> {

        /**
         * A weak reference lets the activity be collected while the request is still in flight;
         * onPostExecute checks for that case.
         */
        private WeakReference<LoginActivity> activityRef;
        /**
         * Built in the constructor against the activity, shown in onPreExecute and dismissed in
         * onPostExecute only while the activity is still usable.
         */
        private ProgressDialog progressDialog;

        EmailVerificationTask(LoginActivity activity) {
            activityRef = new WeakReference<>(activity);
            progressDialog = new ProgressDialog(activityRef.get());
        }

        @Override
        protected String doInBackground(String... args) {
            String verifiedFlag = null;
            HttpURLConnection httpUrlConnection = null;
            try {
                URL url = new URL(args[0]);
                //Reading response header from email_verification url
                httpUrlConnection = (HttpURLConnection) url.openConnection();
                // Without following redirects, the header is read from this URL's own response and
                // not from wherever that response points.
                httpUrlConnection.setInstanceFollowRedirects(false);
                httpUrlConnection.connect();
                // This is null when the header is absent, and showEmailVerificationResult treats
                // null the same as "false".
                verifiedFlag = httpUrlConnection.getHeaderField("verified");
            } catch (IOException e) {
                // A failed request leaves the flag null, so the user sees the not-verified dialog
                // rather than an error.
                e.printStackTrace();
            } finally {
                if (httpUrlConnection != null) {
                    httpUrlConnection.disconnect();
                }
            }
            return verifiedFlag;
        }

        // After completing background task Dismiss the progress dialog
        @Override
        protected void onPostExecute(String verified) {
            LoginActivity activity = activityRef.get();
            // If the activity has been collected or destroyed by the time the task finishes, its
            // dialog window is gone and there is nothing to show the result on.
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            progressDialog.dismiss();
            activity.showEmailVerificationResult(verified);
        }

        @Override
        public void onPreExecute() {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            // Uses the activity's resources for the message, so the task must be executed while
            // the activity is alive, as checkEmailVerificationLink does from onCreate.
            progressDialog.setMessage(activityRef.get().getString(R.string.login_verifying_email));
            progressDialog.show();
        }
    }

    /**
     * Bound by ButterKnife.bind in onCreate; the show methods use this frame's child count to
     * decide between add and replace.
     */
    @BindView(R.id.contentFrame) FrameLayout contentFrame;
    /**
     * Made visible only when a college fetch starts with an empty list, and hidden by every
     * response callback.
     */
    @BindView(R.id.collegeLoadingProgressBar) ProgressBar collegeLoadingProgressbar;
    @BindView(R.id.poweredByTextView)
    TextView poweredByTextView;

    /**
     * Local store of colleges: successful fetches are written to it, and it is read back whenever
     * the network request fails, returns nothing or cannot be parsed.
     */
    private AuthRepository authRepository;
    private FragmentManager fragmentManager;
    private SharedPreferences preferences;

    /**
     * Holds "authenticateUserFragment", "loginViaPhoneFragment", "collegeSelectionFragment" or
     * "otpFragment", or null before this instance shows any fragment; it is not saved across
     * recreation.
     */
    private String currentFragmentTag;
    /**
     * Read from the "url" preference with "" as default, so it is never null; decideStartScreen
     * allows auto-login only when it is non-empty.
     */
    private String savedUrl;
    /**
     * Starts as the saved token and is overwritten by a SUCCESS response or an Azure result;
     * handleLoginSuccess sends a user home only when it is non-null.
     */
    private String token;
    /**
     * Last saved sign-in credential (email, phone or registration id), passed to the credential
     * screen.
     */
    private String userCredential;
    /**
     * Taken from the "redirectUrl" intent extra; it is cleared once the reset-password screen is
     * launched or the user cancels the invalid-college dialog.
     */
    private String redirectUrl;
    /**
     * Set by the college picker and forwarded unchanged to the credential screen.
     */
    private String authSuffix;

    /**
     * Loaded from preferences, then replaced by a pick in the college list or by an Azure login
     * result; its URL becomes the application's root URL.
     */
    private CollegeDetail selectedCollege;
    /**
     * Created once in onCreate and never reassigned; fetch results replace its contents in place,
     * and onFragmentInteraction indexes into it by the picker's position.
     */
    private ArrayList<CollegeDetail> colleges;
    private Gson gson;
    /**
     * Set from the picked college; in onClientInitialized it decides whether a failed Cognito
     * setup stops the user from reaching the credential screen.
     */
    private Boolean mfaEnabled = Boolean.FALSE;
    /**
     * Set when a college fetch found no network, so that onConnectedToInternet retries it once
     * connectivity returns.
     */
    private boolean pendingCollegeFetch = false;
    /**
     * From the "isBackPressed" extra; in autoLogin a true value keeps a prospective student on the
     * college picker despite a valid session.
     */
    private boolean isBackPressed = false;
    /**
     * Set before decideStartScreen runs so that an email verification link defers the start screen
     * until the user dismisses the verification dialog.
     */
    private boolean isEmailVerificationPending;

    /**
     * Clearing redirectUrl stops showAuthenticateUserFragment from raising the invalid-college
     * prompt again.
     */
    private void dismissRedirectDialog(DialogInterface dialog, int id) {
        redirectUrl = null;
        dialog.dismiss();
    }

    private void showConnectionFailedToast() {
        Toast.makeText(this, "Connection failed. PLease try again!", Toast.LENGTH_LONG).show();
    }

    /**
     * Used by the server-error dialog in handleLoginSuccess to put the user back on the credential
     * screen.
     */
    private void dismissAndShowAuthentication(DialogInterface dialog, int which) {
        dialog.dismiss();
        showAuthenticateUserFragment();
    }

    private void onEmailNotVerifiedDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
        showCollegeSelectionFragment(Boolean.FALSE);
    }

    private void onEmailVerifiedDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
        showCollegeSelectionFragment(Boolean.FALSE);
    }

    /**
     * Picks the next activity from the user type, verification status and onboarding flags, then
     * always writes the user and session to the cache and preferences before launching it. For
     * example, a non-prospective user with status "bv" and a token goes home with userLoggedIn set
     * to true, while the same user with status "MV" goes to the locked screen. A null token with
     * an acceptable status leaves the intent null, which leads to the error dialog.
     */
    private void handleLoginSuccess(LoginResponse loginResponse) {
        boolean logLogin = false;
        Intent intent = null;
        User user = loginResponse.getUser();
        // Analytics user properties are set only when the user and the college id are both
        // present.
        if (loginResponse.getUser() != null && loginResponse.getUser().getCollegeId() != null) {
            CollPollApplication.getInstance().getDefaultTracker()
                    .setUserProperty("institute_id", String.valueOf(loginResponse.getUser().getCollegeId()));
            CollPollApplication.getInstance().getDefaultTracker()
                    .setUserProperty("UKID", String.valueOf(loginResponse.getUser().getUkid()));
        }

        if (user.getUserType() != null && user.getUserType().equals("prospective_student")) {
            // A null status matches neither and leads to the locked screen, as for other users.
            if (UserVerificationStatus.BV.toString().equalsIgnoreCase(loginResponse.getUserVerificationStatus()) ||
                    ((user.getEmail() == null || TextUtils.isEmpty(user.getEmail().trim())) &&
                            "MV".equals(loginResponse.getUserVerificationStatus()))) {
                if (token != null) {
                    // The admission form is checked before programme selection, and a null flag
                    // counts as done. For example, a null admissionFormFilled with
                    // interestedProgrammeSelected false opens programme selection.
                    if (loginResponse.getAdmissionFormFilled() != null && !loginResponse.getAdmissionFormFilled()) {
                        intent = new Intent(this, ProspectiveStudentOnBoardingActivity.class);
                    } else if (loginResponse.getInterestedProgrammeSelected() != null &&
                            !loginResponse.getInterestedProgrammeSelected()) {
                        intent = new Intent(this, ProspectiveStudentProgrammeSelectionActivity.class);
                    } else {
                        logLogin = true;
                        Utils.logEvents(AnalyticsTypes.Sup_Login, new Bundle());
                        intent = new Intent(this, HomeActivity.class);
                    }
                }
            } else {
                // The locked screen receives the user as JSON plus the raw status string.
                intent = new Intent(this, UserLockedActivity.class);
                intent.putExtra("userDetails", gson.toJson(loginResponse.getUser(), User.class));
                intent.putExtra("userVerificationBits", loginResponse.getUserVerificationStatus());
            }
        } else {
            // Users who are not prospective students pass only with status BV, matched
            // case-insensitively.
            if (loginResponse.getUserVerificationStatus() != null &&
                    loginResponse.getUserVerificationStatus().equalsIgnoreCase(UserVerificationStatus.BV.toString())) {
                if (token != null) {
                    logLogin = true;
                    Utils.logEvents(AnalyticsTypes.Sup_Login, new Bundle());
                    intent = new Intent(this, HomeActivity.class);
                }
            } else {
                intent = new Intent(this, UserLockedActivity.class);
                intent.putExtra("userDetails", gson.toJson(loginResponse.getUser(), User.class));
                intent.putExtra("userVerificationBits", loginResponse.getUserVerificationStatus());
            }
        }
        if (loginResponse.getUser() != null && loginResponse.getUser().getCollegeName() != null) {
            // Replaces each newline with the two characters backslash and n before the user is
            // cached.
            String collegeName = loginResponse.getUser().getCollegeName().replace("\n", "\\n");
            loginResponse.getUser().setCollegeName(collegeName);
        }
        Utils.commitUserDetailsToCache(this,
                gson.toJson(loginResponse.getUser(), User.class));
        CollPollApplication.getInstance().setUser(loginResponse.getUser());

        // These writes happen for every outcome, including the locked screen and the null-intent
        // error.
        SharedPreferences.Editor spe = preferences.edit();
        spe.putString("lastLoginDateTime", Constants.CURRENT_TIME_DATE_FORMATTER.print(new DateTime()));
        spe.putString("token", loginResponse.getToken());
        spe.putString("selectedCollegeDetail", gson.toJson(selectedCollege));
        spe.putBoolean("hasAcceptedTerms", loginResponse.isHasAcceptedTerms());
        spe.putBoolean("emailVerified", loginResponse.getUser().isEmailVerified());
        // Null onboarding flags are stored as false, which is also the default autoLogin reads
        // back.
        spe.putBoolean("interestedProgrammeSelected",
                loginResponse.getInterestedProgrammeSelected() != null ?
                        loginResponse.getInterestedProgrammeSelected() : false);
        spe.putBoolean("admissionFormFilled",
                loginResponse.getAdmissionFormFilled() != null ? loginResponse.getAdmissionFormFilled() : false);
        if (loginResponse.getUserVerificationStatus() != null) {
            spe.putString("userVerificationStatus", loginResponse.getUserVerificationStatus());
        }
        // The URL is saved and made the root URL only when the college has one; otherwise the
        // earlier "url" value is kept.
        if (selectedCollege != null && selectedCollege.getUrl() != null) {
            spe.putString("url", selectedCollege.getUrl());
            CollPollApplication.getInstance().setRootUrl(selectedCollege.getUrl());
        }
        // Only the home paths set userLoggedIn, and decideStartScreen needs that flag before it
        // will auto-login.
        if (logLogin) {
            spe.putBoolean("userLoggedIn", true);
        }

        // Feature flags are saved only when a destination was chosen.
        if (loginResponse.getFeatureFlags() != null && intent!=null) {
            spe.putString("userFeatures", gson.toJson(loginResponse.getFeatureFlags()));
        }

        if (loginResponse.getUser() != null) {
            // set the logged in credential: email, else phone, else registration id
            String userCred = "";
            if (loginResponse.getUser().getEmail() != null) {
                userCred = loginResponse.getUser().getEmail();
            } else if (loginResponse.getUser().getPhone() != null) {
                userCred = loginResponse.getUser().getPhone();
            } else if (loginResponse.getUser().getRegistrationId() != null) {
                userCred = loginResponse.getUser().getRegistrationId();
            }

            if(!userCred.isEmpty())
                spe.putString("userCredential", userCred);
        }

        // The count goes up on every call, whichever destination results.
        spe.putInt("userLoginCount", Utils.getLoginCount(this)+1);

        spe.apply();
        if (intent != null) {
            startActivity(intent);
            finish();
        } else {
            RegisterLog.Companion.registerWarningLog(
                    "LoginActivity",
                    AnalyticsTypes.LOGIN_AUTHENTICATE_FAILURE,
                    "Intent is null",
                    null,
                    (selectedCollege != null) ? selectedCollege.getName() : null
            );
            AlertUtil.getAlertDialog(this, null, getString(R.string.server_error),
                    getString(android.R.string.ok))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissAndShowAuthentication(dialog, which))
                    .show();
        }
    }

    /**
     * The verification screen is started without finishing this activity, so returning from it
     * comes back here.
     */
    private void openVerificationScreen(String verificationHash, Integer sectionId) {
        Intent verificationIntent = new Intent(this, VerificationActivity.class);
        verificationIntent.putExtra("userVerificationHash", verificationHash);
        verificationIntent.putExtra("sectionId", sectionId);
        startActivity(verificationIntent);
    }

    /**
     * Parses the body as JSON. When a non-null "res" object is present, that inner object is read
     * as the LoginResponse; otherwise the whole body is. For example {"res":{"message":"SUCCESS"}}
     * uses the inner object. The message then selects MFA, success, verification, clearing the
     * cache, or an error dialog. The second argument is used only in the warning logs.
     */
    private void handleAuthenticationResponse(String responseString, String requestBody) {
        String failureMessage = null;
        try {
            LoginResponse loginResponse;
            JSONObject jsonObject = new JSONObject(responseString);
            if (!jsonObject.isNull("res")) {
                JSONObject resObject = jsonObject.getJSONObject("res");
                loginResponse = gson.fromJson(resObject.toString(), LoginResponse.class);
            } else {
                loginResponse = gson.fromJson(responseString, LoginResponse.class);
            }
            if (loginResponse != null) {
                // A successful login still needs a college URL. With MFA the root URL is set first
                // and the OTP screen is shown; without MFA the success handler runs.
                if ("SUCCESS".equalsIgnoreCase(loginResponse.getMessage())) {
                    this.token = loginResponse.getToken();
                    if (selectedCollege != null && selectedCollege.getUrl() != null) {
                        if (loginResponse.isMfaEnabled()) {
                            if (selectedCollege != null && selectedCollege.getUrl() != null) {
                                CollPollApplication.getInstance().setRootUrl(selectedCollege.getUrl());
                            }
                            showMultiFactorFragment(loginResponse);
                        } else {
                            handleLoginSuccess(loginResponse);
                        }
                    } else {
                        RegisterLog.Companion.registerWarningLog(
                                "LoginActivity",
                                AnalyticsTypes.LOGIN_AUTHENTICATE_FAILURE,
                                "Root url is null",
                                requestBody,
                                (selectedCollege != null) ? selectedCollege.getName() : null
                        );
                        showAuthenticateUserFragment();
                    }
                } else {
                    // Unverified users get the root URL set and go to the verification screen, and
                    // the later dialog check skips them.
                    if ("USER-UNVERIFIED".equalsIgnoreCase(loginResponse.getMessage())) {
                        if (selectedCollege != null && selectedCollege.getUrl() != null) {
                            CollPollApplication.getInstance().setRootUrl(selectedCollege.getUrl());
                        }
                        openVerificationScreen(loginResponse.getUser().getVerificationHash(),
                                loginResponse.getUser().getSectionId());
                    } else if ("UNREG-EMAIL".equalsIgnoreCase(loginResponse.getMessage()) ||
                            "UNREG-PHONE".equalsIgnoreCase(loginResponse.getMessage()) ||
                            "UNREG-REGISTRATION_ID".equalsIgnoreCase(loginResponse.getMessage()) ||
                            "MISMATCH".equalsIgnoreCase(loginResponse.getMessage())) {
                        Utils.clearAppCache(this);
                        showAuthenticateUserFragment();
                    }
                    // Dialogs are shown only between onResume and onPause; the warning log is
                    // written either way.
                    if (isActivityAlive) {
                        if (!"USER-UNVERIFIED".equalsIgnoreCase(loginResponse.getMessage())) {
                            AlertUtil.getAlertDialog(this, null, loginResponse.getErrorMessage(),
                                    getString(android.R.string.ok)).show();
                        }
                    }
                    RegisterLog.Companion.registerWarningLog(
                            "LoginActivity",
                            AnalyticsTypes.LOGIN_AUTHENTICATE_FAILURE,
                            loginResponse.getMessage(),
                            requestBody,
                            (selectedCollege != null) ? selectedCollege.getName() : null
                    );
                }
            } else {
                // A null parse result gets the generic server error and a return to the credential
                // screen.
                failureMessage = "Response with empty res";
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, null, getString(R.string.server_error),
                            getString(android.R.string.ok)).show();
                }
                RegisterLog.Companion.registerWarningLog(
                        "LoginActivity",
                        AnalyticsTypes.LOGIN_AUTHENTICATE_FAILURE,
                        failureMessage,
                        requestBody,
                        (selectedCollege != null) ? selectedCollege.getName() : null
                );
                showAuthenticateUserFragment();
            }
        } catch (Exception e) {
            if (isActivityAlive) {
                AlertUtil.getAlertDialog(this, null, getString(R.string.server_error),
                        getString(android.R.string.ok)).show();
            }
            RegisterLog.Companion.registerWarningLog(
                    "LoginActivity",
                    AnalyticsTypes.LOGIN_AUTHENTICATE_FAILURE,
                    e.getMessage(),
                    requestBody,
                    (selectedCollege != null) ? selectedCollege.getName() : null
            );
            showAuthenticateUserFragment();
        }
    }

    /**
     * Does nothing to the fragments if the credential screen is already current. Otherwise it adds
     * the fragment into an empty frame or replaces the current one, and commits allowing state
     * loss so the call also works after the activity state is saved. The redirect check below runs
     * on every call, even when the fragment is already showing.
     */
    private void showAuthenticateUserFragment() {
        if (fragmentManager != null && (currentFragmentTag == null || !currentFragmentTag.equals("authenticateUserFragment"))) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (contentFrame.getChildCount() > 0) {
                // A null tag, meaning this instance has not shown a fragment yet, gets no slide
                // animation.
                if (currentFragmentTag != null && !currentFragmentTag.equals("authenticateUserFragment")) {
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, 0);
                }
                fragmentTransaction.replace(R.id.contentFrame,
                        AuthenticateUserFragment.newInstance(gson.toJson(selectedCollege),
                                userCredential, mfaEnabled, authSuffix), "authenticateUserFragment")
                        .commitAllowingStateLoss();
            } else {
                fragmentTransaction.add(R.id.contentFrame,
                        AuthenticateUserFragment.newInstance(gson.toJson(selectedCollege),
                                userCredential, mfaEnabled, authSuffix), "authenticateUserFragment")
                        .commitAllowingStateLoss();
            }
            currentFragmentTag = "authenticateUserFragment";
        }
        // redirection from email link
        if (redirectUrl != null && !redirectUrl.isEmpty() && selectedCollege != null && selectedCollege.getUrl() != null) {
            if (redirectUrl.contains(selectedCollege.getUrl())) {
                Intent resetIntent = new Intent(this, ResetPasswordMailActivity.class);
                resetIntent.putExtra("redirectUrl", redirectUrl);
                startActivity(resetIntent);
                redirectUrl = null;
            } else {
                AlertUtil.getAlertDialog(this, null, getString(R.string.forgot_password_invalid_college),
                        getString(android.R.string.ok))
                        .setPositiveButton(R.string.action_cancel, (dialog, which) -> onInvalidCollegeDismissed(dialog, which))
                        .show();
            }
        }
    }

    /**
     * Same add-or-replace pattern as the credential screen, but without the redirect check.
     */
    private void showLoginByPhoneFragment() {
        if (fragmentManager != null && (currentFragmentTag == null || !currentFragmentTag.equals("loginViaPhoneFragment"))) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (contentFrame.getChildCount() > 0) {
                if (currentFragmentTag != null && !currentFragmentTag.equals("loginViaPhoneFragment")) {
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, 0);
                }
                fragmentTransaction.replace(R.id.contentFrame,
                        LoginByPhoneFragment.Companion.newInstance(gson.toJson(selectedCollege)), "loginViaPhoneFragment")
                        .commitAllowingStateLoss();
            } else {
                fragmentTransaction.add(R.id.contentFrame,
                        LoginByPhoneFragment.Companion.newInstance(gson.toJson(selectedCollege)), "loginViaPhoneFragment")
                        .commitAllowingStateLoss();
            }
            currentFragmentTag = "loginViaPhoneFragment";
        }
    }

    /**
     * Slides in from the left, the opposite way to the forward screens, and resets the launcher
     * badge count to 0 each time the picker is shown. The argument is passed to the fragment and
     * is not the isBackPressed field.
     */
    private void showCollegeSelectionFragment(Boolean isBackPressed) {
        if (fragmentManager != null && (currentFragmentTag == null || !currentFragmentTag.equals("collegeSelectionFragment"))) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (contentFrame.getChildCount() == 0) {
                fragmentTransaction.add(R.id.contentFrame, ChooseCollegeFragment.newInstance(gson.toJson(selectedCollege), colleges, isBackPressed), "collegeSelectionFragment")
                        .commitAllowingStateLoss();
            } else {
                if (currentFragmentTag != null && !currentFragmentTag.equals("collegeSelectionFragment")) {
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, 0);
                }
                fragmentTransaction.replace(R.id.contentFrame, ChooseCollegeFragment.newInstance(gson.toJson(selectedCollege), colleges, isBackPressed), "collegeSelectionFragment")
                        .commitAllowingStateLoss();
            }
            currentFragmentTag = "collegeSelectionFragment";
            ShortcutBadger.applyCount(this, 0);
        }
    }

    /**
     * Unlike the other show methods, this one has no same-tag guard, so each call builds a fresh
     * OTP fragment carrying the login response as JSON.
     */
    private void showMultiFactorFragment(LoginResponse loginResponse) {
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (contentFrame.getChildCount() > 0) {
                if (currentFragmentTag != null && !currentFragmentTag.equals("otpFragment")) {
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, 0);
                }
                fragmentTransaction.replace(R.id.contentFrame,
                        MultiFactorAuthenticationFragment.newInstance(
                                gson.toJson(selectedCollege), gson.toJson(loginResponse), mfaEnabled)
                        , "otpFragment")
                        .commitAllowingStateLoss();
            } else {
                fragmentTransaction.add(R.id.contentFrame,
                        MultiFactorAuthenticationFragment.newInstance(
                                gson.toJson(selectedCollege), gson.toJson(loginResponse), mfaEnabled)
                        , "otpFragment")
                        .commitAllowingStateLoss();
            }
            currentFragmentTag = "otpFragment";
        }
    }

    /**
     * Does nothing when the picker fragment is not attached, for example while the credential
     * screen is showing.
     */
    private void toggleCollegeSelectionButton(boolean flag) {
        if (fragmentManager != null) {
            ChooseCollegeFragment collegeFragment = (ChooseCollegeFragment)
                    this.fragmentManager.findFragmentByTag("collegeSelectionFragment");
            if (collegeFragment != null) {
                collegeFragment.toggleButtonStatus(flag);
            }
        }
    }

    /**
     * Pushes the current list into the attached picker, if there is one.
     */
    private void refreshCollegeList() {
        if (fragmentManager != null) {
            ChooseCollegeFragment collegeFragment = (ChooseCollegeFragment)
                    this.fragmentManager.findFragmentByTag("collegeSelectionFragment");
            if (collegeFragment != null) {
                collegeFragment.updateCollegeData(colleges);
            }
        }
    }

    /**
     * Only null or the exact string "false" count as not verified; any other header value, such as
     * "true", shows the verified dialog. Both dialogs lead to the college picker, and while the
     * activity is paused it goes there directly with no dialog.
     */
    private void showEmailVerificationResult(String verified) {
        if (isActivityAlive) {
            if (verified == null || "false".equals(verified)) {
                AlertUtil.getAlertDialog(this, null, getString(R.string.login_email_not_verified),
                        getString(android.R.string.ok))
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> onEmailNotVerifiedDismissed(dialog, which))
                        .show();
            } else {
                AlertUtil.getAlertDialog(this, null, getString(R.string.login_email_verified),
                        getString(android.R.string.ok))
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> onEmailVerifiedDismissed(dialog, which))
                        .show();
            }
        } else {
            showCollegeSelectionFragment(Boolean.FALSE);
        }
    }

    /**
     * An already loaded list shows the picker with TRUE and refreshes it without a network call;
     * an empty list shows the picker with FALSE and starts a fetch.
     */
    private void showCollegeSelectionOrFetch() {
        if (colleges != null && colleges.size() != 0) {
            showCollegeSelectionFragment(Boolean.TRUE);
            refreshCollegeList();
        } else {
            showCollegeSelectionFragment(Boolean.FALSE);
            fetchActiveColleges();
        }
    }

    /**
     * Signs in from cached preferences alone, with no network round trip, and sets the root URL to
     * the saved one before doing so. If the device is online it also starts
     * AuthenticateUserAsyncTask on the thread pool, which happens even after finish() has been
     * called. Prospective-student status is matched case-insensitively, while other users need
     * exactly "BV".
     */
    private void autoLogin() {
        Intent intent;
        String verificationStatus = preferences.getString("userVerificationStatus", "");
        boolean admissionFormFilled = preferences.getBoolean("admissionFormFilled", false);
        boolean interestedProgrammeSelected = preferences.getBoolean("interestedProgrammeSelected",
                false);
        SharedPreferences.Editor spe = preferences.edit();

        User user = Utils.getUserDetails(this);
        CollPollApplication.getInstance().setRootUrl(savedUrl);

        Utils.cacheLoggedInCredential(user, this);

        if (!TextUtils.isEmpty(token)) {
            if (User.withContext(getApplicationContext()).isProspectiveStudent() && user != null) {
                // A back-navigation launch keeps a prospective student on the college picker even
                // with a valid session.
                if (!isBackPressed) {
                    if (verificationStatus != null && verificationStatus.equalsIgnoreCase(UserVerificationStatus.BV.toString()) ||
                            ((user.getEmail() == null || TextUtils.isEmpty(user.getEmail().trim())) &&
                                    verificationStatus != null &&
                                    verificationStatus.equalsIgnoreCase(UserVerificationStatus.MV.toString()))) {
                        // Both onboarding flags must be true to go home; otherwise the picker is
                        // shown, not the onboarding screens.
                        if (admissionFormFilled && interestedProgrammeSelected) {
                            Utils.logEvents(AnalyticsTypes.Sup_Login, new Bundle());

                            int cacheLoginCount = Utils.getLoginCount(this);
                            spe.putInt("userLoginCount", cacheLoginCount+1).apply();

                            startActivity(new Intent(this, HomeActivity.class));
                            finish();
                        } else {
                            showCollegeSelectionFragment(Boolean.FALSE);
                        }
                    } else {
                        intent = new Intent(this, UserLockedActivity.class);
                        intent.putExtra("userVerificationBits", verificationStatus);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    showCollegeSelectionFragment(Boolean.FALSE);
                }
            } else {
                if (verificationStatus != null && !TextUtils.isEmpty(verificationStatus) &&
                        verificationStatus.equals(UserVerificationStatus.BV.toString())) {
                    intent = new Intent(this, HomeActivity.class);
                    Utils.logEvents(AnalyticsTypes.Sup_Login, new Bundle());
                    int cacheLoginCount = Utils.getLoginCount(this);
                    spe.putInt("userLoginCount", cacheLoginCount+1).apply();
                } else {
                    intent = new Intent(this, UserLockedActivity.class);
                    intent.putExtra("userVerificationBits", verificationStatus);
                }
                startActivity(intent);
                finish();
            }
            if (Utils.isConnectedToInternet(this)) {
                new AuthenticateUserAsyncTask(this)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            // An empty or null token logs the failure with the cached user's ukid and college
            // name, then shows the picker.
            RegisterLog.Companion.registerWarningLog(
                    "LoginActivity",
                    AnalyticsTypes.AUTO_LOGIN_FAILURE,
                    "Token is empty",
                    (user != null) ? user.getUkid().toString() : null,
                    (user != null) ? user.getCollegeName() : ""
            );
            showCollegeSelectionFragment(Boolean.FALSE);
        }
    }

    private void saveSelectedCollege() {
        SharedPreferences.Editor spe = preferences.edit();
        spe.putString("selectedCollegeDetail", gson.toJson(selectedCollege));
        spe.apply();
    }

    /**
     * Sent when preferences still say the user is logged in but the token or URL needed for
     * auto-login is missing.
     */
    private void broadcastLogout() {
        Intent intent = new Intent();
        intent.setAction("com.privatra.collpoll.ACTION_LOGOUT");
        sendBroadcast(intent);
    }

    /**
     * The spinner appears only when no colleges are loaded, and the picker's button stays disabled
     * until a response arrives. The response callbacks below switch on the request tag.
     */
    private void fetchActiveColleges() {
        if (colleges == null || colleges.size() == 0) {
            if (collegeLoadingProgressbar != null && collegeLoadingProgressbar.getVisibility() == View.GONE)
                collegeLoadingProgressbar.setVisibility(View.VISIBLE);
        }
        toggleCollegeSelectionButton(false);
        SupportApiService.getActiveCollegesV2("activeCollegeRequestTag", this, this);
    }

    /**
     * Called for a new intent on a running instance. If the intent carries no extras, the previous
     * isBackPressed and redirectUrl values stay as they were. Unlike the credential-screen check,
     * the invalid-college dialog here offers both choosing a college and cancelling.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            isBackPressed = bundle.getBoolean("isBackPressed", false);
            redirectUrl = bundle.getString("redirectUrl");
        }
        if (redirectUrl != null && !redirectUrl.isEmpty() && selectedCollege != null && selectedCollege.getUrl() != null) {
            if (redirectUrl.contains(selectedCollege.getUrl())) {
                Intent resetIntent = new Intent(this, ResetPasswordMailActivity.class);
                resetIntent.putExtra("redirectUrl", redirectUrl);
                startActivity(resetIntent);
                redirectUrl = null;
            } else {
                AlertUtil.getAlertDialog(this, null, getString(R.string.forgot_password_invalid_college),
                        getString(android.R.string.ok))
                        .setPositiveButton(R.string.action_choose, (dialog, which) -> showCollegeSelectionFromDialog(dialog, which))
                        .setNegativeButton(R.string.action_cancel, (dialog, which) -> dismissRedirectDialog(dialog, which))
                        .show();
            }
        }
    }

    /**
     * The listener is set before initializeClient, because the result arrives through
     * onClientInitialized.
     */
    private void initializeCognitoClient(String clientId, String poolId, String region) {
        AwsCognitoClient client = new AwsCognitoClient(this, clientId, poolId, region);
        client.setListener(this);
        client.initializeClient();
    }

    /**
     * Auto-login needs a non-null token, a non-empty saved URL and the userLoggedIn flag.
     * Otherwise a stale login is broadcast as logged out, instance-specific builds get a college
     * with an empty URL, and the picker is shown. Nothing happens here while email verification is
     * pending.
     */
    private void decideStartScreen() {
        boolean isUserLoggedIn = preferences.getBoolean("userLoggedIn", false);
        if (!isEmailVerificationPending) {
            if (token != null && !savedUrl.isEmpty() && isUserLoggedIn) {
                autoLogin();
            } else {
                if (isUserLoggedIn) {
                    broadcastLogout();
                }
                if (BuildConfig.instance_specific) {
                    if (selectedCollege == null) {
                        selectedCollege = new CollegeDetail();
                    }
                    selectedCollege.setUrl("");
                }
                showCollegeSelectionOrFetch();
            }
        }
    }

    /**
     * Only a data URI whose text contains the email verification path starts the task; the full
     * URI is the URL that the task requests.
     */
    private void checkEmailVerificationLink() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // Checking if email verification
                String data = uri.toString();
                if (data.contains("/rest/service/emailVerification")) {
                    isEmailVerificationPending = true;
                    new EmailVerificationTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
                }
            }
        }
    }

    /**
     * Only a RESULT_OK from the Azure login request is handled. The returned college replaces the
     * selection and the token is set before handleLoginSuccess runs, because that method routes on
     * the token.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case Constants.REQUEST_CODE_AZURE_LOGIN:
                        if (data != null) {
                            LoginResponse loginResponse = null;
                            if (data.hasExtra("loginResponse")) {
                                loginResponse = CollPollApplication.getInstance().getGson().fromJson(
                                        data.getStringExtra("loginResponse"), LoginResponse.class);
                            }
                            if (data.hasExtra("collegeDetail")) {
                                selectedCollege = data.getParcelableExtra("collegeDetail");
                            }
                            if (loginResponse != null) {
                                this.token = loginResponse.getToken();
                                handleLoginSuccess(loginResponse);
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * In builds that are not instance-specific, back goes from the OTP or phone screen to the
     * credential screen, and from any other non-picker screen to the picker. From the picker, with
     * no tag, or in an instance-specific build, it opens onboarding in a cleared task and
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (!BuildConfig.instance_specific
                && (currentFragmentTag != null && !currentFragmentTag.equalsIgnoreCase("collegeSelectionFragment"))) {
            if (currentFragmentTag.equalsIgnoreCase("otpFragment")
                    || currentFragmentTag.equalsIgnoreCase("loginViaPhoneFragment")) {
                showAuthenticateUserFragment();
            } else {
                showCollegeSelectionOrFetch();
            }
        } else {
            Intent onBoardingIntent = new Intent(this, OnBoardingActivity.class);
            onBoardingIntent.putExtra("backButtonLeadsToHomeActivity", true);
            onBoardingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(onBoardingIntent);
            finish();
        }
    }

    /**
     * A failed Cognito setup blocks the credential screen only when MFA is enabled; the toast is
     * posted to the UI thread.
     */
    @Override
    public void onClientInitialized(boolean isSuccessful) {
        if (mfaEnabled) {
            if (isSuccessful) {
                showAuthenticateUserFragment();
            } else {
                // Show Error Message.
                runOnUiThread(this::showConnectionFailedToast);
            }
        } else {
            showAuthenticateUserFragment();
        }
    }

    /**
     * Empty data leaves the current list untouched, but the picker's button is re-enabled either
     * way.
     */
    @Override public void onCollegesFetched(@NotNull List<? extends CollegeDetail> data) {
        if (data.size() > 0) {
            this.colleges.clear();
            this.colleges.addAll(data);
            refreshCollegeList();
        }
        toggleCollegeSelectionButton(true);
    }

    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        if (pendingCollegeFetch) {
            fetchActiveColleges();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isBackPressed = bundle.getBoolean("isBackPressed", false);
            redirectUrl = bundle.getString("redirectUrl");
        }
        colleges = new ArrayList<>();
        authRepository = new AuthRepository(this, this);
        gson = CollPollApplication.getInstance().getGson();
        fragmentManager = getSupportFragmentManager();
        preferences = getSharedPreferences("SharedPrefCollPoll", MODE_PRIVATE);

        token = preferences.getString("token", null);
        userCredential = preferences.getString("userCredential", "");
        savedUrl = preferences.getString("url", "");
        selectedCollege = Utils.getLoggedInCollegeDetails(preferences.getString("selectedCollegeDetail", ""));

        if (BuildConfig.instance_specific)
            poweredByTextView.setVisibility(View.VISIBLE);
        else
            poweredByTextView.setVisibility(View.GONE);

        // check for email verification
        isEmailVerificationPending = false;
        checkEmailVerificationLink();

        if (savedInstanceState == null) {
            decideStartScreen();
        }
    }

    /**
     * A failed fetch hides the spinner, falls back to local entries and does not retry on
     * reconnect. The status code is logged, or 0 when there is no response.
     */
    @Override public void onErrorResponse(VolleyError error, String requestTag) {
        if (collegeLoadingProgressbar != null && collegeLoadingProgressbar.getVisibility() == View.VISIBLE) {
            collegeLoadingProgressbar.setVisibility(View.GONE);
        }
        switch (requestTag) {
            case "activeCollegeRequestTag":
                pendingCollegeFetch = false;
                authRepository.fetchAllEntries();
                RegisterLog.Companion.registerErrorLog(
                        "LoginActivity",
                        AnalyticsTypes.ACTIVE_COLLEGE_METRICS,
                        // errors such as timeouts carry no network response
                        (error != null && error.networkResponse != null) ? error.networkResponse.statusCode : 0,
                        "Api failed and database empty",
                        null,
                        null
                );
                break;
        }
    }

    /**
     * The index must fall within the current list; for example, with 3 colleges, an index of 3 or
     * of -1 is ignored and the flow stops there.
     */
    @Override public void onFragmentInteraction(
            int collegeIndex,
            String cognitoClientId,
            String cognitoPoolId,
            String cognitoRegion,
            Boolean mfaEnabled,
            String authSuffix) {
        if (this.colleges != null && collegeIndex >= 0 && collegeIndex < this.colleges.size()) {
            selectedCollege = colleges.get(collegeIndex);
            this.mfaEnabled = mfaEnabled;
            this.authSuffix = authSuffix;
            saveSelectedCollege();
            // The chosen college's server answers the screens that follow; the phone sign-in builds
            // its Retrofit client (through its view model) as soon as it opens.
            CollPollApplication.getInstance().setRootUrl(selectedCollege.getUrl());
            // The resulting onClientInitialized callback is what opens the credential screen.
            initializeCognitoClient(cognitoClientId, cognitoPoolId, cognitoRegion);
        }
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Offline fetches show local entries and mark the fetch for a retry when connectivity returns.
     */
    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (collegeLoadingProgressbar != null && collegeLoadingProgressbar.getVisibility() == View.VISIBLE) {
            collegeLoadingProgressbar.setVisibility(View.GONE);
        }
        switch (requestTag) {
            case "activeCollegeRequestTag":
                pendingCollegeFetch = true;
                authRepository.fetchAllEntries();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag makes response handlers skip their dialogs while the activity is
        // paused.
        setActivityAlive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActivityAlive(true);
    }

    /**
     * A non-empty parsed list replaces the in-memory list, refreshes the picker and is saved to
     * the repository. An empty result falls back to local entries and logs a warning, and a parse
     * failure also falls back to local entries.
     */
    @Override public void onSuccessResponse(String response, String requestTag) {
        if (collegeLoadingProgressbar != null && collegeLoadingProgressbar.getVisibility() == View.VISIBLE) {
            collegeLoadingProgressbar.setVisibility(View.GONE);
        }
        switch (requestTag) {
            case "activeCollegeRequestTag":
                pendingCollegeFetch = false;
                try {
                    Type arrayListType = new TypeToken<List<CollegeDetail>>() {
                    }.getType();
                    // This local shadows the field; the field is reached through this.colleges.
                    ArrayList<CollegeDetail> colleges = gson.fromJson(response, arrayListType);
                    if (colleges != null && colleges.size() != 0) {
                        this.colleges.clear();
                        this.colleges.addAll(colleges);

                        refreshCollegeList();
                        authRepository.insertAllEntries(colleges);
                    } else {
                        authRepository.fetchAllEntries();
                        RegisterLog.Companion.registerWarningLog(
                                "LoginActivity",
                                AnalyticsTypes.ACTIVE_COLLEGE_METRICS,
                                "Api success with empty data",
                                null,
                                null
                        );
                    }
                    toggleCollegeSelectionButton(true);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    authRepository.fetchAllEntries();
                }
                break;
        }
    }

    /**
     * Leaves redirectUrl set, so the link is checked again once the credential screen opens for
     * the next college.
     */
    private void onInvalidCollegeDismissed(DialogInterface dialog, int which) {
        showCollegeSelectionFragment(Boolean.FALSE);
    }

    private void showCollegeSelectionFromDialog(DialogInterface dialog, int which) {
        showCollegeSelectionOrFetch();
    }

    /**
     * Tapping the college name behaves like back, which from the credential screen returns to the
     * picker.
     */
    @Override public void onCollegeNameClick() {
        onBackPressed();
    }

    @Override public void onLoginByPhoneClick() {
        showLoginByPhoneFragment();
    }

    @Override public void onMfaEnabled(@Nullable LoginResponse loginResponse) {
        showMultiFactorFragment(loginResponse);
    }

    /**
     * The credential and phone paths share one parser; the second argument ends up only in the
     * failure logs.
     */
    @Override
    public void onUserAuthenticated(String userDetailsString, String loginCredential) {
        handleAuthenticationResponse(userDetailsString, loginCredential);
    }

    @Override
    public void onUserAuthenticatedViaPhone(@Nullable String response, @Nullable String credential) {
        handleAuthenticationResponse(response, credential);
    }
}
