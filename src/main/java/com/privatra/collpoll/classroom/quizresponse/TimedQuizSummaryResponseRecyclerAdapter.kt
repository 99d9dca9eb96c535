/*
 * Lists a question's options as progress bars showing how many of all responders picked each one.
 * Each bar shows the option's media and name, and its colour scheme marks whether the option is
 * correct. The row count comes from optionList, so a null list yields no rows.
 */
package com.privatra.collpoll.classroom.quizresponse

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.feedmanagement.dto.QuestionOption

class TimedQuizSummaryResponseRecyclerAdapter(
    private val context: Context,
    private val optionList: List<QuestionOption>?,
    private val questionResponders: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        val optionViewHolder = holder as OptionViewHolder
        if (optionList != null && optionList.isNotEmpty()) {
            val option = optionList[position]
            optionViewHolder.bar.setImageContainer(option.optionMediaLocation)
            optionViewHolder.bar.setProgressTitle(option.name)
            // Passes the option's own responder count against the question's total; an option
            // chosen by 12 of 40 responders passes 12 and 40.
            optionViewHolder.bar.setProgress(
                option.respondersCount.toInt(), questionResponders
            )
            // Only an isCorrect value of exactly 1 gets the positive scheme; null or any other
            // value gets the negative one.
            if (option.isCorrect != null && option.isCorrect == 1)
                optionViewHolder.bar.setColorScheme(MathViewProgressBar.ColorScheme.POSITIVE)
            else
                optionViewHolder.bar.setColorScheme(MathViewProgressBar.ColorScheme.NEGATIVE)
        }
    }

    private inner class OptionViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        val bar: MathViewProgressBar = v.findViewById(R.id.bar)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each row inflates a layout containing the bar view looked up by OptionViewHolder.
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.activity_timed_quiz_summary, parent, false)
        return OptionViewHolder(itemView)
    }

    override fun getItemCount(): Int = optionList?.size ?: 0

    /**
     * The id is the row position whenever options exist; with no options the id is 0.
     */
    override fun getItemId(position: Int): Long = if (optionList != null && optionList.isNotEmpty()) {
        position.toLong()
    } else 0
}
