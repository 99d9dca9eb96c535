/*
 * Connects the activity_image_crop view tree to the binding fields. The constructor runs
 * mapBindings once over a 7-slot array, hands slots 1 to 6 to the parent constructor, keeps the
 * root CoordinatorLayout from slot 0 and calls invalidateAll. With no variables or observed
 * fields, executeBindings only clears the dirty flag, so a rebind changes no view.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ActivityImageCropBindingImpl extends ActivityImageCropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included binding layouts; each of the six named views is found by id at slots 1 to 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cropPreviewImageView, 1);
        sViewsWithIds.put(R.id.actionsViewSwitcher, 2);
        sViewsWithIds.put(R.id.floatingActionButton, 3);
        sViewsWithIds.put(R.id.commentBoxContainer, 4);
        sViewsWithIds.put(R.id.commentEditText, 5);
        sViewsWithIds.put(R.id.sendImageButton, 6);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll narrows it to 0x1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityImageCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityImageCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, and the slot order follows the parent constructor's
        // parameter order rather than the order of the id table.
        super(bindingComponent, root, 0
                , (ViewSwitcher) bindings[2]
                , (RelativeLayout) bindings[4]
                , (AppCompatEditText) bindings[5]
                , (CropImageView) bindings[1]
                , (FloatingActionButton) bindings[3]
                , (ImageButton) bindings[6]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag on the root view before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
