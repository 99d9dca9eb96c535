/*
 * Supplies one AssignmentSubmissionFragment per submission to the activity's ViewPager. Every page
 * gets the same list and assignment id and differs only by its index. The page count is the list
 * size, so a list of 12 submissions gives 12 pages, and each tab title is that student's name.
 */
package com.privatra.collpoll.classroom;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privatra.collpoll.classroom.dto.AssignmentSubmissionList;

import java.util.ArrayList;

public class AssignmentSubmissionFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<AssignmentSubmissionList> submissions;
    private Activity activity;
    protected boolean isActivityAlive = true;
    private Integer assignmentId;
    /**
     * Constructor which initializes the submissions shown by this adapter
     * @param fm         linked FragmentManager
     * @param activity   Activity from which this adapter is called
     * @param submissions List of Submissions
     * @param assignmentId ID of assignment for which submissions are passed
     */
    public AssignmentSubmissionFragmentAdapter(final FragmentManager fm,
                                    final Activity activity, ArrayList<AssignmentSubmissionList> submissions
            , int assignmentId) {
        super(fm);
        this.activity = activity;
        this.submissions = submissions;
        this.assignmentId = assignmentId;
    }


    @Override
    public int getCount() {
        return submissions.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager has no fragment for that
        // position yet. The new fragment reads its index back from its arguments.
        return AssignmentSubmissionFragment.newInstance(position, submissions, assignmentId);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Concatenating with "" makes the name a String, so a null name shows as "null". A null
        // student would throw here.
        return "" + submissions.get(position).getStudent().getName();
    }

}
