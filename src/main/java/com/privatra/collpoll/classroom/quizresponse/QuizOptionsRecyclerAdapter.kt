/*
 * Shows a quiz question's answer options as tappable rows with optional math text and images. When
 * the option list is null or empty, it shows one free-text answer row instead. Each tap or edit
 * writes into the single MultipleQuestionBody given to the constructor and passes that same object
 * to the fragment, which acts as the selection listener. Click listeners read the option and
 * position from view tags at tap time, so a recycled row acts on whatever it is currently bound to
 * rather than on a captured value.
 */
package com.privatra.collpoll.classroom.quizresponse

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.views.CollPollMathView
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionBody
import com.privatra.collpoll.feedmanagement.dto.QuestionOption
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity

class QuizOptionsRecyclerAdapter(private val mContext: Context, fragment: QuizQuestionFragment, optionList: List<QuestionOption>?, choice: MultipleQuestionBody) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val options: List<QuestionOption>?
    private val selectionListener: OnQuizOptionSelectionListener
    private val questionBody: MultipleQuestionBody
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as QuizOptionViewHolder
        // A row is an option row only when the list has entries. Otherwise getItemCount reports a
        // single row, and the else branch turns it into the answer field.
        if (options != null && !options.isEmpty()) {
            viewHolder.answerEditText.visibility = View.GONE
            viewHolder.optionContainer.visibility = View.VISIBLE
            val option = options[position]
            // These tags carry the bound option and its position to the click listeners below,
            // which read them back when tapped.
            viewHolder.optionContainer.tag = option
            viewHolder.expandIconView.tag = position
            // Update selection status
            viewHolder.contentView.setIsSelected(option.id == questionBody.optionId)
            // Every row whose option id equals the id stored in the shared body is highlighted,
            // and all other rows are cleared.
            viewHolder.optionContainer.isSelected = option.id == questionBody.optionId
            viewHolder.contentView.setIsSelected(option.id == questionBody.optionId)

            // Update option title
            if (option.name != null) {
                // A null or empty name hides the math view, leaving an option that shows only its
                // image, if it has one.
                if (!option.name.isEmpty()) {
                    viewHolder.contentView.visibility = View.VISIBLE
                    viewHolder.contentView.setText(Utils.sanitizeHtmlStringOrReturn(option.name))
                } else {
                    viewHolder.contentView.visibility = View.GONE
                }
            } else {
                viewHolder.contentView.visibility = View.GONE
            }
            viewHolder.optionContainer.setOnClickListener {
                val tappedOption = it.tag as QuestionOption
                // Copying the id, name and media location into the shared body replaces any
                // earlier choice.
                questionBody.optionId = tappedOption.id
                questionBody.optionName = tappedOption.name
                questionBody.optionMediaLocation = tappedOption.optionMediaLocation
                selectionListener.onOptionSelected(questionBody)
                // Rebinding every row reruns the id comparison above, which moves the highlight to
                // the tapped option.
                notifyDataSetChanged()
            }
            if (option.optionMediaLocation != null) {
                if (!option.optionMediaLocation.isEmpty()) {
                    viewHolder.imageContainer.visibility = View.VISIBLE
                    // Images are center-cropped and then rounded with a 16-pixel corner radius; a
                    // null or empty location hides the image container.
                    val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(16))
                    Glide.with(mContext)
                            .load(Utils.sanitizeUrl(option.optionMediaLocation))
                            .placeholder(R.mipmap.indicator_image_loading)
                            .error(R.mipmap.indicator_image_unavailable)
                            .apply(options)
                            .into(viewHolder.optionIconView)
                } else {
                    viewHolder.imageContainer.visibility = View.GONE
                }
            } else {
                viewHolder.imageContainer.visibility = View.GONE
            }
            viewHolder.expandIconView.setOnClickListener(View.OnClickListener {
                // Get image index
                val tappedPosition = it.tag as Int
                // The preview shows only options that have images, so the tapped position is
                // mapped to its index among them. For example, with images at options 0 and 2,
                // tapping option 2 gives startIndex 1. If the tapped option has no image,
                // startIndex stays -1.
                var startIndex = -1

                // Get all options image urls
                val imageList = ArrayList<String?>()
                for ((index, option1) in options.withIndex()) {
                    if (option1.optionMediaLocation != null && !option1.optionMediaLocation.isEmpty()) {
                        // Get index of immediate image
                        if (index == tappedPosition) startIndex = imageList.size
                        imageList.add(option1.optionMediaLocation)
                    }
                }

                // Preview images
                val intent = Intent(mContext, FeedImagePreviewActivity::class.java)
                // The preview activity receives the full image list and the start index under the
                // "mediaList" and "position" keys.
                intent.putStringArrayListExtra("mediaList", imageList)
                intent.putExtra("position", startIndex)
                mContext.startActivity(intent)
            })
        } else {
            viewHolder.answerEditText.visibility = View.VISIBLE
            viewHolder.optionContainer.visibility = View.GONE
            // The field is refilled from the shared body, so a rebound answer row shows the answer
            // already entered.
            viewHolder.answerEditText.setText(Utils.sanitizeHtmlStringOrReturn(questionBody.answer))
        }
        // The watcher from the previous bind is removed before a new one is added, so a recycled
        // row carries a single watcher. It writes to the shared body.
        (viewHolder.answerEditText.tag as? TextWatcher)?.let { viewHolder.answerEditText.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val answer = s.toString()
                // Characters at or below a space are trimmed from both ends, so "  42 " is stored
                // as "42" and an all-blank entry stores null. The listener is called after every
                // edit either way.
                if (answer.trim { it <= ' ' } != "") {
                    questionBody.answer = s.toString().trim { it <= ' ' }
                } else {
                    questionBody.answer = null
                }
                selectionListener.onOptionSelected(questionBody)
            }
        }
        viewHolder.answerEditText.addTextChangedListener(watcher)
        // Keeping the watcher in the tag is what lets the next bind of this row find and remove
        // it.
        viewHolder.answerEditText.tag = watcher
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Initialize a view to be used for the list item
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_multiple_question_option, parent, false)
        return QuizOptionViewHolder(view)
    }

    public override fun getItemCount(): Int {
        // A null or empty list still yields one row, the free-text answer.
        return if (options != null && !options.isEmpty()) options.size else 1
    }

    public override fun getItemId(position: Int): Long {
        // Option rows use their position as id; the single answer row uses 0.
        return if (options != null && !options.isEmpty()) position.toLong() else 0
    }

    /**
     * The fragment is called with the shared body after each option tap and each text edit.
     */
    public interface OnQuizOptionSelectionListener {
        fun onOptionSelected(choice: MultipleQuestionBody)
    }

    private class QuizOptionViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val contentView: CollPollMathView
        val answerEditText: EditText
        val optionIconView: ImageView
        val optionContainer: LinearLayout
        val imageContainer: FrameLayout
        val expandIconView: ImageView

        init {
            contentView = itemView.findViewById(R.id.optionContentTextView)
            answerEditText = itemView.findViewById(R.id.optionContentEditText)
            optionIconView = itemView.findViewById(R.id.optionIconImageView)
            optionContainer = itemView.findViewById(R.id.optionContainer)
            imageContainer = itemView.findViewById(R.id.imageContainer)
            expandIconView = itemView.findViewById(R.id.expandIconImageView)
        }
    }

    /**
     * References are stored as given, so the adapter and the fragment act on the same body object.
     */
    init {
        this.options = optionList
        selectionListener = fragment
        questionBody = choice
    }
}
