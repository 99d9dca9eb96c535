/*
 * Feeds a RecyclerView with gate pass entries. The first row uses the initial-entry layout and
 * every later row uses the normal-entry layout. getItemViewType picks the type from the position,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder sends the holder to the
 * matching bind helper. Each holder receives its entry and the shared GatePassViewModel. The
 * entry's allowed flag drives an animation on the first row and a drawable on the others.
 * updateViews swaps in a new list and redraws every row.
 */
package com.privatra.collpoll.gatepass.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutGatePassInitialEntryBinding
import com.privatra.collpoll.databinding.LayoutGatePassNormalEntryBinding
import com.privatra.collpoll.gatepass.viewholder.GatePassInitialViewHolder
import com.privatra.collpoll.gatepass.viewholder.GatePassNormalViewHolder
import com.privatra.collpoll.gatepass.viewmodel.GatePassEntryVM
import com.privatra.collpoll.gatepass.viewmodel.GatePassViewModel

class GatePassEntryAdapter(val context: Context, gatePassEntryList: List<GatePassEntryVM>,
                           val viewModel: GatePassViewModel?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These two values are the only ones getItemViewType returns, and both creation and binding
     * branch on them.
     */
    private val initialViewType: Int = 0
    private val normalViewType: Int = 1
    /**
     * Set from the constructor in init; updateViews replaces it later.
     */
    private lateinit var entries: List<GatePassEntryVM>

    init {
        this.entries = gatePassEntryList
    }

    override fun getItemCount(): Int {
        return this.entries.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null


            if (viewType == initialViewType) {
                val binding = DataBindingUtil.inflate<LayoutGatePassInitialEntryBinding>(LayoutInflater.from(parent.context), R.layout.layout_gate_pass_initial_entry,
                        parent, false)
                viewHolder = GatePassInitialViewHolder(binding)
            }else if(viewType == normalViewType){
                val binding = DataBindingUtil.inflate<LayoutGatePassNormalEntryBinding>(LayoutInflater.from(parent.context), R.layout.layout_gate_pass_normal_entry,
                        parent, false)
                viewHolder = GatePassNormalViewHolder(binding)
            }

        // Because getItemViewType only yields 0 or 1, one branch above always assigns the holder.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips RecyclerView.NO_POSITION (-1) and any index beyond a list that has shrunk.
        if(position != -1 && position < entries.size)
        {
            val someModel: Int = holder.itemViewType
            if (someModel == initialViewType) {
                // The cast holds because view type 0 is always created as
                // GatePassInitialViewHolder.
                bindInitialViewHolder(holder as GatePassInitialViewHolder, position)
            }else if(someModel == normalViewType){
                bindNormalViewHolder(holder as GatePassNormalViewHolder, position)
            }
        }
    }

    private fun bindInitialViewHolder(initialViewHolder: GatePassInitialViewHolder, position: Int){
        if(position != -1 && position < entries.size) {
            val gatePassEntry: GatePassEntryVM = this.entries[position]
            initialViewHolder.bind(gatePassEntry, viewModel)
            initialViewHolder.setAnimation(gatePassEntry.allowed, context)
        }
    }

    private fun bindNormalViewHolder(normalViewHolder: GatePassNormalViewHolder, position: Int){
        if(position != -1 && position < entries.size) {
            val gatePassEntry: GatePassEntryVM = this.entries[position]
            normalViewHolder.bind(gatePassEntry, viewModel)
            normalViewHolder.setDrawable(gatePassEntry.allowed, context)
        }
    }

    override fun getItemViewType(position: Int): Int{
        // For example, with three entries, position 0 gets type 0 and positions 1 and 2 get type
        // 1.
        return if(position == 0) initialViewType else normalViewType
    }

    fun updateViews(entryList: List<GatePassEntryVM>?) {
        // A null list throws here; the given list is kept as the adapter's data.
        this.entries = entryList!!
        // Rebinds every row instead of computing which entries changed.
        this.notifyDataSetChanged()
    }
}
