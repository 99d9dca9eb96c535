/*
 * Supplies one QuizStudentResultFragment per page to a ViewPager, built from the page index and
 * titled Q1, Q2 and so on, with the page count read from the mutable size field. The
 * instantiateItem and destroyItem overrides keep registeredFragments matching the fragments
 * currently attached.
 */
package com.privatra.collpoll.quizv2.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.privatra.collpoll.quizv2.fragment.QuizStudentResultFragment

class QuizResultPagerAdapter(fm: FragmentManager, var size: Int) : FragmentStatePagerAdapter(fm) {
    /**
     * Holds only live pages: entries are added on instantiate and removed on destroy, so a lookup
     * for a destroyed position gets null.
     */
    var registeredFragments: SparseArray<Fragment> = SparseArray()


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun getCount(): Int {
        return size
    }

    override fun getItem(position: Int): Fragment {
        return QuizStudentResultFragment.newInstance(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return "Q${position + 1}"
    }
}
