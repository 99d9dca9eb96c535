/*
 * Shows a payment amount as an INR label in the dynamic option layout. newInstance stores the
 * amount in the argument bundle so it survives the system recreating the fragment, and
 * onCreateView reads it back when it builds the view. The amount is passed through
 * Utils.removeTrailingZero before it is put in the label.
 */
package com.privatra.collpoll.payments.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.FragmentDynamicOptionBinding

class DynamicHostelOptionFragment: AbstractFragment() {
    /**
     * lateinit: usable only after onCreateView has assigned it.
     */
    lateinit var vendorBinding: FragmentDynamicOptionBinding
    companion object {
        /**
         * A null amount is stored as 0.0, so the view always has a number to show.
         */
        fun newInstance(amount: Double?): DynamicHostelOptionFragment {
            val dynamicHostelOptionBinding = DynamicHostelOptionFragment()
            val args = Bundle()
            args.putDouble("amount", amount ?: 0.0)
            dynamicHostelOptionBinding.arguments = args
            return dynamicHostelOptionBinding
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vendorBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dynamic_option, container, false
        )
        // Falls back to 0.0 when the fragment has no arguments, for example when it is built with
        // its constructor instead of newInstance.
        val amount = arguments?.getDouble("amount")?:0.0
        vendorBinding.dynamicAmountTextView.text = "Amount : INR ${Utils.removeTrailingZero(amount)}"
        return vendorBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
