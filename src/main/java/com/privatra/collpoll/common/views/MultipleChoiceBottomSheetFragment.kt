/*
 * Shows a bottom sheet with a header and a list of `PlacementCycleExam` entries, or an empty
 * state, plus a submit button that closes the sheet. `newInstance` packs the header and entries
 * into the arguments Bundle, and `onCreate` reads them back. `onAttach` stores the context and
 * picks up the selection listener if the host implements it. `onViewCreated` then builds the
 * adapter from the stored context, the entries and the listener. Because `onDetach` clears the
 * listener, the adapter only holds a listener that was set during this attachment.
 */
package com.privatra.collpoll.common.views

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentAssetSingleListBinding
import com.privatra.collpoll.placementv2.dto.PlacementCycleExam
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing [PlacementCycleExam] entries under a header.
 *
 * A hosting context that implements
 * [MultipleChoiceBottomSheetFragment.OnItemSelectionListener]
 * is handed to the list adapter.
 */
class MultipleChoiceBottomSheetFragment : BottomSheetDialogFragment() {
    private var header: String? = null
    private var entries: ArrayList<PlacementCycleExam>? = null
    private var listener: OnItemSelectionListener? = null
    private var binding: FragmentAssetSingleListBinding? = null
    private var adapter: MultipleChoiceBottomSheetAdapter? = null
    /**
     * Set in `onAttach`, this property shadows the Fragment's own `context` inside this class.
     * `onViewCreated` requires it to be non-null before it creates the adapter.
     */
    private var context:Context?=null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context=context
        // If the host does not implement `OnItemSelectionListener`, `listener` stays null and the
        // adapter receives null.
        if (context is OnItemSelectionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match those written by `newInstance`. Without arguments, `header` and `entries`
        // stay null and the sheet shows "Select" over an empty list.
        arguments?.let {
            header = it.getString(ARG_HEADER)
            entries = it.getParcelableArrayList(ARG_ENTRIES)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_asset_single_list,
            container,
            false
        )
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.header = header ?: "Select"

        // Any of three cases shows the empty state and creates no adapter: null entries, an empty
        // list, or no stored context. For example, `newInstance("Exams", arrayListOf())` shows the
        // header "Exams" with the empty state.
        if (entries.isNullOrEmpty() || context == null) {
            binding?.setListEmpty(true)
        } else {
            binding?.setListEmpty(false)
            // The `!!` cannot fail here, because the branch above has already handled a null
            // context.
            adapter = MultipleChoiceBottomSheetAdapter(context!!, entries, listener)
            binding?.simpleEntriesRecyclerView?.adapter = adapter
            binding?.simpleEntriesRecyclerView?.layoutManager = LinearLayoutManager(activity)
        }

        // The submit button only dismisses the sheet. Selections reach the host through the
        // listener given to the adapter, not through this button.
        binding?.submitTextView?.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    private fun onSubmitClicked(it: View?) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the hosting context. It receives the tapped position and the new selected
     * state.
     */
    interface OnItemSelectionListener {
        fun onItemSelected(position: Int, status: Boolean)
    }

    companion object {
        private const val ARG_HEADER = "header"
        private const val ARG_ENTRIES = "entries"

        @JvmStatic
        fun newInstance(
            header: String,
            entries: ArrayList<PlacementCycleExam>?
        ): MultipleChoiceBottomSheetFragment {
            val fragment = MultipleChoiceBottomSheetFragment()
            val args = Bundle()
            args.putString(ARG_HEADER, header)
            // `entries` may be null, in which case `onCreate` reads back null and the empty state
            // is shown.
            args.putParcelableArrayList(ARG_ENTRIES, entries)
            fragment.arguments = args
            return fragment
        }
    }
}
