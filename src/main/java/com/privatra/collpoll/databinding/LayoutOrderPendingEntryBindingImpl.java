/*
 * Binds a pending-order card layout that has no data variables, so it only looks up its views and
 * passes them to the parent binding. The public constructor has mapBindings fill an array from the
 * inflated tree, using sViewsWithIds to put each id-tagged view at a fixed index. The private
 * constructor then casts those entries into the parent's fields. Dirty-flag handling still runs
 * the framework's rebind cycle, but executeBindings has nothing to write and only clears the flag.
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

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;

public class LayoutOrderPendingEntryBindingImpl extends LayoutOrderPendingEntryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // Maps view ids to their index in the bindings array
  static {
    // Index 0 is the root card, read back below as mboundView0; the twenty ids put here take slots
    // 1 to 20.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.order_details_container, 1);
    sViewsWithIds.put(R.id.order_info_container, 2);
    sViewsWithIds.put(R.id.order_id_text_view, 3);
    sViewsWithIds.put(R.id.hostel_title_text_view, 4);
    sViewsWithIds.put(R.id.hostel_details_text_view, 5);
    sViewsWithIds.put(R.id.user_info_container, 6);
    sViewsWithIds.put(R.id.created_date_text_view, 7);
    sViewsWithIds.put(R.id.user_name_text_view, 8);
    sViewsWithIds.put(R.id.registration_id_text_view, 9);
    sViewsWithIds.put(R.id.order_items_container, 10);
    sViewsWithIds.put(R.id.name_text_view, 11);
    sViewsWithIds.put(R.id.quantity_text_view, 12);
    sViewsWithIds.put(R.id.price_text_view, 13);
    sViewsWithIds.put(R.id.order_items_linear_layout, 14);
    sViewsWithIds.put(R.id.instructions_container, 15);
    sViewsWithIds.put(R.id.icon_image_view, 16);
    sViewsWithIds.put(R.id.instructions_text_view, 17);
    sViewsWithIds.put(R.id.action_container, 18);
    sViewsWithIds.put(R.id.cancel_text_view, 19);
    sViewsWithIds.put(R.id.confirm_text_view, 20);
  }

  // views
  @NonNull
  private final MaterialCardView mboundView0;

  public LayoutOrderPendingEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the array size: slot 0 plus the twenty mapped ids, so a new index above 20 also needs
    // this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private LayoutOrderPendingEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not array order, so each cast
    // must match the view type stored at that index; the 0 declares no observable fields, which is
    // why onFieldChange has no work.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (ImageView) bindings[16]
        , (RelativeLayout) bindings[15]
        , (TextView) bindings[17]
        , (TextView) bindings[11]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[14]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[8]
    );
    this.mboundView0 = (MaterialCardView) bindings[0];
    // Clears the tag the layout put on the root card before setRootTag links the root to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so a first binding pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, 0x1 is the only flag and stands for a full rebind.
        mDirtyFlags = 0x1L;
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
      // No variable is stored; every id is reported as set and the argument is dropped.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The layout has no expressions, so a pass only resets the flags, which makes
      // hasPendingBindings report false afterwards.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
