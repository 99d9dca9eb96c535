/*
 * Implements the asset search binding by turning the error string into the text of
 * errorContentTextView. A setter or invalidateAll records a bit in mDirtyFlags and asks for a
 * rebind. When the rebind runs, executeBindings takes and clears those bits under the object lock
 * and sets the text if a relevant bit was set. The view references come from one mapBindings pass
 * over the root in the public constructor.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityAssetSearchBindingImpl extends ActivityAssetSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array built by mapBindings; slot 0 is the root,
        // and slot 1, which has no id entry here, is errorContentTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.asset_search_edit_text, 4);
        sViewsWithIds.put(R.id.asset_search_swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.content_container, 6);
        sViewsWithIds.put(R.id.product_assets_recycler_view, 7);
        sViewsWithIds.put(R.id.loadingAnimationView, 8);
        sViewsWithIds.put(R.id.error_container, 9);
        sViewsWithIds.put(R.id.error_image_view, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAssetSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the highest index used, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAssetSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (EditText) bindings[4]
            , (SwipeRefreshLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[1]
            , (ImageView) bindings[10]
            , (LottieAnimationView) bindings[8]
            , (RecyclerView) bindings[7]
            , (Toolbar) bindings[3]
            );
        // Tags on bound views are cleared after mapping, leaving the root tag to setRootTag.
        this.errorContentTextView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes the initial error text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the full-refresh bit
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags; the field starts with every bit
            // set and the constructor narrows it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the same id that setError passes to notifyPropertyChanged; any other id returns
        // false so the caller can tell the variable is unknown here.
        if (18 == variableId) {
            setError((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setError(@Nullable java.lang.String Error) {
        this.mError = Error;
        synchronized(this) {
            // Bit 0x1 records that error changed; the value is written before the lock and read
            // later by executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (local field count 0), so a field change never calls for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setError arriving during the
        // rebind sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String error = mError;
        // 0x3 covers both the error bit and the full-refresh bit. For example, after setError("x")
        // the flags are 0x1, 0x1 & 0x3 is nonzero and the text becomes "x"; with flags 0 nothing
        // is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.errorContentTextView, error);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): null
    flag mapping end*/
}
