/*
 * Shows a read-only summary of the attendance just taken for one class session, and lets the
 * teacher submit it or go back and redo it. newInstance packs the students' statuses, the session
 * key, the list of possible statuses and some display options into arguments. onCreateView unpacks
 * them, counts students per status id, puts PRESENT first, and renders one coloured HTML line per
 * status along with the marked-on time, an optional late label and a date header. Submit posts the
 * statuses through AttendanceApiService with this fragment as the ResponseListener. The success,
 * error and offline callbacks finish the flow by reporting to the host activity through
 * OnAttendanceInteractionListener.
 */
package com.privatra.collpoll.academics.attendance.classattendance.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.AttendanceApiService;
import com.privatra.collpoll.academics.attendance.dto.AttendanceSettings;
import com.privatra.collpoll.academics.attendance.dto.AttendanceStatus;
import com.privatra.collpoll.academics.attendance.dto.StudentStatus;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.room.repository.AttendanceRepository;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The host activity must implement OnAttendanceInteractionListener, or onAttach throws; submit and
 * redo outcomes reach the host only through that listener.
 */
public class AttendanceSummaryFragment extends AbstractFragment implements ResponseListener {
    @BindView(R.id.attendanceSummaryHeaderTextView)
    TextView attendanceSummaryHeaderTextView;
    @BindView(R.id.attendanceSummaryTextView)
    TextView summaryTextView;
    @BindView(R.id.attendanceStatusTextView)
    TextView statusTextView;
    @BindView(R.id.markedOnTextView)
    TextView markedOnTextView;
    @BindView(R.id.attendanceStatusContainer)
    RelativeLayout statusContainer;
    private OnAttendanceInteractionListener interactionListener;
    @BindView(R.id.attendanceActionFooterLayout)
    LinearLayout footerLinearLayout;
    /**
     * Unpacked in onCreateView; studentStatuses is counted for the summary and is also the list
     * sent on submit or saved locally.
     */
    private ArrayList<StudentStatus> studentStatuses;
    private String sessionKey, lateStatusText, readableDateFormat;
    private ArrayList<AttendanceStatus> attendanceStatuses;
    private AttendanceRepository attendanceRepository;
    private ProgressDialog progressDialog;
    /**
     * Set only by updateHeaderText, so it stays false when the session key is missing or empty; it
     * gates local saving after submit and offline saving.
     */
    private boolean isTodaySession = false;
    /**
     * Comes from argument param4. When it is false, submit first asks the user to confirm editing
     * an already submitted session, and editConfirmed records a yes; it is never reset afterwards.
     */
    private boolean allowSubmission = true;
    private boolean editConfirmed = false;
    /**
     * Parsed from cached JSON in onCreateView. It stays null when nothing is cached, which hides
     * the late label and blocks offline saving.
     */
    private AttendanceSettings attendanceSettings;
    private Gson gson;
    /**
     * Read from the first student status and passed back to the host after a server success or an
     * offline save.
     */
    private String attendanceTimestamp;

    public AttendanceSummaryFragment() {
    }

    /**
     * The keys param1 to param6 must match the ones read in onCreateView; there allowSubmission
     * falls back to true if param4 is absent.
     */
    public static Fragment newInstance(ArrayList<StudentStatus> studentStatuses, String sessionKey,
                                       ArrayList<AttendanceStatus> attendanceStatuses,
                                       boolean allowSubmission, String lateStatusText, String readableDateFormat) {
        Fragment fragment = new AttendanceSummaryFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("param1", studentStatuses);
        args.putString("param2", sessionKey);
        args.putParcelableArrayList("param3", attendanceStatuses);
        args.putBoolean("param4", allowSubmission);
        args.putString("param5", lateStatusText);
        args.putString("param6", readableDateFormat);
        fragment.setArguments(args);
        return fragment;
    }

    /*
     * Function which is used to find PRESENT status from ArrayList<AttendanceStatus> attendanceStatuses
     * */
    public AttendanceStatus getPresentAttendanceStatus() {
        // Compares the status name exactly and case-sensitively, unlike the colour choice in
        // appendSummaryLine. Returns null when no status is named PRESENT, and moveStatusToTop
        // then leaves the order unchanged.
        for (AttendanceStatus status : attendanceStatuses) {
            if (status.getStatus().equals("PRESENT")) {
                return status;
            }
        }
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAttendanceInteractionListener) {
            interactionListener = (OnAttendanceInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnAttendanceInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_attendance_summary, container, false);
        // Binding has to run before any code below, since the summary, header and footer code
        // writes into the bound views.
        ButterKnife.bind(this, inflatedView);

        // Exists only once the view is built; submit shows it and each response callback dismisses
        // it if it is showing.
        progressDialog = new ProgressDialog(this.activity);
        progressDialog.setMessage(getString(R.string.please_wait));
        gson = CollPollApplication.getInstance().getGson();
        attendanceRepository = new AttendanceRepository(activity, activity);

        String attendanceSettingsJSON = Utils.getFromCache(activity, "attendanceSettings");

        if (attendanceSettingsJSON != null && !attendanceSettingsJSON.isEmpty()) {
            Type attendanceSettingsType = new TypeToken<AttendanceSettings>() {
            }.getType();
            attendanceSettings = gson.fromJson(attendanceSettingsJSON, attendanceSettingsType);
        }

        // Without arguments nothing is rendered and the views keep their layout defaults, but the
        // footer is still shown.
        if (getArguments() != null && getArguments().containsKey("param1")) {
            studentStatuses = getArguments().getParcelableArrayList("param1");
            sessionKey = getArguments().getString("param2");
            attendanceStatuses = getArguments().getParcelableArrayList("param3");
            allowSubmission = getArguments().getBoolean("param4", true);
            lateStatusText = getArguments().getString("param5");
            readableDateFormat = getArguments().getString("param6");
            // Example: student status ids [1, 1, 2] give {1=2, 2=1}. A listed status with id 3
            // then gets a 0 entry below, so every listed status appears in the summary even when
            // no student has it.
            HashMap<Integer, Integer> countsByStatusId = countStatusesById();
            AttendanceStatus present = getPresentAttendanceStatus();
            moveStatusToTop(present);
            String summaryHTML = "";
            // Iterates the reordered list, so PRESENT's line comes first when it was moved.
            for (AttendanceStatus attendanceStatus : this.attendanceStatuses) {

                if (countsByStatusId.containsKey(attendanceStatus.getId())) {
                    summaryHTML += appendSummaryLine(attendanceStatus, countsByStatusId.get(attendanceStatus.getId()));
                } else {
                    //no student was marked with this status, so create an entry with zero [0]
                    countsByStatusId.put(attendanceStatus.getId(), 0);
                    summaryHTML += appendSummaryLine(attendanceStatus, countsByStatusId.get(attendanceStatus.getId()));
                }
            }
            // The HTML is empty only when attendanceStatuses has no entries.
            if(!summaryHTML.isEmpty()) {
                summaryTextView.setText(Html.fromHtml(summaryHTML));
            } else {
                summaryTextView.setText(getString(R.string.academic_data_unavailable));
            }

            if (studentStatuses != null && !studentStatuses.isEmpty()) {
                // Uses the first student's timestamp for the whole summary, formatted with the
                // pattern passed as param6.
                attendanceTimestamp = studentStatuses.get(0).getAttendanceTimestamp();
                markedOnTextView.setText(Utils.getReadableDateTime(attendanceTimestamp, readableDateFormat));
                // The late label shows only when a late text was passed and the cached settings
                // explicitly enable late attendance; a null flag counts as disabled.
                if (lateStatusText != null && !lateStatusText.isEmpty() && attendanceSettings != null &&
                        attendanceSettings.getLateAttendanceEnabled() != null && attendanceSettings.getLateAttendanceEnabled()) {
                    statusContainer.setVisibility(View.VISIBLE);
                    statusTextView.setText(lateStatusText);
                }
            }
            if (sessionKey != null && !sessionKey.equals("")) {
                updateHeaderText();
            }
        }
        showFooter();
        return inflatedView;
    }

    /*
     * Function which displays main Header Title according to the date part of the session key
     * */
    private void updateHeaderText() {
        // The session date is the text before the first underscore, and a key with no underscore
        // is used whole. A key that starts with an underscore gives an empty date, and the header
        // is left unchanged.
        String sessionDate = sessionKey.split("_")[0];
        if (sessionDate != null && !sessionDate.equals("")) {
            long sessionTimeStamp = Utils.getEpochTimeStamp(sessionDate);
            // DateUtils.isToday checks the epoch millis against the device's current local day.
            if (DateUtils.isToday(sessionTimeStamp)) {
                attendanceSummaryHeaderTextView.setText("Today's Attendance");
                isTodaySession = true;
            } else {
                // Other days read "Attendance for " followed by the ordinal day from
                // Utils.getDateWithOrdinal and the full month name from the MMMM pattern.
                DateTime dateTime = new DateTime(sessionTimeStamp);
                int dateOfMonth = dateTime.get(DateTimeFieldType.dayOfMonth());                                   //get day of month
                DateTimeFormatter monthFormatter = DateTimeFormat.forPattern("MMMM");
                attendanceSummaryHeaderTextView.setText(Html.fromHtml("Attendance for "
                        + Utils.getDateWithOrdinal(dateOfMonth) + " " + monthFormatter.print(dateTime)));
                isTodaySession = false;
            }
        }
    }

    /*
     * Function which builds a colored status line according to number of students marked in respective status
     * */
    private String appendSummaryLine(AttendanceStatus status, int count) {
        // Picks the colour by status name, ignoring case: green for PRESENT, red for ABSENT and
        // orange for any other status. The returned line shows the count in big text and the name
        // in small text, and ends in a line break so the lines stack.
        String statusText = status.getStatus();
        summaryTextView.setText(TextUtils.concat(summaryTextView.getText(), Html.fromHtml(String.format(Locale.ENGLISH, "<font color='#19b939'><big>%d</big></font> <small>%s</small><br>", count, statusText))));
        String colorText = "";
        if (statusText.equalsIgnoreCase("PRESENT")) {
            colorText = String.format(Locale.ENGLISH, "<font color='#4CAF50'><big>%d</big></font> <small>%s</small><br>", count, statusText);
        } else if (statusText.equalsIgnoreCase("ABSENT")) {
            colorText = String.format(Locale.ENGLISH, "<font color='#f44336'><big>%d</big></font> <small>%s</small><br>", count, statusText);
        } else {
            colorText = String.format(Locale.ENGLISH, "<font color='#FF9800'><big>%d</big></font> <small>%s</small><br>", count, statusText);
        }
        return colorText;
    }

    /*
     * Function which is used to count number of students per status, using the status id as a key
     * */
    private HashMap<Integer, Integer> countStatusesById() {
        HashMap<Integer, Integer> countsByStatusId = new HashMap<>();
        // Counts by status id only. A student whose id matches no listed status is counted, but
        // never shown, because onCreateView iterates the listed statuses.
        for (StudentStatus studentStatus : studentStatuses) {
            if (null != countsByStatusId.get(studentStatus.getStatusId())) {
                countsByStatusId.put(studentStatus.getStatusId(), countsByStatusId.get(studentStatus.getStatusId()) + 1);
            } else {
                countsByStatusId.put(studentStatus.getStatusId(), 1);
            }
        }
        return countsByStatusId;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
        Toast.makeText(getContext(), "Unable to mark attendance", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }

        // Offline saving is allowed only for today's session, with cached settings whose
        // late-attendance flag is null or false; in every other case nothing is stored and the
        // user is told to go online.
        if (isTodaySession && attendanceSettings != null && ((attendanceSettings.getLateAttendanceEnabled() == null) ||
                !attendanceSettings.getLateAttendanceEnabled())) {
            attendanceRepository.saveStudentsAttendanceForLesson(studentStatuses, true);
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.offline_attendance_save_confirmation)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> onOfflineSaveConfirmed(dialog, which))
                    .show();
        } else {
            Toast.makeText(getContext(), "Please go online to update attendance", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setFragmentAlive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setFragmentAlive(true);
    }

    /**
     * Reports false as the status because the server never received the data, yet still passes the
     * timestamp, unlike redo.
     */
    private void onOfflineSaveConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        interactionListener.onAttendanceSubmitted(sessionKey, false, attendanceTimestamp);
    }

    @OnClick(R.id.attendanceSubmitTextView)
    void onSubmitClick() {
        // Resubmitting an already submitted session needs one confirmation; after that,
        // editConfirmed skips the dialog on later taps.
        if(allowSubmission || editConfirmed) {
            progressDialog.show();
            AttendanceApiService.submitClassAttendance("submitClassAttendanceTag",
                    Utils.getToken(activity), studentStatuses, this, activity);
        } else {
            AlertUtil.getAlertDialog(activity, null, activity.getString(R.string.warning_edit_after_submission),
                    activity.getString(R.string.prospective_registration_proceed))
                    .setPositiveButton(R.string.prospective_registration_proceed, (dialog, which) ->
                            onEditConfirmed(dialog, which))
                    .setNegativeButton(R.string.action_cancel, (dialog, which) -> dismissDialog(dialog, which))
                    .show();
        }
    }

    /**
     * Re-enters onSubmitClick now that editConfirmed is true, so it goes straight to the submit
     * branch.
     */
    private void onEditConfirmed(DialogInterface dialog, int which) {
        editConfirmed = true;
        onSubmitClick();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /*
     * Function which is used to move PRESENT status to first position, before displaying in onCreateView method
     * */
    private void moveStatusToTop(AttendanceStatus attendanceStatusToMove) {
        // Reorders only lists of three or more statuses, so with two the original order is kept.
        // Example: [ABSENT, LATE, PRESENT] becomes [PRESENT, ABSENT, LATE].
        if (null != attendanceStatusToMove
                && attendanceStatuses.size() > 2) {
            int posToMove = attendanceStatuses.indexOf(attendanceStatusToMove);
            AttendanceStatus statusTobeMoved = attendanceStatuses.remove(posToMove);
            attendanceStatuses.add(0, statusTobeMoved);
        }
    }

    /**
     * Redo reports false with a null timestamp, which sets it apart from the offline path that
     * passes the timestamp.
     */
    @OnClick(R.id.attendanceRedoTextView)
    void onRedoClick() {
        interactionListener.onAttendanceSubmitted(sessionKey, false, null);
    }

    @Override
    public void onSuccessResponse(String tag, String response) {
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
        // Uses the same gate as the offline path: a copy is saved locally only for today's session
        // with late attendance off, before the host hears of the success.
        if (isTodaySession && attendanceSettings != null && ((attendanceSettings.getLateAttendanceEnabled() == null) ||
                !attendanceSettings.getLateAttendanceEnabled())) {
            attendanceRepository.saveStudentsAttendanceForLesson(studentStatuses, true);
        }
        interactionListener.onAttendanceSubmitted(sessionKey, true, attendanceTimestamp);
    }

    /*
     * Function which displays footer buttons with a slide up animation
     * */
    private void showFooter() {
        // The slide-up runs for 500 ms while the footer becomes visible; it runs on every view
        // creation, with or without arguments.
        Animation hide = AnimationUtils.loadAnimation(activity, R.anim.anim_slide_up);
        hide.setDuration(500);
        footerLinearLayout.startAnimation(hide);
        footerLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the host activity; status is true after a server success and false after an
     * offline save or a redo.
     */
    public interface OnAttendanceInteractionListener {
        void onAttendanceSubmitted(String sessionKey, boolean status, String attendanceTimestamp);
    }
}
