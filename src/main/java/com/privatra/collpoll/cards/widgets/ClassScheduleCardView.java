/*
 * Builds a list of class-schedule rows on top of BaseCardView. Each addClassScheduleCard call
 * inflates one row, binds its views into this object's fields with ButterKnife, and fills them
 * from the card and its Gson-parsed body. It then tags the row with a CardStatus and appends it.
 * The bound fields always point at the row inflated last, while markCancelled looks its row up in
 * the container by lastCardIndex instead. The cards list mirrors the rows in order and lets a new
 * row be promoted to NEXT based on the previous card's status. Taps open session details, a filter
 * screen or the class URL, depending on the classroom feature flag and on timing.
 */
package com.privatra.collpoll.cards.widgets;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.R;
import com.privatra.collpoll.cards.CardUtils;
import com.privatra.collpoll.cards.dto.Card;
import com.privatra.collpoll.cards.dto.CardStatus;
import com.privatra.collpoll.cards.dto.CardTimeDisplay;
import com.privatra.collpoll.cards.dto.ClassScheduleCard;
import com.privatra.collpoll.cards.dto.Feedback;
import com.privatra.collpoll.classroom.session.SessionDetailsActivity;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.feedmanagement.FiltersActivity;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ClassScheduleCardView extends BaseCardView {

    @BindView(R.id.courseNameTextView)
    TextView courseNameTextView;

    @BindView(R.id.classNameTextView)
    TextView classNameTextView;

    @BindView(R.id.classTimingTextView)
    TextView classTimingTextView;

    @BindView(R.id.classFacultyTextView)
    TextView classFacultyTextView;

    @BindView(R.id.classVenueTextView)
    TextView classVenueTextView;

    @BindView(R.id.cardView)
    CardView cardView;

    @BindView(R.id.onlineTextView)
    TextView onlineTextView;

    private final Activity activity;
    private final Gson gson;
    /**
     * Holds the Card objects in the same order as the container's rows; clear() empties both
     * together.
     */
    private final List<Card> cards;

    /**
     * Index of the row just appended; markCancelled relies on it matching that row's position in
     * the container.
     */
    private int lastCardIndex;
    /**
     * Read from each freshly inflated row before any change. It is then halved for cancelled rows
     * and doubled for an active first row.
     */
    private float defaultCardElevation;

    public ClassScheduleCardView(Activity context, Gson gson, ViewGroup parent) {
        super(context, parent);
        activity = context;
        this.gson = gson;
        cards = new ArrayList<>();
        setCardHeaderText(activity.getString(R.string.card_header_class_schedule));
        setCardIconResId(R.mipmap.ic_indicator_class_schedule);
        // "class_schedule" is not "exam", so up to two rows stay visible when a collapse finds
        // none active.
        setTag("class_schedule");
    }

    /**
     * Restyles the row at lastCardIndex, which addClassScheduleCard sets right after appending, so
     * it always targets the newest row. It halves that row's elevation, shows the cancelled label
     * and greys its text and online button.
     */
    private void markCancelled() {
        View lastCardView = getContainer().getChildAt(lastCardIndex);
        TextView lastCardClassNameTV = lastCardView.findViewById(R.id.classNameTextView);
        TextView lastCardClassTimeTV = lastCardView.findViewById(R.id.classTimingTextView);
        TextView lastCardFacultyTV = lastCardView.findViewById(R.id.classFacultyTextView);
        TextView lastCardVenueTV = lastCardView.findViewById(R.id.classVenueTextView);
        TextView cancelledTV = lastCardView.findViewById(R.id.cancelledTextView);
        TextView onlineTV = lastCardView.findViewById(R.id.onlineTextView);
        CardView lastCard = lastCardView.findViewById(R.id.cardView);
        lastCard.setCardElevation(this.defaultCardElevation / 2.0f);
        cancelledTV.setVisibility(View.VISIBLE);
        lastCardClassNameTV.setTextColor(activity.getResources().getColor(R.color.gray_a));
        lastCardClassTimeTV.setTextColor(activity.getResources().getColor(R.color.gray_a));
        lastCardFacultyTV.setTextColor(activity.getResources().getColor(R.color.gray_a));
        lastCardVenueTV.setTextColor(activity.getResources().getColor(R.color.gray_a));
        onlineTV.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_button_gray_disabled));
        onlineTV.setTextColor(activity.getResources().getColor(R.color.gray_a));
    }

    /**
     * Chooses by time. If the class has ended or not yet started, it opens session details with
     * the class and session ids in a "dataSet" bundle. While the class is running it opens the
     * sanitised URL with an ACTION_VIEW intent.
     */
    private void openCardOrSession(Card card, View v) {
        if (Utils.isEventExpired(card.endTime) || Utils.isFutureEvent(card.startTime)) {
            Intent intent = new Intent(activity, SessionDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("classId", card.parentId);
            if (card.sessionId != null) {
                bundle.putInt("sessionId", card.sessionId);
            }
            intent.putExtra("dataSet", bundle);
            activity.startActivity(intent);
        } else {
            Uri uri = Uri.parse(Utils.sanitizeUrl(card.url));
            Intent webLinkIntent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(webLinkIntent);
        }
    }

    /**
     * With CLASSROOM_V2 enabled, a tap opens session details with the same bundle as
     * openCardOrSession. Otherwise it opens FiltersActivity in a new task with filter type 2 and
     * the body's booth id and title.
     */
    private void onCardClick(Card card, ClassScheduleCard classScheduleCard, View v) {
        if (Utils.isFeatureEnabled(activity, CollPollFeatures.CLASSROOM_V2)) {
            Intent intent = new Intent(activity, SessionDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("classId", card.parentId);
            if (card.sessionId != null) {
                bundle.putInt("sessionId", card.sessionId);
            }
            intent.putExtra("dataSet", bundle);
            activity.startActivity(intent);
        } else {
            Intent filterIntent = new Intent(activity, FiltersActivity.class);
            filterIntent.putExtra("filterType", 2);
            filterIntent.putExtra("filterId", classScheduleCard.getBoothId());
            filterIntent.putExtra("filterName", classScheduleCard.getTitle());
            filterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(filterIntent);
        }
    }

    /**
     * A null message hides the view instead of setting text. With a label, HTML renders a grey
     * "label:" prefix; for example, label "Venue" and message "Hall" shows a grey "Venue:"
     * followed by "Hall".
     */
    private void setTextWithLabel(TextView textView, String message, String label) {
        String formattedString;
        if (message != null) {
            if (label != null) {
                formattedString = String.format(Locale.getDefault(), "<font color='#999999'>%s:</font> %s", label, message);
                textView.setText(Html.fromHtml(formattedString));
            } else {
                textView.setText(message);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * A ParseException from computing the card time drops the whole row. An
     * UnsupportedEncodingException while sanitising stops only the text filling, and the row is
     * still added.
     */
    public void addClassScheduleCard(Card card, Feedback feedback, Map<Integer, Map<String, Integer>> reviewsByUserId) {
        try {
            View eventView = LayoutInflater.from(activity).inflate(R.layout.layout_card_class_schedule, getContainer(), false);
            // Rebinding points every @BindView field at this new row, so all field access below
            // affects this row only.
            ButterKnife.bind(this, eventView);
            // Captured before any elevation change so that later halving or doubling starts from
            // the layout's value.
            defaultCardElevation = cardView.getCardElevation();
            CardTimeDisplay cardTimeDisplay = CardUtils.getCardTime(card.startTime, card.endTime);
            ClassScheduleCard classScheduleCard = gson.fromJson(card.body, ClassScheduleCard.class);
            try {
                String courseName = null;
                // With a non-empty course code the title reads "Title (CODE)"; otherwise it reads
                // just the title.
                if (classScheduleCard.getCourseCode() != null && !classScheduleCard.getCourseCode().isEmpty()) {
                    courseName = String.format(Locale.getDefault(), "%s (%s)", Utils.sanitizeHtmlString(classScheduleCard.getTitle()), Utils.sanitizeHtmlString(classScheduleCard.getCourseCode()));
                } else {
                    courseName = Utils.sanitizeHtmlString(classScheduleCard.getTitle());
                }
                setTextWithLabel(courseNameTextView, courseName, null);
                setTextWithLabel(classTimingTextView, Utils.sanitizeHtmlString(cardTimeDisplay.getDisplayTime()), null);
                setTextWithLabel(classNameTextView, Utils.sanitizeHtmlString(card.getClassName()), "Class");
                setTextWithLabel(classFacultyTextView, Utils.sanitizeHtmlString(classScheduleCard.getFaculty()), "Faculty");
                setTextWithLabel(classVenueTextView, Utils.sanitizeHtmlString(classScheduleCard.getVenue()), "Venue");
                if (Utils.isFeatureEnabled(activity, CollPollFeatures.CLASSROOM_V2)) {
                    // The online button is shown only for a non-empty URL together with a session
                    // id; otherwise it keeps the layout's own visibility.
                    if (card.url != null && !card.url.isEmpty() && card.sessionId != null) {
                        onlineTextView.setVisibility(View.VISIBLE);
                        classTimingTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_indicator_live_online), null, null, null);
                        classTimingTextView.setCompoundDrawablePadding(Utils.dpToPx(activity, 4));
                        // Grey while the class has ended or not started, green while it is
                        // running.
                        if (Utils.isEventExpired(card.endTime) || Utils.isFutureEvent(card.startTime)) {
                            onlineTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_button_gray_disabled));
                            onlineTextView.setTextColor(activity.getResources().getColor(R.color.gray_a));
                        } else {
                            onlineTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_button_green_enabled));
                            onlineTextView.setTextColor(activity.getResources().getColor(R.color.white));
                        }
                        onlineTextView.setOnClickListener(v -> {
                            openCardOrSession(card, v);
                        });
                    }
                } else {
                    onlineTextView.setVisibility(View.GONE);
                    classTimingTextView.setCompoundDrawablePadding(0);
                    classTimingTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            eventView.setOnClickListener(v -> {
                onCardClick(card, classScheduleCard, v);
            });
            // If the previous card was ACTIVE or EXPIRED and this one is TODAY, it becomes NEXT so
            // collapseCards keeps it visible. Example: previous ACTIVE and new TODAY, so the new
            // row turns NEXT and both stay shown when collapsed.
            int lastCardPosition = cards.size() - 1;
            if (lastCardPosition > -1) {
                if ((cards.get(lastCardPosition).cardStatus == CardStatus.ACTIVE ||
                        cards.get(lastCardPosition).cardStatus == CardStatus.EXPIRED) &&
                        cardTimeDisplay.getStatus() == CardStatus.TODAY) {
                    cardTimeDisplay.setStatus(CardStatus.NEXT);
                }
            } else {
                // Only the first row gets double elevation, and only if it is active.
                if (cardTimeDisplay.getStatus() == CardStatus.ACTIVE) {
                    cardView.setCardElevation(defaultCardElevation * 2.0f);
                }
            }
            // The tag must be set before addContentView, because that call runs refreshLayout,
            // which reads every row's tag.
            eventView.setTag(cardTimeDisplay.getStatus());
            addContentView(eventView);
            // Stored on the card so that the next call's NEXT check can read the previous status
            // from the cards list.
            card.setCardStatus(cardTimeDisplay.getStatus());
            cards.add(card);
            lastCardIndex = cards.size() - 1;
            // Runs after lastCardIndex is updated, so markCancelled styles this row.
            if (card.cancelled) {
                markCancelled();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties both the list and the rows, so the next added card is treated as the first again.
     */
    public void clear() {
        cards.clear();
        clearContentView();
    }
}
