/*
 * Concrete binding for the question-template card. It maps the inflated tree into seven slots,
 * with the paragraph and poll question layouts nested as included bindings under the inner
 * constraint layout. A flag word guarded by this object's lock tracks which include changed.
 * Invalidation, the pending check, the lifecycle owner and execution are forwarded to both nested
 * bindings, so a whole question card refreshes as one unit.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutQuestionTemplateBindingImpl extends LayoutQuestionTemplateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The includes are parented by slot 1, the inner constraint layout, not by the card at
        // slot 0. The paragraph layout goes to slot 2 and the poll layout to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_question_paragraph", "layout_question_poll"},
            new int[] {2, 3},
            new int[] {com.privatra.collpoll.R.layout.layout_question_paragraph,
                com.privatra.collpoll.R.layout.layout_question_poll});
        // Slots 4 to 6 hold the option row and its copy and delete buttons, which have ids but no
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privatra.collpoll.R.id.option_buttons_template, 4);
        sViewsWithIds.put(com.privatra.collpoll.R.id.copy_image_button, 5);
        sViewsWithIds.put(com.privatra.collpoll.R.id.delete_image_button, 6);
    }

    public LayoutQuestionTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6 across both maps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutQuestionTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field ids 0 and 1 are the paragraph and poll bindings, in the same order
        // onFieldChange switches on them.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.privatra.collpoll.databinding.LayoutQuestionParagraphBinding) bindings[2]
            , (com.privatra.collpoll.databinding.LayoutQuestionPollBinding) bindings[3]
            );
        // Clears the tags that identified these views during mapping.
        this.questionTemplateCardView.setTag(null);
        this.questionTemplateConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) means rebind everything, so it replaces the include flags rather
                // than adding to them.
                mDirtyFlags = 0x4L;
        }
        // When the poll binding is a LayoutQuestionPollBindingImpl, its invalidateAll in turn
        // invalidates its own two option includes. One call here therefore refreshes three levels.
        questionsParagraphConstraintLayout.invalidateAll();
        questionsPollConstraintLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either nested part counts as pending for the whole card, even when
        // this binding's own flags are zero.
        if (questionsParagraphConstraintLayout.hasPendingBindings()) {
            return true;
        }
        if (questionsPollConstraintLayout.hasPendingBindings()) {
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
        // The nested bindings get the same owner as this card.
        questionsParagraphConstraintLayout.setLifecycleOwner(lifecycleOwner);
        questionsPollConstraintLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionsParagraphConstraintLayout((com.privatra.collpoll.databinding.LayoutQuestionParagraphBinding) object, fieldId);
            case 1 :
                return onChangeQuestionsPollConstraintLayout((com.privatra.collpoll.databinding.LayoutQuestionPollBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means every property of the included binding changed
    private boolean onChangeQuestionsParagraphConstraintLayout(LayoutQuestionParagraphBinding QuestionsParagraphConstraintLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeQuestionsPollConstraintLayout(LayoutQuestionPollBinding QuestionsPollConstraintLayout, int fieldId) {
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
            // Cleared before the nested passes run, so a change flagged during them is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(questionsParagraphConstraintLayout);
        executeBindingsOn(questionsPollConstraintLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionsParagraphConstraintLayout
        flag 1 (0x2L): questionsPollConstraintLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
