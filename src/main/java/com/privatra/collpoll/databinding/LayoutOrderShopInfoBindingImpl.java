/*
 * Shows the key string in one text view and the value string in the description text view of the
 * shop-info layout. Setters store the string, set a dirty bit and request a rebind.
 * executeBindings later reads and clears the bits under the object lock and writes only the text
 * views whose bits are set. The 0x4 bit, set by invalidateAll, forces both views to refresh.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;

public class LayoutOrderShopInfoBindingImpl extends LayoutOrderShopInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // Maps view ids to their index in the bindings array
  static {
    // Slots 1 and 2, the key text view and descriptionTextView, have no entry here; mapBindings
    // places them by their binding tags, as it does the root at slot 0.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.qr_code_container, 3);
    sViewsWithIds.put(R.id.qrCodeImageView, 4);
    sViewsWithIds.put(R.id.order_status_container, 5);
    sViewsWithIds.put(R.id.order_status_image_view, 6);
    sViewsWithIds.put(R.id.order_status_text_view, 7);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  public LayoutOrderShopInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root, the two expression-bound text views and the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutOrderShopInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[4]
    );
    // Clears the binding tags on the three tag-located views once mapping has found them.
    this.descriptionTextView.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; both update masks in executeBindings include it.
        mDirtyFlags = 0x4L;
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

  // Variable ids: 70 is value, 35 is key
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Any id other than 70 or 35 leaves both fields unchanged and returns false.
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
  public void setKey(@Nullable String Key) {
    this.mKey = Key;
    synchronized(this) {
      // OR-ing the bit keeps any value change that has not yet been bound.
      mDirtyFlags |= 0x2L;
    }
    // Observers of the key property are told before the view update is scheduled.
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setValue(@Nullable String Value) {
    this.mValue = Value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during this pass sets its bit
      // again and gets a later pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String value = mValue;
    String key = mKey;

    // Example: after only setValue, dirtyFlags is 0x1; 0x1 & 0x5 is nonzero, so the description
    // updates, while 0x1 & 0x6 is zero, so the key view is skipped.
    if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionTextView, value);
    }
    if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, key);
    }
  }

  // dirty flag: 0x1 value, 0x2 key, 0x4 rebind all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
