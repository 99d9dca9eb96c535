/*
 * Shows a single headerless card whose whole inflated view opens the elective selection screen
 * when tapped. The inflating, click wiring and content setting all happen in
 * setElectiveSelectionCard, so this class shows nothing of its own until that method is called.
 */
package com.privatra.collpoll.cards.widgets;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.electiveselection.ElectiveSelectionActivity;

public class SimpleElectiveSelectionCardView extends BaseCardView {

    private Activity activity;

    public SimpleElectiveSelectionCardView(Activity activity, ViewGroup cardHolderView) {
        super(activity, cardHolderView);
        this.activity = activity;
    }

    public void setElectiveSelectionCard() {

        // Inflated without attaching and handed to setContentView below rather than attached here.
        View electiveSelectionCardView = LayoutInflater.from(activity).inflate(R.layout.layout_card_simple_elective_selection, getContainer(), false);

        electiveSelectionCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ElectiveSelectionActivity.class);
                activity.startActivity(intent);
            }
        });

        // The header is set to GONE because this card sets no header text or icon of its own.
        setCardHeaderContainerVisibility(View.GONE);
        setContentView(electiveSelectionCardView);

    }
}
