/*
 * Supplies the fragments and tab titles for a pager of placement tabs. The placement bank feature
 * flag is read once at construction. It decides both the page count and which fragment each
 * position gets.
 */
package com.privatra.collpoll.placementv2.ui.main.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.placementv2.ui.main.fragments.MyOpportunitiesFragment
import com.privatra.collpoll.placementv2.ui.main.fragments.OpportunityListFragment
import com.privatra.collpoll.placementv2.ui.main.fragments.PlacementBankFragment

class OpportunitiesPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    /**
     * Not re-read later, so a flag change shows only in a new adapter.
     */
    private val placementBankEnabled: Boolean =
        Utils.isFeatureEnabled(context, CollPollFeatures.PLACEMENT_BANK)

    override fun getItem(position: Int): Fragment {
        // With the flag on, positions 0, 1 and 2 give the list, my-opportunities and bank
        // fragments. With it off, any position but 0 gives the my-opportunities fragment.
        return if (placementBankEnabled) when (position) {
            0 -> OpportunityListFragment.newInstance()
            1 -> MyOpportunitiesFragment.newInstance()
            else -> PlacementBankFragment.newInstance()
        } else {
            when (position) {
                0 -> OpportunityListFragment.newInstance()
                else -> MyOpportunitiesFragment.newInstance()
            }
        }
    }

    override fun getCount() = if (placementBankEnabled) 3 else 2

    override fun getPageTitle(position: Int): CharSequence = context.resources.getString(tabTitles[position])
}

/**
 * Indexed by page position in getPageTitle, so its order must match getItem. The third title is
 * used only when the count is 3.
 */
private val tabTitles = arrayOf(
    R.string.tab_available_opportunities,
    R.string.tab_my_applications,
    R.string.tab_placement_bank
)
