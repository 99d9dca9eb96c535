/*
 * Shows one quiz's result screen. It reads the selected quiz from a QuizListViewModel that it
 * shares with the hosting QuizListingActivity, and uses it to fill the header fields. It then asks
 * the view model for the result and observes quizMarks to draw the score. When marks arrive,
 * showQuizMarks switches between the result area and an error message, and bindMarksSummary works
 * out the percentage and animates the circle. The view model is fetched in onCreate, so it is
 * already set when onCreateView binds the view.
 */
package com.privatra.collpoll.quizv2.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.FragmentQuizResultBinding
import com.privatra.collpoll.quizv2.QuizListingActivity
import com.privatra.collpoll.quizv2.StudentQuizResultActivity
import com.privatra.collpoll.quizv2.viewmodel.QuizListViewModel
import com.privatra.collpoll.quizv2.viewmodel.QuizMarksVM
import com.privatra.collpoll.ux.CircleViewAnimation
import java.util.Locale

class QuizResultFragment : AbstractFragment() {

    private var binding: FragmentQuizResultBinding? = null
    private var viewModel: QuizListViewModel? = null

    private fun bindQuiz() {
        // With no selected quiz, nothing is bound and the header keeps its layout defaults.
        val quizVM = viewModel?.getSelectedQuiz(null) ?: return
        binding?.apply {
            examNameTextView.text = Utils.sanitizeHtmlStringOrReturn(quizVM.title ?: "No Title")
            if (!quizVM.duration.isNullOrEmpty()) {
                durationContainer.visibility = View.VISIBLE
                durationTextView.text = viewModel?.getReadableTime(quizVM.duration!!)
            } else {
                durationContainer.visibility = View.GONE
            }
            // An end time still in the future means the quiz is open, so the start time and
            // "Closes On" are shown. Otherwise the start row is hidden and the end time is
            // labelled "Closed On".
            if (!quizVM.quizEndTime.isNullOrEmpty() && viewModel?.isFuture(quizVM.quizEndTime!!)!!) {
                if (!quizVM.quizStartTime.isNullOrEmpty()) {
                    startTimeContainer.visibility = View.VISIBLE
                    startTextView.text = viewModel?.getReadableTimeStamp(quizVM.quizStartTime!!)
                } else {
                    startTimeContainer.visibility = View.GONE
                }
                if (!quizVM.quizEndTime.isNullOrEmpty()) {
                    endPrefixTextView.text = "Closes On :"
                    endTimeContainer.visibility = View.VISIBLE
                    endTextView.text = viewModel?.getReadableTimeStamp(quizVM.quizEndTime!!)
                } else {
                    endTimeContainer.visibility = View.GONE
                }
            } else {
                startTimeContainer.visibility = View.GONE
                if (!quizVM.quizEndTime.isNullOrEmpty()) {
                    endPrefixTextView.text = "Closed On :"
                    endTimeContainer.visibility = View.VISIBLE
                    endTextView.text = viewModel?.getReadableTimeStamp(quizVM.quizEndTime!!)
                } else {
                    endTimeContainer.visibility = View.GONE
                }
            }
            // The status row appears when there is a participant status or the quiz is graded. The
            // text from getStatusText is parsed as HTML.
            if (!quizVM.participantStatus.isNullOrEmpty() || quizVM.isGraded == true) {
                statusContainer.visibility = View.VISIBLE
                statusTextView.text = Html.fromHtml(
                    viewModel?.getStatusText(
                        quizVM.participantStatus,
                        quizVM.isGraded
                    )
                )
            } else {
                statusContainer.visibility = View.GONE
            }
            // The type label is shown only for time-based quizzes.
            if (quizVM.timeBasedQuiz == true) {
                typeTextView.visibility = View.VISIBLE
            } else {
                typeTextView.visibility = View.GONE
            }
        }
    }

    private fun bindMarksSummary(marksVM: QuizMarksVM) {

        binding?.summaryRelativeLayout?.visibility = View.VISIBLE
        val percentage: Int
        if (marksVM.marksScored != null && marksVM.totalMarks != null) {
            // For example, 7.5 scored out of 10 gives 75.0, shown as "75%", with a percentage of
            // 75. A negative result is clamped to 0 for the circle only; the text still shows the
            // raw value.
            val newProgress = marksVM.marksScored!! / marksVM.totalMarks!! * 100
            percentage = if (newProgress < 0) 0 else newProgress.toInt()
            binding?.percentageResultSummaryTextView?.text = String.format(
                Locale.ENGLISH, "%s%%", Utils.removeTrailingZero(newProgress)
            )
        } else {
            percentage = 0
            binding?.percentageResultSummaryTextView?.text = "0%"
        }

        // The angle is reset to 0 so the circle sweeps from empty each time marks are bound again.
        binding?.circleView?.angle = 0F
        // Sweep angle in degrees for the percentage, at least 1
        val anim = CircleViewAnimation(
            binding?.circleView, if (percentage > 0) percentage * 360 / 100 else 1
        )
        // The sweep runs for 1000 ms. At 75% it covers 75*360/100 = 270 degrees. Integer division
        // truncates, so 33% gives 118 degrees.
        anim.duration = 1000
        binding?.circleView?.startAnimation(anim)

        // Shows the raw score and total, using 0 for either value when it is missing.
        binding?.scoreResultSummaryTextView?.text = String.format(
            Locale.ENGLISH, "%s/%s",
            Utils.removeTrailingZero(marksVM.marksScored ?: 0.0),
            Utils.removeTrailingZero(marksVM.totalMarks ?: 0.0)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so this fragment sees the same selected quiz
        // and result as the activity. The host must be a QuizListingActivity or the cast fails.
        viewModel =
            ViewModelProvider(activity as QuizListingActivity).get(QuizListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_result, container, false)
        // The header is bound from the quiz that is already selected, before any result has
        // loaded.
        bindQuiz()

        // The result is requested first, then observed. The observer is tied to the view's
        // lifecycle, so it stops once the view is destroyed.
        viewModel?.getQuizResult()
        viewModel?.quizMarks?.observe(viewLifecycleOwner, this::showQuizMarks)

        // Opens the per-answer view, passing the quiz id and name as the "filterId" and
        // "filterName" extras.
        binding?.viewAnswersTextView?.setOnClickListener {
            val intent = Intent(activity, StudentQuizResultActivity::class.java)
            intent.putExtra("filterId", viewModel?.quizId)
            intent.putExtra("filterName", viewModel?.quizName)
            startActivity(intent)
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null value means loading the result failed, so the view model's error message is shown in
     * place of the score.
     */
    private fun showQuizMarks(marks: QuizMarksVM?) {
        if (marks != null) {
            binding?.quizResultContainer?.visibility = View.VISIBLE
            binding?.errorTextView?.visibility = View.GONE
            bindMarksSummary(marks)
        } else {
            binding?.quizResultContainer?.visibility = View.GONE
            binding?.errorTextView?.visibility = View.VISIBLE
            binding?.errorTextView?.text = viewModel?.errorMessage
        }
    }
}
