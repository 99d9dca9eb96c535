/*
 * Renders a list that mixes course outcome rows and difficulty level rows, choosing a view holder
 * by the runtime class of each item, and reports taps back to the hosting selection activity. The
 * secondary constructor wires everything together: it keeps the activity as the listener, stores
 * the first items and selected position, and fetches the SingleSelectionViewModel scoped to that
 * activity, so the rows and the activity share one view model instance. A tap updates
 * selectedPosition and previousPosition and calls onSelected. The activity later calls updateItems
 * with the new list, which redraws only the rows whose selection changed.
 */
package com.privatra.collpoll.classroom.courseoutcome.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.courseoutcome.ClassroomSingleSelectionActivity
import com.privatra.collpoll.classroom.courseoutcome.viewholder.CourseOutcomeViewHolder
import com.privatra.collpoll.classroom.courseoutcome.viewholder.DifficultyLevelViewHolder
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.CourseOutcomeVM
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.DifficultyLevelVM
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.SingleSelectionViewModel
import com.privatra.collpoll.databinding.LayoutCourseOutcomeBinding
import com.privatra.collpoll.databinding.LayoutDifficultyLevelBinding

class SingleSelectionRecyclerAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var activity: Activity? = null
    private var selectionListener: OnOptionSelectionListener? = null
    /**
     * Items are view model wrappers, either CourseOutcomeVM or DifficultyLevelVM; a null or empty
     * list shows no rows.
     */
    private var items: List<Any>? = null
    private var selectedPosition = -1
    /**
     * -1 means there was no earlier selection; the value is copied from selectedPosition on each
     * tap.
     */
    private var previousPosition = -1
    /**
     * Set only by the secondary constructor, and passed to every view holder's bind.
     */
    private lateinit var viewModel: SingleSelectionViewModel

    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) {
            0
        } else items!!.size
    }

    /**
     * Only DifficultyLevelVM entries get the difficulty type. Anything else, including any
     * position in an empty list, falls back to the course outcome layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!items.isNullOrEmpty() && items!![position] is DifficultyLevelVM) {
            DIFFICULTY_LEVEL_TYPE
        } else COURSE_OUTCOME_TYPE
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Skips positions outside the current list, for example a position past the end after
        // items was replaced with a shorter list.
        if (position != -1 && items != null && position < items!!.size) {
            if (viewHolder.itemViewType == DIFFICULTY_LEVEL_TYPE) {
                bindDifficultyLevel(viewHolder as DifficultyLevelViewHolder, position)
            } else {
                bindCourseOutcome(viewHolder as CourseOutcomeViewHolder, position)
            }
        }
    }

    private fun bindCourseOutcome(courseOutcomeViewHolder: CourseOutcomeViewHolder, position: Int) {
        // The bind helpers repeat the range check, so they stay correct if they are called on
        // their own.
        if (!items.isNullOrEmpty() && position > -1 && position < items!!.size) {
            courseOutcomeViewHolder.bind(
                items!![position] as CourseOutcomeVM,
                viewModel
            )
            courseOutcomeViewHolder.setOnClickListener(clickListener, position)
        }
    }

    private fun bindDifficultyLevel(
        difficultyLevelViewHolder: DifficultyLevelViewHolder,
        position: Int
    ) {
        if (!items.isNullOrEmpty() && position > -1 && position < items!!.size) {
            difficultyLevelViewHolder.bind(
                items!![position] as DifficultyLevelVM,
                viewModel
            )
            difficultyLevelViewHolder.setOnClickListener(clickListener, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == DIFFICULTY_LEVEL_TYPE) {
            viewHolder = DifficultyLevelViewHolder(
                DataBindingUtil.inflate<LayoutDifficultyLevelBinding>(
                    inflater,
                    R.layout.layout_difficulty_level,
                    parent,
                    false
                )
            )
        } else {
            viewHolder = CourseOutcomeViewHolder(
                DataBindingUtil.inflate<LayoutCourseOutcomeBinding>(
                    inflater,
                    R.layout.layout_course_outcome,
                    parent,
                    false
                )
            )
        }
        return viewHolder
    }

    /**
     * One shared listener serves every row, and the row is identified from the clicked view's tag
     * rather than from a captured position.
     */
    private val clickListener = View.OnClickListener { view -> onItemClicked(view) }

    private fun onItemClicked(view: View) {
        previousPosition =
            selectedPosition // Store the previous position for deselection
        // The tag must be an Int row position, or the cast throws. For example, with row 2
        // selected, tapping row 5 calls onSelected(5, 2).
        selectedPosition = view.tag as Int
        if (selectionListener != null) {
            selectionListener!!.onSelected(selectedPosition, previousPosition)
        }
    }

    /**
     * items is replaced before notifying, so the rebinds read the new list. The previous row is
     * rebound only when refreshRequired is true, while the current row always is.
     */
    fun updateItems(
        dataSet: List<Any>?, current: Int, previous: Int,
        refreshRequired: Boolean
    ) {
        items = dataSet
        if (refreshRequired) {
            notifyItemChanged(previous)
        }
        notifyItemChanged(current)
    }

    /**
     * Implemented by ClassroomSingleSelectionActivity, which is the type the secondary constructor
     * casts the activity to.
     */
    interface OnOptionSelectionListener {
        fun onSelected(current: Int, previous: Int)
    }

    companion object {
        private const val COURSE_OUTCOME_TYPE = 1
        private const val DIFFICULTY_LEVEL_TYPE = 2
    }

    /**
     * The passed Activity must be a ClassroomSingleSelectionActivity, or the listener cast throws.
     * Using ViewModelProvider with the same owner returns the same view model the activity
     * obtained.
     */
    constructor(activity: Activity, data: List<Any>?, current: Int) : this() {
        this.activity = activity
        selectionListener = activity as ClassroomSingleSelectionActivity
        items = data
        selectedPosition = current
        viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(
            SingleSelectionViewModel::class.java
        )
    }
}
