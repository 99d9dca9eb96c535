/*
 * Concrete binding for activity_ask_question. The layout has no variables or expressions, so this
 * class only resolves views and tracks a dirty flag. mapBindings walks the root and fills a
 * 23-slot array: slot 0 is the CoordinatorLayout root, and slots 1 to 22 are the ids registered in
 * the static block. The private constructor reorders those slots into the superclass's alphabetical
 * parameter order; the root is also kept privately. Afterwards, each rebind pass only clears the dirty
 * flag.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.CollPollTypeFacedEditText;
import com.privatra.collpoll.custom.widget.ExtensibleSpinner;

public class ActivityAskQuestionBindingImpl extends ActivityAskQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // No include tags are tracked, so mapBindings receives null.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Each id's slot must match the index the private constructor reads. For example,
        // questionEditText at 8 is cast to CollPollTypeFacedEditText, and a wrong number gives a
        // ClassCastException or a swapped view.
        viewsWithIds.put(R.id.postAsLinearLayout, 1);
        viewsWithIds.put(R.id.postAsListSpinner, 2);
        viewsWithIds.put(R.id.boothSelectLinearLayout, 3);
        viewsWithIds.put(R.id.boothListTextView, 4);
        viewsWithIds.put(R.id.filterSelectLinearLayout, 5);
        viewsWithIds.put(R.id.filtersListSpinner, 6);
        viewsWithIds.put(R.id.filtersListDivider, 7);
        viewsWithIds.put(R.id.questionEditText, 8);
        viewsWithIds.put(R.id.pollOptionsViewSwitcher, 9);
        viewsWithIds.put(R.id.textSelectionLayout, 10);
        viewsWithIds.put(R.id.addMoreQuestionsTextView, 11);
        viewsWithIds.put(R.id.includePollTextView, 12);
        viewsWithIds.put(R.id.pollChoicesLinearLayout, 13);
        viewsWithIds.put(R.id.pollChoicesTextView, 14);
        viewsWithIds.put(R.id.templateChoicesTextView, 15);
        viewsWithIds.put(R.id.choiceDismissImageView, 16);
        viewsWithIds.put(R.id.pollOptionsDivider, 17);
        viewsWithIds.put(R.id.pollOptionsContainer, 18);
        viewsWithIds.put(R.id.answerViewerButton, 19);
        viewsWithIds.put(R.id.answerVisibilityTextView, 20);
        viewsWithIds.put(R.id.advancedOptionsSheet, 21);
        viewsWithIds.put(R.id.askQuestionScrollView, 22);
    }

    /**
     * -1 has every bit set, so a new binding reports pending work until executeBindings clears it.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAskQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 23 slots: the root at index 0 plus the twenty-two mapped ids.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts,
                        viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so executing only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit, then schedules a rebind; that pass only resets the flag.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    private ActivityAskQuestionBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are passed in the superclass's alphabetical parameter order, not slot order. Slot
        // 11 comes first as addMoreQuestionsTextView and slot 10 last as textSelectionLayout, so
        // reordering either side needs the other changed too.
        super(bindingComponent, root, 0,
                (TextView) bindings[11],
                (androidx.core.widget.NestedScrollView) bindings[21],
                (LinearLayout) bindings[19],
                (TextView) bindings[20],
                (ScrollView) bindings[22],
                (TextView) bindings[4],
                (LinearLayout) bindings[3],
                (ImageView) bindings[16],
                (LinearLayout) bindings[5],
                (View) bindings[7],
                (ExtensibleSpinner) bindings[6],
                (TextView) bindings[12],
                (LinearLayout) bindings[13],
                (TextView) bindings[14],
                (FrameLayout) bindings[18],
                (View) bindings[17],
                (ViewSwitcher) bindings[9],
                (LinearLayout) bindings[1],
                (Spinner) bindings[2],
                (CollPollTypeFacedEditText) bindings[8],
                (TextView) bindings[15],
                (LinearLayout) bindings[10]);
        // The root at slot 0 has no id entry; the form scrolls in askQuestionScrollView inside it,
        // and the advanced options sheet sits over both.
        mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find the root. setRootTag then stores this binding on
        // the root, and invalidateAll marks it dirty.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so nothing is observed and no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without storing anything, since the layout declares no
        // variables.
        return true;
    }

}
