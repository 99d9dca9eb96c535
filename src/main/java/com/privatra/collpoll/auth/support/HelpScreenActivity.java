/*
 * Shows a support form whose title, headline and visible fields depend on a SupportRequestType
 * passed in the launch intent, and sends the completed form to the URL of the chosen college.
 * onCreate reads the intent extras, builds the college spinner with a placeholder at position 0
 * and calls authRepository.fetchAllEntries(). onCollegesFetched fills the spinner from a non-empty
 * list and falls back to a network fetch of active colleges on an empty one. Text-change callbacks
 * keep emailValid, phoneValid, email and phone current, and onSubmitClick only reads those fields.
 * Volley callbacks are told apart by the tags "supportRequestTag" and "activeCollegeRequestTag",
 * and dialogs appear only while isActivityAlive is true.
 */
package com.privatra.collpoll.auth.support;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.AuthRepository;
import com.privatra.collpoll.auth.support.dto.CollegeDetail;
import com.privatra.collpoll.auth.support.dto.SupportRequest;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class HelpScreenActivity extends AbstractActivity implements ResponseListener {
    /**
     * Read once from the "filterType" extra in onCreate. It picks the screen set-up in onCreate
     * and the validation branch in onSubmitClick, and it is also sent as the request's type.
     */
    private SupportRequestType requestType;
    /**
     * Loaded college details, kept in the same order as the names after the placeholder in
     * collegeNames, so spinner position p maps to colleges.get(p - 1).
     */
    private List<CollegeDetail> colleges;
    /**
     * Set only by initReasonSpinner, which runs only for REGISTRATION_CODE; for other types it
     * stays null.
     */
    private String[] reasonOptions;

    @BindView(R.id.helpHeadlineTextView)
    TextView headlineTextView;
    @BindView(R.id.helpTitleTextView)
    TextView titleTextView;
    @BindView(R.id.contactSupportTextView)
    TextView contactTextView;
    @BindView(R.id.collegeSelectionSpinner)
    AppCompatSpinner collegeSelectionSpinner;
    @BindView(R.id.chooseReasonAppCompatSpinner)
    AppCompatSpinner chooseReasonSpinner;
    @BindView(R.id.userEmailEditText)
    EditText userEmailEditText;
    @BindView(R.id.userCodeEditText)
    EditText userCodeEditText;
    @BindView(R.id.userPhoneEditText)
    EditText userPhoneEditText;
    @BindView(R.id.userNameEditText)
    EditText userNameEditText;
    @BindView(R.id.issueDetailEditText)
    EditText issueDetailsEditText;
    @BindView(R.id.userEmailTextInputLayout)
    TextInputLayout userEmailLayout;
    @BindView(R.id.userPhoneTextInputLayout)
    TextInputLayout userPhoneLayout;
    @BindView(R.id.userNameTextInputLayout)
    TextInputLayout userNameLayout;
    @BindView(R.id.userCodeTextInputLayout)
    TextInputLayout userCodeLayout;

    /**
     * College name from the "selectedCollege" extra; when it is non-empty, updateCollegeList
     * selects that name and locks the spinner.
     */
    private String selectedCollege;

    private ArrayAdapter<String> collegeAdapter;
    /**
     * Backing list of collegeAdapter: the placeholder at index 0, then the names appended by
     * updateCollegeList.
     */
    private List<String> collegeNames;
    /**
     * Written only by the email and phone text watchers and false until then, so submitting before
     * typing a matching value is rejected.
     */
    private boolean emailValid, phoneValid;
    /**
     * Trimmed text from the last input that matched the email pattern; it is kept when later text
     * stops matching, but emailValid then turns false.
     */
    private String email;
    /**
     * Last matching phone input, with the leading characters removed by the branch of
     * onPhoneChanged that matched.
     */
    private String phone;
    /**
     * Shown just before a support request is sent and dismissed by every response callback.
     */
    private ProgressDialog progressDialog;
    private AuthRepository authRepository;


    /**
     * Must run after collegeNames is created and before any updateCollegeList call, so the
     * placeholder stays ahead of every college name.
     */
    private void initCollegeSpinner() {
        // Position 0 holds the "choose college" placeholder, so colleges are offset by one
        collegeNames.add(getString(R.string.help_info_choose_college));
        // The adapter wraps collegeNames itself, so names appended later appear once
        // notifyDataSetChanged is called.
        collegeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, collegeNames);
        collegeSelectionSpinner.setAdapter(collegeAdapter);
    }

    private void initReasonSpinner() {
        // Position 0 of this array is rejected at submit as "no reason chosen", so its first entry
        // acts as a prompt.
        reasonOptions = getResources().getStringArray(R.array.registration_code_reasons);
        ArrayAdapter<String> reasonAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, reasonOptions);
        chooseReasonSpinner.setAdapter(reasonAdapter);
    }

    /**
     * Appends each college name after whatever collegeNames already holds, then applies a preset
     * college and refreshes the spinner.
     */
    private void updateCollegeList() {
        for (CollegeDetail collegeDetail : colleges) {
            collegeNames.add(collegeDetail.getName());
        }
        if (selectedCollege != null && !selectedCollege.equals("")) {
            // indexOf counts the placeholder, so the index is already a spinner position: with
            // colleges [A, B] and "B" preset, collegeNames is [placeholder, A, B] and position 2
            // is selected, which submit maps to colleges.get(1).
            collegeSelectionSpinner.setSelection(collegeNames.indexOf(selectedCollege));
            // Locks the preset college so the user cannot submit for a different one.
            collegeSelectionSpinner.setEnabled(false);
        }
        if (collegeAdapter != null)
            collegeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCollegesFetched(@NotNull List<? extends CollegeDetail> collegeList) {
        // The colleges list object is kept and refilled, not replaced. An empty result starts the
        // network fetch, whose tagged response fills the spinner instead.
        if (collegeList.size() > 0) {
            colleges.clear();
            colleges.addAll(collegeList);
            updateCollegeList();
        } else
            fetchActiveColleges();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_screen);
        ButterKnife.bind(this);
        authRepository = new AuthRepository(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.sign_up_verification_sent_support));
        // Turns on vector support before the vector phone icon is loaded just below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
        Drawable dialer = AppCompatResources.getDrawable(this, R.drawable.ic_phone_black_24dp);
        contactTextView.setCompoundDrawablesWithIntrinsicBounds(dialer, null, null, null);
        if (getIntent() != null) {
            requestType = (SupportRequestType) getIntent().getSerializableExtra("filterType");
            selectedCollege = getIntent().getStringExtra("selectedCollege");
        }


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        collegeNames = new ArrayList<>();
        colleges = new ArrayList<>();
        initCollegeSpinner();
        authRepository.fetchAllEntries();

        // Each case shows the layouts that its branch in onSubmitClick validates. The email field
        // is left as the layout defines it in every case, because every submit branch checks it.
        switch (requestType) {
            case INVALID_USER:
                getSupportActionBar().setTitle(R.string.title_activity_help_invalid_user);
                headlineTextView.setVisibility(View.VISIBLE);
                titleTextView.setVisibility(View.VISIBLE);
                headlineTextView.setText(getString(R.string.help_screen_invalid_user_headline));
                titleTextView.setText(getString(R.string.help_screen_invalid_user_title));
                userPhoneLayout.setVisibility(View.VISIBLE);
                hideSoftKeyboard(userEmailEditText);
                break;
            case USER_BLOCKED:
                getSupportActionBar().setTitle(R.string.title_activity_help_user_blocked);
                headlineTextView.setVisibility(View.VISIBLE);
                titleTextView.setVisibility(View.VISIBLE);
                // The sub-headline is wrapped in small text after the main headline; newlines are
                // turned into <br /> because Html.fromHtml treats raw newlines as ordinary
                // whitespace.
                String html = String.format(Locale.ENGLISH, "%s<small>%s</small>", getString(R.string.help_screen_account_locked_headline),
                        getString(R.string.help_screen_account_locked_sub_headline));
                headlineTextView.setText(Html.fromHtml(html.replace("\n", "<br />")));
                titleTextView.setText(getString(R.string.help_screen_account_locked_title));
                userPhoneLayout.setVisibility(View.VISIBLE);
                hideSoftKeyboard(userEmailEditText);
                break;
            case OTP_NOT_RECEIVED:
                getSupportActionBar().setTitle(R.string.title_activity_otp_not_received);
                headlineTextView.setVisibility(View.VISIBLE);
                titleTextView.setVisibility(View.VISIBLE);
                headlineTextView.setText(getString(R.string.help_screen_opt_not_received_headline));
                titleTextView.setText(getString(R.string.help_screen_otp_not_received_title));
                userPhoneLayout.setVisibility(View.VISIBLE);
                hideSoftKeyboard(userPhoneEditText);
                break;
            case USER_NOT_VERIFIED:
                getSupportActionBar().setTitle(R.string.title_activity_account_verification);
                headlineTextView.setVisibility(View.VISIBLE);
                headlineTextView.setText(getString(R.string.help_screen_account_verification_headline));
                userPhoneLayout.setVisibility(View.VISIBLE);
                hideSoftKeyboard(userEmailEditText);
                break;
            case VERIFICATION_EMAIL_NOT_RECEIVED:
                getSupportActionBar().setTitle(R.string.title_activity_email_not_received);
                headlineTextView.setVisibility(View.VISIBLE);
                titleTextView.setVisibility(View.VISIBLE);
                headlineTextView.setText(getString(R.string.help_screen_email_not_received_headline));
                titleTextView.setText(getString(R.string.help_screen_otp_not_received_title));
                userNameLayout.setVisibility(View.VISIBLE);
                hideSoftKeyboard(userNameEditText);
                break;
            case OTHER:
                getSupportActionBar().setTitle(R.string.title_activity_another_issue);
                userNameLayout.setVisibility(View.VISIBLE);
                userPhoneLayout.setVisibility(View.VISIBLE);
                issueDetailsEditText.setVisibility(View.VISIBLE);
                hideSoftKeyboard(userNameEditText);
                break;
            // The only case that loads the reason list, so reasonOptions is filled only here.
            case REGISTRATION_CODE:
                getSupportActionBar().setTitle(R.string.title_activity_registration_code);
                headlineTextView.setVisibility(View.VISIBLE);
                chooseReasonSpinner.setVisibility(View.VISIBLE);
                headlineTextView.setText(getString(R.string.help_screen_registration_code_headline));
                userCodeLayout.setVisibility(View.VISIBLE);
                userPhoneLayout.setVisibility(View.VISIBLE);
                initReasonSpinner();
        }
    }

    @OnClick(R.id.contactSupportTextView)
    void onDialerClick() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+910000000000", null));
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @OnTextChanged(value = R.id.userEmailEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onEmailChanged(CharSequence s) {
        if (android.util.Patterns.EMAIL_ADDRESS.matcher(s).matches()) {
            email = s.toString().trim();
            userEmailEditText.setError(null);
            emailValid = true;
        } else
            emailValid = false;
    }

    @OnTextChanged(value = R.id.userPhoneEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onPhoneChanged(CharSequence s) {
        if (Constants.mobilePatternZero.matcher(s).find()) {
            phone = s.subSequence(1, s.length()).toString();
            userPhoneEditText.setError(null);
            phoneValid = true;
        } else if (Constants.mobilePatternPlus91.matcher(s).find()) {
            phone = s.subSequence(3, s.length()).toString();
            userPhoneEditText.setError(null);
            phoneValid = true;
        } else if (Constants.mobilePattern91.matcher(s).find()) {
            phone = s.subSequence(2, s.length()).toString();
            userPhoneEditText.setError(null);
            phoneValid = true;
        } else if (Constants.mobilePattern.matcher(s).find()) {
            phone = s.toString();
            userPhoneEditText.setError(null);
            phoneValid = true;
        } else {
            phoneValid = false;
        }
    }

    @OnTextChanged(value = R.id.userNameEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onNameChanged() {
        userNameEditText.setError(null);
    }

    @OnTextChanged(value = R.id.userCodeEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onCodeChanged() {
        userCodeEditText.setError(null);
    }

    @OnTextChanged(value = R.id.issueDetailEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onDetailEntered() {
        issueDetailsEditText.setError(null);
    }

    @OnClick(R.id.submitButton)
    void onSubmitClick() {
        SupportRequest supportRequest = new SupportRequest();
        String url;
        supportRequest.setType(requestType);
        String tag = "supportRequestTag";
        switch (requestType) {
            case INVALID_USER:
            case USER_BLOCKED:
            case USER_NOT_VERIFIED:
                int selectedCollegeINI;
                // Position 0 is the placeholder added by initCollegeSpinner, so it means no
                // college was chosen.
                selectedCollegeINI = collegeSelectionSpinner.getSelectedItemPosition();
                if (!emailValid) {
                    userEmailEditText.setError(getString(R.string.sign_up_fill_email));
                    break;
                }
                if (!phoneValid) {
                    userPhoneEditText.setError(getString(R.string.sign_up_fill_phone));
                    break;
                }
                if (selectedCollegeINI == 0) {
                    if (isActivityAlive) {
                        AlertUtil.getAlertDialog(this, null, getString(R.string.help_choose_college),
                                getString(android.R.string.ok)).show();
                    }
                    break;
                }
                progressDialog.show();
                // The spinner position is shifted past the placeholder: position 3 reads
                // colleges.get(2) for both the URL and the college id.
                url = colleges.get(selectedCollegeINI - 1).getUrl();
                supportRequest.setEmail(email);
                supportRequest.setPhone(phone);
                supportRequest.setCollegeId(colleges.get(selectedCollegeINI - 1).getId());
                // The request goes to the chosen college's own URL; its tag lets the response
                // callbacks recognize it.
                SupportApiService.makeSupportRequest(tag, url, supportRequest, this, this);
                break;
            case OTP_NOT_RECEIVED:
                int selectedCollegeOTP;
                selectedCollegeOTP = collegeSelectionSpinner.getSelectedItemPosition();
                if (!phoneValid) {
                    userPhoneEditText.setError(getString(R.string.sign_up_fill_phone));
                    break;
                }
                if (!emailValid) {
                    userEmailEditText.setError(getString(R.string.sign_up_fill_email));
                    break;
                }
                if (selectedCollegeOTP == 0) {
                    if (isActivityAlive) {
                        AlertUtil.getAlertDialog(this, null, getString(R.string.help_choose_college),
                                getString(android.R.string.ok)).show();
                    }
                    break;
                }
                progressDialog.show();
                url = colleges.get(selectedCollegeOTP - 1).getUrl();
                supportRequest.setPhone(phone);
                supportRequest.setEmail(email);
                supportRequest.setCollegeId(colleges.get(selectedCollegeOTP - 1).getId());
                SupportApiService.makeSupportRequest(tag, url, supportRequest, this, this);
                break;
            case VERIFICATION_EMAIL_NOT_RECEIVED:
                int selectedCollegeVERI;
                // Unlike the other branches, this one checks the name and sends no phone number.
                selectedCollegeVERI = collegeSelectionSpinner.getSelectedItemPosition();
                String nameVERI = userNameEditText.getText().toString().trim();
                if (!emailValid) {
                    userEmailEditText.setError(getString(R.string.sign_up_fill_email));
                    break;
                }
                if (nameVERI.equals("")) {
                    userNameEditText.setError(getString(R.string.help_screen_fill_name));
                    break;
                }
                if (selectedCollegeVERI == 0) {
                    if (isActivityAlive) {
                        AlertUtil.getAlertDialog(this, null, getString(R.string.help_choose_college),
                                getString(android.R.string.ok)).show();
                    }
                    break;
                }
                progressDialog.show();
                url = colleges.get(selectedCollegeVERI - 1).getUrl();
                supportRequest.setEmail(email);
                supportRequest.setName(nameVERI);
                supportRequest.setCollegeId(colleges.get(selectedCollegeVERI - 1).getId());
                SupportApiService.makeSupportRequest(tag, url, supportRequest, this, this);
                break;
            case OTHER:
                int selectedCollegeOTHER;
                selectedCollegeOTHER = collegeSelectionSpinner.getSelectedItemPosition();
                String nameOTHER = userNameEditText.getText().toString().trim();
                String issueOTHER = issueDetailsEditText.getText().toString().trim();
                if (!emailValid) {
                    userEmailEditText.setError(getString(R.string.sign_up_fill_email));
                    break;
                }
                if (!phoneValid) {
                    userPhoneEditText.setError(getString(R.string.sign_up_fill_phone));
                    break;
                }
                if (issueOTHER.equals("")) {
                    issueDetailsEditText.setError(getString(R.string.help_screen_fill_issue));
                    break;
                }
                if (nameOTHER.equals("")) {
                    userNameEditText.setError(getString(R.string.help_screen_fill_name));
                    break;
                }
                if (selectedCollegeOTHER == 0) {
                    if (isActivityAlive) {
                        // OTHER and REGISTRATION_CODE build their own dialog, whose only button
                        // simply dismisses it.
                        new AlertDialog.Builder(this)
                                .setMessage(R.string.help_choose_college)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                    break;
                }
                progressDialog.show();
                url = colleges.get(selectedCollegeOTHER - 1).getUrl();
                supportRequest.setEmail(email);
                supportRequest.setPhone(phone);
                supportRequest.setCollegeId(colleges.get(selectedCollegeOTHER - 1).getId());
                supportRequest.setDescription(issueOTHER);
                supportRequest.setName(nameOTHER);
                SupportApiService.makeSupportRequest(tag, url, supportRequest, this, this);
                break;
            case REGISTRATION_CODE:
                int selectedCollegeREGCOD;
                selectedCollegeREGCOD = collegeSelectionSpinner.getSelectedItemPosition();
                String codeREGCOD = userCodeEditText.getText().toString().trim();
                int selectedReason = chooseReasonSpinner.getSelectedItemPosition();
                if (!emailValid) {
                    userEmailEditText.setError(getString(R.string.sign_up_fill_email));
                    break;
                }
                if (!phoneValid) {
                    userPhoneEditText.setError(getString(R.string.sign_up_fill_phone));
                    break;
                }
                if (codeREGCOD.equals("")) {
                    userCodeEditText.setError(getString(R.string.help_screen_fill_code));
                    break;
                }
                if (selectedCollegeREGCOD == 0) {
                    if (isActivityAlive) {
                        new AlertDialog.Builder(this)
                                .setMessage(R.string.help_choose_college)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                    break;
                } else if (selectedReason == 0) {
                    if (isActivityAlive) {
                        new AlertDialog.Builder(this)
                                .setMessage(R.string.help_choose_reason)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                    break;
                }
                progressDialog.show();
                url = colleges.get(selectedCollegeREGCOD - 1).getUrl();
                supportRequest.setEmail(email);
                supportRequest.setPhone(phone);
                supportRequest.setCode(codeREGCOD);
                supportRequest.setCollegeId(colleges.get(selectedCollegeREGCOD - 1).getId());
                // Sends the text of the chosen reason as the description; by this point the reason
                // position is above 0.
                supportRequest.setDescription(reasonOptions != null ? reasonOptions[selectedReason] : "");
                SupportApiService.makeSupportRequest(tag, url, supportRequest, this, this);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String request) {
        progressDialog.dismiss();
        // An error dialog appears while no colleges are loaded, and always for a failed support
        // request.
        if (isActivityAlive && (colleges == null || colleges.size() == 0 || "supportRequestTag".equals(request)))
            AlertUtil.getAlertDialog(this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
    }

    @Override
    public void onNoNetworkConnection(String request) {
        progressDialog.dismiss();
        // Uses the same rule as the error callback: the no-network dialog is shown while the
        // college list is still empty, and always for a failed support request.
        if (isActivityAlive && (colleges == null || colleges.size() == 0 || "supportRequestTag".equals(request))) {
            AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok))
                    .show();
        }
    }

    @Override
    public void onSuccessResponse(String response, String request) {
        Gson gson = CollPollApplication.getInstance().getGson();
        switch (request) {
            case "supportRequestTag":
                progressDialog.dismiss();
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, null, getString(R.string.support_report_success),
                            getString(android.R.string.ok))
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Leaves the screen once the user acknowledges the successful
                                    // report.
                                    onBackPressed();
                                }
                            })
                            .show();
                }
                break;
            case "activeCollegeRequestTag":
                try {
                    // Parses only when the body looks like a JSON array; any other body is ignored
                    // and the spinner stays as it is.
                    if (response != null && response.startsWith("[")) {
                        ArrayList<CollegeDetail> collegeDetails = gson.fromJson(response, new TypeToken<List<CollegeDetail>>() {
                        }.getType());
                        if (collegeDetails != null && collegeDetails.size() > 0) {
                            // Fills the spinner only when nothing is loaded yet, because
                            // updateCollegeList appends and would list the names twice. The
                            // fetched list is stored through the repository either way.
                            if (colleges == null || colleges.size() == 0) {
                                // Replaces the list object, so later code reads the freshly parsed
                                // details.
                                colleges = collegeDetails;
                                updateCollegeList();
                            }
                            authRepository.insertAllEntries(collegeDetails);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    private void fetchActiveColleges() {
        // Its result arrives in onSuccessResponse or the error callbacks under
        // "activeCollegeRequestTag".
        SupportApiService.getActiveCollegesV2("activeCollegeRequestTag", this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the screen as visible so callbacks may show dialogs; onPause clears the flag, so
        // responses arriving in the background show no dialog.
        setActivityAlive(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setActivityAlive(false);
    }
}
