/*
 * Resolves the views of the staff attendance QR layout by id and passes them to the abstract
 * parent's constructor. A static table maps each view id to a slot in the array that mapBindings
 * fills, with slot 0 for the root. The class binds no variables and watches no observables, so the
 * dirty flag only records whether a rebind is pending. Construction sets the flag and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.messconsole.fragments.CameraSourcePreview;

public class FragmentStaffAttendanceQrBindingImpl extends FragmentStaffAttendanceQrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the mapBindings array; for example R.id.capture_mask_bottom goes to
        // slot 6, which the constructor casts to ImageView and passes as captureMaskBottom.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.capture_container, 2);
        sViewsWithIds.put(R.id.capture_crop_view, 3);
        sViewsWithIds.put(R.id.capture_scan_line, 4);
        sViewsWithIds.put(R.id.capture_mask_top, 5);
        sViewsWithIds.put(R.id.capture_mask_bottom, 6);
        sViewsWithIds.put(R.id.capture_mask_left, 7);
        sViewsWithIds.put(R.id.capture_mask_right, 8);
    }

    public FragmentStaffAttendanceQrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers the root at slot 0 plus the eight ids above; adding a view means raising
        // this count and adding its cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentStaffAttendanceQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[0]
            , (CameraSourcePreview) bindings[1]
            );
        // Clears the root's tag before setRootTag stores this binding on it, so the root view can
        // later be mapped back to this binding.
        this.parentContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the pending rebind will run executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the field starts with
            // every bit set and invalidateAll sets bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
