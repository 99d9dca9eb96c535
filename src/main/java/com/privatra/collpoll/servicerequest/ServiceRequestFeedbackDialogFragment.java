/*
 * Shows a star-rating dialog. The message passed to newInstance is placed in a text view. Tapping
 * one of five star buttons fills that star and every lower one, stores the count in rating and
 * reveals a matching hint. Tapping submit hands the rating to the registered listener and closes
 * the dialog. The caller must register a listener with setListener before submit can deliver
 * anything; rating stays 0 until a star is tapped, and submit with 0 only logs the analytics
 * event.
 */
package com.privatra.collpoll.servicerequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;

public class ServiceRequestFeedbackDialogFragment extends AppCompatDialogFragment {

    private static final String TAG = ServiceRequestFeedbackDialogFragment.class.getSimpleName();
    /**
     * Set only through setListener; while it is null, submit never dismisses the dialog.
     */
    private ServiceRequestRatingDialogListener listener;
    /**
     * Number of filled stars, from 0 to 5; 0 means no star has been chosen yet, which blocks
     * submit.
     */
    private int rating = 0;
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
    @BindView(R.id.feedbackHintTextView)
    TextView feedbackHintTextView;
    @BindView(R.id.submitRatingTextView)
    TextView submitRatingTextView;

    public ServiceRequestFeedbackDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the message in the arguments bundle under "param1" so onCreateView can read it back,
     * including after the fragment is re-created.
     */
    public static ServiceRequestFeedbackDialogFragment newInstance(String message) {
        ServiceRequestFeedbackDialogFragment fragment = new ServiceRequestFeedbackDialogFragment();

        Bundle args = new Bundle();
        args.putString("param1",message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_service_request_feedback, container, false);
        ButterKnife.bind(this, view);
        // getArguments() is used without a null check, which holds when the fragment was built
        // through newInstance.
        messageTextView.setText(getArguments().getString("param1"));
        return view;
    }

    @OnClick({R.id.oneStarImageButton, R.id.twoStarsImageButton, R.id.threeStarsImageButton, R.id.fourStarsImageButton, R.id.fiveStarsImageButton})
    void onStarsClicked(View view){
        String[] feedBackHints = getResources().getStringArray(R.array.service_request_feedback_hints);
        int value = view.getId();

        oneStarImageButton.setImageResource(R.mipmap.ic_indicator_star);
        twoStarsImageButton.setImageResource(R.mipmap.ic_indicator_star);
        threeStarsImageButton.setImageResource(R.mipmap.ic_indicator_star);
        fourStarsImageButton.setImageResource(R.mipmap.ic_indicator_star);
        fiveStarsImageButton.setImageResource(R.mipmap.ic_indicator_star);
        // Every star is reset and the count cleared first, so choosing a lower rating after a
        // higher one leaves no stale filled stars.
        rating = 0;

        // The cases have no breaks on purpose: control enters at the tapped star and falls through
        // every lower case, filling each star and adding one to rating per case. Example: tapping
        // the three-star button runs three cases, so rating ends at 3 and stars one to three are
        // filled.
        switch (value){
            case R.id.fiveStarsImageButton:
                fiveStarsImageButton.setImageResource(R.mipmap.ic_indicator_star_filled);
                ++rating;
            case R.id.fourStarsImageButton:
                fourStarsImageButton.setImageResource(R.mipmap.ic_indicator_star_filled);
                ++rating;
            case R.id.threeStarsImageButton:
                threeStarsImageButton.setImageResource(R.mipmap.ic_indicator_star_filled);
                ++rating;
            case R.id.twoStarsImageButton:
                twoStarsImageButton.setImageResource(R.mipmap.ic_indicator_star_filled);
                ++rating;
            case R.id.oneStarImageButton:
                oneStarImageButton.setImageResource(R.mipmap.ic_indicator_star_filled);
                ++rating;
                break;
        }

        // Hints are indexed from zero, so a 3-star rating shows feedBackHints[2]. If no case
        // matched and rating stayed 0, the range check skips both the hint and the colour change.
        int index = rating - 1;
        if( index >= 0 &&  index < 5){
            feedbackHintTextView.setVisibility(View.VISIBLE);
            feedbackHintTextView.setText(feedBackHints[index]);
            submitRatingTextView.setTextColor(getActivity().getResources().getColor(R.color.material_teal));
        }
    }

    @OnClick(R.id.submitRatingTextView)
    void onSubmitRatingClicked(View view){
        // Both a listener and a chosen star are required; otherwise the dialog stays open.
        if(listener != null && rating > 0) {
            listener.onSubmitClicked(rating);
            dismiss();

        }
        // Logged on every submit tap, whether or not the rating was delivered.
        Utils.logEvents(AnalyticsTypes.CHC_Resolved_Feedback_Submit, new Bundle());

    }

    /**
     * The argument is cast to ServiceRequestRatingDialogListener, so passing any other object
     * throws ClassCastException here rather than at submit time.
     */
    public void setListener(Object object){
        this.listener = (ServiceRequestRatingDialogListener) object;
    }

    /**
     * Receives the final rating, 1 to 5, each time submit succeeds.
     */
    public interface ServiceRequestRatingDialogListener{
        public void onSubmitClicked(int rating);
    }
}
