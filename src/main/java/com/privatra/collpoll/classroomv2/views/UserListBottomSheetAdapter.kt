/*
 * Adapter that shows a list of GroupUserCard entries, with one UserItemViewHolder per row. It
 * keeps the context and list reference passed to its constructor, and a null list counts as zero
 * rows.
 */
package com.privatra.collpoll.classroomv2.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.classroomv2.dto.GroupUserCard
import com.privatra.collpoll.databinding.LayoutUserListItemBinding
import java.util.ArrayList

class UserListBottomSheetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val context: Context
    /**
     * The constructor stores the caller's list reference without copying it here.
     */
    private var entries: ArrayList<GroupUserCard>? = null

    constructor(context: Context, entries: ArrayList<GroupUserCard>?) {
        this.context = context
        this.entries = entries
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A local copy lets the null check and the indexing work on the same value.
        val currentEntries = entries;
        // If the position is out of range, the holder is left unbound instead of throwing.
        if (currentEntries != null && position > -1 && position < currentEntries.size) {
            // This cast holds because onCreateViewHolder only ever creates UserItemViewHolder.
            val holder = viewHolder as UserItemViewHolder
            holder.bind(currentEntries[position])
        }
    }

    /**
     * The second parameter is really the view type. It is ignored because every row uses the same
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding : LayoutUserListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(
                context), R.layout.layout_user_list_item,
            parent, false)
        return UserItemViewHolder(context, binding)
    }

    override fun getItemCount() = entries?.size ?: 0
}
