/*
 * Concrete binding for the group header layout. It finds the root LinearLayout and the two text
 * views, passes the text views to the base class and keeps the root in its own field. The layout
 * has no variables, so invalidateAll sets a single dirty bit and executeBindings only clears it,
 * writing nothing to the views.
 */
package com.privatra.collpoll.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.privatra.collpoll.R;

public class LayoutGroupHeaderItemBindingImpl extends LayoutGroupHeaderItemBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots for views found by id: name goes to slot 1 and detail to slot 2; slot 0 is the root.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.groupNameTextView, 1);
    sViewsWithIds.put(R.id.groupDetailTextView, 2);
  }

  /**
   * -1 sets every bit, so hasPendingBindings is true from construction until the constructor's
   * invalidateAll narrows the flags to bit 0.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public LayoutGroupHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots are requested: the root plus the two text views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutGroupHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes detail before name, so slot 2 comes first and slot 1 second;
    // swapping them would give each field the other view.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[1]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: {
        return false;
      }
    }
  }

  /**
   * This clears the dirty bit under the same lock that invalidateAll uses, so hasPendingBindings
   * returns false afterwards.
   */
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /* flag mapping
      flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
