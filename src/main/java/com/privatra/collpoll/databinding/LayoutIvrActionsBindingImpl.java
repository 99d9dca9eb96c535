/*
 * Connects the IVR actions layout to its binding fields. The constructor maps ten slots from the
 * view tree: slot 0 is the root LinearLayout and slots 1 to 9 are the id-keyed views in
 * sViewsWithIds. It passes them to the parent in the parent's parameter order. Because there are
 * no variables, invalidateAll only sets a dirty bit and executeBindings only clears it, so
 * hasPendingBindings is true from construction until the first pass.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutIvrActionsBindingImpl extends LayoutIvrActionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array, and the private constructor reads slots 1 to
        // 9 by these numbers. Changing a value here requires the matching change there.
        sViewsWithIds.put(R.id.actions_container, 1);
        sViewsWithIds.put(R.id.phone_container, 2);
        sViewsWithIds.put(R.id.action_phone_text_view, 3);
        sViewsWithIds.put(R.id.sms_container, 4);
        sViewsWithIds.put(R.id.action_sms_text_view, 5);
        sViewsWithIds.put(R.id.logs_container, 6);
        sViewsWithIds.put(R.id.divider_view, 7);
        sViewsWithIds.put(R.id.ivr_logs_view_switcher, 8);
        sViewsWithIds.put(R.id.ivr_logs_recycler_view, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutIvrActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus nine id-keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutIvrActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: actionPhoneTextView is read from slot 3, the slot assigned to
        // action_phone_text_view above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ViewSwitcher) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The root is kept here because the parent exposes no field for it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the pending state clears even though no view values are
        // written.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag reset happens here, because the layout binds no values.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
