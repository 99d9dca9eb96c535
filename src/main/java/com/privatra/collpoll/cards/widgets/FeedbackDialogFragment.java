/*
 * Shows a dialog that asks for feedback on one card. newInstance packs the card and the feedback
 * as JSON strings, plus a weight map, into the arguments; onCreate parses them back with the app's
 * Gson. onCreateView fills the header according to the card type and lists the feedback options.
 * Options whose weight is not a key of the weight map are dropped, and the rest are sorted by
 * weight, highest first. Tapping an option selects it and restyles the submit button; submit
 * passes the chosen option's id to the listener from setListener, then closes the dialog.
 */
package com.privatra.collpoll.cards.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.cards.CardUtils;
import com.privatra.collpoll.cards.FeedbackOptionAdapter;
import com.privatra.collpoll.cards.dto.Card;
import com.privatra.collpoll.cards.dto.CardTimeDisplay;
import com.privatra.collpoll.cards.dto.Feedback;
import com.privatra.collpoll.cards.dto.FeedbackOption;
import com.privatra.collpoll.common.Utils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FeedbackDialogFragment extends AppCompatDialogFragment {
  private static final String logTag = RatingDialogFragment.class.getSimpleName();
  /**
   * Argument keys; newInstance writes them and onCreate reads them, so both must use the same
   * keys.
   */
  private static final String ARG_CARD = "param1";
  private static final String ARG_FEEDBACK = "param2";
  private static final String ARG_OPTION_WEIGHTS = "param3";

  private Card card;
  private Feedback feedback;

  private EventFeedbackDialogListener listener;

  /**
   * Filtered and sorted in place in onCreateView, so adapter positions index directly into it.
   */
  private List<FeedbackOption> feedbackOptions;
  private Map<Integer, Map<String, Integer>> optionWeights;

  private FeedbackOptionAdapter optionAdapter;

  @BindView(R.id.eventNameTextView)
  TextView eventNameTextView;

  @BindView(R.id.eventDescriptionTextView)
  TextView eventDescriptionTextView;

  @BindView(R.id.eventIconImageView)
  ImageView eventIconImageView;

  @BindView(R.id.feedbackContentListView)
  ListView feedbackContentListView;

  @BindView(R.id.submitFeedbackTextView)
  TextView submitFeedbackTextView;

  /**
   * Compares right to left, which sorts by descending weight; for example, weights 1, 5, 3 become
   * 5, 3, 1.
   */
  private Comparator<FeedbackOption> optionComparator = new Comparator<FeedbackOption>() {
    @Override
    public int compare(FeedbackOption leftOption, FeedbackOption rightOption) {
      Integer left = leftOption.getWeight();
      return Integer.valueOf(rightOption.getWeight()).compareTo(left);
    }
  };

  /**
   * Uses the highlighted style once an option is selected and the muted style otherwise.
   */
  private void updateSubmitButton(boolean allowSubmission) {
    if (allowSubmission) {
      submitFeedbackTextView.setBackground(getActivity().getResources().getDrawable(R.drawable.border_remind_me_selected));
      submitFeedbackTextView.setTextColor(getActivity().getResources().getColor(R.color.gray_f0));
    } else {
      submitFeedbackTextView.setBackground(getActivity().getResources().getDrawable(R.drawable.border_remind_me));
      submitFeedbackTextView.setTextColor(getActivity().getResources().getColor(R.color.gray_7));
    }
  }

  public FeedbackDialogFragment() {
    // Required empty public constructor
  }

  /**
   * optionWeights is cast to Serializable, so a map type that does not implement it throws
   * ClassCastException here.
   */
  public static FeedbackDialogFragment newInstance(String cardJson, String feedbackJson, Map<Integer, Map<String, Integer>> optionWeights) {
    FeedbackDialogFragment fragment = new FeedbackDialogFragment();
    Bundle args = new Bundle();
    args.putString(ARG_CARD, cardJson);
    args.putString(ARG_FEEDBACK, feedbackJson);
    args.putSerializable(ARG_OPTION_WEIGHTS, (Serializable) optionWeights);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Gson gson = CollPollApplication.getInstance().getGson();
    if (getArguments() != null) {
      // Gson returns null for a null string, so a missing argument leaves card or feedback null.
      card = gson.fromJson(getArguments().getString(ARG_CARD), Card.class);
      feedback = gson.fromJson(getArguments().getString(ARG_FEEDBACK), Feedback.class);
      // The weight map is read only when present; otherwise optionWeights stays null.
      if (getArguments().getSerializable(ARG_OPTION_WEIGHTS) != null)
        optionWeights = (Map<Integer, Map<String, Integer>>) getArguments().getSerializable(ARG_OPTION_WEIGHTS);
    }
    // setStyle has to run before the dialog is created, which is why it is called in onCreate.
    setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View feedbackDialogView = inflater.inflate(R.layout.dialog_action_feedback, container, false);
    ButterKnife.bind(this, feedbackDialogView);
    try {
      eventNameTextView.setText(Utils.sanitizeHtmlString(feedback.getContent()));
      try {
        // Class schedules and events show the formatted time under the name, while mess schedules
        // hide that line. Other types keep the layout's default icon and description.
        switch (card.getType()) {
          case classSchedule:

            eventIconImageView.setImageResource(R.mipmap.ic_indicator_class_schedule);
            eventDescriptionTextView.setVisibility(View.VISIBLE);
            CardTimeDisplay cardTime = CardUtils.getCardTime(card.getStartTime(), card.getEndTime());
            eventDescriptionTextView.setText(cardTime.getDisplayTime());
            break;
          case messSchedule:
            eventDescriptionTextView.setVisibility(View.GONE);
            eventIconImageView.setImageResource(R.mipmap.ic_indicator_mess_schedule);
            break;
          case userEvent:
          case institutionalEvent:
            eventIconImageView.setImageResource(R.mipmap.ic_indicator_event_clock);
            eventDescriptionTextView.setVisibility(View.VISIBLE);
            cardTime = CardUtils.getCardTime(card.getStartTime(), card.getEndTime());
            eventDescriptionTextView.setText(cardTime.getDisplayTime());
            break;
        }
        feedbackOptions = feedback.getOptions();
        // Removal goes through the iterator so the list can change during the loop. Example:
        // options weighted 1, 2 and 4 with map keys 1 and 4 leave weights 1 and 4, which sort to
        // 4, 1.
        Iterator<FeedbackOption> optionIterator = feedbackOptions.iterator();
        while(optionIterator.hasNext()) {
          FeedbackOption option = optionIterator.next();
          if (!optionWeights.containsKey(option.getWeight())) {
            optionIterator.remove();
          }
        }
        Collections.sort(feedbackOptions, optionComparator);
        optionAdapter = new FeedbackOptionAdapter(getActivity(), feedbackOptions, optionWeights);
        feedbackContentListView.setAdapter(optionAdapter);
      } catch (ParseException pe) {
        pe.printStackTrace();
      }
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return feedbackDialogView;
  }

  @OnItemClick(R.id.feedbackContentListView)
  void onOptionClick(int position) {
    optionAdapter.setSelectedIndex(position);
    updateSubmitButton(optionAdapter.getSelectedIndex() != -1);
  }

  @OnClick(R.id.submitFeedbackTextView)
  void onSubmitClick() {
    // With nothing selected, the dialog closes without calling the listener.
    int selectedIndex = optionAdapter.getSelectedIndex();
    if (selectedIndex != -1)
      listener.onSubmitClicked(feedbackOptions.get(selectedIndex).getId());
    dismiss();
  }

  /**
   * Accepts any object and casts it, so a target that does not implement
   * EventFeedbackDialogListener throws ClassCastException here.
   */
  public void setListener(Object target) {
    listener = (EventFeedbackDialogListener) target;
  }

  /**
   * Receives the chosen option's id, not its list position.
   */
  public interface EventFeedbackDialogListener {
    void onSubmitClicked(int optionId);
  }
}
