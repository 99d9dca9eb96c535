/*
 * Binds the received-message layout: the view at slot 1 becomes a nested
 * LayoutDmMediaContainerBinding and slots 2 to 4 become the content, time and sender name
 * TextViews. The nested binding is local field 0, so its change reports come back through
 * onFieldChange, and invalidation, pending checks, lifecycle owner and binding execution are all
 * forwarded to it. mDirtyFlags uses 0x2 for full invalidation and 0x1 for a whole-object change in
 * the nested binding, and every access after construction is synchronized on the instance.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class LayoutTemplateReceivedMessageBindingImpl extends LayoutTemplateReceivedMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mediaContainer, 1);
        sViewsWithIds.put(R.id.messageContentTextView, 2);
        sViewsWithIds.put(R.id.messageTimeTextView, 3);
        sViewsWithIds.put(R.id.senderNameTextView, 4);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutTemplateReceivedMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots since sViewsWithIds tops out at index 4; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutTemplateReceivedMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 1 local field for the nested binding; a missing slot 1 view leaves
        // mediaContainer null instead of calling bind.
        super(bindingComponent, root, 1
            , bindings[1] != null ? com.privatra.collpoll.databinding.LayoutDmMediaContainerBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Makes mediaContainer local field 0, the id onFieldChange switches on.
        setContainedBinding(this.mediaContainer);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mediaContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in mediaContainer also counts, so a clean parent with a dirty child still
        // reports true.
        if (mediaContainer.hasPendingBindings()) {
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
        // Gives the nested binding the same owner so both observe on one lifecycle.
        mediaContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMediaContainer((com.privatra.collpoll.databinding.LayoutDmMediaContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMediaContainer(com.privatra.collpoll.databinding.LayoutDmMediaContainerBinding MediaContainer, int fieldId) {
        // A change to all fields (BR._all) sets 0x1 and returns true to request a rebind; narrower
        // field ids are ignored.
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
        // Executes the nested binding's pending work within this pass, after the flags were
        // cleared.
        executeBindingsOn(mediaContainer);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaContainer
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
