/*
 * Concrete binding for the upload-comment layout. The constructor maps the view tree into three
 * slots: the root layout at 0 and the two id-listed views at 1 and 2. It passes those views up,
 * clears the root's tag and registers the binding on the root. A dirty flag tracks pending work:
 * invalidateAll sets it, and executeBindings clears it without touching any view, because the
 * layout has no variables or expressions.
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

public class LayoutRecyclerUploadCommentBindingImpl extends LayoutRecyclerUploadCommentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The slot numbers here must match the indices the private constructor casts.
    sViewsWithIds.put(R.id.attachmentContainer, 1);
    sViewsWithIds.put(R.id.commentContentTextView, 2);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * -1 marks everything dirty until invalidateAll sets it to 1; executeBindings later resets it to
   * 0.
   */
  private long dirtyFlags = -1;

  public LayoutRecyclerUploadCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutRecyclerUploadCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 becomes attachmentContainer and slot 2 becomes commentContentTextView, following the
    // parent constructor's parameter order.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Drops the plain tag from the root; setRootTag then stores this binding on the view for later
    // lookups.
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
      // Reports success for any variable id and keeps nothing, since the layout declares no
      // variables.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
