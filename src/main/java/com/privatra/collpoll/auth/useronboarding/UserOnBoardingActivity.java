/*
 * Runs a step-by-step onboarding flow: pick booths, pick categories, then pick a profile picture.
 * Parents start directly on the picture step. Fragments report their choices back through listener
 * callbacks, which fill the booth and category lists. The toolbar's proceed button reads
 * currentStep to decide which request to send and which step to show next. showStep is the only
 * place that sets currentStep, and it refreshes the toolbar, menu and status bar through
 * updateProceedState. The last step records that the user is logged in and opens the home screen.
 * Server responses go to empty callbacks, so no step waits for a reply.
 */
package com.privatra.collpoll.auth.useronboarding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.auth.useronboarding.fragments.OnBoardingBoothSelectionFragment;
import com.privatra.collpoll.auth.useronboarding.fragments.OnBoardingCategorySelectionFragment;
import com.privatra.collpoll.auth.useronboarding.fragments.OnBoardingProfilePictureSelectionFragment;
import com.privatra.collpoll.booth.BoothApiService;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.Booth;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.dto.UserTypes;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.util.FilePickerActivity;

import java.util.ArrayList;
import java.util.List;

public class UserOnBoardingActivity extends AbstractActivity implements OnBoardingBoothSelectionFragment.OnBoothSelectionListener, OnBoardingCategorySelectionFragment.OnCategorySelectionListener, OnBoardingProfilePictureSelectionFragment.OnImageSelectionListener, ResponseListener {
    /**
     * These are constant variables, so they can serve as case labels in the switch in
     * onProceedClicked.
     */
    private final int boothStep = 0;
    private final int categoryStep = 1;
    private final int profilePictureStep = 2;

    /**
     * Defaults to 0, which equals boothStep until showStep sets it.
     */
    private int currentStep;

    /**
     * Set only by the picture fragment's callback. It decides the toolbar and status bar colours
     * and what the back button does.
     */
    private boolean imageSelected = false;

    private User user;
    /**
     * Replaced as a whole by onBoothSelected with the fragment's list, which includes booths the
     * user declined.
     */
    private List<Booth> selectedBooths;
    private List<String> selectedCategories;

    private FragmentManager fragmentManager;
    private TextView proceedTextView;
    private OnBoardingCategorySelectionFragment categoryFragment;
    private OnBoardingBoothSelectionFragment boothFragment;
    private OnBoardingProfilePictureSelectionFragment profilePictureFragment;
    private MenuItem editMenuItem;
    private Toolbar toolbar;

    /**
     * Starts the activity and sets the view
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_onboarding);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        user = Utils.getUserDetails(this);
        selectedBooths = new ArrayList<>();
        selectedCategories = new ArrayList<>();

        categoryFragment = new OnBoardingCategorySelectionFragment();
        boothFragment = new OnBoardingBoothSelectionFragment();
        profilePictureFragment = new OnBoardingProfilePictureSelectionFragment();

        proceedTextView = toolbar.findViewById(R.id.onBoardingToolBarProceedTextView);
        proceedTextView.setOnClickListener(view -> onProceedClicked(view));

        fragmentManager = getSupportFragmentManager();

        // If the user or the user type is null, no step fragment is shown.
        if (user != null && user.getUserType() != null) {
            if (user.getUserType().equalsIgnoreCase(UserTypes.PARENT.getOriginalUserTypes())) {
                /**
                 * If the user type is parent we skip the category and booth selection step and directly go to the image selection page
                 */
                showStep(profilePictureStep);
            } else {
                showStep(boothStep);
            }
        }

    }

    /**
     * Action to perform when the proceed button is clicked
     *
     * @param v View which was clicked
     */
    private void onProceedClicked(View v) {
        switch (currentStep) {
            case boothStep:
                /**
                 * The list holds declined booths as well, so the user is only added to the booths that were not declined
                 */
                if (selectedBooths.size() > 0 && user != null) {
                    // Example: statuses member, non_member, member give two ids. If every booth is
                    // declined, an empty id list is still sent.
                    List<Integer> booths = new ArrayList<>();
                    for (Booth booth : selectedBooths) {
                        if (!booth.getStatus().equals("non_member")) {
                            booths.add(booth.getId());
                        }
                    }

                    // Sent without waiting for a reply. The response callbacks below do nothing,
                    // so the flow advances whatever the outcome.
                    BoothApiService.addUserToMultipleBooths("addToMultipleBoothTag", user.getUkid(), booths, Utils.getToken(this), this, this);
                }

                // Reached even when no booth list was reported, so the category step always
                // follows the booth step.
                showStep(categoryStep);
                break;

            case categoryStep:
                // The current category list is sent even when it is empty, and the picture step is
                // shown right away.
                BoothApiService.setUserCategories("setUserCategoriesTag", user.getUkid(), selectedCategories, Utils.getToken(this), this, this);
                showStep(profilePictureStep);
                break;

            case profilePictureStep:
                // Stores the logged-in flag before opening the home screen. This activity is
                // finished afterwards.
                SharedPreferences preferences = getSharedPreferences("SharedPrefCollPoll", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("userLoggedIn", true);
                editor.apply();
                Intent intent = new Intent(UserOnBoardingActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Set properties for views and replaces the onboarding fragment in the screen
     *
     * @param step Step constant to replace the fragment
     */
    private void showStep(int step) {
        // The booth step is the first fragment shown, so it is added. Later steps replace whatever
        // is in the container. The tags let onActivityResult and onBackPressed find the picture
        // fragment.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (step == boothStep) {
            ft.add(R.id.userOnBoardingFrameLayout, boothFragment, "boothFragment").commit();
            setActionBarTitle(getString(R.string.booth));
            currentStep = boothStep;
        } else if (step == categoryStep) {
            ft.replace(R.id.userOnBoardingFrameLayout, categoryFragment, "categoryFragment").commit();
            setActionBarTitle(getString(R.string.categories));
            currentStep = categoryStep;
        } else if (step == profilePictureStep) {
            ft.replace(R.id.userOnBoardingFrameLayout, profilePictureFragment, "profilePictureFragment").commit();
            setActionBarTitle(getString(R.string.profile_image));
            currentStep = profilePictureStep;
        }
        // Runs after currentStep is set, because updateProceedState reads it to choose the layout.
        updateProceedState();
    }

    /**
     * Get's called when an image is selected. Updates the toolbar and status bar
     *
     * @param isImageSelected is the image selected
     */
    @Override
    public void isImageSelected(boolean isImageSelected) {
        this.imageSelected = isImageSelected;
        updateProceedState();
    }

    /**
     * Update the icon, background according to the current step
     */
    private void updateProceedState() {
        // On the picture step the button reads "done" with no icon. The earlier steps show "next"
        // with the proceed icon.
        if (currentStep == profilePictureStep) {
            proceedTextView.setCompoundDrawables(null, null, null, null);
            proceedTextView.setText(getString(R.string.user_onboarding_action_done));
            proceedTextView.setCompoundDrawablePadding(2);

            // With an image chosen, the toolbar turns black, the edit item appears, and the
            // proceed button is hidden.
            if (toolbar != null && imageSelected) {
                toolbar.setBackgroundColor(getResources().getColor(R.color.black));
                if (editMenuItem != null) editMenuItem.setVisible(true);
                proceedTextView.setVisibility(View.GONE);
            } else {
                toolbar.setBackgroundColor(getResources().getColor(R.color.primary_color));
                if (editMenuItem != null) editMenuItem.setVisible(false);
                proceedTextView.setVisibility(View.VISIBLE);
                proceedTextView.setCompoundDrawables(null, null, null, null);
                proceedTextView.setText(getString(R.string.user_onboarding_action_done));
                proceedTextView.setCompoundDrawablePadding(2);
            }
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.primary_color));
            if (editMenuItem != null) editMenuItem.setVisible(false);
            proceedTextView.setVisibility(View.VISIBLE);
            // The intrinsic-bounds variant sizes the icon itself. Passing nulls to
            // setCompoundDrawables, as above, clears any icon.
            proceedTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_indicator_proceed), null);
            proceedTextView.setCompoundDrawablePadding(2);
            proceedTextView.setText(getString(R.string.action_next));
        }

        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The status bar follows imageSelected alone, not the current step.
            window.setStatusBarColor(imageSelected ? Color.BLACK : getResources().getColor(R.color.dark_primary_color));
        }
    }

    /**
     * Creates the options menu
     *
     * @param menu Menu to create
     * @return creates the option menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_onboarding_activity, menu);
        // Kept so updateProceedState can toggle the item. It is null until the menu is created,
        // which is why the other uses check for null.
        editMenuItem = menu.findItem(R.id.action_edit);
        editMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Action to perform when a menu item is clicked
     *
     * @param item Item of the menu which is clicked
     * @return always false
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_edit) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, FilePickerActivity.class);

            // The defaults of -1 stay when there is no user. With a user, the filter type is 1 and
            // the id is the user's ukid when it is present.
            int filterType = -1;
            int filterId = -1;
            boolean isImagePresent = false;
            if (user != null) {
                filterType = Constants.INTENT_FILTER_TYPE_USER;
                if (user.getUkid() != null) {
                    filterId = user.getUkid();
                }
                isImagePresent = user.getPhoto() != null && !user.getPhoto().isEmpty();
            }
            bundle.putInt("filterType", filterType);
            bundle.putInt("filterId", filterId);
            bundle.putBoolean("isImagePresent", isImagePresent);

            intent.putExtra("argsBundle", bundle);
            // The result comes back through onActivityResult, which passes it on to the picture
            // fragment.
            startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE);
        } else if (id == android.R.id.home) {
            onBackPressed();
        }

        // Always returns false, even for the items handled here.
        return false;
    }

    /**
     * Action to perform when a category is clicked
     *
     * @param category category name which is clicked
     * @param isSelect is the category clicked
     */
    @Override
    public void onSelectedCategory(String category, Boolean isSelect) {
        // Keeps the list free of duplicates. Selecting "x" twice stores it once, and deselecting a
        // category that is absent changes nothing.
        if (isSelect) {
            if (!selectedCategories.contains(category))
                selectedCategories.add(category);
        } else {
            if (selectedCategories.contains(category))
                selectedCategories.remove(category);
        }
    }

    /**
     * Action to perform when a booth is joined or unjoined
     *
     * @param booths list of the booths with their current states
     */
    @Override
    public void onBoothSelected(List<Booth> booths) {
        // Keeps the fragment's list itself, so later changes to that list show up here.
        selectedBooths = booths;
    }

    @Override
    public void onScreenSkipped() {
        // Skipping moves to the category step without sending any booth request.
        showStep(categoryStep);
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
    }

    @Override
    public void onNoNetworkConnection(String tag) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded, whatever its request code, but only if the picture fragment
        // is attached under its tag.
        OnBoardingProfilePictureSelectionFragment fragment = (OnBoardingProfilePictureSelectionFragment) fragmentManager.findFragmentByTag("profilePictureFragment");
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While an image is selected, back is handed to the picture fragment. Otherwise the user
        // is sent to the login screen with the "isBackPressed" extra and this activity finishes.
        if(imageSelected){
            OnBoardingProfilePictureSelectionFragment fragment = (OnBoardingProfilePictureSelectionFragment) fragmentManager.findFragmentByTag("profilePictureFragment");
            if (fragment != null) fragment.performClick();
        }else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.putExtra("isBackPressed", true);
            startActivity(intent);
            finish();
        }
    }
}
