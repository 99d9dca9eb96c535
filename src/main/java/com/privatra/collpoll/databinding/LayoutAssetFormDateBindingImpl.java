/*
 * Writes the content and hint strings into the content text view, driven by a three-bit dirty
 * mask: 0x1 for content, 0x2 for hint and 0x4 for a full refresh. The setters store a value, OR in
 * its bit under the lock, notify listeners and request a rebind. executeBindings swaps the mask
 * for zero and applies each value whose bit or the full-refresh bit is present. Because the
 * constructor calls invalidateAll, the first rebind writes both values.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;

public class LayoutAssetFormDateBindingImpl extends LayoutAssetFormDateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the title view is found by id, into slot 2. The root fills slot 0 and the content view
    // fills slot 1, so three slots are mapped.
    sViewsWithIds.put(R.id.title_text_view, 2);
  }

  public LayoutAssetFormDateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutAssetFormDateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.contentTextView.setTag(null);
    this.parentRelativeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment replaces the all-ones starting value and any pending bits with the
        // single full-refresh bit 0x4.
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // Id 7 maps to setContent and id 28 maps to setHint. Any other id returns false without
    // touching state.
    if (7 == variableId) {
      setContent((String) variable);
    }
    else if (28 == variableId) {
      setHint((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setContent(@Nullable String Content) {
    this.mContent = Content;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The notified id matches the id setVariable uses for content.
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setHint(@Nullable String Hint) {
    this.mHint = Hint;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // The notified id matches the id setVariable uses for hint.
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is taken and reset atomically, so a setter that runs after this point schedules
      // its own rebind and its bit is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String content = mContent;
    java.lang.String hint = mHint;

    // For example, after only setHint the mask is 0x2. Then 0x2 & 0x6 is nonzero, so the hint is
    // set, and 0x2 & 0x5 is 0, so the content text is not rewritten.
    if ((dirtyFlags & 0x6L) != 0) {
      // read hint
      this.contentTextView.setHint(hint);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // read content
      TextViewBindingAdapter.setText(this.contentTextView, content);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): hint
        flag 2 (0x4L): null
      flag mapping end*/
}
