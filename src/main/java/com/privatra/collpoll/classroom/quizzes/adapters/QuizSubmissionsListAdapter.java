/*
 * Shows each quiz submission as a list row with the student's photo, name, registration id and
 * score, and lets the list be narrowed by a search query. The constructor and updateArrayList fill
 * allSubmissions, the unfiltered source. The Filter from getFilter copies matching entries from it
 * into filteredSubmissions, which alone drives the item count and binding. searchQuery is shared
 * state: the filter stores the last query so binding can highlight it. Tapping a row reads the
 * User stored in its tag and starts TimedQuizResponseActivity for that user's answers.
 */
package com.privatra.collpoll.classroom.quizzes.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.quizresponse.TimedQuizResponseActivity;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestionResponseSubmission;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class QuizSubmissionsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Empty until a filter runs; while it is empty, rows show names and ids without highlighting.
     */
    private String searchQuery = "";
    private final int quizId;
    private final String title;
    /**
     * Source for every search: filterSubmissions reads this list, never filteredSubmissions, so
     * clearing the query brings back all rows.
     */
    private ArrayList<ObjectiveQuestionResponseSubmission> allSubmissions;
    private List<ObjectiveQuestionResponseSubmission> filteredSubmissions;

    public QuizSubmissionsListAdapter(Context context, int quizId, String title, List<ObjectiveQuestionResponseSubmission> submissions) {
        this.context = context;
        this.quizId = quizId;
        this.title = title;
        allSubmissions = new ArrayList<>();
        // filteredSubmissions starts as the caller's own list, not a copy; filtering replaces it
        // with a new list.
        filteredSubmissions = submissions;
        allSubmissions.addAll(submissions);
    }

    @Override
    public int getItemCount() {
        return filteredSubmissions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, which is what lets onBindViewHolder cast each holder to
        // SubmissionViewHolder.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSubmission((SubmissionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.classroom_submission_list_item
                , parent, false);

        return new SubmissionViewHolder(itemView);
    }

    /**
     * Replaces both lists with the new data, then reruns the current query so a search already
     * typed stays applied to the new rows.
     */
    public void updateArrayList(ArrayList<ObjectiveQuestionResponseSubmission> filteredSubmissions, Integer classId) {
        this.filteredSubmissions = filteredSubmissions;
        // A separate copy, so later filtering works from this snapshot rather than from the list
        // object the caller passed in.
        this.allSubmissions = new ArrayList<>(filteredSubmissions);
        notifyDataSetChanged();
        // The filter runs off the main thread and builds a new list, which replaces
        // filteredSubmissions on the main thread.
        getFilter().filter(searchQuery);
    }

    private void bindSubmission(SubmissionViewHolder holder, int position) {
        ObjectiveQuestionResponseSubmission submission = filteredSubmissions.get(position);
        // Stores the bound User on the row, so the click handler reads whichever submission this
        // reused row currently shows rather than one captured at an earlier position.
        holder.getParentLayout().setTag(submission.getUser());
        setHighlightedText(holder.getUserNameTextView(), submission.getUser().getName());
        setHighlightedText(holder.getRegistrationIdTextView(), submission.getUser().getRegistrationId());
        if (submission.getSummary() != null) {
            // Picks the first positive score: userScore, else userScoreDouble, else 0. E.g.
            // userScore null and userScoreDouble 7.5 with maxScore 10 gives the text formatted
            // from 7.5 followed by "/10"; both scores 0 gives 0 over the maximum.
            Double score = 0d;
            if (submission.getSummary().getUserScore() != null && submission.getSummary().getUserScore() > 0)
                score = submission.getSummary().getUserScore();
            else if (submission.getSummary().getUserScoreDouble() != null && submission.getSummary().getUserScoreDouble() > 0)
                score = submission.getSummary().getUserScoreDouble();
            setTextIfPresent(holder.getGradeTextView(), Utils.removeTrailingZero(score) + "/"
                    + submission.getSummary().getMaxScore());
            // The size is set in both branches because rows are reused; a row that showed "Not
            // attempted" at 14dp must go back to 20dp for a score.
            holder.getGradeTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        } else {
            setTextIfPresent(holder.getGradeTextView(), "Not attempted");
            holder.getGradeTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }

        // Loads through the application context; the placeholder shows while loading and the
        // profile icon shows if the load fails.
        if (submission.getUser().getPhoto() != null)
            ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext())
                    .load(Utils.sanitizeUrl(submission.getUser().getPhoto()))
                    .placeholder(R.mipmap.indicator_image_loading)).error(R.mipmap.ic_indicator_profile_pic))
                    .into(holder.getUserPictureImageView());
        else {
            // Without this, a reused row could keep an image set for the row it showed before.
            holder.getUserPictureImageView().setImageResource(R.mipmap.ic_indicator_profile_pic);
        }
        holder.getParentLayout().setOnClickListener(v -> openSubmission(holder, v));
    }

    private void openSubmission(SubmissionViewHolder holder, View v) {
        // The tag set in bindSubmission is the only link from the clicked row back to its user.
        User user = (User) holder.parentLayout.getTag();
        Intent intent = new Intent(context, TimedQuizResponseActivity.class);
        intent.putExtra("quizUserResponse", true);
        intent.putExtra("quizId", quizId);
        intent.putExtra("quizTitle", String.format("%s's Submission", user.getName()));
        intent.putExtra("ukid", user.getUkid());
        context.startActivity(intent);
    }

    // Colours the first case-insensitive match of the current search query within the text
    private void setHighlightedText(TextView textView, String text) {
        if (textView != null && text != null) {
            // Example: text "REG2041X" with query "204" finds start 3, so "REG" stays plain, "204"
            // keeps the text's own case inside the coloured span, and "1X" follows. With no query
            // or no match, the text still goes through Html.fromHtml, so markup in names is
            // interpreted either way.
            if (!searchQuery.isEmpty())
                if (text.toLowerCase().contains(searchQuery.toLowerCase())) {
                    int start = text.toLowerCase().indexOf(searchQuery.toLowerCase());
                    textView.setText(Html.fromHtml(text.substring(0, start) +
                                    "<font color='#19b939'>" + text.substring(start, start + searchQuery.length())
                            + "</font>" + text.substring(start + searchQuery.length())));
                } else
                    textView.setText(Html.fromHtml(text));
            else
                textView.setText(Html.fromHtml(text));

        }
    }

    private void setTextIfPresent(TextView textView, String text) {
        if (textView != null && text != null)
            textView.setText(text);
    }

    /**
     * Each call returns a new Filter. performFiltering records the query in searchQuery before
     * filtering, so the next bind highlights the same text that was matched.
     */
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                searchQuery = charSequence.toString();
                List<ObjectiveQuestionResponseSubmission> filteredList = filterSubmissions(charSequence);
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result is a new list built by filterSubmissions.
                filteredSubmissions = (List<ObjectiveQuestionResponseSubmission>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private List<ObjectiveQuestionResponseSubmission> filterSubmissions(CharSequence charSequence) {
        List<ObjectiveQuestionResponseSubmission> result = new ArrayList<>();
        // An empty query copies every submission; a non-empty one keeps those whose name or
        // registration id contains it, ignoring case, in their original order.
        if (charSequence.equals("")) {
            result.addAll(allSubmissions);
        } else {
            for (ObjectiveQuestionResponseSubmission submission : allSubmissions) {
                if (submission.getUser().getName().toLowerCase().contains(String.valueOf(charSequence).toLowerCase())) {
                    result.add(submission);
                } else if (submission.getUser().getRegistrationId().toLowerCase().contains(String.valueOf(charSequence).toLowerCase())) {
                    result.add(submission);
                }
            }
        }

        return result;
    }

    private class SubmissionViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout parentLayout;
        private TextView userNameTextView;
        private TextView registrationIdTextView;
        private TextView gradeTextView;
        private CircularImageView userPictureImageView;

        /**
         * Looks up the row's views once; the casts require the layout's views to be of these
         * types.
         */
        private SubmissionViewHolder(View itemView) {
            super(itemView);
            userNameTextView = (TextView) itemView.findViewById(R.id.userNameTextView);
            registrationIdTextView = (TextView) itemView.findViewById(R.id.registrationIdTextView);
            gradeTextView = (TextView) itemView.findViewById(R.id.gradeTextView);
            userPictureImageView = (CircularImageView) itemView.findViewById(R.id.userPictureImageView);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.parentRelativeLayout);
        }

        public TextView getGradeTextView() {
            return gradeTextView;
        }

        public RelativeLayout getParentLayout() {
            return parentLayout;
        }

        public TextView getRegistrationIdTextView() {
            return registrationIdTextView;
        }

        public TextView getUserNameTextView() {
            return userNameTextView;
        }

        public CircularImageView getUserPictureImageView() {
            return userPictureImageView;
        }
    }
}
