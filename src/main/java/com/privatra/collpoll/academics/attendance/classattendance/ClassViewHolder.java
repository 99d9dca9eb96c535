/*
 * Fills one class row: the course name with its code and an optional coloured type label, the
 * department line, and the start and end time. ClassListRecyclerViewAdapter calls bindClassInfo,
 * bindDepartment and bindTime for each class item. Each of these only makes its view visible,
 * except bindTime, which hides the time when no start is known.
 */
package com.privatra.collpoll.academics.attendance.classattendance;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.dto.ClassScheduleV2;
import com.privatra.collpoll.common.Utils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class ClassViewHolder extends RecyclerView.ViewHolder {
    private TextView classNameTextView;
    private TextView departmentTextView;
    private TextView specialisationTextView;
    private TextView sectionTextView;
    private TextView timeTextView;

    public ClassViewHolder(View itemView) {
        super(itemView);
        classNameTextView = itemView.findViewById(R.id.classNameTextView);
        departmentTextView = itemView.findViewById(R.id.classDepartmentTextView);
        specialisationTextView = itemView.findViewById(R.id.classSpecialisationTextView);
        sectionTextView = itemView.findViewById(R.id.classSectionTextView);
        timeTextView = itemView.findViewById(R.id.classTimeTextView);
    }

    /**
     * Builds HTML for a grey dash followed by the type in small capitals coloured by getTypeColor;
     * "Lab" gives "- LAB" in #f0ad4e. Null or empty gives an empty string.
     */
    private String buildTypeLabel(String type) {
        if (type != null && !type.isEmpty()) {
            return "<font color='#555555'>- </font>" +
                    "<small><font color='" + getTypeColor(type.toLowerCase(Locale.ROOT)) +
                    "'>" + type.toUpperCase(Locale.ROOT) + "</font></small>";
        }

        return "";
    }

    public void bindClassInfo(ClassScheduleV2 classSchedule) {
        try {
            if (classSchedule != null && classSchedule.getCourseName() != null && !classSchedule.getCourseName().isEmpty()) {
                // With a type, the name is title-cased by Utils.upperCaseAllFirst and built as
                // spannable text so the label's HTML colours survive; without one, the name goes
                // through Utils.sanitizeHtmlString and is set as plain text.
                if (classSchedule.getType() != null && !classSchedule.getType().isEmpty()) {
                    String formattedType = buildTypeLabel(classSchedule.getType());
                    String className = Utils.upperCaseAllFirst(classSchedule.getCourseName());

                    SpannableStringBuilder formattedClassString = new SpannableStringBuilder();
                    formattedClassString.append(className);

                    if (classSchedule.getCourseCode() != null && !classSchedule.getCourseCode().isEmpty()) {
                        formattedClassString.append(String.format(Locale.getDefault(), " (%s)",
                                classSchedule.getCourseCode()));
                    }

                    // The space keeps the label apart from the name or code.
                    formattedClassString.append(" ");
                    formattedClassString.append(Html.fromHtml(formattedType));
                    classNameTextView.setText(formattedClassString);
                } else {
                    String formattedClass = (classSchedule.getCourseCode() != null
                            && !classSchedule.getCourseCode().isEmpty()) ?
                            String.format(Locale.getDefault(), "%s (%s)",
                                    Utils.sanitizeHtmlString(classSchedule.getCourseName()),
                                    classSchedule.getCourseCode()) :
                            Utils.sanitizeHtmlString(classSchedule.getCourseName());

                    classNameTextView.setText(formattedClass);
                }

                classNameTextView.setVisibility(View.VISIBLE);
            }
        } catch (UnsupportedEncodingException | NullPointerException exception) {
            // A sanitising error or a null is printed and leaves the row as it was.
            exception.printStackTrace();
        }
    }

    public void bindTime(String nextClassStart, String nextClassEnd, String dateTimeZone) {
        // -1 marks a time that was not parsed; the end is parsed only when a start exists.
        long startTimeStamp = -1, endTimeStamp = -1;

        if (nextClassStart != null && !nextClassStart.isEmpty()) {
            startTimeStamp = Utils.getEpochTimeStamp(nextClassStart, dateTimeZone);

            if (nextClassEnd != null && !nextClassEnd.isEmpty()) {
                endTimeStamp = Utils.getEpochTimeStamp(nextClassEnd, dateTimeZone);
            }
        }

        if (startTimeStamp != -1) {
            timeTextView.setVisibility(View.VISIBLE);
            // Locale.ENGLISH keeps the AM/PM marker in English; formatting uses the device's
            // default time zone.
            SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
            String timeStart = timeFormat.format(new Date(startTimeStamp));
            String timeEnd = (endTimeStamp != -1) ? timeFormat.format(new Date(endTimeStamp)) : "";

            // A class today shows times only, e.g. "9:00 AM - 10:00 AM"; another day puts the date
            // first, e.g. "05, Mar 9:00 AM - 10:00 AM". Without an end, the dash and end time are
            // dropped.
            if (DateUtils.isToday(startTimeStamp)) {
                if (timeEnd.equals("")) {
                    timeTextView.setText(timeStart);
                } else {
                    timeTextView.setText(String.format(Locale.ENGLISH, "%s - %s", timeStart, timeEnd));
                }
            } else {
                // The pattern is changed only after both times have been formatted, so they keep
                // the hour format.
                timeFormat.applyPattern("dd, MMM");

                if (timeEnd.equals("")) {
                    timeTextView.setText(String.format(Locale.ENGLISH, "%s %s", timeFormat.format(new Date(startTimeStamp)), timeStart));
                } else {
                    timeTextView.setText(String.format(Locale.ENGLISH, "%s %s - %s", timeFormat.format(new Date(startTimeStamp)), timeStart, timeEnd));
                }
            }
        } else {
            timeTextView.setVisibility(View.GONE);
        }
    }

    public void bindDepartment(String department) {
        try {
            // A null department throws and is caught below; empty text leaves the view as it was.
            if (!department.isEmpty()) {
                departmentTextView.setVisibility(View.VISIBLE);
                departmentTextView.setText(Utils.sanitizeHtmlString(department));
            }
        } catch (UnsupportedEncodingException | NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The caller lower-cases the type with Locale.ROOT; any type other than the three named gets
     * #0275d8.
     */
    private String getTypeColor(String type) {
        switch (type) {
            case "practical":
                return "#5cb85c";
            case "theory":
                return "#5bc0de";
            case "lab":
                return "#f0ad4e";
            default:
                return "#0275d8";
        }
    }
}
