/*
 * Builds the face-capture binding by finding the preview image and the animation view by id and
 * taking the root itself as the capture container. The root is stored in a public field rather
 * than a private one. The dirty flag only marks whether a rebind is pending, because the layout
 * has no expressions.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;

public class FragmentStaffAttendanceFaceBindingImpl extends FragmentStaffAttendanceFaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the preview and slot 2 the animation; slot 0 is the root, so it needs no
        // entry.
        sViewsWithIds.put(R.id.previewImageView, 1);
        sViewsWithIds.put(R.id.lottieView, 2);
    }

    private long mDirtyFlags = -1L;

    public FragmentStaffAttendanceFaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root ConstraintLayout and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentStaffAttendanceFaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as captureContainer, so the container and the root are the same view.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (LottieAnimationView) bindings[2]
                , (ImageView) bindings[1]
        );
        // Clears the root's lookup tag once it has been found, leaving getTag on the container for
        // app use.
        this.captureContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is nothing to bind but the pending state.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written; clearing the flag is what makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
