/*
 * Applies the multiple-text binding: content becomes the EditText's text and value becomes its
 * hint, while the title view is only located and never written. Each setter stores its string,
 * raises its dirty bit under the lock and requests a rebind. executeBindings snapshots and clears
 * the bits and updates only the properties whose bits were set, so the text and the hint change
 * independently.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutPaymentMultipleTextBindingImpl extends LayoutPaymentMultipleTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title view has an ID but no expression, so it is found by ID and placed in slot 2;
        // the root and the EditText fill slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.multiple_title_text_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutPaymentMultipleTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, 1 for the EditText and 2 for the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPaymentMultipleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The EditText's tag is cleared once it has been mapped, like the root's above.
        this.multipleContentEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x6 and 0x5, so the first pass sets both the hint and the
                // text.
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
        // Only 7 and 70, the ids the two setters notify, are accepted; any other id returns false,
        // and a non-String value makes the cast throw.
        if (7 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (70 == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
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
        // localize variables
        // content
        java.lang.String content = mContent;
        // value
        java.lang.String value = mValue;

        // value drives the hint. Example: setValue leaves the flags at 0x2; 0x2 & 0x6 is nonzero,
        // so the hint is updated, while 0x2 & 0x5 is zero, so the text is not rewritten and
        // whatever the user typed stays.
        if ((dirtyFlags & 0x6L) != 0) {

            this.multipleContentEditText.setHint(value);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The text is written only when content changed or everything was invalidated, so a
            // rebind caused by value alone does not overwrite edits in the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.multipleContentEditText, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): value
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
