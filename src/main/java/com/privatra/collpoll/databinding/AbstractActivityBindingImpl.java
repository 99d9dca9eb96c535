/*
 * Concrete binding for abstract_activity, which has no variables or expressions, so binding only
 * wires views. mapBindings walks the inflated tree and fills an 11-slot array: slot 0 is the root
 * and slots 1 to 10 are the views listed in sViewsWithIds. The constructor hands those slots to
 * the base class. The dirty flags make the first scheduled rebind a step that only clears them.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class AbstractActivityBindingImpl extends AbstractActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are the slot each view lands in; the constructor's casts rely
    // on these indexes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.progressBarTitle, 2);
    sViewsWithIds.put(R.id.errorLinearLayout, 3);
    sViewsWithIds.put(R.id.oopsTitle, 4);
    sViewsWithIds.put(R.id.oopsDescription, 5);
    sViewsWithIds.put(R.id.emptyLinearLayout, 6);
    sViewsWithIds.put(R.id.emptyDescription, 7);
    sViewsWithIds.put(R.id.noInternetLinearLayout, 8);
    sViewsWithIds.put(R.id.internetTitle, 9);
    sViewsWithIds.put(R.id.internetDescription, 10);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public AbstractActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root plus the ten mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AbstractActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[2]
            );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag links this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules a rebind after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One flag is enough, since there are no variables to track one by one.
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
    // Reports every variable id as set while storing nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are tracked, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no expressions, executing the bindings only clears the flags, which makes
        // hasPendingBindings return false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
