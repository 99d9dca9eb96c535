/*
 * Binding that writes the date string into the header text view. setDate stores the value, sets
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads and
 * clears the flags under the lock, then updates the header when either bit is set.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public class FragmentBottomSheetSlotsBindingImpl extends FragmentBottomSheetSlotsBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the RecyclerView is found by id, at slot 2; mapBindings collects the header at slot 1
    // and the root at slot 0 without this table.
    sViewsWithIds.put(R.id.slotsRecyclerView, 2);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FragmentBottomSheetSlotsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentBottomSheetSlotsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.headerTextView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unknown id returns false, and a value that is not a String throws ClassCastException.
    if (12 == variableId) {
      setDate((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDate(@Nullable String Date) {
    this.mDate = Date;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String date = mDate;
    // Mask 0x3 covers both bits. After only setDate the flags are 0x1, after invalidateAll they
    // are 0x2, and in either case the header is updated; a null date is passed through to the
    // adapter.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.headerTextView, date);
    }
  }
}
