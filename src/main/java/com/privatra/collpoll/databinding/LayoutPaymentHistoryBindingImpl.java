/*
 * Drives the loading animation's visibility from the showAnimation flag. The setter stores the
 * value, sets dirty bit 0x1, notifies listeners and schedules a rebind. The binding pass takes a
 * snapshot of the flags and clears them under the lock. When either relevant bit is set, it shows
 * or hides the animation view. The other views are only located and exposed; nothing here changes
 * them.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;

public class LayoutPaymentHistoryBindingImpl extends LayoutPaymentHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 2 to 4 are found by id; slot 0 (root) and slot 1 (animation view) are tagged views
    // whose tags the constructor clears, making 5 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.paymentHistorySwipeRefreshLayout, 2);
    sViewsWithIds.put(R.id.paymentHistoryRecyclerView, 3);
    sViewsWithIds.put(R.id.errorTextView, 4);
  }

  // dirty flag
  private long mDirtyFlags = -1;

  public LayoutPaymentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutPaymentHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields: showAnimation is a plain boolean, so only the setter or invalidateAll
    // can trigger a rebind.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (LottieAnimationView) bindings[1]
        , (CoordinatorLayout) bindings[0]
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
    );
    this.loadingAnimationView.setTag(null);
    this.parentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The (boolean) cast unboxes the Object, so passing null for the showAnimation id throws a
   * NullPointerException. Any other id returns false and leaves the binding untouched.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 25 is the generated id of the showAnimation variable
    if (25 == variableId) {
      setShowAnimation((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowAnimation(boolean ShowAnimation) {
    this.mShowAnimation = ShowAnimation;
    // Setting the bit under the lock means a pass that is running concurrently either sees it or
    // leaves it set for the next pass.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told of the change before the views catch up, so a listener that reads the
    // view may still see the old visibility.
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing happen together, so a setter call after the snapshot sets a new bit and
    // schedules its own pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read after the flags are cleared, so a newer value set in between is either
    // applied now or applied again by the next pass.
    boolean showAnimation = mShowAnimation;
    int showAnimationLottieAnimationViewVISIBLEGONE = 0;
    // Either 0x1 (setter) or 0x2 (invalidateAll) triggers the update. For example, straight after
    // construction the flags are 0x2 and the flag is false, so the animation becomes GONE and
    // stays hidden until setShowAnimation(true).
    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {
        if (showAnimation) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      showAnimationLottieAnimationViewVISIBLEGONE = (showAnimation) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Visibility is only written on a relevant dirty pass, so a rebind with no flags set leaves
      // any visibility set elsewhere in place.
      this.loadingAnimationView.setVisibility(showAnimationLottieAnimationViewVISIBLEGONE);
    }
  }
}
