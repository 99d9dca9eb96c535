/*
 * Feeds a list of Kpi objects into a RecyclerView. Each row inflates LayoutKpiItemBinding, and the
 * row's Kpi is handed to that binding.
 */
package com.privatra.collpoll.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.common.dto.Kpi
import com.privatra.collpoll.databinding.LayoutKpiItemBinding

class KpiRecyclerAdapter : RecyclerView.Adapter<KpiRecyclerAdapter.KpiViewHolder>() {

    /**
     * Callers assign this list. While it is null the list shows zero rows. Assigning it does not
     * notify the adapter.
     */
    var kpis: List<Kpi>? = null

    override fun getItemCount(): Int {
        return kpis?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: KpiViewHolder, position: Int) {
        // RecyclerView only binds positions below getItemCount, so kpis is non-null whenever this
        // runs.
        viewHolder.bind(kpis!![position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): KpiViewHolder {
        val binding =
            LayoutKpiItemBinding.inflate(LayoutInflater.from(viewGroup.context))
        return KpiViewHolder(binding)
    }

    class KpiViewHolder(val bindingKpiItemBinding: LayoutKpiItemBinding) :
        RecyclerView.ViewHolder(bindingKpiItemBinding.root) {

        fun bind(kpi: Kpi) {
            bindingKpiItemBinding.kpi = kpi
        }
    }
}
