/*
 * Binds one CountryInfo to a row layout, showing its flag, name and dial code. It also stores the
 * dial code as the root view's tag, which the click handler reads.
 */
package com.privatra.collpoll.auth.login.fragments

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.auth.login.dto.CountryInfo
import com.privatra.collpoll.databinding.LayoutCountryListItemBinding

class CountryItemViewHolder(val context: Context,
                            val binding: LayoutCountryListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(simpleEntry: CountryInfo) {
        // The adapter's onItemClick reads this tag to learn which code was picked.
        binding.root.tag = simpleEntry.dial_code
        binding.icon = simpleEntry.flag
        binding.name = simpleEntry.name
        binding.code = simpleEntry.dial_code
    }

    /**
     * Attaching the listener to the root view makes the whole row clickable.
     */
    fun setListener(onClickListener: View.OnClickListener) {
        binding.root.setOnClickListener(onClickListener)
    }
}
