/*
 * Backs the multi-factor authentication binding with no variables and no observed fields.
 * mapBindings walks the root view into a ten-slot array using the static id-to-slot table, and the
 * private constructor hands each slot to the abstract parent. The only state is mDirtyFlags:
 * invalidateAll sets it to 1 and requests a rebind, hasPendingBindings reports whether it is
 * nonzero, and executeBindings resets it to 0 without touching any view.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class FragmentMultiFactorAuthenticationBindingImpl extends FragmentMultiFactorAuthenticationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its index in the bindings array. Slot 0 is the root, so these nine
        // entries fill slots 1 to 9.
        sViewsWithIds.put(R.id.loginTimerContainer, 1);
        sViewsWithIds.put(R.id.loginCredentialsContainer, 2);
        sViewsWithIds.put(R.id.codeOneTextView, 3);
        sViewsWithIds.put(R.id.codeTwoTextView, 4);
        sViewsWithIds.put(R.id.codeThreeTextView, 5);
        sViewsWithIds.put(R.id.codeFourTextView, 6);
        sViewsWithIds.put(R.id.codeFiveTextView, 7);
        sViewsWithIds.put(R.id.codeSixTextView, 8);
        sViewsWithIds.put(R.id.statusTextView, 9);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public FragmentMultiFactorAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the size of the array, which holds the root plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMultiFactorAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange never
        // has a field to handle. Slot 1 is wrapped with LayoutOtpTimerBinding.bind instead of
        // being cast, and becomes null if that view was not found.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (bindings[1]) != null ? LayoutOtpTimerBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[9]
            );
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.loginAuthenticateUserContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The method returns true until executeBindings has cleared the flag. For example, the
            // value is 1 right after construction and 0 after the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The method ignores any id and value and returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, because no expressions are bound to
            // views.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
