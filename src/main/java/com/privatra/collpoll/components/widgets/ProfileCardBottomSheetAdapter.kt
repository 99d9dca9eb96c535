package com.privatra.collpoll.components.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.components.widgets.dto.ProfileCardEntry
import com.privatra.collpoll.databinding.LayoutProfileCardItemBinding

/**
 * Adapter to populate the items of the profile card bottom sheet.
 *
 * @property context               Holds the context.
 * @property entries               List of items.
 *
 * @see PreviewRecyclerViewAdapter
 */
class ProfileCardBottomSheetAdapter(
    val context: Context,
    private val entries: ArrayList<ProfileCardEntry>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding: LayoutProfileCardItemBinding = DataBindingUtil.inflate(
            inflater, R.layout.layout_profile_card_item, parent, false
        )
        return ProfileCardViewHolder(context, binding)
    }

    /**
     * Called when ViewHolder should update the contents of the item at the given position in the data set.
     * View should be populated with data of this entity fields.
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards against a null list or an out-of-range position; such a holder is left with its
        // old contents.
        if (entries != null && position > -1 && position < entries.size) {
            val viewHolder =
                holder as ProfileCardViewHolder
            viewHolder.bind(entries[position])
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created.
        return entries?.size ?: 0
    }
}
