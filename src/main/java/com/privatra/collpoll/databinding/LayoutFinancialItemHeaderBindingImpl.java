/*
 * Implements the header binding: it resolves the card root, the amount and cost-center TextViews
 * and the container once, and tracks changed values in a bit mask. setAmount and setCostCenter
 * store their string, set a bit under the object's lock, notify listeners and request a rebind.
 * executeBindings then takes and clears the mask and rewrites only the TextViews whose own bit, or
 * the full-refresh bit, is set.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;

public class LayoutFinancialItemHeaderBindingImpl extends LayoutFinancialItemHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the container is found by resource id, in slot 3; slots 0 to 2 hold the views located
    // through their binding tags.
    sViewsWithIds.put(R.id.costCenterItemContainer, 3);
  }
  // views
  @NonNull
  private final TextView costCenterTextView;
  @NonNull
  private final CardView containerCardView;

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public LayoutFinancialItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A four-slot array covers indices 0 to 3 used in the constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutFinancialItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        );
    this.amountTextView.setTag(null);
    // The card root and cost-center text are kept only in this class, since the parent exposes
    // just the amount text and the container.
    this.containerCardView = (androidx.cardview.widget.CardView) bindings[0];
    this.containerCardView.setTag(null);
    this.costCenterTextView = (android.widget.TextView) bindings[1];
    this.costCenterTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting mask with just the full-refresh bit 0x4, which sits above
        // the amount bit 0x1 and the cost-center bit 0x2.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setAmount((String) variable);
    }
    else if (8 == variableId) {
      setCostCenter((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAmount(@Nullable String Amount) {
    this.mAmount = Amount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setCostCenter(@Nullable String CostCenter) {
    this.mCostCenter = CostCenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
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
    // localize variables for thread safety
    String Amount = mAmount;
    String CostCenter = mCostCenter;
    // After setCostCenter alone the mask is 0x2: 0x2 & 0x5 is zero, so the amount is skipped,
    // while 0x2 & 0x6 is nonzero, so the cost-center text is written; 0x4 passes both checks.
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.amountTextView, Amount);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.costCenterTextView, CostCenter);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
