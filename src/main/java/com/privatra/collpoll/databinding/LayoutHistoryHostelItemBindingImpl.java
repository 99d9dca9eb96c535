/*
 * Concrete binding for the hostel history row. setKey stores the string, sets bit 0, notifies the
 * property id and requests a rebind. executeBindings takes and clears the flags under the lock and
 * sets hostelDetailsTextView's text when either the key bit or the invalidateAll bit is present.
 * The icon view and the root RelativeLayout are located but never written.
 */
package com.privatra.collpoll.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.privatra.collpoll.R;

public class LayoutHistoryHostelItemBindingImpl extends LayoutHistoryHostelItemBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the icon is looked up by id, at slot 2; the details view at slot 1 and the root at slot 0
   * are found by their tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // This uses the snake_case id icon_image_view, which is matched to the iconImageView field
    // only through slot 2.
    sViewsWithIds.put(R.id.icon_image_view, 2);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  public LayoutHistoryHostelItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots are requested: the root, the details text view and the icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutHistoryHostelItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2]);
    // Tags are cleared on the two views that were located by tag.
    this.hostelDetailsTextView.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 (2) marks everything stale; the 0x3 mask in executeBindings includes it, so the
      // first pass sets the text even if setKey was never called.
      mDirtyFlags = 1 << 1;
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

  // variable id 35 is key
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unknown id returns false and changes nothing; a non-String value throws
    // ClassCastException at the cast.
    if (35 == variableId) {
      setKey((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setKey(@Nullable String Key) {
    this.mKey = Key;
    synchronized (this) {
      // Bit 0 (0x1) is the key bit tested in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: {
        return false;
      }
    }
  }

  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under one lock keeps a setKey call made during the update: it sets a
      // fresh bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String key = mKey;

    // 0x3 is the key bit (1) plus the invalidateAll bit (2). For example, after construction
    // dirtyFlags is 0x2, so a null key is written and the text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hostelDetailsTextView, key);
    }
  }
  // flag mapping
  // flag 0 (0x1L) key
  // flag 1 (0x2L) invalidateAll
}
