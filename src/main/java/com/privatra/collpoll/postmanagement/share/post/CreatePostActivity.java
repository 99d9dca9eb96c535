/*
 * Lets the user compose and send a feed post with text, a category, one or more booths, an
 * optional filter when exactly one booth is chosen, an optional "post as" role, an optional
 * schedule, a link preview and uploaded image attachments. setupViews starts the user-role request
 * and handles an image or text shared in through the launching intent. BoothSelectionActivity and
 * FilePickerActivity report back through onActivityResult, which updates booth state, filters and
 * attachments. All network replies return to onSuccessResponse, onErrorResponse or
 * onNoNetworkConnection and are dispatched by request tag. submitPost gathers the shared fields
 * into postInfo, checks category, booths and content in that order, then sends; a successful reply
 * logs analytics and hands the created stories back.
 */
package com.privatra.collpoll.postmanagement.share.post;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.LogEvents;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.dto.UploadDetails;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.FilterType;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.custom.widget.CollPollAttachmentView;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.feedmanagement.dto.Story;
import com.privatra.collpoll.feedmanagement.dto.UserFeature;
import com.privatra.collpoll.feedmanagement.dto.Weblink;
import com.privatra.collpoll.postmanagement.PostManagementApiService;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.dto.Info;
import com.privatra.collpoll.postmanagement.dto.SharingBooth;
import com.privatra.collpoll.postmanagement.dto.SharingBoothFilters;
import com.privatra.collpoll.postmanagement.dto.UserRole;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;
import com.privatra.collpoll.postmanagement.share.attachments.WeblinkView;
import com.privatra.collpoll.service.parser.CreatePostResponseParser;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.FilePickerActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseListener itself, so the activity receives the replies of all three requests
 * it starts and must tell them apart by tag.
 */
public class CreatePostActivity extends AbstractActivity implements ResponseListener {

    /**
     * Sent as the item name of the screen-view analytics event in onResume.
     */
    private static final String screenName = CreatePostActivity.class.getSimpleName();
    /**
     * The three tags route replies in the response callbacks, and RequestHelper.cancelRequest uses
     * the post tag, so each must stay distinct and match the tag passed to its
     * PostManagementApiService call.
     */
    private static final String LINK_PREVIEW_REQUEST_TAG = "linkPreviewRequestTag";
    private static final String CREATE_POST_REQUEST_TAG = "postRequestTag";
    private static final String USER_ROLES_REQUEST_TAG = "userRolesRequestTag";
    /**
     * Stays null until a category button is pressed; submitPost refuses to send while it is null,
     * and the timing menu item is hidden while it is null or "general".
     */
    private String category;
    /**
     * Set only from the booth selection result and passed back to that screen each time it opens;
     * null until the first result.
     */
    private ArrayList<SharingBooth> sharingBooths;
    /**
     * Updated from the same result as selectedBoothNames. A size of exactly one enables booth
     * filters and the send-notification option.
     */
    private ArrayList<SharingBooth> selectedBooths;
    private ArrayList<String> selectedBoothNames;
    /**
     * Spinner entries. When hasUserAsPostAs is true, slot 0 holds the user's own name and each
     * role label sits one position later.
     */
    private ArrayList<String> postAsOptions;
    /**
     * Replaced by the parsed roles reply; onRoleSelected maps spinner positions onto this list.
     */
    private ArrayList<UserRole> userRoles;
    /**
     * Created in setupViews and made afresh on each submit attempt. Optional fields are written
     * only when present, so an absent one stays unset.
     */
    private Info postInfo;
    /**
     * Fixed at the moment the timing menu item is tapped; both picker listeners reject a schedule
     * that falls before it.
     */
    private Calendar nowCalendar;
    private Calendar scheduleCalendar;
    /**
     * Null means no schedule. Slot 0 holds the date as "yyyy-MM-dd" and slot 1 the time as
     * "HH:mm:00"; the two are joined with a space wherever they are used.
     */
    private String[] scheduleParts;

    /**
     * Kept so the parsed Weblink can be given the exact link that was requested.
     */
    private String previewLink;
    /**
     * Non-null while a preview is attached; submitPost sends it with the post, and removing the
     * preview clears it.
     */
    private Weblink weblink;

    private ProgressDialog progressDialog;

    /**
     * A new timer is made on every text change and the previous one is cancelled, so only a pause
     * of 1500 ms after the last edit fetches a preview.
     */
    private Timer linkPreviewTimer;

    /**
     * Built before the date picker is shown so the date listener can open it as the second step.
     */
    private TimePickerDialog timePickerDialog;

    /**
     * All views below are bound by ButterKnife.bind in onCreate and must not be touched before it
     * runs.
     */
    @BindView(R.id.attachmentsContainer)
    LinearLayout attachmentsContainerLinearLayout;
    @BindView(R.id.weblinkPreviewContainer)
    LinearLayout weblinkPreviewContainerLinearLayout;
    @BindView(R.id.academicsCategoryButton)
    Button academicsCategoryButton;
    @BindView(R.id.generalCategoryButton)
    Button generalCategoryButton;
    @BindView(R.id.newsCategoryButton)
    Button newsCategoryButton;
    @BindView(R.id.timingContainerRelativeLayout)
    RelativeLayout timingContainerRelativeLayout;
    @BindView(R.id.boothListTextView)
    TextView boothListTextView;
    @BindView(R.id.timingTextView)
    TextView timingTextView;
    @BindView(R.id.timingDivider)
    View timingDivider;
    @BindView(R.id.weblinkPreviewProgressBar)
    ProgressBar weblinkPreviewProgressBar;
    @BindView(R.id.filterSelectLinearLayout)
    LinearLayout filterSelectionLinearLayout;
    @BindView(R.id.postAsLinearLayout)
    LinearLayout postAsLinearLayout;
    @BindView(R.id.filterListDivider)
    View filterListDivider;
    @BindView(R.id.filtersListSpinner)
    Spinner filtersListSpinner;
    @BindView(R.id.postAsListSpinner)
    Spinner postAsListSpinner;
    @BindView(R.id.shareEventScrollView)
    ScrollView shareEventScrollView;
    @BindView(R.id.advancedOptionsSheet)
    View advancedOptionsSheet;
    @BindView(R.id.advancedOptionsTextView)
    TextView advancedOptionsTextView;
    @BindView(R.id.advancedSettingsPinToTopTillLayout)
    LinearLayout pinToTopTillLayout;
    @BindView(R.id.advancedSettingsDisableCommentsCheckBox)
    CheckBox disableCommentsCheckBox;
    @BindView(R.id.advancedSettingsSendNotificationCheckBox)
    CheckBox sendNotificationCheckBox;
    @BindView(R.id.advancedSettingsSendEmailCheckBox)
    CheckBox sendEmailCheckBox;
    @BindView(R.id.advancedSettingsAcknowledgementRequiredCheckBox)
    CheckBox acknowledgementRequiredCheckBox;
    @BindView(R.id.advancedSettingsSendNotificationEditText)
    EditText sendNotificationEditText;
    @BindView(R.id.advancedSettingsSendNotificationLayout)
    LinearLayout sendNotificationLayout;
    /**
     * The advanced options sheet: collapsed to its header, expanded by tapping it.
     */
    private BottomSheetBehavior<View> advancedOptionsBehavior;
    /**
     * True when the user's own name occupies spinner position 0, which shifts every role index up
     * by one.
     */
    private boolean hasUserAsPostAs = false;

    /**
     * The last shared or picked image; openFilePicker and addAttachmentFromUri both read it.
     */
    private Uri sharedImageUri;

    /**
     * Starts false and changes only through the connectivity callbacks; booth selection and
     * sending both check it.
     */
    private boolean isNetworkConnected = false;
    /**
     * Kept in step with the children of attachmentsContainerLinearLayout. An entry whose
     * attachment has a null id counts as still uploading.
     */
    private List<CollPollAttachmentView> attachmentViews;
    /**
     * True from the moment the create request is sent until a reply or failure arrives; it blocks
     * a second send and changes the back-press dialog.
     */
    private boolean isPosting;
    private User currentUser;
    /**
     * Null means the post goes out as the user, with no posted-as id set.
     */
    private Integer postAsRoleId;
    /**
     * First step of scheduling: stores the chosen date, and if it is not in the past opens the
     * time picker.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Starts a new two-slot schedule on every date pick.
            scheduleParts = new String[2];
            scheduleCalendar.set(Calendar.YEAR, year);
            scheduleCalendar.set(Calendar.MONTH, month);
            scheduleCalendar.set(Calendar.DAY_OF_MONTH, day);
            // Compared with nowCalendar, the instant the timing item was tapped; scheduleCalendar
            // still carries that instant's hour and minute at this point.
            if (scheduleCalendar.before(nowCalendar)) {
                Toast.makeText(CreatePostActivity.this, R.string.error_date_expired, Toast.LENGTH_SHORT).show();
                removeTiming();
            } else {
                // The picker's month is zero-based, hence the +1: month 0 and day 5 give "-01-05"
                // after the year.
                scheduleParts[0] = String.format(Locale.US, "%04d-%02d-%02d", year, (month + 1), day);
                // The time is asked for only after a date that is not in the past.
                timePickerDialog.show();
            }
        }
    };
    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {

            // Only the hour and minute change here; the date chosen in the previous step stays.
            scheduleCalendar.set(Calendar.HOUR_OF_DAY, hour);
            scheduleCalendar.set(Calendar.MINUTE, minute);
            // For example, picking today and an hour earlier than now lands before nowCalendar and
            // is rejected.
            if (scheduleCalendar.before(nowCalendar)) {
                Toast.makeText(CreatePostActivity.this, R.string.error_time_expired, Toast.LENGTH_SHORT).show();
                removeTiming();
            } else {
                // Seconds are always written as "00".
                scheduleParts[1] = String.format(Locale.US, "%02d:%02d:00", hour, minute);
                // The combined "date time" string is formatted for display, and the timing row
                // with its divider is shown.
                timingTextView.setText(getString(R.string.time_set, Utils.formatFullDateTime(String.format("%s %s", scheduleParts[0], scheduleParts[1]))));
                timingContainerRelativeLayout.setVisibility(View.VISIBLE);
                timingDivider.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Once a preview request goes out, no further preview is fetched until this is reset by a
     * failure, an empty result or removal of the shown preview.
     */
    private boolean isLinkPreviewPending = false;
    @BindView(R.id.shareContentCollPollTypeFacedEditText)
    EditText shareContentCollPollTypeFacedEditText;
    /**
     * Filled in the order year, user type, section, gender. Spinner position p greater than zero
     * maps to entry p - 1 because position 0 is the "All" entry.
     */
    private List<FilterType> filterTypes;

    /**
     * Only ACTION_SEND with a MIME type is handled: an image is sent through the file picker to
     * become an attachment, and plain text is preloaded into the editor.
     */
    private void handleSharedIntent() {
        //Intent that opened this activity
        Intent callingIntent = getIntent();
        String action = callingIntent.getAction();
        String type = callingIntent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            //Verify whether the shared content is of type image
            if (type.startsWith("image/")) {
                Uri imageUri = callingIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                //Set the imageUri
                if (imageUri != null) {
                    sharedImageUri = imageUri;
                    // The picker result comes back with request code 14 and is turned into an
                    // attachment in onActivityResult.
                    openFilePicker();
                }
            } else if (callingIntent.getType() != null) {
                //Verify whether the shared content is of type text
                if (callingIntent.getType().equals("text/plain")) {
                    String text = callingIntent.getStringExtra(Intent.EXTRA_TEXT);
                    String url = text;
                    //Pre-load the edit text with the link
                    if (url != null) {
                        shareContentCollPollTypeFacedEditText.setText(String.valueOf(url));
                    }
                }
            }
        }
    }

    /**
     * The order matters: progressDialog must exist before loadUserRoles shows it, and the shared
     * intent is handled after the editor is bound.
     */
    private void setupViews() {
        postInfo = new Info();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.title_post));
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0);
        }
        // Lets vector drawables be loaded from resources on newer platform levels.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        // Finds the same view that ButterKnife already bound to this field.
        shareContentCollPollTypeFacedEditText = (EditText) findViewById(R.id.shareContentCollPollTypeFacedEditText);
        filterTypes = new ArrayList<>();
        selectedBooths = new ArrayList<>();
        selectedBoothNames = new ArrayList<>();
        userRoles = new ArrayList<>();
        postAsOptions = new ArrayList<>();
        currentUser = Utils.getUserDetails(this);
        // Shows the progress dialog and starts the roles request; the reply fills the post-as
        // spinner.
        loadUserRoles();

        if (getIntent() != null) {
            handleSharedIntent();
        }
        // Booth selection needs the network. The current lists are passed in, and the result
        // returns with request code 79.
        boothListTextView.setOnClickListener(view -> {
            if (isNetworkConnected) {
                Intent intent = new Intent(this, BoothSelectionActivity.class);
                intent.putExtra("boothList", sharingBooths);
                intent.putExtra("selectedBooths", selectedBooths);
                intent.putExtra("selectedBoothNames", selectedBoothNames);
                startActivityForResult(intent, Constants.REQUEST_CODE_BOOTH_SELECTION_ACTIVITY);
            } else {
                Snackbar.make(findViewById(android.R.id.content), R.string.network_not_available_error, Snackbar.LENGTH_SHORT).show();
            }
        });

        // The advanced options sheet stays collapsed to its 56dp header. A post has no
        // acknowledgement or pin-to-top, so those options are hidden; the notification text is
        // asked for only while a notification is to be sent.
        advancedOptionsBehavior = BottomSheetBehavior.from(advancedOptionsSheet);
        advancedOptionsBehavior.setPeekHeight(Utils.dpToPx(this, 56));
        advancedOptionsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        acknowledgementRequiredCheckBox.setVisibility(View.GONE);
        pinToTopTillLayout.setVisibility(View.GONE);
        sendNotificationEditText.setVisibility(View.GONE);
        sendNotificationCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                sendNotificationEditText.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        // Created after the shared intent is handled; the image path there only opens the picker,
        // so no attachment is added yet.
        attachmentViews = new ArrayList<>();
        isPosting = false;
    }

    /**
     * The first feature whose name matches decides the result; a null list or no match gives
     * false.
     */
    private boolean isOfficeBearerNotificationEnabled() {
        List<UserFeature> userFeatures = Utils.getActiveFeatures(this);
        if (userFeatures != null) {
            for (UserFeature userFeature : userFeatures) {
                if (userFeature.getFeature().equals(CollPollFeatures.OFFICE_BEARER_POST_NOTIFICATIONS.toString())) {
                    return userFeature.isEnabled();
                }
            }
        }
        return false;
    }

    /**
     * The notification option is shown only when exactly one booth is selected and the user is
     * either an office bearer there, with the feature enabled, or has booth privilege.
     */
    private void updateSendNotificationVisibility() {
        if (isOfficeBearerForSelectedBooth() || hasSingleBoothPrivilege()) {
            if (selectedBooths != null && selectedBooths.size() == 1) {
                sendNotificationLayout.setVisibility(View.VISIBLE);
            } else {
                sendNotificationLayout.setVisibility(View.GONE);
            }
        } else {
            sendNotificationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requires sharedImageUri to be non-null. The URI is passed as a string inside the
     * "argsBundle" extra, and the result arrives with request code 14.
     */
    private void openFilePicker() {
        Intent filePickerIntent = new Intent(CreatePostActivity.this, FilePickerActivity.class);
        Bundle imageUriBundle = new Bundle();
        imageUriBundle.putString("imageUri", sharedImageUri.toString()); //Set the uri instance as string into a bundle
        filePickerIntent.putExtra("argsBundle", imageUriBundle); //Pass the entire bundle to the file picker activity
        startActivityForResult(filePickerIntent, FilePickerActivity.FILE_PICKER_RESULT_CODE);
    }

    /**
     * Recomputes the send-notification row after the booth selection changes.
     */
    private void refreshNotificationOption() {
        updateSendNotificationVisibility();
    }

    /**
     * Colours the spinner's first child, the view showing the current choice, blue; it can be null
     * before layout.
     */
    @OnItemSelected(R.id.filtersListSpinner)
    public void OnFilterSelected(AdapterView<?> view) {
        TextView selectedTextView = (TextView) view.getChildAt(0);
        if (selectedTextView != null) {
            selectedTextView.setTextColor(getResources().getColor(R.color.blue));
        }
    }

    /**
     * Runs after onContentChange has cancelled the previous timer. Typing "a" then "b" quickly
     * schedules two timers, but the second keystroke cancels the first, so one request fires 1500
     * ms after the last key. Empty text schedules nothing.
     */
    @OnTextChanged(value = R.id.shareContentCollPollTypeFacedEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterContentChange(final CharSequence text) {
        if (text.length() > 0) {
            linkPreviewTimer = new Timer();
            linkPreviewTimer.schedule(new TimerTask() {
                @Override
                public void run() {

                    // The work runs on the UI thread, which owns the text and the pending flag.
                    runOnUiThread(() -> {
                    if (!isLinkPreviewPending) {
                        // Yields the link found in the text, or null when there is none.
                        previewLink = Utils.checkForValidLinks(text.toString());
                        if (previewLink != null) {
                            isLinkPreviewPending = true;
                            runOnUiThread(
                                    () -> weblinkPreviewProgressBar.setVisibility(View.VISIBLE)
                            );

                            // The reply returns to onSuccessResponse or an error callback under
                            // LINK_PREVIEW_REQUEST_TAG.
                            PostManagementApiService.getLinkPreview(LINK_PREVIEW_REQUEST_TAG, previewLink, CreatePostActivity.this, CreatePostActivity.this);
                        }
                    }
                    });
                }
            }, 1500);
        }
    }

    /**
     * Results other than RESULT_OK are ignored, so cancelling a picker or the booth screen leaves
     * all state as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {

            if (requestCode == Constants.REQUEST_CODE_BOOTH_SELECTION_ACTIVITY && data != null) {

                // Each extra is optional; a missing one keeps the previous list.
                if (data.hasExtra("sharingBooths")) {
                    sharingBooths = (ArrayList<SharingBooth>) data.getSerializableExtra("sharingBooths");
                }
                if (data.hasExtra("selectedBooths")) {
                    selectedBooths = (ArrayList<SharingBooth>) data.getSerializableExtra("selectedBooths");
                }
                if (data.hasExtra("selectedBoothNames")) {
                    selectedBoothNames = (ArrayList<String>) data.getSerializableExtra("selectedBoothNames");
                }

                // Cleared first because loadFiltersForBooth appends, so filters from an earlier
                // booth would otherwise remain.
                filterTypes.clear();

                refreshNotificationOption();

                // Filters apply only when exactly one booth is selected. Its entry in
                // sharingBooths is found by id; if there is no match, selectedBooth stays null and
                // loadFiltersForBooth changes nothing.
                if (sharingBooths != null && sharingBooths.size() > 0 && selectedBooths != null && selectedBooths.size() != 0 && selectedBooths.size() <= 1) {
                    SharingBooth selectedBooth = null;
                    for (SharingBooth sharingBooth : sharingBooths) {
                        if (sharingBooth.getBoothId().equals(selectedBooths.get(0).getBoothId())) {
                            selectedBooth = sharingBooth;
                            break;
                        }
                    }
                    loadFiltersForBooth(selectedBooth);
                } else {
                    filterSelectionLinearLayout.setVisibility(View.GONE);
                    filterListDivider.setVisibility(View.GONE);
                }
                // Rebuilt on every booth result, including when the selection has become empty.
                updateBoothListText();

            }
            // Used both by the attach menu item and by the shared-image flow.
            if (requestCode == FilePickerActivity.FILE_PICKER_RESULT_CODE && data != null && data.hasExtra("inputUri")) {
                String uri = data.getStringExtra("inputUri");
                // An empty or missing value leaves sharedImageUri as it was.
                if (uri != null && !uri.isEmpty()) {
                    sharedImageUri = Uri.parse(uri);
                }
                if (sharedImageUri != null) {
                    addAttachmentFromUri();
                }
            }
        }
    }

    /**
     * Each confirming choice clears the state that raised its dialog and calls onBackPressed
     * again, so the next check runs. With both text and booths present, the first "yes" clears the
     * text, a second dialog asks about the booths, and a second "yes" closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (weblinkPreviewProgressBar.getVisibility() == View.VISIBLE)
            weblinkPreviewProgressBar.setVisibility(View.GONE);
        // Dialogs are shown only between onResume and onPause; otherwise the screen closes at
        // once.
        if (isActivityAlive) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            if (isPosting) {
                builder.setMessage(R.string.share_posting_exit_warning)
                        .setPositiveButton(R.string.stay, (dialog, which) -> dialog.dismiss());
                builder.setNegativeButton(R.string.leave, (dialog, which) -> {
                    dialog.dismiss();
                    // Reset before re-entering so the same dialog does not appear again, and the
                    // pending post request is cancelled by its tag.
                    isPosting = false;
                    RequestHelper.cancelRequest(CREATE_POST_REQUEST_TAG);
                    onBackPressed();
                }).show();
            } else if (hasUploadingAttachments()) {
                builder.setMessage(R.string.share_posting_uploading_warning);
                builder.setNegativeButton(android.R.string.no, (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.setPositiveButton(R.string.yes, (dialog, which) -> {
                    // Clearing both the container and the list makes hasUploadingAttachments false
                    // on re-entry.
                    attachmentsContainerLinearLayout.removeAllViews();
                    attachmentViews.clear();
                    onBackPressed();
                }).show();
            } else if (!shareContentCollPollTypeFacedEditText.getText().toString().equalsIgnoreCase("")) {
                builder.setMessage(R.string.share_exit_warning);
                builder.setNegativeButton(android.R.string.no, (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.setPositiveButton(R.string.yes, (dialog, which) -> {
                    shareContentCollPollTypeFacedEditText.setText("");
                    onBackPressed();
                }).show();
            } else if (selectedBooths != null && selectedBooths.size() > 0) {
                builder.setMessage(R.string.share_exit_warning);
                builder.setNegativeButton(android.R.string.no, (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.setPositiveButton(R.string.yes, (dialog, which) -> {
                    selectedBooths.clear();
                    onBackPressed();
                }).show();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Tapping the row toggles the checkbox.
     */
    @OnClick(R.id.advancedSettingsDisableCommentsRelativeLayout)
    void onClickAdvancedSettingsDisableCommentsRelativeLayout() {
        disableCommentsCheckBox.setChecked(!disableCommentsCheckBox.isChecked());
    }

    /**
     * The sheet's header expands the options, with the notification row recomputed at that moment
     * against the current booths, or collapses them again.
     */
    @OnClick(R.id.advancedOptionsTextView)
    void onAdvancedOptionsClick() {
        if (advancedOptionsBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            updateSendNotificationVisibility();
            advancedOptionsBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            hideSoftKeyboard(advancedOptionsTextView);
        } else {
            advancedOptionsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.advancedSettingsSendNotificationLayout)
    void onClickAdvancedSettingsSendNotificationCheckBox() {
        sendNotificationCheckBox.setChecked(!sendNotificationCheckBox.isChecked());
    }

    /**
     * Tapping the editor or the bottom bar collapses the advanced options back to their header.
     */
    @OnClick({R.id.shareContentCollPollTypeFacedEditText, R.id.bottomLinearLayout})
    void onClickShareContentCollPollTypeFacedEditText() {
        if (advancedOptionsBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            advancedOptionsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Connectivity callbacks come from AbstractActivity and are the only writers of
     * isNetworkConnected.
     */
    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        isNetworkConnected = true;
    }

    /**
     * This plain text-changed callback fires before the after-text-changed one, so the old timer
     * is cancelled before afterContentChange schedules a new one.
     */
    @OnTextChanged(R.id.shareContentCollPollTypeFacedEditText)
    void onContentChange() {

        if (linkPreviewTimer != null) {
            linkPreviewTimer.cancel();
        }
    }

    /**
     * The layout must be set before ButterKnife binds the views, and binding must come before
     * setupViews uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_activity, menu);
        // Scheduling is offered only for a chosen category other than "general"; selectCategory
        // invalidates the menu so this check runs again.
        if (category == null || category.equals("general")) {
            MenuItem menuItem = menu.findItem(R.id.action_timing);
            menuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        isNetworkConnected = false;
    }

    /**
     * The progress dialog is shown only by loadUserRoles, but it is dismissed here for any tag.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (tag) {
            case LINK_PREVIEW_REQUEST_TAG: {
                weblinkPreviewProgressBar.setVisibility(View.GONE);
                // Resetting the flag lets the next text change try again.
                isLinkPreviewPending = false;
            }
            break;
            case CREATE_POST_REQUEST_TAG: {
                Snackbar.make(findViewById(android.R.id.content), R.string.share_post_failed, Snackbar.LENGTH_SHORT).show();
                // Lets the user press send again.
                isPosting = false;
            }
            break;
            case USER_ROLES_REQUEST_TAG:
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(CreatePostActivity.this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                }
                // With the row hidden, no role can be picked and the post goes out as the user.
                postAsLinearLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (tag) {
            case LINK_PREVIEW_REQUEST_TAG: {
                weblinkPreviewProgressBar.setVisibility(View.GONE);
                isLinkPreviewPending = false;
            }
            break;
            case CREATE_POST_REQUEST_TAG: {
                Snackbar.make(findViewById(android.R.id.content), R.string.share_post_failed_connectivity, Snackbar.LENGTH_SHORT).show();
                isPosting = false;
            }
            break;
            case USER_ROLES_REQUEST_TAG: {
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, null,
                            getString(R.string.network_not_available_error),
                            getString(android.R.string.ok))
                            .setPositiveButton(R.string.try_again, (dialog, which) -> {
                                dialog.dismiss();
                                loadUserRoles();
                            })
                            .show();
                }
                postAsLinearLayout.setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_send:
                // A send while a post is already in flight is ignored silently; being offline
                // shows a message instead.
                if (isPosting || !isNetworkConnected) {
                    if (!isNetworkConnected) {
                        Snackbar.make(findViewById(android.R.id.content), R.string.share_post_failed_connectivity, Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    submitPost();
                    // These events are logged whenever a send is attempted, whether or not
                    // submitPost passes its checks.
                    Bundle bundle = new Bundle();
                    Utils.logEvents(AnalyticsTypes.Feed_clickpostupdate_post, bundle);
                    if (currentUser != null && currentUser.getUserType() != null) {
                        // Adds one extra event for faculty and for the two admin user types; other
                        // types log nothing more.
                        switch (currentUser.getUserType()) {
                            case "faculty":
                                Utils.logEvents(AnalyticsTypes.Feed_facultypost, new Bundle());
                                break;
                            case "administrator":
                            case "collpoll-admin":
                                Utils.logEvents(AnalyticsTypes.Feed_adminpost, new Bundle());
                                break;
                        }
                    }
                }
                return true;
            case R.id.action_attach:
                Intent pickerActivity = new Intent(this, FilePickerActivity.class);
                // Opened without a URI bundle; the chosen file comes back with request code 14.
                startActivityForResult(pickerActivity, FilePickerActivity.FILE_PICKER_RESULT_CODE);
                Bundle bundle = new Bundle();
                Utils.logEvents(AnalyticsTypes.Feed_clickattachment, bundle);
                return true;
            case R.id.action_timing:
                // Scheduling runs as a date picker followed by a time picker, both starting at the
                // current moment.
                scheduleCalendar = Calendar.getInstance();
                nowCalendar = Calendar.getInstance();
                // The final false asks for a 12-hour clock display.
                timePickerDialog = new TimePickerDialog(CreatePostActivity.this, timeSetListener,
                        nowCalendar.get(Calendar.HOUR_OF_DAY), nowCalendar.get(Calendar.MINUTE), false);
                // A date with no time would leave an empty slot in scheduleParts.
                timePickerDialog.setOnCancelListener(dialog -> removeTiming());
                DatePickerDialog datePickerDialog = new DatePickerDialog(CreatePostActivity.this, dateSetListener,
                        nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // The alive flag gates the dialogs in onBackPressed and the error callbacks.
        setActivityAlive(false);
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        setActivityAlive(true);
        FirebaseAnalytics analyticsTracker = ((CollPollApplication) getApplication()).getDefaultTracker();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screenName);
        // Records a screen view each time the screen resumes.
        analyticsTracker.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Maps a spinner position to a role id. With the user's name present and roles [A, B], the
     * spinner shows [name, A, B]: position 0 gives null and position 2 gives B's id. Without the
     * name, position 1 gives B. Out-of-range positions give null.
     */
    @OnItemSelected(R.id.postAsListSpinner)
    void onRoleSelected(final int selection) {
        if (hasUserAsPostAs) {
            if (selection == 0) {
                postAsRoleId = null;
            } else {
                if (selection > 0 && userRoles != null && selection - 1 < userRoles.size()) {
                    postAsRoleId = userRoles.get(selection - 1).getCollegeRoleId();
                } else {
                    postAsRoleId = null;
                }
            }
        } else {
            if (selection >= 0 && userRoles != null && selection < userRoles.size()) {
                postAsRoleId = userRoles.get(selection).getCollegeRoleId();
            } else {
                postAsRoleId = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (linkPreviewTimer != null) {
            linkPreviewTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed here so the dialog does not outlive the visible screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Gson gson = CollPollApplication.getInstance().getGson();
        switch (tag) {
            case LINK_PREVIEW_REQUEST_TAG:
                if (response != null) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        // "res" holds a JSON string; the literal "{}" means the server found
                        // nothing to preview.
                        String result = responseObject.getString("res");
                        if (!result.equals("{}")) {
                            weblink = gson.fromJson(result, Weblink.class);
                            // The link is set to the one that was requested.
                            weblink.setLink(previewLink);
                            showWeblinkPreview();
                        } else {
                            // An empty preview resets the flag so a later edit can try again.
                            isLinkPreviewPending = false;
                        }
                        weblinkPreviewProgressBar.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        weblinkPreviewProgressBar.setVisibility(View.GONE);
                        isLinkPreviewPending = false;
                    }
                }
                break;
            case CREATE_POST_REQUEST_TAG: {
                Snackbar.make(findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG).show();
                // The parsed stories are passed on by returnResult, which also finishes the
                // activity.
                List<Story> stories = CreatePostResponseParser.parseJson(response);
                logFirebasePostEvents();
                logAmplitudePostEvents();
                returnResult(stories);
                Toast.makeText(this, R.string.shared_post, Toast.LENGTH_LONG).show();
            }

            break;
            case USER_ROLES_REQUEST_TAG: {
                // The reply is parsed, and a label "role, entity" is added only when both names
                // are non-empty; userRoles keeps only the labelled roles.
                userRoles = gson.fromJson(response, new TypeToken<ArrayList<UserRole>>() {
                }.getType());
                List<String> userRoleNames = new ArrayList<>();
                ArrayList<UserRole> labelledRoles = new ArrayList<>();
                if (userRoles != null && userRoles.size() > 0) {
                    for (UserRole userRole : userRoles) {
                        if (userRole != null) {
                            if (userRole.getCollegeRoleName() != null && !userRole.getCollegeRoleName().isEmpty()) {
                                if (userRole.getEntityName() != null && !userRole.getEntityName().isEmpty()) {
                                    userRoleNames.add(String.format("%s, %s", userRole.getCollegeRoleName(), userRole.getEntityName()));
                                    labelledRoles.add(userRole);
                                }
                            }
                        }
                    }
                }
                userRoles = labelledRoles;
                setupPostAsOptions(userRoleNames);
            }

            break;
        }
    }

    @OnClick(R.id.removeTimingButton)
    void removeTiming() {
        // Clearing the parts means submitPost sends no timing.
        scheduleParts = null;
        timingContainerRelativeLayout.setVisibility(View.GONE);
        timingDivider.setVisibility(View.GONE);
    }

    /**
     * The pressed button is selected and the other two are deselected; the hint text follows the
     * category.
     */
    @OnClick({R.id.academicsCategoryButton, R.id.generalCategoryButton, R.id.newsCategoryButton})
    void selectCategory(View view) {
        Button button = (Button) view;
        button.setSelected(true);
        if (view.getId() == R.id.academicsCategoryButton) {
            generalCategoryButton.setSelected(false);
            newsCategoryButton.setSelected(false);
            shareContentCollPollTypeFacedEditText.setHint(getResources().getString(R.string.share_academics_hint));
            category = "academics";
        }
        if (view.getId() == R.id.generalCategoryButton) {
            academicsCategoryButton.setSelected(false);
            newsCategoryButton.setSelected(false);
            // The schedule is dropped for "general", since the timing item is hidden for that
            // category.
            removeTiming();
            shareContentCollPollTypeFacedEditText.setHint(getResources().getString(R.string.share_general_hint));
            category = "general";
        }
        if (view.getId() == R.id.newsCategoryButton) {
            generalCategoryButton.setSelected(false);
            academicsCategoryButton.setSelected(false);
            shareContentCollPollTypeFacedEditText.setHint(getResources().getString(R.string.share_news_hint));
            category = "news";
        }
        // Re-runs onCreateOptionsMenu so the timing item shows or hides for the new category.
        invalidateOptionsMenu();
    }

    /**
     * The user's own name goes first when known. The row is shown only when there is at least one
     * role label, so the name alone still leaves it hidden.
     */
    private void setupPostAsOptions(final @Nullable List<String> userRoles) {
        postAsOptions = new ArrayList<>();
        hasUserAsPostAs = false;
        if (currentUser != null && currentUser.getName() != null && !currentUser.getName().isEmpty()) {
            postAsOptions.add(currentUser.getName());
            hasUserAsPostAs = true;
        }
        if (userRoles != null && userRoles.size() > 0) {
            postAsLinearLayout.setVisibility(View.VISIBLE);
            postAsOptions.addAll(userRoles);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.share_booth_list_item, postAsOptions);
            postAsListSpinner.setAdapter(arrayAdapter);
        } else {
            postAsLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a removable preview card; removing it clears weblink so it is not sent, and clears the
     * flag so a new preview can load.
     */
    private void showWeblinkPreview() {
        final WeblinkView weblinkView = new WeblinkView(this);
        weblinkView.setWeblink(weblink);
        weblinkView.makeItRemovable(true);
        weblinkView.setOnWebLinkViewInteractionListener(() -> {
            weblinkPreviewContainerLinearLayout.removeView(weblinkView);
            isLinkPreviewPending = false;
            weblink = null;
        });

        // The keyboard is hidden so the preview card is visible.
        hideSoftKeyboard(shareContentCollPollTypeFacedEditText);
        weblinkPreviewContainerLinearLayout.addView(weblinkView);
    }

    /**
     * True only when exactly one booth is selected and that booth grants privilege.
     */
    private boolean hasSingleBoothPrivilege() {
        if (selectedBooths.size() == 1) {
            return selectedBooths.get(0).isHasBoothPrivilege();
        } else {
            return false;
        }
    }

    /**
     * Needs both the office-bearer feature to be enabled and exactly one selected booth.
     */
    private boolean isOfficeBearerForSelectedBooth() {
        if (isOfficeBearerNotificationEnabled() && selectedBooths.size() == 1) {
            return selectedBooths.get(0).getIsOfficeBearer();
        } else return false;
    }

    /**
     * The dialog stays up until a response callback or onStop dismisses it.
     */
    private void loadUserRoles() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        PostManagementApiService.getUserRoles(USER_ROLES_REQUEST_TAG, Utils.getToken(this), CreatePostActivity.this, CreatePostActivity.this);
    }

    /**
     * An attachment without an id has not finished uploading; any such entry blocks posting.
     */
    private boolean hasUploadingAttachments() {
        if (attachmentViews != null && attachmentViews.size() > 0) {
            for (CollPollAttachmentView attachmentView : attachmentViews) {
                if (attachmentView.getAttachment().getId() == null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends one event per selected booth name, with the same category, sharer and attachment flag
     * on each.
     */
    private void logAmplitudePostEvents() {

        if (selectedBoothNames != null && selectedBoothNames.size() > 0)
            for (int i = 0; i < selectedBoothNames.size(); i++) {
                JSONObject postObject = new JSONObject();
                try {
                    postObject.put("category", category);
                    postObject.put("booth", selectedBoothNames.get(i));
                    postObject.put("sharedBy", CollPollApplication.getInstance().getUser().getName());
                    postObject.put("isAttachment", (attachmentViews.size() > 0));
                    postObject.put("time", Utils.getCurrentIST());
                    postObject.put("actionDateFrom", "");
                    if (scheduleParts != null) {
                        postObject.put("actionDateTo", "");
                    } else {
                        postObject.put("actionDateTo", "");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Utils.logAmplitudeEvents(LogEvents.POST_POST.toString(), postObject);
            }
    }

    /**
     * Sends one event per selected booth name; when a schedule is set, actionDateTo carries the
     * joined "date time" string.
     */
    private void logFirebasePostEvents() {

        if (selectedBoothNames != null && selectedBoothNames.size() > 0)
            for (int i = 0; i < selectedBoothNames.size(); i++) {

                Bundle postParams = new Bundle();
                postParams.putString("category", category);
                postParams.putString("booth", selectedBoothNames.get(i));
                postParams.putString("sharedBy", CollPollApplication.getInstance().getUser().getName());
                postParams.putBoolean("isAttachment", (attachmentViews.size() > 0));
                postParams.putString("time", Utils.getCurrentIST());
                postParams.putString("actionDateFrom", "");
                if (scheduleParts != null) {
                    postParams.putString("actionDateTo", String.format("%s %s", scheduleParts[0], scheduleParts[1]));
                } else {
                    postParams.putString("actionDateTo", "");
                }
                Utils.logEvents("Post", postParams);
            }
    }

    /**
     * Joins names with ", ": ["A", "B", "C"] gives "A, B, C", and an empty or null list gives an
     * empty label.
     */
    private void updateBoothListText() {

        StringBuilder boothText = new StringBuilder();

        if (selectedBoothNames != null && selectedBoothNames.size() > 0)
            for (String name : selectedBoothNames) {
                if (!boothText.toString().equals("")) name = ", " + name;

                boothText.append(name);

            }

        boothListTextView.setText(boothText.toString());
    }

    /**
     * Appends to filterTypes, so the caller must clear it first. The spinner gets "All" at
     * position 0, followed by one display name per filter.
     */
    private void loadFiltersForBooth(SharingBooth selectedBooth) {

        if (selectedBooth != null) {
            SharingBoothFilters boothPossibleFilters = selectedBooth.getPossibleFilters();
            if (boothPossibleFilters != null) {
                if (boothPossibleFilters.getYear() != null) {
                    filterTypes.addAll(boothPossibleFilters.getYear());
                }
                if (boothPossibleFilters.getUserType() != null) {
                    filterTypes.addAll(boothPossibleFilters.getUserType());
                }
                if (boothPossibleFilters.getSection() != null) {
                    filterTypes.addAll(boothPossibleFilters.getSection());
                }
                if (boothPossibleFilters.getGender() != null) {
                    filterTypes.addAll(boothPossibleFilters.getGender());
                }
            }
            if (filterTypes.size() > 0) {
                filterSelectionLinearLayout.setVisibility(View.VISIBLE);
                filterListDivider.setVisibility(View.VISIBLE);
                List<String> filterTypeNames = new ArrayList<>();
                filterTypeNames.add(getString(R.string.create_event_all));
                for (FilterType filterType : filterTypes) {
                    filterTypeNames.add(filterType.getDisplayName());
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.share_booth_list_item, filterTypeNames);
                filtersListSpinner.setAdapter(arrayAdapter);
            } else {
                filterSelectionLinearLayout.setVisibility(View.GONE);
                filterListDivider.setVisibility(View.GONE);
            }
        }
    }

    private void submitPost() {
        hideSoftKeyboard(shareContentCollPollTypeFacedEditText);
        // Nothing is sent while an upload is unfinished.
        if (hasUploadingAttachments()) {
            Snackbar.make(findViewById(android.R.id.content), R.string.attachment_uploading, Snackbar.LENGTH_SHORT).show();
        } else {
            postInfo = new Info();
            // Only uploaded attachments with an id are sent, as a list of media ids.
            List<Integer> mediaList = new ArrayList<>();
            for (CollPollAttachmentView attachmentView : attachmentViews) {
                Integer mediaId = attachmentView.getAttachment().getId();
                if (mediaId != null) {
                    mediaList.add(mediaId);
                }
            }
            postInfo.setMedia_list(mediaList);
            postInfo.setToken(Utils.getToken(this));
            EditText contentEditText = (EditText) findViewById(R.id.shareContentCollPollTypeFacedEditText);
            postInfo.setContent(contentEditText.getText().toString());
            postInfo.setCategory(category);
            // The disabled-comments flag is sent as 1 or 0.
            postInfo.setCommentsDisabled((disableCommentsCheckBox.isChecked()) ? 1 : 0);
            postInfo.setSendNotification(sendNotificationLayout.getVisibility() == View.VISIBLE && sendNotificationCheckBox.isChecked());
            postInfo.setSendEmail(sendEmailCheckBox.isChecked());
            postInfo.setNotificationContent(sendNotificationEditText.getText().toString());
            postInfo.setPosted_time(Utils.getCurrentIST());
            if (postAsRoleId != null) {
                postInfo.setPostedAsId(postAsRoleId);
            }
            if (weblink != null) {
                weblink.setDescription(Utils.sanitizeHtmlStringOrReturn(weblink.getDescription()));
                weblink.setTitle(Utils.sanitizeHtmlStringOrReturn(weblink.getTitle()));
                postInfo.setWeblink(weblink);
            }
            if (scheduleParts != null) {
                postInfo.setTiming(String.format("%s %s", scheduleParts[0], scheduleParts[1]));
            }
            // Booth ids are set only when at least one booth is selected; otherwise getBooths
            // stays null.
            if (selectedBooths != null && selectedBooths.size() > 0) {
                ArrayList<Integer> selectedBoothIds = new ArrayList<>();
                for (int i = 0; i < selectedBooths.size(); i++) {

                    selectedBoothIds.add(selectedBooths.get(i).getBoothId());
                }
                postInfo.setBooths(selectedBoothIds);
            }

            // Checked in order, so only the first missing item is reported: category, then booths,
            // then non-blank content.
            if (postInfo.getCategory() == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.share_choose_category)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        }).show();

            } else if (postInfo.getBooths() == null) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.share_choose_booth)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            // Confirming opens booth selection; its result, with request code 79,
                            // runs through onActivityResult.
                            Intent intent = new Intent(CreatePostActivity.this, BoothSelectionActivity.class);
                            intent.putExtra("boothList", sharingBooths);
                            intent.putExtra("selectedBooths", selectedBooths);
                            intent.putExtra("selectedBoothNames", selectedBoothNames);
                            startActivityForResult(intent, Constants.REQUEST_CODE_BOOTH_SELECTION_ACTIVITY);
                        }).show();

            } else if (postInfo.getContent() == null || postInfo.getContent().trim().isEmpty()) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.share_empty_content)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        }).show();
            } else {
                // Position 0 is "All" and sends an empty filter list. Position p greater than zero
                // sends the id of filterTypes[p - 1]; for example position 2 sends the second
                // filter's id.
                List<Integer> filterIds = new ArrayList<>();
                if (filterSelectionLinearLayout.getVisibility() == View.VISIBLE) {
                    if (filtersListSpinner.getSelectedItemPosition() != 0) {
                        int selectedFilterId = filterTypes.get(filtersListSpinner.getSelectedItemPosition() - 1).getId();
                        filterIds.add(selectedFilterId);
                    }
                }
                postInfo.setFilters(filterIds);

                // The reply arrives under CREATE_POST_REQUEST_TAG, and the response callbacks or a
                // cancel from the back dialog reset isPosting.
                PostManagementApiService.createPost(CREATE_POST_REQUEST_TAG, Utils.getToken(this), postInfo, CreatePostActivity.this, CreatePostActivity.this);
                Snackbar.make(findViewById(android.R.id.content), R.string.sharing_post, Snackbar.LENGTH_INDEFINITE).show();
                isPosting = true;
            }
        }
    }

    private void addAttachmentFromUri() {
        /*
        First get the attachment parts and then stream
         */
        final Attachment attachment = AttachmentUtils.getFileDetails(this, sharedImageUri);
        // Marks the attachment to be streamed and uploaded synchronously before the upload starts.
        attachment.setShouldStream(true);
        attachment.setSynchronous(true);

        final CollPollAttachmentView attachmentView = new CollPollAttachmentView(this);
        attachmentView.setAttachment(attachment);
        attachmentView.startUpload(sharedImageUri);
        // Cancelling removes the view from both the list and the container so they stay in step.
        attachmentView.setOnAttachmentViewInteractionListener(new CollPollAttachmentView.OnAttachmentViewInteractionListener() {
            @Override
            public void onAttachmentCancelled(CollPollAttachmentView attachmentView) {
                attachmentViews.remove(attachmentView);
                attachmentsContainerLinearLayout.removeView(attachmentView);
            }

            @Override
            public void onAttachmentUploaded(CollPollAttachmentView attachmentView, UploadDetails uploadDetails) {

            }
        });
        // Added to the list as well so hasUploadingAttachments sees it until its attachment gets
        // an id.
        attachmentsContainerLinearLayout.addView(attachmentView);
        attachmentViews.add(attachmentView);
    }

    private void returnResult(List<Story> updatedStories) {
        // getCallingActivity is non-null only when this screen was started for a result. That
        // caller receives the stories as JSON under "updatedStory"; otherwise the home screen is
        // started.
        if (getCallingActivity() != null) {
            Gson gson = CollPollApplication.getInstance().getGson();
            Intent intent = new Intent(CreatePostActivity.this, getCallingActivity().getClass());
            intent.putExtra("updatedStory", gson.toJson(updatedStories));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            // These flags clear the existing task, so the home screen starts fresh and pressing
            // back does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
