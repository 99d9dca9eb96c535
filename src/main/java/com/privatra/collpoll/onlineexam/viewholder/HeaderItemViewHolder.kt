/*
 * Binds a section header row by turning a header type key into a fixed title.
 */
package com.privatra.collpoll.onlineexam.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutHeaderItemBinding

class HeaderItemViewHolder(val binding: LayoutHeaderItemBinding?) : RecyclerView.ViewHolder(binding!!.root) {
    /**
     * Unknown, null or empty types keep "Exams"; e.g. "header_today" gives "Exams Today". A null
     * binding leaves the title untouched.
     */
    fun updateHeader(type: String?) {
        var title = "Exams"
        if (!type.isNullOrEmpty()) {
            when (type) {
                "header_today" -> title = "Exams Today"
                "header_upcoming" -> title = "Upcoming Exams"
                "header_previous" -> title = "Previous Exams"
            }
        }
        binding?.titleTextView?.text = Utils.sanitizeHtmlStringOrReturn(title)
    }
}
