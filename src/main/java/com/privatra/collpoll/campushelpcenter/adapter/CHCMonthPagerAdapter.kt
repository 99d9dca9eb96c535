/*
 * Backs a three-page month pager, with one CHCMonthViewFragment for each DateTime in pages.
 * setPages only swaps the array; refreshPage must follow it to push the new months into the
 * fragments. instantiateItem puts the fragment the FragmentManager actually creates or restores
 * into the cache, so that refreshPage reaches the live instances.
 */
package com.privatra.collpoll.campushelpcenter.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.privatra.collpoll.campushelpcenter.fragment.CHCMonthViewFragment
import org.joda.time.DateTime

class CHCMonthPagerAdapter(fragmentManager: FragmentManager?, private var pages: Array<DateTime?>) : FragmentStatePagerAdapter(fragmentManager!!) {

    private val fragments: MutableList<CHCMonthViewFragment> = ArrayList()

    init {
        // pages must hold at least three entries, or indexing throws here.
        fragments.add(CHCMonthViewFragment.newInstance(pages[0]))
        fragments.add(CHCMonthViewFragment.newInstance(pages[1]))
        fragments.add(CHCMonthViewFragment.newInstance(pages[2]))
    }

    fun refreshPage() {
        for (i in fragments.indices) {
            // Fragment i is shown the month pages[i], so the cache and the array have to stay
            // aligned by index.
            fragments[i].refreshFragment(pages[i])
        }
    }

    override fun getCount(): Int {
        return 3
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as CHCMonthViewFragment
        fragments[position] = fragment
        return fragment
    }

    fun setPages(pages: Array<DateTime?>) {
        this.pages = pages
    }
}
