/*
 * Drives a multi-step sign-up flow by swapping one fragment at a time in R.id.contentFrame, with
 * this activity as the listener that every step fragment reports back to. Each callback stores the
 * latest User and sets pendingFragmentTag, and showPendingFragment builds the fragment for that
 * tag from the User or college as JSON, records it in currentFragmentTag and clears the pending
 * tag. Transactions run only while isActivityAlive is true, so a step requested while paused is
 * shown from onResume. Outside instance-specific builds the flow opens on a college list fetched
 * from the server, whose outcome arrives through the ResponseListener methods, and onBackPressed
 * maps each current tag to the step before it.
 */
package com.privatra.collpoll.auth.signup;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.BuildConfig;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.auth.login.fragments.ChooseCollegeFragment;
import com.privatra.collpoll.auth.onboarding.OnBoardingActivity;
import com.privatra.collpoll.auth.signup.fragments.CollPollCodeFragment;
import com.privatra.collpoll.auth.signup.fragments.CollegeSelectionFragment;
import com.privatra.collpoll.auth.signup.fragments.OTPFragment;
import com.privatra.collpoll.auth.signup.fragments.PersonalDetailsFragment;
import com.privatra.collpoll.auth.signup.fragments.SecurityDetailsFragment;
import com.privatra.collpoll.auth.signup.fragments.UserDetailsFragment;
import com.privatra.collpoll.auth.support.HelpScreenActivity;
import com.privatra.collpoll.auth.support.SupportApiService;
import com.privatra.collpoll.auth.support.SupportRequestType;
import com.privatra.collpoll.auth.support.dto.CollegeDetail;
import com.privatra.collpoll.auth.verification.VerificationActivity;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The main activity exposed on signup
 */
public class SignUpActivity extends AbstractActivity implements
        CollPollCodeFragment.OnFragmentInteractionListener,
        UserDetailsFragment.OnFragmentInteractionListener,
        OTPFragment.OnFragmentInteractionListener,
        CollegeSelectionFragment.OnFragmentInteractionListener,
        PersonalDetailsFragment.OnFragmentInteractionListener,
        SecurityDetailsFragment.OnFragmentInteractionListener,
        ChooseCollegeFragment.OnFragmentInteractionListener,
        ResponseListener {

    /**
     * Tags that serve both as FragmentManager tags and as the states of the step machine;
     * COLLEGE_SELECTION_KEY tags the first college-choice step, while COLLEGE_SELECTION_FRAGMENT
     * tags the screen reached from onLostCodeClicked.
     */
    private static final String USER_DETAILS_FRAGMENT = "userDetailsFragment";
    private static final String COLLEGE_SELECTION_FRAGMENT = "collegeSelectionFragment";
    private static final String OTP_FRAGMENT = "otpFragment";
    private static final String PERSONAL_DETAILS_FRAGMENT = "personalDetailsFragment";
    private static final String SECURITY_DETAILS_FRAGMENT = "securityDetailsFragment";
    private static final String COLLEGE_SELECTION_KEY = "chooseCollegeFragment";
    private static final String COLLPOLL_CODE_FRAGMENT = "collpollCodeFragment";

    /**
     * College the user picked, restored in onCreate from saved JSON and replaced when a list entry
     * is chosen; it can be null, so readers check it before taking its name.
     */
    private CollegeDetail selectedCollege;
    /**
     * Active college list parsed from the server; null until the first successful fetch, and
     * indexed by the position that onFragmentInteraction receives.
     */
    private ArrayList<CollegeDetail> collegeDetails;
    @BindView(R.id.collegeLoadingProgressBar)
    ProgressBar collegeLoadingProgressbar;
    /**
     * Set only when the college fetch failed for lack of network, so onConnectedToInternet
     * refetches; any server response, success or error, clears it again.
     */
    private boolean retryOnConnect = false;
    private SharedPreferences preferences;
    private Gson gson;
    private FragmentManager fragmentManager;
    /**
     * Tag of the step now on screen; onBackPressed switches on it, and showChooseCollegeFragment
     * treats null or empty as nothing shown yet.
     */
    private String currentFragmentTag;
    /**
     * Step requested but not yet shown; set to null once showPendingFragment or the
     * duplicate-email branch has committed it.
     */
    private String pendingFragmentTag;
    /**
     * Sign-up data carried between steps; each step receives it as JSON and hands an updated copy
     * back through a callback.
     */
    private User user;
    @BindView(R.id.poweredByTextView)
    TextView poweredByTextView;


    /**
     * Show the OTP screen
     */
    @Override
    public void onSignUpSuccess(User user) {
        // Stored so showPendingFragment can serialise it into the OTP step; if the activity is
        // paused, onResume shows that step later.
        this.user = user;
        pendingFragmentTag = OTP_FRAGMENT;
        if (isActivityAlive) showPendingFragment();
    }

    /**
     * Callback when user enters correct otp
     */
    @Override
    public void otpVerified(String userVerificationHash, Integer collegeId) {
        Intent intent;

        // A null hash means no further verification is needed, so the user is sent to login;
        // otherwise VerificationActivity gets the hash and the college id under the extra key
        // sectionId.
        if (userVerificationHash == null) {
            Toast.makeText(this, R.string.sign_up_created, Toast.LENGTH_LONG).show();
            intent = new Intent(this, LoginActivity.class);
        } else {
            intent = new Intent(this, VerificationActivity.class);
            intent.putExtra("userVerificationHash", userVerificationHash);
            intent.putExtra("sectionId", collegeId);
        }

        // Finishing after the start takes sign-up off the back stack, so Back cannot return to the
        // finished form.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Show the user details screen
     */
    @Override
    public void onReceivedUserDetails(User user) {
        this.user = user;
        // Fills only missing college fields from selectedCollege, so values already in the User
        // win; e.g. a null collegeId becomes selectedCollege.getId() while a set one is kept.
        if (null != user && null != selectedCollege) {
            if (null == user.getCollegeName() || user.getCollegeName().isEmpty()) {
                user.setCollegeName(selectedCollege.getName());
            }
            if (null == user.getCollegeId()) {
                user.setCollegeId(selectedCollege.getId());
            }

            // Saves the college base URL and the whole college as JSON; onCreate reads
            // selectedCollegeDetail back on the next launch.
            preferences.edit()
                    .putString("url", selectedCollege.getUrl())
                    .putString("selectedCollegeDetail",
                            gson.toJson(selectedCollege)).apply();
        }


        /**
         * Show the user details screen
         */
        pendingFragmentTag = USER_DETAILS_FRAGMENT;
        if (isActivityAlive) showPendingFragment();
    }

    @Override
    public void onMobileNumberEntered(User user) {
        // Only records the entered number; no step change follows.
        this.user = user;
    }

    @Override
    public void onUserDetailsVerified(User user) {
        this.user = user;
        pendingFragmentTag = PERSONAL_DETAILS_FRAGMENT;
        if (isActivityAlive) showPendingFragment();
    }

    @Override
    public void onLostCodeClicked() {
        pendingFragmentTag = COLLEGE_SELECTION_FRAGMENT;
        if (isActivityAlive) showPendingFragment();
    }

    @Override
    public void onPersonalDetailsVerified(User user) {
        this.user = user;
        pendingFragmentTag = SECURITY_DETAILS_FRAGMENT;
        if (isActivityAlive) showPendingFragment();
    }

    @Override
    public void onCodeUnverified(String action) {
        // Action strings other than these three match no case and leave the screen unchanged.
        switch (action) {
            case "CODE_UNVERIFIED":
                pendingFragmentTag = COLLPOLL_CODE_FRAGMENT;
                if (isActivityAlive) showPendingFragment();
                break;
            case "DUPLICATE-EMAIL":
            case "DUPLICATE-EMAIL-PHONE":
                pendingFragmentTag = PERSONAL_DETAILS_FRAGMENT;
                // The duplicate cases pass the action to the fragment, where showPendingFragment
                // would pass an empty string; if paused, the pending tag stays set and onResume
                // rebuilds the step through showPendingFragment without the action.
                if (isActivityAlive) {
                    fragmentManager.beginTransaction()
                            .replace(R.id.contentFrame,
                                    PersonalDetailsFragment.newInstance(gson.toJson(user), action),
                                    PERSONAL_DETAILS_FRAGMENT)
                            .commit();
                    // Recording the step and clearing the pending tag stops onResume from building
                    // it a second time.
                    currentFragmentTag = PERSONAL_DETAILS_FRAGMENT;
                    pendingFragmentTag = null;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Each step goes to the one before it; the college-choice step, and the code step in
        // instance-specific builds that have no college list, leave for onboarding.
        // super.onBackPressed is never called, so Back never just closes the activity, and an
        // unlisted tag does nothing.
        switch (currentFragmentTag) {
            case COLLPOLL_CODE_FRAGMENT: // Go back to college screen
                if (BuildConfig.instance_specific) {
                    initiateCallback();
                } else {
                    pendingFragmentTag = COLLEGE_SELECTION_KEY;
                    if (isActivityAlive())
                        showPendingFragment();
                }
                break;
            case COLLEGE_SELECTION_FRAGMENT: //From forgot collpoll code
            case USER_DETAILS_FRAGMENT: // Clicked on back button in user details fragment
                pendingFragmentTag = COLLPOLL_CODE_FRAGMENT;
                if (isActivityAlive())
                    showPendingFragment();
                break;
            case PERSONAL_DETAILS_FRAGMENT: // Clicked on back button on personal details screen
                pendingFragmentTag = USER_DETAILS_FRAGMENT;
                if (isActivityAlive())
                    showPendingFragment();
                break;
            case SECURITY_DETAILS_FRAGMENT: // clicked on back in security details screen
                pendingFragmentTag = PERSONAL_DETAILS_FRAGMENT;
                if (isActivityAlive())
                    showPendingFragment();
                break;
            case OTP_FRAGMENT:
                pendingFragmentTag = USER_DETAILS_FRAGMENT;
                if (isActivityAlive()) showPendingFragment();
                break;
            case COLLEGE_SELECTION_KEY: // clicked on back button  from college screen
                initiateCallback();
                break;
        }
    }

    /**
     * When a college is chosen in the college selection page
     */
    @Override
    public void onCollegeChosen(String type, User user) {
        // Faculty sign-ups open the help screen with an OTHER support request for the selected
        // college name, or an empty name when none is set, while sign-up stays open; any other
        // type continues through onReceivedUserDetails.
        if (type.equals("faculty")) {
            Intent intent = new Intent(this, HelpScreenActivity.class);
            intent.putExtra("filterType", SupportRequestType.OTHER);
            intent.putExtra("selectedCollege",
                    null != selectedCollege ? selectedCollege.getName() : "");
            startActivity(intent);
        } else onReceivedUserDetails(user);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        // Gson, the fragment manager and preferences must exist before any step is shown, since
        // showPendingFragment and the fragment arguments rely on them.
        gson = CollPollApplication.getInstance().getGson();
        fragmentManager = getSupportFragmentManager();
        preferences = getSharedPreferences("SharedPrefCollPoll", MODE_PRIVATE);
        // Restores the college that onReceivedUserDetails saved in the same preferences file under
        // selectedCollegeDetail.
        selectedCollege =
                Utils.getLoggedInCollegeDetails(
                        preferences.getString("selectedCollegeDetail", ""));
        // Instance-specific builds skip the college list: the root URL is set to an empty string
        // and the code step is shown at once, calling showPendingFragment directly instead of
        // through the isActivityAlive check.
        if (BuildConfig.instance_specific) {
            poweredByTextView.setVisibility(View.VISIBLE);
            setUrl("");
            pendingFragmentTag = COLLPOLL_CODE_FRAGMENT;
            showPendingFragment();
        } else {
            poweredByTextView.setVisibility(View.GONE);
            loadCollegeStep();
        }
    }

    /**
     * Show the choose college fragment(first step of signup)
     * and fetch active college list
     */
    private void loadCollegeStep() {
        // The choose-college fragment appears at once with whatever list is held and gets the
        // fetched list later through updateChooseCollegeData; the fetch is skipped when a
        // non-empty list is already held.
        showChooseCollegeFragment(false);
        if (null == collegeDetails || collegeDetails.size() == 0)
            fetchActiveColleges();
    }

    /**
     * Called when an active college is chosen
     */
    @Override
    public void onFragmentInteraction(int selectedCollegeId, String collegeName, String loggedInUserId, String selectedDate, Boolean isOftenBackground, String title) {
        // selectedCollegeId is a position in collegeDetails, not a college id; -1 or a position
        // past the end is ignored. E.g. with 3 colleges, 2 selects the last one and 3 does
        // nothing.
        if (selectedCollegeId != -1) {
            if (null != collegeDetails && selectedCollegeId < collegeDetails.size()) {
                selectedCollege = collegeDetails.get(selectedCollegeId);
                if (null != selectedCollege) {
                    // Points the shared root URL at the chosen college, so later calls that
                    // SignUpApiService builds from getRootUrl go to that college.
                    setUrl(selectedCollege.getUrl());
                }
                pendingFragmentTag = COLLPOLL_CODE_FRAGMENT;
                if (isActivityAlive) showPendingFragment();
            }
        }
    }

    /**
     * Open the onboarding screen and close sign up
     */
    private void initiateCallback() {
        // Passes backButtonLeadsToHomeActivity as true to onboarding and finishes sign-up so it
        // does not stay below it.
        Intent intent = new Intent(this, OnBoardingActivity.class);
        intent.putExtra("backButtonLeadsToHomeActivity", true);
        startActivity(intent);
        finish();
    }

    /**
     * Fetch active colleges from the server
     */
    private void fetchActiveColleges() {
        // Shows the spinner only if it is hidden; each of the three response callbacks hides it
        // again.
        if (null != collegeLoadingProgressbar && collegeLoadingProgressbar.getVisibility() == View.GONE) {
            collegeLoadingProgressbar.setVisibility(View.VISIBLE);
        }
        // This tag must match the case label in onSuccessResponse, onErrorResponse and
        // onNoNetworkConnection, or the result is ignored there.
        SupportApiService.getActiveCollegesV2(
                "activeCollegeRequestTag", this, this);
    }

    /**
     * Show the choose college fragment
     */
    private void showChooseCollegeFragment(Boolean showHeader) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adds the fragment for the first step shown, while currentFragmentTag is still null or
        // empty, and replaces afterwards so only one step sits in contentFrame; the list passed
        // may still be null before the fetch returns.
        if (null != currentFragmentTag && !currentFragmentTag.isEmpty()) {
            transaction.replace(R.id.contentFrame,
                    ChooseCollegeFragment.newInstance(gson.toJson(selectedCollege), collegeDetails, showHeader), COLLEGE_SELECTION_KEY)
                    .commit();
        } else {
            transaction.add(R.id.contentFrame,
                    ChooseCollegeFragment.newInstance(gson.toJson(selectedCollege), collegeDetails, showHeader), COLLEGE_SELECTION_KEY)
                    .commit();
        }
        currentFragmentTag = COLLEGE_SELECTION_KEY;
    }

    /**
     * Builds the fragment for pendingFragmentTag with JSON made at this moment, so it carries the
     * latest user or college, commits it in place of the current step and records its tag. A tag
     * with no case shows nothing but is still cleared.
     */
    private void showPendingFragment() {
        switch (pendingFragmentTag) {
            case COLLEGE_SELECTION_KEY:
                showChooseCollegeFragment(false);
                break;
            case COLLEGE_SELECTION_FRAGMENT:
                fragmentManager.beginTransaction().replace(R.id.contentFrame,
                        CollegeSelectionFragment.newInstance(gson.toJson(selectedCollege, CollegeDetail.class)), COLLEGE_SELECTION_FRAGMENT)
                        .commit();
                currentFragmentTag = COLLEGE_SELECTION_FRAGMENT;
                break;
            case OTP_FRAGMENT:
                fragmentManager.beginTransaction().replace(R.id.contentFrame,
                        OTPFragment.newInstance(gson.toJson(user)),
                        OTP_FRAGMENT).commit();
                currentFragmentTag = OTP_FRAGMENT;
                break;
            case PERSONAL_DETAILS_FRAGMENT:
                fragmentManager.beginTransaction().replace(R.id.contentFrame,
                        PersonalDetailsFragment.newInstance(gson.toJson(user), ""),
                        PERSONAL_DETAILS_FRAGMENT).commit();
                currentFragmentTag = PERSONAL_DETAILS_FRAGMENT;
                break;
            case SECURITY_DETAILS_FRAGMENT:
                fragmentManager.beginTransaction().replace(R.id.contentFrame,
                        SecurityDetailsFragment.newInstance(gson.toJson(user)),
                        SECURITY_DETAILS_FRAGMENT).commit();
                currentFragmentTag = SECURITY_DETAILS_FRAGMENT;
                break;
            case COLLPOLL_CODE_FRAGMENT:
                fragmentManager.beginTransaction().replace(R.id.contentFrame,
                        CollPollCodeFragment.newInstance(null != selectedCollege ? selectedCollege.getName() : ""),
                        COLLPOLL_CODE_FRAGMENT).commit();
                currentFragmentTag = COLLPOLL_CODE_FRAGMENT;
                break;
            case USER_DETAILS_FRAGMENT:
                fragmentManager.beginTransaction().replace(R.id.contentFrame,
                        UserDetailsFragment.newInstance(gson.toJson(user)),
                        USER_DETAILS_FRAGMENT).commit();
                currentFragmentTag = USER_DETAILS_FRAGMENT;
                break;

        }

        // Clearing it lets onResume tell that nothing is waiting.
        pendingFragmentTag = null;
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        if (null != collegeLoadingProgressbar && collegeLoadingProgressbar.getVisibility() == View.VISIBLE) {
            collegeLoadingProgressbar.setVisibility(View.GONE);
        }

        switch (requestTag) {
            case "activeCollegeRequestTag":
                retryOnConnect = false;
                // If parsing throws, the error is only logged, collegeDetails keeps its previous
                // value and the fragment is not updated.
                try {
                    // TypeToken keeps the generic List<CollegeDetail> type so Gson builds
                    // CollegeDetail objects rather than maps.
                    Type collegeTypeList = new TypeToken<List<CollegeDetail>>() {
                    }.getType();

                    collegeDetails = gson.fromJson(response, collegeTypeList);
                    updateChooseCollegeData();

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
        }
    }

    /**
     * Update the college data
     */
    private void updateChooseCollegeData() {
        // Finds the step by tag; once the user has moved past it no fragment is found, and the
        // list stays in collegeDetails for the next showChooseCollegeFragment.
        if (fragmentManager != null) {
            ChooseCollegeFragment fragment = (ChooseCollegeFragment)
                    fragmentManager.findFragmentByTag(COLLEGE_SELECTION_KEY);
            if (null != fragment) fragment.updateCollegeData(collegeDetails);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        if (null != collegeLoadingProgressbar && collegeLoadingProgressbar.getVisibility() == View.VISIBLE) {
            collegeLoadingProgressbar.setVisibility(View.GONE);
        }

        switch (requestTag) {
            case "activeCollegeRequestTag":
                // A server error does not arm the reconnect retry; only the dialog's Try again
                // button refetches.
                retryOnConnect = false;
                // Show error alerts
                if (isActivityAlive) {
                    // The dialog appears only while the activity is resumed; an error that arrives
                    // while paused shows nothing.
                    AlertUtil.getAlertDialog(
                            this, null,
                            getString(R.string.server_error),
                            getString(android.R.string.ok))
                            .setPositiveButton(R.string.try_again, this::retryAfterServerError)
                            .setNegativeButton(android.R.string.ok, SignUpActivity::dismissServerErrorDialog)
                            .show();
                }
                break;
        }
    }

    /**
     * Has the DialogInterface.OnClickListener signature so it can be passed as a method reference;
     * it simply sends the fetch again.
     */
    private void retryAfterServerError(DialogInterface dialogInterface, int i) {
        fetchActiveColleges();
    }

    private static void dismissServerErrorDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (null != collegeLoadingProgressbar && collegeLoadingProgressbar.getVisibility() == View.VISIBLE) {
            collegeLoadingProgressbar.setVisibility(View.GONE);
        }

        switch (requestTag) {
            case "activeCollegeRequestTag":
                // Unlike the server-error path, this arms retryOnConnect so that
                // onConnectedToInternet refetches without the user pressing Try again.
                retryOnConnect = true;
                // Show error alerts
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(
                            this, null,
                            getString(R.string.network_not_available_error),
                            getString(android.R.string.ok))
                            .setPositiveButton(R.string.try_again, this::retryAfterNetworkError)
                            .setNegativeButton(android.R.string.ok, SignUpActivity::dismissNetworkErrorDialog)
                            .show();
                }
                break;
        }
    }

    private void retryAfterNetworkError(DialogInterface dialogInterface, int i) {
        fetchActiveColleges();
    }

    private static void dismissNetworkErrorDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        // The flag stays set until a response to the new fetch arrives and clears it.
        if (retryOnConnect) {
            fetchActiveColleges();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActivityAlive(true);

        // Shows a step that was requested while paused; nothing happens when no step is pending or
        // the pending tag equals the current one, compared without regard to case.
        if (null != currentFragmentTag && null != pendingFragmentTag &&
                !currentFragmentTag.equalsIgnoreCase(pendingFragmentTag)) {
            showPendingFragment();
        }
    }

    private void setUrl(String url) {
        // Changes the shared root URL that SignUpApiService puts before its endpoint paths.
        CollPollApplication.getInstance().setRootUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, callbacks only set pendingFragmentTag instead of committing transactions,
        // until onResume runs.
        setActivityAlive(false);
    }
}
