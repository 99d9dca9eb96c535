/*
 * Concrete binding for the resource view layout. It finds its eight child views plus the root
 * once, at construction, and never updates them. mapBindings fills a nine-slot array using
 * sViewsWithIds, and the constructor casts each slot into the matching parent field. The root tag
 * is then cleared and replaced with this binding, and invalidateAll marks it dirty. Because there
 * are no variables or observed fields, executeBindings only resets dirtyFlags.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutClassroomResourceViewBindingImpl extends LayoutClassroomResourceViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Child ids map to array slots 1 through 8, and slot 0 is the root. For example,
        // R.id.actionIndicator maps to 8, so bindings[8] is cast to ImageView and passed as
        // actionIndicator.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageIndicator, 1);
        sViewsWithIds.put(R.id.mediaNameTextView, 2);
        sViewsWithIds.put(R.id.mediaUrlTextView, 3);
        sViewsWithIds.put(R.id.actionViewSwitcher, 4);
        sViewsWithIds.put(R.id.progressContainer, 5);
        sViewsWithIds.put(R.id.loadingProgressBar, 6);
        sViewsWithIds.put(R.id.statusProgressBar, 7);
        sViewsWithIds.put(R.id.actionIndicator, 8);
    }

    public LayoutClassroomResourceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 equals the root slot plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutClassroomResourceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ViewSwitcher) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            );
        // Clears the tag mapBindings left on the root. setRootTag then attaches this binding to
        // the root view.
        this.parentContainer.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written under this lock because invalidation and the scheduled
        // bind pass may run on different threads.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the first executeBindings call, since the flags start at all ones and are set
        // to 1 in the constructor.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is accepted and the value is discarded, because the class stores no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a bind pass does here.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
