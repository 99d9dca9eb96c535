/*
 * Declares the typed handle to the R.layout.activity_course_result view tree. It holds seventeen
 * final view fields, each assigned once by the constructor. Static bind and inflate factories
 * resolve that layout through ViewDataBinding and cast the result to this type. The overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one explicitly.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class ActivityCourseResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView courseCreditsTextView;
    @NonNull
    public final TextView courseNameTextView;
    @NonNull
    public final SwipeRefreshLayout courseResultSwipeRefreshLayout;
    @NonNull
    public final RelativeLayout creditTypeRelativeLayout;
    @NonNull
    public final TextView creditTypeTextView;
    @NonNull
    public final RelativeLayout enrollmentTypeRelativeLayout;
    @NonNull
    public final TextView enrollmentTypeTextView;
    @NonNull
    public final RelativeLayout gradeRelativeLayout;
    @NonNull
    public final TextView gradeTextView;
    @NonNull
    public final RelativeLayout marksRelativeLayout;
    @NonNull
    public final TextView marksTextView;
    @NonNull
    public final LinearLayout nonPrimaryResultsLinearLayout;
    @NonNull
    public final LinearLayout testDetailsLinearLayout;
    @NonNull
    public final RelativeLayout testHeaderRelativeLayout;
    @NonNull
    public final TextView testNameHeaderTextView;
    @NonNull
    public final LinearLayout testResultLinearLayout;
    @NonNull
    public final TextView testScoreHeaderTextView;




    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     * The views are stored by position, so a subclass must pass them in exactly this parameter
     * order.
     */
    protected ActivityCourseResultBinding(Object bindingComponent, View root, int localFieldCount, TextView courseCreditsTextView, TextView courseNameTextView, SwipeRefreshLayout courseResultSwipeRefreshLayout, RelativeLayout creditTypeRelativeLayout, TextView creditTypeTextView, RelativeLayout enrollmentTypeRelativeLayout, TextView enrollmentTypeTextView, RelativeLayout gradeRelativeLayout, TextView gradeTextView, RelativeLayout marksRelativeLayout, TextView marksTextView, LinearLayout nonPrimaryResultsLinearLayout, LinearLayout testDetailsLinearLayout, RelativeLayout testHeaderRelativeLayout, TextView testNameHeaderTextView, LinearLayout testResultLinearLayout, TextView testScoreHeaderTextView) {
        super(bindingComponent, root, localFieldCount);
        this.courseCreditsTextView = courseCreditsTextView;
        this.courseNameTextView = courseNameTextView;
        this.courseResultSwipeRefreshLayout = courseResultSwipeRefreshLayout;
        this.creditTypeRelativeLayout = creditTypeRelativeLayout;
        this.creditTypeTextView = creditTypeTextView;
        this.enrollmentTypeRelativeLayout = enrollmentTypeRelativeLayout;
        this.enrollmentTypeTextView = enrollmentTypeTextView;
        this.gradeRelativeLayout = gradeRelativeLayout;
        this.gradeTextView = gradeTextView;
        this.marksRelativeLayout = marksRelativeLayout;
        this.marksTextView = marksTextView;
        this.nonPrimaryResultsLinearLayout = nonPrimaryResultsLinearLayout;
        this.testDetailsLinearLayout = testDetailsLinearLayout;
        this.testHeaderRelativeLayout = testHeaderRelativeLayout;
        this.testNameHeaderTextView = testNameHeaderTextView;
        this.testResultLinearLayout = testResultLinearLayout;
        this.testScoreHeaderTextView = testScoreHeaderTextView;
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ActivityCourseResultBinding bind(@NonNull View view) {
        return ActivityCourseResultBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityCourseResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityCourseResultBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed Object and passed through unchanged. The non-deprecated overloads
     * supply the default one.
     */
    @Deprecated
    public static ActivityCourseResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.activity_course_result.
        return (ActivityCourseResultBinding) ViewDataBinding.bind(component, view, R.layout.activity_course_result);
    }

    @Deprecated
    @NonNull
    public static ActivityCourseResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding created for it, which is
        // cast here.
        return (ActivityCourseResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_result, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCourseResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return ActivityCourseResultBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCourseResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, matching the parentless overload above.
        return (ActivityCourseResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_result, null, false, component);
    }
}
