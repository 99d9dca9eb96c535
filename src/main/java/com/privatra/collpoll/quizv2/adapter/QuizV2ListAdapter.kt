/*
 * Shows a mixed list in a RecyclerView: the String entries "header_draft", "header_ongoing" and
 * "header_others" become section headers, and every other entry is cast to QuizVM and drawn as a
 * quiz row. getItemViewType maps each entry to a view type, onCreateViewHolder inflates the header
 * or item layout for that type, and onBindViewHolder fills the holder. Taps on quiz rows go
 * through one shared click listener to the owning fragment, which receives them as
 * OnQuizSelectionListener.
 */
package com.privatra.collpoll.quizv2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutQuizHeaderItemBinding
import com.privatra.collpoll.databinding.LayoutQuizItemBinding
import com.privatra.collpoll.quizv2.fragment.QuizListFragment
import com.privatra.collpoll.quizv2.viewholder.QuizHeaderViewHolder
import com.privatra.collpoll.quizv2.viewholder.QuizItemViewHolder
import com.privatra.collpoll.quizv2.viewmodel.QuizListViewModel
import com.privatra.collpoll.quizv2.viewmodel.QuizVM

class QuizV2ListAdapter(val activity: Activity?,
                        val viewModel: QuizListViewModel,
                        val fragment: QuizListFragment,
                        val quizzes: ArrayList<Any>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This assignment compiles only because QuizListFragment implements OnQuizSelectionListener,
     * so every selection goes back to that fragment.
     */
    private val listener: OnQuizSelectionListener = fragment

    // The clicked view's tag holds the item position
    private val clickListener = View.OnClickListener { v ->
        if (v != null) {
            val position = v.tag as Int
            // A tag of -1, or one past the end after the list has shrunk, is dropped here so it
            // never reaches the listener.
            if (position != -1 && position < quizzes.size) {
                listener.onQuizSelected(position)
            }
        }
    }

    interface OnQuizSelectionListener {
        fun onQuizSelected(position: Int?)
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside the list, an unrecognised String or any non-String entry falls
        // through to ITEM_QUIZ_ENTRY; for example, ["header_ongoing", quizA] yields types 1 then
        // 3.
        if(quizzes.isNotEmpty() && position < quizzes.size) {
            if (quizzes[position] is String) {
                when (quizzes[position] as String) {
                    "header_draft" -> {
                        return ITEM_HEADER_DRAFT
                    }
                    "header_ongoing" -> {
                        return ITEM_HEADER_ONGOING
                    }
                    "header_others" -> {
                        return ITEM_HEADER_OTHERS
                    }
                }
            }
        }
        return ITEM_QUIZ_ENTRY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != -1 && position < quizzes.size) {
            // Branches on the holder's own view type rather than inspecting the entry again, so
            // each cast matches the class that onCreateViewHolder built for that type.
            when (holder.itemViewType) {
                // All three header types bind the same way, by passing the raw header key string
                // to QuizHeaderViewHolder.updateHeader.
                ITEM_HEADER_DRAFT -> {
                    val headerViewHolder = holder as QuizHeaderViewHolder
                    val quizHeaderViewModel = quizzes[position] as String
                    headerViewHolder.updateHeader(quizHeaderViewModel)
                }
                ITEM_HEADER_ONGOING -> {
                    val headerViewHolder = holder as QuizHeaderViewHolder
                    val quizHeaderViewModel = quizzes[position] as String
                    headerViewHolder.updateHeader(quizHeaderViewModel)

                }
                ITEM_HEADER_OTHERS -> {
                    val headerViewHolder = holder as QuizHeaderViewHolder
                    val quizHeaderViewModel = quizzes[position] as String
                    headerViewHolder.updateHeader(quizHeaderViewModel)
                }

                else -> {
                    val itemHolder = holder as QuizItemViewHolder
                    val quiz = quizzes[position] as QuizVM
                    itemHolder.configure(quiz, viewModel)
                    // The position bound here is the adapter index with header rows counted, so
                    // onQuizSelected receives an index into quizzes, not a count of quizzes only.
                    itemHolder.setQuizClickListener(clickListener, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The three header types share one layout and holder class; because they stay separate
        // view types, RecyclerView pools their holders separately.
        return when (viewType) {
            ITEM_HEADER_DRAFT -> {
                val headerBinding: LayoutQuizHeaderItemBinding = DataBindingUtil.inflate(inflater,
                        R.layout.layout_quiz_header_item, parent, false)
                QuizHeaderViewHolder(headerBinding)
            }

            ITEM_HEADER_ONGOING -> {
                val headerBinding: LayoutQuizHeaderItemBinding = DataBindingUtil.inflate(inflater,
                        R.layout.layout_quiz_header_item, parent, false)
                QuizHeaderViewHolder(headerBinding)
            }

            ITEM_HEADER_OTHERS -> {
                val headerBinding: LayoutQuizHeaderItemBinding = DataBindingUtil.inflate(inflater,
                        R.layout.layout_quiz_header_item, parent, false)
                QuizHeaderViewHolder(headerBinding)
            }

            else -> {
                val binding: LayoutQuizItemBinding = DataBindingUtil.inflate(inflater,
                        R.layout.layout_quiz_item, parent, false)
                QuizItemViewHolder(binding, activity)
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives 0, which equals quizzes.size in that case, so the result is always
        // the list size.
        return if (quizzes.isNotEmpty())
            quizzes.size
        else
            0
    }

    /**
     * View-type ids returned by getItemViewType; they must stay distinct because both
     * onCreateViewHolder and onBindViewHolder branch on them.
     */
    companion object {
        const val ITEM_HEADER_DRAFT = 0
        const val ITEM_HEADER_ONGOING = 1
        const val ITEM_HEADER_OTHERS = 2
        const val ITEM_QUIZ_ENTRY = 3
    }

}
