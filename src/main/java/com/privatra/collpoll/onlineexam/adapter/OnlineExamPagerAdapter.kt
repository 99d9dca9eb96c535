/*
 * Pages through exam questions, building one ExamQuestionFragment per index up to size and titling
 * each page "Q" plus its 1-based number. Live fragments are tracked by position so callers can
 * reach the one currently attached.
 */
package com.privatra.collpoll.onlineexam.adapter

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.privatra.collpoll.onlineexam.fragment.ExamQuestionFragment

class OnlineExamPagerAdapter(fm: FragmentManager, var size: Int) :
        FragmentStatePagerAdapter(fm) {
    /**
     * Holds only fragments between instantiateItem and destroyItem.
     */
    var registeredFragments: SparseArray<Fragment> = SparseArray()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Dropped before the superclass destroys it so lookups never return a fragment being torn
        // down.
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass may restore a saved fragment instead of calling getItem, so the fragment
        // is recorded here.
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun getCount(): Int = size

    override fun getItem(position: Int): Fragment {
        return ExamQuestionFragment.newInstance(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Position 0 is titled "Q1".
        return "Q" + (position + 1)
    }

    fun getRegisteredFragment(position: Int): Fragment? {
        // Returns null for a page that is not currently instantiated.
        return registeredFragments.get(position)
    }

}
