/*
 * Shows a bottom sheet where the user pays either the whole due amount or an amount they type.
 * newInstance stores the due amount as the "amount" argument, and onCreate copies it into a
 * PendingDuesViewModel shared with the hosting UserDueActivity. Each edit of the amount field caps
 * the value at that due amount, updates the partial-pay label and button, and stores the value as
 * variableAmount. Either pay button puts the screen into a loading state and asks the view model
 * to create an order. Any emission from the matching error LiveData clears that state.
 */
package com.privatra.collpoll.payments.customview

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentPartialPaymentBinding
import com.privatra.collpoll.payments.UserDueActivity
import com.privatra.collpoll.payments.viewmodel.PendingDuesViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class PartialPaymentBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: FragmentPartialPaymentBinding? = null
    private var attachedContext: Context? = null
    private var viewModel: PendingDuesViewModel? = null

    /**
     * Toggles the loading look of one pay button. For the typed-amount button only its background
     * drawable and white text change; for the full-amount button its enabled flag changes. The
     * amount field is locked in both cases while loading.
     */
    private fun updateButtonState(isLoading: Boolean, isVariable: Boolean) {
        if (isVariable) {
            if (isLoading) {
                binding?.payPartialTextView?.background =
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.border_button_primary_disabled
                    )
            } else {
                binding?.payPartialTextView?.background =
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.selectable_button_primary
                    )
            }
            binding?.payPartialTextView?.setTextColor(
                context?.resources?.getColor(
                    R.color.white
                )!!
            )
        } else {
            binding?.payTotalTextView?.isEnabled = !isLoading
        }
        binding?.amountEditText?.isEnabled = !isLoading
    }

    companion object {

        @JvmStatic
        fun newInstance(amount: Double) =
            PartialPaymentBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putDouble("amount", amount)
                }
            }
    }

    override fun onAttach(context: Context) {
        attachedContext = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays 0.0 when no arguments were set, for example when the fragment is built without
        // newInstance.
        var partialAmount: Double = 0.0
        arguments?.let {
            partialAmount = it.getDouble("amount", 0.0)
        }
        // Scoped to the activity, so the host must be a UserDueActivity or the cast fails, and
        // values written here are shared with that activity.
        viewModel =
            ViewModelProvider(activity as UserDueActivity).get(PendingDuesViewModel::class.java)
        viewModel?.partialAmount = partialAmount
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_partial_payment,
                container,
                false
            )
        return binding?.root
    }

    /**
     * Sends order type "partialPayment"; loading stays on until isPartialError emits.
     */
    private fun onPayTotalClicked(fragment: PartialPaymentBottomSheetFragment, v: View) {
        fragment.updateButtonState(true, false)
        viewModel?.createAnyAmountOrder("partialPayment")
    }

    /**
     * Sends order type "variablePayment"; loading stays on until isVariableError emits.
     */
    private fun onPayPartialClicked(fragment: PartialPaymentBottomSheetFragment, v: View) {
        fragment.updateButtonState(true, true)
        viewModel?.createAnyAmountOrder("variablePayment")
    }

    /**
     * Formats an amount with two decimals, drops the fraction when it is zero, and groups the
     * whole part by the device locale. With English grouping, 1234.0 gives "1,234" and 1234.5
     * gives "1,234.50". A null amount makes format throw, so the result is "0".
     */
    fun removeTrailingZero(rawNumber: Double?): String? {
        try {
            // English symbols keep a dot decimal separator, which the split on "." needs.
            val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH))
            var output = decimalFormat.format(rawNumber)
            val wholeAndFraction = output.split("\\.".toRegex()).toTypedArray()

            //remove Trailing Zero
            if (wholeAndFraction.size > 1 && Integer.parseInt(wholeAndFraction[1]) == 0) {
                output = NumberFormat.getNumberInstance(Locale.getDefault())
                    .format(wholeAndFraction[0].toDouble())
            } else if (output.contains(".")) {
                val parts = output.split("\\.".toRegex()).toTypedArray()
                output = NumberFormat.getNumberInstance(Locale.getDefault())
                    .format(parts[0].toDouble())
                // Re-attaches the two fraction digits with a dot whatever the locale's decimal
                // separator is.
                output += "." + parts[1]
            } else {
                output = NumberFormat.getNumberInstance(Locale.getDefault())
                    .format(output.toDouble())
            }
            return output
        } catch (e: Exception) {
            return "0"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label shows the due amount in shortened form, e.g. "Pay " + currency + " 500" for
        // 500.0.
        binding?.amount =
            "Pay " + viewModel?.currency + " " + removeTrailingZero(viewModel?.partialAmount)
        // The field starts with Double's own text, e.g. "500.0". The watcher is added later, so
        // this does not run it.
        binding?.amountEditText?.setText(viewModel?.partialAmount.toString())

        // The initial state matches an entered amount equal to the due amount.
        binding?.partialEmpty = true
        binding?.partial = "Pay 0.0"
        binding?.payTotalTextView?.setOnClickListener {
            onPayTotalClicked(this, it)
        }
        binding?.payPartialTextView?.setOnClickListener {
            onPayPartialClicked(this, it)
        }

        // Any emission, true or false, ends the loading state of the typed-amount button.
        viewModel?.isVariableError?.observe(viewLifecycleOwner, Observer {
            onVariableErrorChanged(this@PartialPaymentBottomSheetFragment, it)
        })

        viewModel?.isPartialError?.observe(viewLifecycleOwner, Observer {
            onPartialErrorChanged(this@PartialPaymentBottomSheetFragment, it)
        })

        binding?.amountEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Example with 500 due: typing 750 is capped to 500, formats equal to the total
                // and sets partialEmpty. Typing 120.5 gives "120.50" and the label "Pay " +
                // currency + " 120.50". Text that does not parse, such as ".", leaves the amount
                // null, formats as "0" and stores 0.0.
                val enteredAmount = if (editable.toString().isNotEmpty()) {
                    var partialAmount = editable.toString().toDoubleOrNull()

                    // Cap the entered amount at the due amount
                    partialAmount?.let { amount ->
                        if (amount >= viewModel?.partialAmount!!) {
                            partialAmount = viewModel?.partialAmount
                        }
                    }

                    val partialDue = removeTrailingZero(partialAmount)!!
                    val partialTotal = removeTrailingZero(viewModel?.partialAmount)

                    // Compares formatted strings, so 500 and 500.00 count as equal.
                    if (partialDue == partialTotal) {
                        binding?.partialEmpty = true
                    } else {
                        binding?.partialEmpty = false
                        binding?.partial = "Pay ${viewModel?.currency} $partialDue"
                        // A zero amount keeps the button looking disabled.
                        if (partialDue == "0") {
                            binding?.payPartialTextView?.background =
                                ContextCompat.getDrawable(context!!, R.drawable.disabled_button_background)
                        } else {
                            binding?.payPartialTextView?.background =
                                ContextCompat.getDrawable(
                                    context!!,
                                    R.drawable.selectable_button_primary
                                )
                        }
                    }
                    partialAmount
                } else {
                    binding?.partialEmpty = false
                    binding?.partial = "Pay ${viewModel?.currency} 0"
                    binding?.payPartialTextView?.background =
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.disabled_button_background
                        )
                    0.0
                }
                // A null from an unparseable entry is stored as 0.0.
                viewModel?.variableAmount = enteredAmount ?: 0.0
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    private fun onVariableErrorChanged(fragment: PartialPaymentBottomSheetFragment, b: Boolean?) {
        fragment.updateButtonState(false, true)
    }

    private fun onPartialErrorChanged(fragment: PartialPaymentBottomSheetFragment, b: Boolean?) {
        fragment.updateButtonState(false, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
