/*
 * Concrete binding for the single-select layout. It finds its views once in the constructor, and
 * because executeBindings reads no variables, its only state is a dirty flag that a binding pass
 * clears.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutAllotmentSingleSelectBindingImpl extends LayoutAllotmentSingleSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so three
    // slots cover the root plus two ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text_view, 1);
    sViewsWithIds.put(R.id.content_text_view, 2);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public LayoutAllotmentSingleSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutAllotmentSingleSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Clears the tag on the root, which is slot 0. setRootTag then records this binding on the
    // root view.
    this.parentContainer.setTag(null);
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
    // Reports success for any id and ignores the value, since executeBindings never reads a
    // variable.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view values are pushed here; clearing the flag is what makes hasPendingBindings return
      // false after the first pass.
      mDirtyFlags = 0;
    }
  }
}
