/*
 * Concrete header binding. The content text view shows whatever viewModel.setText returns for the
 * content string, while the title view is located but never bound. setContent and setViewModel
 * each set one dirty bit, and executeBindings recomputes the text when any bit is set.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutAcademicFeeHeaderItemBindingImpl extends LayoutAcademicFeeHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title view is found by id into slot 2; the container in slot 0 and the content view
        // in slot 1 come from layout tags.
        sViewsWithIds.put(R.id.headerTitleTextView, 2);
    }

    public LayoutAcademicFeeHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutAcademicFeeHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.headerContainer.setTag(null);
        this.headerContentTextView.setTag(null);
        setRootTag(root);
        // Starts with the initial-pass bit so the first binding pass fills the content view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-pass bit. Together with 0x1 and 0x2 it makes up the 0x7 mask,
                // so this single bit is enough to set the text.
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
        // Ids 7 and 71 match the ids the two setters notify; any other id returns false.
        if (7 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (71 == variableId) {
            setViewModel((com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel ViewModel) {
        // Either setter order works: setting the view model after the content still refreshes the
        // text, because both bits trigger the same recomputation.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel viewModel = mViewModel;
        java.lang.String viewModelSetTextContent = null;
        // Mask 0x7 covers all three bits, so any change recomputes the text. Example:
        // setContent("x") with no view model yet gives 0x1, so the content view receives null. A
        // later setViewModel sets 0x2, and the next pass shows viewModel.setText("x").
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.setText(content)
                    viewModelSetTextContent = viewModel.setText(content);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerContentTextView, viewModelSetTextContent);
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
