/*
 * Binds the poll-question layout, whose root constraint layout holds two included option layouts
 * next to plain views for the question text and the choice headings. Construction maps the
 * inflated tree into nine slots, hands them to the superclass and marks everything dirty. One flag
 * word, guarded by this object's lock, records which included binding changed. Invalidation, the
 * pending check, the lifecycle owner and execution are all forwarded to both included bindings, so
 * the nested layouts refresh together with this one.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutQuestionPollBindingImpl extends LayoutQuestionPollBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Both includes hang under slot 0, the root constraint layout. The initial-options layout
        // lands in slot 1 and the template-options layout in slot 2, which must match the casts in
        // the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_initial_poll_options", "fragment_template_poll_options"},
            new int[] {1, 2},
            new int[] {com.privatra.collpoll.R.layout.fragment_initial_poll_options,
                com.privatra.collpoll.R.layout.fragment_template_poll_options});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privatra.collpoll.R.id.question_text_input_layout, 3);
        sViewsWithIds.put(com.privatra.collpoll.R.id.question_text_edit_text, 4);
        sViewsWithIds.put(com.privatra.collpoll.R.id.pollChoicesLinearLayout, 5);
        sViewsWithIds.put(com.privatra.collpoll.R.id.pollChoicesTextView, 6);
        sViewsWithIds.put(com.privatra.collpoll.R.id.templateChoicesTextView, 7);
        sViewsWithIds.put(com.privatra.collpoll.R.id.pollOptionsDivider, 8);
    }

    public LayoutQuestionPollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must equal the highest slot index plus one, because slots 3 to 8 come from
        // the id map above; a new slot needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutQuestionPollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, ids 0 and 1, which are the two included bindings that
        // onFieldChange switches on. The cast order must follow the superclass constructor's
        // parameters.
        super(bindingComponent, root, 2
            , (com.privatra.collpoll.databinding.FragmentInitialPollOptionsBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (com.privatra.collpoll.databinding.FragmentTemplatePollOptionsBinding) bindings[2]
            );
        this.questionsPollConstraintLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags is
        // replaced by the single full-rebind flag before any pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) means rebind everything. It is assigned rather than OR-ed, which
                // drops the include flags that a full rebind covers anyway.
                mDirtyFlags = 0x4L;
        }
        initialPollOptionsLinearLayout.invalidateAll();
        templatePollOptionsLinearLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (initialPollOptionsLinearLayout.hasPendingBindings()) {
            return true;
        }
        if (templatePollOptionsLinearLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        initialPollOptionsLinearLayout.setLifecycleOwner(lifecycleOwner);
        templatePollOptionsLinearLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInitialPollOptionsLinearLayout((com.privatra.collpoll.databinding.FragmentInitialPollOptionsBinding) object, fieldId);
            case 1 :
                return onChangeTemplatePollOptionsLinearLayout((com.privatra.collpoll.databinding.FragmentTemplatePollOptionsBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means every property of the included binding changed
    private boolean onChangeInitialPollOptionsLinearLayout(FragmentInitialPollOptionsBinding InitialPollOptionsLinearLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeTemplatePollOptionsLinearLayout(FragmentTemplatePollOptionsBinding TemplatePollOptionsLinearLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the includes run, so a change flagged while they
            // execute sets a bit again and is picked up by the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(initialPollOptionsLinearLayout);
        executeBindingsOn(templatePollOptionsLinearLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initialPollOptionsLinearLayout
        flag 1 (0x2L): templatePollOptionsLinearLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
