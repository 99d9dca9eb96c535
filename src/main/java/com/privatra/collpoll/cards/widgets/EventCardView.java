/*
 * Builds the events card. Each addEventCard call inflates one event row into the BaseCardView
 * container and fills it from a Card whose JSON body is parsed as an institutional or user event.
 * It then records the card with a status that tags the row and is compared against the next row.
 * The cards list, kept in insertion order, is the shared state: addEventCard reads its last entry,
 * clear empties it together with the container, and the feedback callbacks index into it with
 * feedbackCardIndex. Feedback goes out through CardsApiService with this view as the response
 * listener. The card's feedback flag is set on submit and on success, and cleared on error or when
 * there is no network.
 */
package com.privatra.collpoll.cards.widgets;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.R;
import com.privatra.collpoll.cards.CardUtils;
import com.privatra.collpoll.cards.CardsApiService;
import com.privatra.collpoll.cards.dto.Card;
import com.privatra.collpoll.cards.dto.CardStatus;
import com.privatra.collpoll.cards.dto.CardTimeDisplay;
import com.privatra.collpoll.cards.dto.Feedback;
import com.privatra.collpoll.cards.dto.FeedbackRequest;
import com.privatra.collpoll.cards.dto.InstitutionalEventCard;
import com.privatra.collpoll.cards.dto.UserEventCard;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventCardView extends BaseCardView implements FeedbackDialogFragment.EventFeedbackDialogListener, ResponseListener {
  private static final String logTag = EventCardView.class.getSimpleName();
  private Activity activity;
  private FragmentManager fragmentManager;
  private List<Card> cards;
  /**
   * Replaced by each addEventCard call rather than kept per card.
   */
  private Map<Integer, Map<String, Integer>> feedbackOptionWeights;
  private Gson gson;

  private Feedback feedback;

  /**
   * The position in cards that every feedback callback acts on; each callback calls cards.get with
   * it, so it must be within the range of cards when they run.
   */
  private int feedbackCardIndex;

  /**
   * Read once at construction and sent with each feedback post.
   */
  private String authToken;

  /**
   * Each addEventCard call rebinds these fields to its newly inflated row, so after several calls
   * they point at the last row only.
   */
  @BindView(R.id.eventDescription)
  TextView eventDescriptionTextView;

  @BindView(R.id.eventTiming)
  TextView eventTimingTextView;

  @BindView(R.id.eventGuest)
  TextView eventGuestTextView;

  @BindView(R.id.eventVenue)
  TextView eventVenueTextView;

  @BindView(R.id.userEventOrigin)
  TextView userEventOriginTextView;

  @BindView(R.id.cardView)
  CardView cardView;

  public EventCardView(final Activity cActivity, final ViewGroup parentView, final FragmentManager cFragmentManager, final Gson cGson) {
    super(cActivity, parentView);

    activity = cActivity;
    fragmentManager = cFragmentManager;
    gson = cGson;
    cards = new ArrayList<>();
    authToken = Utils.getToken(cActivity);

    setCardHeaderText(cActivity.getString(R.string.card_header_events));
    setCardIconResId(R.mipmap.ic_indicator_event_clock);
  }

  private void openEventDetails(final UserEventCard userEventCard, final View eventView) {
    // online comes from BaseCardView. When it is false, the detail screen is not opened and a
    // short snackbar appears on the activity's coordinatorLayout instead.
    if (online) {
      Intent eventDetailIntent = new Intent(activity, ExpandedDetailsActivity.class);
      eventDetailIntent.putExtra("feedId", userEventCard.getPostId().intValue());
      eventDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(eventDetailIntent);
    } else {
      Snackbar.make(activity.findViewById(R.id.coordinatorLayout), R.string.offline_mode_card_actions_disabled, Snackbar.LENGTH_SHORT).show();
    }
  }

  /**
   * Null and empty text both hide the view; otherwise only the text is set. Every row is freshly
   * inflated, so no view is hidden beforehand.
   */
  private void setTextOrHide(TextView textView, String text) {
    if (text == null || text.isEmpty()) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setText(text);
    }
  }

  public void addEventCard(final Card eventCard, final Feedback cFeedback, final Map<Integer, Map<String, Integer>> optionWeights) {
    try {
      String eventDescription = null;
      String userEventOrigin = null;
      String eventGuest = null;
      String eventVenue = null;

      LayoutInflater inflater = LayoutInflater.from(activity);
      // attachToRoot is false because addContentView adds the row later, after it is filled.
      View eventCardLayoutView = inflater.inflate(R.layout.layout_card_event, getContainer(), false);
      // Binding this to the new row points the @BindView fields at that row's views.
      ButterKnife.bind(this, eventCardLayoutView);
      feedback = cFeedback;
      feedbackOptionWeights = optionWeights;
      // The base elevation is read before any change, so an active row can be raised to twice its
      // value.
      float cardElevation = cardView.getCardElevation();
      // getCardTime may throw ParseException. The catch at the end then skips the whole row, so
      // nothing is added to the container or to cards.
      CardTimeDisplay cardTimeDisplay = CardUtils.getCardTime(eventCard.getStartTime(), eventCard.getEndTime());
      // An all-day card keeps its computed status but shows the all-day label in place of a time
      // range.
      if (eventCard.isAllDay()) {
        cardTimeDisplay.setDisplayTime(activity.getString(R.string.card_all_day));
      }
      // A type other than these two leaves every text null, so all rows except timing are hidden.
      switch (eventCard.getType()) {
        case institutionalEvent:
          InstitutionalEventCard institutionalEventCard = gson.fromJson(eventCard.getBody(), InstitutionalEventCard.class);
          eventDescription = institutionalEventCard.getTitle();
          break;
        case userEvent:
          final UserEventCard userEventCard = gson.fromJson(eventCard.getBody(), UserEventCard.class);
          // getCreated is a Boolean that can be null; null and false both yield the added-by-you
          // label.
          if (userEventCard.getCreated() != null && userEventCard.getCreated()) {
            userEventOrigin = activity.getString(R.string.card_created_by_you);
          } else {
            userEventOrigin = activity.getString(R.string.card_added_by_you);
          }
          eventDescription = userEventCard.getTitle();
          eventGuest = userEventCard.getGuest();
          eventVenue = userEventCard.getVenue();
          // Only user-event rows are clickable; institutional rows get no listener.
          eventCardLayoutView.setOnClickListener(eventView -> {
            openEventDetails(userEventCard, eventView);
          });
          break;
      }

      // The sanitized text is displayed, but the formatting is derived from the raw description.
      setTextOrHide(eventDescriptionTextView, Utils.sanitizeHtmlStringOrReturn(eventDescription));
      CardUtils.setContentFormatting(eventDescriptionTextView, eventDescription);
      setTextOrHide(eventTimingTextView, Utils.sanitizeHtmlStringOrReturn(cardTimeDisplay.getDisplayTime()));

      setTextOrHide(eventGuestTextView, Utils.sanitizeHtmlStringOrReturn(eventGuest));
      setTextOrHide(eventVenueTextView, Utils.sanitizeHtmlStringOrReturn(eventVenue));
      // The origin comes from a string resource, so it is not sanitized.
      setTextOrHide(userEventOriginTextView, userEventOrigin);
      // With no guest shown, the venue text is aligned to the start.
      if (eventGuestTextView.getVisibility() == View.GONE) {
        eventVenueTextView.setGravity(Gravity.START);
      }
      // The status depends on the previously added card. If that card is ACTIVE or EXPIRED and
      // this one is TODAY, this one becomes NEXT. If this one is ACTIVE, its elevation doubles.
      // The first row added (lastIndex -1) keeps its computed status and elevation, even when it
      // is ACTIVE.
      int lastIndex = this.cards.size() - 1;
      if (lastIndex > -1) {
        if ((cards.get(lastIndex).getCardStatus() == CardStatus.ACTIVE || cards.get(lastIndex).getCardStatus() == CardStatus.EXPIRED) &&
                cardTimeDisplay.getStatus() == CardStatus.TODAY) {
          cardTimeDisplay.setStatus(CardStatus.NEXT);
        } else if (cardTimeDisplay.getStatus() == CardStatus.ACTIVE) {
          cardView.setCardElevation(cardElevation * 2);
        }
      }

      View eventCardView = eventCardLayoutView;

      // The tag holds the final status, after any NEXT promotion.
      eventCardView.setTag(cardTimeDisplay.getStatus());

      addContentView(eventCardView);

      // Stored on the card so the next addEventCard call can read it as the previous status.
      eventCard.setCardStatus(cardTimeDisplay.getStatus());
      this.cards.add(eventCard);
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  /**
   * Clears both the list and the displayed rows, so the status comparison restarts with the next
   * added card.
   */
  public void clear() {
    cards.clear();
    clearContentView();
  }

  /**
   * A failed feedback post resets the flag set in onSubmitClicked; any other tag is ignored.
   */
  @Override
  public void onErrorResponse(VolleyError volleyError, String responseTag) {
    switch (responseTag) {
      case "postFeedbackRequestTag":
        cards.get(feedbackCardIndex).setFeedback(false);
        break;
    }
  }

  @Override
  public void onNoNetworkConnection(String responseTag) {
    switch (responseTag) {
      case "postFeedbackRequestTag":
        cards.get(feedbackCardIndex).setFeedback(false);
        break;
    }
  }

  /**
   * Builds the request from the chosen option id, the current card's parent id and today's date.
   * The flag is set to true as soon as postFeedback returns, before any response arrives.
   */
  @Override
  public void onSubmitClicked(int optionId) {
    FeedbackRequest feedbackRequest = new FeedbackRequest();
    feedbackRequest.setOptionId(optionId);
    feedbackRequest.setEntityId(cards.get(feedbackCardIndex).getParentId());
    feedbackRequest.setDate(Utils.getCurrentDay());
    CardsApiService.postFeedback("postFeedbackRequestTag", feedbackRequest, authToken, this, activity);
    cards.get(feedbackCardIndex).setFeedback(true);
  }

  @Override
  public void onSuccessResponse(String response, String responseTag) {
    switch (responseTag) {
      case "postFeedbackRequestTag":
        cards.get(feedbackCardIndex).setFeedback(true);
        break;
    }
  }
}
