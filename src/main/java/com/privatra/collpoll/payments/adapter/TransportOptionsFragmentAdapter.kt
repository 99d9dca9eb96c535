/*
 * Supplies a two-page fragment pager for transport choices: page 0 is a TransportOptionFragment
 * built from the pickup points and paid flag, and page 1 is a DynamicTransportOptionFragment built
 * from the fee amount. Both fragments are made once in the constructor, and the same instances
 * come back on every getItem call. The hosting bottom sheet is kept so it can be wired in as the
 * listener and handed back to callers.
 */
package com.privatra.collpoll.payments.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.payments.dto.TransportPickupPoint
import com.privatra.collpoll.payments.fragment.DynamicTransportOptionFragment
import com.privatra.collpoll.payments.fragment.PaymentOptionsBottomSheetFragment
import com.privatra.collpoll.payments.fragment.TransportOptionFragment

/**
 * fm must be non-null, because the !! throws a NullPointerException before any field is set; names
 * needs at least two entries for the page titles.
 */
class TransportOptionsFragmentAdapter constructor(fm: FragmentManager?
                                                  , fragment: PaymentOptionsBottomSheetFragment
                                                  , names: ArrayList<String>
                                                  , paymentFeeAmount: Double
                                                  , pickupPoints: ArrayList<TransportPickupPoint>?
                                                  , feePaid: Boolean) : FragmentPagerAdapter(fm!!) {
    private var transportOptionFragment: TransportOptionFragment = TransportOptionFragment.newInstance(pickupPoints, feePaid)
    private var dynamicTransportOptionFragment: DynamicTransportOptionFragment =
        DynamicTransportOptionFragment.newInstance(paymentFeeAmount)
    private var paymentOptionsFragment = fragment
    private var pageTitles = names

    override fun getItem(position: Int): Fragment {
        val fragment: AbstractFragment = when(position){
            0 -> {
                // The listener is set each time page 0 is requested, so the bottom sheet stays
                // attached to the one shared fragment instance.
                transportOptionFragment.setListener(paymentOptionsFragment)
                transportOptionFragment
            }
            1 -> {
                dynamicTransportOptionFragment
            }
            else -> {
                // getCount caps the pager at two pages, so only a direct call with a larger
                // position reaches this branch.
                dynamicTransportOptionFragment
            }
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when(position){
            0 -> {
               // Reads by fixed index, so a names list with fewer than two entries throws
               // IndexOutOfBoundsException here or on the next branch.
               pageTitles[0]
            }
            1 -> {
               pageTitles[1]
            }
            else -> null
        }
    }

    override fun getCount(): Int {
        return 2
    }

    fun getFragment(): PaymentOptionsBottomSheetFragment {
        return paymentOptionsFragment;
    }
}
