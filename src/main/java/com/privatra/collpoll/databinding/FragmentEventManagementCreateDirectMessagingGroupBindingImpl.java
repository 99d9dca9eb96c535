/*
 * Binds the direct messaging group layout by locating its one included view and wrapping it as a
 * conversation history binding. The public constructor collects views with mapBindings, the
 * private one builds and registers the included binding, and invalidateAll then marks everything
 * dirty. The layout has no expressions of its own, so all rebind work goes to the included
 * binding. mDirtyFlags records pending work under the object's lock and is shared by invalidation,
 * change callbacks and executeBindings.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class FragmentEventManagementCreateDirectMessagingGroupBindingImpl extends FragmentEventManagementCreateDirectMessagingGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Without an include table, the included layout is found by its id and bound by hand
        // below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the mapped array holds the conversation history view.
        sViewsWithIds.put(R.id.conversationHistoryLayout, 1);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEventManagementCreateDirectMessagingGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 2 covers slot 1, the only mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentEventManagementCreateDirectMessagingGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. A missing view would leave the binding
        // null, yet later methods call into it unchecked, so the layout must contain it.
        super(bindingComponent, root, 1
            , bindings[1] != null ? com.privatra.collpoll.databinding.FragmentConversationHistoryBinding.bind((android.view.View) bindings[1]) : null
            );
        // This marks the conversation history binding as contained, so its rebinds go through this
        // binding.
        setContainedBinding(this.conversationHistoryLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the whole-binding flag. The included binding is invalidated
                // directly on the next line instead of through bit 0.
                mDirtyFlags = 0x2L;
        }
        conversationHistoryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding is dirty or the included binding still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (conversationHistoryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any id is accepted, ignored and answered with
        // true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The conversation history binding observes with the same lifecycle owner as this one.
        conversationHistoryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one; other ids return false.
                return onChangeConversationHistoryLayout((com.privatra.collpoll.databinding.FragmentConversationHistoryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConversationHistoryLayout(com.privatra.collpoll.databinding.FragmentConversationHistoryBinding ConversationHistoryLayout, int fieldId) {
        // Only BR._all counts. Example: the flags go from 0x2 after construction to 0x3 here.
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
            // Flags are cleared first, so changes raised while the child runs mark the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        // Runs whatever the conversation history binding has pending.
        executeBindingsOn(conversationHistoryLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversationHistoryLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
