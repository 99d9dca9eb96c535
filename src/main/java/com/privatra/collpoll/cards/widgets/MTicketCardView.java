/*
 * Builds a card that lists MTicket entries, one inflated row for each addMTicketCard call. Each
 * call first works out a display time and status from the card's start and end times with
 * CardUtils.getCardTime. It then parses the JSON body into an MTicket and fills the title, venue
 * and ticket id, hiding the parts that are missing. Finally it tags the row with the status,
 * appends the row, copies the status onto the card and records the card in cards. clear empties
 * the card list and the content together, so the two stay in step.
 */
package com.privatra.collpoll.cards.widgets;

import static android.view.View.GONE;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.R;
import com.privatra.collpoll.cards.CardUtils;
import com.privatra.collpoll.cards.dto.Card;
import com.privatra.collpoll.cards.dto.CardTimeDisplay;
import com.privatra.collpoll.cards.dto.MTicket;
import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MTicketCardView extends BaseCardView{

    private Activity activity;
    private Gson gson;
    /**
     * The cards whose rows have been added, in the order they were added.
     */
    private List<Card> cards;
    @BindView(R.id.mTicketTitleTextView)
    TextView titleTextView;
    @BindView(R.id.mTicketDateTextView)
    TextView dateTextView;
    @BindView(R.id.mTicketTimeTextView)
    TextView timeTextView;
    @BindView(R.id.mTicketVenueTextView)
    TextView venueTextView;
    @BindView(R.id.mTicketTicketIdTextView)
    TextView ticketIdTextView;
    @BindView(R.id.mTicketDetailsLinearLayout)
    LinearLayout ticketDetailsLinearLayout;

    public MTicketCardView(Activity activity, @Nullable ViewGroup container, Gson gson) {
        super(activity, container);
        this.activity = activity;
        this.gson = gson;
        cards = new ArrayList<>();
        setCardHeaderText(activity.getString(R.string.card_header_m_ticket));
        setCardIconDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_indicator_mticket));
        setTag("m_ticket");
    }

    public void addMTicketCard(Card card){

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_card_m_ticket, getContainer(), false);
        ButterKnife.bind(this, view);

        try {
            // If getCardTime throws ParseException, the catch skips the rest, so no row is added
            // and the card is not recorded.
            CardTimeDisplay timeDisplay = CardUtils.getCardTime(card.getStartTime(), card.getEndTime());
            MTicket mTicket = gson.fromJson(card.getBody(), MTicket.class);

            // Gson gives null for a null or empty body; the ticket views then keep their layout
            // defaults while date and status handling still run.
            if (mTicket != null) {
                // A missing title leaves the layout's text, whereas a missing venue or ticket id
                // hides views.
                if (mTicket.getTitle() != null) {
                    titleTextView.setText(mTicket.getTitle());
                }

                if (mTicket.getVenue() != null) {
                    venueTextView.setText(mTicket.getVenue());
                } else {
                    venueTextView.setVisibility(GONE);
                }

                if (mTicket.getTicketId() != null) {
                    ticketIdTextView.setText(mTicket.getTicketId());
                } else {
                    // A missing ticket id hides the whole details layout, not just the id text.
                    ticketDetailsLinearLayout.setVisibility(GONE);
                }
            }

            if(timeDisplay.getDisplayTime() != null){
                dateTextView.setText(timeDisplay.getDisplayTime());
            }
            else {
                dateTextView.setVisibility(GONE);
            }
            // The time view is always hidden, so the date view carries the whole display time.
            timeTextView.setVisibility(GONE);
            // The row tag gets the same computed status that is stored on the card below.
            view.setTag(timeDisplay.getStatus());
            addContentView(view);
            card.setCardStatus(timeDisplay.getStatus());
            cards.add(card);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void clear(){
        cards.clear();
        clearContentView();
    }
}
