/*
 * Implements the shop search row binding by tracking which bindable values changed in a bit mask.
 * setKey and setValue store a string, set that value's dirty bit and request a rebind.
 * executeBindings later copies and clears the mask, then writes only the affected text views. The
 * constructor maps the five views into an array, keeps the key text view as a private field, and
 * marks everything dirty so the first pass fills both texts.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutSearchShopBindingImpl extends LayoutSearchShopBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps two view ids to their slots in the bindings array; the other three slots are found
   * without this table.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.shop_icon_image_view, 3);
    sViewsWithIds.put(R.id.indicator_chevron_image_view, 4);
  }
  @NonNull
  private final android.widget.TextView keyTextView;

  public LayoutSearchShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Finds the five views of the layout and places each in its fixed slot: root 0, key text 1,
    // description 2, shop icon 3, chevron 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutSearchShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.RelativeLayout) bindings[0]
      , (com.privatra.collpoll.marketplace.VendorPhotoNetworkImageView) bindings[3]
      );
    // Clears the tags on the views the bindings write to once they are held.
    this.descriptionTextView.setTag(null);
    this.keyTextView = (android.widget.TextView) bindings[1];
    this.keyTextView.setTag(null);
    this.parentContainer.setTag(null);
    setRootTag(root);
    // Sets the all flag so the first executeBindings writes both text views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the all flag. Because 0x4 & 0x5 and 0x4 & 0x6 are both non-zero, the next pass
        // updates both text views.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a value changed since the last executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (70 == variableId) {
      setValue((String) variable);
    }
    else if (35 == variableId) {
      setKey((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setValue(@Nullable String Value) {
    this.mValue = Value;
    synchronized(this) {
      // Setting bit 0x1 alone later updates only the description, since 0x1 & 0x6 is zero.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }
  @Override
  public void setKey(@Nullable String Key) {
    this.mKey = Key;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because this binding watches no observable fields; the local field count
    // passed up is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so a setter that runs during this pass sets a
    // fresh bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String Value = null;
    java.lang.String Key = null;

    Value = mValue;
    Key = mKey;

    // The description shows the value and is written when the value bit or the all bit is set.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, Value);
    }
    // The key text view is written when the key bit or the all bit is set.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keyTextView, Key);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): value
      flag 1 (0x2L): key
      flag 2 (0x4L): all
    flag mapping end*/
}
