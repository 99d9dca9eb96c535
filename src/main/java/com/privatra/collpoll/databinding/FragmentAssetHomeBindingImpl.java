/*
 * Concrete binding for the asset home layout: it pushes the name variable into an unnamed text
 * view and drives the included QR layout's binding. mapBindings fills 18 slots: the swipe-refresh
 * root at 0, the details container at 1, the bound text view at 2, the QR include at 3 and the
 * views with ids at 4 to 17. Three dirty bits track pending work: bit 0 for a change reported by
 * the QR binding, bit 1 for a new name and bit 2 for a full rebind. executeBindings takes a
 * snapshot of the bits and clears them under the lock, sets the text when bit 1 or 2 is set, and
 * then lets the QR binding run its own bindings.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;
import com.privatra.collpoll.assetmanagement.customviews.AssetNetworkImageView;
import com.google.android.material.card.MaterialCardView;

public class FragmentAssetHomeBindingImpl extends FragmentAssetHomeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 18 matches the slot count passed to mapBindings. The include belongs to the view in slot 1,
    // the details container, and its binding is placed in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(1, 
        new String[] {"layout_asset_detail_qr"},
        new int[] {3},
        new int[] {R.layout.layout_asset_detail_qr});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parent_container, 4);
    sViewsWithIds.put(R.id.asset_info_card_view, 5);
    sViewsWithIds.put(R.id.product_details_container, 6);
    sViewsWithIds.put(R.id.created_on_text_view, 7);
    sViewsWithIds.put(R.id.edited_by_text_view, 8);
    sViewsWithIds.put(R.id.created_by_text_view, 9);
    sViewsWithIds.put(R.id.asset_media_container, 10);
    sViewsWithIds.put(R.id.asset_media_image_view, 11);
    sViewsWithIds.put(R.id.media_count_text_view, 12);
    sViewsWithIds.put(R.id.asset_categories_card_view, 13);
    sViewsWithIds.put(R.id.categories_container, 14);
    sViewsWithIds.put(R.id.error_container, 15);
    sViewsWithIds.put(R.id.error_image_view, 16);
    sViewsWithIds.put(R.id.error_content_text_view, 17);
  }

  @NonNull
  private final TextView mboundView2;

  // bit 0: assetQrStatus, bit 1: name, bit 2: full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAssetHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentAssetHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 reserves local id 0, which onFieldChange routes to the QR
    // include.
    super(bindingComponent, root, 1, (MaterialCardView) bindings[13], (SwipeRefreshLayout) bindings[0], (MaterialCardView) bindings[5], (FrameLayout) bindings[10], (AssetNetworkImageView) bindings[11], (LayoutAssetDetailQrBinding) bindings[3], (LinearLayout) bindings[14], (TextView) bindings[9], (TextView) bindings[7], (LinearLayout) bindings[1], (TextView) bindings[8], (RelativeLayout) bindings[15], (TextView) bindings[17], (ImageView) bindings[16], (TextView) bindings[12], (RelativeLayout) bindings[4], (LinearLayout) bindings[6]);
    this.assetDetailsSwipeRefreshLayout.setTag(null);
    // Registers the include as a child binding, so the changes it reports come back through
    // onFieldChange with local id 0.
    setContainedBinding(this.assetQrStatus);
    this.detailsContainer.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 2 (0x4), which executeBindings reads as "redo everything"; the include is
      // invalidated separately on the next line.
      mDirtyFlags = 0x4l;
    }
    assetQrStatus.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here even when this binding's own flags are
    // clear.
    if (assetQrStatus.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 42 is the only variable id this binding accepts; any other id returns false, which tells the
    // caller the variable was not taken.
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
      // Bit 1 marks the name as changed. Observers of id 42 are notified before the rebind is
      // requested.
      mDirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the include observes with the same lifecycle as this binding.
    assetQrStatus.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onAssetQrStatusChanged((LayoutAssetDetailQrBinding) object, fieldId);
    }
    return false;
  }
  private boolean onAssetQrStatusChanged(LayoutAssetDetailQrBinding AssetQrStatus, int fieldId) {
    switch (fieldId) {
      // Only field id 0 from the include sets bit 0; any other field id returns false and leaves
      // the flags untouched.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1l;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy and the clear happen together inside the lock, so a setName that races with this
      // call sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String name = mName;
    // 0x6 covers bits 1 and 2. After only setName the flags are 0x2, and 0x2 & 0x6 = 0x2, so the
    // text is set. A change from the QR include alone gives 0x1 & 0x6 = 0, which skips it.
    if ((dirtyFlags & 0x6l) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, name);
    }
    // Runs the include's pending bindings on every pass, whatever this binding's flags say.
    executeBindingsOn(assetQrStatus);
  }
}
