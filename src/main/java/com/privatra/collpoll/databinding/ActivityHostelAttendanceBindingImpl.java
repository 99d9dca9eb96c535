/*
 * Applies the isLoading value to the progress bar's visibility for activity_hostel_attendance.
 * setIsLoading, reached directly or through setVariable, stores the value, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the flags
 * under the lock, then sets the progress bar VISIBLE when loading and INVISIBLE otherwise whenever
 * either bit was set.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public class ActivityHostelAttendanceBindingImpl extends ActivityHostelAttendanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the web view is found by id, at slot 2; the progress bar at slot 1 and the root at
        // slot 0 are located through their tags.
        sViewsWithIds.put(R.id.contentWebView, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set so the first executeBindings applies the visibility; 0x1 marks an
     * isLoading change and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public ActivityHostelAttendanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityHostelAttendanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: the only input is the plain isLoading variable.
        super(bindingComponent, root, 0
                , (CollPollWebView) bindings[2]
                , (ProgressBar) bindings[1]
        );
        // Clears the marker tags that mapBindings read to locate these views.
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 32 is the id of the isLoading variable
        if (32 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for the isLoading property are told before the rebind is scheduled.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setIsLoading call made during the bind
            // sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        int androidViewViewVISIBLEAndroidViewViewINVISIBLE = 0;

        // Mask 0x3 covers an isLoading change or a full invalidation; for example
        // setIsLoading(true) leaves 0x1 and the bar becomes VISIBLE, and a later
        // setIsLoading(false) makes it INVISIBLE, which hides it but keeps its space in the
        // layout.
        if((dirtyFlags & 0x3L) != 0) {
            if(isLoading) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            if (isLoading) {
                androidViewViewVISIBLEAndroidViewViewINVISIBLE = View.VISIBLE;
            }
            else {
                androidViewViewVISIBLEAndroidViewViewINVISIBLE = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.loadingProgressBar.setVisibility(androidViewViewVISIBLEAndroidViewViewINVISIBLE);
        }
    }
}
