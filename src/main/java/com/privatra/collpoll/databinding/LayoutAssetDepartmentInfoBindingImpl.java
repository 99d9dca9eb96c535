/*
 * Keeps nameTextView in step with mName using two dirty bits: setName sets 0x1 and invalidateAll
 * sets 0x2. Both request a rebind, and executeBindings copies the name into the view when either
 * bit is set. setVariable accepts only variable id 42.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutAssetDepartmentInfoBindingImpl extends LayoutAssetDepartmentInfoBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * -1 sets every bit, so the binding counts as pending from construction onward.
   */
  private long mDirtyFlags = -1L;

  public LayoutAssetDepartmentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is enough: the TextView is the layout root, at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutAssetDepartmentInfoBindingImpl(DataBindingComponent bindingComponent, View root,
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
        // Assigns 0x2 rather than ORing it; the next pass sets the text whichever bit was pending.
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
    // Any other id is ignored and returns false. A non-String value under id 42 throws
    // ClassCastException at the cast.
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
    // Tells listeners on this binding that property 42 changed, then queues the rebind that
    // updates the view.
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout has no observable fields, so every change notice returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a setName arriving during this pass sets a
    // fresh bit for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String javaLangStringNull = null;
    java.lang.String name = mName;

    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the text is
    // applied even while name is null. A null name is passed on to the adapter unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      javaLangStringNull = name;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, javaLangStringNull);
    }
  }
}
