/*
 * Concrete binding for the opportunity list layout, which has no variables and no observed fields.
 * The constructor maps the view tree once into a 12-slot array, passes the slots to the parent
 * constructor, keeps the root separately and schedules a rebind. executeBindings then only clears
 * the dirty bits, since there is nothing to apply to the views.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOpportunityListBindingImpl extends ActivityOpportunityListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slot 0 is the root and slots 1 to 11 are the views with ids below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privatra.collpoll.R.id.header_container, 1);
        sViewsWithIds.put(com.privatra.collpoll.R.id.toolbar, 2);
        sViewsWithIds.put(com.privatra.collpoll.R.id.placement_cycle_container, 3);
        sViewsWithIds.put(com.privatra.collpoll.R.id.placement_cycle_header, 4);
        sViewsWithIds.put(com.privatra.collpoll.R.id.placement_cycle_text_view, 5);
        sViewsWithIds.put(com.privatra.collpoll.R.id.register_button, 6);
        sViewsWithIds.put(com.privatra.collpoll.R.id.error_text_view, 7);
        sViewsWithIds.put(com.privatra.collpoll.R.id.content_container, 8);
        sViewsWithIds.put(com.privatra.collpoll.R.id.tabs, 9);
        sViewsWithIds.put(com.privatra.collpoll.R.id.view_pager, 10);
        sViewsWithIds.put(com.privatra.collpoll.R.id.error_image_view, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOpportunityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityOpportunityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // The root is kept in its own field because the parent constructor takes only the child
        // views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because, with no variables, a full rebind is the only kind of
                // change.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, as this binding has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call then reduces it to one bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
