/*
 * Builds a checklist of reopening reasons passed in through the fragment arguments, with one
 * checkbox row per reason, and reports each check change to a listener by list position. onCreate
 * reads the list from the arguments, so instances should come from newInstance before any view is
 * created. onCreateView inflates the rows, pre-checks reasons marked selected and tags each
 * checkbox with its index. The listener is attached through setListener and also receives
 * back-button taps. The fragment keeps no selection state of its own.
 */
package com.privatra.collpoll.campushelpcenter.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.databinding.DataBindingUtil

import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.ReopeningReason
import com.privatra.collpoll.databinding.LayoutChooseReasonBinding
import com.privatra.collpoll.databinding.LayoutReasonEntryBinding

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
private const val REOPENING_REASONS = "reopening_reasons"

/**
 * Fragment to display a list of reasons for which a request can be reopened, user can select
 * multiple reasons from the list.
 */
class ReopenRequestReasonFragment : AbstractFragment() {

    private lateinit var binding: LayoutChooseReasonBinding
    /**
     * Filled in onCreate from the arguments and must be set before onCreateView reads it.
     */
    private lateinit var reasons: ArrayList<ReopeningReason>
    private var listener: OnReasonInteractionListener? = null
    /**
     * Stored in onAttach and used to build the inflater for each checkbox row.
     */
    private var context: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // newInstance always stores a non-null list, empty when given null, so the non-null
            // assertion holds for instances made through it.
            reasons = it.getParcelableArrayList(REOPENING_REASONS)!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_choose_reason, container, false)

        // Starts from an empty container so it holds only the rows added below.
        binding.reasonsContainer.removeAllViews()

        if (reasons.isNotEmpty()) {
            for (i in reasons.indices) {
                val reason = reasons[i]

                val checkBoxBinding = DataBindingUtil.inflate<LayoutReasonEntryBinding>(
                    LayoutInflater.from(context),
                    R.layout.layout_reason_entry,
                    null,
                    false
                )

                // The index tag lets the shared listener recover the position, e.g. checking the
                // third reason calls onReasonSelected(2, true).
                checkBoxBinding.reasonCheckBox.tag = i
                checkBoxBinding.reasonCheckBox.text = reason.reason
                // The listener is cleared before the initial state is set so presetting a checkbox
                // does not fire onReasonSelected.
                checkBoxBinding.reasonCheckBox.setOnCheckedChangeListener(null)
                // A null selected flag counts as unchecked.
                checkBoxBinding.reasonCheckBox.isChecked = reason.selected == true
                checkBoxBinding.reasonCheckBox.setOnCheckedChangeListener { compoundButton: CompoundButton, selected: Boolean ->
                    val position = compoundButton.tag as Int? ?: -1
                    listener?.onReasonSelected(position, selected)
                }

                binding.reasonsContainer.addView(checkBoxBinding.root)
            }
        }

        binding.backButtonImageView.setOnClickListener {
            listener?.onBackPressed()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnReasonInteractionListener {
        fun onBackPressed()
        fun onReasonSelected(position: Int, isChecked: Boolean)
    }

    /**
     * The assignment compiles only because ReopenRequestBottomSheetFragment implements
     * OnReasonInteractionListener.
     */
    fun setListener(fragment: ReopenRequestBottomSheetFragment) {
        listener = fragment
    }

    companion object {
        fun newInstance(reasons: ArrayList<ReopeningReason>?) =
            ReopenRequestReasonFragment().apply {
                arguments = Bundle().apply {
                    // A null list is stored as an empty one, so the fragment then shows no rows.
                    putParcelableArrayList(REOPENING_REASONS, reasons ?: arrayListOf())
                }
            }
    }
}
