/*
 * Builds one flat list of quiz sections for a RecyclerView and sends taps on quiz cards to the
 * right detail or attempt screen. The constructor flattens the drafts, ongoing and closed lists
 * into one List<Object>. In it, Integer markers stand for section headers and "no quizzes"
 * placeholders, and QuizCard objects stand for quizzes. getItemViewType reads a marker back as its
 * own value or maps a QuizCard to type 0, and both onCreateViewHolder and onBindViewHolder switch
 * on that type. The user's role decides whether drafts appear, what a card shows and which screen
 * a tap opens.
 */
package com.privatra.collpoll.classroom.quizzes.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.quizzes.activities.QuizDetailActivity;
import com.privatra.collpoll.classroom.quizzes.dto.QuizCard;
import com.privatra.collpoll.classroom.quizzes.dto.QuizListsDTO;
import com.privatra.collpoll.classroom.timedquiz.TimedQuizAttemptActivity;
import com.privatra.collpoll.classroom.timedquiz.TimedQuizDetailActivity;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuizListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Mixed list. An Integer entry is one of the type constants below and a QuizCard entry is a
     * quiz; no other kind of object is added.
     */
    private List<Object> items;
    private Bundle bundle;
    private User user;

    /**
     * These constants also serve as the Integer markers stored in items, so their values must stay
     * distinct. typeQuizCard itself is never stored as a marker.
     */
    private final int typeQuizCard = 0;
    private final int typeDraftsHeader = 1;
    private final int typeOngoingHeader = 2;
    private final int typeClosedHeader = 3;
    private final int typeNoDraftsCard = 4;
    private final int typeNoOpenCard = 5;
    private final int typeNoClosedCard = 6;

    public QuizListAdapter(Activity activity, Bundle bundle, QuizListsDTO quizListsDTO) {
        this.activity = activity;
        this.bundle = bundle;
        // Read once here. bindQuizCard uses this cached user, while onCardClicked looks the role
        // up again from the activity.
        this.user = Utils.getUserDetails(activity);
        items = new ArrayList<>();
        // Only faculty get a drafts section. For example, with 0 drafts, 2 ongoing and 0 closed
        // quizzes, a faculty user gets [1, 4, 2, card, card, 3, 6], seven rows. A student with the
        // same data gets [2, card, card, 3, 6].
        if (User.withUser(user).isFaculty()) {
            items.add(typeDraftsHeader);
            // Each of the three lists must be non-null, since size() is called on it directly. An
            // empty list becomes a single placeholder marker.
            if (quizListsDTO.getDrafts().size() > 0) {
                items.addAll(quizListsDTO.getDrafts());
            } else {
                items.add(typeNoDraftsCard);
            }
        }
        items.add(typeOngoingHeader);
        if (quizListsDTO.getOngoing().size() > 0) {
            items.addAll(quizListsDTO.getOngoing());
        } else {
            items.add(typeNoOpenCard);
        }
        items.add(typeClosedHeader);
        if (quizListsDTO.getClosed().size() > 0) {
            items.addAll(quizListsDTO.getClosed());
        } else {
            items.add(typeNoClosedCard);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Headers and empty placeholders share MessageViewHolder but inflate different layouts;
        // both only need the messageContentTextView.
        switch (viewType) {
            case typeQuizCard:
                View view = inflater.inflate(R.layout.classroom_quiz_list_item, viewGroup, false);
                viewHolder = new QuizCardViewHolder(view);
                break;

            case typeNoDraftsCard:
            case typeNoOpenCard:
            case typeNoClosedCard:
                view = inflater.inflate(R.layout.classroom_coursework_empty_card, viewGroup, false);
                viewHolder = new MessageViewHolder(view);
                break;

            case typeDraftsHeader:
            case typeOngoingHeader:
            case typeClosedHeader:
                view = inflater.inflate(R.layout.classroom_coursework_header_card, viewGroup, false);
                viewHolder = new MessageViewHolder(view);
                break;
        }

        return viewHolder;
    }

    private int getListSize() {
        return items.size();
    }

    private void bindQuizCard(QuizCardViewHolder viewHolder, int position) {
        // This cast holds because onBindViewHolder calls this method only for positions whose type
        // is typeQuizCard.
        QuizCard quizCard = (QuizCard) items.get(position);
        // The card is stored on the view so the click handler reads it from the tapped view rather
        // than from a bound position. The tag is rewritten on every bind, so a recycled holder
        // carries its current card.
        viewHolder.getParentRelativeLayout().setTag(quizCard);
        // Students see their own participant status. Other users see a count such as "Participants
        // 3/40", built from participants over totalParticipants.
        if (User.withUser(user).isStudent()) {
            viewHolder.getQuizParticipantsTextView().setVisibility(View.GONE);
            viewHolder.getQuizStatusTextView().setVisibility(View.VISIBLE);
            viewHolder.getQuizStatusTextView().setText(quizCard.getParticipantStatus());
        } else {
            viewHolder.getQuizStatusTextView().setVisibility(View.GONE);
            viewHolder.getQuizParticipantsTextView().setVisibility(View.VISIBLE);
            viewHolder.getQuizParticipantsTextView().setText(String.format(Locale.ENGLISH,
                    "Participants %d/%d", quizCard.getParticipants(), quizCard.getTotalParticipants()));
        }
        setSanitizedText(viewHolder.getQuizTitleTextView(), quizCard.getTitle());
        // The deadline line appears only for a non-empty deadline. The wording follows
        // isSubmissionsClosed, giving "Closed on …" or "Closes on …" with the date formatted as
        // day, short month and time.
        if (quizCard.getDeadlineDateTime() != null && !quizCard.getDeadlineDateTime().isEmpty()) {
            viewHolder.getQuizDeadlineTextView().setVisibility(View.VISIBLE);
            if (quizCard.isSubmissionsClosed()) {
                setSanitizedText(viewHolder.getQuizDeadlineTextView(),
                        String.format(Locale.ENGLISH, "Closed on %s",
                                Utils.formatDateTime(quizCard.getDeadlineDateTime(), Utils.DateFormatter.DAY_SHORT_MONTH_HOUR_TIME)
                        ));
            } else {
                setSanitizedText(viewHolder.getQuizDeadlineTextView(),
                        String.format(Locale.ENGLISH, "Closes on %s",
                        Utils.formatDateTime(quizCard.getDeadlineDateTime(), Utils.DateFormatter.DAY_SHORT_MONTH_HOUR_TIME)
                        ));
            }
        } else {
            viewHolder.getQuizDeadlineTextView().setVisibility(View.GONE);
        }
        // The listener is reassigned on every bind, so recycled holders never keep a previous
        // row's handler.
        viewHolder.getParentRelativeLayout().setOnClickListener(view -> {
            onCardClicked(view);
        });
    }

    /**
     * For students, a timed quiz that is still open and not finally submitted opens the attempt
     * screen if the student has started it, with request code 99 and the title. Otherwise it opens
     * the timed quiz detail screen. Every other quiz opens the general detail screen. With no card
     * on the tag, a student tap logs the event and does nothing else.
     */
    private void onCardClicked(View view) {
        QuizCard quizCard = (QuizCard) view.getTag();
        if (User.withContext(activity).isStudent()) {
            Utils.logEvents(AnalyticsTypes.st_quiz_detail, new Bundle());
            if (quizCard != null) {
                if (quizCard.isTimeBasedQuiz() && !quizCard.isStudentFinalSubmission() &&
                        !quizCard.isSubmissionsClosed()) {
                    if (quizCard.isStudentStartedQuiz()) {
                        Intent quizAttemptIntent = new Intent(activity, TimedQuizAttemptActivity.class);
                        quizAttemptIntent.putExtra("quizId", quizCard.getId());
                        quizAttemptIntent.putExtra("title", quizCard.getTitle());
                        activity.startActivityForResult(quizAttemptIntent, 99);
                    } else {
                        Intent quizIntent = new Intent(activity, TimedQuizDetailActivity.class);
                        quizIntent.putExtra("quizId", quizCard.getId());
                        activity.startActivityForResult(quizIntent, Constants.REQUEST_CODE_QUIZ_DETAIL_ACTIVITY);
                    }
                } else {
                    Intent quizIntent = new Intent(activity, QuizDetailActivity.class);
                    quizIntent.putExtra("quizId", quizCard.getId());
                    activity.startActivityForResult(quizIntent, Constants.REQUEST_CODE_QUIZ_DETAIL_ACTIVITY);
                }
            }
        } else {
            Utils.logEvents(AnalyticsTypes.fa_quiz_detail, new Bundle());
            Intent quizIntent = new Intent(activity, QuizDetailActivity.class);
            // Non-students always reach the detail screen, with a null quizId extra when the view
            // has no card tag.
            quizIntent.putExtra("quizId", quizCard != null ? quizCard.getId() : null);
            activity.startActivityForResult(quizIntent, Constants.REQUEST_CODE_QUIZ_DETAIL_ACTIVITY);
        }
    }

    /**
     * Empty placeholders get gray text, while headers keep the layout's own color.
     */
    private void bindEmptyCard(MessageViewHolder viewHolder, String message) {
        viewHolder.getMessageContentTextView()
                .setTextColor(ContextCompat.getColor(activity, R.color.gray_7));
        viewHolder.getMessageContentTextView().setText(message);
    }

    private void bindHeader(MessageViewHolder viewHolder, String message) {
        viewHolder.getMessageContentTextView().setText(message);
    }

    /**
     * Prefers the sanitized HTML text. The raw text is used only when the sanitizer returns null.
     * If the sanitizer throws, sanitizedText keeps its initial empty value, so the view is set to
     * that value instead of the raw text. A null textView is skipped.
     */
    private void setSanitizedText(TextView textView, String text) {
        String sanitizedText = "";
        try {
            sanitizedText = Utils.sanitizeHtmlString(text);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (textView != null && sanitizedText != null) {
            textView.setText(sanitizedText);
        } else if (textView != null && text != null) {
            textView.setText(text);
        }
    }

    /**
     * A QuizCard maps to 0, and an Integer marker is returned as its own value, so the marker 4
     * yields typeNoDraftsCard. Anything else yields -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof QuizCard)
            return typeQuizCard;
        else if (items.get(position) instanceof Integer)
            return (int) items.get(position);
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        // Switches on the holder's type, which RecyclerView took from getItemViewType for this
        // position, so each cast matches the holder onCreateViewHolder built.
        switch (viewHolder.getItemViewType()) {

            case typeQuizCard:
                bindQuizCard((QuizCardViewHolder) viewHolder, position);
                break;

            case typeNoDraftsCard:
                bindEmptyCard((MessageViewHolder) viewHolder, "No draft quizzes");
                break;

            case typeNoOpenCard:
                bindEmptyCard((MessageViewHolder) viewHolder, "No open quizzes");
                break;

            case typeNoClosedCard:
                bindEmptyCard((MessageViewHolder) viewHolder, "No closed quizzes");
                break;

            case typeDraftsHeader:
                bindHeader((MessageViewHolder) viewHolder, "Drafts");
                break;

            case typeOngoingHeader:
                bindHeader((MessageViewHolder) viewHolder, "Ongoing");
                break;

            case typeClosedHeader:
                bindHeader((MessageViewHolder) viewHolder, "Closed");
                break;

        }
    }

    @Override
    public int getItemCount() {
        return getListSize();
    }

    /**
     * Static holders that only cache their row's subviews, looked up once per inflated row.
     */
    private static class QuizCardViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout parentRelativeLayout;
        private TextView quizTitleTextView, quizDeadlineTextView, quizStatusTextView, quizParticipantsTextView;

        private QuizCardViewHolder(View view) {
            super(view);
            quizTitleTextView = view.findViewById(R.id.quizTitleTextView);
            quizDeadlineTextView = view.findViewById(R.id.quizDeadlineTextView);
            quizStatusTextView = view.findViewById(R.id.quizStatusTextView);
            quizParticipantsTextView = view.findViewById(R.id.quizParticipantsTextView);
            parentRelativeLayout = view.findViewById(R.id.parentRelativeLayout);
        }

        public RelativeLayout getParentRelativeLayout() {
            return parentRelativeLayout;
        }

        public TextView getQuizDeadlineTextView() {
            return quizDeadlineTextView;
        }

        public TextView getQuizParticipantsTextView() {
            return quizParticipantsTextView;
        }

        public TextView getQuizStatusTextView() {
            return quizStatusTextView;
        }

        public TextView getQuizTitleTextView() {
            return quizTitleTextView;
        }
    }

    private static class MessageViewHolder extends RecyclerView.ViewHolder {

        private TextView messageContentTextView;

        private MessageViewHolder(View view) {
            super(view);
            messageContentTextView = view.findViewById(R.id.messageContentTextView);
        }

        public TextView getMessageContentTextView() {
            return messageContentTextView;
        }
    }
}
