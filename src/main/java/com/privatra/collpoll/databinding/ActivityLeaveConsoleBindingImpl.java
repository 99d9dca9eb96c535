/*
 * Fills the ten view fields of ActivityLeaveConsoleBinding from the inflated view tree and keeps a
 * one-bit dirty flag. The public constructor asks mapBindings for an eleven-slot array, laid out
 * by sViewsWithIds. The private constructor casts slots 1 to 10 into the parent, keeps slot 0 as
 * the root LinearLayout and then queues a rebind. Data never reaches the views through this
 * binding. The flag only drives hasPendingBindings and is reset when a binding pass runs.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

/**
 * Has no variables; the views of activity_leave_console are found by their ids.
 */
public class ActivityLeaveConsoleBindingImpl extends ActivityLeaveConsoleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root takes slot 0 through its tag, so the ids start at slot 1.
        sViewsWithIds.put(R.id.calendarSelector, 1);
        // Each later id takes the next slot, so the last one, swipeRefresh, sits in slot 10.
        sViewsWithIds.put(R.id.emptyState, 2);
        sViewsWithIds.put(R.id.endDateButton, 3);
        sViewsWithIds.put(R.id.endDateText, 4);
        sViewsWithIds.put(R.id.filterButton, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.searchEditText, 7);
        sViewsWithIds.put(R.id.startDateButton, 8);
        sViewsWithIds.put(R.id.startDateText, 9);
        sViewsWithIds.put(R.id.swipeRefresh, 10);
    }

    public ActivityLeaveConsoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers the root in slot 0 plus the ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLeaveConsoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched; the cast order must match the constructor
        // parameter order of ActivityLeaveConsoleBinding, or views land in the wrong fields or the
        // cast fails.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            );
        // The root is expected to be a LinearLayout; any other root type throws here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has placed the root in slot 0.
        this.mboundView0.setTag(null);
        // Associates this binding with the root so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 stands for a full rebind; storing it makes hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound. The pass only clears the flags so that hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
