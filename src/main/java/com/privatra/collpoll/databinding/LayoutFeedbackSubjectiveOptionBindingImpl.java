/*
 * Concrete binding for the subjective-option layout. A RelativeLayout root sits at index 0, and
 * the EditText is found at index 1 through the static id map. Construction clears the root's tag,
 * records the binding on the root and marks everything dirty. No variables or observable fields
 * exist, so a rebind only clears the dirty flags.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutFeedbackSubjectiveOptionBindingImpl extends LayoutFeedbackSubjectiveOptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps feedback_option_edit_text to slot 1 of the bindings array filled by mapBindings; slot 0
    // holds the root.
    sViewsWithIds.put(R.id.feedback_option_edit_text, 1);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * All bits start set; invalidateAll in the constructor reduces the value to 0x1.
   */
  private long mDirtyFlags = -1L;
  public LayoutFeedbackSubjectiveOptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 2 sizes the bindings array for the root and the EditText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutFeedbackSubjectiveOptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      // Clearing the flags completes the rebind, since no variables exist to push into views.
      mDirtyFlags = 0;
    }
  }
}
