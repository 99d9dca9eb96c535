/*
 * Pages through mediaList, creating one AssetMediaFragment per entry by position, with the page
 * count equal to the list size.
 */
package com.privatra.collpoll.assetmanagement.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.privatra.collpoll.assetmanagement.fragment.AssetMediaFragment

class AssetMediaPreviewAdapter(fm:FragmentManager,val mediaList:ArrayList<Int>):FragmentPagerAdapter(fm) {
    /**
     * Builds a new fragment on each call, and FragmentPagerAdapter calls this only when its
     * manager holds no fragment for that page.
     */
    override fun getItem(position: Int): Fragment {
        return AssetMediaFragment.newInstance(mediaList[position])
    }

    override fun getCount(): Int {
        return mediaList.size
    }

}
