/*
 * Concrete binding for the header layout, whose root is titleTextView itself. The layout has no
 * variables: invalidateAll sets bit 0 and schedules a rebind, and executeBindings only clears that
 * bit, so the title text is left to whatever code uses the field.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutHeaderItemBindingImpl extends LayoutHeaderItemBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public LayoutHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot is requested; with no id map, the root TextView is slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[0]);
    // The tag was only needed to locate the view during mapping, so it is cleared once the view is
    // captured.
    this.titleTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag; it keeps hasPendingBindings true until executeBindings runs.
      mDirtyFlags = 1 << 0;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id and value is accepted and nothing is kept, since no member of this class reads a
    // variable.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so every field change returns false.
    switch (localFieldId) {
      default: {
        return false;
      }
    }
  }

  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /* flag mapping
      flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
