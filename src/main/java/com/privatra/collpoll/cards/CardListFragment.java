/*
 * Loads the user's cards and feedback questions from the server and spreads the cards over card
 * views for the selection, exam, today and tomorrow sections. onCreateView builds every card view
 * and calls fetchFeedbackQuestions. Whether that call succeeds or fails, it leads to loadCards. A
 * card response is sorted by time, stored through CardsRepository and passed to renderCards, which
 * clears the views, sends each card to a view by type and day, and lets arrangeCards attach the
 * non-empty views in a fixed order. On a network failure or loss of connection, cards are read
 * back from the repository and reach renderCards through onCardsFetched.
 */
package com.privatra.collpoll.cards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.cards.dto.Card;
import com.privatra.collpoll.cards.dto.CardStatus;
import com.privatra.collpoll.cards.dto.Feedback;
import com.privatra.collpoll.cards.dto.FeedbackTypes;
import com.privatra.collpoll.cards.dto.MessSelectionCard;
import com.privatra.collpoll.cards.widgets.ClassScheduleCardView;
import com.privatra.collpoll.cards.widgets.EventCardView;
import com.privatra.collpoll.cards.widgets.ExamCardView;
import com.privatra.collpoll.cards.widgets.HolidayCardView;
import com.privatra.collpoll.cards.widgets.MTicketCardView;
import com.privatra.collpoll.cards.widgets.MessCardView;
import com.privatra.collpoll.cards.widgets.MessSelectionCardView;
import com.privatra.collpoll.cards.widgets.ReminderCardView;
import com.privatra.collpoll.cards.widgets.SimpleElectiveSelectionCardView;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.offlinemode.OfflineModeStatus;
import com.privatra.collpoll.room.repository.CardsRepository;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that shows the card list, grouped into selection, exam, today and tomorrow sections.
 */
public class CardListFragment extends AbstractFragment implements ResponseListener, CardsRepository.OnCardInteractionListener {
    /**
     * Sent as the item name of the analytics event logged in onResume.
     */
    public static final String TAG = CardListFragment.class.getSimpleName();
    /**
     * Routes Volley callbacks in onSuccessResponse, onErrorResponse and onNoNetworkConnection. The
     * feedback request uses the literal tag "getFeedbackQuestionTag" instead.
     */
    public static final String GET_CARDS_REQUEST_TAG = "cardListLoadRequest";
    @BindView(R.id.happeningTodayTextView)
    TextView happeningTodayTextView;
    @BindView(R.id.happeningTomorrowTextView)
    TextView happeningTomorrowTextView;
    @BindView(R.id.happeningLaterTextView)
    TextView happeningLaterTextView;

    /**
     * A pull on this layout restarts the whole load chain through fetchFeedbackQuestions.
     */
    @BindView(R.id.cardsSwipeRefreshLayout)
    SwipeRefreshLayout cardsSwipeRefreshLayout;
    /**
     * showEmptyState hides this view when it is visible.
     */
    @BindView(R.id.cardsErrorTextView)
    TextView cardsErrorTextView;

    /**
     * Holds the elective and mess selection views. showEmptyState also reuses it to hold the
     * inflated empty-state layout.
     */
    @BindView(R.id.selectionCardsContainer)
    LinearLayout selectionCardsContainerLinearLayout;
    @BindView(R.id.examCardsContainer)
    LinearLayout examCardsContainerLinearLayout;
    @BindView(R.id.happeningTodayCardsContainer)
    LinearLayout happeningTodayCardsContainerLinearLayout;
    @BindView(R.id.happeningTomorrowCardsContainer)
    LinearLayout happeningTomorrowCardsContainerLinearLayout;
    @BindView(R.id.happeningLaterCardsContainer)
    LinearLayout happeningLaterCardsContainerLinearLayout;
    /**
     * Created in onCreateView with this fragment as its listener, so fetchAllCards results come
     * back through onCardsFetched.
     */
    private CardsRepository cardsRepository;
    /**
     * Null until the first feedback response is parsed. The dispatch methods check for null and
     * pass a null Feedback in that case. Each parse replaces the whole map, and a later entry of
     * the same type overwrites an earlier one.
     */
    private Map<FeedbackTypes, Feedback> feedbackByType;

    /**
     * Set in onAttach and cleared in onDetach. switchToFeed relies on it being present.
     */
    private OnFragmentInteractionListener listener;

    private MessSelectionCardView messSelectionCardView;
    /**
     * When a mess is chosen, the reply carries that mess's schedule cards. They are dispatched
     * into the today and tomorrow mess views, and the selection card is then taken off screen.
     */
    private MessSelectionCardView.OnMessSelectionCardListener messSelectionListener = new MessSelectionCardView.OnMessSelectionCardListener() {
        @Override
        public void onMessSuccessfullySelected(String response) {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                Type messScheduleListType = new TypeToken<ArrayList<Card>>() {
                }.getType();
                // The cards come from the "res" array of the reply. A missing key throws
                // JSONException, and the whole update is skipped.
                List<Card> cards = gson.fromJson(jsonResponse.getJSONArray("res").toString(), messScheduleListType);
                if (cards != null && cards.size() > 0) {
                    // Sorting first means each mess view receives its cards in time order.
                    Collections.sort(cards, timeComparator);
                    for (Card card : cards) {
                        dispatchMessCard(card);
                    }
                }
                // renderCards may have hidden either container when it had no cards. The container
                // is shown again once its mess view holds cards.
                if (todayMessCardView.getCardsCount() > 0)
                    happeningTodayCardsContainerLinearLayout.setVisibility(View.VISIBLE);
                if (tomorrowMessCardView.getCardsCount() > 0)
                    happeningTomorrowCardsContainerLinearLayout.setVisibility(View.VISIBLE);
                // The selection card is no longer needed after a successful choice, so its view is
                // detached from the selection container.
                selectionCardsContainerLinearLayout.removeView(messSelectionCardView.getCardView());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMessSelectionCardUnsubscribed() {
            selectionCardsContainerLinearLayout.removeView(messSelectionCardView.getCardView());
        }
    };
    /**
     * Exam cards are not split by day. Every exam with a start time goes to this single view.
     */
    private ExamCardView examCardView;
    /**
     * Each card kind has a today and a tomorrow instance, built in onCreateView against the
     * matching container. CardUtils.getCardStatus decides which instance a card goes to.
     */
    private ReminderCardView todayReminderCardView;
    private ClassScheduleCardView todayClassScheduleCardView;
    private EventCardView todayEventCardView;
    private MessCardView todayMessCardView;
    private HolidayCardView todayHolidayCardView;
    private MTicketCardView todayMTicketCardView;
    private ReminderCardView tomorrowReminderCardView;
    private ClassScheduleCardView tomorrowClassScheduleCardView;
    private EventCardView tomorrowEventCardView;
    private MessCardView tomorrowMessCardView;
    private HolidayCardView tomorrowHolidayCardView;
    private MTicketCardView tomorrowMTicketCardView;
    /**
     * renderCards does not clear this view, so an elective selection, once set, survives later
     * refreshes.
     */
    private SimpleElectiveSelectionCardView electiveSelectionCardView;
    /**
     * Read in onCreate and passed to every API call and to the mess selection view.
     */
    private String token;
    private User user;
    /**
     * Created in onCreateView and shared with the card views so they can parse card bodies.
     */
    private Gson gson;

    /**
     * Orders card lists before dispatch, both in onSuccessResponse and in the mess selection
     * listener.
     */
    private CardUtils.TimeComparator timeComparator;

    /**
     * Reports true once onCreateView has built every card view.
     */
    public boolean isFragmentInitialized() {
        return initialized;
    }

    /**
     * The only assignment sets this to true, at the end of onCreateView. The connectivity
     * callbacks check it so they never touch card views that have not been built.
     */
    private boolean initialized;

    /**
     * Three levels of lookup: feedback type, then feedback point (-1, 0, 1 or 2), then "selected"
     * or "default", giving a mipmap resource id. The map is created in onCreate and filled by
     * initFeedbackIcons.
     */
    private Map<FeedbackTypes, Map<Integer, Map<String, Integer>>> feedbackIconsByType;

    /**
     * Rebuilds every container from scratch and adds only the views that hold cards, in a fixed
     * display order. It then collapses empty sections from the bottom up. Each check is nested, so
     * today is hidden only when later and tomorrow are also empty. The empty state appears only
     * when the selection container is empty as well.
     */
    private void arrangeCards() {
        // Clearing first lets this method run again without adding a view that already has a
        // parent, which addView rejects with IllegalStateException.
        examCardsContainerLinearLayout.removeAllViews();
        selectionCardsContainerLinearLayout.removeAllViews();
        happeningTodayCardsContainerLinearLayout.removeAllViews();
        happeningTomorrowCardsContainerLinearLayout.removeAllViews();
        happeningLaterCardsContainerLinearLayout.removeAllViews();

        // Selection Card order
        if (electiveSelectionCardView.getCardsCount() > 0) {
            selectionCardsContainerLinearLayout.addView(electiveSelectionCardView.getCardView());
        }
        if (messSelectionCardView.getCardsCount() > 0) {
            selectionCardsContainerLinearLayout.addView(messSelectionCardView.getCardView());
        }

        // Exams
        if (examCardView.getCardsCount() > 0)
            examCardsContainerLinearLayout.addView(examCardView.getCardView());

        // Today's cards order
        if (todayReminderCardView.getCardsCount() > 0) {
            happeningTodayCardsContainerLinearLayout.addView(todayReminderCardView.getCardView());
        }
        // A holiday suppresses the class schedule. With 3 class cards and 1 holiday card, only the
        // holiday view is added today.
        if (todayClassScheduleCardView.getCardsCount() > 0 && todayHolidayCardView.getCardsCount() == 0) {
            happeningTodayCardsContainerLinearLayout.addView(todayClassScheduleCardView.getCardView());
        }
        if (todayEventCardView.getCardsCount() > 0) {
            happeningTodayCardsContainerLinearLayout.addView(todayEventCardView.getCardView());
        }
        if (todayMessCardView.getCardsCount() > 0) {
            happeningTodayCardsContainerLinearLayout.addView(todayMessCardView.getCardView());
        }
        if (todayHolidayCardView.getCardsCount() > 0) {
            happeningTodayCardsContainerLinearLayout.addView(todayHolidayCardView.getCardView());
        }
        if (todayMTicketCardView.getCardsCount() > 0) {
            happeningTodayCardsContainerLinearLayout.addView(todayMTicketCardView.getCardView());
        }

        // Tomorrow's cards order
        if (tomorrowReminderCardView.getCardsCount() > 0) {
            happeningTomorrowCardsContainerLinearLayout.addView(tomorrowReminderCardView.getCardView());
        }
        // The same holiday rule applies to tomorrow's class schedule.
        if (tomorrowHolidayCardView.getCardsCount() == 0 && tomorrowClassScheduleCardView.getCardsCount() > 0) {
            happeningTomorrowCardsContainerLinearLayout.addView(tomorrowClassScheduleCardView.getCardView());
        }
        if (tomorrowEventCardView.getCardsCount() > 0) {
            happeningTomorrowCardsContainerLinearLayout.addView(tomorrowEventCardView.getCardView());
        }
        // The hour is checked on every arrange, so tomorrow's mess appears only after a render
        // that happens past that hour.
        if (Utils.getCurrentISTHourOfDay() >= 22 && tomorrowMessCardView.getCardsCount() > 0) {
            // Tomorrow's mess is shown only from 22:00 IST onwards
            happeningTomorrowCardsContainerLinearLayout.addView(tomorrowMessCardView.getCardView());
        }
        if (tomorrowHolidayCardView.getCardsCount() > 0) {
            happeningTomorrowCardsContainerLinearLayout.addView(tomorrowHolidayCardView.getCardView());
        }
        if (tomorrowMTicketCardView.getCardsCount() > 0) {
            happeningTomorrowCardsContainerLinearLayout.addView(tomorrowMTicketCardView.getCardView());
        }

        // The later container receives no views in this method, so its child count decides whether
        // the cascade below starts.
        if (happeningLaterCardsContainerLinearLayout.getChildCount() == 0) {
            happeningLaterTextView.setVisibility(View.GONE);
            happeningLaterCardsContainerLinearLayout.setVisibility(View.GONE);
            if (happeningTomorrowCardsContainerLinearLayout.getChildCount() == 0) {
                happeningTomorrowTextView.setVisibility(View.GONE);
                happeningTomorrowCardsContainerLinearLayout.setVisibility(View.GONE);
                if (happeningTodayCardsContainerLinearLayout.getChildCount() == 0) {
                    happeningTodayTextView.setVisibility(View.GONE);
                    happeningTodayCardsContainerLinearLayout.setVisibility(View.GONE);
                    if (selectionCardsContainerLinearLayout.getChildCount() == 0) {
                        showEmptyState();
                    }
                }
            }
        }
    }

    /**
     * Cards without a start time are dropped. Only TODAY and TOMORROW statuses are placed; any
     * other status is ignored. A ParseException from getCardStatus skips just this card. The class
     * schedule icons are passed along with any feedback fetched for that type.
     */
    private void dispatchClassScheduleCard(Card card) {
        try {
            if (card.getStartTime() != null) {
                // A missing end time is set to the start time on the card itself, so getCardStatus
                // always receives two times and treats the card as a single moment.
                if (card.getEndTime() == null)
                    card.setEndTime(card.getStartTime());
                CardStatus cardStatus = CardUtils.getCardStatus(card.getStartTime(), card.getEndTime());
                switch (cardStatus) {
                    case TODAY:
                        todayClassScheduleCardView.addClassScheduleCard(card, feedbackByType != null ? feedbackByType.get(FeedbackTypes.classSchedule) : null, feedbackIconsByType.get(FeedbackTypes.classSchedule));
                        break;
                    case TOMORROW:
                        tomorrowClassScheduleCardView.addClassScheduleCard(card, feedbackByType != null ? feedbackByType.get(FeedbackTypes.classSchedule) : null, feedbackIconsByType.get(FeedbackTypes.classSchedule));
                        break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every section and the error text, then reuses the selection container to show an
     * empty-state layout. Tapping that layout switches the pager to the feed.
     */
    private void showEmptyState() {
        setSectionsVisibility(View.GONE);

        if (cardsErrorTextView.getVisibility() == View.VISIBLE)
            cardsErrorTextView.setVisibility(View.GONE);

        // Clearing removes any selection card views, so only the empty-state layout is shown.
        selectionCardsContainerLinearLayout.removeAllViews();
        selectionCardsContainerLinearLayout.setVisibility(View.VISIBLE);

        // Inflating with attachToRoot false resolves the layout against the container without
        // adding it. The layout is added next with explicit params.
        View emptyStateLayout = LayoutInflater.from(activity).inflate(R.layout.layout_card_empty, selectionCardsContainerLinearLayout, false);

        emptyStateLayout.setOnClickListener(this::switchToFeed);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // LinearLayout margins are in pixels, so this is 16 px on each side.
        layoutParams.rightMargin = layoutParams.leftMargin = 16;
        selectionCardsContainerLinearLayout.addView(emptyStateLayout, layoutParams);
    }

    /**
     * Handles both institutional and user events, using the same start and end rules as class
     * schedules but the event feedback type and icons.
     */
    private void dispatchEventCard(Card card) {
        try {
            if (card.getStartTime() != null) {
                if (card.getEndTime() == null)
                    card.setEndTime(card.getStartTime());
                CardStatus cardStatus = CardUtils.getCardStatus(card.getStartTime(), card.getEndTime());
                switch (cardStatus) {
                    case TODAY:
                        todayEventCardView.addEventCard(card,
                                feedbackByType != null ? feedbackByType.get(FeedbackTypes.event) : null,
                                feedbackIconsByType.get(FeedbackTypes.event));
                        break;
                    case TOMORROW:
                        tomorrowEventCardView.addEventCard(card,
                                feedbackByType != null ? feedbackByType.get(FeedbackTypes.event) : null,
                                feedbackIconsByType.get(FeedbackTypes.event));
                        break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Exams are neither parsed for a day nor able to throw ParseException here. Only a missing
     * start time keeps a card out.
     */
    private void dispatchExamCard(Card card) {
        if (card.getStartTime() != null) {
            if (card.getEndTime() == null)
                card.setEndTime(card.getStartTime());
            examCardView.addExamCard(card);
        }
    }

    /**
     * Holiday cards carry no feedback. The today and tomorrow holiday counts later decide whether
     * class schedules are shown.
     */
    private void dispatchHolidayCard(Card card) {
        try {
            if (card.getStartTime() != null) {
                if (card.getEndTime() == null)
                    card.setEndTime(card.getStartTime());
                CardStatus cardStatus = CardUtils.getCardStatus(card.getStartTime(), card.getEndTime());
                switch (cardStatus) {
                    case TODAY:
                        todayHolidayCardView.setHolidayCard(card);
                        break;
                    case TOMORROW:
                        tomorrowHolidayCardView.setHolidayCard(card);
                        break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Places ticketing-event cards into the today or tomorrow MTicket view. A missing start time
     * or a parse failure drops the card.
     */
    private void dispatchTicketingEventCard(Card card) {
        try {
            if (card.getStartTime() != null) {
                if (card.getEndTime() == null)
                    card.setEndTime(card.getStartTime());
                CardStatus cardStatus = CardUtils.getCardStatus(card.getStartTime(), card.getEndTime());
                switch (cardStatus) {
                    case TODAY:
                        todayMTicketCardView.addMTicketCard(card);
                        break;
                    case TOMORROW:
                        tomorrowMTicketCardView.addMTicketCard(card);
                        break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used both by renderCards and by the mess selection listener, which sends newly chosen mess
     * schedules through the same day split.
     */
    private void dispatchMessCard(Card card) {
        try {
            if (card.getStartTime() != null) {
                if (card.getEndTime() == null)
                    card.setEndTime(card.getStartTime());
                CardStatus cardStatus = CardUtils.getCardStatus(card.getStartTime(), card.getEndTime());
                switch (cardStatus) {
                    case TODAY:
                        todayMessCardView.addMessCard(card,
                                feedbackByType != null ? feedbackByType.get(FeedbackTypes.messSchedule) : null,
                                feedbackIconsByType.get(FeedbackTypes.messSchedule));
                        break;
                    case TOMORROW:
                        tomorrowMessCardView.addMessCard(card, feedbackByType != null ? feedbackByType.get(FeedbackTypes.messSchedule) : null,
                                feedbackIconsByType.get(FeedbackTypes.messSchedule));
                        break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void dispatchReminderCard(Card card) {
        try {
            if (card.getStartTime() != null) {
                if (card.getEndTime() == null)
                    card.setEndTime(card.getStartTime());
                CardStatus cardStatus = CardUtils.getCardStatus(card.getStartTime(), card.getEndTime());
                switch (cardStatus) {
                    case TODAY:
                        todayReminderCardView.addReminderCard(card);
                        break;
                    case TOMORROW:
                        tomorrowReminderCardView.addReminderCard(card);
                        break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The map is replaced before parsing, so a JSONException leaves the entries read so far and
     * drops all earlier answers. For example, if the third entry fails, the first two are kept.
     */
    private void parseFeedbackResponse(String response) {
        feedbackByType = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray feedbackArray = jsonObject.getJSONArray("res");
            for (int i = 0; i < feedbackArray.length(); i++) {
                Feedback feedback = gson.fromJson(feedbackArray.get(i).toString(), Feedback.class);
                feedbackByType.put(feedback.getFeedbackType(), feedback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties every day and exam view and sends each card to its view. It then shows or hides
     * sections by their card counts before arrangeCards rebuilds the containers.
     */
    private void renderCards(List<Card> cards) {
        /* Clear all cards except the elective selection card */
        messSelectionCardView.clear();
        examCardView.clear();
        todayReminderCardView.clear();
        todayClassScheduleCardView.clear();
        todayEventCardView.clear();
        todayMessCardView.clear();
        todayHolidayCardView.clear();
        todayMTicketCardView.clear();
        tomorrowReminderCardView.clear();
        tomorrowClassScheduleCardView.clear();
        tomorrowEventCardView.clear();
        tomorrowMessCardView.clear();
        tomorrowHolidayCardView.clear();
        tomorrowMTicketCardView.clear();

        // The order of the list is kept within each view, so callers pass lists already sorted by
        // time.
        for (Card card : cards) {
            switch (card.getType()) {
                case messSelection:
                    // The card body is a JSON string parsed into MessSelectionCard, and only its
                    // list of messes goes to the view.
                    MessSelectionCard messSelectionCard = gson.fromJson(card.getBody(), MessSelectionCard.class);
                    messSelectionCardView.setMessSelectionCard(messSelectionCard.getMesses());
                    break;

                case electiveSelection:
                case electiveClusterSelection:
                    // Both elective kinds only flag the view. No card data is passed to it.
                    electiveSelectionCardView.setElectiveSelectionCard();
                    break;

                case classSchedule:
                    dispatchClassScheduleCard(card);
                    break;

                case exam:
                    dispatchExamCard(card);
                    break;

                case reminder:
                    dispatchReminderCard(card);
                    break;

                case institutionalEvent:
                case userEvent:
                    dispatchEventCard(card);
                    break;

                case messSchedule:
                    dispatchMessCard(card);
                    break;

                case ticketingEvent:
                    dispatchTicketingEventCard(card);
                    break;

                case holiday:
                    dispatchHolidayCard(card);
                    break;

                // Card types not listed above are ignored.
                default:
                    break;
            }
        }

        // An empty list skips all section work and shows the empty state.
        if (cards.size() != 0) {
            // Every section is made visible first, then the empty groups are hidden one by one.
            setSectionsVisibility(View.VISIBLE);

            if (electiveSelectionCardView.getCardsCount() + messSelectionCardView.getCardsCount() == 0) {
                selectionCardsContainerLinearLayout.setVisibility(View.GONE);
            }

            // Exams count toward the today group. With 1 exam and 0 cards of every today kind, the
            // sum is 1, so the today header stays visible.
            if (examCardView.getCardsCount() + todayReminderCardView.getCardsCount() + todayClassScheduleCardView.getCardsCount()
                    + todayEventCardView.getCardsCount() + todayMessCardView.getCardsCount() + todayHolidayCardView.getCardsCount()
                    + todayMTicketCardView.getCardsCount() == 0) {
                happeningTodayTextView.setVisibility(View.GONE);
                happeningTodayCardsContainerLinearLayout.setVisibility(View.GONE);
            }

            if (tomorrowReminderCardView.getCardsCount() + tomorrowClassScheduleCardView.getCardsCount()
                    + tomorrowEventCardView.getCardsCount() + tomorrowMessCardView.getCardsCount()
                    + tomorrowMTicketCardView.getCardsCount() + tomorrowHolidayCardView.getCardsCount() == 0) {
                happeningTomorrowTextView.setVisibility(View.GONE);
                happeningTomorrowCardsContainerLinearLayout.setVisibility(View.GONE);
            }

            if (tomorrowReminderCardView.getCardsCount() + tomorrowClassScheduleCardView.getCardsCount()
                    + tomorrowEventCardView.getCardsCount() + tomorrowMessCardView.getCardsCount()
                    + tomorrowMTicketCardView.getCardsCount() + tomorrowHolidayCardView.getCardsCount() == 0) {
                happeningLaterTextView.setVisibility(View.GONE);
                happeningLaterCardsContainerLinearLayout.setVisibility(View.GONE);
            }
            // Attaches the filled views. This can hide further sections through its own cascade.
            arrangeCards();
        } else
            showEmptyState();
    }

    /**
     * Builds one point-to-icon map for each of three feedback types: loop index 0 is
     * classSchedule, 1 is messSchedule and 2 is event. Points 1, 0 and -1 get the same icons for
     * every type. Point 2 uses the mess "best" icons for messSchedule and the event "best" icons
     * for the other two. The result is stored in feedbackIconsByType, which must already exist
     * from onCreate.
     */
    private void initFeedbackIcons() {
        Map<String, Integer> icons;
        // The bound of 3 matches the three switch cases below. A type without a case would be
        // built and then discarded.
        for (int feedbackType = 0; feedbackType < 3; feedbackType++) {
            Map<Integer, Map<String, Integer>> feedbackPointByIcons = new HashMap<>();

            icons = new HashMap<>();
            icons.put("selected", R.mipmap.ic_event_ok_selected);
            icons.put("default", R.mipmap.ic_event_ok_default);
            feedbackPointByIcons.put(1, icons);

            icons = new HashMap<>();
            icons.put("selected", R.mipmap.ic_mess_ok_selected);
            icons.put("default", R.mipmap.ic_mess_ok_default);
            feedbackPointByIcons.put(0, icons);

            icons = new HashMap<>();
            icons.put("selected", R.mipmap.ic_event_sad_selected);
            icons.put("default", R.mipmap.ic_event_sad_default);
            feedbackPointByIcons.put(-1, icons);

            switch (feedbackType) {
                case 0:
                    icons = new HashMap<>();
                    icons.put("selected", R.mipmap.ic_event_best_selected);
                    icons.put("default", R.mipmap.ic_event_best_default);
                    feedbackPointByIcons.put(2, icons);
                    feedbackIconsByType.put(FeedbackTypes.classSchedule, feedbackPointByIcons);
                    break;

                case 1:
                    icons = new HashMap<>();
                    icons.put("selected", R.mipmap.ic_mess_best_selected);
                    icons.put("default", R.mipmap.ic_mess_best_default);
                    feedbackPointByIcons.put(2, icons);
                    feedbackIconsByType.put(FeedbackTypes.messSchedule, feedbackPointByIcons);
                    break;

                case 2:
                    icons = new HashMap<>();
                    icons.put("selected", R.mipmap.ic_event_best_selected);
                    icons.put("default", R.mipmap.ic_event_best_default);
                    feedbackPointByIcons.put(2, icons);
                    feedbackIconsByType.put(FeedbackTypes.event, feedbackPointByIcons);
                    break;
            }
        }
    }

    /**
     * Changes the three headers and the selection, today, tomorrow and later containers. The exam
     * container and the error text are left as they are.
     */
    private void setSectionsVisibility(int visibility) {
        happeningTodayTextView.setVisibility(visibility);
        happeningTomorrowTextView.setVisibility(visibility);
        happeningLaterTextView.setVisibility(visibility);
        selectionCardsContainerLinearLayout.setVisibility(visibility);
        happeningTodayCardsContainerLinearLayout.setVisibility(visibility);
        happeningTomorrowCardsContainerLinearLayout.setVisibility(visibility);
        happeningLaterCardsContainerLinearLayout.setVisibility(visibility);
    }

    /**
     * Posting queues the change on the layout's message queue instead of applying it at once. The
     * call is skipped while the view is not bound.
     */
    private void setSwipeRefreshingDelayed(boolean refreshing) {
        if (cardsSwipeRefreshLayout != null) {
            cardsSwipeRefreshLayout.post(() -> setSwipeRefreshing(refreshing));
        }
    }

    /**
     * Public entry point for loading cards. It starts the refresh indicator, and the reply arrives
     * in onSuccessResponse, onErrorResponse or onNoNetworkConnection under GET_CARDS_REQUEST_TAG.
     */
    public void loadCards() {
        // To make swipe refresh show arrow when calling api
        setSwipeRefreshingDelayed(true);
        CardsApiService.cards(GET_CARDS_REQUEST_TAG, token, this, activity);
    }

    /**
     * The host must implement OnFragmentInteractionListener. Otherwise attaching fails with a
     * RuntimeException that names the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    /**
     * The repository path, used offline and on request failure. It clears notifications and
     * updates reminder status the same way the network path does, then renders the cards as
     * returned without sorting them again.
     */
    @Override
    public void onCardsFetched(List<Card> cards) {
        cardsRepository.clearAllNotifications(activity, true, false);
        cardsRepository.updateReminderStatus(activity);
        renderCards(cards);
    }

    /**
     * Marks the card views online but does not reload cards. Disconnecting, by contrast, also
     * loads the stored cards.
     */
    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        if (initialized) {
            electiveSelectionCardView.setOnline(true);
            messSelectionCardView.setOnline(true);
            todayReminderCardView.setOnline(true);
            todayClassScheduleCardView.setOnline(true);
            todayEventCardView.setOnline(true);
            todayMessCardView.setOnline(true);
            examCardView.setOnline(true);
            todayMTicketCardView.setOnline(true);
            tomorrowReminderCardView.setOnline(true);
            tomorrowClassScheduleCardView.setOnline(true);
            tomorrowEventCardView.setOnline(true);
            tomorrowMessCardView.setOnline(true);
            tomorrowMTicketCardView.setOnline(true);
        }
    }

    /**
     * Reads the token and user before any view exists. It creates the icon map here so
     * initFeedbackIcons in onCreateView can fill it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = Utils.getToken(activity);
        user = CollPollApplication.getInstance().getUser();
        feedbackIconsByType = new HashMap<>();
    }

    /**
     * The order matters. Views are bound before use, gson and the comparator exist before the card
     * views that take them, and all card views are built before initialized is set and loading
     * starts, because the callbacks render into them.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_card_list, container, false);
        ButterKnife.bind(this, view);
        // A pull restarts from feedback, so new answers are in place before cards are fetched
        // again.
        cardsSwipeRefreshLayout.setOnRefreshListener(this::fetchFeedbackQuestions);
        initFeedbackIcons();
        cardsSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        // Needed for onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        gson = new Gson();
        timeComparator = new CardUtils.TimeComparator();

        user.getUserType().equals("student");

        electiveSelectionCardView = new SimpleElectiveSelectionCardView(activity, selectionCardsContainerLinearLayout);
        // The mess selection view gets the user's getUkid value and the token, plus this
        // fragment's listener on the next line.
        messSelectionCardView = new MessSelectionCardView(activity, selectionCardsContainerLinearLayout, user.getUkid(), token);
        messSelectionCardView.setOnMessSelectionCardListener(messSelectionListener);
        examCardView = new ExamCardView(activity, examCardsContainerLinearLayout, gson);
        todayReminderCardView = new ReminderCardView(activity, happeningTodayCardsContainerLinearLayout, gson);
        todayClassScheduleCardView = new ClassScheduleCardView(activity, gson, happeningTodayCardsContainerLinearLayout);
        // The event and mess views receive the fragment manager in addition to the container and
        // gson.
        todayEventCardView = new EventCardView(activity, happeningTodayCardsContainerLinearLayout, getFragmentManager(), gson);
        todayHolidayCardView = new HolidayCardView(activity, happeningTodayCardsContainerLinearLayout, gson);
        todayMessCardView = new MessCardView(activity, happeningTodayCardsContainerLinearLayout, getFragmentManager(), gson);
        todayMTicketCardView = new MTicketCardView(activity, happeningTodayCardsContainerLinearLayout, gson);
        tomorrowReminderCardView = new ReminderCardView(activity, happeningTomorrowCardsContainerLinearLayout, gson);
        tomorrowClassScheduleCardView = new ClassScheduleCardView(activity, gson, happeningTomorrowCardsContainerLinearLayout);
        tomorrowEventCardView = new EventCardView(activity, happeningTomorrowCardsContainerLinearLayout, getFragmentManager(), gson);
        tomorrowHolidayCardView = new HolidayCardView(activity, happeningTomorrowCardsContainerLinearLayout, gson);
        tomorrowMessCardView = new MessCardView(activity, happeningTomorrowCardsContainerLinearLayout, getFragmentManager(), gson);
        tomorrowMTicketCardView = new MTicketCardView(activity, happeningTomorrowCardsContainerLinearLayout, gson);

        cardsRepository = new CardsRepository(activity, this);
        // Sets the inherited offline status field to ONLINE before any request is made.
        currentOfflineModeStatus = OfflineModeStatus.ONLINE;

        initialized = true;

        // Starts the chain: feedback questions, then cards.
        fetchFeedbackQuestions();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Marks the card views offline and loads the stored cards, which arrive through
     * onCardsFetched.
     */
    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        if (initialized) {
            electiveSelectionCardView.setOnline(false);
            messSelectionCardView.setOnline(false);
            todayReminderCardView.setOnline(false);
            todayClassScheduleCardView.setOnline(false);
            todayEventCardView.setOnline(false);
            todayMessCardView.setOnline(false);
            examCardView.setOnline(false);
            todayMTicketCardView.setOnline(false);
            tomorrowReminderCardView.setOnline(false);
            tomorrowClassScheduleCardView.setOnline(false);
            tomorrowEventCardView.setOnline(false);
            tomorrowMessCardView.setOnline(false);
            tomorrowMTicketCardView.setOnline(false);
            cardsRepository.fetchAllCards();
        }
    }

    /**
     * A failed card request stops the indicator and falls back to stored cards. A failed feedback
     * request still loads cards, and feedbackByType keeps whatever it held before.
     * onSuccessResponse also calls this method with a null error when parsing fails. Other tags
     * are ignored.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError, String tag) {
        switch (tag) {
            case GET_CARDS_REQUEST_TAG:
                setSwipeRefreshingDelayed(false);
                cardsRepository.fetchAllCards();
                break;
            case "getFeedbackQuestionTag":
                loadCards();
        }
    }

    /**
     * Routes by tag exactly as onErrorResponse does, so having no network leads to the same
     * fallbacks.
     */
    @Override
    public void onNoNetworkConnection(String tag) {
        switch (tag) {
            case GET_CARDS_REQUEST_TAG:
                setSwipeRefreshingDelayed(false);
                cardsRepository.fetchAllCards();
                break;
            case "getFeedbackQuestionTag":
                loadCards();
        }
    }

    /**
     * Hides the search and QR-scan actions whenever the menu is prepared for this fragment.
     */
    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(false);
        MenuItem scanCodeItem = menu.findItem(R.id.action_qr_code_scan);
        scanCodeItem.setVisible(false);
    }

    /**
     * Logs a SELECT_CONTENT analytics event named after this fragment each time it resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics tracker = ((CollPollApplication) activity.getApplication()).getDefaultTracker();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, TAG);
        tracker.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    /**
     * For cards, the reply is parsed, sorted, stored and rendered. For feedback, the answers are
     * parsed and cards are then requested. A JSONException is passed to onErrorResponse with the
     * same tag, so a malformed card reply falls back to stored cards and a malformed feedback
     * reply still loads cards.
     */
    @Override
    public void onSuccessResponse(String response, String tag) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            switch (tag) {
                case GET_CARDS_REQUEST_TAG:
                    setSwipeRefreshingDelayed(false);
                    Type cardListType = new TypeToken<ArrayList<Card>>() {
                    }.getType();
                    List<Card> cards = gson.fromJson(jsonResponse.getJSONArray("res").toString(), cardListType);
                    // Sorting before storing and rendering puts cards into each view in time
                    // order.
                    Collections.sort(cards, timeComparator);
                    cardsRepository.clearAllNotifications(activity, true, false);
                    // The backup is cleared before insert so the store matches the latest
                    // response.
                    cardsRepository.clearBackupCards();
                    cardsRepository.insertAllCards(cards);
                    cardsRepository.updateReminderStatus(activity);
                    renderCards(cards);
                    setSwipeRefreshingDelayed(false);
                    break;
                case "getFeedbackQuestionTag":
                    // Feedback is parsed before cards are requested so the dispatch methods can
                    // attach each answer to its card.
                    parseFeedbackResponse(response);
                    loadCards();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onErrorResponse(null, tag);
        }
    }

    /**
     * Public way to re-render from the local store without a network call. It does nothing before
     * onCreateView has created the repository.
     */
    public void refreshCardList() {
        if (cardsRepository != null)
            cardsRepository.fetchAllCards();
    }

    /**
     * Click handler for the empty-state layout. The view argument exists only to match the
     * listener signature.
     */
    private void switchToFeed(View cardEmptyView) {
        listener.switchViewPagerToFeed();
    }

    private void setSwipeRefreshing(boolean refreshing) {
        cardsSwipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * The first step of every load. Its reply comes back under the literal
     * "getFeedbackQuestionTag".
     */
    private void fetchFeedbackQuestions() {
        CardsApiService.getFeedbackQuestions("getFeedbackQuestionTag", token, this, activity);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Contract the host activity must implement, checked in onAttach. switchViewPagerToFeed is
     * called when the empty state is tapped.
     */
    public interface OnFragmentInteractionListener {
        void switchViewPagerToFeed();
    }
}
