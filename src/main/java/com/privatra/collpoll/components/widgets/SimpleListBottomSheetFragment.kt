/*
 * Shows a header and a list of SimpleListEntry rows in a bottom sheet. The factory stores both in
 * the arguments bundle, and onCreate reads them back. onCreateView inflates the data-bound layout.
 * onViewCreated then sets the header and either attaches a SimpleListBottomSheetAdapter with a
 * vertical LinearLayoutManager or sets listEmpty to true. Because the data travels through the
 * arguments, it is available again when the system recreates the fragment.
 */
package com.privatra.collpoll.components.widgets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.privatra.collpoll.R
import com.privatra.collpoll.components.widgets.dto.SimpleListEntry
import com.privatra.collpoll.databinding.FragmentSimpleListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.ArrayList

class SimpleListBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set in onAttach and passed to the adapter for inflating rows; reading it before attach
     * throws.
     */
    lateinit var mContext: Context
    private var header: String? = null
    private var entries: ArrayList<SimpleListEntry>? = null
    private var binding: FragmentSimpleListBinding? = null

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            header = requireArguments().getString("header")
            entries = requireArguments().getParcelableArrayList("entries")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentSimpleListBinding? = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_simple_list,
            container,
            false
        )
        this.binding = binding
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.header = header
        // A null list and an empty list both take the empty branch, so an adapter is created only
        // when there is at least one row.
        if (!entries.isNullOrEmpty()) {
            binding?.listEmpty = false
            val adapter = SimpleListBottomSheetAdapter(mContext, entries)
            binding?.simpleEntriesRecyclerView?.adapter = adapter
            binding?.simpleEntriesRecyclerView?.layoutManager = LinearLayoutManager(activity)
        } else {
            binding?.listEmpty = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment SimpleListBottomSheetFragment.
         */
        @JvmStatic
        fun newInstance(header: String, entries: ArrayList<SimpleListEntry>?) =
            SimpleListBottomSheetFragment().apply {
                // These keys must match the ones read in onCreate. A null entries list comes back
                // as null there and ends up as the empty state.
                arguments = Bundle().apply {
                    putString("header", header)
                    putParcelableArrayList("entries", entries)
                }
            }
    }
}
