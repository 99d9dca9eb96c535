/*
 * Shows a dialog that asks the user to confirm a total payment. newInstance puts the amount and
 * currency into the arguments bundle, and onCreate reads them back into fields. onCreateView
 * formats them as bold HTML text. Confirming calls the host's onSubmit when the host implements
 * the listener, and both buttons close the dialog.
 */
package com.privatra.collpoll.marketplace.student.fragment

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutPaymentConfirmationBinding
import java.util.Locale

class PaymentConfirmationFragment : DialogFragment() {

    /**
     * Overwritten in onCreate from the arguments; getDouble gives 0.0 when the key is absent.
     */
    private var total: Double? = 0.0
    private var currency: String? = null
    private var walletListener: OnWalletInteractionListener? = null

    companion object {
        /**
         * A null amount is stored as 0.0, while a null currency is stored as null and resolved to
         * a default only when the view is built.
         */
        fun newInstance(amount: Double?, currency: String?): PaymentConfirmationFragment {
            val fragment = PaymentConfirmationFragment()
            fragment.setStyle(STYLE_NORMAL, R.style.CustomDialog)
            val arguments = Bundle()
            arguments.putDouble("total", amount ?: 0.0)
            arguments.putString("currency", currency)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the interface is accepted; confirming then only closes the dialog.
        if (context is OnWalletInteractionListener) {
            walletListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            total = getDouble("total")
            currency = getString("currency")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val confirmationBinding: LayoutPaymentConfirmationBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_payment_confirmation, container, false
        )

        confirmationBinding.positiveAction.setOnClickListener(positiveClickListener)
        confirmationBinding.negativeAction.setOnClickListener(negativeClickListener)

        // Falls back to INR when no currency was passed
        val ccy = currency.takeIf { !it.isNullOrEmpty() }?.uppercase() ?: "INR"
        // Example: currency "usd" becomes "USD", and an empty or null currency becomes "INR".
        val amount = total?.let { Utils.removeTrailingZero(it) } ?: "0.0"

        confirmationBinding.contentTextView.apply {
            // The currency and amount go into the markup unescaped, and fromHtml renders the <b>
            // tag as bold.
            text = Html.fromHtml(String.format(Locale.getDefault(), "Total pay : <b>%s</b>", "$ccy $amount"))
        }

        return confirmationBinding.root
    }

    private val positiveClickListener = View.OnClickListener {
        // onSubmit is called before dismiss; with no listener, the dialog only closes.
        walletListener?.onSubmit()
        dismiss()
    }

    private val negativeClickListener = View.OnClickListener {
        dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the dialog no longer holds a reference to the host after detaching.
        walletListener = null
    }

    interface OnWalletInteractionListener {
        fun onSubmit()
    }
}
