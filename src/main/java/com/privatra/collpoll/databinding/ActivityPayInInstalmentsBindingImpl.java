/*
 * Concrete binding for the pay-in-instalments screen. Static tables place the included header
 * binding and the ID-only views at fixed slots in a five-element array built by mapBindings, and
 * the constructor casts those slots into the base fields. A long of dirty bits tracks pending
 * work: bit 0 is set when the included header reports a change, and bit 1 is set by invalidateAll.
 * executeBindings clears the bits and forwards the pass to the header, since this layout has no
 * variables of its own.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public class ActivityPayInInstalmentsBindingImpl extends ActivityPayInInstalmentsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1, the content RelativeLayout, includes layout_instalment_header, whose binding is
    // placed in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"layout_instalment_header"},
            new int[] {2},
            new int[] {R.layout.layout_instalment_header});
    sViewsWithIds = new SparseIntArray();
    // Views found by ID get slots 3 and 4; slot 0 is the root.
    sViewsWithIds.put(R.id.instalments_recycler_view, 3);
    sViewsWithIds.put(R.id.no_data_found_text_view, 4);
  }

  /**
   * Starts with every bit set so a pass is pending even before invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityPayInInstalmentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityPayInInstalmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1, because the included header is the only observed field (local id 0).
    // Slot 0, the root, is the SwipeRefreshLayout.
    super(bindingComponent, root, 1
      , (RelativeLayout) bindings[1]
      , (LayoutInstalmentHeaderBinding) bindings[2]
      , (RecyclerView) bindings[3]
      , (SwipeRefreshLayout) bindings[0]
      , (TextView) bindings[4]
      );
    this.contentRelativeLayout.setTag(null);
    setContainedBinding(this.instalmentHeaderLayout);
    this.instalmentsSwipeRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1, which has no variable behind it, so that hasPendingBindings reports
        // true; the header is invalidated on its own just after.
        mDirtyFlags = 0x2L;
    }
    instalmentHeaderLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included header also counts as pending here.
    if (instalmentHeaderLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included binding uses the same lifecycle owner as this one.
    instalmentHeaderLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeInstalmentHeaderLayout((LayoutInstalmentHeaderBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Sets bit 0 and returns true only for field id 0; any other field id returns false and leaves
   * the flags unchanged.
   */
  private boolean onChangeInstalmentHeaderLayout(LayoutInstalmentHeaderBinding InstalmentHeaderLayout, int fieldId) {
    switch (fieldId) {
      // 0: any property of the included binding
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Nothing of this binding's own is written; only the included header's pending bindings are
    // run.
    executeBindingsOn(instalmentHeaderLayout);
  }
  /* flag mapping
      flag 0 (0x1L): instalmentHeaderLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
