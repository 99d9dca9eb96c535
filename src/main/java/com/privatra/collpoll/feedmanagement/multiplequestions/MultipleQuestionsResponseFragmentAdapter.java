/*
 * Pages a feed's multi-question response. Page 0 shows the summary taken from the first
 * submission, and page n shows question n with the matching answer from that submission. When
 * showScoresOnly is set, getCount reduces the pager to the summary page alone. quizMode is passed
 * unchanged to every question fragment.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionsResponse;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestionResponse;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestionResponseSubmission;
import com.privatra.collpoll.feedmanagement.dto.ResponseSummary;
import com.privatra.collpoll.feedmanagement.multiplequestions.fragments.MultipleQuestionResponseFragment;
import com.privatra.collpoll.feedmanagement.multiplequestions.fragments.MultipleQuestionResponseSummaryFragment;

import java.util.List;

public class MultipleQuestionsResponseFragmentAdapter extends FragmentPagerAdapter {

    private MultipleQuestionsResponse response;
    private Activity activity;
    private boolean quizMode;
    protected boolean isActivityAlive = true;

    public MultipleQuestionsResponseFragmentAdapter(FragmentManager fragmentManager, Activity activity, MultipleQuestionsResponse response,
            boolean quizMode) {
        super(fragmentManager);
        this.activity = activity;
        this.response = response;
        this.quizMode = quizMode;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {

            // Stays null when there are no submissions, and the summary fragment receives it that
            // way.
            ResponseSummary responseSummary = null;
            if (response.getSubmissions() != null) {
                responseSummary = ((ObjectiveQuestionResponseSubmission) response.getSubmissions().get(0)).getSummary();
            }
            return MultipleQuestionResponseSummaryFragment.newInstance(responseSummary, response.getTitle(), response.getShowScoresOnly());
        }
        ObjectiveQuestionResponse objectiveQuestionResponse = null;
        List<ObjectiveQuestion> objectiveQuestions = response.getQuestions();

        // Page position maps to index position - 1; for example page 3 needs at least 3 answers.
        // With fewer answers, or no submissions, the question is shown with a null answer. The
        // question list itself is not checked, but getCount keeps position within its size.
        if (response.getSubmissions() != null && ((ObjectiveQuestionResponseSubmission) response.getSubmissions().get(0)).getResponses().size() > position - 1) {
            objectiveQuestionResponse = (ObjectiveQuestionResponse) ((ObjectiveQuestionResponseSubmission) response.getSubmissions().get(0)).getResponses().get(position - 1);
        }


        return MultipleQuestionResponseFragment.newInstance(objectiveQuestions.get(position - 1), objectiveQuestionResponse,
                quizMode);


    }

    @Override
    public int getCount() {
        // One page per question plus the summary page; for example 4 questions give 5 pages.
        if (!response.getShowScoresOnly()) {
            return response.getQuestions().size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page 0 is the summary, so page n shows question n
        return position == 0 ? "SUMMARY" : "Q" + position;
    }


}
