/*
 * The concrete due-item binding tracks pending changes as bits: 0x1 for amount, 0x2 for cost
 * center and 0x4 for a full refresh. Each setter stores its value, sets its bit and schedules a
 * rebind. executeBindings then takes the bits and clears them under the instance lock, and writes
 * only the text views whose bit, or the full-refresh bit, is set. The constructor calls
 * invalidateAll, so the first pass fills both texts.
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

import com.privatra.collpoll.R;

public class LayoutUserDueItemBindingImpl extends LayoutUserDueItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These two views are found by id rather than by binding tag. mapBindings places them in slots
    // 3 and 4 of its five-slot array, after the tagged slots 0 to 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.costCenterItemContainer, 3);
    sViewsWithIds.put(R.id.proceedIndicatorImageView, 4);
  }

  // views
  @NonNull
  private final CardView cardContainer;

  @NonNull
  private final TextView costCenterTextView;

  // dirty flag
  private  long dirtyFlags = -1;
  public LayoutUserDueItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutUserDueItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        );
    // Clears the binding tags that mapBindings used to find these views, then stores this binding
    // on the root view.
    this.amountTextView.setTag(null);
    this.cardContainer = (androidx.cardview.widget.CardView) bindings[0];
    this.cardContainer.setTag(null);
    // costCenterTextView is private and exists only in this class, so outside code reaches the
    // cost-center text only through setCostCenter.
    this.costCenterTextView = (android.widget.TextView) bindings[1];
    this.costCenterTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns false for any id other than the two the setters notify with, and leaves the
      // binding unchanged. A value of the wrong type throws ClassCastException.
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
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setCostCenter(@Nullable String CostCenter) {
    this.mCostCenter = CostCenter;
    synchronized(this) {
      dirtyFlags |= 0x2L;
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
      // Copying and clearing under the lock the setters use means that a setter call made during
      // this pass sets a new bit for the next pass instead of having its bit wiped here.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String amount = mAmount;
    java.lang.String costCenter = mCostCenter;

    // Mask 0x5 means amount or full refresh. For example, after setCostCenter alone the flags are
    // 0x2, so this text is left as it is and only the cost-center text is written.
    if ((dirtyFlags & 0x5L) != 0) {
      // read amountTextView.setText(Amount)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTextView, amount);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // read costCenterTextView.setText(CostCenter)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costCenterTextView, costCenter);
    }
  }
}
