/*
 * Provides the seven join-booth tabs in a fixed order, each page a JoinBoothFragment built from
 * its tab index and titled from a string resource.
 */
package com.privatra.collpoll.booth;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privatra.collpoll.R;

public class JoinBoothTabsAdapter extends FragmentPagerAdapter {

    private Activity activity;

    public JoinBoothTabsAdapter(FragmentManager fm,Activity activity) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 to 6 each map to one title; any other position gets null.
        switch (position) {
            case 0:
                return activity.getString(R.string.join_booth_title_top);
            case 1:
                return activity.getString(R.string.join_booth_title_clubs);
            case 2:
                return activity.getString(R.string.join_booth_title_chapters);
            case 3:
                return activity.getString(R.string.join_booth_title_societies);
            case 4:
                return activity.getString(R.string.join_booth_title_course);
            case 5:
                return activity.getString(R.string.join_booth_title_others);
            case 6:
                return activity.getString(R.string.join_booth_title_requests);
        }

        return null;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of title cases above.
        return 7;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when it has no fragment cached for the position;
        // the index alone picks the page's content.
        return JoinBoothFragment.newInstance(position);
    }
}
