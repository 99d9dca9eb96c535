/*
 * Shows one row per user due and forwards row clicks to the hosting PendingDuesFragment by
 * position. Each holder is bound with its index and a shared click listener. The listener reports
 * the index read back from the clicked view's tag.
 */
package com.privatra.collpoll.payments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutUserDueItemBinding
import com.privatra.collpoll.payments.fragment.PendingDuesFragment
import com.privatra.collpoll.payments.viewholder.UserDueItemViewHolder
import com.privatra.collpoll.payments.viewmodel.UserDueItemVM

class PendingDuesRecyclerAdapter(
        context: PendingDuesFragment, departments: ArrayList<UserDueItemVM>
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: PendingDuesFragment = context
    /**
     * Holds the caller's list itself, not a copy, so changes to it appear after a notify call.
     */
    private var items: ArrayList<UserDueItemVM> = departments
    /**
     * The cast throws ClassCastException at construction if the fragment does not implement
     * OnDueSelectionListener.
     */
    val mListener = context as OnDueSelectionListener
    private val clickListener = View.OnClickListener { view ->
        val position = view.tag as Int
        // Passes the tag value unchanged, so the listener receives the index the holder stored at
        // bind time.
        mListener.onDueSelected(position)

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position > RecyclerView.NO_POSITION && position < items.size) {
            (viewHolder as UserDueItemViewHolder).bind(position, items[position], clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutUserDueItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_user_due_item,
                parent,
                false
        )
        return UserDueItemViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    interface OnDueSelectionListener {
        fun onDueSelected(selectedPosition: Int)
    }
}
