/*
 * Concrete binding for the mtf option layout with no variables or expressions, so its only work is
 * wiring views and tracking a dirty flag. The constructor maps the views into a nine-slot array,
 * passes them to the parent constructor, then marks itself dirty and requests a rebind, and
 * executeBindings later just clears the flag.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutRecyclerMtfOptionBindingImpl extends LayoutRecyclerMtfOptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
        // the constructor passes as parentContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.questionViewSwitcher, 1);
        sViewsWithIds.put(R.id.questionTextView, 2);
        sViewsWithIds.put(R.id.webViewContainer, 3);
        sViewsWithIds.put(R.id.questionWebView, 4);
        sViewsWithIds.put(R.id.previewImageView, 5);
        sViewsWithIds.put(R.id.imageContainer, 6);
        sViewsWithIds.put(R.id.optionIconImageView, 7);
        sViewsWithIds.put(R.id.expandIconImageView, 8);
    }

    public LayoutRecyclerMtfOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutRecyclerMtfOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ViewSwitcher) bindings[1]
            , (com.privatra.collpoll.components.views.CollPollWebView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.parentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; requestRebind then leads to executeBindings, which
                // clears it.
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
        // This layout declares no variables; the call stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the parent got a local field count of 0, so no
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding only clears the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, which counts as pending until the constructor's invalidateAll
     * narrows it to 0x1; every read and write is done under the object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
