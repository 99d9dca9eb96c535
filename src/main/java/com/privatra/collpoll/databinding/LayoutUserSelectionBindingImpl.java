/*
 * Binds the member-selection screen. Only the loading animation depends on data: it is shown or
 * hidden from the showLoading flag, while the error views and member list are found by id and left
 * untouched. setShowLoading sets bit 1 and schedules a pass, invalidateAll sets the full-rebind
 * bit 2, and executeBindings snapshots and clears the bits before updating the animation.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutUserSelectionBindingImpl extends LayoutUserSelectionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the binding array; slots 0 and 1, the root and the loading
    // animation, are not listed here and are filled by mapBindings from the layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.errorContainer, 2);
    sViewsWithIds.put(R.id.errorPicImageView, 3);
    sViewsWithIds.put(R.id.errorTitleTextView, 4);
    sViewsWithIds.put(R.id.errorDescriptionTextView, 5);
    sViewsWithIds.put(R.id.memberListRecyclerView, 6);
  }
  // views
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 2.
   */
  private long mDirtyFlags = -1L;

  public LayoutUserSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 root, 1 loading animation, and 2 to 6 the id-mapped views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutUserSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
    );
    // Only the root and the animation, the two views mapped without ids, have their tags cleared.
    loadingAnimationView.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 alone passes mask 3 below, so the first pass sets the animation's visibility even if
      // setShowLoading was never called.
      mDirtyFlags = 2L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (26 == variableId) {
      // The cast unboxes a Boolean, so a null variable throws NullPointerException and another
      // type throws ClassCastException; unknown ids return false.
      setShowLoading((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowLoading(boolean ShowLoading) {
    this.mShowLoading = ShowLoading;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear happen under the lock, so a concurrent setter's bit is kept for the
      // next pass.
      mDirtyFlags = 0;
    }
    // field/context variables
    boolean showLoading = mShowLoading;
    int loadingAnimationViewGONEVISIBLE = 0;

    if ((dirtyFlags & 3L) != 0) {
        if ((dirtyFlags & 3L) != 0) {
          if (showLoading) {
              dirtyFlags |= 8L;
          }
          else {
              dirtyFlags |= 4L;
          }
        }
      // 0 is View.VISIBLE and 8 is View.GONE: showLoading true shows the animation, and false
      // hides it and frees its space.
      if ((dirtyFlags & 3L) != 0) {
        // read showLoading ? 0 : 8
        loadingAnimationViewGONEVISIBLE = ((showLoading) ? 0 : 8);
      }
    }
    if ((dirtyFlags & 3L) != 0) {
      // Only visibility is set here; the animation is not started or stopped.
      this.loadingAnimationView.setVisibility(loadingAnimationViewGONEVISIBLE);
    }
  }
}
