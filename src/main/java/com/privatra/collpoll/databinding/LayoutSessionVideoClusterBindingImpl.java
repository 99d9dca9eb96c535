/*
 * Concrete binding for the session video cluster layout: it maps id-carrying views into a
 * seven-slot array, passes six of them to the superclass fields and keeps slot 0 as the
 * LinearLayout root. No variable is stored and no field is observed, so rebinding only resets the
 * dirty flag, which invalidateAll, hasPendingBindings and executeBindings share under the instance
 * lock.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutSessionVideoClusterBindingImpl extends LayoutSessionVideoClusterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; for example add_video_text_view goes to
        // slot 4, which the constructor casts to TextView for addVideoTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_title, 1);
        sViewsWithIds.put(R.id.video_cluster_view_switcher, 2);
        sViewsWithIds.put(R.id.upload_video_text_view, 3);
        sViewsWithIds.put(R.id.add_video_text_view, 4);
        sViewsWithIds.put(R.id.recordings_title_text_view, 5);
        sViewsWithIds.put(R.id.recordings_container, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutSessionVideoClusterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSessionVideoClusterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (View) bindings[1]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ViewSwitcher) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings read, before
        // setRootTag stores this binding on the root for later lookup.
        this.mboundView0.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
