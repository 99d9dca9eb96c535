/*
 * Provides the concrete binding for the group resource item layout, which declares no variables or
 * observable fields. The public constructor maps the view tree into a five-slot array, and the
 * private one casts each slot into the base-class fields. mDirtyFlags then tracks whether a rebind
 * is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class GroupResourceItemBindingImpl extends GroupResourceItemBinding  {


    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;

        // Maps view IDs to slots 1 to 4 of the array built by mapBindings; slot 0 is the root,
        // which becomes uploadedResourceContainer.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.imageIndicator, 1);

        sViewsWithIds.put(R.id.mediaNameTextView, 2);

        sViewsWithIds.put(R.id.mediaUrlTextView, 3);

        sViewsWithIds.put(R.id.actionIndicator, 4);

    }


    /**
     * Starts as -1 (all bits set), and invalidateAll replaces it with 0x1 during construction;
     * every access synchronizes on this.
     */
    private long mDirtyFlags = -1;

    public GroupResourceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // The count 5 is the root plus the four mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private GroupResourceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );

        // Clears the tag the root carried while the view tree was being mapped.
        this.uploadedResourceContainer.setTag(null);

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

            return mDirtyFlags != 0;

        }

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override

    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;

        return variableSet;

    }

    @Override

    protected void executeBindings() {

        synchronized(this) {

            mDirtyFlags = 0;

        }

    }


}
