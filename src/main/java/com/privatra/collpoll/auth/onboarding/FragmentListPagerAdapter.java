/*
 * Serves a list of pages to a FragmentPagerAdapter: the page count is the list size and each
 * position returns the list entry at that index.
 */
package com.privatra.collpoll.auth.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

class FragmentListPagerAdapter extends FragmentPagerAdapter {

  private List<Fragment> fragments;

  FragmentListPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
    super(manager);
    this.fragments = fragments;
  }

  @Override
  public Fragment getItem(int position) {
    // Positions 0 to 4 are mapped, each to the same index. Any other position returns the entry
    // at that index, so every page gets a fragment.
    switch (position) {
      case 0:
        return fragments.get(0);
      case 1:
        return fragments.get(1);
      case 2:
        return fragments.get(2);
      case 3:
        return fragments.get(3);
      case 4:
        return fragments.get(4);
    }

    return fragments.get(position);
  }

  @Override
  public int getCount() {
    // A null list counts as zero pages.
    return fragments != null ? fragments.size() : 0;
  }
}
