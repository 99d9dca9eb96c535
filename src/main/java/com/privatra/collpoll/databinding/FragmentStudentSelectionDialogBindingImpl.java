/*
 * Resolves the views of the student selection dialog layout by id and passes them to the abstract
 * parent's constructor. It also keeps the NestedScrollView root privately, because the parent has
 * no field for it. No variables or observables are bound, so the dirty flag only marks whether a
 * rebind is pending. Construction sets the flag and requests a rebind, and executeBindings clears
 * it.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public class FragmentStudentSelectionDialogBindingImpl extends FragmentStudentSelectionDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 to 5 of the mapBindings array; slot 0 is the root scroll view, which
        // is why six slots are requested below.
        sViewsWithIds.put(R.id.student_dialog_fragment_constraint_layout, 1);
        sViewsWithIds.put(R.id.dialog_title_text_view, 2);
        sViewsWithIds.put(R.id.sectionDivider, 3);
        sViewsWithIds.put(R.id.student_list_recycler_view, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    /**
     * Root view, kept here because the parent class exposes no field for it.
     */
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentStudentSelectionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStudentSelectionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ProgressBar) bindings[5]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the view can
        // be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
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
            // True until executeBindings clears the flag, since it starts with every bit set and
            // invalidateAll sets bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
