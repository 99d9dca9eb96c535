/*
 * Pages one QuizQuestionV2Fragment per question index through a FragmentStatePagerAdapter, titled
 * Q1, Q2 and so on, with the count read from the mutable size field. Fragments are recorded in
 * registeredFragments when instantiated and removed when destroyed, which lets callers reach a
 * page that is currently live.
 */
package com.privatra.collpoll.quizv2.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.privatra.collpoll.quizv2.fragment.QuizQuestionV2Fragment

class QuizV2PagerAdapter(fm: FragmentManager, var size: Int) : FragmentStatePagerAdapter(fm) {
    var registeredFragments = SparseArray<Fragment>()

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
        return QuizQuestionV2Fragment.newInstance(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return "Q${position + 1}"
    }

    /**
     * Gives null for any page that is not instantiated right now, such as one the pager destroyed
     * off-screen, so callers must check.
     */
    fun getRegisteredFragment(position: Int): Fragment? {
        return registeredFragments[position]
    }
}
