/*
 * Fills the course outcome row from five bound values: a selection flag for the checkbox, and
 * code, description and level strings for three TextViews. Each text is passed through the view
 * model's getContent with a fixed label. Each setter records a bit in mDirtyFlags and requests a
 * rebind. executeBindings snapshots and clears those bits, then recomputes only the values whose
 * inputs changed. A text view's content depends on both its string and the view model. Its
 * visibility depends only on whether the string is null, so a new view model refreshes the three
 * texts but not their visibility.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.classroom.courseoutcome.viewmodel.SingleSelectionViewModel;

public class LayoutCourseOutcomeBindingImpl extends LayoutCourseOutcomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final TextView codeTextView;

  @NonNull
  private final TextView descriptionTextView;

  @NonNull
  private final TextView levelTextView;

  /**
   * Bits are 0x1 isSelected, 0x2 code, 0x4 description, 0x8 viewModel, 0x10 level and 0x20 full
   * refresh. Every access happens while holding the lock on this.
   */
  private long mDirtyFlags = -1L;

  public LayoutCourseOutcomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five tagged views are collected. Slots 0 and 1 go to the superclass fields; slots 2 to 4 go
    // to the private text views below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutCourseOutcomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.CheckBox) bindings[1]
        );
    this.codeTextView = (TextView) bindings[2];
    this.codeTextView.setTag(null);
    this.descriptionTextView = (TextView) bindings[3];
    this.descriptionTextView.setTag(null);
    this.levelTextView = (TextView) bindings[4];
    this.levelTextView.setTag(null);
    this.parentContainer.setTag(null);
    this.selectionStatusCheckBox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is in every mask that executeBindings tests, so a full refresh recomputes text,
        // visibility and the checkbox.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id here is the same one the matching setter passes to notifyPropertyChanged. Any other
    // id returns false.
    if (34 == variableId) {
      setIsSelected((Boolean) variable);
    }
    else if (5 == variableId) {
      setCode((String) variable);
    }
    else if (14 == variableId) {
      setDescription((String) variable);
    }
    else if (71 == variableId) {
      setViewModel((SingleSelectionViewModel) variable);
    }
    else if (37 == variableId) {
      setLevel((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
  public void setCode(@Nullable String Code) {
    this.mCode = Code;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setDescription(@Nullable String Description) {
    this.mDescription = Description;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable SingleSelectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public void setLevel(@Nullable String Level) {
    this.mLevel = Level;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(37);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isSelected = mIsSelected;
    java.lang.String code = mCode;
    java.lang.String description = mDescription;
    com.privatra.collpoll.classroom.courseoutcome.viewmodel.SingleSelectionViewModel viewModel = mViewModel;
    java.lang.String level = mLevel;
    int viewModelDescriptionVisibilityViewGONEInt0 = 0;
    java.lang.String viewModelCodeOfDescription = null;
    boolean isSelectedUnboxed = false;
    java.lang.String viewModelCodeOfCode = null;
    int viewModelLevelVisibilityViewGONEInt0 = 0;
    boolean isDescriptionEmpty = false;
    boolean isLevelEmpty = false;
    java.lang.String viewModelCodeOfLevel = null;
    boolean isCodeEmpty = false;
    int viewModelCodeVisibilityViewGONEInt0 = 0;

    // 0x2a is code, view model and full refresh. Either input changing forces the code text to be
    // rebuilt.
    if ((dirtyFlags & 0x2aL) != 0) {

        // 0x22 leaves out the view model bit: visibility depends only on the code string.
        if ((dirtyFlags & 0x22L) != 0) {
            isCodeEmpty = code == null;
            if((dirtyFlags & 0x22L) != 0) {
                if(isCodeEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // hidden when there is no code
            viewModelCodeVisibilityViewGONEInt0 = ((isCodeEmpty) ? (android.view.View.GONE) : android.view.View.VISIBLE);
        }

        // With no view model the text stays null, so the view is cleared rather than showing the
        // raw code.
        if (viewModel != null) {
            viewModelCodeOfCode = viewModel.getContent("CO Code", code);
        }
    }
    if ((dirtyFlags & 0x2cL) != 0) {

        if ((dirtyFlags & 0x24L) != 0) {
            // Only a null description counts as absent; an empty string still leaves the view
            // visible.
            isDescriptionEmpty = description == null;
            if((dirtyFlags & 0x24L) != 0) {
                if(isDescriptionEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            viewModelDescriptionVisibilityViewGONEInt0 = ((isDescriptionEmpty) ? (android.view.View.GONE) : android.view.View.VISIBLE);
        }

        if (viewModel != null) {
            viewModelCodeOfDescription = viewModel.getContent("Description", description);
        }
    }
    // Example: setLevel alone sets the flags to 0x10. 0x38 and 0x30 both match, so the level text
    // is rebuilt through getContent and the view becomes visible. The code and description masks
    // miss, so those views keep their last state.
    if ((dirtyFlags & 0x38L) != 0) {

        if ((dirtyFlags & 0x30L) != 0) {
            isLevelEmpty = level == null;
            if((dirtyFlags & 0x30L) != 0) {
                if(isLevelEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            viewModelLevelVisibilityViewGONEInt0 = ((isLevelEmpty) ? (android.view.View.GONE) : android.view.View.VISIBLE);
        }

        if (viewModel != null) {
            viewModelCodeOfLevel = viewModel.getContent("BT Level", level);
        }
    }

    if ((dirtyFlags & 0x21L) != 0) {
        // safeUnbox maps a null Boolean to false, so an unset selection shows an unchecked box.
        isSelectedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
    }
    // The view writes come after every value is computed, and each one uses the same mask as the
    // value it reads. A value left at its default is never written.
    if ((dirtyFlags & 0x2aL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeTextView, viewModelCodeOfCode);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        this.codeTextView.setVisibility(viewModelCodeVisibilityViewGONEInt0);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, viewModelCodeOfDescription);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        this.descriptionTextView.setVisibility(viewModelDescriptionVisibilityViewGONEInt0);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelTextView, viewModelCodeOfLevel);
    }
    // Uses the level-only mask, so a view model change never alters this view's visibility.
    if ((dirtyFlags & 0x30L) != 0) {
        this.levelTextView.setVisibility(viewModelLevelVisibilityViewGONEInt0);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectionStatusCheckBox, isSelectedUnboxed);
    }
  }
}
