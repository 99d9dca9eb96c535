/*
 * Concrete binding for the cluster details layout. It finds its views once in the constructor and
 * keeps them fixed afterwards. mapBindings fills a six-slot array: slot 0 is the root
 * RelativeLayout, kept privately as mboundView0, and slots 1 to 5 are the named children. After
 * casting, the root tag is cleared and this binding is stored on the root. With no variables or
 * observed fields, executeBindings only clears dirtyFlags.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutClusterDetailsBindingImpl extends LayoutClusterDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is parentRelativeLayout, a child, not the root. For example,
        // R.id.footer_card_view maps to 3, so bindings[3] becomes footerCardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_relative_layout, 1);
        sViewsWithIds.put(R.id.form_fields_recycler_view, 2);
        sViewsWithIds.put(R.id.footer_card_view, 3);
        sViewsWithIds.put(R.id.submit_text_view, 4);
        sViewsWithIds.put(R.id.no_data_found_text_view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutClusterDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root in slot 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutClusterDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept only in this private field because the parent class exposes no field
        // for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after its own tag was cleared above.
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards dirtyFlags against invalidation and the bind pass running on
                // different threads.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags, which start at all ones.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and drops the value, because no variables are stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the pass; no views are updated.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
