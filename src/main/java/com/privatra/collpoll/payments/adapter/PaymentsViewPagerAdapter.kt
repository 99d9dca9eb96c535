/*
 * Supplies ViewPager pages straight from a fixed fragment list: position i returns the i-th
 * fragment, and the count is the list size.
 */
package com.privatra.collpoll.payments.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PaymentsViewPagerAdapter(val fm: FragmentManager, val fragments: ArrayList<Fragment>) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }


}
