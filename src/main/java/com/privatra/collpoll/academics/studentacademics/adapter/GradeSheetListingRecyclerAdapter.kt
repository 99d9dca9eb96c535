/*
 * Lays out a mixed list of grade-sheet rows in a RecyclerView, with the class of each element
 * choosing its row kind. A String becomes a header, a DummyEntry becomes a message and anything
 * else becomes an entry. getItemViewType maps each position to a type constant, and
 * onCreateViewHolder inflates the matching data-binding layout and holder. onBindViewHolder
 * dispatches on the holder's type to a bind helper, which checks the element's class again before
 * casting. A null list yields no rows.
 */
package com.privatra.collpoll.academics.studentacademics.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.academics.studentacademics.dto.DummyEntry
import com.privatra.collpoll.academics.studentacademics.dto.GradeSheetDTO
import com.privatra.collpoll.academics.studentacademics.viewholder.GradeSheetEntryViewHolder
import com.privatra.collpoll.academics.studentacademics.viewholder.GradeSheetHeaderViewHolder
import com.privatra.collpoll.academics.studentacademics.viewholder.GradeSheetMessageViewHolder
import com.privatra.collpoll.databinding.LayoutGradeSheetEntryBinding
import com.privatra.collpoll.databinding.LayoutGradeSheetHeaderBinding
import com.privatra.collpoll.databinding.LayoutGradeSheetMessageBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.marketplace.student.VendorCategoryActivity

/**
 * The list is read on every count, type and bind call, so the caller's list and this adapter must
 * stay in step.
 */
class GradeSheetListingRecyclerAdapter(val context: Context, private val entries: ArrayList<Any>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val shopClickListener: View.OnClickListener = View.OnClickListener {
        val vendor = it.tag as MarketplaceVendor?
        vendor?.let { data ->
            val intent = Intent(context, VendorCategoryActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("filterType", "shop")
            context.startActivity(intent)
        }
    }

    private val itemClickListener: View.OnClickListener = View.OnClickListener {
        val item = it.tag as VendorShopItem?
        item?.let { data ->
            val intent = Intent(context, VendorCategoryActivity::class.java)
            intent.putExtra("data", data.shopInfo)
            data.categories?.let { cats ->
                if (cats.isNotEmpty()) {
                    intent.putExtra("filterId", cats[0].categoryId)
                }
            }
            intent.putExtra("filterType", "item")
            context.startActivity(intent)
        }
    }

    /**
     * The only rule for these values is that they are distinct; they link getItemViewType,
     * onCreateViewHolder and onBindViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_MESSAGE = 2
        private const val VIEW_TYPE_ENTRY = 3
    }

    private fun bindHeader(holder: GradeSheetHeaderViewHolder, position: Int) {
        // If the element is not a String, nothing is bound and the holder keeps whatever it showed
        // before.
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size && entries[position] is String) {
            val data = entries[position] as String
            holder.bind(data)
        }
    }

    private fun bindEntry(holder: GradeSheetEntryViewHolder, position: Int) {
        // Only a GradeSheetDTO is bound here. An element of any other non-String, non-DummyEntry
        // class still gets VIEW_TYPE_ENTRY, but its row is left unbound.
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size && entries[position] is GradeSheetDTO) {
            val data = entries[position] as GradeSheetDTO
            holder.bind(data)
        }
    }

    private fun bindMessage(holder: GradeSheetMessageViewHolder, position: Int) {
        // Binds only when the element really is a DummyEntry, mirroring the check in
        // getItemViewType.
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size && entries[position] is DummyEntry) {
            val data = entries[position] as DummyEntry
            holder.bind(data)
        }
    }

    /**
     * The checks run in order String, DummyEntry, then a fallback. For example, ["Term 1", dto,
     * DummyEntry] maps to 1, 3, 2. Positions out of range fall back to the header type.
     */
    override fun getItemViewType(position: Int): Int {
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size) {
            return if (entries[position] is String) VIEW_TYPE_HEADER
            else if (entries[position] is DummyEntry) VIEW_TYPE_MESSAGE
            else VIEW_TYPE_ENTRY
        }
        return VIEW_TYPE_HEADER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the list, or a null list, are ignored before any cast is tried.
        if (position == RecyclerView.NO_POSITION || entries == null || position >= entries.size) return
        // Dispatch uses the type the holder was created with, so each cast matches the class built
        // in onCreateViewHolder.
        when (holder.itemViewType) {
            VIEW_TYPE_ENTRY -> bindEntry(holder as GradeSheetEntryViewHolder, position)
            VIEW_TYPE_MESSAGE -> bindMessage(holder as GradeSheetMessageViewHolder, position)
            else -> bindHeader(holder as GradeSheetHeaderViewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_ENTRY -> {
                // attachToParent is false because RecyclerView attaches the row view itself.
                val binding: LayoutGradeSheetEntryBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.layout_grade_sheet_entry,
                    parent,
                    false
                )
                // Holders get the adapter's context, not parent.context, for any work they do with
                // it.
                GradeSheetEntryViewHolder(context, binding)
            }
            VIEW_TYPE_MESSAGE -> {
                val binding: LayoutGradeSheetMessageBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.layout_grade_sheet_message,
                    parent,
                    false
                )
                GradeSheetMessageViewHolder(context, binding)
            }
            else -> {
                val binding: LayoutGradeSheetHeaderBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.layout_grade_sheet_header,
                    parent,
                    false
                )
                GradeSheetHeaderViewHolder(context, binding)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list is reported as zero rows, so no bind calls are made for it.
        return entries?.size ?: 0
    }
}
