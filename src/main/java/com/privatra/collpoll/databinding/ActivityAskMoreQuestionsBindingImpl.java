/*
 * Concrete binding for the ask-more-questions layout that only locates views: it declares no
 * variables, observes no objects and runs no binding expressions. Construction maps the view tree
 * into twelve slots, passes them to the base class in its parameter order, and tags the root.
 * invalidateAll sets the dirty-flag word and executeBindings clears it; that is the whole update
 * cycle.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAskMoreQuestionsBindingImpl extends ActivityAskMoreQuestionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts here; instead each listed id maps to the slot its view fills, and
        // slot 0 is kept for the root coordinator layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privatra.collpoll.R.id.questions_recycler_view, 1);
        sViewsWithIds.put(com.privatra.collpoll.R.id.transparentLinearLayout, 2);
        sViewsWithIds.put(com.privatra.collpoll.R.id.FABLayout, 3);
        sViewsWithIds.put(com.privatra.collpoll.R.id.poll_fab_layout, 4);
        sViewsWithIds.put(com.privatra.collpoll.R.id.poll_text_view, 5);
        sViewsWithIds.put(com.privatra.collpoll.R.id.poll_fab, 6);
        sViewsWithIds.put(com.privatra.collpoll.R.id.paragraph_fab_layout, 7);
        sViewsWithIds.put(com.privatra.collpoll.R.id.paragraph_text_view, 8);
        sViewsWithIds.put(com.privatra.collpoll.R.id.paragraph_fab, 9);
        sViewsWithIds.put(com.privatra.collpoll.R.id.add_question_fab_layout, 10);
        sViewsWithIds.put(com.privatra.collpoll.R.id.add_question_fab, 11);
    }

    public ActivityAskMoreQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root in slot 0 plus the eleven views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAskMoreQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange below always returns false. Each slot
        // is cast to the type the base constructor expects at that position; for example slot 3,
        // R.id.FABLayout, is the LinearLayout passed first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the binding tag on the root coordinator that mapBindings used to find it.
        this.askMoreQuestionCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; it marks that a bind pass is pending.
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
        // Only resets the flag: with no expressions there is nothing to write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
