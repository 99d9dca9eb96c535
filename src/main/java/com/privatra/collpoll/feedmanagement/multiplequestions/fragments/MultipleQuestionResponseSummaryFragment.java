/*
 * Shows the result of a scored question set: the question text, an animated circle sized to the
 * achieved percentage, a percentage label counting up alongside it, and a score out of the
 * maximum. onCreateView reads the summary and question text from the arguments. It fills the views
 * and makes the content layout visible only when a summary exists.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.dto.ResponseSummary;
import com.privatra.collpoll.ux.CircleView;
import com.privatra.collpoll.ux.CircleViewAnimation;

import java.util.Locale;

public class MultipleQuestionResponseSummaryFragment extends AbstractFragment {

    private String questionText;

    private ResponseSummary summary;

    /**
     * The arguments are bundled under param1 to param3 so that they survive recreation of the
     * fragment.
     */
    public static Fragment newInstance(ResponseSummary summary, String questionText, boolean showScoresOnly) {
        Fragment fragment = new MultipleQuestionResponseSummaryFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", summary);
        args.putString("param2", questionText);
        args.putBoolean("param3", showScoresOnly);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the keyboard from the focused view's window, but only when some view has focus.
     */
    public void hideSoftKeyboard() {
        if (activity.getWindow().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_multiple_question_reponse_summary, container, false);
        if (getArguments() != null) {
            summary = (ResponseSummary) getArguments().getSerializable("param1");
            questionText = getArguments().getString("param2");
        }
        RelativeLayout parentRelativeLayout = rootView.findViewById(R.id.contentRelativeLayout);
        TextView questionSummaryTextView = rootView.findViewById(R.id.questionSummaryTextView);
        TextView scoreResultSummaryTextView = rootView.findViewById(R.id.scoreResultSummaryTextView);
        TextView percentageResultSummaryTextView = rootView.findViewById(R.id.percentageResultSummaryTextView);
        if (summary != null) {
            parentRelativeLayout.setVisibility(View.VISIBLE);
            CircleView mCircleView = rootView.findViewById(R.id.circleView);
            Animation anim = new CircleViewAnimation(mCircleView,
                (summary.getPercentage() != 0) ? (int) (((summary.getPercentage() * 360) / 100)) : 1);
            // One second matches the label counter, which runs 100 steps posted 10 ms apart.
            anim.setDuration(1000);
            mCircleView.startAnimation(anim);

            // Counts the percentage label up to the final value in 100 steps
            Handler handler = new Handler();
            // A one-element array holds the step because the anonymous Runnable can only capture
            // effectively final locals, yet it must advance the counter.
            Integer[] step = new Integer[]{1};
            handler.post(new Runnable() {
                @Override
                public void run() {
                    percentageResultSummaryTextView.setText(String.format(Locale.ENGLISH, "%d%%",
                        ((int) ((summary.getPercentage() / 100) * step[0]))));
                    step[0] = step[0] + 1;
                    // Reposting stops after step 100, when the label has reached the full
                    // percentage.
                    if (step[0] <= 100) {
                        handler.postDelayed(this, 10);
                    }
                }
            });

            questionSummaryTextView.setText(Utils.sanitizeHtmlStringOrReturn(questionText));

            // Stays 0 when neither score is present and positive, so the label then reads zero out
            // of the maximum.
            Double responsesCount = 0D;

            // getUserScore is used when it is positive, and getUserScoreDouble is the fallback.
            if (summary.getUserScore() != null && summary.getUserScore() > 0.0) {
                responsesCount = summary.getUserScore();
            } else if (summary.getUserScoreDouble() != null && summary.getUserScoreDouble() > 0.0) {
                responsesCount = summary.getUserScoreDouble();
            }

            // %d needs getMaxScore to return an integer type; the achieved score is passed through
            // Utils.removeTrailingZero before formatting.
            scoreResultSummaryTextView.setText(String.format(Locale.ENGLISH, "%s/%d",
                Utils.removeTrailingZero(responsesCount), summary.getMaxScore()));
        }
        return rootView;
    }
}
