/*
 * Concrete binding for the registration user-info layout. It maps the tree into nine slots: the
 * root at 0 and the eight id-listed views at 1 to 8. It passes those views to the parent in its
 * parameter order, clears the root tag and registers itself on the root view. A dirty flag records
 * pending work: invalidateAll sets it, and executeBindings clears it without touching any view,
 * because the layout has no variables.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutRegistrationUserInfoBindingImpl extends LayoutRegistrationUserInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id's number is the slot the private constructor reads; these numbers must stay in step
    // with the casts there.
    sViewsWithIds.put(R.id.registration_header_text_view, 1);
    sViewsWithIds.put(R.id.registration_mode_radio_group, 2);
    sViewsWithIds.put(R.id.name_prefix_text_view, 3);
    sViewsWithIds.put(R.id.name_text_view, 4);
    sViewsWithIds.put(R.id.year_prefix_text_view, 5);
    sViewsWithIds.put(R.id.year_text_view, 6);
    sViewsWithIds.put(R.id.id_prefix_text_view, 7);
    sViewsWithIds.put(R.id.id_text_view, 8);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * -1 counts as pending until invalidateAll sets 1; executeBindings resets it to 0.
   */
  private long dirtyFlags = -1;

  public LayoutRegistrationUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LayoutRegistrationUserInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order. For example, idPrefixTextView
    // comes first but reads slot 7, and idTextView reads slot 8. A wrong index gives a field the
    // wrong view, or throws ClassCastException for the LinearLayout at slot 2.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's plain tag before setRootTag stores this binding on the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
      // Every id is reported as set and the value is dropped, since the layout declares no
      // variables.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change ever causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
