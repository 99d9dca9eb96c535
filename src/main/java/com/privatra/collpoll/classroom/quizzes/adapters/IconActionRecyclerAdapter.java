/*
 * Shows a short list of icon-and-label rows for one quiz, and opens a follow-up screen when a row
 * is tapped. Each row's drawable resource id also serves as its action key. The people icon opens
 * the leaderboard activity in participant mode. The bullet-list icon opens the timed quiz response
 * activity in summary mode. Both screens receive the quiz id passed to the constructor, and each
 * tap is logged as an analytics event before the activity starts.
 */
package com.privatra.collpoll.classroom.quizzes.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.quizresponse.TimedQuizResponseActivity;
import com.privatra.collpoll.classroom.quizzes.activities.QuizLeaderBoardActivity;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.IconListItem;

import java.util.ArrayList;

public class IconActionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Integer quizId;
    /**
     * Stored as passed, not copied, so later changes made by the caller reach the list only after
     * the adapter is notified.
     */
    private ArrayList<IconListItem> items;

    public IconActionRecyclerAdapter(Context context, Integer quizId,
                                     ArrayList<IconListItem> items) {
        this.context = context;
        this.quizId = quizId;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_row_icon, viewGroup, false);
        return new IconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
        iconViewHolder.getIconName().setText(items.get(position).getName());
        iconViewHolder.getIconImageView().setImageResource(items.get(position).getResId());

        // The icon resource id picks the action, so two rows with the same icon share an action. A
        // row with any other icon gets no listener from this switch.
        switch (items.get(position).getResId()) {

            case R.drawable.ic_drawable_people:
                iconViewHolder.getContentRelativeLayout().setOnClickListener(participantsClickListener);
                break;

            case R.drawable.ic_bullet_list:
                iconViewHolder.getContentRelativeLayout().setOnClickListener(summaryClickListener);
                break;

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class IconViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout contentRelativeLayout;
        TextView iconName;
        ImageView iconImageView;

        private IconViewHolder(View view) {
            super(view);
            contentRelativeLayout = view.findViewById(R.id.contentRelativeLayout);
            iconName = view.findViewById(R.id.iconName);
            iconImageView = view.findViewById(R.id.iconImageView);
        }

        public RelativeLayout getContentRelativeLayout() {
            return contentRelativeLayout;
        }

        public ImageView getIconImageView() {
            return iconImageView;
        }

        public TextView getIconName() {
            return iconName;
        }
    }

    /**
     * One listener instance is shared by every row of its kind; the clicked view is forwarded but
     * not read.
     */
    private View.OnClickListener participantsClickListener = v ->
            openParticipants(v);

    private View.OnClickListener summaryClickListener = v ->
            openSummary(v);

    /**
     * Starts the leaderboard with the quizUserResponse flag set. Because quizId is an Integer, the
     * putExtra call resolves to the Serializable overload, so a null id is stored as null rather
     * than unboxed.
     */
    private void openParticipants(View v) {

        Utils.logEvents(AnalyticsTypes.fa_quiz_participants, new Bundle());
        Intent leaderboardIntent = new Intent(context, QuizLeaderBoardActivity.class);
        leaderboardIntent.putExtra("quizUserResponse", true);
        leaderboardIntent.putExtra("quizId", quizId);
        context.startActivity(leaderboardIntent);
    }

    /**
     * Starts the timed quiz response screen with quizShowSummary set to true, passing the same
     * quiz id as the participants action.
     */
    private void openSummary(View v) {
        Utils.logEvents(AnalyticsTypes.fa_quiz_summary, new Bundle());
        Intent summaryIntent = new Intent(context, TimedQuizResponseActivity.class);
        summaryIntent.putExtra("quizShowSummary", true);
        summaryIntent.putExtra("quizId", quizId);
        context.startActivity(summaryIntent);
    }
}
