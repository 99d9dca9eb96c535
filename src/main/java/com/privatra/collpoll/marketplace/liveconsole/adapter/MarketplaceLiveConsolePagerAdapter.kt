/*
 * Supplies the live console's ViewPager2 pages. With more than one page, position 0 maps to
 * orders, 1 to items and every later position to history; with one page or fewer, every position
 * gets the items fragment. Each created fragment is also recorded by position so callers can reach
 * it through getRegisteredFragment.
 */
package com.privatra.collpoll.marketplace.liveconsole.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.privatra.collpoll.marketplace.liveconsole.MarketplaceLiveConsoleActivity
import com.privatra.collpoll.marketplace.liveconsole.fragment.AdminHistoryFragment
import com.privatra.collpoll.marketplace.liveconsole.fragment.AdminItemsFragment
import com.privatra.collpoll.marketplace.liveconsole.fragment.AdminOrdersFragment

class MarketplaceLiveConsolePagerAdapter(
    activity: MarketplaceLiveConsoleActivity,
    val size: Int
) : FragmentStateAdapter(activity) {
    /**
     * Filled only as createFragment runs, so positions the pager has not built yet return null
     * from getRegisteredFragment; a later createFragment at the same position overwrites the
     * entry.
     */
    var registeredFragments = SparseArray<Fragment>()
    override fun createFragment(position: Int): Fragment {
        // Example: size 3 gives orders, items and history; size 1 gives just items at position 0.
        if (size > 1) {
            return when (position) {
                0 -> {
                    val fragment = AdminOrdersFragment.newInstance(position)
                    registeredFragments.put(position, fragment)
                    fragment
                }
                1 -> {
                    val fragment = AdminItemsFragment.newInstance(position)
                    registeredFragments.put(position, fragment)
                    fragment
                }
                else -> {
                    val fragment = AdminHistoryFragment.newInstance(position)
                    registeredFragments.put(position, fragment)
                    fragment
                }
            }
        }
        // Reached only when size is 1 or less, since every branch above returns.
        val fragment = AdminItemsFragment.newInstance(position)
        registeredFragments.put(position, fragment)
        return fragment
    }

    /**
     * The page count comes straight from the constructor and never changes.
     */
    override fun getItemCount(): Int {
        return size
    }

    fun getRegisteredFragment(position: Int): Fragment? {
        return registeredFragments.get(position)
    }
}
