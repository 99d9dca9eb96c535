/*
 * Turns a fixed list of MultipleQuestionBody into preview rows, one row per element. Each new
 * holder is inflated from layout_quiz_preview_item and bound through PreviewItemViewHolder.bind.
 */
package com.privatra.collpoll.components.widgets

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionBody

class PreviewRecyclerViewAdapter(
    val context: Activity,
    private val questions: List<MultipleQuestionBody>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val previewView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_quiz_preview_item, parent, false)
        // Uses the Activity rather than the parent's context, so the holder's image taps start
        // activities from an Activity.
        return PreviewItemViewHolder(context, previewView)
    }

    /**
     * The cast holds because onCreateViewHolder only creates PreviewItemViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as PreviewItemViewHolder).bind(questions[position])
    }

    override fun getItemCount(): Int {
        return questions.size
    }
}
