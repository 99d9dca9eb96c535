/*
 * Offers a bottom-sheet list of request statuses to filter by. The host sets activity,
 * onStatusClickListener and selectedStatusPosition before the sheet is shown. onCreateView
 * inflates the generic bottom-sheet layout, and setupBottomSheet fills the adapter with the fixed
 * status list and the highlighted position. A tap comes back from the adapter to onStatusClick,
 * which forwards it to the host listener and closes the sheet.
 */
package com.privatra.collpoll.campushelpcenter.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.adapter.CHCRequestStatusListAdapter
import com.privatra.collpoll.campushelpcenter.dto.CHCRequestStatus
import com.privatra.collpoll.databinding.FragmentGenericBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CHCStatusFilterBottomSheetFragment : BottomSheetDialogFragment(), CHCRequestStatusListAdapter.OnStatusClickListener {

    private lateinit var binding: FragmentGenericBottomSheetBinding
    private var statusList: ArrayList<CHCRequestStatus>? = null
    private var adapter: CHCRequestStatusListAdapter? = null

    /**
     * The order fixes the positions: 0 All, 1 Ongoing, 2 Closed, 3 Cancelled. The position
     * reported to the host is an index into this list.
     */
    private fun buildStatusList(): ArrayList<CHCRequestStatus> {
        val statusList = ArrayList<CHCRequestStatus>()
        statusList.add(CHCRequestStatus("All"))
        statusList.add(CHCRequestStatus("Ongoing"))
        statusList.add(CHCRequestStatus("Closed"))
        statusList.add(CHCRequestStatus("Cancelled"))
        return statusList
    }


    private fun setupBottomSheet() {
        if (statusList == null) {
            statusList = ArrayList<CHCRequestStatus>()
        }
        // The list is rebuilt each time the view is created, so the sheet always shows these four
        // entries.
        statusList = buildStatusList()
        if (adapter == null) {
            adapter = CHCRequestStatusListAdapter(this)
        }
        adapter!!.requestStatusList = statusList
        // Copied only here, so changing selectedStatusPosition after the view exists does not
        // reach the adapter.
        adapter!!.selectedStatusPosition = selectedStatusPosition
        binding.genericBottomSheetLayout.optionsTitleTextView.text = getString(R.string.chc_status)
        binding.genericBottomSheetLayout.optionsListRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.genericBottomSheetLayout.optionsListRecyclerView.adapter = adapter
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGenericBottomSheetBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        setupBottomSheet()
        return binding.root
    }

    override fun onStatusClick(position: Int, requestStatus: String) {
        // The host must assign onStatusClickListener before any row can be tapped, since it is
        // used here without a null check.
        onStatusClickListener!!.onStatusClick(position, requestStatus)
        dismiss()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnStatusClickListener {
        fun onStatusClick(position: Int, requestStatus: String)
    }

    var activity: Activity? = null
    var onStatusClickListener: OnStatusClickListener? = null
    /**
     * The default of 1 highlights Ongoing in the list built by buildStatusList.
     */
    var selectedStatusPosition = 1

    companion object {
        const val TAG = "CHCStatusFilterBottomSh"

    }
}
