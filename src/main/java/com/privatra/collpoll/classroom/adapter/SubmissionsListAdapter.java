/*
 * Backs a RecyclerView of assignment submissions that a search string can narrow by student name
 * or registration ID. Two lists are kept. allSubmissions holds the full data set and is the list
 * filtering reads, while filteredSubmissions is the list that getItemCount and bindItem show.
 * updateArrayList replaces the data and runs the filter again. The Filter publishes its result
 * list and the matched text into shared fields, and setHighlightedText reads filterText during
 * binding to colour the matched part of each name and ID. Tapping a row opens the submission files
 * screen with the full list and that row's submission.
 */
package com.privatra.collpoll.classroom.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.AssignmentSubmissionFilesActivity;
import com.privatra.collpoll.classroom.dto.AssignmentSubmissionList;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SubmissionsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Full, unfiltered data; filterSubmissions always starts from this list, and a row tap passes
     * it whole to the next screen.
     */
    private ArrayList<AssignmentSubmissionList> allSubmissions;
    /**
     * Rows currently shown, with null counted as empty by getItemCount. Until a filter publishes
     * its own list, this can be the very list object a caller handed in.
     */
    private List<AssignmentSubmissionList> filteredSubmissions;
    private FragmentActivity activity;
    private User user;
    /**
     * Set only by updateArrayList; a row tap needs it set first, because putInt unboxes it.
     */
    private Integer assignmentId;
    /**
     * Last constraint published by the filter; while it is empty, nothing is highlighted.
     */
    private String filterText = "";

    /**
     * The passed list becomes the shown list itself, while allSubmissions gets its own copy, which
     * filtering reads from.
     */
    public SubmissionsListAdapter(FragmentActivity activity, ArrayList<AssignmentSubmissionList> filteredSubmissions) {
        this.activity = activity;
        user = CollPollApplication.getInstance().getUser();
        this.allSubmissions = new ArrayList<>();
        this.filteredSubmissions = filteredSubmissions;
        this.allSubmissions.addAll(filteredSubmissions);
    }

    @Override
    public int getItemViewType(int position) {
        // One row layout serves every position, so each holder is a SubmissionViewHolder and the
        // cast in onBindViewHolder holds.
        return 0;
    }

    @Override
    public int getItemCount() {
        return filteredSubmissions != null ? filteredSubmissions.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SubmissionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.classroom_submission_list_item, parent, false);
        return new SubmissionViewHolder(itemView);
    }


    /**
     * Each view used here is set on both branches, so a recycled row keeps no stale state.
     */
    private void bindItem(SubmissionViewHolder holder, int position) {
        AssignmentSubmissionList assignmentSubmission = filteredSubmissions.get(position);
        holder.getParentLayout().setTag(assignmentSubmission);
        setHighlightedText(holder.getUserNameView(), assignmentSubmission.getStudent().getName());
        setHighlightedText(holder.getRegistrationIdView(), assignmentSubmission.getStudent().getRegistrationId());
        if (assignmentSubmission.isSubmittedAssignment() && assignmentSubmission.getLastModified() != null) {
            // lastModified is parsed as epoch milliseconds with Long.valueOf, so it must be a
            // numeric string.
            String time = Utils.getTimeStampForMilli(Long.valueOf(assignmentSubmission.getLastModified()), "dd MMM yy HH:mm");
            setTextIfNotNull(holder.getSubmittedOnView(), String.format(Locale.ENGLISH, "Submitted on %s", time));
            holder.getSubmittedOnView().setVisibility(View.VISIBLE);
        } else {
            holder.getSubmittedOnView().setVisibility(View.GONE);
        }
        // A null or empty grade shows the placeholder in 14dp text, and a real grade shows at
        // 20dp, so the size is reset on every bind.
        if (assignmentSubmission.getGrade() == null || assignmentSubmission.getGrade().isEmpty()) {
            setTextIfNotNull(holder.getGradeView(), "Not graded");
            holder.getGradeView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            setTextIfNotNull(holder.getGradeView(), assignmentSubmission.getGrade());
            holder.getGradeView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        }
        // Glide shows the loading image while it fetches and the default profile image on failure.
        // With no photo, the default is set directly so a recycled row drops the previous
        // student's picture.
        if (assignmentSubmission.getStudent().getPhoto() != null) {
            Glide.with(activity.getApplicationContext()).load(Utils.sanitizeUrl(assignmentSubmission.getStudent().getPhoto()))
                    .placeholder(R.mipmap.indicator_image_loading)
                    .error(R.mipmap.ic_indicator_profile_pic)
                    .into(holder.getPictureView());
        } else {
            holder.getPictureView().setImageResource(R.mipmap.ic_indicator_profile_pic);
        }
        holder.getParentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AssignmentSubmissionFilesActivity.class);
                Bundle dataBundle = new Bundle();
                // The full list is sent, while the position is this row's index in the shown list.
                dataBundle.putParcelableArrayList("submissionList", allSubmissions);
                dataBundle.putParcelable("currentSubmission", assignmentSubmission);
                dataBundle.putInt("assignmentId", assignmentId);
                dataBundle.putInt("position", position);
                intent.putExtra("dataSet", dataBundle);
                // The result returns to the hosting activity under this request code.
                activity.startActivityForResult(intent, Constants.REQUEST_CODE_SUBMITTED_ASSIGNMENT_FILES_ACTIVITY);
                // The analytics event is logged only when the current user is faculty.
                if (User.withContext(activity).isFaculty()) {
                    Utils.logEvents(AnalyticsTypes.fa_assign_stuname, new Bundle());
                }
            }
        });
    }

    /**
     * Replaces the data and then reapplies the current filter text, so a search stays in effect
     * after a reload. The new list is adopted as the shown list until filtering publishes a new one.
     */
    public void updateArrayList(ArrayList<AssignmentSubmissionList> items, Integer assignmentId) {
        this.assignmentId = assignmentId;
        filteredSubmissions = items;
        allSubmissions.clear();
        allSubmissions.addAll(items);
        // This refresh shows the new list at once; the filter then finishes asynchronously and
        // refreshes again with the narrowed list.
        notifyDataSetChanged();
        getFilter().filter(filterText);
    }

    /**
     * Finds the row's views once when the holder is created, so each bind reuses them through the
     * getters.
     */
    private class SubmissionViewHolder extends RecyclerView.ViewHolder {
        private TextView registrationIdView;
        private TextView userNameView;
        private TextView submittedOnView;
        private TextView gradeView;
        private RelativeLayout parentLayout;
        private CircularImageView pictureView;

        private SubmissionViewHolder(View itemView) {
            super(itemView);
            this.userNameView = itemView.findViewById(R.id.userNameTextView);
            this.registrationIdView = itemView.findViewById(R.id.registrationIdTextView);
            this.submittedOnView = itemView.findViewById(R.id.submittedOnTextView);
            this.gradeView = itemView.findViewById(R.id.gradeTextView);
            this.pictureView = itemView.findViewById(R.id.userPictureImageView);
            this.parentLayout = itemView.findViewById(R.id.parentRelativeLayout);

        }

        public TextView getGradeView() {
            return gradeView;
        }

        public RelativeLayout getParentLayout() {
            return parentLayout;
        }

        public TextView getRegistrationIdView() {
            return registrationIdView;
        }

        public TextView getSubmittedOnView() {
            return submittedOnView;
        }

        public TextView getUserNameView() {
            return userNameView;
        }

        public CircularImageView getPictureView() {
            return pictureView;
        }
    }

    /**
     * When data is null, the view keeps whatever text it already had.
     */
    private void setTextIfNotNull(TextView textView, String data) {
        if (textView != null && data != null) {
            textView.setText(data);
        }
    }

    // Highlights the first case-insensitive match of the current filter text
    private void setHighlightedText(TextView textView, String data) {
        if (textView == null || data == null) {
            return;
        }
        if (!filterText.isEmpty()) {
            if (data.toLowerCase().contains(filterText.toLowerCase())) {
                int startIndex = data.toLowerCase().indexOf(filterText.toLowerCase());
                // Example: data "Alice Smith" and filter "ice" give startIndex 2, so the output is
                // "Al" + coloured "ice" + " Smith". The odd tail expression simplifies to
                // substring(startIndex + filterText.length()).
                textView.setText(Html.fromHtml(data.substring(0, startIndex) + "<font color='#19b939'>" + data.substring(startIndex, startIndex + filterText.length()) + "</font>" + data.substring(data.length() - (data.length() - (filterText.length() + startIndex)))));
            } else {
                // Text without a match still goes through Html.fromHtml, so any markup in names or
                // IDs is rendered rather than shown literally.
                textView.setText(Html.fromHtml(data));
            }
        } else {
            textView.setText(Html.fromHtml(data));
        }
    }

    /**
     * Each call builds a new Filter. performFiltering runs on a background thread and builds a new
     * list; filterText and the shown list are replaced in publishResults on the main thread.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<AssignmentSubmissionList> filteredList = filterSubmissions(charSequence);
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Storing the constraint here, on the main thread together with the new list,
                // keeps the highlighting in step with the rows it applies to.
                filterText = charSequence.toString();
                // The values always hold the List returned by filterSubmissions, so this unchecked
                // cast holds.
                filteredSubmissions = (List<AssignmentSubmissionList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Builds and returns a new list of matches, leaving the shown list untouched. A match on either
     * name or registration ID is added once; both must be non-null or toLowerCase throws.
     */
    private List<AssignmentSubmissionList> filterSubmissions(CharSequence charSequence) {
        List<AssignmentSubmissionList> filteredSubmissions = new ArrayList<>();
        // An empty constraint copies every submission. If the constraint is an empty CharSequence
        // that is not a String, the loop still keeps all of them, since every string contains the
        // empty string. Otherwise matching is a case-insensitive substring test: for example, "21"
        // keeps registration ID "CS2101" whatever the name is.
        if (charSequence.equals("")) {
            filteredSubmissions.addAll(allSubmissions);
        } else {
            for (AssignmentSubmissionList submission : allSubmissions) {
                if (submission.getStudent().getName().toLowerCase().contains(String.valueOf(charSequence).toLowerCase())) {
                    filteredSubmissions.add(submission);
                } else if (submission.getStudent().getRegistrationId().toLowerCase().contains(String.valueOf(charSequence).toLowerCase())) {
                    filteredSubmissions.add(submission);
                }
            }
        }
        return filteredSubmissions;
    }
}
