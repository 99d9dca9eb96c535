/*
 * Shows classes as one list mixing section headings, a no-classes-today message and class rows.
 * items holds the String markers "today", "past" and "today_error" next to ClassScheduleV2
 * objects; getItemViewType maps each entry to a layout and onBindViewHolder fills it. Tapping a
 * class row that has conducted lessons opens AttendanceTakingActivity for a result, passing the
 * class details and the attendance statuses; otherwise a toast is shown. updateDataSet replaces
 * both lists and rebinds every row.
 */
package com.privatra.collpoll.academics.attendance.classattendance;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.dto.AttendanceStatus;
import com.privatra.collpoll.academics.attendance.dto.ClassScheduleV2;
import com.privatra.collpoll.academics.dto.ClassType;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;

public class ClassListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are compile-time constants, which lets them serve as case labels in the switches
     * below; getItemViewType returns only these four values.
     */
    private final int viewTypeTodayHeader = 0;
    private final int viewTypePastHeader = 1;
    private final int viewTypeTodayError = 2;
    private final int viewTypeClass = 3;
    private Activity activity;
    /**
     * Held by reference, so the caller's list is the adapter's data.
     */
    private ArrayList<Object> items;
    private ArrayList<AttendanceStatus> attendanceStatuses;

    ClassListRecyclerViewAdapter(Activity activity, ArrayList<Object> items, ArrayList<AttendanceStatus> attendanceStatuses) {
        this.activity = activity;
        this.items = items;
        this.attendanceStatuses = attendanceStatuses;
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions, strings other than the three markers and every non-String item
        // all fall back to the class type; bindClass then leaves rows whose item is not a
        // ClassScheduleV2 unbound.
        if (items == null || position <= -1 || items.size() <= position)
            return viewTypeClass;

        if (items.get(position) instanceof String) {
            if (items.get(position).equals("today"))
                return viewTypeTodayHeader;
            else if (items.get(position).equals("past"))
                return viewTypePastHeader;
            else if (items.get(position).equals("today_error"))
                return viewTypeTodayError;
        }

        return viewTypeClass;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own type decides the cast, so it always matches the holder made in
        // onCreateViewHolder.
        int viewHolderType = holder.getItemViewType();

        switch (viewHolderType) {
            case viewTypeTodayHeader:
                // 0 and 1 are bindHeader's codes for the "CLASSES TODAY" and "OTHER CLASSES"
                // headings.
                bindHeader((ClassHeaderViewHolder) holder, 0);
                break;
            case viewTypePastHeader:
                bindHeader((ClassHeaderViewHolder) holder, 1);
                break;
            case viewTypeTodayError:
                bindNoClassToday((ClassErrorViewHolder) holder);
                break;
            case viewTypeClass:
                bindClass((ClassViewHolder) holder, position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // getItemViewType yields only the four types handled below, so holder is set on every
        // call.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case viewTypeTodayHeader:
            case viewTypePastHeader:
                view = layoutInflater.inflate(R.layout.layout_faculty_class_header, parent, false);
                holder = new ClassHeaderViewHolder(view, activity);
                break;
            case viewTypeClass:
                view =  layoutInflater.inflate(R.layout.layout_faculty_each_class, parent, false);
                view.setOnClickListener(onClickListener);
                holder = new ClassViewHolder(view);
                break;
            case viewTypeTodayError:
                view = layoutInflater.inflate(R.layout.layout_faculty_class_error, parent, false);
                holder = new ClassErrorViewHolder(view, activity);
                break;
        }

        return holder;
    }

    private void bindHeader(ClassHeaderViewHolder viewHolder, int type) {
        if (type == 0)
            viewHolder.setHeaderText("CLASSES TODAY");
        else if (type == 1)
            viewHolder.setHeaderText("OTHER CLASSES");
    }

    /**
     * Both lists are swapped by reference and every row is rebound.
     */
    public void updateDataSet(ArrayList<Object> classes, ArrayList<AttendanceStatus> attendanceStatuses) {
        this.items = classes;
        this.attendanceStatuses = attendanceStatuses;
        notifyDataSetChanged();
    }

    private void bindClass(ClassViewHolder viewHolder, int position) {
        if (items != null && position < items.size() && items.get(position) instanceof ClassScheduleV2) {
            ClassScheduleV2 classSchedule = (ClassScheduleV2) items.get(position);

            if (classSchedule != null) {
                viewHolder.bindClassInfo(classSchedule);
                // A null class name becomes empty text, and bindDepartment leaves the department
                // view unchanged for empty text.
                viewHolder.bindDepartment(((classSchedule.getClassName() != null) ? classSchedule.getClassName() : ""));
                viewHolder.bindTime(classSchedule.getNextClassStart(), classSchedule.getNextClassEnd(), classSchedule.getCollegeTimeZone());
            }
        }
    }

    private void bindNoClassToday(ClassErrorViewHolder viewHolder) {
        // The message comes from a string resource and goes through the same sanitising as any
        // error text.
        viewHolder.setErrorText(activity.getString(R.string.class_attendance_no_class_today));
    }

    @Override
    public int getItemCount() {
        return (items != null ? items.size() : 0);
    }

    /**
     * Returns the sanitised name with the code in brackets (a name that sanitises to "Physics"
     * with code "PH101" gives "Physics (PH101)"), the name alone when the code is null or empty,
     * and an empty string when the name is empty or null or sanitising fails.
     */
    private String formatClassName(String className, String classCode) {
        String classFullName = "";

        try {
            if (!className.isEmpty()) {
                classFullName = classCode != null && !classCode.isEmpty() ?
                        String.format(Locale.getDefault(), "%s (%s)",
                                Utils.sanitizeHtmlString(className),
                                classCode) : Utils.sanitizeHtmlString(className);
            }
        } catch (UnsupportedEncodingException | NullPointerException exception) {
            exception.printStackTrace();
        }

        return classFullName;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            RecyclerView rv = (RecyclerView) view.getParent();
            int position = rv.getChildLayoutPosition((View) view);
            // Defaults to the past type; only a class with a known next start has it recomputed by
            // Utils.isFuture.
            int classType = ClassType.PAST.getId();

            // A position of -1 (RecyclerView.NO_POSITION) or a row whose item is not a class is
            // ignored.
            if (position != -1 && items != null && position < items.size() &&
                    items.get(position) instanceof ClassScheduleV2) {

                ClassScheduleV2 classSchedule = (ClassScheduleV2) items.get(position);

                if (classSchedule != null) {
                    if(classSchedule.getNextClassStart() != null) {
                        classType = Utils.isFuture(classSchedule.getNextClassStart(),
                                classSchedule.getNextClassEnd(),
                                classSchedule.getCollegeTimeZone());
                    }
                }
                // The attendance screen opens only for a non-empty list of conducted lessons; a
                // null or empty list shows the no-lessons toast instead.
                if (classSchedule != null && classSchedule.getLessonsConducted() != null &&
                        classSchedule.getLessonsConducted().size() != 0) {
                    Intent lessonsIntent = new Intent(activity, AttendanceTakingActivity.class);
                    lessonsIntent.putExtra("className", formatClassName(classSchedule.getCourseName(), classSchedule.getCourseCode()));
                    lessonsIntent.putExtra("classId", classSchedule.getClassId());
                    lessonsIntent.putExtra("classType", classType);
                    lessonsIntent.putExtra("selectedTimeStamp", classSchedule.getNextClassStart());
                    lessonsIntent.putExtra("editAfterSubmission", classSchedule.isEditAfterSubmission());
                    lessonsIntent.putExtra("attendanceStatuses", attendanceStatuses);
                    lessonsIntent.putParcelableArrayListExtra("lessonsConducted", classSchedule.getLessonsConducted());
                    // Started for a result under REQUEST_CODE_ATTENDANCE_TAKING_ACTIVITY, so the
                    // hosting activity's onActivityResult receives it with that code.
                    activity.startActivityForResult(lessonsIntent, Constants.REQUEST_CODE_ATTENDANCE_TAKING_ACTIVITY);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.no_lessons_planned), Toast.LENGTH_LONG).show();
                }
            }
        }
    };
}
