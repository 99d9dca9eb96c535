/*
 * Ties the group-details screen layout to six nested layout bindings and passes each
 * binding-lifecycle call on to them. The static tables tell mapBindings three things: view index 1
 * holds six included layouts at slots 2 to 7, two id-only views land at slots 8 and 9, and the
 * root is slot 0. A change reported by a nested binding sets one bit in mDirtyFlags through
 * onFieldChange, and invalidateAll sets a separate bit. executeBindings clears the flags and then
 * runs each nested binding's pending work. This class binds no expressions of its own, so every
 * visible update comes from the nested bindings.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class ActivityGroupDetailsBindingImpl extends ActivityGroupDetailsBinding  {

    /**
     * Lists which layouts are included and under which parent view; the public constructor passes
     * it to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have an id but no expression, so mapBindings
     * can place them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten is the total slot count: root at 0, container at 1, six includes at 2 to 7, and the
        // two id-only views at 8 and 9. It must match the 10 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Layout names, slot indices and layout resources are parallel arrays, so the nth entry of
        // each describes one include. The single-entry layout appears twice, at slots 4 and 5,
        // which gives two separate bindings.
        sIncludes.setIncludes(1, 
            new String[] {"layout_assignment_header", "layout_assignment_group", "layout_assignment_single_entry", "layout_assignment_single_entry", "layout_assignment_equation", "layout_assignment_resources"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.layout_assignment_header, R.layout.layout_assignment_group, R.layout.layout_assignment_single_entry, R.layout.layout_assignment_single_entry, R.layout.layout_assignment_equation, R.layout.layout_assignment_resources});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadingImageView, 8);
        sViewsWithIds.put(R.id.contentRelativeLayout, 9);
    }
    /**
     * Slot 0 of the bindings array, cast from the root view; kept here because the base
     * constructor receives only the other views.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityGroupDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns ten entries indexed by the slots
        // declared in the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGroupDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, one per nested binding, matching the six
        // cases in onFieldChange. Each argument is cast from the slot its type was declared at.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBinding) bindings[5]
            , (com.privatra.collpoll.databinding.LayoutAssignmentEquationBinding) bindings[6]
            , (com.privatra.collpoll.databinding.LayoutAssignmentGroupBinding) bindings[3]
            , (com.privatra.collpoll.databinding.LayoutAssignmentHeaderBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.privatra.collpoll.databinding.LayoutAssignmentResourcesBinding) bindings[7]
            , (com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBinding) bindings[4]
            );
        this.assignmentDetailsContainer.setTag(null);
        // Registering each nested binding as contained makes this binding its parent, so the
        // nested binding's rebinds are driven from here.
        setContainedBinding(this.descriptionLayout);
        setContainedBinding(this.descriptionWebLayout);
        setContainedBinding(this.groupLayout);
        setContainedBinding(this.headerLayout);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.resourcesLayout);
        setContainedBinding(this.titleLayout);
        // Tags the root view with this binding so later lookups on that view can find it.
        setRootTag(root);
        // Starts fully dirty so the first pass runs executeBindings on every nested binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 is the bit just above the six per-include bits 0x1 to 0x20, so a full invalidation
        // stays distinct from any single include having changed.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Each nested binding is invalidated as well, because executeBindings here only runs their
        // pending work and would skip a nested binding with nothing pending.
        headerLayout.invalidateAll();
        groupLayout.invalidateAll();
        titleLayout.invalidateAll();
        descriptionLayout.invalidateAll();
        descriptionWebLayout.invalidateAll();
        resourcesLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that guards every write to them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first nested binding with pending work, checked in the same order that
        // executeBindings uses.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (groupLayout.hasPendingBindings()) {
            return true;
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (descriptionLayout.hasPendingBindings()) {
            return true;
        }
        if (descriptionWebLayout.hasPendingBindings()) {
            return true;
        }
        if (resourcesLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value without storing anything and reports true, as this
        // class keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed down so lifecycle-aware observers in the nested bindings follow
        // it too.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        groupLayout.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        descriptionLayout.setLifecycleOwner(lifecycleOwner);
        descriptionWebLayout.setLifecycleOwner(lifecycleOwner);
        resourcesLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the nested binding that changed: 0 equation, 1 header, 2 first
        // single-entry, 3 resources, 4 second single-entry, 5 group. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEquationLayout((com.privatra.collpoll.databinding.LayoutAssignmentEquationBinding) object, fieldId);
            case 1 :
                return onChangeHeaderLayout((com.privatra.collpoll.databinding.LayoutAssignmentHeaderBinding) object, fieldId);
            case 2 :
                return onChangeSingleEntryLayout((com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBinding) object, fieldId);
            case 3 :
                return onChangeResourcesLayout((com.privatra.collpoll.databinding.LayoutAssignmentResourcesBinding) object, fieldId);
            case 4 :
                return onChangeSecondSingleEntryLayout((com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBinding) object, fieldId);
            case 5 :
                return onChangeGroupLayout((com.privatra.collpoll.databinding.LayoutAssignmentGroupBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole included binding
    private boolean onChangeEquationLayout(com.privatra.collpoll.databinding.LayoutAssignmentEquationBinding EquationLayout, int fieldId) {
        // Only a whole-binding change sets the bit, and a true result reports that this binding is
        // now dirty. For example, an equation change turns flags 0x0 into 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.privatra.collpoll.databinding.LayoutAssignmentHeaderBinding HeaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSingleEntryLayout(com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBinding SingleEntryLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResourcesLayout(com.privatra.collpoll.databinding.LayoutAssignmentResourcesBinding ResourcesLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondSingleEntryLayout(com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBinding SecondSingleEntryLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupLayout(com.privatra.collpoll.databinding.LayoutAssignmentGroupBinding GroupLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the nested bindings run, so a change reported during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a nested binding's pending work right away, in this fixed order
        // from header to resources.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(groupLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(descriptionLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(descriptionWebLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(resourcesLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
