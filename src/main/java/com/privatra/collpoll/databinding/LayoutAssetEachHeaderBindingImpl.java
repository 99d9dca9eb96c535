/*
 * Keeps the header's description text view in step with the title, using a dirty-flag bitmask.
 * setTitle and invalidateAll set bits and request a rebind. executeBindings later takes and clears
 * those bits under the object's lock, and it writes the title only when the title bit or the
 * full-refresh bit is set. The constructor captures the views, clears the bound views' tags and
 * ends with invalidateAll, so the first rebind writes the title even if it is still null.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;

public class LayoutAssetEachHeaderBindingImpl extends LayoutAssetEachHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the search icon is found by id, and it lands in slot 2 of the three-slot bindings
    // array. The root fills slot 0 and the description view fills slot 1, which matches the casts
    // in the private constructor.
    sViewsWithIds.put(R.id.search_icon_image_view, 2);
  }

  public LayoutAssetEachHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutAssetEachHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[2]
        );
    this.descriptionTextView.setTag(null);
    this.parentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns the mask rather than ORing into it. The value 0x2 is the full-refresh bit,
        // and it also replaces the all-ones starting value of the field.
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
    // Only id 64 is accepted, and it is routed to setTitle. Any other id leaves state untouched
    // and returns false.
    if (64 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told of the change before the rebind is scheduled.
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and then zeroed under the lock. A setter that runs during the rest of
      // this method sets a fresh bit and gets a rebind of its own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;

    // The mask 0x3 covers the title bit 0x1 and the full-refresh bit 0x2. For example, after only
    // setTitle the mask is 0x1, and 0x1 & 0x3 is nonzero, so the text is written.
    if ((dirtyFlags & 0x3L) != 0) {
      // read title
      TextViewBindingAdapter.setText(this.descriptionTextView, title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
      flag mapping end*/
}
