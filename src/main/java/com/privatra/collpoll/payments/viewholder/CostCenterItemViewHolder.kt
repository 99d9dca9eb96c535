/*
 * Shows one cost center row and opens its item screen when tapped. bind keeps the row's view model
 * and registers this holder as the root's click listener. onClick then starts
 * CostCenterItemsActivity with the view model's costCenter value under the extra key costCenter.
 */
package com.privatra.collpoll.payments.viewholder

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutCostCenterItemBinding
import com.privatra.collpoll.payments.CostCenterItemsActivity
import com.privatra.collpoll.payments.viewmodel.CostCenterVM

class CostCenterItemViewHolder(private val binding: LayoutCostCenterItemBinding)
    : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private var costCenter:CostCenterVM?=null

    fun bind(costCenter: CostCenterVM?) {
        this.costCenter = costCenter
        binding.costCenter = costCenter
        binding.root.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        val intent = Intent(view.context, CostCenterItemsActivity::class.java)
        intent.putExtra("costCenter", costCenter?.costCenter)
        view.context.startActivity(intent)
    }

}
