/*
 * Concrete binding for the allotment info layout that drives nine included sub-layout bindings.
 * mapBindings fills an 11-slot array: slot 0 is the card, slot 1 the container, and slots 2 to 10
 * the includes. The constructor casts those slots into the base fields and registers each include
 * as contained. The long mDirtyFlags records pending work: bits 0x1 to 0x100 mark a change
 * reported by one include, and 0x200 marks a full invalidation. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner all fan out to the nine includes.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.privatra.collpoll.R;

public class LayoutAssetAllotmentInfoBindingImpl extends LayoutAssetAllotmentInfoBinding {

  /**
   * All nine includes are children of binding slot 1 and map, in layout order, to slots 2 through
   * 10, each with its layout name and resource id. The 11 passed here is the total slot count, the
   * same value given to mapBindings.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
            new String[] {"layout_asset_multiple_top", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_media", "layout_asset_details_media", "layout_asset_details_single", "layout_asset_details_single"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.layout_asset_multiple_top, R.layout.layout_asset_details_single,
                R.layout.layout_asset_details_single, R.layout.layout_asset_details_single,
                R.layout.layout_asset_details_single, R.layout.layout_asset_details_media,
                R.layout.layout_asset_details_media, R.layout.layout_asset_details_single,
                R.layout.layout_asset_details_single});
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set, so the binding reports pending work even before the constructor's
   * invalidateAll runs. Every read and write in the methods below holds this instance's lock.
   */
  private long mDirtyFlags = -1L;

  public LayoutAssetAllotmentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns 11 objects, views or include bindings,
    // indexed as the static block describes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LayoutAssetAllotmentInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 9 is the local field count, one per include. Slots are picked to fit the base constructor's
    // alphabetical parameters: slot 5 becomes allotmentNotesLayout and slot 2 becomes
    // allottedToLayout. Swapping two of the six single-detail slots would still pass the cast.
    super(bindingComponent, root, 9
        , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[5]
        , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[3]
        , (com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding) bindings[7]
        , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[10]
        , (com.privatra.collpoll.databinding.LayoutAssetMultipleTopBinding) bindings[2]
        , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[4]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[6]
        , (com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding) bindings[8]
        , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[9]
        );
    // Marks each include as contained by this binding, so a rebind request from a child is routed
    // through this parent.
    setContainedBinding(this.allotmentNotesLayout);
    setContainedBinding(this.allotmentPeriodLayout);
    setContainedBinding(this.allottedAttachmentLayout);
    setContainedBinding(this.allottedStatusLayout);
    setContainedBinding(this.allottedToLayout);
    setContainedBinding(this.approvedByLayout);
    // Clears the marker tags that mapBindings used to find these two views, leaving the tags free.
    this.headerCardView.setTag(null);
    this.parentContainer.setTag(null);
    setContainedBinding(this.returnNotesLayout);
    setContainedBinding(this.returnedAttachmentLayout);
    setContainedBinding(this.statusLayout);
    // Stores this binding on the root view, so a later bind(view) returns this instance instead of
    // building a new one.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigns 0x200 rather than ORing it, which drops any include bits. Nothing is lost, because the
   * next pass binds every include regardless. Each include is invalidated as well, then a single
   * rebind is requested.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x200L;
    }
    allottedToLayout.invalidateAll();
    allotmentPeriodLayout.invalidateAll();
    approvedByLayout.invalidateAll();
    allotmentNotesLayout.invalidateAll();
    returnNotesLayout.invalidateAll();
    allottedAttachmentLayout.invalidateAll();
    returnedAttachmentLayout.invalidateAll();
    statusLayout.invalidateAll();
    allottedStatusLayout.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true if this binding has any dirty bit or any include still has work. Checking stops
   * at the first include that reports true.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (allottedToLayout.hasPendingBindings()) {
        return true;
    }
    if (allotmentPeriodLayout.hasPendingBindings()) {
        return true;
    }
    if (approvedByLayout.hasPendingBindings()) {
        return true;
    }
    if (allotmentNotesLayout.hasPendingBindings()) {
        return true;
    }
    if (returnNotesLayout.hasPendingBindings()) {
        return true;
    }
    if (allottedAttachmentLayout.hasPendingBindings()) {
        return true;
    }
    if (returnedAttachmentLayout.hasPendingBindings()) {
        return true;
    }
    if (statusLayout.hasPendingBindings()) {
        return true;
    }
    if (allottedStatusLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Maps local field ids 0 to 8 to the handler for the matching include. Any other id returns
   * false, so no rebind follows.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onAllotmentNotesChanged((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
      case 1 :
        return onAllotmentPeriodChanged((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
      case 2 :
        return onAllottedAttachmentChanged((com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding) object, fieldId);
      case 3 :
        return onReturnedAttachmentChanged((com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding) object, fieldId);
      case 4 :
        return onAllottedToChanged((com.privatra.collpoll.databinding.LayoutAssetMultipleTopBinding) object, fieldId);
      case 5 :
        return onApprovedByChanged((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
      case 6 :
        return onStatusChanged((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
      case 7 :
        return onReturnNotesChanged((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
      case 8 :
        return onAllottedStatusChanged((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler reacts only to fieldId 0. It ORs in its own bit, 0x1 here, and returns true so
   * the base class requests a rebind. Any other fieldId leaves the flags alone and returns false.
   */
  private boolean onAllotmentNotesChanged(LayoutAssetDetailsSingleBinding ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onAllotmentPeriodChanged(LayoutAssetDetailsSingleBinding ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onAllottedAttachmentChanged(LayoutAssetDetailsMediaBinding ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 belongs to the returned attachment, which is local field 3, although its slot in the
   * bindings array is 8.
   */
  private boolean onReturnedAttachmentChanged(LayoutAssetDetailsMediaBinding ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onAllottedToChanged(LayoutAssetMultipleTopBinding ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onApprovedByChanged(LayoutAssetDetailsSingleBinding ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onStatusChanged(LayoutAssetDetailsSingleBinding ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onReturnNotesChanged(LayoutAssetDetailsSingleBinding ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * 0x100 is the highest handler bit; invalidateAll's 0x200 sits just above it, so the two never
   * overlap.
   */
  private boolean onAllottedStatusChanged(LayoutAssetDetailsSingleBinding ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Clears all bits first, then runs each include's pending bindings at once. No bit is read, so
   * every pass covers all nine. A change reported while the includes run sets a new bit, which is
   * picked up by the next pass.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(allottedToLayout);
    executeBindingsOn(allotmentPeriodLayout);
    executeBindingsOn(approvedByLayout);
    executeBindingsOn(allotmentNotesLayout);
    executeBindingsOn(returnNotesLayout);
    executeBindingsOn(allottedAttachmentLayout);
    executeBindingsOn(returnedAttachmentLayout);
    executeBindingsOn(statusLayout);
    executeBindingsOn(allottedStatusLayout);
  }

  /**
   * Passes the owner, null included, to the base first and then to each include, so all of them
   * follow the same owner.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    allottedToLayout.setLifecycleOwner(lifecycleOwner);
    allotmentPeriodLayout.setLifecycleOwner(lifecycleOwner);
    approvedByLayout.setLifecycleOwner(lifecycleOwner);
    allotmentNotesLayout.setLifecycleOwner(lifecycleOwner);
    returnNotesLayout.setLifecycleOwner(lifecycleOwner);
    allottedAttachmentLayout.setLifecycleOwner(lifecycleOwner);
    returnedAttachmentLayout.setLifecycleOwner(lifecycleOwner);
    statusLayout.setLifecycleOwner(lifecycleOwner);
    allottedStatusLayout.setLifecycleOwner(lifecycleOwner);
  }
}
