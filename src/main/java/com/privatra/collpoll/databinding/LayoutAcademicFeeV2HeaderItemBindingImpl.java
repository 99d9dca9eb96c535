/*
 * Binds the academic fee header row: a String content and an AcademicFeeV2ViewModel are held in
 * fields, and each setter sets its own dirty bit and asks for a rebind. executeBindings later
 * passes the content through viewModel.setText and writes the result into headerContentTextView.
 * The dirty bits live in mDirtyFlags and are guarded by this object's monitor. They are read and
 * cleared in one step, so a change made during a binding pass schedules another pass instead of
 * being lost. The title text view is found by id only and gets no value here.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutAcademicFeeV2HeaderItemBindingImpl extends LayoutAcademicFeeV2HeaderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // headerTitleTextView has no binding expression, so it is registered by id, which puts it
        // in slot 2 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.headerTitleTextView, 2);
    }

    public LayoutAcademicFeeV2HeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of slots mapBindings fills: slot 0 is the container, slot 1 the
        // content text view and slot 2 the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutAcademicFeeV2HeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags on these views only served to locate them while mapBindings ran, so they are
        // cleared once the references are held.
        this.headerContainer.setTag(null);
        this.headerContentTextView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings fills the views even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and the 0x7 mask in executeBindings includes it, so
                // a full invalidate redraws the content text.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false, so a caller that sets variables generically can tell that
        // this layout has no such variable.
        if (7 == variableId) {
            setContent((String) variable);
        }
        else if (71 == variableId) {
            setViewModel((com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The superclass was given zero local fields, so no observable fields are registered and
        // there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock; a setter that runs after this point
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String viewModelSetText = null;
        com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel viewModel = mViewModel;

        // 0x7 covers content (0x1), viewModel (0x2) and full refresh (0x4), so any of them
        // recomputes the text. With a null viewModel the text stays null and the view is cleared;
        // the raw content is never shown.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.setText(content)
                    viewModelSetText = viewModel.setText(content);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerContentTextView, viewModelSetText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
