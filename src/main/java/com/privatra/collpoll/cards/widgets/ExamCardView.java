/*
 * Builds the exams card. Each addExamCard call inflates an exam row, fills its title, time and
 * location from the card's JSON body, and appends it to the container. The row carries a status
 * derived from the card's times and from the previous exam. The exams list keeps cards in the
 * order they were added and supplies that comparison; clear resets it together with the displayed
 * rows.
 */
package com.privatra.collpoll.cards.widgets;

import android.app.Activity;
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
import com.privatra.collpoll.cards.dto.ExamCard;
import com.privatra.collpoll.common.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ExamCardView extends BaseCardView {
  private static final String logTag = ExamCardView.class.getSimpleName();
  @BindView(R.id.examTitle)
  TextView examTitleTextView;

  @BindView(R.id.examTiming)
  TextView examTimingTextView;

  @BindView(R.id.examLocation)
  TextView examLocationTextView;

  @BindView(R.id.cardView)
  CardView cardView;

  private Activity activity;
  private List<Card> exams;
  private Gson gson;

  public ExamCardView(final Activity cActivity, final ViewGroup parentView, final Gson cGson) {
    super(cActivity, parentView);

    activity = cActivity;
    gson = cGson;
    exams = new ArrayList<>();

    setCardHeaderText(cActivity.getString(R.string.card_header_exams));
    setCardIconResId(R.mipmap.ic_indicator_exam);
    // Tags the card view itself; each row gets its own status tag in addExamCard.
    setTag("exam");
  }

  /**
   * Only null hides the view here; an empty string is set and stays visible.
   */
  private void setTextOrHide(TextView textView, String text) {
    if (text == null) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setText(text);
    }
  }

  public void addExamCard(final Card examCard) {
    try {
      LayoutInflater inflater = LayoutInflater.from(activity);
      View examCardLayoutView = inflater.inflate(R.layout.layout_card_exam, getContainer(), false);
      ButterKnife.bind(this, examCardLayoutView);
      float cardElevation = cardView.getCardElevation();

      CardTimeDisplay cardTimeDisplay = CardUtils.getCardTime(examCard.getStartTime(), examCard.getEndTime());
      if (examCard.isAllDay()) {
        cardTimeDisplay.setDisplayTime(activity.getString(R.string.card_all_day));
      }

      ExamCard examCardDetails = gson.fromJson(examCard.getBody(), ExamCard.class);
      String examTitle = examCardDetails.getTitle();
      // An UnsupportedEncodingException from sanitizeHtmlString is caught here, so the row is
      // still added even if some of its texts were never set.
      try {
        setTextOrHide(examTitleTextView, Utils.sanitizeHtmlString(examTitle));
        CardUtils.setContentFormatting(examTitleTextView, examTitle);
        setTextOrHide(examTimingTextView, Utils.sanitizeHtmlString(cardTimeDisplay.getDisplayTime()));
        setTextOrHide(examLocationTextView, Utils.sanitizeHtmlString(examCardDetails.getLocation()));

      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      // A TODAY exam that follows an ACTIVE or EXPIRED one becomes NEXT. An ACTIVE exam that
      // follows any earlier exam gets double elevation. The first exam keeps its computed values.
      int lastIndex = this.exams.size() - 1;
      if (lastIndex > -1) {
        if ((exams.get(lastIndex).getCardStatus() == CardStatus.ACTIVE || exams.get(lastIndex).getCardStatus() == CardStatus.EXPIRED) &&
                cardTimeDisplay.getStatus() == CardStatus.TODAY) {
          cardTimeDisplay.setStatus(CardStatus.NEXT);
        } else if (cardTimeDisplay.getStatus() == CardStatus.ACTIVE) {
          cardView.setCardElevation(cardElevation * 2);
        }
      }

      View examView = examCardLayoutView;

      examView.setTag(cardTimeDisplay.getStatus());

      addContentView(examView);

      // Saved on the card for the next call's comparison with the previous exam.
      examCard.setCardStatus(cardTimeDisplay.getStatus());
      this.exams.add(examCard);
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  public void clear() {
    exams.clear();
    clearContentView();
  }
}
