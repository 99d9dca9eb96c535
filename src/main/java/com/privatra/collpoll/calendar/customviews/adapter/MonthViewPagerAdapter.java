/*
 * Backs a three-page ViewPager of month fragments, one per entry in dates, which must hold at
 * least three values. The constructor builds a fragment for each of the first three dates.
 * instantiateItem stores whatever fragment the FragmentManager returns, so after a state restore
 * the list refers to the restored instances. setPages only replaces the dates; refreshPage must be
 * called afterwards to give each fragment the date at its index.
 */
package com.privatra.collpoll.calendar.customviews.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.privatra.collpoll.calendar.customviews.fragment.MonthViewFragment;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class MonthViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<MonthViewFragment> fragments;

    private DateTime[] dates;

    public MonthViewPagerAdapter(FragmentManager fragmentManager, DateTime[] dates)
    {
        super(fragmentManager);

        this.dates = dates;

        fragments = new ArrayList<>();
        fragments.add(MonthViewFragment.newInstance(dates[0]));
        fragments.add(MonthViewFragment.newInstance(dates[1]));
        fragments.add(MonthViewFragment.newInstance(dates[2]));
    }

    public void refreshPage()
    {
        for (int eachPage = 0; eachPage < fragments.size(); eachPage++)
        {
            MonthViewFragment fragment = fragments.get(eachPage);
            fragment.refreshFragment(dates[eachPage]);
        }
    }

    @Override
    public int getCount() {
        // Fixed at three, whatever the length of the dates array.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MonthViewFragment fragment = (MonthViewFragment) super.instantiateItem(container, position);
        fragments.set(position, fragment);
        return fragment;
    }

        public void setPages(DateTime[] pages)
        {
            this.dates = pages;
        }
}
