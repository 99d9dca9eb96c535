/*
 * Shows a list of entries passed in as arguments in a bottom sheet, with a search box that filters
 * them by name. onCreate reads the arguments and onAttach captures the host context and optional
 * listener. onViewCreated then copies the entries into a working list and hands both lists to a
 * new adapter through updateList. Each search keystroke refills the working list and rebuilds the
 * adapter. Submit only dismisses the sheet, and the listener is dropped on detach.
 */
package com.privatra.collpoll.campushelpcenterv2.customviews

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenterv2.dto.CHCSingleSelectionEntry
import com.privatra.collpoll.databinding.FragmentChcSingleListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class ChcSingleSelectionBottomSheetFragment : BottomSheetDialogFragment() {

    private var header: String? = null
    private var type: String? = null
    private var position: Int? = null
    private var entries: ArrayList<CHCSingleSelectionEntry>? = null
    private var filteredEntries: ArrayList<CHCSingleSelectionEntry>? = null

    private var binding: FragmentChcSingleListBinding? = null
    private var adapter: ChcSingleSelectionBottomSheetAdapter? = null
    private var itemSelectionListener: OnItemSelectionListener? = null
    private var context: Context? = null

    interface OnItemSelectionListener {
        fun onCategorySelected(position: Int, childPosition: Int)
        fun onSeatSelected(position: Int, childPosition: Int)
    }

    /**
     * A missing position defaults to -1, the same value newInstance stores for a null position.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            header = it.getString(ARG_HEADER)
            type = it.getString(ARG_TYPE)
            position = it.getInt(ARG_POSITION, -1)
            entries = it.getParcelableArrayList(ENTRIES)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chc_single_list, container, false)
        // Resizing lets the keyboard opened by the search box shrink the sheet instead of covering
        // the list.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the sheet's container transparent so that only the inflated layout's own
        // background is drawn.
        val parent = requireView().parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Only closes the sheet; nothing is passed to itemSelectionListener here.
     */
    private fun onSubmitClick(view: View) {
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // The listener is set only when the host implements the interface; otherwise it stays null
        // and null is what the adapter receives.
        if (context is OnItemSelectionListener) itemSelectionListener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.header = header ?: "Select"
        // Filtering works on this copy so that entries always keeps the full list; for example, 5
        // entries start as 5 filtered entries.
        filteredEntries = arrayListOf()
        if (!entries.isNullOrEmpty()) filteredEntries?.addAll(entries!!)
        // The search box is hidden for the "seat" type.
        if (type == "seat") binding?.chcCategoriesSearchView?.visibility = View.GONE
        else binding?.chcCategoriesSearchView?.visibility = View.VISIBLE
        // With no entries or no context, the empty state is shown and no adapter is created.
        if (entries.isNullOrEmpty() || context == null) {
            binding?.listEmpty = true
        } else updateList()
        binding?.submitTextView?.setOnClickListener(this::onSubmitClick)
        binding?.chcCategoriesSearchView?.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                filterEntries(query)
                return true
            }

            override fun onQueryTextSubmit(s: String): Boolean {
                return true
            }

        })
    }

    /**
     * Matching is a case-insensitive substring test of the trimmed query, using Locale.ROOT. An
     * empty query restores every entry, including entries with no name.
     */
    private fun filterEntries(query: String) {
        filteredEntries?.clear()
        kotlin.run {
            entries?.let { entryList ->
                if (entryList.isNullOrEmpty()) return@run
                else if (query.isEmpty()) filteredEntries?.addAll(entryList)
                else entryList.forEach { entry ->
                    if (!entry.name.isNullOrEmpty()) {
                        // For example, the query " Lab " becomes "lab" and matches an entry named
                        // "Computer Lab", while entries with a null or empty name never match a
                        // non-empty query.
                        if (entry.name.toString().lowercase(Locale.ROOT)
                                .contains(query.trim().lowercase(Locale.ROOT))
                        ) filteredEntries?.add(entry)
                    }
                }
            }
        }
        // Every keystroke builds a new adapter over the refilled list, unless there are no entries.
        if (entries.isNullOrEmpty() || context == null) binding?.listEmpty = true
        else updateList()
    }

    /**
     * Rebuilds the adapter from the current filtered list; the adapter also receives the full
     * list, the type and the position.
     */
    private fun updateList() {
        // A seat list can only be shown once a position has been chosen
        if (type == "seat" && (position == null || position == -1)) {
            binding?.listEmpty = true
        } else {
            // The empty state follows the filtered list, so a search with no matches shows it
            // while the full list may still have entries.
            binding?.listEmpty = filteredEntries.isNullOrEmpty()
            adapter =
                ChcSingleSelectionBottomSheetAdapter(
                    context!!,
                    this,
                    filteredEntries,
                    entries,
                    type,
                    position!!,
                    itemSelectionListener
                )
            binding?.simpleEntriesRecyclerView?.adapter = adapter
            // A new layout manager is attached on every rebuild along with the new adapter.
            binding?.simpleEntriesRecyclerView?.layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host so the fragment does not keep it after detaching.
        itemSelectionListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * These are the argument keys shared by newInstance and onCreate.
         */
        const val ENTRIES = "entries"

        const val ARG_HEADER = "header"
        const val ARG_TYPE = "type"
        const val ARG_POSITION = "position"


        /**
         * A null position is stored as -1, so for the "seat" type updateList shows only the empty
         * state.
         */
        @JvmStatic
        fun newInstance(
            header: String,
            type: String,
            position: Int?,
            entries: ArrayList<CHCSingleSelectionEntry>?
        ) =
            ChcSingleSelectionBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_HEADER, header)
                    putString(ARG_TYPE, type)
                    putInt(ARG_POSITION, position ?: -1)
                    putParcelableArrayList(ENTRIES, entries)
                }
            }
    }
}
