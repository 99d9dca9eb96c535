/*
 * Serves page fragments and tab titles to a ViewPager from two lists it holds by reference, so
 * entries the owner adds appear after notifyDataSetChanged. The setters swap in other lists.
 * Titles are read by index, so the two lists must stay aligned with each other.
 */
package com.privatra.collpoll.auth.prospectivestudent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ProspectiveStudentOnBoardingScreensPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> screens;

    private List<String> screenTitles;

    public ProspectiveStudentOnBoardingScreensPagerAdapter(FragmentManager fragmentManager, List<Fragment> screens,
                                                           List<String> titles) {
        super(fragmentManager);
        this.screens = screens;
        this.screenTitles = titles;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles list, tabs get no text; otherwise the position must lie within that list.
        return (screenTitles != null) ? screenTitles.get(position) : null;
    }

    @Override
    public int getCount() {
        return screens.size();
    }
    @Override
    public Fragment getItem(int position) {
        return screens.get(position);
    }

    public void setScreenType(List<String> screenTypes) {
        this.screenTitles = screenTypes;
    }

    public void setScreensList(List<Fragment> screens) {
        this.screens = screens;
    }

}
