/*
 * Declares the abstract data-binding holder for the opportunity list screen, exposing its toolbar,
 * tabs, pager, placement cycle header and error views as public final fields. It has no bindable
 * variables, so its role is view access plus the static factories. Overloads without a component
 * supply DataBindingUtil's default component and pass through to the deprecated ones. Those call
 * ViewDataBinding's inflateInternal or bind with this screen's layout id, and the concrete
 * subclass supplies the views to the constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityOpportunityListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final ImageView errorImageView;
    @NonNull
    public final TextView errorTextView;
    @NonNull
    public final AppBarLayout headerContainer;
    @NonNull
    public final RelativeLayout placementCycleContainer;
    @NonNull
    public final RelativeLayout placementCycleHeader;
    @NonNull
    public final TextView placementCycleTextView;
    @NonNull
    public final TextView registerButton;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Several neighbouring parameters share a type, such as placementCycleContainer and
     * placementCycleHeader or placementCycleTextView and registerButton, so swapped arguments
     * still compile but would bind the wrong views.
     */
    protected ActivityOpportunityListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout contentContainer
        , ImageView errorImageView
        , TextView errorTextView
        , AppBarLayout headerContainer
        , RelativeLayout placementCycleContainer
        , RelativeLayout placementCycleHeader
        , TextView placementCycleTextView
        , TextView registerButton
        , TabLayout tabs
        , Toolbar toolbar
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.errorImageView = errorImageView;
        this.errorTextView = errorTextView;
        this.headerContainer = headerContainer;
        this.placementCycleContainer = placementCycleContainer;
        this.placementCycleHeader = placementCycleHeader;
        this.placementCycleTextView = placementCycleTextView;
        this.registerButton = registerButton;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityOpportunityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and keeps root and attachToRoot as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOpportunityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // No explicit type argument here; Java infers the binding type from the method's return
        // type.
        return ViewDataBinding.inflateInternal(inflater, com.privatra.collpoll.R.layout.activity_opportunity_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOpportunityListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOpportunityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.privatra.collpoll.R.layout.activity_opportunity_list, null, false, component);
    }

    public static ActivityOpportunityListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOpportunityListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding to create for view; the result is then
        // cast to this type.
        return (ActivityOpportunityListBinding)bind(component, view, com.privatra.collpoll.R.layout.activity_opportunity_list);
    }
}
