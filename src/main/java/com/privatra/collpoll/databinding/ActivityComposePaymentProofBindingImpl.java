/*
 * Binds the compose payment proof screen's layout to typed view fields. The static table assigns
 * view ids to binding slots, and the constructor passes the resolved views, plus a binding for the
 * included payment mode layout, up to the base class. The layout declares no variables, so
 * executeBindings only clears the dirty flags and never writes to a view. invalidateAll,
 * hasPendingBindings and executeBindings each read or write mDirtyFlags inside synchronized(this).
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public class ActivityComposePaymentProofBindingImpl extends ActivityComposePaymentProofBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 and 3 are looked up by view id; slots 0 and 1 have no entry here, so mapBindings
        // places those views without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_mode_container, 2);
        sViewsWithIds.put(R.id.payments_form_recycler_view, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityComposePaymentProofBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 must exceed the highest index used below, 3, or bindings[3] would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityComposePaymentProofBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the root view of the included payment mode layout; if mapBindings found
        // none, null is passed instead of calling bind on a null view.
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[0]
            , (bindings[2] != null) ? LayoutPaymentModeBinding.bind((View) bindings[2]) : null
            , (RecyclerView) bindings[3]
            );
        this.composeProofSwipeRefreshLayout.setTag(null);
        // mboundView0 comes from slot 1, a separate view from the slot 0 SwipeRefreshLayout.
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind; it replaces the all-ones
                // start value, so hasPendingBindings stays true until executeBindings clears it.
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
            // No variables exist, so the value is ignored and true is returned for any id.
            return variableSet;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
