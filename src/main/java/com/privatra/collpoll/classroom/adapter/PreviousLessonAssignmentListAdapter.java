/*
 * Fills a RecyclerView with either lesson cards or assignment cards, chosen once by the list-type
 * string given to the constructor. "previous classes" and "upcoming classes" give lesson rows, and
 * "previous assignments" and "upcoming assignments" give assignment rows. onCreateViewHolder
 * inflates the matching layout and attaches the matching click listener. onBindViewHolder casts
 * each entry of the shared Parcelable list to Lesson or ClassAssignment and fills the holder. A
 * tap opens that item's details screen with startActivityForResult, puts the item's id into the
 * one extras Bundle shared by all taps, and logs analytics events by user role.
 */
package com.privatra.collpoll.classroom.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.dto.Lesson;
import com.privatra.collpoll.classroom.LessonDetailsActivity;
import com.privatra.collpoll.classroom.dto.ClassAssignment;
import com.privatra.collpoll.classroomv2.GroupAssignmentDetailsActivity;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PreviousLessonAssignmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Bundle given by the caller and reused for every tap. Each tap adds an id key to it and sends
     * it as the "dataSet" extra, so keys written by earlier taps, lesson or assignment, stay in
     * it.
     */
    private Bundle extras;
    /**
     * Holds Lesson objects or ClassAssignment objects, depending on listType. The constructor
     * keeps the caller's list object itself, and updateDataStore changes that same object in
     * place.
     */
    private ArrayList<Parcelable> items;
    /**
     * Must equal one of the four strings tested in onCreateViewHolder and onBindViewHolder. It
     * decides the layout, the click listener and the cast for every row.
     */
    private String listType = "";
    /**
     * Read once in the constructor and used by the binders. The click listeners instead ask
     * User.withContext on each tap.
     */
    private User user;

    private View.OnClickListener assignmentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is set on each row's root view, whose parent is the RecyclerView, so
            // the row's position comes from its child layout position.
            RecyclerView recyclerView = (RecyclerView) v.getParent();
            int position = recyclerView.getChildLayoutPosition(v);
            // NO_POSITION is returned for a view that is not currently laid out as a child, and
            // the tap is then ignored.
            if (position == RecyclerView.NO_POSITION)
                return;
            ClassAssignment assignment = (ClassAssignment) items.get(position);
            Intent intent = new Intent(activity, GroupAssignmentDetailsActivity.class);
            // A null item sends -1 as the assignment id.
            extras.putInt("assignmentId", assignment != null ? assignment.getId() : -1);
            intent.putExtra("dataSet", extras);
            activity.startActivityForResult(intent, Constants.REQUEST_CODE_ASSIGNMENT_DETAILS_ACTIVITY);
            // The generic view event is logged on every tap. The submission- and role-specific
            // event below is logged in addition to it.
            Utils.logEvents(AnalyticsTypes.classroom_viewassignment, new Bundle());
            if (assignment != null && assignment.getSubmissionType() != null) {
                // The submission type is lower-cased before matching, so "Upload" and "UPLOAD"
                // both count as upload. Other types, and users who are neither student nor
                // faculty, log no second event.
                switch (assignment.getSubmissionType().toLowerCase()) {
                    case "upload":
                        if (User.withContext(activity).isStudent()) {
                            Utils.logEvents(AnalyticsTypes.st_view_previous_online_assign, new Bundle());
                        } else if (User.withContext(activity).isFaculty()) {
                            Utils.logEvents(AnalyticsTypes.fa_view_previous_online_assign, new Bundle());
                        }
                        break;

                    case "physical":
                        if (User.withContext(activity).isStudent()) {
                            Utils.logEvents(AnalyticsTypes.st_view_previous_phy_assign, new Bundle());
                        } else if (User.withContext(activity).isFaculty()) {
                            Utils.logEvents(AnalyticsTypes.fa_view_previous_phy_assign, new Bundle());
                        }
                        break;
                }
            }
        }
    };
    private View.OnClickListener lessonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerView recyclerView = (RecyclerView) v.getParent();
            int position = recyclerView.getChildLayoutPosition(v);
            if (position == RecyclerView.NO_POSITION)
                return;
            Lesson lesson = (Lesson) items.get(position);
            Intent intent = new Intent(activity, LessonDetailsActivity.class);
            extras.putInt("lessonId", lesson.getId());
            intent.putExtra("dataSet", extras);
            // The tapped row's position goes along as "selectedPosition", next to the bundle.
            intent.putExtra("selectedPosition", position);
            activity.startActivityForResult(intent, Constants.REQUEST_CODE_CLASS_DETAILS_ACTIVITY);
            // Lesson taps log only this role-specific event, with no generic event like the one
            // the assignment listener logs.
            if (User.withContext(activity).isStudent()) {
                Utils.logEvents(AnalyticsTypes.st_cls_name, new Bundle());
            } else if (User.withContext(activity).isFaculty()) {
                Utils.logEvents(AnalyticsTypes.fa_cls_name, new Bundle());
            }
        }
    };

    public PreviousLessonAssignmentListAdapter(Activity activity, String listType, Bundle extras,
                                               ArrayList<Parcelable> items) {
        this.activity = activity;
        this.items = items;
        this.listType = listType;
        this.extras = extras;
        this.user = Utils.getUserDetails(activity);
    }

    /**
     * Sets the visibility of the type, submission-type, status and count views on every branch, so
     * a recycled holder does not show the previous row's state. A null item leaves the holder
     * untouched.
     */
    private void bindAssignment(AssignmentViewHolder holder, int position) {
        ClassAssignment assignment = (ClassAssignment) this.items.get(position);
        if (assignment != null) {
            if (assignment.getType() != null && !assignment.getType().isEmpty()) {
                holder.getTypeView().setVisibility(View.VISIBLE);
                // A type equal to "group", ignoring case, is shown in one colour, and any other
                // non-empty type in a second colour. The type text itself is shown as written.
                String type = (assignment.getType().equalsIgnoreCase("group")) ?
                        "<font color=#A4AF25>" + assignment.getType() + "</font>" :
                        "<font color=#AC91DD>" + assignment.getType() + "</font>";
                holder.getTypeView().setText(Html.fromHtml(type));
            } else {
                holder.getTypeView().setVisibility(View.GONE);
            }

            if (assignment.getSubmissionType() != null && !assignment.getSubmissionType().isEmpty()) {
                holder.getSubmissionTypeView().setVisibility(View.VISIBLE);
                // For an unrecognised submission type the view is hidden.
                switch (assignment.getSubmissionType().toLowerCase()) {
                    case "upload":
                        setSanitizedText(holder.getSubmissionTypeView(), "Online submission");
                        break;
                    case "physical":
                        setSanitizedText(holder.getSubmissionTypeView(), "Physical submission");
                        break;
                    default:
                        holder.getSubmissionTypeView().setVisibility(View.GONE);
                        break;
                }
            } else {
                holder.getSubmissionTypeView().setVisibility(View.GONE);
            }
            // Only a user type exactly equal to "faculty" hides the status. A null user or null
            // user type shows the status, as for students.
            if (user != null && user.getUserType() != null && user.getUserType().equals("faculty")) {
                holder.getSubmissionStatusView().setVisibility(View.GONE);
            } else {
                holder.getSubmissionStatusView().setVisibility(View.VISIBLE);
                // The grade takes priority over "Submitted". A graded assignment with a null or
                // empty grade falls through to the submitted check.
                if (assignment.isGraded() && assignment.getGrade() != null && !assignment.getGrade().isEmpty()) {
                    holder.getSubmissionStatusView().setText(Html.fromHtml("<font color=#4CAF50>"
                            + assignment.getGrade() + "</font>"));
                } else if (assignment.isSubmitted()) {
                    holder.getSubmissionStatusView().setText("Submitted");
                } else {
                    holder.getSubmissionStatusView().setText("Not submitted");
                }
            }

            setSanitizedText(holder.getNameView(), assignment.getName());

            // A null or empty due date skips parsing and shows "Due Date: NA".
            String dueDate = assignment.getDueDate() != null && !assignment.getDueDate().isEmpty()
                    ? formatDateTime(assignment.getDueDate()) : null;
            if (dueDate != null) {
                // formatDateTime returns null on a parse failure, which then shows "Due Date: NA".
                setSanitizedText(holder.getDueDateView(), String.format(Locale.ENGLISH,
                        "Due Date: %s", dueDate));
            } else {
                setSanitizedText(holder.getDueDateView(), "Due Date: NA");
            }
            // The boxed count is checked for null first. A count of 0 or null hides the badge, and
            // a count of 3 shows "3".
            if (assignment.getResourceCount() != null && assignment.getResourceCount() > 0) {
                holder.getSubmissionCountView().setVisibility(View.VISIBLE);
                holder.getSubmissionCountView().setText(String.valueOf(assignment.getResourceCount()));
            } else {
                holder.getSubmissionCountView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses the title text from the user's role and the list type, then sets the online badge,
     * the status line, the start time and the two counters. The resource-details row is hidden at
     * the end only when both counters are hidden.
     */
    private void bindLesson(LessonViewHolder holder, int position) {
        Lesson lesson = (Lesson) this.items.get(position);
        if (lesson != null) {
            // The card carries its Lesson as the view tag.
            holder.getCardView().setTag(lesson);

            // For a faculty user on upcoming classes, an untitled lesson with neither a non-blank
            // description nor any resources shows "Plan This Class". An untitled lesson with
            // either one shows "No Title", as it does in every other case. A non-blank title is
            // shown in all cases.
            if (user != null && user.getUserType() != null && user.getUserType().equals("faculty")
                    && listType != null && listType.equals("upcoming classes")) {
                if ((lesson.getDescription() != null &&
                        !lesson.getDescription().trim().equals("")) ||
                        (lesson.getResourceCount() != null && lesson.getResourceCount() > 0)) {
                    if (lesson.getTitle() != null && !lesson.getTitle().trim().equals("")) {
                        // Passing true routes the title through Utils.sanitizeHtmlString, the same
                        // as setSanitizedText.
                        setFormattedText(holder.getNameView(), lesson.getTitle(), true);
                    } else {
                        setSanitizedText(holder.getNameView(), "No Title");
                    }
                } else {
                    if (lesson.getTitle() != null && !lesson.getTitle().trim().equals("")) {
                        setFormattedText(holder.getNameView(), lesson.getTitle(), true);
                    } else {
                        setSanitizedText(holder.getNameView(), "Plan This Class");
                    }
                }
            } else {
                if (lesson.getTitle() != null && !lesson.getTitle().trim().equals("")) {
                    setFormattedText(holder.getNameView(), lesson.getTitle(), true);
                } else {
                    setSanitizedText(holder.getNameView(), "No Title");
                }
            }

            if (lesson.isOnline()) {
                holder.typeView.setVisibility(View.VISIBLE);
            } else {
                holder.typeView.setVisibility(View.GONE);
            }

            // Cancellation takes priority. A cancelled lesson shows only "Cancelled" in red, even
            // when attendance is not required. A requiresAttendance of 0 shows the grey note, and
            // any other value hides the status.
            if (lesson.getIsCancelled() == 1) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.getStatusView().setText(Html.fromHtml("<font color=#f44336>Cancelled</font>"));
            } else if(lesson.getRequiresAttendance() == 0){
                holder.getStatusView().setVisibility(View.VISIBLE);
                holder.getStatusView().setText(Html.fromHtml("<font color=#777777>Attendance Not Required</font>"));
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
            // A null or unparsable start time makes formatDateTime return null, and that null is
            // passed on to setSanitizedText.
            setSanitizedText(holder.getDateView(), formatDateTime(lesson.getStart()));

            if (lesson.getAssignmentCount() != null && lesson.getAssignmentCount() > 0) {
                holder.getAssignmentCountView().setVisibility(View.VISIBLE);
                // Exactly one uses the singular: 1 gives "1 Assignment" and 4 gives "4
                // Assignments".
                setSanitizedText(holder.getAssignmentCountView(),
                        (lesson.getAssignmentCount() == 1) ? "1 Assignment" :
                                lesson.getAssignmentCount() + " Assignments");
            } else {
                holder.getAssignmentCountView().setVisibility(View.GONE);
            }
            // Shown first, then hidden by the check below if neither counter ended up visible.
            holder.getResourceDetailsLayout().setVisibility(View.VISIBLE);
            if (lesson.getResourceCount() != null && lesson.getResourceCount() > 0) {
                holder.getResourceCountView().setVisibility(View.VISIBLE);
                setSanitizedText(holder.getResourceCountView(), String.valueOf(lesson.getResourceCount()));
            } else {
                holder.getResourceCountView().setVisibility(View.GONE);
            }
        }

        // This check also runs for a null lesson. It then reads whatever visibility the holder
        // kept from its last bind.
        if (holder.getAssignmentCountView().getVisibility() == View.GONE &&
                holder.getResourceCountView().getVisibility() == View.GONE) {
            holder.getResourceDetailsLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and reformats the value as day of month, short month name,
     * weekday and 12-hour time; for example, a time part of 14:05:00 ends as "2:05 PM". Returns
     * null for null input or for any parse error, which is printed rather than thrown.
     */
    private String formatDateTime(String dateTime) {
        String formattedDate = null;
        if (dateTime != null) {
            try {
                // Formatters are created on each call, so no SimpleDateFormat instance, which is
                // not thread-safe, is shared.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                        Locale.ENGLISH);
                Date date = sdf.parse(dateTime);
                SimpleDateFormat sdfOutput = new SimpleDateFormat("dd MMM, EEEE h:mm a", Locale.ENGLISH);
                formattedDate = sdfOutput.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return formattedDate;
    }

    /**
     * Shows the text as returned by Utils.sanitizeHtmlString, as plain text. If that step throws
     * UnsupportedEncodingException or NullPointerException, the exception is printed and the view
     * keeps whatever text it had.
     */
    private void setSanitizedText(TextView view, String text) {
        try {
            String formattedDate = Utils.sanitizeHtmlString(text);
            view.setText(formattedDate);
        } catch (UnsupportedEncodingException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * With encoded true, the text goes through Utils.sanitizeHtmlString, and a null view or null
     * result is skipped. With false, the text is parsed as HTML into styled text. Every call in
     * this class passes true.
     */
    private void setFormattedText(TextView view, String text, boolean encoded) {
        if (encoded) {
            try {
                String urlDecodedString = Utils.sanitizeHtmlString(text);
                if (view != null && urlDecodedString != null) {
                    view.setText(urlDecodedString);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            Spanned spannedText = null;
            if (text != null) {
                // From API 24 the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used,
                // because the one-argument form is deprecated from that level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spannedText = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
                } else {
                    spannedText = Html.fromHtml(text);
                }
            }
            if (view != null && spannedText != null) {
                view.setText(spannedText);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any listType other than the four known strings binds nothing.
        if (this.listType.equals("previous classes") || this.listType.equals("upcoming classes")) {
            bindLesson((LessonViewHolder) holder, position);
        } else if (this.listType.equals("previous assignments") || this.listType.equals("upcoming assignments")) {
            bindAssignment((AssignmentViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = null;
        if (this.listType.equals("previous classes") || this.listType.equals("upcoming classes")) {
            view = layoutInflater.inflate(R.layout.classroom_lesson_list_item, parent, false);
            view.setOnClickListener(lessonClickListener);
            return new LessonViewHolder(view);
        } else if (this.listType.equals("previous assignments") || this.listType.equals("upcoming assignments")) {
            view = layoutInflater.inflate(R.layout.classroom_assignment_list_item, parent, false);
            view.setOnClickListener(assignmentClickListener);
            return new AssignmentViewHolder(view);
        }
        return null;
    }

    /**
     * Clears and refills the list object held since construction, which is the caller's list, then
     * redraws every row. Clearing comes first, so the argument must be a different non-null list.
     */
    public void updateDataStore(ArrayList<Parcelable> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (this.items != null) ? this.items.size() : 0;
    }

    /**
     * Looks up the lesson row's views once, when the holder is created. bindLesson reads typeView
     * directly because it has no getter.
     */
    private static class LessonViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private TextView nameView;
        private TextView statusView;
        private TextView dateView;
        private LinearLayout resourceDetailsLayout;
        private TextView assignmentCountView;
        private TextView resourceCountView;
        private TextView typeView;

        private LessonViewHolder(View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.classesCardView);
            this.nameView = itemView.findViewById(R.id.lessonNameTextView);
            this.dateView = itemView.findViewById(R.id.lessonDateTextView);
            this.statusView = itemView.findViewById(R.id.lessonStatusTextView);
            this.resourceDetailsLayout = itemView.findViewById(R.id.resourceDetailsLinearLayout);
            this.assignmentCountView = itemView.findViewById(R.id.assignmentCountTextView);
            this.resourceCountView = itemView.findViewById(R.id.resourceCountTextView);
            this.typeView = itemView.findViewById(R.id.lessonTypeTextView);
        }

        public TextView getAssignmentCountView() {
            return assignmentCountView;
        }

        public CardView getCardView() {
            return cardView;
        }

        public TextView getDateView() {
            return dateView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getStatusView() {
            return statusView;
        }

        public TextView getResourceCountView() {
            return resourceCountView;
        }

        public LinearLayout getResourceDetailsLayout() {
            return resourceDetailsLayout;
        }
    }

    /**
     * Looks up the assignment row's views once, when the holder is created, for bindAssignment to
     * fill.
     */
    private static class AssignmentViewHolder extends RecyclerView.ViewHolder {
        private TextView typeView;
        private TextView nameView;
        private TextView dueDateView;
        private TextView submissionTypeView;
        private TextView submissionCountView;
        private TextView submissionStatusView;
        private LinearLayout parentLayout;

        private AssignmentViewHolder(View itemView) {
            super(itemView);
            this.typeView = itemView.findViewById(R.id.assignmentTypeTextView);
            this.nameView = itemView.findViewById(R.id.assignmentNameTextView);
            this.dueDateView = itemView.findViewById(R.id.assignmentDueDateTextView);
            this.submissionTypeView = itemView.findViewById(R.id.submissionTypeTextView);
            this.submissionCountView = itemView.findViewById(R.id.submissionCountTextView);
            this.submissionStatusView = itemView.findViewById(R.id.submissionStatusTextView);
            this.parentLayout = itemView.findViewById(R.id.parentRelativeLayout);
        }

        public TextView getDueDateView() {
            return dueDateView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getTypeView() {
            return typeView;
        }

        public TextView getSubmissionCountView() {
            return submissionCountView;
        }

        public TextView getSubmissionStatusView() {
            return submissionStatusView;
        }

        public TextView getSubmissionTypeView() {
            return submissionTypeView;
        }
    }
}
