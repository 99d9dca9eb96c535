/*
 * Shows a card that lists messes as radio buttons, lets the user submit one or dismiss the card,
 * and reports the server result to a listener. setMessSelectionCard() inflates the layout, binds
 * the views, builds one radio button per mess and halves the card height after the first layout
 * pass; tapping the overlay restores full height. submit() and dismiss() send requests through
 * CardsApiService with this view as the ResponseListener, and each callback receives the request
 * tag, so the callbacks can tell the two requests apart. A failure stores its tag in
 * failedRequestTag so the retry snackbar repeats the right request.
 */
package com.privatra.collpoll.cards.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.R;
import com.privatra.collpoll.cards.CardsApiService;
import com.privatra.collpoll.cards.dto.CardTypes;
import com.privatra.collpoll.cards.dto.Infrastructure;
import com.privatra.collpoll.cards.dto.InfrastructureTypes;
import com.privatra.collpoll.cards.dto.Mess;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class MessSelectionCardView extends BaseCardView implements ResponseListener{
    private static final String TAG = MessSelectionCardView.class.getSimpleName();

    /**
     * These tags go to CardsApiService and come back in the ResponseListener callbacks, whose
     * switch statements compare against them, so the two values must stay distinct.
     */
    private static final String MESS_SELECTION_REQUEST_TAG = "MessSelectionRequestTag";
    private static final String UNSUBSCRIBE_MESS_SELECTION_REQUEST_TAG = "UnsubscribeMessSelectionRequestTag";

    @BindView(R.id.messSelectionRadioGroup)
    RadioGroup messSelectionRadioGroup;

    @BindView(R.id.mainContainer)
    LinearLayout mainContainerLinearLayout;

    @BindView(R.id.overlayView)
    View overlayView;

    @BindView(R.id.cardFadeView)
    View cardFadeView;

    private Activity activity;
    /**
     * userId is sent only with the mess submission; cardId identifies this card in both the
     * submission and the unsubscribe request.
     */
    private Integer userId;
    /**
     * Set by setMessSelectionCard(). A mess's position in this list equals its radio button id,
     * which is how submit() maps the checked button back to a mess.
     */
    private List<Mess> messes;
    private String cardId;
    private OnMessSelectionCardListener listener;
    /**
     * Kept after submit() so that a retry from the snackbar resends the same mess without reading
     * the radio group again.
     */
    private Mess selectedMess;
    /**
     * Tag of the last request that failed or found no network. It is null until the first failure.
     */
    private String failedRequestTag;

    public MessSelectionCardView(Activity activity, ViewGroup container, Integer userId, String cardId) {
        super(activity, container);
        this.activity = activity;
        this.userId = userId;
        this.cardId = cardId;
    }

    private void submitSelectedMess(){
        if(selectedMess != null) {
            // The chosen mess is sent as an Infrastructure of type mess that carries only its id
            // and name.
            Infrastructure infrastructure = new Infrastructure();
            infrastructure.setId(selectedMess.getId());
            infrastructure.setName(selectedMess.getName());
            infrastructure.setType(InfrastructureTypes.mess);

            CardsApiService.addUserMess(MESS_SELECTION_REQUEST_TAG, userId, infrastructure, cardId, this, activity);
        }
    }

    /**
     * Needs a view with id coordinatorLayout in the activity to anchor the snackbar. The "try
     * again" action repeats the request that last failed, either the unsubscribe or the mess.
     */
    private void showRetrySnackbar(int messageResId){
        Snackbar.make(activity.findViewById(R.id.coordinatorLayout), messageResId, Snackbar.LENGTH_LONG)
                .setAction(R.string.try_again, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Comparing from the constant side works while failedRequestTag is null.
                        // Any value other than the unsubscribe tag, null included, resends the
                        // mess choice.
                        if (UNSUBSCRIBE_MESS_SELECTION_REQUEST_TAG.equals(failedRequestTag)) {
                            CardsApiService.unsubscribeCard(UNSUBSCRIBE_MESS_SELECTION_REQUEST_TAG, CardTypes.messSelection.toString(), cardId, MessSelectionCardView.this, activity);
                        } else {
                            submitSelectedMess();
                        }
                    }
                })
                .setActionTextColor(activity.getResources().getColor(R.color.deep_blue))
                .show();
    }

    public void collapseCard(){
        // getHeight() is the measured height, so this only has an effect after layout; before
        // layout it returns 0. Example: a container laid out at 600 px is set to 300 px.
        ViewGroup.LayoutParams mainContainerLayoutParams = mainContainerLinearLayout.getLayoutParams();
        mainContainerLayoutParams.height = mainContainerLinearLayout.getHeight() / 2;
        mainContainerLinearLayout.setLayoutParams(mainContainerLayoutParams);
    }

    @OnClick(R.id.overlayView)
    void expandCard(){
        // WRAP_CONTENT lets the container grow back to fit every radio button. Hiding the overlay
        // also removes the view this handler is bound to, so it cannot fire again while the
        // overlay stays hidden.
        ViewGroup.LayoutParams mainContainerLayoutParams = mainContainerLinearLayout.getLayoutParams();
        mainContainerLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mainContainerLinearLayout.setLayoutParams(mainContainerLayoutParams);
        overlayView.setVisibility(View.GONE);
        cardFadeView.setVisibility(View.GONE);
    }

    @OnClick(R.id.dismissMessesButton)
    void dismiss(){
        // online is inherited. When it is false, no request is made and a short snackbar says that
        // card actions are disabled.
        if(online) {
            CardsApiService.unsubscribeCard(UNSUBSCRIBE_MESS_SELECTION_REQUEST_TAG, CardTypes.messSelection.toString(), cardId, this, activity);
        }else{
            Snackbar.make(activity.findViewById(R.id.coordinatorLayout), R.string.offline_mode_card_actions_disabled, Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @OnClick(R.id.submitMessesButton)
    void submit(){
        if(online) {
            int selectedRadioButtonId = messSelectionRadioGroup.getCheckedRadioButtonId();
            // getCheckedRadioButtonId() returns -1 when nothing is checked, and the upper bound
            // rejects any id beyond the list. Example: with three messes, checking the second
            // button gives id 1 and selects messes.get(1).
            if (selectedRadioButtonId > -1 && selectedRadioButtonId < messes.size()) {
                this.selectedMess = messes.get(selectedRadioButtonId);
                submitSelectedMess();
            } else {
                Toast.makeText(activity, R.string.card_select_one_mess, Toast.LENGTH_LONG).show();
            }
        }else{
            Snackbar.make(activity.findViewById(R.id.coordinatorLayout), R.string.offline_mode_card_actions_disabled, Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onSuccessResponse(String responseString, String requestTag) {
        // Tags other than the two constants are ignored. With no listener set, a success goes
        // unreported.
        switch (requestTag){
            case MESS_SELECTION_REQUEST_TAG:
                if(listener != null){
                    listener.onMessSuccessfullySelected(responseString);
                }
                break;

            case UNSUBSCRIBE_MESS_SELECTION_REQUEST_TAG:
                if(listener != null){
                    listener.onMessSelectionCardUnsubscribed();
                }
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String requestTag){
        // Both requests share one no-network message; the stored tag decides which request the
        // retry sends.
        switch (requestTag){

            case MESS_SELECTION_REQUEST_TAG:
            case UNSUBSCRIBE_MESS_SELECTION_REQUEST_TAG:
                failedRequestTag = requestTag;
                showRetrySnackbar(R.string.card_no_network);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag){
        // Unlike the no-network case, each request here gets its own error message.
        switch (requestTag){

            case MESS_SELECTION_REQUEST_TAG:
                failedRequestTag = requestTag;
                showRetrySnackbar(R.string.card_mess_selection_error);
                break;

            case UNSUBSCRIBE_MESS_SELECTION_REQUEST_TAG:
                failedRequestTag = requestTag;
                showRetrySnackbar(R.string.card_unsubscribe_selection_error);
                break;
        }
    }

    public void setMessSelectionCard(List<Mess> messes){
        // The layout is inflated against the container for its layout parameters but is not
        // attached to it; it is passed to setContentView() below.
        View messSelectionCardView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_card_mess_selection, getContainer(), false);
        // Binding must come first: messSelectionRadioGroup, mainContainerLinearLayout and the
        // click handlers are only set after this call.
        ButterKnife.bind(this, messSelectionCardView);

        AppCompatRadioButton[] messRadioButtons = new AppCompatRadioButton[messes.size()];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for(int i=0; i<messes.size(); i++){
            // Radio buttons are built in code, one per mess in list order, so the list can be of
            // any length; an empty list yields a card with no choices.
            messRadioButtons[i] = new AppCompatRadioButton(activity);
            messRadioButtons[i].setText(messes.get(i).getName());
            // the button id is the mess index, used by submit()
            messRadioButtons[i].setId(i);
            messSelectionRadioGroup.addView(messRadioButtons[i], params);
        }

        // submit() indexes this list by button id, so it must be the same list the buttons were
        // just built from.
        this.messes = messes;

        setContentView(messSelectionCardView);
        setCardHeaderVisibility(View.GONE);

        // The height is known only after layout, so the collapse waits for the first global layout
        // pass. The listener removes itself so that later layouts, such as the one expandCard()
        // causes, do not halve the card again.
        mainContainerLinearLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mainContainerLinearLayout.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        collapseCard();
                    }
                });

        setCardHeaderContainerVisibility(View.GONE);
    }

    public void clear() {
        clearContentView();
    }

    public void setOnMessSelectionCardListener(OnMessSelectionCardListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks are called from onSuccessResponse(): the first receives the raw response to
     * the mess submission, the second runs after the unsubscribe succeeds.
     */
    public interface OnMessSelectionCardListener{
        void onMessSuccessfullySelected(String selectedMessResponseString);
        void onMessSelectionCardUnsubscribed();
    }
}
