/*
 * Pushes the four bindable inputs of the difficulty-level row onto its views. Each setter stores
 * its value, sets one dirty bit, announces the change and requests a rebind. executeBindings later
 * takes and clears the bits under the instance lock and updates only the views whose inputs
 * changed. The title and description text come from the view model's getContent, so they are set
 * to null until a view model is present, while their visibility depends only on whether title or
 * description is null. setVariable lets generic code reach the same setters by numeric id.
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

import com.privatra.collpoll.classroom.courseoutcome.viewmodel.SingleSelectionViewModel;

public class LayoutDifficultyLevelBindingImpl extends LayoutDifficultyLevelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id; mapBindings is asked for 4 slots, holding the root plus the
        // three tagged children read in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView titleTextView;
    /**
     * These two text views are private to the implementation, unlike the public root and CheckBox
     * fields, so only executeBindings writes to them.
     */
    @NonNull
    private final TextView descriptionTextView;

    public LayoutDifficultyLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutDifficultyLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (CheckBox) bindings[1]
            );
        this.titleTextView = (TextView) bindings[2];
        this.titleTextView.setTag(null);
        this.descriptionTextView = (TextView) bindings[3];
        this.descriptionTextView.setTag(null);
        this.parentContainer.setTag(null);
        this.selectionStatusCheckBox.setTag(null);
        setRootTag(root);
        // Leaves the full-refresh bit set, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, which every mask tested in executeBindings includes (0x11, 0x12,
                // 0x14, 0x1a, 0x1c, 0x1e), so this one bit forces a full refresh.
                mDirtyFlags = 0x10L;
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
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged; an
        // unknown id leaves every field untouched and returns false.
        if (34 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (64 == variableId) {
            setTitle((String) variable);
        }
        else if (14 == variableId) {
            setDescription((String) variable);
        }
        else if (71 == variableId) {
            setViewModel((SingleSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // Bit 2 marks description dirty; notifyPropertyChanged then tells listeners of id 14,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SingleSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 makes executeBindings refresh both text lines but neither visibility, since
            // the visibility masks 0x12 and 0x14 lack it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so a setter running alongside either lands in this
            // copy or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so the rest of the pass works on those values.
        Boolean isSelected = mIsSelected;
        String title = mTitle;
        String description = mDescription;
        SingleSelectionViewModel viewModel = mViewModel;
        String viewModelGetContentDescriptionViewModelDescription = null;
        String viewModelGetContentBtLevelTitle = null;
        // Defaults apply when a branch is skipped; a null isSelected keeps false here, so the
        // CheckBox ends up unchecked.
        boolean isSelectedBoolean = false;
        int titleTitleTextViewAndroidVisibilityTitleGone = 0;
        int descriptionDescriptionTextViewAndroidVisibilityDescriptionGone = 0;

        if ((dirtyFlags & 0x11L) != 0) {


                // The guard is needed because unboxing a null Boolean would throw
                // NullPointerException.
                if (isSelected != null) {
                    // read isSelected
                    isSelectedBoolean = isSelected;
                }
        }
        // Example: after only setTitle, dirtyFlags is 0x2, which matches 0x12 here and 0x1a below,
        // so the title's visibility and text are refreshed while the description and CheckBox are
        // left as they are.
        if ((dirtyFlags & 0x12L) != 0) {

                // read title != null ? View.VISIBLE : View.GONE
                titleTitleTextViewAndroidVisibilityTitleGone = ((title != null) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read description != null ? View.VISIBLE : View.GONE
                descriptionDescriptionTextViewAndroidVisibilityDescriptionGone = ((description != null) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x1e is the union of 0x1a and 0x1c; this outer test skips both view-model reads at once.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x1cL) != 0) {

                    // Without a view model the text stays null even when description is set, while
                    // the visibility computed above may still be VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.getContent("Description", description)
                        viewModelGetContentDescriptionViewModelDescription = viewModel.getContent("Description", description);
                    }
            }
            // Title text depends on title (0x2) and viewModel (0x8), plus the full-refresh bit
            // 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContent("BT Level", title)
                        viewModelGetContentBtLevelTitle = viewModel.getContent("BT Level", title);
                    }
            }
        }
        // The view writes come after all values are computed, each under the same mask that
        // produced its value, so a local left at its default is never written.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, viewModelGetContentBtLevelTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleTextView.setVisibility(titleTitleTextViewAndroidVisibilityTitleGone);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionTextView, viewModelGetContentDescriptionViewModelDescription);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.descriptionTextView.setVisibility(descriptionDescriptionTextViewAndroidVisibilityDescriptionGone);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Receives the unboxed value, which is false when isSelected is null.
            CompoundButtonBindingAdapter.setChecked(this.selectionStatusCheckBox, isSelectedBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): title
        flag 2 (0x4L): description
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
