/*
 * Supplies a two-page pager: page 0 is a DynamicHostelOptionFragment built from amount, and page 1
 * is a HostelOptionFragment built from options, feePaid and isConditional. Both fragments are
 * created once with the adapter, and getItem returns those same instances on every call.
 */
package com.privatra.collpoll.payments.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.privatra.collpoll.payments.dto.HostelOption
import com.privatra.collpoll.payments.fragment.DynamicHostelOptionFragment
import com.privatra.collpoll.payments.fragment.HostelOptionFragment
import com.privatra.collpoll.payments.fragment.PaymentOptionsBottomSheetFragment

/**
 * fm must not be null because the superclass call forces it with !!, and names needs at least two
 * entries before page 1's title is read.
 */
class HostelOptionsFragmentAdapter(
    fm: FragmentManager?,
    val fragment: PaymentOptionsBottomSheetFragment,
    private val names: ArrayList<String>,
    amount: Double,
    feePaid: Boolean,
    isConditional: Boolean,
    options: ArrayList<HostelOption>?
) : FragmentPagerAdapter(fm!!) {

    private val dynamicHostelOptionFragment =
        DynamicHostelOptionFragment.newInstance(amount)
    private val hostelOptionFragment =
        HostelOptionFragment.newInstance(options, feePaid, isConditional)


    override fun getItem(position: Int): Fragment {
        return when (position) {
            1 -> {
                // The bottom sheet fragment is re-attached as the listener each time page 1 is
                // requested.
                hostelOptionFragment.setListener(fragment)
                hostelOptionFragment
            }
            else -> dynamicHostelOptionFragment
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            1 -> names[1]
            0 -> names[0]
            else -> null
        }
    }

}
