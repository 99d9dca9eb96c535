/*
 * Concrete binding for the app rating layout. It locates the three text views and the root
 * LinearLayout once. Because executeBindings reads no variables, its only state is a pending flag
 * that each pass clears.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutAppRatingBindingImpl extends LayoutAppRatingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These slots follow the root in slot 0, which is why mapBindings is asked for four slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTextView, 1);
    sViewsWithIds.put(R.id.rateNowTextView, 2);
    sViewsWithIds.put(R.id.notNowTextView, 3);
  }

  private long mDirtyFlags = -1L;

  /**
   * The root layout is not exposed by the base class; it is held here from slot 0.
   */
  @NonNull
  private final LinearLayout rootLayout;

  public LayoutAppRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutAppRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in reverse order to match the base constructor: 3 is notNow, 2 is
    // rateNow, 1 is title.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag on the root once mapBindings has used it, then setRootTag records this
    // binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Claims success for any id but keeps nothing, since executeBindings reads no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view values are written; clearing the flag is the entire pass, and hasPendingBindings
      // then returns false.
      mDirtyFlags = 0;
    }
  }
}
