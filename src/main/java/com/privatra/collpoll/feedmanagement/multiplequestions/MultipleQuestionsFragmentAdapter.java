/*
 * Pager adapter that gives the multiple-question screen one PollMultipleQuestionFragment per
 * question, with tab titles Q1, Q2 and so on. The page count and each page come straight from the
 * questions list, so that list must not be null when the pager asks for them.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionBody;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion;
import com.privatra.collpoll.feedmanagement.multiplequestions.fragments.PollMultipleQuestionFragment;

import java.util.List;

public class MultipleQuestionsFragmentAdapter extends FragmentPagerAdapter {
    private Activity activity;

    protected boolean isActivityAlive = true;
    List<ObjectiveQuestion> questions;
    MultipleQuestionBody[] questionBodies;


    public MultipleQuestionsFragmentAdapter(FragmentManager fm, Activity activity, List<ObjectiveQuestion> questions, MultipleQuestionBody[] body) {
        super(fm);
        this.activity = activity;
        this.questions = questions;
        this.questionBodies = body;
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment is given its question, its index and the total count.
        return PollMultipleQuestionFragment.newInstance(questions.get(position), position, questions.size());
    }

    public boolean shouldShowKeyboard(int position) {
        // True only for an index within the list whose question has null or empty options; an
        // index past the end gives false.
        return (questions != null && questions.size() > position) && (questions.get(position).getOptions() == null || questions.get(position).getOptions().size() == 0) ? true : false;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are 1-based: position 0 gives "Q1".
        return "Q" + (position + 1);
    }
}
