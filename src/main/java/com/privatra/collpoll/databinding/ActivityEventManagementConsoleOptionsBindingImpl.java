/*
 * Concrete binding for activity_event_management_console_options. It maps the root and
 * contentFrame into an array and stores them in the parent's fields. A one-bit dirty flag is set
 * by invalidateAll and cleared by executeBindings, since there are no variables or expressions to
 * apply.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class ActivityEventManagementConsoleOptionsBindingImpl extends ActivityEventManagementConsoleOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // contentFrame takes slot 1 and the root takes slot 0, so mapBindings is given a size of
        // 2.
        sViewsWithIds.put(R.id.contentFrame, 1);
    }

    public ActivityEventManagementConsoleOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityEventManagementConsoleOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is contentFrame and bindings[0] the root LinearLayout, in the parent
        // constructor's argument order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the root tag mapBindings read, before setRootTag stores this binding on the root.
        this.parentLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings first resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
