/*
 * Concrete binding for the confirmed-order layout, whose root is the SwipeRefreshLayout. The
 * constructor maps ids into an array and passes the entries to the parent in the parent's field
 * order. A dirty flag tracks whether a rebind is pending, even though executeBindings has no
 * expressions to evaluate.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

@SuppressWarnings({"unchecked","deprecation"})
public class LayoutConfirmedOrderBindingImpl extends LayoutConfirmedOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings puts the root in slot 0; the constructor below
        // passes slot 1 as the RecyclerView and slots 2 and 3 as the error views.
        sViewsWithIds.put(R.id.order_listing_recycler_view, 1);
        sViewsWithIds.put(R.id.error_container, 2);
        sViewsWithIds.put(R.id.error_image_view, 3);
    }

    public LayoutConfirmedOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutConfirmedOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[1]
            );
        // The root reaches this field through slot 0, so clearing its tag here and storing this
        // binding via setRootTag both act on the root view.
        this.confirmedOrderSwipeRefreshLayout.setTag(null);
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
        // No observable objects are registered, since the local field count passed up is 0, so no
        // change ever marks this binding dirty.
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
