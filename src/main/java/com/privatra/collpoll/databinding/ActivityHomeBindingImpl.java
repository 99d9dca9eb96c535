/*
 * Connects the activity_home view tree to its binding fields and forwards binding work to the
 * included navigation drawer binding. The constructor walks the tree once with mapBindings into a
 * 14-slot array, casts the slots into the parent constructor, clears tags on the views it keeps,
 * registers the drawer as a contained binding and calls invalidateAll. The layout has no variables
 * of its own, so executeBindings only clears the dirty flags and runs the drawer's pending
 * bindings. The drawer is also the one observed local field, whose changes arrive through
 * onFieldChange, and mDirtyFlags is only touched under the instance lock.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, contains one include of layout_navigation_drawer whose binding is
        // stored at slot 6 of the 14-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"layout_navigation_drawer"}, new int[]{6}, new int[]{R.layout.layout_navigation_drawer});
        // Views found by id go to slots 7 to 13; the other slots are filled from tagged views
        // while mapBindings walks the tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.action_bar_home_title, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.floatingActionButton, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.splashScreenRelativeLayout, 12);
        sViewsWithIds.put(R.id.splashScreenContentTextView, 13);
    }

    /**
     * Bindings for the views at slots 3 to 5, each built only when mapBindings found that view,
     * using the plain bind factory rather than the include table.
     */
    @Nullable
    private final LayoutFabPostActionsBinding mboundView3;
    @Nullable
    private final LayoutFabDmActionsBinding mboundView4;
    @Nullable
    private final LayoutDividerBinding mboundView5;
    /**
     * Starts with every bit set so hasPendingBindings reports true until the first
     * executeBindings; bit 0x1 marks a drawer change and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[8]
                , (CoordinatorLayout) bindings[2]
                , (DrawerLayout) bindings[0]
                , (FloatingActionButton) bindings[10]
                , (LayoutNavigationDrawerBinding) bindings[6]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[13]
                , (RelativeLayout) bindings[12]
                , (TabLayout) bindings[11]
                , (Toolbar) bindings[7]
                , (ViewPager) bindings[9]
        );
        this.coordinatorLayout.setTag(null);
        this.drawerLayout.setTag(null);
        // Makes this binding the drawer binding's container, so rebind requests from the drawer go
        // through this binding.
        setContainedBinding(this.layoutNavigationDrawer);
        this.mboundView3 = bindings[3] != null ? LayoutFabPostActionsBinding.bind((View) bindings[3]) : null;
        this.mboundView4 = bindings[4] != null ? LayoutFabDmActionsBinding.bind((View) bindings[4]) : null;
        this.mboundView5 = bindings[5] != null ? LayoutDividerBinding.bind((View) bindings[5]) : null;
        this.parentLinearLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The drawer is invalidated too, so a full rebind refreshes its views as well.
        layoutNavigationDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the drawer counts as pending here even when this binding's own flags are
        // clear.
        if (layoutNavigationDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included drawer observes LiveData against the same owner.
        layoutNavigationDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the drawer binding, the only observed field, matching the count of 1
        // passed in the constructor.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutNavigationDrawer((LayoutNavigationDrawerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutNavigationDrawer(LayoutNavigationDrawerBinding LayoutNavigationDrawer, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to the whole drawer binding; it sets bit 0x1 and
            // returns true so that a rebind is requested.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the drawer's pending bindings now so both bindings are current when this returns.
        executeBindingsOn(layoutNavigationDrawer);
    }
}
