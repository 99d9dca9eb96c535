/*
 * Shows the stored user's day-by-day attendance, with a month filter and counts of present, absent
 * and leave days. onCreate builds the empty lists and adapter and starts the request. The success
 * callback parses the 'res' array, drops undated entries, rebuilds the month spinner and the
 * last-updated label, and hands the new list to the adapter. Choosing a month filters the adapter
 * by the spinner's text, and the adapter's OnMonthChangeListener callback recounts the statuses.
 * Error and no-network replies hide the list and month controls and show the empty-state text.
 */
package com.privatra.collpoll.academics.attendance.daywiseattendance;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.AcademicsApiService;
import com.privatra.collpoll.academics.attendance.dto.DayAttendance;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DaywiseAttendanceActivity extends AbstractActivity implements DaywiseAttendanceListAdapter.OnMonthChangeListener,
        ResponseListener {

    @BindView(R.id.noPostsTextView)
    TextView noPostsTextView;
    @BindView(R.id.monthSelectionLinearLayout)
    LinearLayout monthSelectionLinearLayout;
    @BindView(R.id.monthSelectionSpinner)
    Spinner monthSelectionSpinner;
    @BindView(R.id.lastUpdatedTextView)
    TextView lastUpdatedTextView;
    @BindView(R.id.daywiseAttendanceListView)
    ListView attendanceListView;
    @BindView(R.id.academicStatusLinearLayout)
    LinearLayout academicStatusLinearLayout;
    @BindView(R.id.presentHeaderLinearLayout)
    LinearLayout presentHeaderLinearLayout;
    @BindView(R.id.absentHeaderLinearLayout)
    LinearLayout absentHeaderLinearLayout;
    @BindView(R.id.leaveHeaderLinearLayout)
    LinearLayout leaveHeaderLinearLayout;
    @BindView(R.id.presentCountTextView)
    TextView presentCountTextView;
    @BindView(R.id.absentCountTextView)
    TextView absentCountTextView;
    @BindView(R.id.leaveCountTextView)
    TextView leaveCountTextView;

    /**
     * Created once over the initial empty list; later responses swap its data through
     * setAttendanceList instead of building a new adapter.
     */
    private DaywiseAttendanceListAdapter attendanceAdapter;
    /**
     * Reassigned to the Gson result on each parse, so anything holding the old reference must be
     * handed the new one.
     */
    private List<DayAttendance> attendanceList;
    /**
     * Backs the spinner; after populateMonths, index 0 is 'All months', which onMonthSelected
     * leaves uncolored.
     */
    private List<String> monthNames;
    /**
     * Shown by fetchAttendance and dismissed by whichever of the three response callbacks arrives.
     */
    private ProgressDialog progressDialog;

    /**
     * Prefers the configured name for the day-wise attendance feature and falls back to the string
     * resource when that name is null or empty.
     */
    private String getScreenTitle() {
        String screenTitle = Utils.getCustomFeatureName(this, CollPollFeatures.DAY_WISE_ATTENDANCE);
        if (screenTitle == null || screenTitle.isEmpty()) {
            screenTitle = getString(R.string.menu_home_attendance);
        }
        return screenTitle;
    }

    /**
     * Without stored user details, no request is sent and the dialog stays hidden; replies arrive
     * on this activity's ResponseListener methods.
     */
    private void fetchAttendance() {
        User user = Utils.getUserDetails(this);
        if (user != null) {
            progressDialog.show();
            AcademicsApiService.getDaywiseAttendance("daywiseAttendanceTag",
                    Utils.getToken(this), user.getUkid(), this, this);
        }
    }

    private void parseAttendanceResponse(String response) {
        if (response != null) {
            attendanceListView.setVisibility(View.VISIBLE);
            noPostsTextView.setVisibility(View.GONE);
            Gson gson = CollPollApplication.getInstance().getGson();
            Type dateType = new TypeToken<List<DayAttendance>>() {
            }.getType();
            // Clearing first means that a body without a usable 'res' leaves an empty list and
            // reaches the empty-state branch.
            attendanceList.clear();
            try {
                JSONObject responseObject = new JSONObject(response);
                if (responseObject.has("res") && !responseObject.isNull("res")) {
                    // getString yields the array's JSON text, which Gson parses into a fresh list
                    // that replaces the field.
                    attendanceList = gson.fromJson(responseObject.getString("res"), dateType);
                    // Must run before populateMonths, so every remaining entry has a non-empty
                    // date to parse.
                    removeInvalidEntries();
                }
                if (attendanceList != null && attendanceList.size() > 0) {
                    monthSelectionLinearLayout.setVisibility(View.VISIBLE);
                    academicStatusLinearLayout.setVisibility(View.VISIBLE);
                    populateMonths();
                    // Needed because the parse replaced the field's list, which the adapter would
                    // otherwise never see.
                    updateAttendanceList();
                } else {
                    monthSelectionLinearLayout.setVisibility(View.GONE);
                    academicStatusLinearLayout.setVisibility(View.GONE);
                    attendanceListView.setVisibility(View.GONE);
                    noPostsTextView.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the spinner entries and the last-updated label in one pass. Months are added in the
     * order first seen and compared by English full name only, so dates 2024-03-02, 2023-03-20 and
     * 2024-02-28 give [All months, March, February]. The latest timestamp, 2024-03-02, is shown as
     * 'Last updated on Mar 2', with the year dropped.
     */
    private void populateMonths() {
        monthNames.clear();
        monthNames.add("All months");
        Date lastUpdated = null;
        long lastUpdatedDate = -1;
        for (DayAttendance dayAttendance : attendanceList) {
            if (dayAttendance.getDate() != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                try {
                    lastUpdated = sdf.parse(dayAttendance.getDate());
                    String monthMMMM = new SimpleDateFormat("MMMM", Locale.ENGLISH).
                            format(lastUpdated);
                    if (!monthNames.contains(monthMMMM))
                        monthNames.add(monthMMMM);
                } catch (ParseException e) {
                    // A failed parse is only logged; lastUpdated then still holds the previous
                    // entry's date, which cannot raise the maximum.
                    e.printStackTrace();
                }

                if (lastUpdated != null) {
                    // -1 means no date has parsed yet; after that, only a later timestamp replaces
                    // the stored one.
                    if (lastUpdatedDate == -1)
                        lastUpdatedDate = lastUpdated.getTime();
                    else if (lastUpdated.getTime() > lastUpdatedDate)
                        lastUpdatedDate = lastUpdated.getTime();
                }
            }
        }
        if (monthNames != null && monthNames.size() > 0) {
            setupMonthSpinner();
        }
        if (lastUpdatedDate != -1 && lastUpdated != null) {
            // The last parsed Date object is reused and moved to the maximum timestamp before it
            // is formatted.
            lastUpdated.setTime(lastUpdatedDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(lastUpdated);
            lastUpdatedTextView.setText(String.format(Locale.ENGLISH, "Last updated on %s",
                    new SimpleDateFormat("MMM d", Locale.ENGLISH).format(lastUpdated)));
        }
    }

    private void updateAttendanceList() {
        if (attendanceAdapter != null) {
            attendanceAdapter.setAttendanceList(attendanceList);
            attendanceAdapter.notifyDataSetChanged();
        } else {
            attendanceAdapter = new DaywiseAttendanceListAdapter(this, attendanceList);
            attendanceListView.setAdapter(attendanceAdapter);
        }
    }

    private void setupMonthSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, monthNames);
        monthSelectionSpinner.setAdapter(adapter);
    }

    /**
     * Iterator.remove deletes during traversal without a ConcurrentModificationException; entries
     * whose date is null or an empty string are dropped.
     */
    private void removeInvalidEntries() {
        Iterator<DayAttendance> iterator = attendanceList.iterator();
        while (iterator.hasNext()) {
            DayAttendance dayAttendance = iterator.next();
            if (dayAttendance.getDate() == null || dayAttendance.getDate().equals("")) {
                iterator.remove();
            }
        }
    }

    /**
     * Only present, absent and leave are counted, and null statuses are skipped. For present,
     * present, absent, holiday the labels read 2, 1 and 0, and the leave header is hidden, while
     * the present and absent headers stay as laid out.
     */
    private void updateStatusCounts(List<DayAttendance> dayAttendanceList) {
        int presentCount = 0;
        int absentCount = 0;
        int leaveCount = 0;
        for (DayAttendance dayAttendance : dayAttendanceList) {
            if (dayAttendance.getStatus() != null) {
                switch (dayAttendance.getStatus()) {
                    case present:
                        presentCount += 1;
                        break;
                    case absent:
                        absentCount += 1;
                        break;
                    case leave:
                        leaveCount += 1;
                        break;
                }
            }
        }
        presentCountTextView.setText(String.valueOf(presentCount));
        absentCountTextView.setText(String.valueOf(absentCount));
        leaveCountTextView.setText(String.valueOf(leaveCount));
        leaveHeaderLinearLayout.setVisibility(leaveCount == 0 ? View.GONE : View.VISIBLE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daywise_attendance);
        // Binding must follow setContentView because it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getScreenTitle());
        }
        // The lists and the dialog must exist before fetchAttendance, which shows the dialog, and
        // before any response handler uses them.
        attendanceList = new ArrayList<>();
        monthNames = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        fetchAttendance();
        // Gives the list view an adapter before any data arrives; parseAttendanceResponse later
        // reuses it through setAttendanceList.
        updateAttendanceList();
    }

    @Override
    public void onErrorResponse(VolleyError error, String callingClass) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Any failed request replaces whatever was shown with the empty-state text.
        monthSelectionLinearLayout.setVisibility(View.GONE);
        academicStatusLinearLayout.setVisibility(View.GONE);
        attendanceListView.setVisibility(View.GONE);
        noPostsTextView.setVisibility(View.VISIBLE);
    }

    @OnItemSelected(R.id.monthSelectionSpinner)
    void onMonthSelected(AdapterView<?> parent, int position) {
        // Position 0 is 'All months'; any other choice recolors the displayed selection, which is
        // the spinner's first child view.
        if (position != 0) {
            ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.light_primary_color));
        }
        // The filter receives an English full month name or 'All months', exactly as stored in
        // monthNames.
        attendanceAdapter.getFilter().filter(monthSelectionSpinner.getSelectedItem().toString());
    }

    @Override
    public void onNoNetworkConnection(String callingClass) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        monthSelectionLinearLayout.setVisibility(View.GONE);
        academicStatusLinearLayout.setVisibility(View.GONE);
        attendanceListView.setVisibility(View.GONE);
        noPostsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up button behaves like Back.
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onSuccessResponse(String response, String callingClass) {
        // Dismissed before parsing, so the dialog closes whether or not the body holds entries.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        parseAttendanceResponse(response);
    }

    @Override
    public void onMonthChanged(List<DayAttendance> attendanceList) {
        // Recounts the statuses from whatever list the adapter reports for the chosen month.
        updateStatusCounts(attendanceList);
    }
}
