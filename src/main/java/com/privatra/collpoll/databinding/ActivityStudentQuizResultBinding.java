/*
 * Exposes the views of the student quiz result layout together with one bindable value, isLoading,
 * which the concrete class turns into visibility for the included quiz error layout. The included
 * layout comes through as a nested LayoutQuizErrorBinding rather than a plain view. Static bind
 * and inflate overloads pass R.layout.activity_student_quiz_result to the base class helpers and
 * cast the result. Overloads without a component pass DataBindingUtil's default one.
 * ActivityStudentQuizResultBindingImpl locates the views, fills the final fields through the
 * protected constructor, and implements setIsLoading.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityStudentQuizResultBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout contentFrame;

    @NonNull
    public final ProgressBar loadingMoreProgressBar;

    @NonNull
    public final RelativeLayout multipleQuestionsRelativeLayout;

    @NonNull
    public final RelativeLayout parentContainer;

    @NonNull
    public final SwipeRefreshLayout parentSwipeRefreshLayout;

    /**
     * A binding of its own for the included layout rather than a view, so its root is reached
     * through getRoot(), and the outer binding drives its lifecycle owner and its binding passes.
     */
    @NonNull
    public final LayoutQuizErrorBinding progressLayout;

    @NonNull
    public final TabLayout questionsTabLayout;

    @NonNull
    public final ViewPager timedQuizViewPager;

    /**
     * Backing value for the isLoading expression; it stays null until setIsLoading is called, and
     * a null value is read as false when bindings run.
     */
    @Bindable
    protected Boolean mIsLoading;

    protected ActivityStudentQuizResultBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CoordinatorLayout contentFrame, ProgressBar loadingMoreProgressBar,
        RelativeLayout multipleQuestionsRelativeLayout, RelativeLayout parentContainer,
        SwipeRefreshLayout parentSwipeRefreshLayout, LayoutQuizErrorBinding progressLayout,
        TabLayout questionsTabLayout, ViewPager timedQuizViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.loadingMoreProgressBar = loadingMoreProgressBar;
        this.multipleQuestionsRelativeLayout = multipleQuestionsRelativeLayout;
        this.parentContainer = parentContainer;
        this.parentSwipeRefreshLayout = parentSwipeRefreshLayout;
        this.progressLayout = progressLayout;
        this.questionsTabLayout = questionsTabLayout;
        this.timedQuizViewPager = timedQuizViewPager;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind; the change takes
     * effect on screen only after the next binding pass.
     */
    public abstract void setIsLoading(@Nullable Boolean isLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * Binds an existing view, which must be the root of activity_student_quiz_result.
     */
    public static ActivityStudentQuizResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStudentQuizResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityStudentQuizResultBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityStudentQuizResultBinding)bind(bindingComponent, view, R.layout.activity_student_quiz_result);
    }

    /**
     * Takes the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ActivityStudentQuizResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root; root may be null only
        // when nothing is to be attached.
        return (ActivityStudentQuizResultBinding)inflateInternal(inflater, R.layout.activity_student_quiz_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStudentQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ActivityStudentQuizResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates without a parent or attachment; the caller is responsible for adding the root
        // view.
        return (ActivityStudentQuizResultBinding)inflateInternal(inflater, R.layout.activity_student_quiz_result, null, false, bindingComponent);
    }
}
