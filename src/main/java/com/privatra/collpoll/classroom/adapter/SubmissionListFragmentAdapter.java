/*
 * Pages an assignment's submission lists in a ViewPager. There are two tabs, Submitted then Not
 * Submitted, or only Not Submitted when notSubmittedOnly is set. The pager creates fragments
 * through getItem, instantiateItem records each one in the fragments list in tab order, and
 * destroyItem removes it. notifyArraylistChanges splits a student list into students with and
 * without submissions, hands each part with submissionKey to its fragment, stores the counts, and
 * redraws so the tab titles show them. It reads fragments by index, so the pages must be
 * instantiated before it is called.
 */
package com.privatra.collpoll.classroom.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privatra.collpoll.classroom.dto.AssignmentSubmissionList;
import com.privatra.collpoll.classroom.fragment.NotSubmittedListFragment;
import com.privatra.collpoll.classroom.fragment.SubmittedListFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class SubmissionListFragmentAdapter extends FragmentPagerAdapter {
    /**
     * -1 means no list has been filtered yet, and getPageTitle then leaves the count out of the
     * title.
     */
    private int submittedCount = -1;
    private int notSubmittedCount = -1;
    /**
     * Live fragments in tab order, with index 0 for the first tab.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private boolean notSubmittedOnly;
    private Integer submissionKey;

    public SubmissionListFragmentAdapter(FragmentManager fm, Integer submissionKey, boolean notSubmittedOnly) {
        super(fm);
        this.submissionKey = submissionKey;
        this.notSubmittedOnly = notSubmittedOnly;
    }

    /**
     * Keeps students whose submissions list exists and is empty; a student with a null list is in
     * neither filter. The size is saved for the tab title: 5 students, 2 of them with empty lists,
     * give "Not Submitted (2)".
     */
    private ArrayList<AssignmentSubmissionList> filterNotSubmitted(ArrayList<AssignmentSubmissionList> studentList) {
        ArrayList<AssignmentSubmissionList> notSubmitted = new ArrayList<>();
        if (studentList != null && studentList.size() > 0) {
            for (AssignmentSubmissionList student : studentList) {
                if (student.getAssignmentSubmissions() != null && student.getAssignmentSubmissions().size() == 0) {
                    notSubmitted.add(student);
                }
            }
        }
        notSubmittedCount = notSubmitted.size();
        return notSubmitted;
    }

    /**
     * Keeps students with at least one submission and saves the count for the Submitted title.
     */
    private ArrayList<AssignmentSubmissionList> filterSubmitted(ArrayList<AssignmentSubmissionList> studentList) {
        ArrayList<AssignmentSubmissionList> submitted = new ArrayList<>();

        if (studentList != null && studentList.size() > 0) {
            for (AssignmentSubmissionList student : studentList) {
                if (student.getAssignmentSubmissions() != null && student.getAssignmentSubmissions().size() > 0) {
                    submitted.add(student);
                }
            }
        }
        submittedCount = submitted.size();
        return submitted;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the entry at the tab's position, matching the order that instantiateItem built.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        if (notSubmittedOnly) {
            return new NotSubmittedListFragment();
        } else {
            if (position == 0) {
                return new SubmittedListFragment();
            } else {
                return new NotSubmittedListFragment();
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // In single-tab mode, position 0 maps to case 1, so the only tab is titled Not Submitted.
        switch (notSubmittedOnly ? 1 : position) {
            case 0:
                if (submittedCount != -1) {
                    return "Submitted (" + submittedCount + ")";
                }

                return "Submitted";

            case 1:
                if (notSubmittedCount != -1) {
                    return "Not Submitted (" + notSubmittedCount + ")";
                }

                return "Not Submitted";

            default:
                return null;
        }

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (notSubmittedOnly) {
            fragments.add(fragment);
        } else {
            if (fragment instanceof SubmittedListFragment) {
                // Inserting at index 0 or 1 keeps Submitted first and Not Submitted second,
                // whatever order the pager instantiates them in. Not Submitted goes at 0 while the
                // list is still empty.
                fragments.add(0, fragment);
            } else {
                fragments.add(fragments.isEmpty() ? 0 : 1, fragment);
            }
        }

        return fragment;
    }

    public void notifyArraylistChanges(ArrayList<AssignmentSubmissionList> studentList) {
        if (!notSubmittedOnly) {
            SubmittedListFragment submittedListFragment = (SubmittedListFragment) fragments.get(0);
            submittedListFragment.refreshSubmissionList(filterSubmitted(studentList), submissionKey);

            NotSubmittedListFragment notSubmittedListFragment = (NotSubmittedListFragment) fragments.get(1);
            notSubmittedListFragment.refreshSubmissionList(filterNotSubmitted(studentList), submissionKey);
        } else {
            NotSubmittedListFragment notSubmittedListFragment = (NotSubmittedListFragment) fragments.get(0);
            notSubmittedListFragment.refreshSubmissionList(filterNotSubmitted(studentList), submissionKey);
        }

        // The filters above run first, so the redraw reads the new counts into the tab titles.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ((notSubmittedOnly) ? 1 : 2);
    }
}
