/*
 * Joins the external-gateway details layout to its binding, including two included layouts that
 * have bindings of their own. mapBindings fills a six-slot array from the id table. The
 * constructor wraps the two included views in their own binding classes and registers them as
 * contained, so invalidation, pending checks, the lifecycle owner and rebinding each pass from
 * this binding down to both children. An all-properties change reported by a child sets that
 * child's bit in mDirtyFlags, and executeBindings clears all bits before running both children's
 * bindings.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class ActivityExternalGatewayDetailsBindingImpl extends ActivityExternalGatewayDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 line up with the parent constructor's arguments; slots 2 and 3 hold the
        // roots of included layouts rather than plain views.
        sViewsWithIds.put(R.id.detailsContainer, 1);
        sViewsWithIds.put(R.id.gatewayDetailsContainer, 2);
        sViewsWithIds.put(R.id.gatewayHeaderContainer, 3);
        sViewsWithIds.put(R.id.no_data_found_text_view, 4);
        sViewsWithIds.put(R.id.payAmountTextView, 5);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityExternalGatewayDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the highest slot, which leaves slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityExternalGatewayDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched local fields, one for each included binding, matching ids 0
        // and 1 in onFieldChange; a null slot for an included layout yields a null child binding
        // instead of a bind call on null.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , bindings[2] != null ? com.privatra.collpoll.databinding.LayoutGatewayDescriptionBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? com.privatra.collpoll.databinding.LayoutExternalGatewayBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Making this binding the container of each child means a rebind that a child requests is
        // routed through this binding.
        setContainedBinding(this.gatewayDetailsContainer);
        setContainedBinding(this.gatewayHeaderContainer);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own bit; the children's bits 0x1 and 0x2 are set only from
                // their change callbacks.
                mDirtyFlags = 0x4L;
        }
        // Each child is invalidated too, so a full refresh reaches the views inside the included
        // layouts.
        gatewayDetailsContainer.invalidateAll();
        gatewayHeaderContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own flags, so work that is pending only
        // inside an included layout still counts.
        if (gatewayDetailsContainer.hasPendingBindings()) {
            return true;
        }
        if (gatewayHeaderContainer.hasPendingBindings()) {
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
        // Passing the owner down lets both included layouts observe lifecycle-aware data with the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        gatewayDetailsContainer.setLifecycleOwner(lifecycleOwner);
        gatewayHeaderContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 identify the two included bindings; any other id is reported as
        // unhandled by returning false.
        switch (localFieldId) {
            case 0 :
                return onChangeGatewayDetailsContainer((com.privatra.collpoll.databinding.LayoutGatewayDescriptionBinding) object, fieldId);
            case 1 :
                return onChangeGatewayHeaderContainer((com.privatra.collpoll.databinding.LayoutExternalGatewayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGatewayDetailsContainer(com.privatra.collpoll.databinding.LayoutGatewayDescriptionBinding GatewayDetailsContainer, int fieldId) {
        // Only a notice covering all properties marks the child dirty; a change to a single
        // property returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGatewayHeaderContainer(com.privatra.collpoll.databinding.LayoutExternalGatewayBinding GatewayHeaderContainer, int fieldId) {
        // Same rule as for the details container, but it sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives while they
            // execute sets a fresh bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        // Runs each child's own bindings in turn, the details container first and then the header.
        executeBindingsOn(gatewayDetailsContainer);
        executeBindingsOn(gatewayHeaderContainer);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gatewayDetailsContainer
        flag 1 (0x2L): gatewayHeaderContainer
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
