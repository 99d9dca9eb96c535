/*
 * Finds the row's views by id and passes them to the abstract parent binding. The static table
 * gives each child view id a slot index, and mapBindings fills a 15-slot array, with slot 0
 * holding the root LinearLayout. The layout binds no variables or observable fields, so the only
 * binding state is mDirtyFlags. The constructor sets it through invalidateAll, and executeBindings
 * clears it without updating any view.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutRecyclerExamQuestionBindingImpl extends LayoutRecyclerExamQuestionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot numbers start at 1 because slot 0 holds the root view, which has no entry here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.markTextView, 1);
    sViewsWithIds.put(R.id.revisitTextView, 2);
    sViewsWithIds.put(R.id.questionViewSwitcher, 3);
    sViewsWithIds.put(R.id.questionTextView, 4);
    sViewsWithIds.put(R.id.questionWebView, 5);
    sViewsWithIds.put(R.id.resourceViewSwitcher, 6);
    sViewsWithIds.put(R.id.imageContainer, 7);
    sViewsWithIds.put(R.id.optionIconImageView, 8);
    sViewsWithIds.put(R.id.expandIconImageView, 9);
    sViewsWithIds.put(R.id.resourceContainer, 10);
    sViewsWithIds.put(R.id.imageIndicator, 11);
    sViewsWithIds.put(R.id.mediaNameTextView, 12);
    sViewsWithIds.put(R.id.mediaUrlTextView, 13);
    sViewsWithIds.put(R.id.actionIndicator, 14);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutRecyclerExamQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is slot 0 for the root plus the 14 id slots mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private LayoutRecyclerExamQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 local field count means no observables are tracked, in line with onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ViewSwitcher) bindings[3]
        , (com.privatra.collpoll.components.views.CollPollWebView) bindings[5]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.ViewSwitcher) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so a first pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is ever set, because the layout has no variables that need their own bits.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Bindings count as pending while any bit remains set, for example after invalidateAll and
      // before executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Reports true for any variableId and stores nothing, because the layout declares no
      // variables.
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
      // Clearing the flags finishes the pass, and afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
