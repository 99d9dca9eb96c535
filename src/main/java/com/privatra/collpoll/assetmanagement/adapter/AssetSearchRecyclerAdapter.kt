/*
 * Shows mixed search results (assets, hostels, departments and members) in one list, choosing a
 * row layout and view holder from each element's runtime class. getItemViewType maps the class to
 * a type constant, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts
 * the holder and calls a typed bind helper. Asset rows report taps through onAssetSelected and all
 * other rows through onEntrySelected on mListener. updateEntries replaces the list for the first
 * page and appends for later pages, then redraws every row.
 */
package com.privatra.collpoll.assetmanagement.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.dto.AssetDetail
import com.privatra.collpoll.assetmanagement.dto.CollegeDepartment
import com.privatra.collpoll.assetmanagement.viewholder.AssetCardViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetDepartmentViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetHostelViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetMemberViewHolder
import com.privatra.collpoll.campushelpcenter.dto.UserCard
import com.privatra.collpoll.databinding.LayoutAssetDepartmentInfoBinding
import com.privatra.collpoll.databinding.LayoutAssetMemberInfoBinding
import com.privatra.collpoll.databinding.LayoutEachAssetInfoBinding
import com.privatra.collpoll.payments.dto.HostelOption

class AssetSearchRecyclerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and switched on when holders are created and
     * bound.
     */
    companion object {
        private const val TYPE_ASSET = 1
        private const val TYPE_HOSTEL = 2
        private const val TYPE_DEPARTMENT = 3
        private const val TYPE_MEMBER = 4
    }

    /**
     * The secondary constructor casts the activity it receives to this interface.
     */
    interface OnSearchInteractionListener {
        fun onAssetSelected(asset: AssetDetail)
        fun onEntrySelected(entry: Any)
    }

    /**
     * Binds only when the element really is an AssetDetail. onAssetClick later expects the clicked
     * view's tag to be this position.
     */
    private fun bindAssetCard(viewHolder: AssetCardViewHolder, position: Int){
        if(position != -1 && data != null && position < data!!.size) {
            if(data!![position] is AssetDetail) {
                val asset = data!![position] as AssetDetail
                viewHolder.bind(asset)
                viewHolder.setAssetClickListener(assetClickListener, position)
            }
        }
    }

    /**
     * Department rows bind only CollegeDepartment elements and share entryClickListener with
     * hostel and member rows.
     */
    private fun bindDepartment(viewHolder: AssetDepartmentViewHolder, position: Int){
        if(position != -1 && data != null && position < data!!.size) {
            if(data!![position] is CollegeDepartment) {
                val department = data!![position] as CollegeDepartment
                viewHolder.bind(department)
                viewHolder.setClickListener(entryClickListener, position)
            }
        }
    }

    private fun bindHostel(viewHolder: AssetHostelViewHolder, position: Int){
        if(position != -1 && data != null && position < data!!.size) {
            if(data!![position] is HostelOption) {
                val hostel = data!![position] as HostelOption
                viewHolder.bind(hostel)
                viewHolder.setClickListener(entryClickListener, position)
            }
        }
    }

    private fun bindMember(viewHolder: AssetMemberViewHolder, position: Int){
        if(position != -1 && data != null && position < data!!.size) {
            if(data!![position] is UserCard) {
                val person = data!![position] as UserCard
                viewHolder.bind(person)
                viewHolder.setClickListener(entryClickListener, position)
            }
        }
    }

    /**
     * There are two listeners so that asset taps and other taps reach different callbacks; each
     * finds its row from the view tag.
     */
    private val assetClickListener = View.OnClickListener {
        onAssetClick(this, it)
    }

    private val entryClickListener = View.OnClickListener {
        onEntryClick(this, it)
    }

    /**
     * With the no-argument constructor these stay null until assigned. While data is null,
     * getItemCount is 0 and updateEntries changes nothing.
     */
    var activity: Activity? = null
    var mListener: OnSearchInteractionListener? = null
    var data: ArrayList<Any>? = null

    private fun onAssetClick(adapter: AssetSearchRecyclerAdapter, view: View) {
        val tag = view.tag as Int?
        if (adapter.data != null && adapter.data!!.isNotEmpty() && tag != null && tag < adapter.data!!.size) {
            // The element at the tag index is cast to AssetDetail, so this path expects asset rows
            // only.
            adapter.mListener?.onAssetSelected(adapter.data!![tag] as AssetDetail)
        }
    }

    private fun onEntryClick(adapter: AssetSearchRecyclerAdapter, view: View) {
        val tag = view.tag as Int?
        if (adapter.data != null && adapter.data!!.isNotEmpty() && tag != null && tag < adapter.data!!.size) {
            adapter.mListener?.onEntrySelected(adapter.data!![tag])
        }
    }

    /**
     * An activity that does not implement OnSearchInteractionListener makes this cast throw. The
     * items are copied into a new list, so adding to or removing from the caller's list later does
     * not change the rows.
     */
    constructor(activity: Activity, data: ArrayList<Any>) : this() {
        this.activity = activity
        mListener = activity as OnSearchInteractionListener
        this.data = ArrayList()
        this.data!!.addAll(data)
    }

    /**
     * Out-of-range positions fall back to TYPE_ASSET. Any class other than the three checked also
     * counts as an asset; for example, a String element gets TYPE_ASSET and bindAssetCard then
     * skips it.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position == -1 || data == null || position >= data!!.size) {
            TYPE_ASSET
        } else {
            if(data!![position] is UserCard) {
                TYPE_MEMBER
            } else if(data!![position] is HostelOption) {
                TYPE_HOSTEL
            } else if(data!![position] is CollegeDepartment) {
                TYPE_DEPARTMENT
            } else {
                TYPE_ASSET
            }
        }
    }

    /**
     * Uses the type the holder was created with, so each cast matches the holder built in
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(position != -1 && data != null && position < data!!.size) {
            when (holder.itemViewType) {
                TYPE_HOSTEL -> bindHostel(holder as AssetHostelViewHolder, position)
                TYPE_DEPARTMENT -> bindDepartment(holder as AssetDepartmentViewHolder, position)
                TYPE_MEMBER -> bindMember(holder as AssetMemberViewHolder, position)
                else -> bindAssetCard(holder as AssetCardViewHolder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Hostel and department rows inflate the same layout but use different holders.
            TYPE_HOSTEL -> {
                binding = DataBindingUtil.inflate<LayoutAssetDepartmentInfoBinding>(
                    layoutInflater,
                    R.layout.layout_asset_department_info,
                    parent,
                    false
                )
                // activity is nullable, so the holders may receive null here.
                AssetHostelViewHolder(binding, activity)
            }
            TYPE_DEPARTMENT -> {
                binding = DataBindingUtil.inflate<LayoutAssetDepartmentInfoBinding>(
                    layoutInflater,
                    R.layout.layout_asset_department_info,
                    parent,
                    false
                )
                AssetDepartmentViewHolder(binding, activity)
            }
            TYPE_MEMBER -> {
                binding = DataBindingUtil.inflate<LayoutAssetMemberInfoBinding>(
                    layoutInflater, R.layout.layout_asset_member_info, parent, false
                )
                AssetMemberViewHolder(binding, activity)
            }
            else -> {
                binding = DataBindingUtil.inflate<LayoutEachAssetInfoBinding>(
                    layoutInflater, R.layout.layout_each_asset_info, parent, false
                )
                AssetCardViewHolder(binding, activity)
            }
        }
    }

    /**
     * A null page or page 1 replaces the list; any other page appends. For example, page 1 with 20
     * items leaves 20 rows, and page 2 with 20 more gives 40.
     */
    fun updateEntries(page: Int?, entries: ArrayList<Any>) {
        if(page == null || page == 1) {
            data?.clear()
            data?.addAll(entries)
        }
        else {
            data?.addAll(entries)
        }
        // Redraws every row instead of only the inserted range.
        notifyDataSetChanged()
    }

    /**
     * Returns 0 for both a null list and an empty list.
     */
    override fun getItemCount() = if (data == null || data!!.isEmpty()) 0 else data!!.size
}
