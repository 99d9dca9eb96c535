/*
 * Concrete binding for the class information layout. mapBindings fills a seven-slot array: the
 * scroll view in slot 0, an inner linear layout in slot 1 and the five included sections in slots
 * 2 to 6. Each included root is wrapped by its own child binding's bind, and the results go to the
 * abstract parent. With no variables, the rebind cycle reduces to one dirty flag set by
 * invalidateAll and cleared by executeBindings.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutClassInformationBindingImpl extends LayoutClassInformationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // No id maps to slot 1, yet mapBindings still fills that slot with the linear layout that
        // the constructor reads back.
        sViewsWithIds.put(R.id.titleContainer, 2);
        sViewsWithIds.put(R.id.descriptionContainer, 3);
        sViewsWithIds.put(R.id.liveContainer, 4);
        sViewsWithIds.put(R.id.tloContainer, 5);
        sViewsWithIds.put(R.id.lessonPlannedContainer, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LayoutClassInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutClassInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bindings[3] != null) ? CourseWorkDescriptionContainerBinding.bind((View) bindings[3]) : null
            , (bindings[6] != null) ? CourseWorkLessonPlannedContainerBinding.bind((View) bindings[6]) : null
            , (bindings[4] != null) ? CourseWorkLiveContainerBinding.bind((View) bindings[4]) : null
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (bindings[2] != null) ? CourseWorkTitleContainerBinding.bind((View) bindings[2]) : null
            , (bindings[5] != null) ? CourseWorkTloContainerBinding.bind((View) bindings[5]) : null
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The inner layout and the scroll view both have their tags cleared after mapping has read
        // them.
        this.mboundView1.setTag(null);
        this.parentScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit marks a rebind as pending, and hasPendingBindings reports
                // true until the next pass clears it.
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
