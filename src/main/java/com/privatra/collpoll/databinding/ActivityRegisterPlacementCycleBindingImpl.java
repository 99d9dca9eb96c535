/*
 * Concrete binding for the placement cycle registration layout, coordinating with the included
 * registration mode binding it holds. Two dirty bits are tracked: 0x1 marks a change reported by
 * the included binding and 0x2 marks a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the included binding as well as handling
 * this one, so both rebind together.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class ActivityRegisterPlacementCycleBindingImpl extends ActivityRegisterPlacementCycleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 5 slots: 0 is the root RelativeLayout, 1 the LinearLayout holding
        // the include, 2 the included binding, 3 the form field container and 4 the submit text.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Declares that the view in slot 1 contains the include tagged
        // layout_placement_registration_mode, whose binding goes into slot 2 and is built from
        // that layout.
        sIncludes.setIncludes(1, 
            new String[] {"layout_placement_registration_mode"},
            new int[] {2},
            new int[] {com.privatra.collpoll.R.layout.layout_placement_registration_mode});
        // These two views carry no binding tags, so mapBindings finds them by resource id and
        // stores them in slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.form_fields_container, 3);
        sViewsWithIds.put(R.id.submit_text_view, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    private long mDirtyFlags = -1L;

    public ActivityRegisterPlacementCycleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterPlacementCycleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is watched as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.privatra.collpoll.databinding.LayoutPlacementRegistrationModeBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags mapBindings used to locate these views keeps them off the final views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as contained in this one so the data binding library
        // treats it as a child of this binding.
        setContainedBinding(this.registrationModeContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from 0x1, which records changes coming
                // from the included binding.
                mDirtyFlags = 2L;
        }
        registrationModeContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still has pending work if the included binding does, even when this binding's
        // own flags are clear.
        if (registrationModeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is not reached by the super call, so it needs the same owner set
        // here to observe lifecycle-aware data.
        registrationModeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegistrationModeContainer((com.privatra.collpoll.databinding.LayoutPlacementRegistrationModeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegistrationModeContainer(com.privatra.collpoll.databinding.LayoutPlacementRegistrationModeBinding RegistrationModeContainer, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0 and returns true, which asks for a
        // rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the only binding work is running the
        // included binding's pending updates.
        executeBindingsOn(registrationModeContainer);
    }
}
