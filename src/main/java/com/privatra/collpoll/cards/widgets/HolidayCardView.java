/*
 * Renders a holiday card as a single content row. The constructor sets the header text and icon.
 * setHolidayCard inflates the row layout and binds the fields to it. It then parses the card's
 * JSON body into a HolidayCard, shows the HTML-sanitized title and a fixed "all day" timing, and
 * marks both the row and the card ACTIVE. clear removes the content through the base class.
 */
package com.privatra.collpoll.cards.widgets;

import static android.view.View.GONE;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.R;
import com.privatra.collpoll.cards.dto.Card;
import com.privatra.collpoll.cards.dto.CardStatus;
import com.privatra.collpoll.cards.dto.HolidayCard;
import com.privatra.collpoll.common.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

public class HolidayCardView extends BaseCardView {

    private Activity activity;
    private Gson gson;
    @BindView(R.id.holidayName)
    TextView holidayNameTextView;
    @BindView(R.id.holidayTiming)
    TextView holidayTimingTextView;

    public HolidayCardView(Activity activity, @Nullable ViewGroup container, Gson gson) {
        super(activity, container);
        this.activity = activity;
        this.gson = gson;
        setCardHeaderText(activity.getString(R.string.card_header_holiday));
        setCardIconResId(R.mipmap.ic_indicator_holiday);
    }

    /**
     * A null text hides the view. This method never makes a view visible again, but each
     * setHolidayCard call inflates fresh views.
     */
    private void setTextOrHide(TextView textView, @Nullable String text){
        if(text != null){
            textView.setText(text);
        }
        else {
            textView.setVisibility(GONE);
        }
    }

    public void setHolidayCard(Card card){
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_card_holiday,getContainer(),false);
        // Rebinds the annotated fields to the views in the layout just inflated, so the fields
        // below refer to this row.
        ButterKnife.bind(this,view);

        HolidayCard holidayCard = gson.fromJson(card.getBody(), HolidayCard.class);
        // If sanitizing fails, the name view keeps its layout text and the rest of the setup still
        // runs.
        try {
            setTextOrHide(holidayNameTextView, Utils.sanitizeHtmlString(holidayCard.getTitle()));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        setTextOrHide(holidayTimingTextView, activity.getString(R.string.card_all_day));
        // A holiday gets ACTIVE with no check of its time window, both as the row tag and on the
        // card.
        view.setTag(CardStatus.ACTIVE);
        setContentView(view);
        card.setCardStatus(CardStatus.ACTIVE);
    }

    public void clear(){
        clearContentView();
    }
}
