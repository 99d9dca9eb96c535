/*
 * RecyclerView adapter that shows CountryInfo rows. Each row carries its dial code as a view tag.
 * One shared click listener reads that tag, passes a non-empty code to the listener and then
 * dismisses the owning bottom sheet. updateEntries swaps in a new list and redraws every row.
 */
package com.privatra.collpoll.auth.login.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.auth.login.dto.CountryInfo
import com.privatra.collpoll.databinding.LayoutCountryListItemBinding

class CountryInfoBottomSheetAdapter(val context: Context, var entries: ArrayList<CountryInfo>,
                                     val mListener: CountryCodeBottomSheetFragment.OnCountryCodeChangeListener?,
                                     val fragment: CountryCodeBottomSheetFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the list are skipped, so that row keeps whatever it showed before.
        if (position > -1 && position < entries.size) {
            // The cast holds because onCreateViewHolder creates only CountryItemViewHolder,
            // whatever the viewType.
            val countryItemViewHolder = viewHolder as CountryItemViewHolder
            countryItemViewHolder.bind(entries[position])
            countryItemViewHolder.setListener(onClickListener)
        }
    }

    /**
     * A single instance serves all rows; it identifies the row by its view tag, not by its
     * position.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        onItemClick(it)
    }

    private fun onItemClick(it: View?) {
        // Expects the dial-code string that CountryItemViewHolder.bind stored as the row tag.
        val tag = it?.tag as String
        if (tag.isNotEmpty()) {
            mListener?.onCountrySelected(tag)
        }
        // The sheet is dismissed even when the code was empty, and the dismissal is allowed after
        // the state has been saved.
        fragment.dismissAllowingStateLoss()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutCountryListItemBinding>(LayoutInflater.from(context),
                R.layout.layout_country_list_item,
                parent,
                false)
        return CountryItemViewHolder(context, binding = binding)
    }

    override fun getItemCount(): Int {
        return entries.size
    }

    /**
     * Redraws every row without diffing, because the whole list may have changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateEntries(filteredEntries: ArrayList<CountryInfo>) {
        entries = filteredEntries
        notifyDataSetChanged()
    }

}
