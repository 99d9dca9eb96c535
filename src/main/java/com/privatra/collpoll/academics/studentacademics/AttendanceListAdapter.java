/*
 * Turns a list of AttendanceDetails into list rows, one per class session, with the formatted
 * session date on the left and a status text on the right. The constructor copies the given list
 * and label map into the adapter's own collections. The two setters replace those contents in
 * place, so the caller's collections are never changed. getView reuses row views, stripes even and
 * odd rows, and picks the status text and its colour from the cancelled flag, the raw status and
 * the final status.
 */
package com.privatra.collpoll.academics.studentacademics;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.studentacademics.dto.AttendanceDetails;
import com.privatra.collpoll.common.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AttendanceListAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<AttendanceDetails> attendanceList;
    private HashMap<String, String> labelMap;

    AttendanceListAdapter(Activity activity, List<AttendanceDetails> examDetailsList, HashMap<String, String> labelMap) {
        this.activity = activity;
        // Copying here means a later clear/addAll in setAttendanceList works only on the adapter's
        // list, never on the list the caller passed in.
        this.attendanceList = new ArrayList<>(examDetailsList);
        this.labelMap = new HashMap<>(labelMap);
        this.inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Keeps the same list instance and does not notify observers, so the caller must still call
     * notifyDataSetChanged for visible rows to refresh.
     */
    void setAttendanceList(List<AttendanceDetails> examDetailsList) {
        this.attendanceList.clear();
        this.attendanceList.addAll(examDetailsList);
    }

    void setLabelMap(HashMap<String, String> labelMap) {
        this.labelMap.clear();
        this.labelMap.putAll(labelMap);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when no recycled one is offered, so every property below is
        // set again on each bind.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.layout_attendance_item, parent, false);
        }

        TextView examNameTextView = convertView.findViewById(R.id.examNameTextView);
        TextView examMarksTextView = convertView.findViewById(R.id.examMarkTextView);
        // The single-float setTextSize takes scaled pixels, so this is 16sp.
        examNameTextView.setTextSize(16);
        examMarksTextView.setTextSize(16);

        AttendanceDetails attendanceDetails = (AttendanceDetails) getItem(position);

        if (attendanceDetails != null) {
            examNameTextView.setText(Utils.formatAttendanceDate(attendanceDetails.getDateTime()));

            // The background is set for reused views too, because a recycled row keeps the stripe
            // of the position it last showed. Position 0 gets gray_e and position 1 gets white.
            if (position % 2 == 0)
                convertView.setBackgroundColor(this.activity.getResources().getColor(R.color.gray_e));
            else
                convertView.setBackgroundColor(this.activity.getResources().getColor(android.R.color.white));

            // Cancelled takes priority over any status. For example, cancelled true with status
            // "P" shows CLASS CANCELLED. If the session is not cancelled, a non-empty status is
            // shown. A null or empty status clears the text.
            if (attendanceDetails.isCancelled()) {
                examMarksTextView.setTextColor(this.activity.getResources().getColor(R.color.gray_c));
                examMarksTextView.setText(("CLASS CANCELLED"));
            } else if (attendanceDetails.getStatus() != null && !attendanceDetails.getStatus().isEmpty()) {
                // The colour comes from finalStatus while the text comes from status, so the two
                // can differ. "present" and "absent" match ignoring case, any other value gets
                // orange, and a null finalStatus gets gray_7.
                if (attendanceDetails.getFinalStatus() != null) {
                    if (attendanceDetails.getFinalStatus().equalsIgnoreCase("present"))
                        examMarksTextView.setTextColor(this.activity.getResources().getColor(R.color.material_green));
                    else if (attendanceDetails.getFinalStatus().equalsIgnoreCase("absent"))
                        examMarksTextView.setTextColor(this.activity.getResources().getColor(R.color.material_red));
                    else
                        examMarksTextView.setTextColor(this.activity.getResources().getColor(R.color.material_orange));
                } else {
                    examMarksTextView.setTextColor(this.activity.getResources().getColor(R.color.gray_7));
                }
                examMarksTextView.setText(attendanceDetails.getStatus());
            } else {
                examMarksTextView.setText("");
            }
            // Applies to every branch, so a status of "p" is displayed in capitals.
            examMarksTextView.setAllCaps(true);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return this.attendanceList != null ? this.attendanceList.size() : 0;
    }


    @Override
    public Object getItem(int i) {
        // Expects a position from 0 to getCount()-1, which is the range the list view asks for.
        return this.attendanceList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids move whenever the list contents change.
        return i;
    }

}
