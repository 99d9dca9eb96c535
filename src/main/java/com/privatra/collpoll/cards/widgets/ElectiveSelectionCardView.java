/*
 * Shows one elective-selection card with a checkbox per course. The card starts at half height
 * behind an overlay and expands when the electives text is tapped. Submit sends the checked course
 * ids along with the selection and card ids; cancel asks the server to unsubscribe the card. Both
 * requests answer through the ResponseListener callbacks, which are told apart by their tag
 * strings: success goes to the registered listener, and failure shows a snackbar with a retry
 * action. setElectiveSelectionCard must run before any click, since it inflates and binds the
 * views and builds the checkbox array.
 */
package com.privatra.collpoll.cards.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.R;
import com.privatra.collpoll.cards.CardsApiService;
import com.privatra.collpoll.cards.dto.CardTypes;
import com.privatra.collpoll.cards.dto.Course;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class ElectiveSelectionCardView extends BaseCardView implements ResponseListener {

    private static final String logTag = ElectiveSelectionCardView.class.getSimpleName();
    @BindView(R.id.mainContainer)
    LinearLayout mainContainerLinearLayout;

    @BindView(R.id.overlayView)
    View overlayView;

    @BindView(R.id.cardFadeView)
    View cardFadeView;

    @BindView(R.id.electiveSelectionContainer)
    LinearLayout electiveSelectionContainerLinearLayout;

    private Activity activity;
    private Integer selectionId;
    private String cardId;

    /**
     * The list passed to setElectiveSelectionCard; each checkbox's tag is an index into it.
     */
    private List<Course> courses;
    /**
     * Rebuilt on every submit and read by sendElectiveSelection, including when the snackbar retry
     * calls it again.
     */
    private List<Course> selectedCourses;

    private AppCompatCheckBox[] electiveCheckBoxes;

    private OnElectiveSelectionCardListener listener;

    private String failedTag;

    public ElectiveSelectionCardView(Activity context, ViewGroup parent, Integer id, String cardId) {
        super(context, parent);
        activity = context;
        this.selectionId = id;
        this.cardId = cardId;
    }

    private void sendElectiveSelection() {
        List<Integer> courseIds = new ArrayList<>();
        for (int i = 0; i < selectedCourses.size(); i++) {
            courseIds.add(selectedCourses.get(i).getId());
        }
        // The "electiveSelectionTag" string is how the response callbacks recognise this request.
        CardsApiService.addUserElectives("electiveSelectionTag", this.selectionId, courseIds, this.cardId, this, activity);
    }

    /**
     * Needs a coordinatorLayout view in the activity. The retry action repeats the request that
     * failed.
     */
    private void showErrorSnackbar(int stringResId) {
        final String tag = failedTag;
        Snackbar.make(activity.findViewById(R.id.coordinatorLayout), stringResId, Snackbar.LENGTH_LONG).setAction(R.string.try_again, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("unsubscribeElectiveSelectionTag".equals(tag)) {
                    dismiss();
                } else {
                    sendElectiveSelection();
                }
            }
        }).setActionTextColor(activity.getResources().getColor(R.color.deep_blue)).show();
    }

    /**
     * Halves the measured height, for example from 600 px to 300 px. It runs after the first
     * layout pass, so the height is already known.
     */
    public void collapseCard() {
        ViewGroup.LayoutParams params = mainContainerLinearLayout.getLayoutParams();
        params.height = mainContainerLinearLayout.getHeight() / 2;
        mainContainerLinearLayout.setLayoutParams(params);
    }

    @OnClick(R.id.cancelTextView)
    void dismiss() {
        // While offline no request is sent; only a short snackbar appears.
        if (this.online) {
            CardsApiService.unsubscribeCard("unsubscribeElectiveSelectionTag", CardTypes.electiveSelection.toString(), this.cardId, this, activity);
        } else {
            Snackbar.make(activity.findViewById(R.id.coordinatorLayout), R.string.offline_mode_card_actions_disabled, Snackbar.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.electivesTextView)
    void expandCard() {
        // Returning to WRAP_CONTENT undoes collapseCard's fixed height, and the overlay and fade
        // are removed so the full list shows.
        ViewGroup.LayoutParams params = mainContainerLinearLayout.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mainContainerLinearLayout.setLayoutParams(params);
        overlayView.setVisibility(View.GONE);
        cardFadeView.setVisibility(View.GONE);
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        // Tags other than the two request tags are ignored.
        failedTag = tag;
        switch (tag) {
            case "electiveSelectionTag":
                showErrorSnackbar(R.string.card_elective_selection_error);
                break;
            case "unsubscribeElectiveSelectionTag":
                showErrorSnackbar(R.string.card_unsubscribe_selection_error);
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        failedTag = tag;
        switch (tag) {
            case "electiveSelectionTag":
            case "unsubscribeElectiveSelectionTag":
                showErrorSnackbar(R.string.card_no_network);
                break;
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        switch (tag) {
            case "electiveSelectionTag":
                if (listener != null) {
                    listener.onElectivesSuccessfullySelected(response);
                }
                break;
            case "unsubscribeElectiveSelectionTag":
                if (listener != null) {
                    listener.onElectivesSelectionCardUnsubscribed();
                }
                break;
        }
    }

    public void setElectiveSelectionCard(List<Course> courses) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup rootView = getContainer();
        View electiveSelectionView = inflater.inflate(R.layout.layout_card_elective_selection, rootView, false);
        ButterKnife.bind(this, electiveSelectionView);
        // Each checkbox is tagged with its index so that submit can map it back to its course.
        electiveCheckBoxes = new AppCompatCheckBox[courses.size()];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < courses.size(); i++) {
            electiveCheckBoxes[i] = new AppCompatCheckBox(activity);
            electiveCheckBoxes[i].setText(courses.get(i).getName());
            electiveCheckBoxes[i].setTag(i);
            electiveSelectionContainerLinearLayout.addView(electiveCheckBoxes[i], layoutParams);
        }
        this.courses = courses;
        // Replaces any earlier content with this view and hides the header, so the card shows only
        // the selection layout.
        setContentView(electiveSelectionView);
        setCardHeaderVisibility(View.GONE);
        mainContainerLinearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so collapseCard runs once. Otherwise the
                // height change would trigger another layout and halve the card again.
                mainContainerLinearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                collapseCard();
            }
        });
    }

    @OnClick(R.id.submitTextView)
    void submit() {
        if (this.online) {
            selectedCourses = new ArrayList<>();
            boolean selectedSomething = false;
            for (CheckBox checkBox : electiveCheckBoxes) {
                if (checkBox.isChecked()) {
                    int index = (int) checkBox.getTag();
                    selectedCourses.add(courses.get(index));
                    selectedSomething = true;
                }
            }
            // When nothing is checked, only a toast is shown and no request is sent.
            if (selectedSomething) {
                sendElectiveSelection();
            } else {
                Toast.makeText(activity, R.string.card_select_one_elective, Toast.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(activity.findViewById(R.id.coordinatorLayout), R.string.offline_mode_card_actions_disabled, Snackbar.LENGTH_SHORT).show();
        }
    }

    public void clear() {
        clearContentView();
    }

    public void setOnElectiveSelectionCardListener(OnElectiveSelectionCardListener listener) {
        this.listener = listener;
    }

    /**
     * The success callback receives the raw response string; unsubscribing reports success without
     * data.
     */
    public interface OnElectiveSelectionCardListener {
        void onElectivesSuccessfullySelected(String message);

        void onElectivesSelectionCardUnsubscribed();
    }
}
