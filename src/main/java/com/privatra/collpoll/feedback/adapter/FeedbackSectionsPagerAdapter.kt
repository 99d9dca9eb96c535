/*
 * Pages through feedback question sections, one FeedbackQuestionFragment per index from zero to
 * size minus one, with tab titles taken from the view model.
 */
package com.privatra.collpoll.feedback.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.privatra.collpoll.feedback.fragment.FeedbackQuestionFragment
import com.privatra.collpoll.feedback.viewmodel.FeedbackCourseDetailsViewModel

class FeedbackSectionsPagerAdapter(fm: FragmentManager, val size: Int, val viewModel: FeedbackCourseDetailsViewModel) :
    FragmentStatePagerAdapter(fm) {


    /**
     * The fragment gets its index only. A state pager adapter may destroy fragments that go
     * off-screen and recreate them here.
     */
    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return FeedbackQuestionFragment.newInstance(position)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return viewModel.getTitle(position)
    }

    /**
     * The count is fixed at construction and does not follow later view model changes.
     */
    override fun getCount(): Int {
        return size
    }
}
