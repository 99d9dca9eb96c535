/*
 * Concrete binding for the single-option layout, whose root view is the RadioButton itself. The
 * constructor maps that one view, clears its tag, records the binding on the root and marks
 * everything dirty. With no variables or observable fields, a rebind only resets the dirty flags.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutFeedbackSingleOptionBindingImpl extends LayoutFeedbackSingleOptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 0x1 marks a full rebind as pending; starting at -1L keeps every bit set until the
   * constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;
  public LayoutFeedbackSingleOptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 1 sizes the bindings array for the root alone; with no includes and no id map,
    // index 0 is that root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LayoutFeedbackSingleOptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RadioButton) bindings[0]
        );
    // The root is the RadioButton, so its tag is cleared before setRootTag ties the root to this
    // binding.
    this.feedbackOptionRadioButton.setTag(null);
    setRootTag(root);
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no variables to push into views, clearing the flags is the whole rebind, and
      // hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }
}
