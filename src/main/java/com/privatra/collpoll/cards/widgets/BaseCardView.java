/*
 * Wraps an inflated card frame (header, icon, content container and a more/less button) and
 * decides which child rows inside it are shown. Subclasses add rows through addContentView or
 * setContentView. Each of these updates cardsCount and calls refreshLayout, which shows or hides
 * the header and content and decides whether to collapse. Collapsing reads each child's view tag
 * as a CardStatus, so rows must be tagged before they are added. The more/less button switches
 * between collapseCards and expandCards through onClick, with the collapsed flag shared between
 * them.
 */
package com.privatra.collpoll.cards.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.cards.dto.CardStatus;

import java.util.Locale;

/**
 * Listens for clicks only on its own more/less button, which the constructor registers.
 */
public class BaseCardView implements View.OnClickListener {
    private static final String logTag = BaseCardView.class.getSimpleName();
    private Context context;
    private View rootView;
    private LinearLayout contentContainer;
    private CardView cardContainerView;
    private RelativeLayout headerContainer;
    private TextView headerTextView;
    private ImageView iconImageView;
    private Button moreLessButton;
    private DisplayMetrics displayMetrics;
    private int cardBottomMarginPx;
    private int cardsCount;
    private boolean collapsed;
    private String tag;
    protected boolean online;

    public BaseCardView(Context context, ViewGroup parent) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.layout_card_base, parent, false);
        contentContainer = rootView.findViewById(R.id.cardContentContainer);
        cardContainerView = rootView.findViewById(R.id.cardView);
        headerContainer = rootView.findViewById(R.id.cardHeaderContainer);
        headerTextView = rootView.findViewById(R.id.cardHeaderTextView);
        iconImageView = rootView.findViewById(R.id.cardIconImageView);
        moreLessButton = rootView.findViewById(R.id.moreLessButton);
        moreLessButton.setOnClickListener(this);
        displayMetrics = context.getResources().getDisplayMetrics();
        // Converts 4 dp to pixels. For example, density 2.0 gives 8 px, which addContentView uses
        // as each row's bottom margin.
        cardBottomMarginPx = (int) (4 * displayMetrics.density);
        cardsCount = 0;
        collapsed = false;
        online = true;
        // Runs with zero cards, so the header and content start out hidden.
        refreshLayout();
    }

    /**
     * Hides the header and content entirely while no card has been added. With two or fewer cards
     * it collapses only when one has expired. With three or more it always collapses, and because
     * this runs after every add, adding a row re-collapses an expanded list.
     */
    private void refreshLayout() {
        if (cardsCount > 0) {
            headerContainer.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.VISIBLE);
        } else {
            headerContainer.setVisibility(View.GONE);
            contentContainer.setVisibility(View.GONE);
        }
        if (cardsCount <= 2) {
            moreLessButton.setVisibility(View.GONE);
            collapseIfExpired();
        } else {
            collapseCards();
        }
    }

    /**
     * Keeps rows tagged ACTIVE or NEXT and hides every other row; an untagged row counts as
     * inactive. If none is active or next, the first one (tag "exam") or first two rows are shown
     * again instead. Example: five rows, none active, so two are shown again, hidden drops from 5
     * to 3, and the button reads "3" followed by the more text.
     */
    private void collapseCards() {
        int hidden, active;
        active = 0;
        for (int index = 0; index < contentContainer.getChildCount(); index++) {
            CardStatus childCardStatus = (CardStatus) contentContainer.getChildAt(index).getTag();
            if (childCardStatus == CardStatus.ACTIVE || childCardStatus == CardStatus.NEXT) {
                active++;
            } else {
                contentContainer.getChildAt(index).setVisibility(View.GONE);
            }
        }
        // Counted before the fallback loop so that the loop can subtract each row it makes visible
        // again.
        hidden = contentContainer.getChildCount() - active;
        if (active == 0) {
            if (tag != null && tag.equalsIgnoreCase("exam")) {
                active = Math.min(contentContainer.getChildCount(), 1); //EXAM SHOULD BE 1
            } else {
                active = Math.min(contentContainer.getChildCount(), 2);
            }
            for (int index = 0; index < active; index++) {
                contentContainer.getChildAt(index).setVisibility(View.VISIBLE);
                hidden--;
            }
        }
        // When nothing ends up hidden the button is removed, so the card can no longer be toggled.
        if (hidden > 0) {
            moreLessButton.setText(String.format(Locale.ENGLISH, "%d %s", hidden, context.getString(R.string.card_action_more)));
            moreLessButton.setVisibility(View.VISIBLE);
        } else {
            moreLessButton.setVisibility(View.GONE);
        }
        // Set even when nothing was hidden, so the next button click expands.
        collapsed = true;
    }

    /**
     * Shows every row and switches the label to the less text; the button's visibility is left as
     * collapseCards set it.
     */
    private void expandCards() {
        for (int index = 0; index < contentContainer.getChildCount(); index++) {
            contentContainer.getChildAt(index).setVisibility(View.VISIBLE);
        }
        moreLessButton.setText(R.string.card_action_less);
        collapsed = false;
    }

    /**
     * Collapses only when at least two rows exist and one of them is tagged EXPIRED; a single
     * expired row stays visible. collapseCards then replaces the text set here with a count, or
     * hides the button if nothing is hidden.
     */
    private void collapseIfExpired() {
        int eventCards = contentContainer.getChildCount();
        for (int index = 0; index < eventCards; index++) {
            CardStatus childCardStatus = (CardStatus) contentContainer.getChildAt(index).getTag();
            if (childCardStatus == CardStatus.EXPIRED && eventCards > 1) {
                moreLessButton.setVisibility(View.VISIBLE);
                moreLessButton.setText(R.string.card_action_more);
                collapseCards();
                break;
            }
        }
    }

    /**
     * Each row gets full width and the current bottom margin, so setCardBottomMargin affects only
     * rows added after it.
     */
    protected void addContentView(@NonNull View view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = cardBottomMarginPx;
        contentContainer.addView(view, layoutParams);
        cardsCount++;
        refreshLayout();
    }

    /**
     * Resetting the count to zero makes refreshLayout hide the header and content.
     */
    protected void clearContentView() {
        contentContainer.removeAllViews();
        cardsCount = 0;
        refreshLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.moreLessButton:
                if (collapsed) {
                    expandCards();
                } else {
                    collapseCards();
                }
                break;
        }
    }

    protected void setCardHeaderText(int textResId) {
        headerTextView.setText(textResId);
    }

    /**
     * Replaces every row with a single view that has no bottom margin. Forcing the count to 1
     * shows the header and content, and the collapse check finds fewer than two rows, so nothing
     * collapses.
     */
    protected void setContentView(@NonNull View view) {
        contentContainer.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentContainer.addView(view, layoutParams);
        cardsCount = 1;
        refreshLayout();
    }

    protected void setCardHeaderText(@NonNull String text) {
        headerTextView.setText(text);
    }

    public CharSequence getCardHeaderText() {
        return headerTextView.getText();
    }

    public View getCardView() {
        return rootView;
    }

    public int getCardsCount() {
        return cardsCount;
    }

    protected ViewGroup getContainer() {
        return contentContainer;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Changes only the margin for later addContentView calls; rows already added keep their
     * margin.
     */
    protected void setCardBottomMargin(int dp) {
        cardBottomMarginPx = (int) (dp * displayMetrics.density);
    }

    protected void setCardHeaderContainerVisibility(int visibility) {
        cardContainerView.setVisibility(visibility);
    }

    protected void setCardHeaderVisibility(int visibility) {
        headerContainer.setVisibility(visibility);
    }

    protected void setCardIconDrawable(Drawable drawable) {
        iconImageView.setImageDrawable(drawable);
    }

    protected void setCardIconResId(@DrawableRes int drawableResId) {
        iconImageView.setImageResource(drawableResId);
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * collapseCards compares this case-insensitively with "exam" to choose how many rows stay
     * visible when none is active.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
