/*
 * Lets RecyclerView's DiffUtil compare two nullable lists of UserCard. A null list counts as size
 * zero, rows match when both carry the same non-null ukid, and contents are compared with equals.
 */
package com.privatra.collpoll.search

import androidx.recyclerview.widget.DiffUtil

import com.privatra.collpoll.campushelpcenter.dto.UserCard

class UserListDiffCallback(private val oldList: List<UserCard>?, private val newList: List<UserCard>?) : DiffUtil.Callback() {

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        // A null list, an out-of-range position or a null ukid gives false, so two cards without a
        // ukid are never treated as the same row.
        return if (oldList != null && oldList.isNotEmpty() && oldList.size > oldPosition
                && oldList[oldPosition].ukid != null && newList != null
                && newList.isNotEmpty() && newList.size > newPosition
                && newList[newPosition].ukid != null)
            oldList[oldPosition].ukid == newList[newPosition].ukid else false
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        // Only nulls are checked because DiffUtil calls this only for pairs that areItemsTheSame
        // accepted, so both positions are already in range.
        return if (oldList != null && newList != null)
            oldList[oldPosition] == newList[newPosition]
        else false
    }

}
