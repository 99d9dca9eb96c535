/*
 * Concrete binding for activity_create_notice that finds every view once through mapBindings and
 * keeps a dirty-flag word that drives rebinding. The static tables tell mapBindings where each
 * view goes in a 24-slot array. Slot 0 is the CoordinatorLayout root, and slot 1 is the
 * advanced-options NestedScrollView that hosts an included layout bound into slot 2. Slots 3 to 23
 * hold the views picked out by id. The included options binding is local field 0, so its changes
 * set flag 0x1, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * pass through to it.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCreateNoticeBindingImpl extends ActivityCreateNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the total slot count and must equal the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The include named layout_sheet_additional_options sits inside the view in slot 1, and
        // its binding goes into slot 2, built for the given layout id.
        sIncludes.setIncludes(1, 
            new String[] {"layout_sheet_additional_options"},
            new int[] {2},
            new int[] {com.privatra.collpoll.R.layout.layout_sheet_additional_options});
        // Maps each view id to its slot; the indices must agree with the casts in the private
        // constructor, so postAsListSpinner lands in slot 5 and is passed as the Spinner argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privatra.collpoll.R.id.createNoticeNestedScrollView, 3);
        sViewsWithIds.put(com.privatra.collpoll.R.id.postAsLinearLayout, 4);
        sViewsWithIds.put(com.privatra.collpoll.R.id.postAsListSpinner, 5);
        sViewsWithIds.put(com.privatra.collpoll.R.id.boothSelectLinearLayout, 6);
        sViewsWithIds.put(com.privatra.collpoll.R.id.boothListTextView, 7);
        sViewsWithIds.put(com.privatra.collpoll.R.id.boothSelectDivider, 8);
        sViewsWithIds.put(com.privatra.collpoll.R.id.filterSelectLinearLayout, 9);
        sViewsWithIds.put(com.privatra.collpoll.R.id.filtersListSpinner, 10);
        sViewsWithIds.put(com.privatra.collpoll.R.id.filterListDivider, 11);
        sViewsWithIds.put(com.privatra.collpoll.R.id.referenceNoLinearLayout, 12);
        sViewsWithIds.put(com.privatra.collpoll.R.id.referenceNoTextView, 13);
        sViewsWithIds.put(com.privatra.collpoll.R.id.referenceNoDivider, 14);
        sViewsWithIds.put(com.privatra.collpoll.R.id.noticeTitleLinearLayout, 15);
        sViewsWithIds.put(com.privatra.collpoll.R.id.noticeTitleTextInputLayout, 16);
        sViewsWithIds.put(com.privatra.collpoll.R.id.noticeTitleTextView, 17);
        sViewsWithIds.put(com.privatra.collpoll.R.id.noticeTitleDivider, 18);
        sViewsWithIds.put(com.privatra.collpoll.R.id.descriptionRelativeLayout, 19);
        sViewsWithIds.put(com.privatra.collpoll.R.id.shareContentCollPollTypeFacedEditText, 20);
        sViewsWithIds.put(com.privatra.collpoll.R.id.weblinkPreviewProgressBar, 21);
        sViewsWithIds.put(com.privatra.collpoll.R.id.weblinkPreviewContainer, 22);
        sViewsWithIds.put(com.privatra.collpoll.R.id.attachmentsContainer, 23);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout root;

    public ActivityCreateNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills the 24-slot array from the two
        // tables before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityCreateNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, only the included options binding; each
        // following argument is cast from its slot.
        super(bindingComponent, root, 1
            , (com.privatra.collpoll.databinding.LayoutSheetAdditionalOptionsBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.privatra.collpoll.custom.widget.ExtensibleSpinner) bindings[10]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (com.privatra.collpoll.custom.widget.CollPollTypeFacedEditText) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ProgressBar) bindings[21]
            );
        // Makes this binding the container of the options binding, tying the child's rebinding to
        // this one.
        setContainedBinding(this.advancedOptionLinearLayout);
        this.advancedOptionsSheet.setTag(null);
        this.root = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        // Stores this binding on the root view so a later lookup on that root finds this object.
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the whole-binding flag in the mapping below, replacing
                // any earlier value rather than adding to it.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too; otherwise its own flags could stay clear and it would skip
        // its next pass.
        advancedOptionLinearLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value, so a fresh binding
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included options binding counts as pending here as well.
        if (advancedOptionLinearLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist here, so the variable is ignored and true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child binding observes under the same lifecycle as this one.
        advancedOptionLinearLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included options binding, as the flag mapping notes.
            case 0 :
                return onAdvancedOptionLinearLayoutChange((com.privatra.collpoll.databinding.LayoutSheetAdditionalOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onAdvancedOptionLinearLayoutChange(com.privatra.collpoll.databinding.LayoutSheetAdditionalOptionsBinding AdvancedOptionLinearLayout, int fieldId) {
        switch (fieldId) {
            // 0 marks a change of all fields
            case 0: {
                    synchronized(this) {
                            // ORs in flag 0 without clearing others; returning true tells
                            // ViewDataBinding the change needs a rebind.
                            mDirtyFlags |= 0x1L;
                    }
                return true;
                }
        }
        // Changes to a specific field of the child leave the flags as they are.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change arriving during the pass sets
            // them again and brings a new pass.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings immediately as part of this pass.
        executeBindingsOn(advancedOptionLinearLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advancedOptionLinearLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
