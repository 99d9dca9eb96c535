/*
 * Implements the bottom sheet binding by locating its views once, in the constructor. mapBindings
 * fills an eight-slot array: slot 0 is the root, slot 1 the content container found by its binding
 * tag, and slots 2 to 7 the views listed in sViewsWithIds. The layout binds no variables, so
 * executeBindings only clears the dirty flags.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class FragmentBottomSheetAddUomBindingImpl extends FragmentBottomSheetAddUomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 hold the roots of included layouts, which the constructor wraps in their
        // own bindings.
        sViewsWithIds.put(R.id.unit_name_container, 2);
        sViewsWithIds.put(R.id.unit_description_container, 3);
        sViewsWithIds.put(R.id.header_container, 4);
        sViewsWithIds.put(R.id.negative_action_button, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.positive_action_text_view, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Every bit is set at first. invalidateAll in the constructor replaces them with 0x1, and the
     * first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public FragmentBottomSheetAddUomBindingImpl(@Nullable  androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentBottomSheetAddUomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: titleTextView is slot 6 and
        // positiveActionTextView slot 7, passed the other way round. Each included binding is
        // created only if its slot holds a view; otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (bindings[3] != null) ? com.privatra.collpoll.databinding.LayoutAddAssetTextAreaBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[2] != null) ? com.privatra.collpoll.databinding.LayoutAddAssetTextBinding.bind((android.view.View) bindings[2]) : null
            );
        // Clears the tag that mapBindings used to find the container.
        this.contentContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing under the lock makes hasPendingBindings false until invalidateAll sets the
            // flag again.
            mDirtyFlags = 0;
        }
    }
}
