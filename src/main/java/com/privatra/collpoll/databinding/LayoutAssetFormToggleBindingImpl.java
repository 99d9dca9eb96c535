/*
 * Concrete toggle binding that copies the content and hint strings into the EditText and leaves
 * the switch and the title untouched. Each setter stores its value and ORs its dirty bit under the
 * instance lock. It then notifies observers with its numeric id and requests a rebind.
 * executeBindings takes and clears the flags atomically and applies only the values whose bit, or
 * the full-refresh bit 0x4, is set. setVariable accepts ids 7 and 28 and returns false for any
 * other.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;

public class LayoutAssetFormToggleBindingImpl extends LayoutAssetFormToggleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title goes in slot 2 and the switch in slot 3; the container fills slot 0 and the
        // EditText slot 1.
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.auto_generate_switch, 3);
    }

    public LayoutAssetFormToggleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: container, EditText, title and switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutAssetFormToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[3]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the tags on the EditText and the container before the root is tagged with this
        // binding.
        this.contentEditText.setTag(null);
        this.parentContainer.setTag(null);
        setRootTag(root);
        // The full-refresh bit makes the first pass push both values, which are null until a
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and falls inside both masks in executeBindings.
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
        // 7 is content and 28 is hint; a value that is not a String throws ClassCastException at
        // the cast.
        if (7 == variableId) {
            setContent((String) variable);
        }
        else if (28 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        // 0x1 is the content bit; the OR keeps a pending hint bit, and the lock pairs with
        // executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        // 0x2 is the hint bit, matched by mask 0x6.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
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
            // Taking and zeroing the flags together means a setter that runs after this point
            // starts a new pass instead of losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mContent = this.mContent;
        java.lang.String mHint = this.mHint;

        // 0x5 combines content 0x1 with refresh 0x4; after only setHint the flags are 0x2, and 0x2
        // & 0x5 = 0, so the text stays as it is.
        long dirtyFlagsContent = dirtyFlags & 0x5L;

        // 0x6 combines hint 0x2 with refresh 0x4; for example, flags 0x3 give 0x3 & 0x6 = 0x2, so
        // the hint is set first and then the text.
        if ((dirtyFlags & 0x6L) != 0) {
            this.contentEditText.setHint(mHint);
        }
        if (dirtyFlagsContent != 0) {
            // The adapter skips the update when the new text equals the current text, so an equal
            // value leaves the EditText's contents as they are.
            TextViewBindingAdapter.setText(this.contentEditText, mContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): hint
        flag 2 (0x4L): null
    flag mapping end*/
}
