/*
 * Pushes mName into nameTextView. setName marks bit 0x1, invalidateAll marks bit 0x2, and either
 * one requests a rebind. executeBindings applies the text once either bit is set and clears both.
 * Variable id 42 is the only one accepted through setVariable.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutAssetDetailCategoryBindingImpl extends LayoutAssetDetailCategoryBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * All bits are set at first, so hasPendingBindings is true from construction.
   */
  private long mDirtyFlags = -1L;

  public LayoutAssetDetailCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The single slot holds the root TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutAssetDetailCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    this.nameTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x2; because the mask 0x3 covers both bits, the next pass still
        // sets the text.
        mDirtyFlags = 0x2L;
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
    // Unknown ids return false without changing anything; a value of the wrong type under id 42
    // fails the String cast.
    if (42 == variableId) {
      setName((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property 42 before queuing the rebind, so listeners see the new value before the
    // view does.
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields here, so no change notice ever triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and resets the flags under the lock; a setName made after this point marks a new
    // bit for the following pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String javaLangStringNull = null;
    java.lang.String name = mName;

    // Example: after setName alone the flags are 0x1, and 0x1 & 0x3 = 1, so the current mName,
    // possibly null, goes to TextViewBindingAdapter.setText.
    if ((dirtyFlags & 0x3L) != 0) {
      javaLangStringNull = name;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, javaLangStringNull);
    }
  }
}
