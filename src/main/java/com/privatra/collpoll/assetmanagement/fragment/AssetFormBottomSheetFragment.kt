/*
 * Shows the options of one dropdown entry as a list in a bottom sheet, with a submit button that
 * only closes it. Callers build it with newInstance, which stores the two positions and the entry
 * in the arguments. onCreate reads them back, and onViewCreated passes them to the adapter
 * together with the current listener. The listener comes from a host context that implements
 * OnItemSelectionListener, or else from setListener, and onDetach clears it.
 */
package com.privatra.collpoll.assetmanagement.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.dto.AssetDropdownEntry
import com.privatra.collpoll.databinding.FragmentAssetSingleListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_POSITION = "position"
private const val ARG_OPTION_POSITION = "optionPosition"
private const val ARG_DETAILS = "details"

class AssetFormBottomSheetFragment : BottomSheetDialogFragment() {

    private var position: Int? = null
    private var optionPosition: Int? = null
    private var details: AssetDropdownEntry? = null
    private var binding: FragmentAssetSingleListBinding? = null
    private var adapter: AssetDropdownBottomSheetAdapter? = null
    private var listener: OnItemSelectionListener? = null
    /**
     * Saved in onAttach and used as the adapter's Context. It is never cleared.
     */
    private var context: Context? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Let the sheet's own rounded layout show through the default container background
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // A host that doesn't implement the interface leaves any listener given through
        // setListener in place.
        if (context is OnItemSelectionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The -1 defaults match newInstance, which writes -1 for a null position, so after
            // onCreate these fields hold -1 rather than null.
            position = it.getInt(ARG_POSITION, -1)
            optionPosition = it.getInt(ARG_OPTION_POSITION, -1)
            details = it.getParcelable(ARG_DETAILS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_asset_single_list,
            container, false)
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        // After a detach and reattach, the listener is null unless the host implements the
        // interface or setListener is called again.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an entry or a context, no adapter is built and the layout is only told the list
        // is empty.
        if (details != null && context != null) {
            binding?.header = details?.title ?: "Select"
            binding?.listEmpty = false
            // The adapter gets the listener as it stands now, so a later setListener call doesn't
            // reach it.
            adapter = AssetDropdownBottomSheetAdapter(context!!,
                details!!.options,
                listener,
                position,
                optionPosition)
            binding?.simpleEntriesRecyclerView?.adapter = adapter
            binding?.simpleEntriesRecyclerView?.layoutManager = LinearLayoutManager(activity)
        } else {
            binding?.listEmpty = true
        }
        // The submit button only dismisses the sheet and hands no selection back.
        binding?.submitTextView?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setListener(listener: OnItemSelectionListener?) {
        this.listener = listener
    }

    interface OnItemSelectionListener {
        fun onItemSelected(position: Int, option: Int)
    }

    companion object {

        @JvmStatic
        fun newInstance(position: Int?, optionPosition: Int?, details: AssetDropdownEntry?) =
            AssetFormBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // A null position is stored as -1, since a Bundle can't hold a null Int here.
                    putInt(ARG_POSITION, position ?: -1)
                    putInt(ARG_OPTION_POSITION, optionPosition ?: -1)
                    putParcelable(ARG_DETAILS, details)
                }
            }
    }
}
