/*
 * Supplies the pager with one page per question of a MultipleQuestionsResponse, each page a
 * MultipleQuestionResponseFragment. A page receives its question, the matching answer from the first
 * submission (if one exists) and the summary flag, and tabs are numbered from 1.
 */
package com.privatra.collpoll.classroom.quizresponse

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionsResponse
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestionResponse
import com.privatra.collpoll.feedmanagement.multiplequestions.fragments.MultipleQuestionResponseFragment

class TimedQuizResponseFragmentAdapter(
    fm: FragmentManager?,
    private val multipleQuestionsResponse: MultipleQuestionsResponse,
    private val isSummaryView: Boolean
) : FragmentPagerAdapter(fm!!) {

    /**
     * Linear search that returns the first response whose questionId equals the question's id, or
     * null when the question is null or nothing matches.
     */
    private fun findResponse(
        objectiveQuestionResponses: List<ObjectiveQuestionResponse>,
        objectiveQuestion: ObjectiveQuestion?
    ): ObjectiveQuestionResponse? {
        objectiveQuestion?.let { question ->
            for (objectiveQuestionResponse in objectiveQuestionResponses) {
                if (objectiveQuestionResponse.questionId == question.id) {
                    return objectiveQuestionResponse
                }
            }
        }
        return null
    }

    override fun getItem(position: Int): Fragment {
        // The cast assumes every question is an ObjectiveQuestion; any other type throws a
        // ClassCastException when its page is created.
        val question = multipleQuestionsResponse.questions[position] as ObjectiveQuestion
        val currentSubmission = multipleQuestionsResponse.submissions
        var questionResponse: ObjectiveQuestionResponse? = null
        // Only the first submission is consulted; a null or empty submission list or response list
        // leaves the page without an answer.
        if (currentSubmission != null && currentSubmission.size != 0 && currentSubmission[0].responses != null && currentSubmission[0].responses.size > 0) {
            val objectiveQuestionResponses = currentSubmission[0].responses
            questionResponse = findResponse(objectiveQuestionResponses, question)
        }
        return MultipleQuestionResponseFragment.newInstance(question, questionResponse, isSummaryView)
    }

    override fun getCount(): Int { // get item count - equal to number of tabs
        return multipleQuestionsResponse.questions.size
    }

    /**
     * Turns the zero-based position into a one-based title, so position 0 becomes "Q1".
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return "Q${position + 1}"
    }
}
