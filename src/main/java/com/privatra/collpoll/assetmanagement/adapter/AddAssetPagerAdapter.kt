package com.privatra.collpoll.assetmanagement.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.privatra.collpoll.assetmanagement.fragment.AddAssetFormFragment

/**
 * Pages one per position from 0 until size; size is a var, but changing it only takes effect once
 * the adapter is told to refresh.
 */
class AddAssetPagerAdapter(private val fa: FragmentActivity,var size:Int):FragmentStateAdapter(fa) {
    var registeredFragments:SparseArray<Fragment> = SparseArray()
    override fun createFragment(position: Int): Fragment {
        val fragment=AddAssetFormFragment.newInstance(position)
        // Records each created page by position so callers can reach its form later.
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun getItemCount(): Int {
        return size
    }

    /**
     * Returns null for a page that has not been created yet. A page the pager restored after the
     * activity was recreated never passed through createFragment, so the page is first looked up
     * by the tag the pager gives it ("f" and its item id).
     */
    fun getRegisteredFragment(position: Int) :Fragment? {
        return fa.supportFragmentManager.findFragmentByTag("f${getItemId(position)}") ?: registeredFragments[position]
    }

}
