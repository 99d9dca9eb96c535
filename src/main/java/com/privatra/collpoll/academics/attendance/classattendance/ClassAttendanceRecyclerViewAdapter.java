/*
 * Shows a class's students as attendance rows and lets the user narrow them with a search query.
 * The caller's student list is kept as the source, and filteredStudents is the separate list
 * RecyclerView actually shows; the constructor and updateStudentDetailsList reset it to every
 * student. The Filter from getFilter rebuilds filteredStudents from the source and records the
 * query in searchQuery, which bindStudent then uses to colour matches in name, registration id and
 * email. Tapping a row hands that row's student to the fragment given to the constructor, and
 * bulkMarkAttendanceAs rewrites statuses in the source before re-running the current filter.
 */
package com.privatra.collpoll.academics.attendance.classattendance;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.classattendance.fragments.ClassOverviewFragment;
import com.privatra.collpoll.academics.attendance.dto.AttendanceStatus;
import com.privatra.collpoll.academics.attendance.dto.StudentAttendanceInformation;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class ClassAttendanceRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ClassOverviewFragment fragment;
    /**
     * Source list, held by reference rather than copied; filtering reads it and bulk marking sets
     * new statuses on its elements.
     */
    List<StudentAttendanceInformation> students;
    private ArrayList<AttendanceStatus> attendanceStatuses;
    private User user;
    private Activity activity;
    /**
     * The rows on screen; every position used in binding and click handling indexes into this
     * list, not into students.
     */
    private List<StudentAttendanceInformation> filteredStudents;
    /**
     * Last filter constraint, used for highlighting; empty means nothing is highlighted, and only
     * a new filter run replaces it.
     */
    private String searchQuery = "";
    /**
     * Receives the student of a tapped row; it is assigned from the fragment, so
     * ClassOverviewFragment has to implement this interface.
     */
    private OnStudentSelectionListener selectionListener;

    public ClassAttendanceRecyclerViewAdapter(Activity activity, ClassOverviewFragment fragment,
                                              List<StudentAttendanceInformation> students,
                                              ArrayList<AttendanceStatus> attendanceStatuses) {
        this.activity = activity;
        this.fragment = fragment;
        this.students = students;
        this.user = Utils.getUserDetails(activity);
        this.attendanceStatuses = new ArrayList<>();
        this.attendanceStatuses.addAll(attendanceStatuses);
        // filteredStudents starts as its own list holding every student, so clearing or refilling
        // it never touches the caller's list.
        this.filteredStudents = new ArrayList<>();
        this.filteredStudents.addAll(students);
        this.selectionListener = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type is created, so every holder reaching here is a StudentViewHolder.
        bindStudent((StudentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attendance_list_item,
                parent, false);
        // One listener serves every row and works out the row's position when clicked, so recycled
        // views need no new listener on bind.
        view.setOnClickListener(onItemClickListener);
        return new StudentViewHolder(view);
    }

    /**
     * Replaces the source and shows all of it unfiltered; searchQuery is left as it was, so
     * highlighting still follows the last query until a new filter run.
     */
    public void updateStudentDetailsList(List<StudentAttendanceInformation> students) {
        this.students = students;
        filteredStudents.clear();
        filteredStudents.addAll(students);
        notifyDataSetChanged();
    }

    private String getStatusText(AttendanceStatus attendanceStatus) {
        if (attendanceStatus != null)
            return attendanceStatus.getStatus();
        else
            return "";
    }

    private boolean isMarkedThroughConsole(StudentAttendanceInformation student) {
        // Both checks are needed because a student can have no status at all; such a student
        // counts as not marked through the console.
        return student.getAttendanceStatus() != null && student.getAttendanceStatus().isThroughConsole();
    }

    private boolean isActive(Integer active) {
        // A null flag counts as inactive, and the Integer is unboxed only after the null check.
        return active != null && active == 1;
    }

    private void bindStudent(StudentViewHolder viewHolder, int position) {
        // The size check stops a stale position from indexing past the end after filteredStudents
        // is swapped for a shorter list; such a row keeps whatever it showed before.
        if (filteredStudents != null && !filteredStudents.isEmpty() && filteredStudents.size() > position) {
            Glide.with(activity.getApplicationContext())
                    .load(Utils.sanitizeUrl(filteredStudents.get(position).getUser().getPhoto()))
                    .placeholder(R.mipmap.ic_indicator_profile_pic)
                    .error(R.mipmap.ic_indicator_profile_pic)
                    .into(viewHolder.profileImageView);

            // The roll number line is hidden when the roll number is null or empty, and
            // formatRollNumber then sets empty text as well.
            viewHolder.rollNumberTextView.setVisibility((filteredStudents.get(position).getUser()
                    .getRollNumber() != null
                    && !filteredStudents.get(position).getUser().getRollNumber().isEmpty())
                    ? View.VISIBLE : View.GONE);

            viewHolder.rollNumberTextView.setText(formatRollNumber(filteredStudents.get(position).getUser().getRollNumber()));
            setHighlightedText(viewHolder.nameTextView, filteredStudents.get(position).getUser().getName());
            setHighlightedText(viewHolder.regIdTextView, filteredStudents.get(position).getUser().getRegistrationId());
            setHighlightedText(viewHolder.emailTextView, filteredStudents.get(position).getUser().getEmail());
            viewHolder.statusTextView.setText(getStatusText(filteredStudents.get(position).getAttendanceStatus()));
            viewHolder.statusColorView.setBackground(getStatusBackground(filteredStudents.get(position).getAttendanceStatus()));
            // Active students (active == 1) get black names; any other or missing value gets the
            // primary colour.
            viewHolder.nameTextView.setTextColor(ContextCompat.getColor(activity, isActive(filteredStudents.get(position).
                    getUser().getActive()) ? R.color.black : R.color.primary_color));

            // The switcher holds the actions container and the inactive label; each showNext or
            // showPrevious call flips to the other child, so the current child's id is checked
            // first, or a recycled holder already in the right state would be flipped wrongly.
            // Active students see the actions, others see the label.
            if (filteredStudents.get(position).getUser().getActive() != null && filteredStudents.get(position).getUser().getActive() == 1) {
                if (viewHolder.actionsViewSwitcher.getCurrentView().getId() == R.id.studentActiveTextView)
                    viewHolder.actionsViewSwitcher.showPrevious();
            } else {
                if (viewHolder.actionsViewSwitcher.getCurrentView().getId() == R.id.actionsContainer)
                    viewHolder.actionsViewSwitcher.showNext();
            }
        }
    }

    /**
     * Turns three-digit shorthand into six digits and leaves other lengths as they are, always
     * with one leading '#': "#0f8" becomes "#00ff88", and "12ab34" becomes "#12ab34".
     */
    private String expandHexColor(String hexColor) {
        hexColor = hexColor.replace("#", "");

        if (hexColor.length() != 3) {
            return "#" + hexColor;
        }

        char[] parts = hexColor.toCharArray();
        StringBuilder expandedColor = new StringBuilder();

        for (char part: parts) {
            expandedColor.append(part).append(part);
        }

        return "#" + expandedColor;
    }

    private Drawable getStatusBackground(AttendanceStatus attendanceStatus) {
        // Order of checks: no status or no status text gives the blank circle; otherwise a colour
        // code wins over the status name; only without one do PRESENT (green), ABSENT (red) and
        // any other name (orange) apply, compared ignoring case.
        if (attendanceStatus != null && attendanceStatus.getStatus()!= null) {
            if(attendanceStatus.getColorCode() != null) {
                // The green circle supplies the shape and is tinted with the status colour;
                // Color.parseColor throws IllegalArgumentException for a string it cannot read,
                // even after expandHexColor has normalised it.
                Drawable drawable =  ContextCompat.getDrawable(activity,R.drawable.shape_circle_attendance_green);
                if(drawable != null)
                    drawable.setTint(Color.parseColor(expandHexColor(attendanceStatus.getColorCode())));                ;
                return drawable;
            } else if (attendanceStatus.getStatus().equalsIgnoreCase("PRESENT")) {
                return ContextCompat.getDrawable(activity,R.drawable.shape_circle_attendance_green);
            } else if (attendanceStatus.getStatus().equalsIgnoreCase("ABSENT")) {
                return ContextCompat.getDrawable(activity, R.drawable.shape_circle_attendance_red);
            } else {
                return ContextCompat.getDrawable(activity, R.drawable.shape_circle_attendance_orange);
            }
        } else {
            return ContextCompat.getDrawable(activity, R.drawable.shape_circle_attendance_blank);
        }
    }

    /**
     * This builds a new list object that publishResults later assigns to
     * filteredStudents. A match on name is tried first, then registration id, then email, and a
     * student is added at most once. A null registration id or email is skipped; a null name throws.
     */
    private List<StudentAttendanceInformation> filterStudents(CharSequence constraint) {
        List<StudentAttendanceInformation> filteredStudents = new ArrayList<>();

        // An empty query keeps every student in source order.
        if (constraint.equals("")) {
            filteredStudents.addAll(students);
        } else {
            for (StudentAttendanceInformation student : students) {
                if (student.getUser().getName().toLowerCase().contains(String.valueOf(constraint).toLowerCase())) {
                    filteredStudents.add(student);
                } else if (student.getUser().getRegistrationId() != null && student.getUser().getRegistrationId().toLowerCase()
                        .contains(String.valueOf(constraint).toLowerCase())) {
                    filteredStudents.add(student);
                } else if (student.getUser().getEmail() != null && student.getUser().getEmail().toLowerCase()
                        .contains(String.valueOf(constraint).toLowerCase())) {
                    filteredStudents.add(student);
                }
            }
        }

        return filteredStudents;
    }

    private String formatRollNumber(String rollNumber) {
        // For example "12" becomes "Roll No: 12"; null or empty gives an empty string.
        return (rollNumber != null && !rollNumber.isEmpty()) ? "Roll No: " + rollNumber : "";
    }

    // Highlights the first occurrence of the current search query in the given text
    private void setHighlightedText(TextView textView, String value) {
        if (textView != null && value != null) {
            // Sanitising happens before the search, so the match index and lengths refer to the
            // sanitised text that Html.fromHtml then parses.
            value = Utils.sanitizeHtmlStringOrReturn(value);

            if (!searchQuery.isEmpty()) {
                if (value.toLowerCase().contains(searchQuery.toLowerCase())) {
                    int searchIndex = value.toLowerCase().indexOf(searchQuery.toLowerCase());
                    // The text around the match is joined as-is. Only the first match is coloured. For example,
                    // value "Anita" with query "nit" gives A<font>nit</font>a.
                    textView.setText(Html.fromHtml(value.substring(0, searchIndex)
                            + "<font color='#19b939'>" + value.substring(searchIndex, searchIndex + searchQuery.length())
                            + "</font>" + value.substring(searchIndex + searchQuery.length())));
                } else {
                    textView.setText(Html.fromHtml(value));
                }
            } else {
                textView.setText(Html.fromHtml(value));
            }
        }
    }

    /**
     * Only students who have a user, are active and were not marked through the console get the
     * new status; every changed student shares the same status object.
     */
    public void bulkMarkAttendanceAs(AttendanceStatus status) {
        for (StudentAttendanceInformation studentAttendanceInformation: students) {
            if (!isMarkedThroughConsole(studentAttendanceInformation) && studentAttendanceInformation.getUser() != null
                    && isActive(studentAttendanceInformation.getUser().getActive())) {
                studentAttendanceInformation.setAttendanceStatus(status);
            }
        }

        // The full list is shown first and the current query is then re-applied; filtering runs
        // asynchronously, so the filtered rows replace the full list only when publishResults
        // runs.
        filteredStudents.clear();
        filteredStudents.addAll(students);
        notifyDataSetChanged();
        getFilter().filter(searchQuery);
    }

    /**
     * A new Filter is returned on every call. performFiltering runs on a background thread and
     * builds a new list, which publishResults then assigns to filteredStudents.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Recorded here so bindStudent highlights the same query the list was filtered
                // with.
                searchQuery = constraint.toString();
                List<StudentAttendanceInformation> filteredStudentList = filterStudents(constraint);

                FilterResults results = new FilterResults();
                results.values = filteredStudentList;

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The list built in performFiltering becomes filteredStudents as it is, and
                // positions from then on index into it.
                filteredStudents = (List<StudentAttendanceInformation>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts only the rows that passed the current filter.
        return filteredStudents != null ? filteredStudents.size() : 0;
    }

    /**
     * Implemented by the fragment given to the constructor; called once per row tap with that
     * row's student.
     */
    public interface OnStudentSelectionListener {
        void onAttendanceMarked(StudentAttendanceInformation student);
    }

    /**
     * Finds each row view once, so bindStudent does not search the layout on every bind.
     */
    private class StudentViewHolder extends RecyclerView.ViewHolder {
        private CircularImageView profileImageView;
        private TextView nameTextView;
        private TextView regIdTextView;
        private TextView statusTextView;
        private View statusColorView;
        private TextView rollNumberTextView;
        private LinearLayout actionsContainer;
        private ViewSwitcher actionsViewSwitcher;
        private TextView activeTextView;
        private TextView emailTextView;

        private StudentViewHolder(View itemView) {
            super(itemView);
            profileImageView = itemView.findViewById(R.id.studentProfileImageView);
            nameTextView = itemView.findViewById(R.id.studentNameTextView);
            regIdTextView = itemView.findViewById(R.id.studentRegIdTextView);
            statusTextView = itemView.findViewById(R.id.studentStatusTextView);
            statusColorView = itemView.findViewById(R.id.statusColorView);
            rollNumberTextView = itemView.findViewById(R.id.rollNumberTextView);
            actionsContainer = itemView.findViewById(R.id.actionsContainer);
            actionsViewSwitcher = itemView.findViewById(R.id.actionsViewSwitcher);
            activeTextView = itemView.findViewById(R.id.studentActiveTextView);
            emailTextView = itemView.findViewById(R.id.emailTextView);
        }
    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The row's parent is taken to be the RecyclerView itself; a view without a current
            // layout position gives NO_POSITION and the click is ignored.
            RecyclerView rv = (RecyclerView) view.getParent();
            int position = rv.getChildLayoutPosition((View) view);
            if (position == RecyclerView.NO_POSITION)
                return;

            // Indexes filteredStudents, so the student handed on is the one shown on that row even
            // while a search is active.
            StudentAttendanceInformation student = filteredStudents.get(position);
            selectionListener.onAttendanceMarked(student);
        }
    };
}
