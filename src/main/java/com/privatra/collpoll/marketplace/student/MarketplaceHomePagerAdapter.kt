/*
 * Supplies the pages of the student marketplace home pager, showing at most five pages whatever
 * size is passed. FragmentStateAdapter asks for pages on demand. Each created fragment is also
 * kept in registeredFragments by position, so the host can reach it through getRegisteredFragment.
 */
package com.privatra.collpoll.marketplace.student

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.marketplace.student.fragment.VendorListingFragment
import com.privatra.collpoll.marketplace.student.fragment.VendorTypesFragment

class MarketplaceHomePagerAdapter(fragmentActivity: FragmentActivity, var size: Int) : FragmentStateAdapter(fragmentActivity) {


    var registeredFragments = SparseArray<Fragment>()

    override fun createFragment(position: Int): Fragment {
        val vendorCategoryFragment: AbstractFragment
        // With more than five categories, the last visible page (position 4) becomes the
        // VendorTypesFragment instead of a listing. For example, size 8 gives listings at 0–3 and
        // the types page at 4, while size 5 gives listings at 0–4.
        if (size > 5 && position == 4) {
            vendorCategoryFragment = VendorTypesFragment.newInstance()
            registeredFragments.put(position, vendorCategoryFragment)
        } else {
            vendorCategoryFragment = VendorListingFragment.newInstance(position)
            registeredFragments.put(position, vendorCategoryFragment)
        }
        return vendorCategoryFragment
    }

    override fun getItemCount(): Int {
        if (size > 5) return 5
        return size
    }

    /**
     * Returns null for any position whose fragment has not been created yet.
     */
    fun getRegisteredFragment(position: Int): Fragment? {
        return registeredFragments.get(position)
    }
}
