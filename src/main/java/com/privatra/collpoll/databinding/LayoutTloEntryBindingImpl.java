/*
 * Fills a TLO entry row from its bound item and view model. The setters store a variable, set a
 * dirty bit and request a rebind. executeBindings later reads and clears the bits and updates only
 * what changed. The text of the four text views comes from the view model's getContent with a
 * fixed label and the item's field. Visibility and the checkbox state come from the item alone.
 * All access to dirtyFlags happens under the object lock, so setters on one thread and a bind pass
 * on another do not lose bits.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.classroom.tlo.dto.TopicLevelOutcomeVM;
import com.privatra.collpoll.classroom.tlo.viewmodel.TLOSelectionViewModel;

/**
 * Holds the five unexposed views of the row. The checkbox is kept in the parent class.
 */
public class LayoutTloEntryBindingImpl extends LayoutTloEntryBinding {

    /**
     * Neither included layouts nor id-only views are used, so every view is found through the
     * binding lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: tlo changed, bit 1: viewModel changed, bit 2: everything invalidated
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView codeTextView;
    @NonNull
    private final TextView descriptionTextView;
    @NonNull
    private final TextView courseOutcomeTextView;
    @NonNull
    private final TextView difficultyLevelTextView;

    public LayoutTloEntryBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // Six slots are collected. The private constructor reads index 0 as the root, 1 as the
        // checkbox and 2 to 5 as the four text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Runs on a rebind and applies whatever changed since the last pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setter that runs after this point
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The variables are read once so that the whole pass uses a consistent pair.
        TopicLevelOutcomeVM tlo = mTlo;
        TLOSelectionViewModel viewModel = mViewModel;
        String textBtViewmodelGetContentBtLevel = null;
        String textTloViewmodelGetContentTlo = null;
        String textCoViewmodelGetContentCoMapping = null;
        String textCodeViewmodelGetContentTloNo = null;
        String textCode = null;
        String textBtLevel = null;
        String textTlo = null;
        String textCo = null;
        int difficultyLevelVisibility = 0;
        int tloCodeVisibility = 0;
        int descriptionVisibility = 0;
        boolean boolTloSelected = false;
        int courseOutcomeVisibility = 0;
        // Mask 7 covers bits 0 to 2, so any change at all recomputes the values.
        if ((dirtyFlags & 7) != 0) {
            if (tlo != null) {
                textBtLevel = tlo.getDifficultyLevelCode();
                textTlo = tlo.getDescription();
                textCo = tlo.getCourseOutcomeCode();
                textCode = tlo.getCode();
            }
            if (viewModel != null) {
                // With a null view model all four texts stay null. With a null item the view model
                // still receives null field values.
                textBtViewmodelGetContentBtLevel = viewModel.getContent("BT Level", textBtLevel);
                textTloViewmodelGetContentTlo = viewModel.getContent("TLO", textTlo);
                textCoViewmodelGetContentCoMapping = viewModel.getContent("CO Mapping", textCo);
                textCodeViewmodelGetContentTloNo = viewModel.getContent("TLO No.", textCode);
            }

            // Mask 5 is bit 0 (item) or bit 2 (all). A view-model-only change, with flags set to
            // 2, rebinds text but skips visibility and the checkbox, because 2 & 5 is 0.
            if ((dirtyFlags & 5) != 0) {
                boolean hasDifficultyLevelCode = textBtLevel != null;
                boolean hasDescription = textTlo != null;
                boolean hasCourseOutcomeCode = textCo != null;
                boolean hasCode = textCode != null;
                if ((dirtyFlags & 5) != 0) {
                    dirtyFlags |= hasDifficultyLevelCode ? 256L : 128L;
                }
                if ((dirtyFlags & 5) != 0) {
                    dirtyFlags |= hasDescription ? 16L : 8L;
                }
                if ((dirtyFlags & 5) != 0) {
                    dirtyFlags |= hasCourseOutcomeCode ? 1024L : 512L;
                }
                if ((dirtyFlags & 5) != 0) {
                    dirtyFlags |= hasCode ? 64L : 32L;
                }

                // Visibility follows the item's raw field, not the getContent result. For example,
                // an item with a null description hides descriptionTextView even if getContent
                // would return text for it.
                difficultyLevelVisibility = hasDifficultyLevelCode ? View.VISIBLE : View.GONE;
                descriptionVisibility = hasDescription ? View.VISIBLE : View.GONE;
                courseOutcomeVisibility = hasCourseOutcomeCode ? View.VISIBLE : View.GONE;
                tloCodeVisibility = hasCode ? View.VISIBLE : View.GONE;
            }
            // A null item leaves boolTloSelected false, so the checkbox is shown unchecked.
            if ((dirtyFlags & 5) != 0 && tlo != null) {
                boolTloSelected = tlo.getSelected();
            }
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.codeTextView, textCodeViewmodelGetContentTloNo);
            TextViewBindingAdapter.setText(this.descriptionTextView, textTloViewmodelGetContentTlo);
            TextViewBindingAdapter.setText(this.courseOutcomeTextView, textCoViewmodelGetContentCoMapping);
            TextViewBindingAdapter.setText(this.difficultyLevelTextView, textBtViewmodelGetContentBtLevel);
        }
        // This applies the same mask 5 as above, so it writes exactly the values computed there.
        if ((5 & dirtyFlags) != 0) {
            this.codeTextView.setVisibility(tloCodeVisibility);
            this.descriptionTextView.setVisibility(descriptionVisibility);
            this.courseOutcomeTextView.setVisibility(courseOutcomeVisibility);
            this.difficultyLevelTextView.setVisibility(difficultyLevelVisibility);
            CompoundButtonBindingAdapter.setChecked(this.selectionStatusCheckBox, boolTloSelected);
        }
    }

    /**
     * Reports true while any bit is set, including right after construction and after each setter,
     * until executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces any earlier bits. Bit 2 alone passes both masks,
            // 7 and 5, so the next pass refreshes text, visibility and the checkbox.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Returns false for an id that this layout does not declare, so the caller can tell the
     * variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (65 == variableId) {
            setTlo((com.privatra.collpoll.classroom.tlo.dto.TopicLevelOutcomeVM) variable);
        } else if (71 == variableId) {
            setViewModel((com.privatra.collpoll.classroom.tlo.viewmodel.TLOSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTlo(@Nullable TopicLevelOutcomeVM Tlo) {
        this.mTlo = Tlo;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TLOSelectionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    private LayoutTloEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The checkbox at slot 1 goes to the parent constructor. A local field count of 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0, (CheckBox) bindings[1]);
        this.root = (RelativeLayout) bindings[0];
        // Each view's tag is cleared after it is picked up, so later code sees an empty tag.
        this.root.setTag(null);
        this.codeTextView = (TextView) bindings[2];
        this.codeTextView.setTag(null);
        this.descriptionTextView = (TextView) bindings[3];
        this.descriptionTextView.setTag(null);
        this.courseOutcomeTextView = (TextView) bindings[4];
        this.courseOutcomeTextView.setTag(null);
        this.difficultyLevelTextView = (TextView) bindings[5];
        this.difficultyLevelTextView.setTag(null);
        this.selectionStatusCheckBox.setTag(null);
        setRootTag(root);
        // This must come last, after every view field is assigned. It sets bit 2 so the first pass
        // fills the whole row.
        invalidateAll();
    }

    /**
     * Returns false because no observable fields are registered, so no field change can trigger a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
