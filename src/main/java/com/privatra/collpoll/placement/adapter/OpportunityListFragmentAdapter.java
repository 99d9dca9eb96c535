/*
 * Drives a tab pager of opportunity lists, with one fragment for open opportunities and one for
 * applied ones, both created once in the constructor and returned for their positions from then
 * on. When a fresh opportunity list arrives through notifyArraylistChanges, it is split into an
 * applied subset and a sorted open subset, each handed to its own fragment. The subset sizes are
 * stored so getPageTitle can show counts, and placement statuses are forwarded to the fragments
 * the same way. The showAppliedTab flag, fixed at construction, decides whether the pager has one
 * page (open only) or two, and whether the applied fragment gets any updates.
 */
package com.privatra.collpoll.placement.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privatra.collpoll.placement.dto.Opportunity;
import com.privatra.collpoll.placement.dto.PlacementStatus;
import com.privatra.collpoll.placement.fragment.OpportunitiesListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OpportunityListFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Tags passed to the fragments; PlacementsRecyclerViewAdapter compares against them to decide
     * whether visit dates show and which analytics event a tap logs.
     */
    public static final String appliedOpportunitiesTag = "appliedOpportunitiesTag";
    public static final String openOpportunitiesTag = "openOpportunitiesTag";
    private OpportunitiesListFragment openFragment;
    private OpportunitiesListFragment appliedFragment;
    /**
     * -1 means no list has been processed yet, so getPageTitle omits the count until the first
     * update.
     */
    private int appliedCount = -1;

    private int openCount = -1;
    private boolean showAppliedTab = false;

    public OpportunityListFragmentAdapter(FragmentManager supportFragmentManager, boolean showAppliedTab) {
        super(supportFragmentManager);
        this.showAppliedTab = showAppliedTab;
        this.openFragment = new OpportunitiesListFragment().newInstance(openOpportunitiesTag);
        appliedFragment = new OpportunitiesListFragment().newInstance(appliedOpportunitiesTag);
    }

    /**
     * Keeps opportunities whose application id is non-null and nonzero, and records the size in
     * appliedCount as a side effect. For example, ids null, 5 and 7 give two applied rows and
     * appliedCount 2.
     */
    private ArrayList<Opportunity> filterApplied(ArrayList<Opportunity> opportunityList) {
        ArrayList<Opportunity> applied = new ArrayList<>();
        for (Opportunity opportunity : opportunityList) {
            if (opportunity.getApplicationId() != null && opportunity.getApplicationId() != 0) {
                applied.add(opportunity);
            }
        }
        appliedCount = applied.size();
        return applied;
    }

    /**
     * Takes only opportunities with a null application id and orders them in three buckets:
     * eligible and still open, then not eligible and still open, then closed regardless of
     * eligibility. For example, eligible-open A, closed B and ineligible-open C come out as A, C,
     * B. The result size becomes openCount.
     */
    private ArrayList<Opportunity> sortOpportunities(ArrayList<Opportunity> opportunityList) {
        ArrayList<Opportunity> sortedOpportunities = new ArrayList<>();
        ArrayList<Opportunity> eligible = new ArrayList<>();
        ArrayList<Opportunity> notEligible = new ArrayList<>();
        ArrayList<Opportunity> closed = new ArrayList<>();
        for (Opportunity opportunity : opportunityList) {
            if (opportunity.getApplicationId() == null && opportunity.isEligible() && !opportunity.isApplicationClosed()) {
                eligible.add(opportunity);
            } else if (opportunity.getApplicationId() == null && !opportunity.isEligible() && !opportunity.isApplicationClosed()) {
                notEligible.add(opportunity);
            } else if (opportunity.getApplicationId() == null && opportunity.isApplicationClosed()) {
                closed.add(opportunity);
            }
        }
        // Collections.sort uses Opportunity's natural ordering, so order within a bucket comes
        // from its compareTo; the buckets are concatenated afterwards so the sort never mixes
        // them.
        Collections.sort(eligible);
        Collections.sort(notEligible);
        Collections.sort(closed);
        sortedOpportunities.addAll(eligible);
        sortedOpportunities.addAll(notEligible);
        sortedOpportunities.addAll(closed);
        this.openCount = sortedOpportunities.size();
        return sortedOpportunities;
    }

    @Override
    public Fragment getItem(int position) {
        // With the flag set, getCount is 1, so only position 0 is asked for and it maps to the
        // open list.
        if (showAppliedTab) {
            return this.openFragment;
        }
        switch (position) {
            case 0:
                return this.openFragment;
            default:
                return this.appliedFragment;
        }
    }

    @Override
    public int getCount() {
        return showAppliedTab ? 1 : 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are rebuilt from the stored counts on each call. Position 1 is only reached in
        // two-page mode.
        switch (position) {

            case 0:
                if (this.openCount != -1)
                    return "Opportunities (" + this.openCount + ")";
                return "Opportunities";
            case 1:
                if (this.appliedCount != -1)
                    return "My Applications (" + this.appliedCount + ")";
                return "My Applications";
            default:
                return null;
        }
    }

    /**
     * Both counts are stored by the filter and sort helpers before notifyDataSetChanged, so
     * anything that re-reads getPageTitle afterwards sees the new numbers. The applied count is
     * left unchanged when the applied tab is not in use.
     */
    public void notifyArraylistChanges(ArrayList<Opportunity> opportunityList) {
        if (!showAppliedTab)
            this.appliedFragment.refreshOpportunityList(filterApplied(opportunityList));
        this.openFragment.refreshOpportunityList(sortOpportunities(opportunityList));
        notifyDataSetChanged();
    }

    /**
     * Statuses go to the open fragment always, and to the applied fragment only in two-page mode,
     * mirroring notifyArraylistChanges.
     */
    public void notifyPlacementStatusArraylistChanges(List<PlacementStatus> placementStatuses) {
        if (!showAppliedTab)
            this.appliedFragment.refreshPlacementStatus(placementStatuses);
        this.openFragment.refreshPlacementStatus(placementStatuses);
        notifyDataSetChanged();
    }
}
