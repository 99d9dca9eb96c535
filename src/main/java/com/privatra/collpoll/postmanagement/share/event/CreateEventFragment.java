/*
 * Runs the screen where a user composes an event post: title, description, venue, speaker, start
 * and end date and time, target booths with an optional audience filter, a role to post as, file
 * attachments and notification options. onCreateView binds the views, reads today's date and time,
 * sets a default start at the next full hour, restores any values carried in the Info argument and
 * requests the user's roles. The date and time pickers keep the start and end picker fields and
 * the strings sent to the server in step, with two flags recording whether the start is today and
 * whether the end falls on the start day. Booth selection and file picking run as separate
 * activities whose results come back through onActivityResult. The send menu item runs
 * submitEvent, which validates the form, fills the Info and its event map and sends it. The
 * response callbacks dismiss progress, report failures and, on success, return the created stories
 * to the calling activity.
 */
package com.privatra.collpoll.postmanagement.share.event;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.dto.UploadDetails;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.FilterType;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.components.views.ClassroomAttachmentView;
import com.privatra.collpoll.custom.widget.ExtensibleSpinner;
import com.privatra.collpoll.feedmanagement.dto.Story;
import com.privatra.collpoll.feedmanagement.dto.UserFeature;
import com.privatra.collpoll.postmanagement.PostManagementApiService;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.dto.EventTiming;
import com.privatra.collpoll.postmanagement.dto.Info;
import com.privatra.collpoll.postmanagement.dto.SharingBooth;
import com.privatra.collpoll.postmanagement.dto.SharingBoothFilters;
import com.privatra.collpoll.postmanagement.dto.UserRole;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;
import com.privatra.collpoll.postmanagement.share.post.BoothSelectionActivity;
import com.privatra.collpoll.service.parser.CreatePostResponseParser;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.FilePickerActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.sql.Time;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseListener so that both requests it starts, the role lookup and the event
 * creation, report back to the success, error and no-network callbacks below, told apart by
 * request tag.
 */
public class CreateEventFragment extends AbstractFragment implements ResponseListener {

    /**
     * Value of the response's res field on which onSuccessResponse shows a credentials alert and
     * allows another send instead of closing the screen.
     */
    private static final String INCORRECT_CREDENTIALS = "INCORRECT_CREDENTIALS";
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so they must
     * stay distinct.
     */
    private static final int ATTACHMENT_CHOOSE_INTENT_REQUEST_ID = 14;
    private static final int REQUEST_BOOTH_SELECTION = 79;

    /**
     * Tags passed with each request and matched in all three response callbacks to tell the role
     * lookup from the event creation.
     */
    private static final String USER_ROLES_REQUEST_TAG = "userRolesRequestTag";
    private static final String CREATE_EVENT_REQUEST_TAG = "createEventRequestTag";

    /**
     * Views bound by ButterKnife.bind in onCreateView; they are null until then, so every method
     * that touches them assumes the view has been created.
     */
    @BindView(R.id.advancedSettingsPinToTopTillLayout)
    LinearLayout pinToTopTillLayout;
    @BindView(R.id.advancedOptionsTextView)
    TextView advancedOptionsTextView;
    @BindView(R.id.advancedSettingsAcknowledgementRequiredCheckBox)
    CheckBox acknowledgementRequiredCheckBox;
    @BindView(R.id.advancedSettingsSendNotificationCheckBox)
    CheckBox sendNotificationCheckBox;
    @BindView(R.id.advancedSettingsSendEmailCheckBox)
    CheckBox sendEmailCheckBox;
    @BindView(R.id.advancedSettingsSendNotificationEditText)
    EditText sendNotificationEditText;
    @BindView(R.id.advancedSettingsSendNotificationLayout)
    LinearLayout sendNotificationLayout;
    @BindView(R.id.advancedSettingsDisableCommentsCheckBox)
    CheckBox disableCommentsCheckBox;
    /**
     * Sheet holding the advanced options; it is driven by advancedOptionsBehavior, which
     * onCreateView creates from it.
     */
    @BindView(R.id.advancedOptionsSheet)
    View advancedOptionsSheet;
    /**
     * Audience filter choices for a single selected booth; entry 0 is always the 'all' label and
     * entry i + 1 maps to filterTypes index i.
     */
    @BindView(R.id.filtersListSpinner)
    ExtensibleSpinner filtersListSpinner;
    @BindView(R.id.filtersListDivider)
    View filtersListDivider;
    @BindView(R.id.boothListTextView)
    TextView boothListTextView;
    @BindView(R.id.createEventScrollView)
    ScrollView createEventScrollView;
    /**
     * Lists the user's own name first when it is known, then one entry per shown role;
     * onRoleSelected and selectPostAsRole convert between its positions and userRoles indices.
     */
    @BindView(R.id.postAsListSpinner)
    Spinner postAsListSpinner;
    @BindView(R.id.attachmentsContainer)
    LinearLayout attachmentsContainerLinearLayout;
    @BindView(R.id.postAsLinearLayout)
    LinearLayout postAsLinearLayout;
    @BindView(R.id.titleEditText)
    EditText titleEditText;
    @BindView(R.id.descriptionEditText)
    EditText descriptionEditText;
    @BindView(R.id.speakerEditText)
    EditText speakerEditText;
    @BindView(R.id.venueEditText)
    EditText venueEditText;
    /**
     * Each start and end field shows a small label plus the formatted value; empty text means
     * nothing is chosen, which submitEvent and the time click handlers test.
     */
    @BindView(R.id.startDateTextView)
    TextView startDateTextView;
    @BindView(R.id.startTimeTextView)
    TextView startTimeTextView;
    @BindView(R.id.endDateTextView)
    TextView endDateTextView;
    @BindView(R.id.endTimeTextView)
    TextView endTimeTextView;
    /**
     * Shown while the user roles load and dismissed at the start of every response callback.
     */
    private ProgressDialog progressDialog;
    /**
     * Post being built; supplied through newInstance, filled field by field in submitEvent and
     * sent as the request body.
     */
    private Info info;
    /**
     * Attachment views in the order added, kept in step with attachmentsContainerLinearLayout; a
     * view whose attachment has no id is still uploading.
     */
    private List<ClassroomAttachmentView> attachmentViews;
    /**
     * Last picked file; overwritten by each successful pick before uploadAttachment reads it.
     */
    private Uri attachmentUri;
    private ArrayList<String> postAsNames;
    /**
     * Roles that have both a role name and an entity name, in the same order as the post-as
     * entries that follow the optional user name.
     */
    private ArrayList<UserRole> userRoles;
    /**
     * sharingBooths holds every booth offered; selectedBooths and selectedBoothNames hold the
     * user's choice, and all three are exchanged with BoothSelectionActivity.
     */
    private ArrayList<SharingBooth> sharingBooths;
    private ArrayList<SharingBooth> selectedBooths;
    private ArrayList<String> selectedBoothNames;
    /**
     * Filters of the single selected booth; refreshSelectedBooths clears the list and
     * populateFilters then appends to it.
     */
    private List<FilterType> filterTypes;
    private Gson gson;
    /**
     * Event details restored from info's event map and later filled by submitEvent, which
     * serialises them into the map that is sent.
     */
    private EventTiming eventTiming;
    /**
     * Written only by the connectivity callbacks and false until the first connected callback, so
     * sending and booth selection stay blocked until then.
     */
    private boolean networkAvailable = false;
    /**
     * True from the moment a create request is sent until it fails or the server reports bad
     * credentials; it blocks a second send and changes the back prompt.
     */
    private boolean eventSubmitted;
    /**
     * Stays between collapsed and expanded, because the callback set in onCreateView turns a
     * hidden state back into collapsed.
     */
    private BottomSheetBehavior<View> advancedOptionsBehavior;
    /**
     * College role id to post as; null means posting as the user, in which case submitEvent leaves
     * info's postedAsId untouched.
     */
    private Integer postedAsId;
    private User user;
    /**
     * True when the user's name was put first in postAsNames, which shifts every role position in
     * the spinner by one.
     */
    private boolean postAsHasUser = false;
    private LinearLayout filtersLayout;
    /**
     * Shared by the two date formatters, which reset it before each use.
     */
    private Calendar calendar;

    /**
     * Today's date and time parsed from Utils.getCurrentTime in onCreateView; months are 0-based,
     * as Calendar and the date picker use them.
     */
    private int currentYear, currentMonth, currentDay, currentHour, currentMinute;
    /**
     * Chosen start and end as picker values; the end fields also seed the end pickers, so they are
     * moved whenever the start date changes.
     */
    private int startYear, startMonth, startDay, startHour, startMinute;
    private int endYear, endMonth, endDay, endHour, endMinute;
    /**
     * Start time applied whenever a start date is chosen: the next full hour at first, replaced by
     * a restored start time when the Info carries one.
     */
    private int defaultStartHour, defaultStartMinute;
    /**
     * Strings sent to the server: dates as yyyy-MM-dd and times as hour:minute:00 without zero
     * padding, so 9 and 5 give 9:5:00; a null end value means no end was chosen.
     */
    private String startDateText, startTimeText, endDate, endTime;
    /**
     * startDateValid is true when the start date is today, so the start time may not be earlier
     * than now; endDateValid is true when the end date equals the start date, so the end time must
     * come after the start time.
     */
    private boolean startDateValid, endDateValid;

    /**
     * Opens booth selection with the current lists only when the connectivity callbacks report a
     * connection; the choice returns to onActivityResult under REQUEST_BOOTH_SELECTION.
     */
    private void openBoothSelection(View v) {
        if (networkAvailable) {
            Intent intent = new Intent(activity, BoothSelectionActivity.class);
            intent.putExtra("boothList", sharingBooths);
            intent.putExtra("selectedBooths", selectedBooths);
            intent.putExtra("selectedBoothNames", selectedBoothNames);
            startActivityForResult(intent, REQUEST_BOOTH_SELECTION);
        } else {
            Snackbar.make(activity.findViewById(android.R.id.content), R.string.network_not_available_error, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the custom notification text field only while the box is checked, and empties it on
     * every toggle so text typed before a toggle is never carried over.
     */
    private void onSendNotificationToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sendNotificationEditText.setVisibility(View.VISIBLE);
            sendNotificationEditText.setText("");
        } else {
            sendNotificationEditText.setVisibility(View.GONE);
            sendNotificationEditText.setText("");
        }
    }

    /**
     * Accepts an end date on or after the start date. A later day sets endDateValid false, so any
     * end time is allowed; the same day sets it true and clears the end time, which must again be
     * compared with the start. An earlier day is refused with a toast and nothing changes.
     */
    private void onEndDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDate) {
        // Compares year, then month, then day; for example a start of month 4 day 10 against a
        // pick of month 4 day 12 takes this branch as a later day.
        if (selectedYear > startYear || (selectedYear == startYear && selectedMonth > startMonth) ||
                (selectedYear == startYear) && (selectedMonth == startMonth) && (selectedDate > startDay)) {
            // The display form goes to the field while the yyyy-MM-dd form of the same date is
            // kept for sending.
            endDateTextView.setText(Html.fromHtml("<small>End Date</small><br>" + formatDisplayDate(selectedYear, selectedMonth, selectedDate)));
            endDate = formatIsoDate(selectedYear, selectedMonth, selectedDate);
            endYear = selectedYear;
            endMonth = selectedMonth;
            endDay = selectedDate;
            endDateValid = false;
        } else {
            if (selectedYear == startYear && selectedMonth == startMonth && selectedDate == startDay) {
                endDateTextView.setText(Html.fromHtml("<small>End Date</small><br>" + formatDisplayDate(selectedYear, selectedMonth, selectedDate)));
                endDate = formatIsoDate(selectedYear, selectedMonth, selectedDate);
                endYear = selectedYear;
                endMonth = selectedMonth;
                endDay = selectedDate;
                endDateValid = true;
            } else {
                Toast.makeText(activity.getApplicationContext(), R.string.end_date_validation_message, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Seeds the end time picker: one minute after the start on the same day, so a start of
        // 10:30 opens the picker at 10:31, or exactly the start time on a later day.
        if (endDateValid) {
            endHour = startHour;
            endMinute = startMinute + 1;

            // The cleared end time has to be picked again, since the earlier one may not come
            // after the start.
            endTimeTextView.setText(null);
            endTime = null;

        } else {
            endHour = startHour;
            endMinute = startMinute;
        }
    }

    /**
     * On the start day the end must be strictly after the start: with a start of 10:30, a pick of
     * 10:30 is refused and 10:31 is kept. On a later end day any time is taken.
     */
    private void onEndTimeSet(TimePicker timePicker, int hour, int minute) {
        if (endDateValid) {
            if (hour > startHour || (hour == startHour && minute > startMinute)) {
                endTimeTextView.setText(Html.fromHtml("<small>End Time</small><br>" + formatTime(hour, minute)));
                endTime = hour + ":" + minute + ":00";
                endHour = hour;
                endMinute = minute;
            } else {
                Toast.makeText(activity.getApplicationContext(), R.string.end_time_validation_message, Toast.LENGTH_SHORT).show();
            }
        } else {
            endTimeTextView.setText(Html.fromHtml("<small>End Time</small><br>" + formatTime(hour, minute)));
            endTime = hour + ":" + minute + ":00";
            endHour = hour;
            endMinute = minute;
        }
    }

    /**
     * Accepts today or a later day and refuses past days with a toast. Both accepted branches move
     * the end picker fields to the new day, reset the start time to the default and clear any end
     * date and time, since the old end may now fall before the start.
     */
    private void onStartDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDate) {
        // A future day sets startDateValid false, so onStartTimeSet will not compare picks with
        // the current time.
        if (selectedYear > currentYear || (selectedYear == currentYear && selectedMonth > currentMonth) ||
                (selectedYear == currentYear) && (selectedMonth == currentMonth) && (selectedDate > currentDay)) {
            startDateTextView.setText(Html.fromHtml("<small>Start Date</small><br>" + formatDisplayDate(selectedYear, selectedMonth, selectedDate)));
            startDateValid = false;
            endYear = selectedYear;
            startYear = selectedYear;
            endMonth = selectedMonth;
            startMonth = selectedMonth;
            endDay = selectedDate;
            startDay = selectedDate;
            startDateText = formatIsoDate(selectedYear, selectedMonth, selectedDate);

            // The default start time is shown here and also becomes startHour, startMinute and
            // startTimeText until a time is picked.
            startTimeTextView.setText(Html.fromHtml("<small>Start Time</small><br>" + formatTime(defaultStartHour, defaultStartMinute)));
            startHour = defaultStartHour;
            startMinute = defaultStartMinute;
            startTimeText = startHour + ":" + startMinute + ":00";

            endDateTextView.setText(null);
            endDate = null;

            endTimeTextView.setText(null);
            endTime = null;

        } else {
            // Today sets startDateValid true, so a start time earlier than now will be refused.
            if (selectedYear == currentYear && selectedMonth == currentMonth && selectedDate == currentDay) {
                startDateTextView.setText(Html.fromHtml("<small>Start Date</small><br>" + formatDisplayDate(selectedYear, selectedMonth, selectedDate)));
                startDateValid = true;
                endYear = selectedYear;
                startYear = selectedYear;
                endMonth = selectedMonth;
                startMonth = selectedMonth;
                endDay = selectedDate;
                startDay = selectedDate;
                startDateText = formatIsoDate(selectedYear, selectedMonth, selectedDate);
                startTimeTextView.setText(Html.fromHtml("<small>Start Time</small><br>" + formatTime(defaultStartHour, defaultStartMinute)));
                startHour = defaultStartHour;
                startMinute = defaultStartMinute;
                startTimeText = startHour + ":" + startMinute + ":00";

                endDateTextView.setText(null);
                endDate = null;

                endTimeTextView.setText(null);
                endTime = null;

            } else {
                Toast.makeText(activity.getApplicationContext(), R.string.start_date_validation_message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * When the start is today the time must be at or after now: with the clock at 14:20 a pick of
     * 14:20 passes and 14:19 is refused. The end picker is then seeded one minute after the start,
     * and at the start itself on a future day.
     */
    private void onStartTimeSet(TimePicker timePicker, int hour, int minute) {
        if (startDateValid) {
            if (hour > currentHour || (hour == currentHour && minute >= currentMinute)) {
                startTimeTextView.setText(Html.fromHtml("<small>Start Time</small><br>" + formatTime(hour, minute)));
                endHour = hour;
                startHour = hour;
                endMinute = minute + 1;
                startMinute = minute;

                startTimeText = hour + ":" + minute + ":00";
            } else {
                Toast.makeText(activity, R.string.start_time_validation_message, Toast.LENGTH_SHORT).show();
            }
        } else {
            startTimeTextView.setText(Html.fromHtml("<small>Start Time</small><br>" + formatTime(hour, minute)));
            endHour = hour;
            startHour = hour;
            endMinute = minute;
            startMinute = minute;
            startTimeText = hour + ":" + minute + ":00";
        }
        // A same-day end time may now precede the start, so it is cleared; this step runs also
        // when the pick above was refused.
        if (endDateValid) {
            endTimeTextView.setText(null);
            endTime = null;
        }
    }

    /**
     * Positive button of the choose-booth prompt in submitEvent; opens the same selection screen
     * as the booth label does, but without the connectivity check.
     */
    private void onBoothSelectionConfirmed(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, BoothSelectionActivity.class);
        intent.putExtra("boothList", sharingBooths);
        intent.putExtra("selectedBooths", selectedBooths);
        intent.putExtra("selectedBoothNames", selectedBoothNames);
        startActivityForResult(intent, REQUEST_BOOTH_SELECTION);
    }

    /**
     * Notification and email options appear only for exactly one selected booth where the user is
     * an office bearer with the feature on, or holds that booth's privilege. Disable comments is
     * always shown, while acknowledgement and pin-to-top always stay hidden on this screen.
     */
    private void updateAdvancedOptionsVisibility() {
        if ((isOfficeBearerForSingleBooth() || hasSingleBoothPrivilege())
                && selectedBooths != null && selectedBooths.size() == 1) {

            sendNotificationLayout.setVisibility(View.VISIBLE);
            sendEmailCheckBox.setVisibility(View.VISIBLE);

        } else {
            sendNotificationLayout.setVisibility(View.GONE);
            sendEmailCheckBox.setVisibility(View.GONE);
        }

        disableCommentsCheckBox.setVisibility(View.VISIBLE);

        acknowledgementRequiredCheckBox.setVisibility(View.GONE);
        pinToTopTillLayout.setVisibility(View.GONE);
    }

    /**
     * Appends the booth's year, user type, section and gender filters, in that order, to
     * filterTypes and fills the spinner from them. A null booth, which occurs when the selected id
     * is missing from sharingBooths, changes nothing. The caller must clear filterTypes first,
     * because this only appends.
     */
    private void populateFilters(SharingBooth selectedBooth) {

        if (selectedBooth != null) {

            SharingBoothFilters boothFilters = selectedBooth.getPossibleFilters();

            if (boothFilters != null) {
                if (boothFilters.getYear() != null) {
                    filterTypes.addAll(boothFilters.getYear());
                }
                if (boothFilters.getUserType() != null) {
                    filterTypes.addAll(boothFilters.getUserType());
                }
                if (boothFilters.getSection() != null) {
                    filterTypes.addAll(boothFilters.getSection());
                }
                if (boothFilters.getGender() != null) {
                    filterTypes.addAll(boothFilters.getGender());
                }
            }

            // With no filters the row and its divider are hidden, and submitEvent then sends an
            // empty filter list.
            if (filterTypes.size() > 0) {
                filtersLayout.setVisibility(View.VISIBLE);
                filtersListDivider.setVisibility(View.VISIBLE);
                int selectedFilterPosition = -1;
                List<String> filterSpinnerList = new ArrayList<>();
                filterSpinnerList.add(getString(R.string.create_event_all));
                for (int i = 0; i < filterTypes.size(); i++) {
                    FilterType filter = filterTypes.get(i);
                    filterSpinnerList.add(filter.getDisplayName());

                    // Preselects the filter whose id equals the first filter already stored in
                    // info, so a restored post shows its audience; only that first stored filter
                    // is compared.
                    if (info.getFilters() != null && info.getFilters().size() > 0 &&
                            info.getFilters().get(0).equals(filter.getId())) {
                        selectedFilterPosition = i;
                    }
                }

                ArrayAdapter<String> filterSpinnerAdapter = new ArrayAdapter<>(activity, R.layout.share_booth_list_item, filterSpinnerList);
                filtersListSpinner.setAdapter(filterSpinnerAdapter);

                // The first spinner entry is "all", so filter positions are shifted by one
                filtersListSpinner.setSelection(selectedFilterPosition >= 0 ? selectedFilterPosition + 1 : 0);
            } else {
                filtersLayout.setVisibility(View.GONE);
                filtersListDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs when the send item is tapped. Stops while any attachment is still uploading, then
     * checks booths, start date, start time, an end time when an end date is set, title,
     * description and participation details in that order, stopping at the first gap with a prompt
     * or an error marker. Only when every check passes does it fill info, send it and set
     * eventSubmitted.
     */
    private void submitEvent() {
        createEventScrollView.fullScroll(View.FOCUS_UP);

        // getView is null once the view is gone; its window token is what the input method manager
        // needs to hide the soft keyboard.
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }

        if (hasUploadingAttachments()) {
            Snackbar.make(activity.findViewById(android.R.id.content), R.string.attachment_uploading, Snackbar.LENGTH_SHORT).show();
        } else {
            List<Integer> attachments = new ArrayList<>();
            // Every attachment has an id here, since hasUploadingAttachments found none missing;
            // the null check still keeps any id-less one out of the media list.
            for (ClassroomAttachmentView attachmentView : attachmentViews) {
                Integer uploadedAttachmentId = attachmentView.getAttachment().getId();
                if (uploadedAttachmentId != null) {
                    attachments.add(uploadedAttachmentId);
                }
            }
            info.setMedia_list(attachments);
            // The booth check comes first, and its dialog's button opens booth selection directly.
            if (selectedBooths == null || selectedBooths.isEmpty()) {
                new AlertDialog.Builder(getActivity()).setMessage(R.string.share_choose_booth).setPositiveButton(android.R.string.yes, (dialog, which) -> onBoothSelectionConfirmed(dialog, which)).show();
            } else if (startDateTextView.getText().toString().equals("")) {
                // An empty error string sets the field's error marker with no message; the
                // text-changed handlers near the end of the class clear it as soon as the field's
                // text changes.
                startDateTextView.setError("");
            } else if (startTimeTextView.getText().toString().equals("")) {
                startTimeTextView.setError("");
            } else if (!(endDateTextView.getText().toString().equals("")) && endTimeTextView.getText().toString().equals("")) {
                endTimeTextView.setError("");
            } else if (titleEditText.getText().toString().isEmpty()) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.create_event_no_title)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> onTitleMissingConfirmed(dialog, which))
                        .show();

            } else if (descriptionEditText.getText().toString().equals("")) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.create_event_no_description)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> onDescriptionMissingConfirmed(dialog, which))
                        .show();

            } else if (eventTiming.isPaymentDetailsSaved() && (eventTiming.getNoOfSeats() <= 0 && eventTiming.getNoOfTeams() <= 0)) {

                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.create_event_no_participation_details)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> onParticipationMissingConfirmed(dialog, which))
                        .show();

            } else {

                // Always true here, since an empty selection was refused above; the ids are sent
                // in selection order.
                if (selectedBooths.size() > 0) {
                    ArrayList<Integer> boothIds = new ArrayList<>();
                    for (int i = 0; i < selectedBooths.size(); i++) {
                        boothIds.add(selectedBooths.get(i).getBoothId());
                    }
                    info.setBooths(boothIds);
                }

                // A null id, meaning post as the user, leaves any postedAsId already in info as it
                // was.
                if (postedAsId != null) {
                    info.setPostedAsId(postedAsId);
                }

                // If no end was chosen (the end date field is empty), the event ends at its start
                // date and time, taken again at every send so a retry follows a changed start.
                if (endDateTextView.getText().toString().equals("")) {
                    endDate = startDateText;
                    endTime = startTimeText;
                }

                eventTiming.setStartDate(startDateText);
                eventTiming.setEndDate(endDate);

                eventTiming.setStartTime(startTimeText);
                eventTiming.setEndTime(endTime);

                eventTiming.setEventDescription(descriptionEditText.getText().toString());

                eventTiming.setVenue(venueEditText.getText().toString());

                eventTiming.setSpeaker(speakerEditText.getText().toString());

                // These event flags are always sent as 0 from this screen.
                eventTiming.setCreatedOnCp(0);

                eventTiming.setRegistrationRequired(0);

                eventTiming.setOnline(0);

                eventTiming.setOffline(0);

                eventTiming.setPublicEvent(0);

                // Stays until replaced: the snackbar shown in onSuccessResponse replaces it on
                // success, and the ones in the failure callbacks replace it otherwise.
                Snackbar.make(activity.findViewById(android.R.id.content), R.string.sharing_event, Snackbar.LENGTH_INDEFINITE).show();
                info.setCategory("events");
                info.setPosted_time(Utils.getCurrentIST());
                info.setToken(Utils.getToken(activity));
                info.setContent(titleEditText.getText().toString());

                info.setCommentsDisabled(disableCommentsCheckBox.isChecked() ? 1 : 0);
                // A notification is requested only while its options are visible, so a box checked
                // before the options were hidden is ignored; the email box is read as it stands.
                info.setSendNotification(sendNotificationLayout.getVisibility() == View.VISIBLE && sendNotificationCheckBox.isChecked());
                info.setSendEmail(sendEmailCheckBox.isChecked());
                info.setNotificationContent(sendNotificationEditText.getText().toString());

                // Round-trips eventTiming through JSON into a plain map so the seat and team keys
                // can be removed before the map is attached to info; with the raw HashMap type
                // Gson builds an untyped map of the JSON values.
                Type type = new TypeToken<HashMap>() {
                }.getType();
                HashMap<String, Object> eventFields = gson.fromJson(gson.toJson(eventTiming, EventTiming.class), type);
                eventFields.remove("noOfSeats");
                eventFields.remove("isTeam");
                eventFields.remove("noOfTeams");
                eventFields.remove("maxTeamLimit");
                eventFields.remove("minTeamLimit");
                info.setEvent(eventFields);

                // Spinner position 0 is 'all' and sends an empty list; position p sends the id of
                // filterTypes entry p - 1, so position 2 sends the second filter's id.
                List<Integer> selectedFilters = new ArrayList<>();
                if (filtersLayout.getVisibility() == View.VISIBLE) {
                    if (filtersListSpinner.getSelectedItemPosition() != 0) {
                        selectedFilters.add(filterTypes.get(filtersListSpinner.getSelectedItemPosition() - 1).getId());
                    }
                }
                info.setFilters(selectedFilters);

                // The outcome arrives in onSuccessResponse or one of the failure callbacks under
                // CREATE_EVENT_REQUEST_TAG; eventSubmitted is set straight after the call so the
                // send item ignores further taps until then.
                PostManagementApiService.createPost(CREATE_EVENT_REQUEST_TAG, Utils.getToken(activity), info, this, getActivity());
                eventSubmitted = true;
            }
        }
    }

    /**
     * Logs one analytics event per selected booth name after a successful create, with the start
     * and end as 'date time' strings, or empty strings when either part is missing.
     */
    private void logPostEvents() {
        if (selectedBoothNames != null && selectedBoothNames.size() > 0) {
            for (int i = 0; i < selectedBoothNames.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putString("category", "UserEvent");
                bundle.putString("booth", selectedBoothNames.get(i));
                bundle.putString("sharedBy", CollPollApplication.getInstance().getUser().getName());
                bundle.putBoolean("isAttachment", false);
                bundle.putString("time", Utils.getCurrentIST());
                if (startDateText != null && startTimeText != null) {
                    bundle.putString("actionDateFrom", String.format("%s %s", startDateText, startTimeText));
                } else {
                    bundle.putString("actionDateFrom", "");
                }
                if (endDate != null && endTime != null) {
                    bundle.putString("actionDateTo", String.format("%s %s", endDate, endTime));
                } else {
                    bundle.putString("actionDateTo", "");
                }
                Utils.logEvents("Post", bundle);
            }
        }
    }

    /**
     * Rebuilds the booth label and the filter row after the selection changes. Filters show only
     * when exactly one booth is selected; no selection, several selections or no offered booths
     * hide the row. The single choice is looked up by id in sharingBooths so the offered booth's
     * filters are used.
     */
    private void refreshSelectedBooths() {
        // Cleared first because populateFilters only appends.
        filterTypes.clear();

        updateBoothListText();

        if (sharingBooths != null && sharingBooths.size() > 0) {
            if (selectedBooths == null || selectedBooths.size() == 0) {
                filtersLayout.setVisibility(View.GONE);
                filtersListDivider.setVisibility(View.GONE);
            } else if (selectedBooths.size() > 1) {
                filtersLayout.setVisibility(View.GONE);
                filtersListDivider.setVisibility(View.GONE);
            } else {

                SharingBooth selectedBooth = null;
                for (SharingBooth booth : sharingBooths) {
                    if (booth.getBoothId().equals(selectedBooths.get(0).getBoothId())) {
                        selectedBooth = booth;
                        break;
                    }
                }

                populateFilters(selectedBooth);
            }
        } else {
            filtersLayout.setVisibility(View.GONE);
            filtersListDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the post-as entries: the user's name first when it is non-empty, then the given role
     * labels. With no role labels the whole row is hidden, even when the user's name was added.
     */
    private void setupPostAsOptions(List<String> userRolesNames) {
        postAsNames = new ArrayList<>();
        postAsHasUser = false;
        if (user != null && user.getName() != null && (!user.getName().isEmpty())) {
            postAsNames.add(user.getName());
            postAsHasUser = true;
        }

        if (userRolesNames != null && userRolesNames.size() > 0) {
            postAsLinearLayout.setVisibility(View.VISIBLE);
            postAsNames.addAll(userRolesNames);
            ArrayAdapter<String> filterSpinnerAdapter = new ArrayAdapter<>(activity, R.layout.share_booth_list_item, postAsNames);
            postAsListSpinner.setAdapter(filterSpinnerAdapter);
            selectPostAsRole();
        } else {
            postAsLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Selects the spinner entry for info's postedAsId, adding one to the role index when the
     * user's name comes first, so the role at index 0 becomes position 1. An id matching no role
     * leaves the selection unchanged.
     */
    private void selectPostAsRole() {
        if (info.getPostedAsId() != null) {
            postAsLinearLayout.setVisibility(View.VISIBLE);
            int selectedRolePosition = -1;
            if (userRoles != null && userRoles.size() > 0) {
                for (int i = 0; i < userRoles.size(); i++) {
                    if (userRoles.get(i) != null &&
                            userRoles.get(i).getCollegeRoleId() != null &&
                            userRoles.get(i).getCollegeRoleId().equals(info.getPostedAsId())) {
                        selectedRolePosition = i;
                        break;
                    }
                }
                if (selectedRolePosition != -1) {
                    postAsListSpinner.setSelection(postAsHasUser ? selectedRolePosition + 1 : selectedRolePosition);
                }
            }
        }
    }

    /**
     * Creates the fragment with the post to fill; onCreateView reads it back from the info_object
     * argument.
     */
    public static CreateEventFragment newInstance(Info info) {
        CreateEventFragment fragment = new CreateEventFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("info_object", info);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Builds an attachment view for attachmentUri, starts its upload and adds it to both the
     * container and attachmentViews. The attachment gets its id only in onAttachmentUploaded, and
     * until then hasUploadingAttachments reports an upload in progress.
     */
    private void uploadAttachment() {
        Attachment attachment = AttachmentUtils.getFileDetails(activity, attachmentUri);
        attachment.setShouldStream(true);
        attachment.setSynchronous(true);

        ClassroomAttachmentView attachmentView = new ClassroomAttachmentView(activity);
        attachmentView.setAttachment(attachment, null);
        attachmentView.startUpload(attachmentUri, "FEED");
        attachmentView.setOnAttachmentViewInteractionListener(new ClassroomAttachmentView.OnAttachmentViewInteractionListener() {
            @Override
            public void onAttachmentCancelled(ClassroomAttachmentView v) {
                // Removing the view from both the list and the container keeps them in step, so a
                // cancelled file is neither waited for nor sent.
                attachmentViews.remove(v);
                attachmentsContainerLinearLayout.removeView(v);
            }

            @Override
            public void onAttachmentUploaded(ClassroomAttachmentView v, UploadDetails uploadDetails) {
                // The media id set here is what submitEvent collects into info's media list.
                v.getAttachment().setId(uploadDetails.getMediaId());
            }
        });
        attachmentsContainerLinearLayout.addView(attachmentView);
        attachmentViews.add(attachmentView);
    }

    /**
     * True only for a single selected booth flagged with the booth privilege.
     */
    private boolean hasSingleBoothPrivilege() {
        if ((selectedBooths.size() == 1)) {
            return selectedBooths.get(0).isHasBoothPrivilege();
        } else {
            return false;
        }
    }

    /**
     * True only when the office bearer notification feature is enabled and the single selected
     * booth marks the user as an office bearer.
     */
    private boolean isOfficeBearerForSingleBooth() {
        if (isOfficeBearerFeatureEnabled() && (selectedBooths.size() == 1)) {
            return selectedBooths.get(0).getIsOfficeBearer();

        } else {
            return false;
        }
    }

    /**
     * Joins the selected booth names with a comma and a space, so names A, B and C become 'A, B,
     * C'; an empty selection clears the label.
     */
    private void updateBoothListText() {
        StringBuilder boothNames = new StringBuilder();
        if (selectedBoothNames != null && selectedBoothNames.size() > 0) {
            for (String name : selectedBoothNames) {
                if (!boothNames.toString().equals("")) {
                    name = ", " + name;
                }
                boothNames.append(name);
            }
        }
        boothListTextView.setText(boothNames.toString());
    }

    /**
     * Shows the progress dialog and requests the roles; every response callback dismisses the
     * dialog, and the success path builds the post-as list.
     */
    private void fetchUserRoles() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        PostManagementApiService.getUserRoles(USER_ROLES_REQUEST_TAG, Utils.getToken(activity), this, activity);
    }

    /**
     * Resets the shared calendar to the epoch before setting the date, so its time fields carry
     * nothing over from an earlier call. Month is 0-based: month 2, day 5 formats as Mar 05
     * followed by the year.
     */
    private String formatDisplayDate(int year, int month, int date) {
        calendar.setTimeInMillis(0);
        calendar.set(year, month, date);
        Date selectedDate = calendar.getTime();
        DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        return dateFormat.format(selectedDate);
    }

    /**
     * Same reset as formatDisplayDate, but yields the yyyy-MM-dd form sent to the server; month 2,
     * day 5 gives the year followed by -03-05.
     */
    private String formatIsoDate(int year, int month, int date) {
        calendar.setTimeInMillis(0);
        calendar.set(year, month, date);
        Date selectedDate = calendar.getTime();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return dateFormat.format(selectedDate);
    }

    /**
     * Uses java.sql.Time's hour, minute, second constructor and a 12-hour pattern in the default
     * locale; 14 and 5 give 2:05 PM in an English locale.
     */
    private String formatTime(int hour, int minute) {
        Time selectedTime = new Time(hour, minute, 0);
        DateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        return timeFormat.format(selectedTime);
    }

    /**
     * Acts only when the activity was started for a result: it returns the created stories as JSON
     * under updatedStory with RESULT_OK and finishes the activity. Otherwise the screen stays
     * open.
     */
    private void returnResultToCaller(List<Story> story) {
        if (activity.getCallingActivity() != null) {
            Intent intent = new Intent(activity, activity.getCallingActivity().getClass());
            intent.putExtra("updatedStory", gson.toJson(story));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * Finds the office bearer notification feature among the active features and returns its
     * enabled flag; a missing list or feature counts as disabled, and only the first match is
     * read.
     */
    private boolean isOfficeBearerFeatureEnabled() {
        List<UserFeature> userFeatures = Utils.getActiveFeatures(activity);
        if (userFeatures == null) {
            return false;
        } else {
            for (UserFeature userFeature : userFeatures) {
                if (userFeature.getFeature().equals(CollPollFeatures.OFFICE_BEARER_POST_NOTIFICATIONS.toString())) {
                    return userFeature.isEnabled();
                }
            }
            return false;
        }
    }

    /**
     * An attachment without an id has not finished uploading; an empty or missing list never
     * blocks.
     */
    private boolean hasUploadingAttachments() {
        if (attachmentViews != null && attachmentViews.size() > 0) {
            for (ClassroomAttachmentView attachmentView : attachmentViews) {
                if (attachmentView.getAttachment().getId() == null) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Called on every scroll of the form, so the advanced sheet folds away while the user scrolls.
     */
    private void collapseAdvancedOptions() {
        if (advancedOptionsBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            advancedOptionsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Colours the selected filter label shown in the closed spinner blue; the child view is absent
     * until the spinner has laid out.
     */
    @OnItemSelected(R.id.filtersListSpinner)
    public void OnFilterSelected(AdapterView<?> spinner) {
        if (spinner.getChildAt(0) != null) {
            TextView invite = (TextView) spinner.getChildAt(0);
            invite.setTextColor(getResources().getColor(R.color.blue));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so cancelled pickers change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ATTACHMENT_CHOOSE_INTENT_REQUEST_ID:
                    if (data != null && data.hasExtra("inputUri")) {
                        String inputUri = data.getStringExtra("inputUri");
                        if (inputUri != null && (!inputUri.isEmpty())) {
                            attachmentUri = Uri.parse(inputUri);
                        }
                        if (attachmentUri != null) {
                            uploadAttachment();
                        }
                    }
                    break;
                // Each extra replaces its list only when present. Stored filters are cleared so
                // populateFilters does not preselect a filter from the earlier selection, and then
                // the filter row and the advanced options are rebuilt for the new booths.
                case REQUEST_BOOTH_SELECTION:
                    if (data != null) {
                        if (data.hasExtra("sharingBooths")) {
                            sharingBooths = (ArrayList<SharingBooth>) data.getSerializableExtra("sharingBooths");
                        }

                        if (data.hasExtra("selectedBooths")) {
                            selectedBooths = (ArrayList<SharingBooth>) data.getSerializableExtra("selectedBooths");
                        }

                        if (data.hasExtra("selectedBoothNames")) {
                            selectedBoothNames = (ArrayList<String>) data.getSerializableExtra("selectedBoothNames");
                        }

                        if (info.getFilters() != null) {
                            info.getFilters().clear();
                        }

                        refreshSelectedBooths();
                        updateAdvancedOptionsVisibility();
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.advancedOptionsTextView)
    void onAdvancedOptionsClick() {
        // Any state other than collapsed, such as a sheet mid-drag, leads to collapsed.
        if (advancedOptionsBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            advancedOptionsBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            advancedOptionsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Returns the exit prompt: the plain exit message when nothing was entered, otherwise a
     * warning chosen by a pending send, then by uploading attachments, then by unsaved input. It
     * returns an empty string only when something was entered and the fragment is paused.
     */
    protected String onBackPressed() {
        String prompt = "";
        String eventTitle = titleEditText.getText().toString();
        String description = descriptionEditText.getText().toString();
        String venue = venueEditText.getText().toString();
        String speaker = speakerEditText.getText().toString();
        boolean requiresRegistration = false;
        boolean paymentIntegration = false;
        // Only attachments still uploading count here; finished uploads do not by themselves mark
        // the form as changed.
        boolean hasAttachments = hasUploadingAttachments();
        boolean hasSelectedBooths = (selectedBooths != null && selectedBooths.size() > 0);
        boolean nothingEntered = true;

        // Registration and saved payment details count as input only when eventTiming exists.
        if (eventTiming != null) {
            paymentIntegration = eventTiming.isPaymentDetailsSaved();
            requiresRegistration = (eventTiming.getNoOfSeats() > 0 || eventTiming.getNoOfTeams() > 0);
            if (!description.equals("") || !speaker.equals("") || !venue.equals("")
                    || !eventTitle.equals("") || requiresRegistration || paymentIntegration ||
                    eventSubmitted || hasAttachments || hasSelectedBooths) {
                nothingEntered = false;
            }
        } else if (!description.equals("") || !speaker.equals("") || !venue.equals("")
                || !eventTitle.equals("") || eventSubmitted || hasAttachments || hasSelectedBooths) {
            nothingEntered = false;
        }

        if (nothingEntered) {
            prompt = getString(R.string.create_event_exit_command);
        } else if (isFragmentAlive) {
            if (eventSubmitted) {
                prompt = getString(R.string.creating_event_exit_warning);
            } else if (hasAttachments) {
                prompt = getString(R.string.share_posting_uploading_warning);
            } else {
                prompt = getString(R.string.create_event_exit_warning);
            }
        }
        return prompt;
    }

    /**
     * Tapping the title or the description folds the advanced sheet out of the way.
     */
    @OnClick({R.id.descriptionEditText, R.id.titleEditText})
    void onClickShareContentCollPollTypeFacedEditText() {
        if (advancedOptionsBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            advancedOptionsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * The connectivity callbacks from the base fragment are the only writers of networkAvailable.
     */
    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        networkAvailable = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = CollPollApplication.getInstance().getGson();
        // The options menu is enabled so that the attach and send items reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    /**
     * Order matters here: views are bound first, the calendar exists before any formatting,
     * filtersLayout and the lists are set before refreshSelectedBooths, and the progress dialog
     * exists before fetchUserRoles shows it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_create_event, container, false);

        ButterKnife.bind(this, view);

        progressDialog = new ProgressDialog(activity);

        this.calendar = Calendar.getInstance();

        // Expects a date and a time separated by a space, the date as year-month-day and the time
        // starting with hour:minute; the month is made 0-based for Calendar.
        String currentDateTime = Utils.getCurrentTime();

        String[] dateTimePair = currentDateTime.split(" ");

        String[] date = dateTimePair[0].split("-");
        String[] time = dateTimePair[1].split(":");

        currentYear = Integer.parseInt(date[0]);
        currentMonth = Integer.parseInt(date[1]) - 1;
        currentDay = Integer.parseInt(date[2]);

        currentHour = Integer.parseInt(time[0]);
        currentMinute = Integer.parseInt(time[1]);

        createEventScrollView = view.findViewById(R.id.createEventScrollView);

        filtersLayout = view.findViewById(R.id.filtersLinearLayout);

        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_settings_black_24px);

        advancedOptionsTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // A peek height of 56 dp keeps the sheet's header visible while collapsed; hiding is
        // allowed, but the callback turns a hidden sheet straight back into collapsed.
        advancedOptionsBehavior = BottomSheetBehavior.from(advancedOptionsSheet);
        advancedOptionsBehavior.setHideable(true);
        advancedOptionsBehavior.setPeekHeight(Utils.dpToPx(activity, 56));
        advancedOptionsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        advancedOptionsBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    advancedOptionsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        createEventScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> collapseAdvancedOptions());

        // Start date defaults to today with startDateValid true; both change below when the next
        // full hour falls past midnight.
        startDateTextView.setText(Html.fromHtml("<small>Start Date</small><br>" + formatDisplayDate(currentYear, currentMonth, currentDay)));
        endYear = startYear = currentYear;
        endMonth = startMonth = currentMonth;
        endDay = startDay = currentDay;
        startDateText = formatIsoDate(currentYear, currentMonth, currentDay);
        startDateValid = true;


        // Default start time is the next full hour
        if (currentMinute > 0) {
            // At 10:20 this gives 11:00, while at exactly 10:00 the else branch keeps 10:00.
            defaultStartHour = currentHour + 1;
            defaultStartMinute = 0;
        } else {
            defaultStartHour = currentHour;
            defaultStartMinute = 0;
        }
        if (defaultStartHour == 24) {
            // After 23:00 the next full hour is the first of the next day.
            defaultStartHour = 0;
            startDateValid = false;
            Calendar nextDay = Calendar.getInstance();
            // Adding one day relies on Calendar's lenient rollover, so the last day of a month
            // moves to the first of the next; startDateValid is false because the start is no
            // longer today.
            nextDay.set(currentYear, currentMonth, currentDay + 1);
            endYear = startYear = nextDay.get(Calendar.YEAR);
            endMonth = startMonth = nextDay.get(Calendar.MONTH);
            endDay = startDay = nextDay.get(Calendar.DAY_OF_MONTH);
            startDateText = formatIsoDate(startYear, startMonth, startDay);
            startDateTextView.setText(Html.fromHtml("<small>Start Date</small><br>" + formatDisplayDate(startYear, startMonth, startDay)));
        }

        startTimeTextView.setText(Html.fromHtml("<small>Start Time</small><br>" + formatTime(defaultStartHour, defaultStartMinute)));
        startHour = defaultStartHour;
        startMinute = defaultStartMinute;
        // startTimeText gets the default even without a pick, so a form sent as it is starts at
        // the next full hour.
        startTimeText = startHour + ":" + startMinute + ":00";


        filterTypes = new ArrayList<>();
        selectedBooths = new ArrayList<>();
        selectedBoothNames = new ArrayList<>();
        userRoles = new ArrayList<>();
        postAsNames = new ArrayList<>();

        user = Utils.getUserDetails(activity);

        if (getArguments() != null && getArguments().containsKey("info_object")) {
            info = (Info) getArguments().getSerializable("info_object");
        }

        if (info != null) {
            if (info.getEvent() != null) {
                // Turns the stored event map into an EventTiming by a JSON round trip; without a
                // map a blank EventTiming is used.
                eventTiming = gson.fromJson(gson.toJson(info.getEvent()), EventTiming.class);
            } else {
                eventTiming = new EventTiming();
            }

            if (info.getSharingBooths() != null) {

                sharingBooths = info.getSharingBooths();
            } else {
                sharingBooths = new ArrayList<>();
            }

            if (info.getBoothNames() != null) {

                selectedBoothNames = info.getBoothNames();
            } else {
                selectedBoothNames = new ArrayList<>();
            }

            // Maps the stored booth ids to the offered booth objects in the order of the ids; an
            // id with no offered booth is dropped.
            if (info.getBooths() != null) {
                ArrayList<Integer> booths = info.getBooths();
                for (int i = 0; i < booths.size(); i++) {
                    for (SharingBooth booth : sharingBooths) {
                        if (booth.getBoothId().equals(booths.get(i))) {
                            if (selectedBooths == null) {
                                selectedBooths = new ArrayList<>();
                            }
                            selectedBooths.add(booth);
                            break;
                        }
                    }
                }
            } else {
                selectedBooths = new ArrayList<>();
            }
        }

        // Filters and the booth label are built before the roles load; selectPostAsRole runs
        // later, when the roles response arrives.
        refreshSelectedBooths();

        fetchUserRoles();

        attachmentViews = new ArrayList<>();

        eventSubmitted = false;

        if (info.getContent() != null) {
            titleEditText.setText(info.getContent());
        }

        if (eventTiming.getEventDescription() != null) {
            descriptionEditText.setText(eventTiming.getEventDescription());
        }

        if (eventTiming.getVenue() != null) {
            venueEditText.setText(eventTiming.getVenue());
        }

        if (eventTiming.getSpeaker() != null) {
            speakerEditText.setText(eventTiming.getSpeaker());
        }

        // Restored start and end values override the defaults above; startDateValid is recomputed
        // as whether the restored start is today.
        if (eventTiming.getStartDate() != null) {
            startDateText = eventTiming.getStartDate();
            String[] selectedDateParts = eventTiming.getStartDate().split("-");
            endYear = startYear = Integer.parseInt(selectedDateParts[0]);
            // The stored date is "yyyy-MM-dd", so this month is 1-based, for example "03" gives 3.
            // It is reduced by one here before it reaches Calendar.
            endMonth = startMonth = Integer.parseInt(selectedDateParts[1]) - 1;
            endDay = startDay = Integer.parseInt(selectedDateParts[2]);
            startDateTextView.setText(Html.fromHtml("<small>Start Date</small><br>" + formatDisplayDate(startYear, startMonth, startDay)));
            startDateValid = startYear == currentYear && startMonth == currentMonth && startDay == currentDay;
        }

        if (eventTiming.getStartTime() != null) {
            startTimeText = eventTiming.getStartTime();
            String[] selectedTimeParts = eventTiming.getStartTime().split(":");
            // The restored start time also becomes the default, so picking a new start date keeps
            // it instead of the next full hour.
            startHour = defaultStartHour = Integer.parseInt(selectedTimeParts[0]);
            startMinute = defaultStartMinute = Integer.parseInt(selectedTimeParts[1]);
            startTimeTextView.setText(Html.fromHtml("<small>Start Time</small><br>" + formatTime(defaultStartHour, defaultStartMinute)));
        }

        // Restored end values set the end picker fields and the text fields, but endDateValid
        // stays false until an end date is picked again.
        if (eventTiming.getEndDate() != null) {
            endDate = eventTiming.getEndDate();
            String[] selectedDateParts = eventTiming.getEndDate().split("-");
            endYear = Integer.parseInt(selectedDateParts[0]);
            endMonth = Integer.parseInt(selectedDateParts[1]) - 1;
            endDay = Integer.parseInt(selectedDateParts[2]);
            endDateTextView.setText(Html.fromHtml("<small>End Date</small><br>" + formatDisplayDate(endYear, endMonth, endDay)));
        }

        if (eventTiming.getEndTime() != null) {
            endTime = eventTiming.getEndTime();
            String[] selectedTimeParts = eventTiming.getEndTime().split(":");
            endHour = Integer.parseInt(selectedTimeParts[0]);
            endMinute = Integer.parseInt(selectedTimeParts[1]);
            endTimeTextView.setText(Html.fromHtml("<small>End Time</small><br>" + formatTime(endHour, endMinute)));
        }

        // The booth label opens selection only while the connectivity callbacks report a
        // connection.
        boothListTextView.setOnClickListener(v -> openBoothSelection(v));

        sendNotificationCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSendNotificationToggled(buttonView, isChecked));

        // Runs after the booths are restored, so the notification options match the restored
        // selection.
        updateAdvancedOptionsVisibility();

        return view;
    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        networkAvailable = false;
    }

    @OnClick({R.id.endDateTextView})
    public void onEndDateClick() {
        // Opens at the end fields, which follow the start date until an end is chosen; the pick
        // goes through onEndDateSet.
        DatePickerDialog endDatePicker = new DatePickerDialog(activity, (datePicker, selectedYear, selectedMonth, selectedDate) -> this.onEndDateSet(datePicker, selectedYear, selectedMonth, selectedDate), endYear, endMonth, endDay);
        endDatePicker.show();
    }

    @OnClick(R.id.endTimeTextView)
    public void onEndTimeClick() {

        // An end time needs an end date first; otherwise the end date field gets an error marker.
        if (!(endDateTextView.getText().toString().equals(""))) {
            TimePickerDialog endTimePicker = new TimePickerDialog(activity, (timePicker, hour, minute) -> this.onEndTimeSet(timePicker, hour, minute), endHour, endMinute, false);
            endTimePicker.show();
        } else {
            endDateTextView.setError("");
        }
    }

    /**
     * A failed create lets the user send again; a failed role lookup hides the post-as row and
     * shows a server error dialog only while the fragment is resumed.
     */
    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (requestTag) {
            case CREATE_EVENT_REQUEST_TAG:
                Snackbar.make(activity.findViewById(android.R.id.content), R.string.share_event_failed, Snackbar.LENGTH_SHORT).show();
                eventSubmitted = false;
                break;
            case USER_ROLES_REQUEST_TAG:
                if (isFragmentAlive) {
                    AlertUtil.getAlertDialog(activity, null,
                            getString(R.string.server_error),
                            getString(android.R.string.ok)).show();
                }
                postAsLinearLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Like onErrorResponse, but the role lookup dialog offers try again, which refetches the roles
     * and shows the progress dialog anew.
     */
    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (requestTag) {
            case CREATE_EVENT_REQUEST_TAG:
                Snackbar.make(activity.findViewById(android.R.id.content), R.string.share_event_failed_connectivity, Snackbar.LENGTH_SHORT).show();
                eventSubmitted = false;
                break;
            case USER_ROLES_REQUEST_TAG:
                if (isFragmentAlive) {
                    AlertUtil.getAlertDialog(activity, null,
                            getString(R.string.network_not_available_error),
                            getString(android.R.string.ok))
                            .setPositiveButton(R.string.try_again, (dialog, which) -> {
                                dismissDialog(dialog, which);
                                fetchUserRoles();
                            })
                            .show();
                }
                postAsLinearLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Home defers to the activity's back handling. Send runs submitEvent only when no send is
     * pending and a connection is reported; with a send pending and a connection, the tap does
     * nothing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                activity.onBackPressed();
                return true;
            case R.id.action_attach:
                // The picked file comes back in onActivityResult under
                // ATTACHMENT_CHOOSE_INTENT_REQUEST_ID.
                Intent attachmentIntent = new Intent(activity, FilePickerActivity.class);
                startActivityForResult(attachmentIntent, ATTACHMENT_CHOOSE_INTENT_REQUEST_ID);
                Utils.logEvents(AnalyticsTypes.Feed_clickattachment, new Bundle());
                return true;
            case R.id.action_send:
                if (!eventSubmitted && networkAvailable) {
                    submitEvent();
                    Utils.logEvents(AnalyticsTypes.Feed_clickcreatevent_clicksubmit, new Bundle());
                } else if (!networkAvailable) {
                    Snackbar.make(activity.findViewById(android.R.id.content), R.string.share_post_failed_connectivity, Snackbar.LENGTH_SHORT).show();
                }
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // isFragmentAlive, set here and in onResume, gates the dialogs in the failure callbacks
        // and the warnings in onBackPressed.
        setFragmentAlive(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        setFragmentAlive(true);
        // Requires the host to be a CreateEventActivity; requireNonNull throws when the fragment
        // has no activity.
        Objects.requireNonNull(getActivity());
        ((CreateEventActivity) getActivity()).setActionBarTitle(getString(R.string.fab_create_event));

        super.onResume();
    }

    /**
     * Maps a spinner position to a role id. With the user's name first, position 0 posts as the
     * user and position p uses role p - 1, so position 2 gives userRoles index 1; without it
     * position p uses role p. Out-of-range positions give null.
     */
    @OnItemSelected(R.id.postAsListSpinner)
    void onRoleSelected(int position) {
        if (postAsHasUser) {
            if (position == 0) {
                postedAsId = null;
            } else if (position > 0 && userRoles != null && (position - 1) < userRoles.size()) {
                postedAsId = userRoles.get(position - 1).getCollegeRoleId();
            } else {
                postedAsId = null;
            }
        } else {
            if (position >= 0 && userRoles != null && position < userRoles.size()) {
                postedAsId = userRoles.get(position).getCollegeRoleId();
            } else {
                postedAsId = null;
            }
        }

    }

    @OnClick({R.id.startDateTextView})
    public void onStartDateClick() {
        // Opens at the current start fields; the pick goes through onStartDateSet.
        DatePickerDialog startDatePicker = new DatePickerDialog(activity, (datePicker, selectedYear, selectedMonth, selectedDate) -> this.onStartDateSet(datePicker, selectedYear, selectedMonth, selectedDate), startYear, startMonth, startDay);
        startDatePicker.show();
    }

    @OnClick(R.id.startTimeTextView)
    public void onStartTimeClick() {
        // A start time needs a start date; otherwise the start date field gets an error marker.
        if (!(startDateTextView.getText().toString().equals(""))) {
            TimePickerDialog startTimePicker = new TimePickerDialog(activity, (timePicker, hour, minute) -> this.onStartTimeSet(timePicker, hour, minute), startHour, startMinute, false);
            startTimePicker.show();
        } else {
            startDateTextView.setError("");
        }
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        // Either request can end here, so the progress dialog is dismissed before the tag is
        // checked.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (requestTag) {
            case CREATE_EVENT_REQUEST_TAG:
                // Replaces the indefinite sharing snackbar shown when sending began.
                Snackbar.make(activity.findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG).show();
                // The stories are parsed and the post logged before the credentials check, so the
                // analytics event is recorded even when the server rejects the credentials.
                List<Story> story = CreatePostResponseParser.parseJson(response);
                logPostEvents();
                if (response != null) {
                    JSONObject responseJson;
                    try {
                        responseJson = new JSONObject(response);
                        // A res value equal to INCORRECT_CREDENTIALS keeps the screen open and
                        // lets the user send again; any other value returns the stories. A
                        // response without res throws JSONException, which is only printed, and
                        // eventSubmitted stays true.
                        if (responseJson.getString("res").equals(INCORRECT_CREDENTIALS)) {
                            AlertUtil.getAlertDialog(getActivity(), null,
                                    getString(R.string.create_event_incorrect_instamojo_details),
                                    getString(android.R.string.ok)).show();
                            eventSubmitted = false;
                        } else {
                            returnResultToCaller(story);
                            Toast.makeText(activity, R.string.shared_event, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case USER_ROLES_REQUEST_TAG:
                // Keeps only roles with a non-empty role name and entity name, labelled 'role,
                // entity', and replaces userRoles with that list so its indices match the spinner
                // entries after the optional user name.
                Type listType = new TypeToken<ArrayList<UserRole>>() {
                }.getType();
                userRoles = gson.fromJson(response, listType);
                List<String> userRolesStrings = new ArrayList<>();
                ArrayList<UserRole> shownRoles = new ArrayList<>();
                if (userRoles != null && userRoles.size() > 0) {
                    for (UserRole role : userRoles) {
                        if (role != null && !role.getCollegeRoleName().isEmpty() && !role.getEntityName().isEmpty()) {
                            userRolesStrings.add(String.format("%s, %s", role.getCollegeRoleName(), role.getEntityName()));
                            shownRoles.add(role);
                        }
                    }
                }
                userRoles = shownRoles;
                setupPostAsOptions(userRolesStrings);
            default:
                break;
        }
    }

    /**
     * Each of these handlers clears the error marker that submitEvent or a click handler put on
     * its field as soon as the field's text changes.
     */
    @OnTextChanged(value = R.id.descriptionEditText, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void removeEditTextErrorMessage() {
        descriptionEditText.setError(null);
    }

    @OnTextChanged(value = R.id.endDateTextView, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void removeEndDateErrorMessage() {
        endDateTextView.setError(null);
    }

    @OnTextChanged(value = R.id.endTimeTextView, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void removeEndTimeErrorMessage() {
        endTimeTextView.setError(null);
    }

    @OnTextChanged(value = R.id.startDateTextView, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void removeStartDateErrorMessage() {
        startDateTextView.setError(null);
    }

    @OnTextChanged(value = R.id.startTimeTextView, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void removeStartTimeErrorMessage() {
        startTimeTextView.setError(null);
    }

    /**
     * Used by the try again button, which then refetches the roles.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();

    }

    /**
     * Does nothing; the button click closes the dialog and leaves the user to fill in the
     * description.
     */
    private static void onDescriptionMissingConfirmed(DialogInterface dialog, int which) {
    }

    /**
     * Does nothing; the dialog closes on the click and the participation details stay to be
     * entered.
     */
    private static void onParticipationMissingConfirmed(DialogInterface dialog, int which) {
    }

    /**
     * Does nothing; the dialog closes on the click and the title stays to be entered.
     */
    private static void onTitleMissingConfirmed(DialogInterface dialog, int which) {
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
    }
}
