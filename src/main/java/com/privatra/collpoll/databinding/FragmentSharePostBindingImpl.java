/*
 * Binds the share-post views without any data. The constructor resolves the seven views into the
 * superclass fields, clears the root's tag and schedules one pass. That pass, executeBindings,
 * only resets mDirtyFlags, so afterwards hasPendingBindings reports false until invalidateAll sets
 * a bit again.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class FragmentSharePostBindingImpl extends FragmentSharePostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from view IDs; slot 0 is the root, which mapBindings fills itself.
        sViewsWithIds.put(R.id.share_in_booth_linear_layout, 1);
        sViewsWithIds.put(R.id.share_in_booth_image_view, 2);
        sViewsWithIds.put(R.id.share_in_booth_text_view, 3);
        sViewsWithIds.put(R.id.share_other_apps_linear_layout, 4);
        sViewsWithIds.put(R.id.share_other_apps_image_view, 5);
        sViewsWithIds.put(R.id.share_other_apps_text_view, 6);
    }

    public FragmentSharePostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSharePostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: shareInBoothImageView
        // comes from slot 2, while shareInBoothLinearLayout comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.parentShareLinearLayout.setTag(null);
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
        // Stores nothing, because this binding has no variable fields, and reports true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so this pass only clears the pending bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
