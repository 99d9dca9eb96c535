/*
 * Shows day-by-day attendance rows and narrows them to one month on request. The constructor
 * copies the full list into the list that getCount, getItem and getView read, so every row shows
 * until a filter runs. The Filter from getFilter builds a month subset through filterByMonth, then
 * publishResults swaps it in, refreshes the view and hands the same subset to the activity through
 * OnMonthChangeListener.
 */
package com.privatra.collpoll.academics.attendance.daywiseattendance;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.dto.DayAttendance;
import com.privatra.collpoll.common.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DaywiseAttendanceListAdapter extends BaseAdapter implements Filterable {
    private List<DayAttendance> attendanceList;
    private LayoutInflater inflater;
    private List<DayAttendance> filteredList;
    private Activity activity;
    private OnMonthChangeListener monthChangeListener;
    /**
     * Parses stored dates in a fixed India zone, whatever the device's zone; Joda formatters are
     * immutable, so one static instance serves every adapter.
     */
    private static final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            .withLocale(Locale.ENGLISH).withZone(DateTimeZone.forID("Asia/Kolkata"));

    public DaywiseAttendanceListAdapter(Activity activity, List<DayAttendance> attendanceList) {
        this.activity=activity;
        this.attendanceList = attendanceList;
        this.filteredList = new ArrayList<>();
        filteredList.addAll(attendanceList);
        inflater = LayoutInflater.from(activity);
        // The activity must implement OnMonthChangeListener, or this cast throws
        // ClassCastException.
        monthChangeListener = (OnMonthChangeListener) activity;
    }

    @Override
    public Object getItem(int position) {
        return filteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever filtering changes the rows.
        return position;
    }

    /**
     * Gives an empty string for a null date, "Today" when the date falls on the device's current
     * day, and otherwise weekday, day and short month; text not in year-month-day form makes
     * parseDateTime throw.
     */
    private String  formatDate(String date) {
        String formattedDate = "";
        if (date != null) {
            BaseDateTime dateTime = dateFormatter.parseDateTime(date);
            // No locale is set here, so day and month names follow the default locale.
            final DateTimeFormatter fmt = DateTimeFormat.forPattern("EEE, d MMM");
            formattedDate = DateUtils.isToday(dateTime.getMillis()) ? "Today" : fmt.print(dateTime);
        }
        return formattedDate;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their old text and colours, so the values below are set again on
        // every call.
        if (convertView==null) {
            convertView = inflater.inflate(R.layout.layout_attendance_item, parent, false);
        }
        DayAttendance dayAttendance = filteredList.get(position);
        TextView examNameTextView = (TextView) convertView.findViewById(R.id.examNameTextView);
        TextView examMarkTextView = (TextView) convertView.findViewById(R.id.examMarkTextView);

        examNameTextView.setTextSize(16);
        examMarkTextView.setTextSize(16);
        examNameTextView.setText(formatDate(dayAttendance.getDate()));

        // Positions count within the filtered list: row 0 is gray, row 1 white, and so on.
        if (position%2==0) {
            convertView.setBackgroundColor(activity.getResources().getColor(R.color.gray_e));
        } else {
            convertView.setBackgroundColor(activity.getResources().getColor(android.R.color.white));
        }
        // Absent, leave, holiday and weekly off show in gray, while present, wop and hp show in
        // green; a null status blanks the text.
        if(dayAttendance.getStatus() != null) {
            switch (dayAttendance.getStatus()){
                case absent:
                case leave:
                case holiday:
                    examMarkTextView.setTextColor(activity.getResources().getColor(R.color.gray_5));
                    examMarkTextView.setText(Utils.upperCaseAllFirst(dayAttendance.getStatus().toString()));
                    break;
                case present:
                case wop:
                case hp:
                    examMarkTextView.setTextColor(activity.getResources().getColor(R.color.green));
                    examMarkTextView.setText(Utils.upperCaseAllFirst(dayAttendance.getStatus().toString()));
                    break;
                case weekly_off:
                    examMarkTextView.setTextColor(activity.getResources().getColor(R.color.gray_5));
                    examMarkTextView.setText("Weekly off");
                    break;
            }
        }
        else{
            examMarkTextView.setText("");
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<DayAttendance> filteredList = filterByMonth(constraint);
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; replacing the field whole means getView never sees a
                // half-built list.
                filteredList = (List<DayAttendance>) results.values;
                notifyDataSetChanged();
                monthChangeListener.onMonthChanged(filteredList);
            }
        };
    }

    private List<DayAttendance> filterByMonth(CharSequence constraint) {
        // Fills a new list, so the rows the adapter is showing stay as they are until
        // publishResults swaps this one in on the UI thread.
        List<DayAttendance> filteredList = new ArrayList<>();
        // Only the exact, case-sensitive text "All months" keeps every record, null dates
        // included.
        if(constraint.equals("All months"))
            filteredList.addAll(attendanceList);
        else {
            for (DayAttendance attendance : attendanceList) {
                if (attendance.getDate() != null) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    try {
                        Date date = simpleDateFormat.parse(attendance.getDate());
                        // Month names are full English names compared ignoring case and year: a
                        // constraint of "march" keeps records from March of every year.
                        DateFormat targetFormat = new SimpleDateFormat("MMMM", Locale.ENGLISH);
                        String monthName = targetFormat.format(date);
                        if (monthName.toLowerCase().equals(String.valueOf(constraint).toLowerCase())) {
                            filteredList.add(attendance);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return filteredList;
    }

    /**
     * Called once per finished filter run, on the UI thread, with the rows now shown.
     */
    public interface OnMonthChangeListener {
        void onMonthChanged(List<DayAttendance> filteredList);
    }

    /**
     * Only later filter runs read this list; the shown rows and getCount stay unchanged until
     * getFilter().filter runs again.
     */
    public void setAttendanceList(List<DayAttendance> attendanceList) {
        this.attendanceList = attendanceList;
    }
}
