/*
 * Concrete binding for the product asset list layout. The public constructor maps the view tree
 * into a seven-slot array, with slot 0 for the root and slots 1 to 6 for the views listed in
 * sViewsWithIds. It then casts each slot into the parent constructor's argument order. The layout
 * declares no variables or observed fields, so executeBindings only clears mDirtyFlags, which
 * invalidateAll sets and hasPendingBindings reads.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class ActivityProductAssetListBindingImpl extends ActivityProductAssetListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills. The slot numbers must
        // match the casts in the private constructor; for example, product_assets_recycler_view
        // goes to slot 2, which is cast to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_container, 1);
        sViewsWithIds.put(R.id.product_assets_recycler_view, 2);
        sViewsWithIds.put(R.id.error_container, 3);
        sViewsWithIds.put(R.id.error_image_view, 4);
        sViewsWithIds.put(R.id.error_content_text_view, 5);
        sViewsWithIds.put(R.id.add_asset_floating_action_button, 6);
    }

    /**
     * -1 has every bit set, so the binding counts as pending from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityProductAssetListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: slot 0 for the root plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityProductAssetListBindingImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        // 0 local fields, since nothing observable is tracked. bindings[0] is the root view,
        // passed as the SwipeRefreshLayout.
        super(bindingComponent, root, 0
                , (ExtendedFloatingActionButton) bindings[6]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (FrameLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[0]
        );
        // initialize components
        this.productAssetsSwipeRefreshLayout.setTag(null);
        // Clears the tag on the root that mapping had read, then records this binding on the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written while holding this object's lock, in each of the
        // three methods that touch it.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Sets a single bit, then asks the base class to schedule a rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means bindings are pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; the call returns true for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change that would trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is all this does; hasPendingBindings
            // stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
