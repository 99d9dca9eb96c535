/*
 * Displays one hostel history row: bind composes the entry's hostel name, room number and floor
 * name into one string and hands it to the binding's key variable.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.content.Context
import android.os.CountDownTimer

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutHistoryHostelItemBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceHostelDetail

class HistoryHostelItemViewHolder(
    context: Context,
    val binding: LayoutHistoryHostelItemBinding?
) : RecyclerView.ViewHolder(binding!!.root) {
    var timer: CountDownTimer? = null
    var position: Int? = null

    /**
     * Joins the non-empty parts in the fixed order hostel, room, floor, separated by ", ",
     * whatever the parameter order; e.g. hostel "A", room "101", floor null gives "A, 101".
     */
    private fun getHostelKey(roomNum: String?, floorName: String?, hostelName: String?): String {
        var hostelKey = ""
        hostelKey =
            if (hostelName.isNullOrEmpty()) hostelKey else "$hostelKey$hostelName"
        hostelKey = if (roomNum.isNullOrEmpty()) hostelKey else {
            if (hostelKey.isEmpty()) "${hostelKey}${roomNum}" else "$hostelKey, $roomNum"
        }
        hostelKey = if (floorName.isNullOrEmpty()) hostelKey else {
            if (hostelKey.isEmpty()) "${hostelKey}${floorName}" else "$hostelKey, $floorName"
        }
        // When every part is null or empty the row shows "---" instead of a blank string.
        hostelKey = if (hostelKey.isEmpty()) "---" else hostelKey
        return hostelKey
    }

    fun bind(entry: MarketplaceHostelDetail) {
        binding?.key = getHostelKey(entry.roomNum, entry.floorName, entry.hostelName)
    }
}
