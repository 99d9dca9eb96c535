/*
 * Supplies a ViewPager's course-detail tabs from two parallel lists: the fragment at each position
 * and its tab title.
 */
package com.privatra.collpoll.classroom.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CourseDetailsTabAdapter extends FragmentPagerAdapter {
  private List<Fragment> fragments;
  private List<String> tabTitles;

  public CourseDetailsTabAdapter(FragmentManager fragmentManager,
      List<Fragment> fragmentViewFragments, List<String> tabTitles) {
    super(fragmentManager);
    this.fragments = fragmentViewFragments;
    this.tabTitles = tabTitles;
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
    // Titles are read at the same position as fragments, so tabTitles needs an entry for every
    // fragment; only getCount treats a null fragment list as empty.
    return tabTitles.get(position);
  }
}
