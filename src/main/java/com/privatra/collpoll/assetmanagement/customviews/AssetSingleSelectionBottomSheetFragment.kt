/*
 * Shows a bottom sheet listing single-selection entries and hands them to an adapter together with
 * the host listener, the preselected position and the content type. newInstance packs the header,
 * type, position and entries into the arguments Bundle, and onCreate unpacks them. onAttach stores
 * the context and, when the host implements OnItemSelectionListener, the listener as well.
 * onViewCreated then either builds the list or sets the empty state, so it relies on onAttach and
 * onCreate having run first. The submit button only closes the sheet.
 */
package com.privatra.collpoll.assetmanagement.customviews

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.dto.AssetFromFieldType
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.FragmentAssetSingleListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AssetSingleSelectionBottomSheetFragment : BottomSheetDialogFragment() {
    private var header: String? = null
    private var position: Int? = null
    private var contentType: AssetFromFieldType? = null
    private var listener: OnItemSelectionListener? = null
    private var adapter: AssetSingleSelectionBottomSheetAdapter? = null
    private var entries: ArrayList<SingleSelectionEntry>? = null
    private var binding: FragmentAssetSingleListBinding? = null
    private var context: Context? = null

    /**
     * Makes the parent container that the bottom sheet dialog supplies transparent, so only the
     * inflated layout paints a background; requireView throws if no view exists yet.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // When the host does not implement the interface, listener stays null and the adapter is
        // given null.
        if (context is OnItemSelectionListener) {
            listener = context as? OnItemSelectionListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            header = it.getString(HEADER)
            // Defaults to -1 when the key is missing, matching the -1 that newInstance stores for
            // a null position.
            position = it.getInt(POSITION, -1)
            contentType = it.getSerializable(CONTENT_TYPE) as AssetFromFieldType?
            entries = it.getParcelableArrayList(LIST)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_asset_single_list,
            container, false)
        return binding?.root
    }

    /**
     * Drops the host reference so the fragment does not keep the detached activity as its
     * listener.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.header = header ?: "Select"
        // The empty state is chosen when entries is null or empty, and also when context is null:
        // the inner let then returns null, so the elvis branch runs. With three entries and a
        // context, the block yields Unit and the list is shown.
        entries?.takeIf { it.isNotEmpty() }?.let {
            context?.let { context ->
                binding?.listEmpty = false
                adapter =
                    AssetSingleSelectionBottomSheetAdapter(context, it, listener, position, contentType)

                binding?.simpleEntriesRecyclerView?.adapter = adapter
                binding?.simpleEntriesRecyclerView?.layoutManager = LinearLayoutManager(activity)
            }
        } ?: run {
            binding?.listEmpty = true
        }

        // No selection is read here; the sheet just dismisses.
        binding?.submitTextView?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val HEADER = "header"
        private const val CONTENT_TYPE = "contentType"
        private const val POSITION = "position"
        private const val LIST = "entries"

        @JvmStatic
        fun newInstance(header: String, type: AssetFromFieldType,
                        position : Int?, entries : ArrayList<SingleSelectionEntry>?) : AssetSingleSelectionBottomSheetFragment {
            return AssetSingleSelectionBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(HEADER, header)
                    putSerializable(CONTENT_TYPE, type)
                    // A Bundle cannot hold a null Int, so a null position is written as -1.
                    putInt(POSITION, position ?: -1)
                    putParcelableArrayList(LIST, entries)
                }
            }
        }
    }

    /**
     * Host callback carrying the field type and the chosen position.
     */
    interface OnItemSelectionListener {
        fun onItemSelected(type: AssetFromFieldType?, position: Int)
    }
}
