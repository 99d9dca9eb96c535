/*
 * Concrete message binding with two inputs, a message string and a confirmation view model. Each
 * pass runs the message through the view model's setTextOrReturn and shows the result in the
 * content text view. The setters record their input as a dirty bit and request a rebind;
 * executeBindings snapshots and clears those bits, then writes the text. The title view is located
 * by id only, and no expression writes to it.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.payments.viewmodel.CostItemConfirmationViewModel;

public class LayoutCostItemMessageBindingImpl extends LayoutCostItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title is the only id-only view and takes slot 2. Slot 0 is the root and slot 1 the
        // content text view, giving an array of 3 entries.
        sViewsWithIds.put(R.id.messageTitleTextView, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCostItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCostItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the content view and slot 2 the title, in the order the parent constructor
        // expects.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageContentTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies outside both input bits but inside the 0x7 mask below, so
                // invalidation forces the content text to be recomputed.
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

    // variable ids: 39 = message, 71 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setMessage((String) variable);
        }
        else if (71 == variableId) {
            setViewModel((CostItemConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // The bits are the reverse of the header binding's: here the message uses 0x2 and the
            // view model 0x1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CostItemConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Snapshot and clear under the lock, so a setter called mid-pass marks a new pass
            // rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSetTextOrReturnMessage = null;
        com.privatra.collpoll.payments.viewmodel.CostItemConfirmationViewModel viewModel = mViewModel;
        java.lang.String message = mMessage;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, the content view receives null even when a message is set.
                // If a frame passes between setMessage and setViewModel, the first pass writes
                // null and the second writes the result of setTextOrReturn.
                if (viewModel != null) {
                    // read viewModel.setTextOrReturn(message)
                    viewModelSetTextOrReturnMessage = viewModel.setTextOrReturn(message);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageContentTextView, viewModelSetTextOrReturnMessage);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
