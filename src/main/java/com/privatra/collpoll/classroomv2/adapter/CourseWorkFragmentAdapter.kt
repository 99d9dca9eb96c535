/*
 * Supplies the pages of a tabbed pager: position 0 is a new ClassInformationFragment and every
 * other position is a ClassResourcesFragment. The number of pages and their titles both come from
 * the tabCount array, one page per string.
 */
package com.privatra.collpoll.classroomv2.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.privatra.collpoll.classroomv2.fragment.ClassInformationFragment
import com.privatra.collpoll.classroomv2.fragment.ClassResourcesFragment

class CourseWorkFragmentAdapter(manager: FragmentManager, private val tabCount: Array<String>) : FragmentPagerAdapter(manager) {

    override fun getItem(position: Int): Fragment {
        // Any position past 0 builds a resources page, so an array with more than two titles
        // repeats ClassResourcesFragment.
        return if (position == 0) ClassInformationFragment.newInstance() else ClassResourcesFragment.newInstance()
    }

    override fun getCount(): Int {
        return tabCount.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabCount[position]
    }

}
