/*
 * Shows a quiz's instructions and a switcher that holds either a countdown or a start action, all
 * driven by a view model shared with the hosting QuizListingActivity. onCreate gets the shared
 * view model. onCreateView inflates the layout and registers observers, and the first of these
 * asks the view model for college info before the quiz state is refreshed. A timed quiz whose
 * start lies in the future runs a CountDownTimer, and when it finishes the switcher moves to the
 * start action. Tapping start marks the quiz as started, and the observed flag then launches the
 * attempt activity.
 */
package com.privatra.collpoll.quizv2.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentExamInstructionsBinding
import com.privatra.collpoll.quizv2.QuizAttemptV2Activity
import com.privatra.collpoll.quizv2.QuizListingActivity
import com.privatra.collpoll.quizv2.dto.QuizModes
import com.privatra.collpoll.quizv2.viewmodel.QuizListViewModel

class QuizInstructionsFragment : AbstractFragment() {

    private var binding: FragmentExamInstructionsBinding? = null
    private var viewModel: QuizListViewModel? = null
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be hosted by QuizListingActivity, because this cast throws for any
        // other host.
        val quizListingActivity = activity as QuizListingActivity
        // Scoping the view model to the activity makes this fragment share its state, such as the
        // selected quiz and its flags, with the activity.
        this.viewModel = ViewModelProvider(quizListingActivity).get(QuizListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_exam_instructions,
            container,
            false
        )
        binding?.startQuizTextView?.text = "Start Quiz"
        val drawable =
            ContextCompat.getDrawable(activity, R.drawable.ic_access_time_white_24dp)
        binding?.timeToStartTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
        // Observers are registered only after binding is assigned, because every handler writes
        // through binding.
        setUpObservers()
        return binding?.root
    }

    private fun setUpObservers() {
        // The fetch is requested first, and its outcome arrives later through
        // isCollegeInfoFetched.
        viewModel?.getCollegeInfoFromServer()
        viewModel?.isCollegeInfoFetched?.observe(
            viewLifecycleOwner
        ) { isFetched: Boolean? -> this.handleCollegeInfoFetched(isFetched) }
        binding?.startQuizTextView?.setOnClickListener { view: View? -> onStartQuizClicked(view) }
        viewModel?.isStartMarked?.observe(
            viewLifecycleOwner
        ) { isStartMarked: Boolean -> this.launchQuizAttempt(isStartMarked) }
    }

    private fun handleCollegeInfoFetched(isCollegeInfoFetched: Boolean?) {
        // A null or false result hides the switcher, so no start action is offered.
        if (isCollegeInfoFetched != null && isCollegeInfoFetched) {
            refreshQuizState()
            return
        }
        binding?.actionViewSwitcher?.visibility = View.GONE
    }

    /**
     * Picks what the switcher shows. showNext and showPrevious move between its children, and
     * isStartQuizShown guards them so the start action is not passed or revisited by mistake.
     */
    private fun refreshQuizState() {
        val quizVM = viewModel?.getSelectedQuiz(null)
        if (quizVM == null) {
            binding?.actionViewSwitcher?.visibility = View.GONE
            return
        }
        binding?.actionViewSwitcher?.visibility = View.VISIBLE
        if (viewModel?.isTimedQuiz != null && viewModel?.isTimedQuiz!!) {
            binding?.instructionsTextView?.text =
                viewModel?.getTimedInstructionText(quizVM.duration)
            if (!quizVM.quizStartTime.isNullOrEmpty() && viewModel?.isFuture(quizVM.quizStartTime!!)!!) {
                if (isStartQuizShown) {
                    binding?.actionViewSwitcher?.showPrevious()
                }
                // The result is used as the countdown length in milliseconds. For example, 90000
                // starts a 90-second countdown, 0 shows start at once, and a negative value hides
                // the switcher.
                val timeElapsed =
                    viewModel?.getTimeElapsed(quizVM.quizStartTime, quizVM.quizEndTime)!!
                if (timeElapsed > 0) {
                    if (isStartQuizShown) {
                        binding?.actionViewSwitcher?.showPrevious()
                    }
                    // Cancelling any earlier timer keeps repeated refreshes from running two
                    // countdowns that write the same text.
                    timer?.cancel()
                    startTimer(timeElapsed)
                    return
                } else if (timeElapsed == 0L) {
                    if (!isStartQuizShown) {
                        binding?.actionViewSwitcher?.showNext()
                    }
                    return
                } else {
                    binding?.actionViewSwitcher?.visibility = View.GONE
                    return
                }
            }
            // A timed quiz with no future start time goes straight to the start action.
            if (!isStartQuizShown) {
                binding?.actionViewSwitcher?.showNext()
                return
            }
            return
        }
        // An untimed quiz uses the general instructions and always ends on the start action.
        binding?.instructionsTextView?.text = viewModel?.instructionText
        if (!isStartQuizShown) {
            binding?.actionViewSwitcher?.showNext()
        }
    }

    // Counts down to the quiz start, then switches to the start action.
    private fun startTimer(timeElapsed: Long) {
        // The 1000 ms interval updates the remaining-time text about once per second.
        timer = object : CountDownTimer(timeElapsed, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.timeToStartTextView?.text =
                    viewModel?.getTimerContent(millisUntilFinished)
            }

            override fun onFinish() {
                binding?.actionViewSwitcher?.showNext()
            }
        }.start()
    }

    private fun launchQuizAttempt(isStartMarked: Boolean) {
        // Only a true value launches the attempt.
        if (isStartMarked) {
            val intent = Intent(activity, QuizAttemptV2Activity::class.java)
            intent.putExtra("filterId", viewModel?.quizId)
            intent.putExtra("filterName", viewModel?.quizName)
            intent.putExtra("filterType", QuizModes.ATTEMPT)
            intent.putExtra("isTimeBased", viewModel?.isTimedQuiz)
            activity.startActivity(intent)
        }
    }

    private fun onStartQuizClicked(view: View?) {
        viewModel?.markQuizAsStarted()
    }

    private val isStartQuizShown: Boolean
        get() = binding?.actionViewSwitcher?.currentView?.id == R.id.startQuizTextView

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops ticks from writing to a view that has been torn down, and clearing the
        // field lets the next refresh start fresh.
        timer?.cancel()
        timer = null
    }
}
