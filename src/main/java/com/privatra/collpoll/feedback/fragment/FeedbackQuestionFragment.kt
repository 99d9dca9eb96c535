/*
 * Shows the questions of one template section as a vertical list. newInstance stores the section
 * position in the arguments bundle. onViewCreated reads that position back and fetches the
 * section's questions from the view model it shares with the hosting
 * FeedbackCourseDetailsActivity. The adapter is built only when that list is non-empty. A missing
 * or negative position, or an empty question list, leaves the list with no adapter.
 */
package com.privatra.collpoll.feedback.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentFeedbackTemplateQuestionBinding
import com.privatra.collpoll.feedback.FeedbackCourseDetailsActivity
import com.privatra.collpoll.feedback.adapter.TemplateEntryRecyclerAdapter
import com.privatra.collpoll.feedback.dto.TemplateQuestion
import com.privatra.collpoll.feedback.viewmodel.FeedbackCourseDetailsViewModel

class FeedbackQuestionFragment : AbstractFragment() {

    lateinit var binding: FragmentFeedbackTemplateQuestionBinding
    var viewModel: FeedbackCourseDetailsViewModel? = null
    lateinit var adapter: TemplateEntryRecyclerAdapter
    var optionId :Int ?= null

    private fun setupRecyclerView(questions: ArrayList<TemplateQuestion>, position: Int) {
        // A new adapter is made on each call, replacing any earlier one, and it receives the
        // section position together with the questions.
        adapter = TemplateEntryRecyclerAdapter(activity, questions, position)
        binding.templateEntryRecyclerView.adapter = adapter
        binding.templateEntryRecyclerView.layoutManager = LinearLayoutManager(activity)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback_template_question, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            // Scoping the provider to the activity rather than the fragment gives every fragment
            // in that activity the same view model instance. The cast throws if the fragment is
            // hosted by any other activity type.
            viewModel = ViewModelProvider(activity as FeedbackCourseDetailsActivity).get(FeedbackCourseDetailsViewModel::class.java)
            if (arguments != null) {
                // -1 is returned when the key is absent, so the check below skips setup both for a
                // missing key and for any negative position.
                val position = requireArguments().getInt("position", -1)
                if (position > -1) {
                    val questions = viewModel?.getQuestions(position)
                    if (!questions.isNullOrEmpty())
                        setupRecyclerView(questions, position)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Creating the fragment through this factory sets the "position" argument that
         * onViewCreated reads. Arguments are restored by the framework when the fragment is
         * recreated.
         */
        fun newInstance(position: Int): FeedbackQuestionFragment {
            val feedbackFragment = FeedbackQuestionFragment()
            val args = Bundle()
            args.putInt("position", position)
            feedbackFragment.arguments = args
            return feedbackFragment
        }
    }
}
