/*
 * Implements the footer binding, whose only view is the ImageView at the layout root and which has
 * nothing to bind. The dirty mask exists so the usual rebind cycle still runs, and executeBindings
 * merely clears it.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutFooterItemBindingImpl extends LayoutFooterItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id lookups are needed; the one-slot array from mapBindings holds only the root image view
    // at index 0.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ImageView footerImageView;

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public LayoutFooterItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutFooterItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Slot 0 is the root view, cast to ImageView; its tag is then cleared.
    this.footerImageView = (android.widget.ImageView) bindings[0];
    this.footerImageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, so after construction hasPendingBindings reports true until
        // executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No views depend on data, so executeBindings only resets the mask, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
