/*
 * Pages through a list of objective questions, creating a QuizQuestionFragment for each page from
 * the question, its index and the list size.
 */
package com.privatra.collpoll.classroom.quizresponse

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion

/**
 * The fragment manager must be non-null, and the list must be set before the pager asks for the
 * count or a page.
 */
class QuizQuestionFragmentAdapter(fm: FragmentManager?, questionList: List<ObjectiveQuestion>?) : FragmentPagerAdapter(fm!!) {
    var questionList: List<ObjectiveQuestion>? = null
    public override fun getCount(): Int {
        return questionList!!.size
    }

    public override fun getItem(position: Int): Fragment {

        // getItem is called to instantiate the fragment for the given page.
        val question = questionList!![position]
        val fragment: Fragment = QuizQuestionFragment.newInstance(question, position, questionList!!.size)
        return fragment
    }

    public override fun getPageTitle(position: Int): CharSequence? {
        // Titles are one-based, so position 0 reads "Q1".
        return "Q" + (position + 1)
    }

    init {
        this.questionList = questionList
    }
}
