/*
 * Shows the options of one dynamic-form item in a bottom sheet and reports the user's choice.
 * newInstance packs the two positions and the FormItem into the arguments and keeps the target
 * object in memory. onCreate restores these values and picks the listener from the target, or from
 * the parent or activity after recreation. The adapter calls onOptionSelected, which writes the
 * chosen label, value and options into formItem and hands it to the listener together with both
 * positions.
 */
package com.privatra.collpoll.campushelpcenter.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.CHCDynamicFormActivity
import com.privatra.collpoll.campushelpcenter.adapter.DynamicFormBottomSheetAdapter
import com.privatra.collpoll.campushelpcenter.dto.ElementOption
import com.privatra.collpoll.campushelpcenter.dto.FormItem
import com.privatra.collpoll.campushelpcenterv2.fragment.ComposeServiceRequestFragment
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.FragmentElementOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DynamicFormBottomSheetFragment : BottomSheetDialogFragment(), DynamicFormBottomSheetAdapter.OnOptionSelectedListener {
    /**
     * selectedPosition and itemPosition are only passed through to onUpdate, so the listener can
     * locate the item that changed.
     */
    var selectedPosition: Int? = null
    var itemPosition: Int? = null
    var formItem: FormItem? = null
    var mContext: Context? = null
    override fun onAttach(context: Context) {
        this.mContext = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Bundle.getInt gives 0 for a missing key, so both positions are never null once
            // arguments exist.
            selectedPosition = arguments!!.getInt(KEY_SELECTED_POSITION)
            itemPosition = arguments!!.getInt(KEY_ITEM_POSITION)
            // This is the object that onOptionSelected modifies in place and passes to the
            // listener.
            formItem = arguments!!.getParcelable(KEY_FORM_ITEM)
        }
        // targetInstance is set for this sheet by newInstance; after recreation it is null, so the
        // listener is taken from the parent fragment or activity. Types outside these three
        // leave mListener unchanged, so setListener still applies.
        if (targetInstance is ComposeServiceFragment) {
            // targetInstance is typed Any, so each branch tests for one accepted type and casts to
            // it.
            mListener = targetInstance as ComposeServiceFragment?
        } else if (targetInstance is ComposeServiceRequestFragment) {
            mListener = targetInstance as ComposeServiceRequestFragment?
        } else if (targetInstance is CHCDynamicFormActivity) {
            mListener = targetInstance as CHCDynamicFormActivity?
        }
        // The fallback is tried only on recreation, and the parent fragment takes precedence over
        // the activity. If neither implements the interface, mListener stays null and selections
        // are not reported.
        if (savedInstanceState != null && mListener == null) {
            mListener = parentFragment as? OnElementSelectionListener ?: activity as? OnElementSelectionListener
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? { // Inflate the layout for this fragment
        val binding: FragmentElementOptionsBinding = DataBindingUtil.inflate<FragmentElementOptionsBinding>(inflater, R.layout.fragment_element_options, container, false)
        // With no form item, the sheet shows the layout with no title and no options.
        if (formItem != null) {
            // The item name is passed through Utils.sanitizeHtmlStringOrReturn before it is
            // displayed.
            binding.titleTextView.text = Utils.sanitizeHtmlStringOrReturn(formItem?.name)
            // The adapter gets the element type and its options, and calls onOptionSelected on
            // this sheet.
            val adapter = DynamicFormBottomSheetAdapter(context, this, formItem?.element, formItem?.elementOptions)
            binding.elementOptionsRecyclerView.adapter = adapter
            binding.elementOptionsRecyclerView.layoutManager = LinearLayoutManager(activity)
        }
        return binding.root
    }

    override fun onOptionSelected(
            elements: ArrayList<ElementOption>?,
            label: String?,
            value: String?
    ) {
        // A null or empty option list leaves formItem unchanged, but the listener below is still
        // called with it.
        if (elements != null && elements.isNotEmpty()) {
            formItem?.label = label
            formItem?.value = value
            formItem?.elementOptions = elements
        }
        // Both positions go back exactly as received from newInstance, along with the item updated
        // in place.
        mListener?.onUpdate(selectedPosition, itemPosition, formItem)
        // A single choice (drop-down or radio) is made with one pick, so the sheet closes; check boxes stay open.
        if (label != null) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setListener(listener: OnElementSelectionListener?) {
        // Replaces whatever onCreate found, which covers targets outside the three types tested
        // there.
        mListener = listener
    }

    interface OnElementSelectionListener {
        fun onUpdate(
                selectedPosition: Int?,
                itemPosition: Int?,
                formItem: FormItem?
        )
    }

    /**
     * Every report goes through a safe call, so with no listener a selection is dropped without an
     * error.
     */
    var mListener: OnElementSelectionListener? = null

    /**
     * Held by this sheet only, so it goes with the sheet and is not shared with other sheets.
     */
    private var targetInstance:Any? = null

    companion object {
        private const val KEY_SELECTED_POSITION = "position"
        private const val KEY_ITEM_POSITION = "itemPosition"
        private const val KEY_FORM_ITEM = "formItem"
        @JvmStatic
        fun newInstance(position: Int, itemPosition: Int, item: FormItem, instance: Any?): DynamicFormBottomSheetFragment {
            val fragment = DynamicFormBottomSheetFragment()
            // Only the arguments bundle survives fragment recreation; this target does not.
            fragment.targetInstance = instance
            val args = Bundle()
            args.putInt(KEY_SELECTED_POSITION, position)
            args.putInt(KEY_ITEM_POSITION, itemPosition)
            args.putParcelable(KEY_FORM_ITEM, item)
            fragment.arguments = args
            return fragment
        }
    }
}
