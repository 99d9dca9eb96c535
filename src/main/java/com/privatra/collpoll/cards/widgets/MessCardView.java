/*
 * Shows mess schedule cards, one row for each addMessCard call, and posts meal feedback for a
 * selected card. Each call inflates and binds a row and works out a time status from the card's
 * start and end times. It parses the body, parses its food items again as a list, and groups the
 * item names into veg, non-veg and other text. It then sets up the code area from a feature flag
 * and the code's state, fills the labels, and adjusts the status against the previous row before
 * appending it. For feedback, onSubmitClicked posts a request with this view as the response
 * listener and sets the card's feedback flag at once. A success sets the flag true again, while an
 * error or no network sets it back to false.
 */
package com.privatra.collpoll.cards.widgets;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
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
import com.privatra.collpoll.cards.dto.MessScheduleCard;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.components.views.QRDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MessCardView extends BaseCardView implements FeedbackDialogFragment.EventFeedbackDialogListener, ResponseListener {

    /**
     * Sent with the feedback post and matched in the response callbacks, so only that request's
     * outcome changes card flags.
     */
    private static final String FEEDBACK_REQUEST_TAG = "postFeedbackRequestTag";

    private Activity activity;
    private FragmentManager fragmentManager;
    private Gson gson;
    /**
     * Cards in the order their rows were added; selectedIndex and the previous-row status check
     * index into this list.
     */
    private List<Card> cards;
    @BindView(R.id.mealType)
    TextView mealTypeTextView;
    @BindView(R.id.mealTime)
    TextView mealTimeTextView;
    @BindView(R.id.messName)
    TextView messNameTextView;
    @BindView(R.id.foodTextView)
    TextView foodTextView;
    @BindView(R.id.vegFoodTextView)
    TextView vegFoodTextView;
    @BindView(R.id.nonVegFoodTextView)
    TextView nonVegFoodTextView;
    @BindView(R.id.vegFoodImageView)
    ImageView vegFoodImageView;
    @BindView(R.id.nonVegFoodImageView)
    ImageView nonVegFoodImageView;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.codeContainer)
    LinearLayout codeContainer;
    @BindView(R.id.codeTextView)
    TextView codeTextView;
    @BindView(R.id.qrCodeImageView)
    ImageView qrCodeImageView;
    @BindView(R.id.availedTextView)
    TextView availedTextView;
    private static final String TAG = MessCardView.class.getSimpleName();
    /**
     * Read once in the constructor and sent with every feedback post.
     */
    private String token;
    /**
     * Index into cards of the card that onSubmitClicked and the response callbacks update.
     */
    private int selectedIndex;
    /**
     * Overwritten on each addMessCard call, so it holds the value from the most recent call.
     */
    private Feedback feedback;
    /**
     * Overwritten on each addMessCard call together with feedback.
     */
    private Map<Integer, Map<String, Integer>> feedbackOptionsById;

    public MessCardView(Activity activity, @Nullable ViewGroup container, FragmentManager fragmentManager, Gson gson) {
        super(activity, container);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.gson = gson;
        cards = new ArrayList<>();
        token = Utils.getToken(activity);
        setCardHeaderText(R.string.card_header_mess);
        setCardIconResId(R.mipmap.ic_indicator_mess_schedule);
    }

    /**
     * The view's tag must be a String; it is set to the meal code just before this listener is
     * attached in the multiple-meals branch.
     */
    private void showCodeQrDialog(View view) {
        String tag = (String) view.getTag();
        QRDialogFragment
                .Companion
                .newInstance(
                        "reminders",
                        "reminder_coupon_code",
                        tag,
                        -1,
                        -1,
                        false,
                        null
                )
                .show(fragmentManager, "QRDialogFragment");
    }

    /**
     * Opens the same QR dialog for the single-meal branch, whose code is likewise stored in the
     * container's tag.
     */
    private void showCouponQrDialog(View view) {
        String tag = (String) view.getTag();
        QRDialogFragment
                .Companion
                .newInstance(
                        "reminders",
                        "reminder_coupon_code",
                        tag,
                        -1,
                        -1,
                        false,
                        null
                )
                .show(fragmentManager, "QRDialogFragment");
    }

    /**
     * Upper-cases only the first character and keeps the rest, e.g. "lunch" becomes "Lunch"; a
     * null text hides the view.
     */
    private void setCapitalizedText(TextView textView, @Nullable String text){
        if(text != null){
            textView.setText(
                    String.format(
                            Locale.ENGLISH,
                            "%s%s",
                            text.substring(0,1).toUpperCase(),
                            text.substring(1)
                    )
            );
        }
        else {
            textView.setVisibility(GONE);
        }
    }

    public void addMessCard(Card card, Feedback feedback, Map<Integer, Map<String, Integer>> feedbackOptionsById){
        // The whole setup sits in one try block, so a ParseException from getCardTime aborts the
        // call before any row is added or card recorded.
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_card_mess, getContainer(), false);
            ButterKnife.bind(this,view);

            this.feedback = feedback;
            this.feedbackOptionsById = feedbackOptionsById;

            // The layout's elevation is captured before any change, so an active row can later be
            // set to exactly twice this value.
            float elevation = cardView.getCardElevation();

            CardTimeDisplay cardTimeDisplay = CardUtils.getCardTime(card.getStartTime(), card.getEndTime());
            MessScheduleCard messScheduleCard = gson.fromJson(card.getBody(), MessScheduleCard.class);
            // The food items are deserialized separately from the body, so a TypeToken supplies
            // the generic List type to Gson.
            Type type = new TypeToken<List<MessScheduleCard.FoodItem>>() {}.getType();

            List<MessScheduleCard.FoodItem> foodItems = gson.fromJson(messScheduleCard.getFoodItems(), type);
            String vegFoodItems = "", nonVegFoodItems = "", otherItems = "";
            // Each name is appended with a leading ", ", e.g. veg "Dal" then veg "Rice" builds ",
            // Dal, Rice"; the prefix is stripped further down.
            if(foodItems != null && foodItems.size() > 0){
                for (MessScheduleCard.FoodItem item : foodItems) {
                    // The type is matched exactly and case-sensitively, so any other spelling
                    // falls into the other-items group.
                    switch (item.getType()){
                        case "veg":
                        case "vegetarian":
                            vegFoodItems = String.format("%s, %s",vegFoodItems, item.getName());
                            break;

                        case "non-veg":
                        case "non-vegetarian":
                            nonVegFoodItems = String.format("%s, %s",nonVegFoodItems, item.getName());
                            break;

                        default:
                            otherItems = String.format("%s, %s",otherItems, item.getName());
                            break;
                    }
                }
            }

            // The code area shows only when the feature is enabled and the card has a non-empty
            // code.
            if(!Utils.isFeatureEnabled(activity, CollPollFeatures.MESS_CODE) || messScheduleCard.getCode() == null || messScheduleCard.getCode().isEmpty()){
                codeContainer.setVisibility(View.GONE);
            }
            else {
                codeContainer.setVisibility(View.VISIBLE);
                // The QR icon and the availed line start hidden, and only the branches that need
                // them turn them on.
                qrCodeImageView.setVisibility(View.GONE);
                availedTextView.setVisibility(View.GONE);

                // With multiple meals allowed, expiry is checked first. Expired and used shows
                // "Availed" with the count if there is one, expired alone shows "Not Availed", and
                // otherwise the code shows with its QR icon and an availed line if it was used.
                if(messScheduleCard.isMultipleMealsAllowed()) {
                    if (messScheduleCard.isCodeExpired() && messScheduleCard.isCodeUsed()) {
                        // The count is a boxed value; null or zero falls back to plain "Availed",
                        // while e.g. 3 shows "Availed (3)" in colored HTML.
                        if(messScheduleCard.getMealAvailedCount() != null && messScheduleCard.getMealAvailedCount() > 0){
                            codeTextView.setText(
                                    Html.fromHtml(
                                            String.format(
                                                    Locale.getDefault(),
                                                    "<font color='#19b939'>Availed</font><font color='#000000'> (%s)</font>",
                                                    messScheduleCard.getMealAvailedCount()
                                            )
                                    )
                            );
                        }
                        else {
                            codeTextView.setTextColor(ContextCompat.getColor(activity, R.color.green));
                            codeTextView.setText("Availed");
                        }
                    }
                    else if (messScheduleCard.isCodeExpired()) {
                        codeTextView.setTextColor(ContextCompat.getColor(activity, R.color.primary_color));
                        codeTextView.setText("Not Availed");
                    }
                    else {
                        qrCodeImageView.setVisibility(View.VISIBLE);
                        codeTextView.setTextColor(ContextCompat.getColor(activity, R.color.black));
                        codeTextView.setText(messScheduleCard.getCode());
                        if(messScheduleCard.isCodeUsed()){
                            availedTextView.setVisibility(View.VISIBLE);
                            if(messScheduleCard.getMealAvailedCount() != null && messScheduleCard.getMealAvailedCount() > 0){
                                availedTextView.setText(
                                        Html.fromHtml(
                                                String.format(
                                                        Locale.getDefault(),
                                                        "<font color='#19b939'>Availed</font><font color='#000000'> (%s)</font>",
                                                        messScheduleCard.getMealAvailedCount()
                                                )
                                        )
                                );
                            }
                            else {
                                availedTextView.setTextColor(ContextCompat.getColor(activity, R.color.green));
                                availedTextView.setText("Availed");
                            }
                        }

                        codeContainer.setTag(messScheduleCard.getCode());
                        // Tapping the container opens the QR dialog for the code held in its tag.
                        codeContainer.setOnClickListener(clickedView -> showCodeQrDialog(clickedView));
                    }
                }
                else {
                    // With single meals, use is checked before expiry, so a used code shows
                    // "Availed" whether or not it has expired, and neither of those states gets a
                    // QR icon.
                    if(messScheduleCard.isCodeUsed()) {
                        codeTextView.setTextColor(ContextCompat.getColor(activity, R.color.green));
                        codeTextView.setText("Availed");
                    }
                    else if (messScheduleCard.isCodeExpired()) {
                        codeTextView.setTextColor(ContextCompat.getColor(activity, R.color.primary_color));
                        codeTextView.setText("Not Availed");
                    }
                    else {
                        qrCodeImageView.setVisibility(View.VISIBLE);
                        codeTextView.setTextColor(ContextCompat.getColor(activity, R.color.black));
                        codeTextView.setText(messScheduleCard.getCode());
                        codeContainer.setTag(messScheduleCard.getCode());
                        codeContainer.setOnClickListener(clickedView -> showCouponQrDialog(clickedView));
                    }
                }
            }

            // Strip the leading ", " left by the concatenation above
            if(vegFoodItems.length() > 2) {
                vegFoodItems = vegFoodItems.substring(2);
            }

            // For example ", Dal, Rice" (length 11) becomes "Dal, Rice"; an untouched group is ""
            // and stays empty.
            if(nonVegFoodItems.length() > 2) {
                nonVegFoodItems = nonVegFoodItems.substring(2);
            }

            if(otherItems.length() > 2){
                otherItems = otherItems.substring(2);
            }

            // If one sanitize call throws, the labels after it in this block are skipped and keep
            // their layout text, but the food and status handling below still run.
            try {
                setCapitalizedText(mealTypeTextView, Utils.sanitizeHtmlString(messScheduleCard.getTitle()));
                setCapitalizedText(mealTimeTextView, Utils.sanitizeHtmlString(cardTimeDisplay.getDisplayTime()));
                // The mess name is wrapped as "(name)", so capitalizing only touches the "(" and
                // this string is never null, leaving the view shown.
                setCapitalizedText(messNameTextView, String.format(Locale.getDefault(),"(%s)", Utils.sanitizeHtmlString(messScheduleCard.getMess())));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // An empty group hides both its text and its icon.
            if (TextUtils.isEmpty(vegFoodItems)) {
                vegFoodTextView.setVisibility(GONE);
                vegFoodImageView.setVisibility(GONE);
            } else {
                vegFoodTextView.setText(vegFoodItems);
            }

            if(TextUtils.isEmpty(nonVegFoodItems)){
                nonVegFoodTextView.setVisibility(GONE);
                nonVegFoodImageView.setVisibility(GONE);
            }
            else {
                nonVegFoodTextView.setText(nonVegFoodItems);
            }

            if (TextUtils.isEmpty(otherItems)) {
                foodTextView.setVisibility(GONE);
            } else {
                foodTextView.setText(otherItems);
            }

            // When all groups are empty, the food view hidden above is shown again with the
            // not-configured message.
            if (TextUtils.isEmpty(vegFoodItems) && TextUtils.isEmpty(nonVegFoodItems) && TextUtils.isEmpty(otherItems)) {
                foodTextView.setVisibility(VISIBLE);
                foodTextView.setText(activity.getString(R.string.menu_not_configured));
            }

            // The previous row decides two cases. If it was ACTIVE or EXPIRED and this one is
            // TODAY, this one becomes NEXT, e.g. an expired breakfast followed by a later lunch.
            // Otherwise an ACTIVE row gets double elevation. The first card (index -1) skips both
            // checks.
            int index = cards.size() - 1;
            if (index > -1) {
                if ((cards.get(index).getCardStatus() == CardStatus.ACTIVE || cards.get(index).getCardStatus() == CardStatus.EXPIRED) && (cardTimeDisplay.getStatus() == CardStatus.TODAY)) {
                    cardTimeDisplay.setStatus(CardStatus.NEXT);
                } else if (cardTimeDisplay.getStatus() == CardStatus.ACTIVE) {
                    cardView.setCardElevation(2 * elevation);
                }
            }

            // The row tag and the card get the status after the NEXT adjustment, not the raw one
            // from getCardTime.
            view.setTag(cardTimeDisplay.getStatus());
            addContentView(view);

            card.setCardStatus(cardTimeDisplay.getStatus());
            cards.add(card);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the card list together with the rows, so index-based lookups into cards stay in step
     * with the content.
     */
    public void clear(){
        cards.clear();
        clearContentView();
    }

    /**
     * Only the feedback tag is handled; on failure the selected card's flag is reset to false, and
     * other tags are ignored.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        switch (tag){
            case FEEDBACK_REQUEST_TAG:
                cards.get(selectedIndex).setFeedback(false);
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        switch (tag){
            case FEEDBACK_REQUEST_TAG:
                cards.get(selectedIndex).setFeedback(false);
                break;
        }
    }

    @Override
    public void onSubmitClicked(int feedbackId) {
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.setOptionId(feedbackId);
        feedbackRequest.setEntityId(cards.get(selectedIndex).getParentId());
        feedbackRequest.setDate(Utils.getCurrentDay());
        CardsApiService.postFeedback(
                FEEDBACK_REQUEST_TAG,
                feedbackRequest,
                token,
                this,
                activity
        );
        cards.get(selectedIndex).setFeedback(true);
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        switch (tag){
            case FEEDBACK_REQUEST_TAG:
                cards.get(selectedIndex).setFeedback(true);
                break;
        }
    }
}
