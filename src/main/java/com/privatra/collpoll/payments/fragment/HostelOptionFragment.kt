/*
 * Lets the user pick one hostel option from a dropdown anchored to a text view. newInstance packs
 * the options and the feePaid and isConditional flags into the arguments, and onCreateView reads
 * them back. A tap on the text view opens a ListPopupWindow of the options, or a toast when there
 * are none. Choosing an entry reports its id, total amount and caution deposit to mListener and
 * shows the entry's name, and resetViews restores the prompt text.
 */
package com.privatra.collpoll.payments.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentHostelOptionBinding
import com.privatra.collpoll.payments.adapter.HostelOptionsListAdapter
import com.privatra.collpoll.payments.dto.HostelOption

/**
 * A simple [Fragment] subclass.
 * Use the [HostelOptionFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HostelOptionFragment : AbstractFragment() {

    private lateinit var binding: FragmentHostelOptionBinding
    var mListener: OnHostelSelectionListener? = null

    private var selectedOptionId: Int? = null
    private var options: ArrayList<HostelOption> = ArrayList()
    /**
     * These flags are nullable, and the popup adapter receives null as false.
     */
    var isConditional: Boolean? = false
    var feePaid: Boolean? = false

    private fun onHostelOptionClicked(view: View) {
        if (options.isNotEmpty()) {
            showHostelPopup(view)
        } else {
            Toast.makeText(activity, getString(R.string.warning_hostel_not_configured), Toast.LENGTH_LONG).show()
        }
    }

    private fun showHostelPopup(v: View) {
        // Create a popup window
        val popupWindow = ListPopupWindow(activity)
        popupWindow.anchorView = v
        // The adapter gets this same options list, so a position clicked in the popup indexes
        // options directly.
        popupWindow.setAdapter(HostelOptionsListAdapter(activity, options, feePaid ?: false, isConditional ?: false))
        popupWindow.setDropDownGravity(Gravity.END)
        // The content width is set to the anchor's width so the dropdown lines up with the text
        // view.
        popupWindow.setContentWidth(v.width)
        popupWindow.isModal = true
        popupWindow.setOnItemClickListener { parent, view, position, id ->
            onHostelItemClicked(popupWindow, parent, view, position, id)
        }
        popupWindow.show()
    }

    private fun onHostelItemClicked(popupWindow: ListPopupWindow, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A position of -1 means no item, so nothing is reported. For three options with position
        // 1, the id and amounts of options[1] go to the listener.
        if (position > -1) {
            if (options.isNotEmpty()) {
                mListener?.onHostelSelected(options[position].id, options[position].totalAmount, options[position].hostelCautionDepositAmount)
            }
        }
        // The label changes only when position falls inside options, which is 0 to 2 for three
        // options.
        if (options.isNotEmpty() && position < options.size) {
            binding.hostelOptionTextView.text = options[position].name
        }
        // The popup closes after every click, whether or not the label was changed.
        popupWindow.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hostel_option, container, false)
        arguments?.let {
            // newInstance always stores a list under "options", using an empty list in place of
            // null, so the non-null assertion holds for fragments built through it.
            options = it.getParcelableArrayList("options")!!
            // getBoolean returns false for a missing key, which matches the defaults that
            // newInstance writes.
            feePaid = it.getBoolean("feePaid")
            isConditional = it.getBoolean("isConditional")
        }
        binding.hostelOptionTextView.text = "Please select the hostel option"
        binding.hostelOptionTextView.setOnClickListener { onHostelOptionClicked(it) }
        return binding.root
    }

    /**
     * Only a PaymentOptionsBottomSheetFragment is accepted here, and it must implement
     * OnHostelSelectionListener for this assignment to compile.
     */
    fun setListener(fragment: PaymentOptionsBottomSheetFragment) {
        this.mListener = fragment
    }

    /**
     * resetViews uses the lateinit binding, so it must only be called after onCreateView. It
     * clears the stored id and restores the prompt, but it does not notify mListener.
     */
    fun resetViews() {
        selectedOptionId = null
        binding.hostelOptionTextView.text = "Please select the hostel option"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(options: ArrayList<HostelOption>?, feePaid: Boolean?, isConditional: Boolean?): HostelOptionFragment {
            return HostelOptionFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("options", options ?: ArrayList())
                    putBoolean("isConditional", isConditional ?: false)
                    putBoolean("feePaid", feePaid ?: false)
                }
            }
        }
    }

    interface OnHostelSelectionListener {
        fun onHostelSelected(hostelOptionId: Int?, totalAmount: Double?, cautionAmount: Double?)
    }
}
