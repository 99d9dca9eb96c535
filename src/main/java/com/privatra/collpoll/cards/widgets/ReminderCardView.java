/*
 * Builds a reminders card by appending one inflated row for each Card passed to addReminderCard,
 * under a header and clock icon set once in the constructor. Each add parses the card's JSON body
 * into a ReminderCard for its title and post id. It then computes a display status from the start
 * and end times, and may change that status or the row's elevation based on the card added before
 * it. cardList carries that previous card between calls, so cards must be added in display order.
 * clear empties both the list and the container.
 */
package com.privatra.collpoll.cards.widgets;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.R;
import com.privatra.collpoll.cards.CardUtils;
import com.privatra.collpoll.cards.dto.Card;
import com.privatra.collpoll.cards.dto.CardStatus;
import com.privatra.collpoll.cards.dto.CardTimeDisplay;
import com.privatra.collpoll.cards.dto.ReminderCard;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ReminderCardView extends BaseCardView {

    private static final String TAG = ReminderCardView.class.getSimpleName();

    /**
     * Cards added since the last clear, in call order. Only the last entry is read, and
     * addReminderCard has already set its status, which decides how the next card is marked.
     */
    private List<Card> cardList;
    /**
     * These bound fields are rebound on every addReminderCard call, so they always refer to the
     * most recently inflated row, never to earlier ones.
     */
    @BindView(R.id.reminderDescription)
    TextView reminderDescriptionTextView;
    @BindView(R.id.reminderTiming)
    TextView reminderTimingTextView;
    @BindView(R.id.cardView)
    CardView cardView;
    private Activity activity;
    private Gson gson;

    public ReminderCardView(Activity activity, ViewGroup cardHolderView, Gson gson) {
        super(activity, cardHolderView);
        this.activity = activity;
        this.gson = gson;
        cardList = new ArrayList<>();

        setCardHeaderText(activity.getString(R.string.card_header_reminders));
        setCardIconResId(R.mipmap.ic_indicator_event_clock);
    }

    /**
     * A null text hides the view with GONE rather than showing it empty. A non-null text leaves
     * the visibility as the layout set it.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (text != null) {
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public void addReminderCard(Card card) {

        try {

            // Inflated without attaching, so the row reaches the card through addContentView only
            // after its status is known.
            View reminderView = LayoutInflater.from(activity).inflate(R.layout.layout_card_reminder, getContainer(), false);
            // Points the bound fields at this new row; rows added earlier keep their views but are
            // no longer reachable through these fields.
            ButterKnife.bind(this, reminderView);

            // Read before any change, so the doubled elevation below is based on the layout's own
            // value and not on an earlier doubling.
            float originalCardViewElevation = cardView.getCardElevation();

            // A missing end time is replaced by the start time on the caller's Card, so a
            // point-in-time reminder reads "Until" its start time.
            if (card.getEndTime() == null) {
                card.setEndTime(card.getStartTime());
            }

            CardTimeDisplay cardTimeDisplay = CardUtils.getCardTime(card.getStartTime(), card.getEndTime());
            // All-day cards keep the status computed from the times but show the all-day text
            // instead of a time.
            if (card.isAllDay()) {
                cardTimeDisplay.setDisplayTime(activity.getString(R.string.card_all_day));
            }

            // The title feeds the description text; the post id is read only when the row is
            // tapped.
            final ReminderCard reminderCard = gson.fromJson(card.getBody(), ReminderCard.class);
            final String title = reminderCard.getTitle();

            reminderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offline, a tap only shows a short snackbar in the activity's coordinator
                    // layout instead of opening the post.
                    if (online) {
                        Intent intent = new Intent(activity, ExpandedDetailsActivity.class);
                        // The post id goes to the details screen as an int extra under the key
                        // "feedId".
                        intent.putExtra("feedId", reminderCard.getPostId().intValue());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } else {
                        Snackbar.make(activity.findViewById(R.id.coordinatorLayout), R.string.offline_mode_card_actions_disabled, Snackbar.LENGTH_SHORT).show();
                    }
                }
            });

            // An encoding failure here is only logged; the row is still added, with its text views
            // left as inflated.
            try {

                // The visible text is the sanitized title, while CardUtils formats the view using
                // the raw title.
                setTextOrHide(reminderDescriptionTextView, Utils.sanitizeHtmlString(title));
                CardUtils.setContentFormatting(reminderDescriptionTextView, title);
                setTextOrHide(reminderTimingTextView,
                        Utils.sanitizeHtmlString("Until " + CardUtils.formatTime(card.getEndTime(), false, false)));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // With no earlier card, lastIndex is -1 and the status and elevation stay as computed,
            // so even an ACTIVE first card is not raised.
            int lastIndex = cardList.size() - 1;

            if (lastIndex > -1) {
                // Example: if the previous card ended up ACTIVE or EXPIRED and this one is TODAY,
                // this one is shown as NEXT. Otherwise an ACTIVE card that follows any earlier
                // card gets twice the layout elevation, so 2 becomes 4.
                if ((cardList.get(lastIndex).getCardStatus() == CardStatus.ACTIVE || cardList.get(lastIndex).getCardStatus() == CardStatus.EXPIRED)
                        && cardTimeDisplay.getStatus() == CardStatus.TODAY) {
                    cardTimeDisplay.setStatus(CardStatus.NEXT);
                } else if (cardTimeDisplay.getStatus() == CardStatus.ACTIVE) {
                    cardView.setCardElevation(originalCardViewElevation * 2);
                }
            }

            // The row's tag and the Card both receive the final status; the Card copy is what the
            // next call compares against.
            reminderView.setTag(cardTimeDisplay.getStatus());
            addContentView(reminderView);

            card.setCardStatus(cardTimeDisplay.getStatus());
            cardList.add(card);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Emptying cardList as well means the next card added is treated as the first, with no status
     * or elevation adjustment.
     */
    public void clear() {
        cardList.clear();
        clearContentView();
    }
}
