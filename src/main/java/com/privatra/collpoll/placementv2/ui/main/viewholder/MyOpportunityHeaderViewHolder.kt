/*
 * Sets a section header's title, showing the upcoming and ongoing label only for the exact type
 * "upcoming" and the past label otherwise, including null.
 */
package com.privatra.collpoll.placementv2.ui.main.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutOpportunityHeaderBinding

class MyOpportunityHeaderViewHolder(val binding: LayoutOpportunityHeaderBinding) : RecyclerView.ViewHolder(binding.root){

	fun bind(type: String?) {
		binding.titleTextView.text = if(type.equals("upcoming"))
			"upcoming & ongoing opportunities"
		else
			"past opportunities"
	}
}
