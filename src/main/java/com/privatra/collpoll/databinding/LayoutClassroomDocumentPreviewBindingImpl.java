/*
 * Concrete binding for the document preview layout: it locates its views once and then has nothing
 * further to bind. The constructor walks the inflated tree with mapBindings and casts each slot of
 * the resulting array into the parent's fields. It then tags the root and marks the binding dirty.
 * The class holds no variables and no observed fields, so executeBindings only clears dirtyFlags
 * and a rebind never touches a view. Every access to dirtyFlags goes through the instance lock.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutClassroomDocumentPreviewBindingImpl extends LayoutClassroomDocumentPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child id to its slot in the bindings array. For example, R.id.mediaUrlTextView
        // maps to 3, so bindings[3] is cast to TextView and becomes mediaUrlTextView. No id maps
        // to 0; slot 0 holds the root, which becomes parentContainer.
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

    public LayoutClassroomDocumentPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 9 covers the root in slot 0 plus the eight mapped ids in slots 1
        // through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutClassroomDocumentPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the root's tag once mapping is done. setRootTag then stores this binding on the
        // root view so it can be found from that view later.
        this.parentContainer.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 and schedules a pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags because invalidation and the rebind pass can happen on
        // different threads.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until executeBindings runs. dirtyFlags starts at all
        // ones, and invalidateAll then sets it to 1.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and ignores the value, still reporting it as set. This class
        // stores no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole bind pass; there are no expressions to evaluate.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
