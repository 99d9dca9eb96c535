/*
 * Concrete binding for the registration-reason layout. It maps the tree into eight slots: the
 * scroll view root at 0, its content container at 1, and the six included sub-layouts at 2 to 7.
 * It wraps each included view in its own binding before passing it to the parent, then clears the
 * tags on slots 0 and 1 and registers itself on the root. Binding state is only a dirty flag,
 * because the layout has no variables or observable fields.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutRegistrationReasonBindingImpl extends LayoutRegistrationReasonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots start at 2 because 0 and 1 hold the root scroll view and its content container,
    // neither of which is listed here.
    sViewsWithIds.put(R.id.reason_container, 2);
    sViewsWithIds.put(R.id.further_studies_container, 3);
    sViewsWithIds.put(R.id.exam_attempted_container, 4);
    sViewsWithIds.put(R.id.website_container, 5);
    sViewsWithIds.put(R.id.programme_container, 6);
    sViewsWithIds.put(R.id.comment_container, 7);
  }

  // views
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  private final LinearLayout contentContainer;

  /**
   * -1 keeps the binding pending until the constructor's invalidateAll sets it to 1;
   * executeBindings resets it to 0.
   */
  private long dirtyFlags = -1;

  public LayoutRegistrationReasonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: root, content container and six included views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutRegistrationReasonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is wrapped with its nested binding's bind only when mapBindings found a view
    // there; an empty slot passes null to that field. For example, slot 7 becomes commentContainer
    // through LayoutSessionMultiEditableBinding.bind.
    super(bindingComponent, root, 0
        , (LayoutSessionMultiEditableBinding) (bindings[7] != null ? LayoutSessionMultiEditableBinding.bind((View) bindings[7]) : null)
        , (LayoutPlacementSingleFieldBinding) (bindings[4] != null ? LayoutPlacementSingleFieldBinding.bind((View) bindings[4]) : null)
        , (LayoutPlacementRadioFieldBinding) (bindings[3] != null ? LayoutPlacementRadioFieldBinding.bind((View) bindings[3]) : null)
        , (LayoutSessionSingleEditableBinding) (bindings[6] != null ? LayoutSessionSingleEditableBinding.bind((View) bindings[6]) : null)
        , (LayoutPlacementSingleFieldBinding) (bindings[2] != null ? LayoutPlacementSingleFieldBinding.bind((View) bindings[2]) : null)
        , (LayoutSessionSingleEditableBinding) (bindings[5] != null ? LayoutSessionSingleEditableBinding.bind((View) bindings[5]) : null)
        );
    // Slots 0 and 1 are kept here as private fields because the parent exposes neither of them.
    this.rootScrollView = (NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    this.contentContainer = (LinearLayout) bindings[1];
    // Clears the content container's tag, as is also done for the root, before setRootTag records
    // this binding on the root view.
    this.contentContainer.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind; for this layout, the rebind only clears the
    // flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is changed only under this lock, which is shared with hasPendingBindings and
        // executeBindings.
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
      // Returns true for any id and ignores the value, since no variables are declared.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so nothing here ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
