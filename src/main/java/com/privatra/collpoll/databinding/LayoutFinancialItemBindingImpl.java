/*
 * Implements the financial item binding: it finds the item's views once, keeps a bit mask of which
 * string values changed, and writes only those values into their TextViews when a rebind runs.
 * Each setter stores its value, sets its bit under the object's lock, notifies listeners and
 * requests a rebind. executeBindings later takes and clears the mask under the same lock and
 * updates each view whose own bit, or the full-refresh bit, is set.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;

public class LayoutFinancialItemBindingImpl extends LayoutFinancialItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with no binding expression are found by resource id and given slots 6 to 15 of the
    // bindings array; slots 0 to 5 are left for views found by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selectionIndicatorImageView, 6);
    sViewsWithIds.put(R.id.dueDateTextView, 7);
    sViewsWithIds.put(R.id.categoryTextView, 8);
    sViewsWithIds.put(R.id.amountContainer, 9);
    sViewsWithIds.put(R.id.bifurcationPrefixContainer, 10);
    sViewsWithIds.put(R.id.amountPrefixTextView, 11);
    sViewsWithIds.put(R.id.penaltyPrefixTextView, 12);
    sViewsWithIds.put(R.id.paidPrefixAmountTextView, 13);
    sViewsWithIds.put(R.id.dueAmountPrefixTextView, 14);
    sViewsWithIds.put(R.id.bifurcationContainer, 15);
  }
  // views
  @NonNull
  private final TextView costCenterTextView;
  // dirty flag
  private long mDirtyFlags = -1L;

  public LayoutFinancialItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills a 16-slot array, one slot per view index used
    // below; the zero passed to super means no observable fields are tracked.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private LayoutFinancialItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        );
    // Tags are cleared on the views that carry bound values after mapBindings has used them, and
    // the root gets the binding's own tag so the binding can later be found from it.
    this.amountTextView.setTag(null);
    this.dueAmountTextView.setTag(null);
    this.financialItemContainer.setTag(null);
    this.costCenterTextView = (android.widget.TextView) bindings[1];
    this.costCenterTextView.setTag(null);
    this.paidAmountTextView.setTag(null);
    this.penaltyTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-refresh bit above the five value bits 0x1 to 0x10; it matches every
        // mask in executeBindings, so the first pass fills all five TextViews.
        mDirtyFlags = 0x20L;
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
    // Each accepted id is the same one its setter passes to notifyPropertyChanged; an unknown id
    // returns false, and a value of another type throws ClassCastException at the cast.
    if (50 == variableId) {
      setPenalty((String) variable);
    }
    else if (2 == variableId) {
      setAmount((String) variable);
    }
    else if (8 == variableId) {
      setCostCenter((String) variable);
    }
    else if (45 == variableId) {
      setPaid((String) variable);
    }
    else if (15 == variableId) {
      setDue((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPenalty(@Nullable String Penalty) {
    this.mPenalty = Penalty;
    synchronized(this) {
      // Setting the bit before requestRebind means the pending pass sees this change; bits from
      // several setters accumulate, so one pass can apply them all.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void setAmount(@Nullable String Amount) {
    this.mAmount = Amount;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setCostCenter(@Nullable String CostCenter) {
    this.mCostCenter = CostCenter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setPaid(@Nullable String Paid) {
    this.mPaid = Paid;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setDue(@Nullable String Due) {
    this.mDue = Due;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the mask together means a setter that runs during the view updates sets
    // its bit afresh for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    String Penalty = mPenalty;
    String Amount = mAmount;
    String CostCenter = mCostCenter;
    String Paid = mPaid;
    String Due = mDue;
    // Each mask pairs one value bit with 0x20: after setAmount alone the mask is 0x2, which passes
    // 0x22 but fails 0x30, 0x24, 0x28 and 0x21, so only amountTextView is written.
    if ((dirtyFlags & 0x22L) != 0) {
        TextViewBindingAdapter.setText(this.amountTextView, Amount);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        TextViewBindingAdapter.setText(this.dueAmountTextView, Due);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        TextViewBindingAdapter.setText(this.costCenterTextView, CostCenter);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        TextViewBindingAdapter.setText(this.paidAmountTextView, Paid);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        TextViewBindingAdapter.setText(this.penaltyTextView, Penalty);
    }
  }
}
