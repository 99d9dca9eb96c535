/*
 * Concrete binding for the poll options layout; it has no variables, so running bindings only
 * clears the dirty flag. The constructor maps the tree into a three-slot array. It hands slot 0 as
 * initialPollOptionsLinearLayout, slot 2 as moreOptionsTextView and slot 1 as optionsContainer,
 * following the base constructor's parameter order rather than the slot numbers.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class FragmentInitialPollOptionsBindingImpl extends FragmentInitialPollOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.optionsContainer, 1);
        // The optionsContainer id fills slot 1 and moreOptionsTextView fills slot 2; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.moreOptionsTextView, 2);
    }

    public FragmentInitialPollOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentInitialPollOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // This field holds slot 0, which is the root view itself, so its plain tag is cleared
        // here.
        this.initialPollOptionsLinearLayout.setTag(null);
        this.setRootTag(root);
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

    /**
     * Declared last, but field initializers run right after the super call and before the
     * constructor body. So invalidateAll still overwrites this all-ones start value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
