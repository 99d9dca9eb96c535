/*
 * Concrete binding for the one-text-view layout; it declares no variables, so there is nothing to
 * write when bindings run. The constructor maps the inflated tree into a two-slot array, takes the
 * root layout from slot 0 and the text view from slot 1, and calls invalidateAll. That call leaves
 * a pending flag until executeBindings clears it.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class FragmentHostelOptionBindingImpl extends FragmentHostelOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view found by this id goes into slot 1; the constructor reads slot 0 as the
        // root.
        sViewsWithIds.put(R.id.hostelOptionTextView, 1);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentHostelOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, which is what makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    private FragmentHostelOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
