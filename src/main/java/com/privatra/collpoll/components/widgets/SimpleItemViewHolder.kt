/*
 * Holds one inflated simple list row and copies a SimpleListEntry's key and value into the
 * binding's variables, which the layout displays; it keeps no other state.
 */
package com.privatra.collpoll.components.widgets

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.components.widgets.dto.SimpleListEntry
import com.privatra.collpoll.databinding.LayoutSimpleListItemBinding

class SimpleItemViewHolder(val context: Context, private val binding: LayoutSimpleListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(simpleEntry: SimpleListEntry) {
        binding.key = simpleEntry.key
        binding.value = simpleEntry.value
    }
}
