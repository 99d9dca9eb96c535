/*
 * Lists the courses of the current term. Each row shows the course name tagged with its component
 * type, the attendance percentage coloured against a threshold, and the marks of each exam.
 * getView resolves the AcademicTerm at a position and builds the name with formatComponentType and
 * colorForComponentType. It then computes attendance from present and total classes and rebuilds
 * the exam rows. Tapping the name or the percentage opens AttendanceActivity through
 * openAttendance and logs an analytics event. The adapter keeps its own copy of the terms, which
 * setAcademicTermList replaces before notifying.
 */
package com.privatra.collpoll.academics.studentacademics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.dto.ClassAggregateAttendance;
import com.privatra.collpoll.academics.studentacademics.dto.AcademicTerm;
import com.privatra.collpoll.academics.studentacademics.dto.ExamDetails;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AcademicListAdapter extends BaseAdapter {

    private List<AcademicTerm> academicTerms;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Percentage at or above which attendance is shown in green, and below which it is shown in
     * red. A value of exactly 75.0 counts as green.
     */
    private int attendanceThreshold = 75;


    public AcademicListAdapter(Activity activity, List<AcademicTerm> academicTerms) {

        this.activity = activity;
        // Copying means later changes to the caller's list do not reach the adapter. A null
        // argument throws here, so the field is never null afterwards.
        this.academicTerms = new ArrayList<>(academicTerms);
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Clears and refills the adapter's own copy, then notifies so the list redraws. The argument
     * itself is not retained.
     */
    public void setAcademicTermList(List<AcademicTerm> academicTermList) {
        //Clear the array
        this.academicTerms.clear();

        //Add all the array content
        this.academicTerms.addAll(academicTermList);
        this.notifyDataSetChanged();
    }

    /**
     * Expects an already lowercased type. "theory", "lab" and "practical" each have their own
     * colour, and any other value gets the default. A null argument would throw at the switch, so
     * the caller checks for null first.
     */
    private String colorForComponentType(String componentTypeValue) {
        switch (componentTypeValue) {
            case "theory" -> {
                return "#5bc0de";
            }
            case "lab" -> {
                return "#f0ad4e";
            }
            case "practical" -> {
                return "#5cb85c";
            }
            default -> {
                return "#0275d8";
            }
        }
    }

    /**
     * Returns an HTML fragment: a dash in a fixed colour, followed by the type in upper case in
     * the colour chosen by colorForComponentType. For example, "Lab" is matched as "lab" and shown
     * as "LAB". Null or empty input gives an empty string.
     */
    private String formatComponentType(String componentTypeValue) {
        if (componentTypeValue != null && !componentTypeValue.isEmpty()) {
            String borderColor = "#555555";
            // Locale.ROOT keeps case mapping independent of the device language, so matching
            // against the switch cases does not vary by locale.
            Locale defaultLocale = Locale.ROOT;
            String textColor = colorForComponentType(componentTypeValue.toLowerCase(defaultLocale));

            String componentTypeHTMLTag = "<font color='" + borderColor + "'>- </font>"
                    + "<font color='" + textColor + "'>" +
                    componentTypeValue.toUpperCase(defaultLocale) +
                    "</font>";

            return componentTypeHTMLTag;
        }

        return "";
    }

    /**
     * Passes the term's ClassAggregateAttendance as an intent extra, so that type must be
     * Parcelable or Serializable.
     */
    private void openAttendance(AcademicTerm academicTerm) {
        Intent attendanceDetailsIntent = new Intent(this.activity, AttendanceActivity.class);
        //Extras
        attendanceDetailsIntent.putExtra("classAggregate", academicTerm.getClassAggregateAttendance());
        this.activity.startActivity(attendanceDetailsIntent);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        //If there is no view, then we need to inflate one.
        if (view == null) {
            view = this.inflater.inflate(R.layout.layout_academics_current_term, parent, false);
        }
        AcademicTerm academicTerm = (AcademicTerm) getItem(position);

        //Do all the processing for each view here.
        float attendance = -1;
        RelativeLayout attendanceRelativeLayout = (RelativeLayout) view.findViewById(R.id.academicsAttendanceRelativeLayout);
        TextView academicsCourseNameTextView = (TextView) view.findViewById(R.id.academicsCourseNameTextView);
        TextView academicsAttendanceTextView = (TextView) view.findViewById(R.id.academicsAttendanceTextView);
        LinearLayout examMarksLinearLayout = (LinearLayout) view.findViewById(R.id.examMarksLinearLayout);
        View sessionMarksDivider = (View) view.findViewById(R.id.sessionMarksDivider);
        LinearLayout sessionMarksHeaderLinearLayout = (LinearLayout) view.findViewById(R.id.sessionMarksHeaderLinearLayout);
        List<ExamDetails> examDetails = null;

        if (academicTerm != null) {
            //Set the value for course names
            if (academicTerm.getCourseName() != null) {

                if (academicTerm.getClassAggregateAttendance() != null &&
                        academicTerm.getClassAggregateAttendance().getComponentType() != null) {

                    String componentTypeValue = academicTerm.getClassAggregateAttendance().getComponentType();
                    String componentTypeHTML = formatComponentType(componentTypeValue);
                    String courseName = Utils.upperCaseAllFirst(academicTerm.getCourseName());

                    SpannableStringBuilder estimatedText = new SpannableStringBuilder();
                    estimatedText.append(courseName);
                    estimatedText.append(" ");
                    // The component-type suffix is appended only when both the aggregate and its
                    // type exist. An empty type yields no suffix, though the space before it is
                    // still appended.
                    estimatedText.append(Html.fromHtml(componentTypeHTML));
                    academicsCourseNameTextView.setText(estimatedText);
                } else {
                    academicsCourseNameTextView.setText(Utils.upperCaseAllFirst(academicTerm.getCourseName()));
                }
            } else {
                academicsCourseNameTextView.setText("");
            }

            //Set the value for exam marks
            examDetails = academicTerm.getAcademicAggregateList();

            //Calculate the attendance
            ClassAggregateAttendance attendanceDetails = academicTerm.getClassAggregateAttendance();
            // The zero check avoids dividing by zero. The ratio is scaled by 10000, truncated to
            // int and divided by 100, keeping two decimals without rounding. For example, 2
            // present of 3 total gives about 6666.67, truncated to 6666, shown as 66.66%.
            if (attendanceDetails != null && attendanceDetails.getTotalClasses() != 0) {
                int attendanceTemp = (int) (100 * 100 * ((float) attendanceDetails.getPresentClasses() / (float) attendanceDetails.getTotalClasses()));
                attendance = (float) attendanceTemp / 100;
            }
        }

        //Set the attendance TextView
        if (attendance != -1) {
            attendanceRelativeLayout.setVisibility(View.VISIBLE);
            academicsAttendanceTextView.setText(String.valueOf(attendance) + "%");
        } else {
            attendanceRelativeLayout.setVisibility(View.GONE);
        }

        //Paint the color for attendance ranges
        if (attendance >= attendanceThreshold) {
            academicsAttendanceTextView.setTextColor(this.activity.getResources().getColor(R.color.material_green));
        } else {
            academicsAttendanceTextView.setTextColor(this.activity.getResources().getColor(R.color.material_red));
        }

        // Both listeners below capture this term and are replaced on every bind, so a recycled row
        // opens the term it currently shows. The analytics event is logged even when the term is
        // null.
        AcademicTerm finalAcademicTerm = academicTerm;
        academicsCourseNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(finalAcademicTerm != null)
                {
                    openAttendance(finalAcademicTerm);
                }
                Bundle bundle = new Bundle();
                Utils.logEvents(AnalyticsTypes.profile_currentermattendance, bundle);
            }
        });

        academicsAttendanceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(finalAcademicTerm != null)
                {
                    openAttendance(finalAcademicTerm);
                }
                Bundle bundle = new Bundle();
                Utils.logEvents(AnalyticsTypes.profile_currentermattendance, bundle);
            }
        });

        //Exam marks container cleaning
        examMarksLinearLayout.removeAllViews();
        // A null list hides the divider, the header and the marks container. An empty list shows
        // the header and divider with no rows.
        if(examDetails != null) {
            //Populate the marks for the course here.
            sessionMarksDivider.setVisibility(View.VISIBLE);
            sessionMarksHeaderLinearLayout.setVisibility(View.VISIBLE);
            examMarksLinearLayout.setVisibility(View.VISIBLE);
            for (ExamDetails examDetail : examDetails) {

                Spanned formattedMarks;
                // With a non-empty maximum, marks show as "obtained (max)" with the maximum in a
                // second colour, for example 18 (20). Otherwise only the obtained marks are shown.
                if (examDetail.getMaximumMarks() != null && !examDetail.getMaximumMarks().isEmpty()) {
                    formattedMarks = Html.fromHtml(examDetail.getMarksObtained() + " " +
                            "<font color='#888888'>" + "(" + examDetail.getMaximumMarks() + ")</font>");
                } else {
                    formattedMarks = Html.fromHtml(examDetail.getMarksObtained());
                }

                View examMarkRow = View.inflate(this.activity, R.layout.layout_exam_mark, null);
                TextView examNameTextView = (TextView)examMarkRow.findViewById(R.id.examNameTextView);
                TextView examMarkTextView = (TextView)examMarkRow.findViewById(R.id.examMarkTextView);

                examNameTextView.setText(examDetail.getExamCategory());
                examMarkTextView.setText(formattedMarks);

                examMarksLinearLayout.addView(examMarkRow);
            }
        }
        else {
            sessionMarksDivider.setVisibility(View.GONE);
            sessionMarksHeaderLinearLayout.setVisibility(View.GONE);
            examMarksLinearLayout.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public int getCount() {
        return this.academicTerms != null ? this.academicTerms.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.academicTerms != null ? this.academicTerms.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }
}
