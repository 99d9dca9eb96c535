/*
 * Shows a payment amount as an INR label in the same dynamic option layout that the hostel
 * fragment uses. newInstance puts the amount into the argument bundle, where it survives the
 * system recreating the fragment. onCreateView reads the amount back and formats it with
 * Utils.removeTrailingZero.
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

class DynamicTransportOptionFragment: AbstractFragment() {
    /**
     * lateinit: reading it before onCreateView throws, because it is only assigned there.
     */
    lateinit var vendorBinding: FragmentDynamicOptionBinding
    companion object {
        /**
         * A null amount is stored as 0.0, so onCreateView always has a value to read.
         */
        fun newInstance(amount: Double?): DynamicTransportOptionFragment {
            val dynamicTransportOptionFragment = DynamicTransportOptionFragment()
            val args = Bundle()
            args.putDouble("amount", amount ?: 0.0)
            dynamicTransportOptionFragment.arguments = args
            return dynamicTransportOptionFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vendorBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dynamic_option, container, false
        )
        // Falls back to 0.0 if the fragment was created without an argument bundle, for example
        // through its constructor instead of newInstance.
        val amount = arguments?.getDouble("amount")?:0.0
        vendorBinding.dynamicAmountTextView.text = "Amount : INR ${Utils.removeTrailingZero(amount)}"
        return vendorBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
