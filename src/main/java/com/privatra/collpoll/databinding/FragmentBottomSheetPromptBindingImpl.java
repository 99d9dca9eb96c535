/*
 * Concrete binding for the prompt layout. It pulls the five views out of the inflated hierarchy by
 * id and tracks changed inputs in a bit mask: 0x1 for action, 0x2 for hint and 0x4 for a full
 * refresh. Each setter stores its value, sets its bit under the object lock, notifies property
 * observers and requests a rebind. executeBindings later snapshots and clears the mask and updates
 * only the views whose inputs changed.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class FragmentBottomSheetPromptBindingImpl extends FragmentBottomSheetPromptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings fills. The array has 6 slots,
        // indexes 0 to 5, and these ids take 1 to 5 to match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionIconImageView, 1);
        sViewsWithIds.put(R.id.negative_action_button, 2);
        sViewsWithIds.put(R.id.positiveActionTextView, 3);
        sViewsWithIds.put(R.id.reasonEditText, 4);
        sViewsWithIds.put(R.id.titleTextView, 5);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBottomSheetPromptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and places each view with a listed id at its
        // index in a new array of size 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetPromptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits. That bit falls inside both masks in
                // executeBindings (0x5 and 0x6), so the next pass still refreshes both the action
                // text and the hint.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the mask
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than action or hint so the caller can tell the value was
        // not applied. A non-String value fails the cast with ClassCastException.
        if (BR.action == variableId) {
            setAction((java.lang.String) variable);
        }
        else if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAction(@Nullable java.lang.String Action) {
        this.mAction = Action;
        // The mask is read and cleared under the same lock in executeBindings, so a bit set while
        // a rebind is running survives for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after setHint alone the mask is 0x2. Then 0x2 & 0x5 is 0, so the action text is
        // left alone, and 0x2 & 0x6 is 2, so the hint is applied. After invalidateAll the mask is
        // 0x4, which passes both tests.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen together, so any setter that runs after this point sets
            // fresh bits and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read outside the lock. A setter that runs after this read also sets its
        // bit again, so a missed newer value is picked up on the following pass.
        java.lang.String action = mAction;
        java.lang.String hint = mHint;

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveActionTextView, action);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.reasonEditText.setHint(hint);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): action
        flag 1 (0x2L): hint
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
