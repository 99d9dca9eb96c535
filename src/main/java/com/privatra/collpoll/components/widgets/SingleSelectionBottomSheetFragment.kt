/*
 * Shows a bottom sheet with a header and a single-choice list. newInstance packs the header,
 * feature and entries into the argument bundle, and onCreate unpacks them. onViewCreated either
 * flags the binding as empty or builds the adapter, giving it the host's listener and this
 * fragment so a tap can both report and dismiss. The listener is taken in onAttach only when the
 * host context implements OnItemSelectionListener, and it is cleared in onDetach.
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
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.FragmentSingleListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SingleSelectionBottomSheetFragment : BottomSheetDialogFragment() {

    private var header: String? = null
    private var entries: ArrayList<SingleSelectionEntry>? = null

    private var binding: FragmentSingleListBinding? = null
    private var listener: OnItemSelectionListener? = null
    private var context: Context? = null
    private var feature: String? = null

    companion object {
        @JvmStatic
        fun newInstance(
            header: String,
            feature: String?,
            entries: ArrayList<SingleSelectionEntry>?
        ): SingleSelectionBottomSheetFragment {
            return SingleSelectionBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("header", header)
                    putString("feature", feature)
                    // putParcelableArrayList requires the entries to be Parcelable.
                    putParcelableArrayList("entries", entries)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // A host that does not implement the interface leaves listener null; a tap still dismisses
        // the sheet but reports nothing.
        if (context is SingleSelectionBottomSheetFragment.OnItemSelectionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            header = it.getString("header")
            feature = it.getString("feature")
            entries = it.getParcelableArrayList<SingleSelectionEntry>("entries")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_single_list, container, false)
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.header = header
        // Copying to a local val lets the null check below smart-cast, which the mutable property
        // would not allow.
        val entries = entries
        // A null or empty list and a missing context both show the empty state and skip building
        // the adapter.
        if (entries.isNullOrEmpty() || context == null) {
            binding?.setListEmpty(true)
            return
        }

        binding?.setListEmpty(false)
        // context is non-null here because of the check above.
        val adapter = SingleSelectionBottomSheetAdapter(context!!, entries, listener, this, feature)
        binding?.simpleEntriesRecyclerView?.adapter = adapter
        binding?.simpleEntriesRecyclerView?.layoutManager = LinearLayoutManager(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives the tapped index plus the feature string given to newInstance, so one host can tell
     * several sheets apart.
     */
    interface OnItemSelectionListener {
        fun onItemSelected(position: Int, feature: String?)
    }
}
