/*
 * Supplies one page per question to a ViewPager that shows a multiple-question response; pages are
 * titled Q1, Q2 and so on. Each page is a MultipleQuestionResponseFragment built from three
 * things: the question at that position, the matching answer from the first submission when one
 * exists, and the readOnly flag. The page count is the number of questions.
 */
package com.privatra.collpoll.classroom.quizzes.adapters;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionsResponse;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestionResponse;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestionResponseSubmission;
import com.privatra.collpoll.feedmanagement.multiplequestions.fragments.MultipleQuestionResponseFragment;

import java.util.List;

public class QuizResponseFragmentAdapter extends FragmentPagerAdapter {

    protected boolean isActivityAlive = true;
    private Activity activity;
    private MultipleQuestionsResponse response;
    private boolean readOnly;

    public QuizResponseFragmentAdapter(FragmentManager fragmentManager, Activity activity,
                                       MultipleQuestionsResponse response, boolean readOnly) {
        super(fragmentManager);
        this.activity = activity;
        this.response = response;
        this.readOnly = readOnly;
    }

    /**
     * Linear search by question id that returns the first response whose id matches. It returns
     * null when the question is null or nothing matches. The question's id must be non-null,
     * because intValue() is called on it.
     */
    private ObjectiveQuestionResponse findResponseForQuestion(List<ObjectiveQuestionResponse> responses, ObjectiveQuestion question) {
        if (question != null) {
            for (ObjectiveQuestionResponse response : responses) {
                if (response.getQuestionId() == question.getId().intValue()) {
                    return response;
                }
            }
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        ObjectiveQuestion objectiveQuestion = response.getQuestions().get(position);
        // Only the first submission is consulted. If there are no submissions, or the first one
        // has no responses, the fragment gets a null response and the search is skipped.
        boolean noSubmittedResponses = response.getSubmissions() == null || response.getSubmissions().size() == 0 ||
                response.getSubmissions().get(0).getResponses() == null ||
                response.getSubmissions().get(0).getResponses().size() <= 0;
        return MultipleQuestionResponseFragment.newInstance(objectiveQuestion,
                noSubmittedResponses ? null : findResponseForQuestion(response.getSubmissions().get(0).getResponses(), objectiveQuestion),
                readOnly);
    }

    @Override
    public int getCount() {
        return response.getQuestions().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page positions start at 0, so position 0 is titled "Q1".
        return "Q" + (position + 1);
    }

}
