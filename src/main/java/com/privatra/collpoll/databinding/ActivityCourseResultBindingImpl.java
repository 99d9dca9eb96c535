/*
 * Implements the abstract course-result binding. A static table maps sixteen view ids to slots 1
 * to 16. The public constructor has mapBindings collect seventeen views, with the root in slot 0,
 * and the private constructor passes them to the superclass in its parameter order. With no
 * variables, the class keeps only a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public class ActivityCourseResultBindingImpl extends ActivityCourseResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps the binding marked dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each value is the index that the view with that id gets in the array mapBindings
        // returns.
        sViewsWithIds = new SparseIntArray();
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.courseNameTextView, 1);
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.courseCreditsTextView, 2);
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.nonPrimaryResultsLinearLayout, 3);
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.enrollmentTypeRelativeLayout, 4);
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.enrollmentTypeTextView, 5);
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.creditTypeRelativeLayout, 6);
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.creditTypeTextView, 7);
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.gradeRelativeLayout, 8);
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.gradeTextView, 9);
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.marksRelativeLayout, 10);
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.marksTextView, 11);
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.testResultLinearLayout, 12);
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.testHeaderRelativeLayout, 13);
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.testNameHeaderTextView, 14);
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.testScoreHeaderTextView, 15);
        ActivityCourseResultBindingImpl.sViewsWithIds.put(R.id.testDetailsLinearLayout, 16);
    }

    public ActivityCourseResultBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 17 is the root slot plus sixteen mapped ids. A view whose id is missing from the table
        // gets no slot.
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, ActivityCourseResultBindingImpl.sIncludes, ActivityCourseResultBindingImpl.sViewsWithIds));
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so this only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set before requestRebind so the scheduled pass sees the binding as
            // dirty.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private ActivityCourseResultBindingImpl(DataBindingComponent component, View view, Object[] boundViews) {
        // Worked example: courseCreditsTextView is registered at slot 2 and courseNameTextView at
        // slot 1, so the first two view arguments are boundViews[2] and then boundViews[1].
        // boundViews[0] is the root SwipeRefreshLayout.
        super(component, view, 0, (TextView) boundViews[2], (TextView) boundViews[1], (SwipeRefreshLayout) boundViews[0], (RelativeLayout) boundViews[6], (TextView) boundViews[7], (RelativeLayout) boundViews[4], (TextView) boundViews[5], (RelativeLayout) boundViews[8], (TextView) boundViews[9], (RelativeLayout) boundViews[10], (TextView) boundViews[11], (LinearLayout) boundViews[3], (LinearLayout) boundViews[16], (RelativeLayout) boundViews[13], (TextView) boundViews[14], (LinearLayout) boundViews[12], (TextView) boundViews[15]);
        // Clears the root's plain tag. setRootTag then attaches this binding to the view.
        this.courseResultSwipeRefreshLayout.setTag(null);
        this.setRootTag(view);
        // Ensures the first scheduled pass runs executeBindings.
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }
}
