/*
 * Backs a three-page ViewPager of day timeline fragments, built from the first three entries of
 * dates, which must hold at least three values. instantiateItem replaces each list slot with the
 * fragment the FragmentManager returns, which after a state restore may differ from the one
 * created in the constructor. setPages only stores new dates; updateFragments must follow to call
 * refreshView on each page with the date at its index. The page count stays at three whatever the
 * array length.
 */
package com.privatra.collpoll.calendar.customviews.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.privatra.collpoll.calendar.customviews.fragment.TimelineViewFragment;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class TimelineViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private DateTime[] dates;

    public TimelineViewPagerAdapter(FragmentManager fragmentManager, DateTime[] dates) {
        super(fragmentManager);

        this.dates = dates;

        fragments = new ArrayList<>();
        fragments.add(TimelineViewFragment.newInstance(dates[0]));
        fragments.add(TimelineViewFragment.newInstance(dates[1]));
        fragments.add(TimelineViewFragment.newInstance(dates[2]));
    }

    public void updateFragments()
    {
        for (int eachPage = 0; eachPage < fragments.size(); eachPage++)
        {
            TimelineViewFragment fragment = (TimelineViewFragment) fragments.get(eachPage);
            fragment.refreshView(dates[eachPage]);
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.set(position, fragment);
        return fragment;
    }

        public void setPages(DateTime[] pages)
        {
            this.dates = pages;
        }
}
