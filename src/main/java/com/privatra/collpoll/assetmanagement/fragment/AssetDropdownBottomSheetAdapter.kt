/*
 * Lists dropdown options in a bottom sheet and tracks which one is selected. selectedPosition
 * identifies the form field being edited and is only passed back; optionPosition is the currently
 * chosen option. A tap marks that option alone as selected, rebinds the old and new rows, and
 * reports both indices to the listener.
 */
package com.privatra.collpoll.assetmanagement.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.dto.AssetOption
import com.privatra.collpoll.databinding.LayoutBottomsheetListItemBinding

class AssetDropdownBottomSheetAdapter(
    val context: Context,
    private val entries: ArrayList<AssetOption>?,
    private val mListener: AssetFormBottomSheetFragment.OnItemSelectionListener?,
    private var selectedPosition: Int?,
    private var optionPosition: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Loaded once per adapter and given to every view holder it creates.
     */
    private val checkDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_check_blue_16dp)

    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding: LayoutBottomsheetListItemBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_bottomsheet_list_item,
            parent,
            false
        )
        return SingleSelectionItemViewHolder(context, binding, checkDrawable)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        entries?.let {
            if (position > -1 && position < it.size) {
                val optionHolder = viewHolder as SingleSelectionItemViewHolder
                // The row index is stored in the tag so the click handler can read it from the
                // view.
                optionHolder.itemView.tag = position
                optionHolder.bind(it[position])
                optionHolder.itemView.setOnClickListener { view -> onOptionClicked(view) }
            }
        }

    }

    // Marks only the tapped option as selected and reports it to the listener
    private fun onOptionClicked(view: View) {
        val selection: Int = view.tag as Int
        if (!entries.isNullOrEmpty() && selection < entries.size) {
            for (i in 0 until entries.size) {
                // Clears every other option, so at most one entry is marked selected.
                entries[i].selected = i == selection
            }
            // Rebinds the old row first. For example, with option 2 chosen and option 4 tapped,
            // rows 2 and 4 are rebound and the listener receives the field index and 4.
            optionPosition?.let { notifyItemChanged(it) }
            notifyItemChanged(selection)
            optionPosition = selection
            // Null indices are reported as -1.
            mListener?.onItemSelected(selectedPosition ?: -1, optionPosition ?: -1)
        }
    }
}
