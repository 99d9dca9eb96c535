/*
 * Concrete binding for the question header layout. mapBindings fills a 20-slot array by walking
 * the root: slot 0 is the root and slots 1 to 19 come from the id table. The private constructor
 * casts each slot to its field type and passes them to the superclass in its alphabetical
 * parameter order. There are no variables, so the dirty flag only ever goes from set to cleared.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutQuestionHeaderBindingImpl extends LayoutQuestionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set so the binding counts as pending before the first rebind.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the constructor reads for that view. Changing one here means
        // changing the matching cast below, or a field gets the wrong view or fails its cast.
        sViewsWithIds.put(R.id.post_questions_filter_card_view, 1);
        sViewsWithIds.put(R.id.postAsLinearLayout, 2);
        sViewsWithIds.put(R.id.postAsListSpinner, 3);
        sViewsWithIds.put(R.id.boothSelectLinearLayout, 4);
        sViewsWithIds.put(R.id.boothListIndicatorTextView, 5);
        sViewsWithIds.put(R.id.boothListTextView, 6);
        sViewsWithIds.put(R.id.filterSelectLinearLayout, 7);
        sViewsWithIds.put(R.id.filtersListSpinner, 8);
        sViewsWithIds.put(R.id.filtersListDivider, 9);
        sViewsWithIds.put(R.id.post_questions_settings_card_view, 10);
        sViewsWithIds.put(R.id.answerViewerButton, 11);
        sViewsWithIds.put(R.id.answerVisibleToLinearLayout, 12);
        sViewsWithIds.put(R.id.answerVisibilityTextView, 13);
        sViewsWithIds.put(R.id.compulsory_check_box, 14);
        sViewsWithIds.put(R.id.quiz_switch, 15);
        sViewsWithIds.put(R.id.quiz_text_view, 16);
        sViewsWithIds.put(R.id.post_questions_title_card_view, 17);
        sViewsWithIds.put(R.id.form_title_input_layout, 18);
        sViewsWithIds.put(R.id.form_title_edit_text, 19);
    }

    public LayoutQuestionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root at 0 plus the nineteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private LayoutQuestionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the first parameter, answerViewerButton, reads bindings[11], which matches
        // R.id.answerViewerButton being put at 11 above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (com.privatra.collpoll.custom.widget.ExtensibleSpinner) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.Switch) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The root LinearLayout at slot 0 is kept privately and not exposed as a field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures the first rebind request happens as soon as the binding exists.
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
        // No variables exist in this layout, so any id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view values are bound.
            mDirtyFlags = 0;
        }
    }
}
