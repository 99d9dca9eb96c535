/*
 * Shows a bottom sheet form for a unit name and description, and passes both to the hosting
 * Context if it implements OnAddUoMInteractionListener. onAttach captures the listener,
 * onCreateView inflates the binding, and onViewCreated labels the two fields and wires both
 * buttons. The positive button checks both fields, then disables itself before reporting. The host
 * must call setActionButtonStatus(true) to allow another submit, or call dismissDialog to close
 * the sheet.
 */
package com.privatra.collpoll.assetmanagement.customviews

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentBottomSheetAddUomBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddMeasurementUnitBottomSheetFragment : BottomSheetDialogFragment(){
    /**
     * Set only when the attaching Context implements the listener interface, and cleared in
     * onDetach so the sheet keeps no reference to a detached host.
     */
    private var listener: OnAddUoMInteractionListener? = null
    private var binding : FragmentBottomSheetAddUomBinding? = null
    private var context: Context? = null
    /**
     * Becomes true once a submit has been sent, and blocks further calls to onActionCompleted
     * until setActionButtonStatus(true) clears it.
     */
    private var actionDisabled: Boolean = false

    companion object {
        fun newInstance() = AddMeasurementUnitBottomSheetFragment()
    }

    /**
     * Makes the parent container of the sheet's view transparent; requireView works here because
     * the view has already been created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        if (context is OnAddUoMInteractionListener)
            listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_add_uom, container, false)
        // binding was assigned on the line above, so the non-null assertion holds.
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.unitNameContainer?.titleTextView?.text = "Unit Name"
            it.unitDescriptionContainer?.titleTextView?.text = "Unit Description"

            it.negativeActionButton?.setOnClickListener(this::onNegativeActionClicked)
            it.positiveActionTextView?.setOnClickListener(this::onPositiveActionClicked)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPositiveActionClicked(view: View) {
        // The name is checked before the description, so with both empty only the name message
        // appears; isNullOrEmpty counts whitespace-only text as filled.
        if (binding?.unitNameContainer?.contentEditText?.text.isNullOrEmpty()) {
            Toast.makeText(context, "Unit name is mandatory", Toast.LENGTH_LONG).show()
        } else {
            if (binding?.unitDescriptionContainer?.contentEditText?.text.isNullOrEmpty()) {
                Toast.makeText(
                    activity,
                    "Unit description is mandatory",
                    Toast.LENGTH_SHORT
                )
                    .show()

            } else {
                val formName = binding?.unitNameContainer?.contentEditText?.text.toString()
                val description =
                    binding?.unitDescriptionContainer?.contentEditText?.text.toString()
                listener?.let {
                    // Guards against double taps: the first tap disables the button before calling
                    // the listener, and later taps are ignored; with no listener nothing happens
                    // and the button stays enabled.
                    if(!actionDisabled) {
                        setActionButtonStatus(false)
                        it.onActionCompleted(formName, description)
                    }
                }
            }
        }


    }

    /**
     * Keeps actionDisabled and the button's enabled state in step: true re-arms submission and
     * false blocks it.
     */
    fun setActionButtonStatus(enable: Boolean) {
        actionDisabled = !enable
        binding?.positiveActionTextView?.isEnabled = enable
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNegativeActionClicked(view: View) {
        dismiss()
    }

    /**
     * Lets code outside the fragment close the sheet the same way the negative button does.
     */
    fun dismissDialog() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host Context; when called from this sheet, both strings are non-empty.
     */
    interface OnAddUoMInteractionListener {
        fun onActionCompleted(name: String?, content: String?)
    }

}
