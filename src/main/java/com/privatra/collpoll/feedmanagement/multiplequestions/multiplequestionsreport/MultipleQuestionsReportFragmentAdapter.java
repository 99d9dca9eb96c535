/*
 * Supplies one MultipleQuestionsItemFragment per question to the report pager, with tab titles Q1,
 * Q2 and so on. The list is copied at construction, so later changes to the caller's list do not
 * change the page count, and a null list gives zero pages.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion;
import com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.fragment.MultipleQuestionsItemFragment;

import java.util.ArrayList;
import java.util.List;

public class MultipleQuestionsReportFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<ObjectiveQuestion> questions;

    MultipleQuestionsReportFragmentAdapter(FragmentManager childFragmentManager, List<ObjectiveQuestion> questions) {
        super(childFragmentManager);
        if (questions != null)
            this.questions = new ArrayList<>(questions);
        else
            this.questions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return questions != null ? questions.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is yet attached for the position;
        // the index handed over is zero-based.
        return MultipleQuestionsItemFragment.newInstance(questions.get(position), position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // One-based titles: position 0 gives Q1 and position 2 gives Q3.
        return "Q" + (position + 1);
    }
}
