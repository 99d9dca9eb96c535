/*
 * Supplies ViewPager2 with one ClusterDetailsFragment per page and takes the page count from size.
 * It also keeps each created fragment by position so callers can reach it later.
 */
package com.privatra.collpoll.studentform.adapter

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.privatra.collpoll.studentform.fragments.ClusterDetailsFragment

/**
 * A new value of size takes effect only after the adapter is notified of the change.
 */
class StudentFormPagerAdapter(activity: FragmentActivity, var size: Int) : FragmentStateAdapter(activity) {

    /**
     * Entries are only added or overwritten, never removed. A page the adapter recreates replaces
     * the stored fragment.
     */
    var registeredFragments: SparseArray<Fragment> = SparseArray()

    override fun getItemCount(): Int {
        return size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = ClusterDetailsFragment.newInstance(position)
        registeredFragments.put(position, fragment)
        return fragment
    }

    fun getRegisteredFragment(position: Int): Fragment? {
        return registeredFragments.get(position)
    }

}
