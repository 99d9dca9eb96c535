/*
 * Supplies one TimedQuestionFragment per question index to a fragment pager and titles each page
 * Q1, Q2 and so on.
 */
package com.privatra.collpoll.classroom.timedquiz.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.privatra.collpoll.classroom.timedquiz.fragment.TimedQuestionFragment
import com.privatra.collpoll.classroom.timedquiz.viewmodel.TimedQuizAttemptViewModel

class TimedQuizPagerAdapter(
        fm: FragmentManager,
        var size: Int,
        val viewModel: TimedQuizAttemptViewModel) : FragmentStatePagerAdapter(fm) {
    /**
     * Titles are 1-based: position 0 shows as Q1.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return "Q${position + 1}"
    }

    override fun getItem(position: Int): Fragment {

        return TimedQuestionFragment.newInstance(position)
    }

    /**
     * size is mutable, and the pager sees a new value only after notifyDataSetChanged is called.
     */
    override fun getCount(): Int {
        return size
    }


}
