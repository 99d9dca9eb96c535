/*
 * Shows a user's profile. Email, phone and social links come from the locally stored user; bio,
 * looking-for text, interests and languages come from a profile fetched from the server. onCreate
 * binds the views, loads the user and sends the profile request behind a progress dialog.
 * onSuccessResponse unwraps the reply, parses it into a Profile and fills the views. Each edit
 * icon opens EditUserDetailsActivity with extras chosen by its view tag. onResume and onPause
 * toggle isActivityAlive, which decides whether error alerts are shown.
 */
package com.privatra.collpoll.usermanagement;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.usermanagement.dto.Interest;
import com.privatra.collpoll.usermanagement.dto.Language;
import com.privatra.collpoll.usermanagement.dto.Profile;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailsActivity extends AbstractActivity implements ResponseListener {

    @BindView(R.id.emailContentTextView)
    TextView userEmailTextView;
    @BindView(R.id.phoneNoContentTextView)
    TextView userPhoneNoTextView;
    @BindView(R.id.shortBioContentTextView)
    TextView userShortBioTextView;
    @BindView(R.id.interestsContentLinearLayout)
    LinearLayout userInterestsLinearLayout;
    @BindView(R.id.languagesContentLinearLayout)
    LinearLayout userLanguagesLinearLayout;
    @BindView(R.id.lookingForContentTextView)
    TextView userLookingForTextView;
    @BindView(R.id.facebookLinkTexView)
    TextView userFacebookLinkTextView;
    @BindView(R.id.twitterLinkTexView)
    TextView userTwitterLinkTextView;
    @BindView(R.id.linkedInLinkTexView)
    TextView userLinkedInLinkTextView;
    @BindView(R.id.footerLinearLayout)
    LinearLayout footerLinearLayout;
    @BindView(R.id.cancelDetailsButton)
    Button userCancelDetailsButton;
    @BindView(R.id.saveDetailsButton)
    Button userSaveDetailsButton;
    /**
     * Null when no user details are stored; then no request is sent and the profile stays null.
     */
    private User user;
    /**
     * Null until a success reply parses; populateViews and most edit taps depend on it.
     */
    private Profile profile;
    private Gson gson;
    /**
     * Shown while the profile request runs; each response handler dismisses it first.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_details);

        ButterKnife.bind(this);

        user = Utils.getUserDetails(this);

        gson = CollPollApplication.getInstance().getGson();
        progressDialog = new ProgressDialog(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.user_about_title);
        }

        // Without stored user details, nothing is requested and the content views keep their
        // layout defaults.
        if (user != null) {
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            try {
                // Example request body: {"page":"overview","token":<token>,"user":<ukid>}. The
                // token is also passed separately to the service call.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("page", "overview");
                jsonObject.put("token", Utils.getToken(this));
                jsonObject.put("user", user.getUkid());
                UserManagementApiService
                        .getUserProfile("getUserProfileTag", jsonObject, Utils.getToken(this), this,
                                this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs both user and profile to be set. A null string field is shown as empty text, and each
     * interest and language becomes its own TextView.
     */
    private void populateViews() {
        userEmailTextView.setText(user.getEmail() != null ? user.getEmail() : "");
        userPhoneNoTextView.setText(user.getPhone() != null ? user.getPhone() : "");
        userShortBioTextView.setText(profile.getBio() != null ? profile.getBio() : "");
        userLookingForTextView
                .setText(profile.getLookingFor() != null ? profile.getLookingFor() : "");
        userFacebookLinkTextView.setText(user.getFacebook() != null ? user.getFacebook() : "");
        userTwitterLinkTextView.setText(user.getTwitter() != null ? user.getTwitter() : "");
        userLinkedInLinkTextView.setText(user.getLinkedin() != null ? user.getLinkedin() : "");
        // Views are appended without clearing the layout, so each call adds its own rows.
        for (Interest interest : profile.getInterests()) {
            TextView view = new TextView(this);
            view.setText(interest.getInterestName());
            userInterestsLinearLayout.addView(view);
        }
        for (Language language : profile.getLanguages()) {
            TextView view = new TextView(this);
            view.setText(language.getLanguageName());
            userLanguagesLinearLayout.addView(view);
        }

    }

    @OnClick({R.id.editLookingForImageView, R.id.editInterestsImageView, R.id.editLanguagesImageView,
            R.id.editContactImageView, R.id.editShortBioImageView, R.id.editSocialMediaImageView})
    void onEditClick(View v) {
        Intent intent = new Intent(this, EditUserDetailsActivity.class);
        // Each view's tag selects which values are passed to the edit screen. profile is
        // dereferenced in several cases, so such a tap before the profile loads is ignored;
        // contact and social media need only the user. An unmatched tag opens the screen with
        // no extras.
        if (user == null || (profile == null && !"contact".equals(v.getTag()) && !"socialMedia".equals(v.getTag()))) {
            return;
        }
        switch ((String) v.getTag()) {
            case "lookingFor":
                intent.putExtra("lookingFor",
                        profile.getLookingFor() != null ? profile.getLookingFor() : "");
                break;
            case "interests":
                // The raw cast needs the profile's list to be an ArrayList, and
                // putParcelableArrayListExtra needs its elements to be Parcelable.
                intent.putParcelableArrayListExtra("interests", (ArrayList) profile.getInterests());
                break;
            case "languages":
                intent.putParcelableArrayListExtra("languages", (ArrayList) profile.getLanguages());
                break;
            case "contact":
                intent.putExtra("email", user.getEmail() != null ? user.getEmail() : "");
                intent.putExtra("phone", user.getPhone() != null ? user.getPhone() : "");
                break;
            case "shortBio":
                intent.putExtra("shortBio", profile.getBio() != null ? profile.getBio() : "");
                break;
            case "socialMedia":
                intent.putExtra("facebook", user.getFacebook() != null ? user.getFacebook() : "");
                intent.putExtra("twitter", user.getTwitter() != null ? user.getTwitter() : "");
                intent.putExtra("linkedIn", user.getLinkedin() != null ? user.getLinkedin() : "");
                break;
        }
        // The request code lets the returned result be matched to this edit launch.
        startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_USER_DETAILS_ACTIVITY);
    }

    @Override
    public void onErrorResponse(VolleyError error, String callTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Only the profile request's tag is handled; failures for other tags only dismiss the
        // progress dialog.
        switch (callTag) {
            case "getUserProfileTag":
                // isActivityAlive is false between onPause and onResume, so no alert is shown
                // while the screen is paused.
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this,
                            getResources().getString(R.string.search_request_failure),
                            getResources().getString(R.string.server_error),
                            getResources().getString(android.R.string.ok)).show();
                }
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String callTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (callTag) {
            case "getUserProfileTag":
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this,
                            getResources().getString(R.string.search_request_failure),
                            getResources().getString(R.string.network_not_available_error),
                            getResources().getString(android.R.string.ok))
                            .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returning false leaves the item marked as not consumed, even after the home button went
        // back.
        return false;
    }

    @Override
    protected void onPause() {
        // Cleared before the pause completes, so a reply arriving while paused skips its alert.
        setActivityAlive(false);
        super.onPause();
    }

    @Override
    protected void onResume() {
        setActivityAlive(true);
        super.onResume();
    }

    @Override
    public void onSuccessResponse(String result, String callTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (callTag) {
            case "getUserProfileTag":
                try {
                    // The reply wraps the profile under "res". For example, {"res":"{...}"} yields
                    // the inner text, which Gson then parses as a Profile.
                    JSONObject object = new JSONObject(result);
                    result = object.getString("res");
                    profile = gson.fromJson(result, Profile.class);
                    populateViews();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
