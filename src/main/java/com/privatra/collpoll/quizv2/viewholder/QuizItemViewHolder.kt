/*
 * Fills one quiz list row from a QuizVM and uses QuizListViewModel to format the duration,
 * timestamps and status text. configure sets each optional section to VISIBLE or GONE. Because of
 * that, a recycled row never keeps a section left over from the previous quiz it showed.
 * setQuizClickListener is separate from configure. It stores the row position in the container's
 * tag and then attaches the listener it is given.
 */
package com.privatra.collpoll.quizv2.viewholder

import android.app.Activity
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutQuizItemBinding
import com.privatra.collpoll.quizv2.viewmodel.QuizListViewModel
import com.privatra.collpoll.quizv2.viewmodel.QuizVM

/**
 * binding is declared nullable, but the superclass call dereferences it with !!, so a null binding
 * throws at construction; the activity parameter is never used.
 */
class QuizItemViewHolder(val binding: LayoutQuizItemBinding?, activity: Activity?) : RecyclerView.ViewHolder(binding!!.root) {

    fun configure(entry: QuizVM, viewModel: QuizListViewModel) {
        binding?.examNameTextView?.text = Utils.sanitizeHtmlStringOrReturn(entry.title ?: "No Title")
        if (!entry.duration.isNullOrEmpty()) {
            binding?.durationContainer?.visibility = View.VISIBLE
            binding?.durationTextView?.text = viewModel.getReadableTime(entry.duration!!)
        } else {
            binding?.durationContainer?.visibility = View.GONE
        }

        // The quiz counts as open only when an end time exists and isFuture accepts it; a quiz
        // with no end time goes to the else branch, where both time containers end up hidden.
        if (!entry.quizEndTime.isNullOrEmpty() && viewModel.isFuture(entry.quizEndTime!!)) {
            if (!entry.quizStartTime.isNullOrEmpty()) {
                binding?.startTimeContainer?.visibility = View.VISIBLE
                binding?.startTextView?.text = viewModel.getReadableTimeStamp(entry.quizStartTime!!)
            } else {
                binding?.startTimeContainer?.visibility = View.GONE
            }

            // quizEndTime was already checked as non-empty above, so this branch always shows the
            // end time.
            if (!entry.quizEndTime.isNullOrEmpty()) {
                binding?.endPrefixTextView?.text = "Closes On :"
                binding?.endTimeContainer?.visibility = View.VISIBLE
                binding?.endTextView?.text = viewModel.getReadableTimeStamp(entry.quizEndTime!!)
            } else {
                binding?.endTimeContainer?.visibility = View.GONE
            }
        } else {
            binding?.startTimeContainer?.visibility = View.GONE
            if (!entry.quizEndTime.isNullOrEmpty()) {
                // Past quizzes hide the start time and switch the prefix from "Closes On :" to
                // "Closed On :".
                binding?.endPrefixTextView?.text = "Closed On :"
                binding?.endTimeContainer?.visibility = View.VISIBLE
                binding?.endTextView?.text = viewModel.getReadableTimeStamp(entry.quizEndTime!!)
            } else {
                binding?.endTimeContainer?.visibility = View.GONE
            }
        }
        // isGraded != true treats null as not graded; the status row shows if there is a
        // participant status or the quiz is graded, and the text from getStatusText is parsed as
        // HTML.
        if (entry.participantStatus.isNullOrEmpty() && entry.isGraded != true) {
            binding?.statusContainer?.visibility = View.GONE
        } else {
            binding?.statusContainer?.visibility = View.VISIBLE
            binding?.statusTextView?.text = Html.fromHtml(viewModel.getStatusText(entry.participantStatus, entry.isGraded))
        }

        if(entry.timeBasedQuiz == true){
            binding?.typeTextView?.visibility = View.VISIBLE
        }else{
            binding?.typeTextView?.visibility =  View.GONE
        }
    }

    fun setQuizClickListener(quizClickListener: View.OnClickListener, position: Int) {
        // The position travels in the tag, so one listener instance can serve every row.
        binding?.parentContainer?.tag = position
        binding?.parentContainer?.setOnClickListener(quizClickListener)
    }
}
