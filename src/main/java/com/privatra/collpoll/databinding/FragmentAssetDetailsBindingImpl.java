/*
 * Concrete binding for the asset details layout, which declares no variables, so its update cycle
 * does nothing but set and clear one dirty flag. sViewsWithIds maps each view with an id to a slot
 * in the array that mapBindings fills. The private constructor casts those slots into the base
 * class fields, with slot 0 as the root. invalidateAll sets the single dirty bit and requests a
 * rebind, and executeBindings later clears it.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public class FragmentAssetDetailsBindingImpl extends FragmentAssetDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor: slot 1 becomes the
    // recycler view, 2 the error container, 3 the error image and 4 the error text.
    sViewsWithIds.put(R.id.category_entries_recycler_view, 1);
    sViewsWithIds.put(R.id.error_container, 2);
    sViewsWithIds.put(R.id.error_image_view, 3);
    sViewsWithIds.put(R.id.error_content_text_view, 4);
  }

  /**
   * Every bit stays set until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAssetDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the slot count: the root in slot 0 plus the four views that have ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentAssetDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (RelativeLayout) bindings[2], (TextView) bindings[4], (ImageView) bindings[3], (RelativeLayout) bindings[0]);
    // The root's tag is cleared first, and setRootTag then attaches this binding to the root view.
    this.parentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1l;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for any variable id even though nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
