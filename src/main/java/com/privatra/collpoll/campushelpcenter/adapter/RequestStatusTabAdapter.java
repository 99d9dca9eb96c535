/*
 * Backs a ViewPager of status tabs with caller-supplied lists of fragments and titles that are
 * matched by index. setPrimaryItem records the page the pager makes current, and
 * getmCurrentFragment returns it. That value is null until the pager first sets a primary item.
 */
package com.privatra.collpoll.campushelpcenter.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class RequestStatusTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;
    private Fragment currentFragment;

    /**
     * The lists are kept as given, not copied. Titles needs an entry for every fragment position.
     */
    public RequestStatusTabAdapter(FragmentManager fm, final List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Records the fragment only when the pager switches to a different one, then leaves the
        // default handling to the superclass.
        if (getmCurrentFragment() != object) {
            currentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public Fragment getmCurrentFragment() {
        return currentFragment;
    }
}
