/*
 * Builds the attendance confirmation binding by locating all fourteen child views by id and
 * passing them to the base constructor in its alphabetical order. The slot numbers come from the
 * id map in the static block, and the casts in the private constructor must use those same slots.
 * The layout has no binding expressions, so the dirty flag only records whether a rebind is
 * pending and executeBindings merely clears it.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;

public class FragmentStaffAttendanceConfirmationBindingImpl extends FragmentStaffAttendanceConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Assigns each id a slot from 1 to 14 in layout order, leaving slot 0 for the root; the
        // slot numbers here and the indexes used in the constructor below must match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currentDateTextView, 1);
        sViewsWithIds.put(R.id.statusIconImageView, 2);
        sViewsWithIds.put(R.id.statusTextView, 3);
        sViewsWithIds.put(R.id.userDetailsContainer, 4);
        sViewsWithIds.put(R.id.userPicImageView, 5);
        sViewsWithIds.put(R.id.userNameTextView, 6);
        sViewsWithIds.put(R.id.userIdTextView, 7);
        sViewsWithIds.put(R.id.punchInTextView, 8);
        sViewsWithIds.put(R.id.punchOutTextView, 9);
        sViewsWithIds.put(R.id.attendanceStatusTextView, 10);
        sViewsWithIds.put(R.id.actionContainer, 11);
        sViewsWithIds.put(R.id.positiveActionTextView, 12);
        sViewsWithIds.put(R.id.negativeActionTextView, 13);
        sViewsWithIds.put(R.id.commentsTextView, 14);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentStaffAttendanceConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root RelativeLayout plus the fourteen views in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentStaffAttendanceConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes jump around because the arguments follow the superclass's alphabetical
        // order; for example, actionContainer comes first but sits at slot 11.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (MaterialCardView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (ImageView) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root had a lookup tag; clearing it once it has been found leaves getTag free on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the one dirty bit so hasPendingBindings is true until the first executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }

}
