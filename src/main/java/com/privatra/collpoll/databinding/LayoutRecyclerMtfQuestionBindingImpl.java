/*
 * Concrete binding for the match-the-following question row. A static table maps its nine view ids
 * to slots, mapBindings fills an array from the root's view tree, and the private constructor
 * casts each slot to its view type for the parent. A single dirty flag then tracks pending work.
 * Since the layout has no variables or expressions, a rebind only clears that flag.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutRecyclerMtfQuestionBindingImpl extends LayoutRecyclerMtfQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 follow the field order of the parent constructor, and each index here must
        // equal the index cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandIconImageView, 1);
        sViewsWithIds.put(R.id.imageContainer, 2);
        sViewsWithIds.put(R.id.optionIconImageView, 3);
        sViewsWithIds.put(R.id.previewImageView, 4);
        sViewsWithIds.put(R.id.questionTextView, 5);
        sViewsWithIds.put(R.id.questionViewSwitcher, 6);
        sViewsWithIds.put(R.id.questionWebView, 7);
        sViewsWithIds.put(R.id.resourceContainer, 8);
        sViewsWithIds.put(R.id.resourceViewSwitcher, 9);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutRecyclerMtfQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 10 so the array has room for indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutRecyclerMtfQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Sets 0 local fields because nothing observable is watched. A mismatch between an id's
        // slot and the view type cast here throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ViewSwitcher) bindings[6]
            , (com.privatra.collpoll.components.views.CollPollWebView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ViewSwitcher) bindings[9]
            );
        // Tags the root with this binding so a later lookup on the same view can return it. Then
        // invalidateAll replaces the all-ones initial flag with 0x1 and requests the first rebind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, so any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check happens under the same lock that invalidateAll and executeBindings use, so
            // it sees their latest writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so the arguments are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so resetting the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
