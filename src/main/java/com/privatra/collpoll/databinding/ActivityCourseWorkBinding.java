/*
 * Declares the typed handle to the R.layout.activity_course_work view tree. It holds thirteen
 * final view fields plus videoPreview, which is the binding of an included layout rather than a
 * view. All of them are set once by the constructor. Static bind and inflate factories resolve the
 * layout through ViewDataBinding and cast the result. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCourseWorkBinding extends ViewDataBinding {

    /**
     * The view fields are final and assigned only in the constructor, from views a subclass
     * resolved.
     */
    @NonNull
    public final FloatingActionButton addSessionFloatingActionButton;
    @NonNull
    public final ImageView cancelSessionImageView;
    @NonNull
    public final SwipeRefreshLayout courseWorkSwipeRefreshLayout;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final TextView emptyTextView;
    @NonNull
    public final ImageView filterIconImageView;
    @NonNull
    public final ExpandableListView filtersContainer;
    @NonNull
    public final ImageView loadingImageView;
    @NonNull
    public final TextView moduleNameTextView;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final LinearLayout parentContainer;
    @NonNull
    public final NavigationView sideNavView;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * This field is a binding, not a view. The subclass registers it as a contained binding and
     * forwards invalidation, execution and lifecycle calls to it.
     */
    @NonNull
    public final LayoutVideoPreviewBinding videoPreview;




    /**
     * localFieldCount sizes the base class's observed-field table, and the subclass passes 1 so
     * the nested binding can be watched. Arguments are stored by position, so callers must keep
     * this order.
     */
    protected ActivityCourseWorkBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton addSessionFloatingActionButton, ImageView cancelSessionImageView, SwipeRefreshLayout courseWorkSwipeRefreshLayout, DrawerLayout drawerLayout, TextView emptyTextView, ImageView filterIconImageView, ExpandableListView filtersContainer, ImageView loadingImageView, TextView moduleNameTextView, ViewPager pager, LinearLayout parentContainer, NavigationView sideNavView, TabLayout tabLayout, LayoutVideoPreviewBinding videoPreview) {
        super(bindingComponent, root, localFieldCount);
        this.addSessionFloatingActionButton = addSessionFloatingActionButton;
        this.cancelSessionImageView = cancelSessionImageView;
        this.courseWorkSwipeRefreshLayout = courseWorkSwipeRefreshLayout;
        this.drawerLayout = drawerLayout;
        this.emptyTextView = emptyTextView;
        this.filterIconImageView = filterIconImageView;
        this.filtersContainer = filtersContainer;
        this.loadingImageView = loadingImageView;
        this.moduleNameTextView = moduleNameTextView;
        this.pager = pager;
        this.parentContainer = parentContainer;
        this.sideNavView = sideNavView;
        this.tabLayout = tabLayout;
        this.videoPreview = videoPreview;
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ActivityCourseWorkBinding bind(@NonNull View view) {
        return ActivityCourseWorkBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCourseWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the tree is not added
        // to it.
        return ActivityCourseWorkBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCourseWorkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from R.layout.activity_course_work.
        return (ActivityCourseWorkBinding) ViewDataBinding.bind(component, view, R.layout.activity_course_work);
    }

    @Deprecated
    @NonNull
    public static ActivityCourseWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding created for it.
        return (ActivityCourseWorkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_work, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCourseWorkBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation through the default component.
        return ActivityCourseWorkBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCourseWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned root has no container layout parameters.
        return (ActivityCourseWorkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_work, null, false, component);
    }
}
