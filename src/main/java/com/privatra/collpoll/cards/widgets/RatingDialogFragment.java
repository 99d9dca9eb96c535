/*
 * Shows a dialog with a message and five star buttons, tracks the chosen rating, and passes it to
 * a listener when submit is tapped. newInstance() stores the message string resource id in the
 * arguments, onCreate() reads it back, and onCreateView() inflates the layout, binds the views and
 * shows the message. Each star tap repaints all the stars and recounts the rating. Submit reports
 * the current count, which is 0 if no star was tapped, and closes the dialog. The rating reaches
 * nobody unless setListener() has been called.
 */
package com.privatra.collpoll.cards.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.R;

public class RatingDialogFragment extends AppCompatDialogFragment {
    private static final String TAG = RatingDialogFragment.class.getSimpleName();

    // the fragment initialization parameter: message string resource id
    private static final String ARG_MESSAGE_RES_ID = "param1";

    @BindView(R.id.oneStarImageButton)
    ImageButton oneStarImageButton;

    @BindView(R.id.twoStarsImageButton)
    ImageButton twoStarsImageButton;

    @BindView(R.id.threeStarsImageButton)
    ImageButton threeStarsImageButton;

    @BindView(R.id.fourStarsImageButton)
    ImageButton fourStarsImageButton;

    @BindView(R.id.fiveStarsImageButton)
    ImageButton fiveStarsImageButton;

    @BindView(R.id.messageTextView)
    TextView messageTextView;

    /**
     * Stays 0 when the fragment has no arguments. getString() in onCreateView() needs a real
     * resource id, which newInstance() supplies.
     */
    private int messageResId = 0;
    private EventRatingDialogListener listener;
    /**
     * Number of filled stars, from 0 to 5; it is 0 until a star is tapped.
     */
    private int selectedRating = 0;

    public RatingDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments, unlike fields, are kept when the system recreates the fragment, so the message id
     * survives recreation.
     */
    public static RatingDialogFragment newInstance(int resId) {
        RatingDialogFragment fragment = new RatingDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_RES_ID, resId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            messageResId = getArguments().getInt(ARG_MESSAGE_RES_ID);
        }

        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_action_rate, container, false);
        ButterKnife.bind(this, view);
        messageTextView.setText(getString(messageResId));
        return view;
    }

    @OnClick({R.id.fiveStarsImageButton, R.id.fourStarsImageButton, R.id.threeStarsImageButton, R.id.twoStarsImageButton, R.id.oneStarImageButton})
    void onStarsClicked(View view){
        int viewId = view.getId();

        // Every star is reset first, so picking a lower rating after a higher one clears the stars
        // above it.
        oneStarImageButton.setImageResource(R.mipmap.ic_indicator_star);
        twoStarsImageButton.setImageResource(R.mipmap.ic_indicator_star);
        threeStarsImageButton.setImageResource(R.mipmap.ic_indicator_star);
        fourStarsImageButton.setImageResource(R.mipmap.ic_indicator_star);
        fiveStarsImageButton.setImageResource(R.mipmap.ic_indicator_star);

        selectedRating = 0;

        // Only the last case has a break. Control enters at the tapped star and falls through
        // every lower case, filling each star and adding 1. Example: tapping the three-star button
        // fills stars three, two and one and leaves selectedRating at 3.
        switch (viewId){
            case R.id.fiveStarsImageButton:
                fiveStarsImageButton.setImageResource(R.mipmap.ic_indicator_star_filled);
                selectedRating++;

            case R.id.fourStarsImageButton:
                fourStarsImageButton.setImageResource(R.mipmap.ic_indicator_star_filled);
                selectedRating++;

            case R.id.threeStarsImageButton:
                threeStarsImageButton.setImageResource(R.mipmap.ic_indicator_star_filled);
                selectedRating++;

            case R.id.twoStarsImageButton:
                twoStarsImageButton.setImageResource(R.mipmap.ic_indicator_star_filled);
                selectedRating++;

            case R.id.oneStarImageButton:
                oneStarImageButton.setImageResource(R.mipmap.ic_indicator_star_filled);
                selectedRating++;

                break;
        }
    }

    @OnClick(R.id.submitRatingButton)
    void onSubmitRatingClicked(View view){
        // Without a listener the rating is discarded, but the dialog still closes.
        if(listener != null){
            listener.onSubmitClicked(selectedRating);
        }
        this.dismiss();
    }

    public void setListener(Object activity) {
        // The argument must implement EventRatingDialogListener or this cast throws
        // ClassCastException. A null argument is accepted and leaves no listener.
        listener = (EventRatingDialogListener) activity;
    }

    /**
     * Receives the rating, from 0 to 5.
     */
    public interface EventRatingDialogListener{
        void onSubmitClicked(int rating);
    }
}
