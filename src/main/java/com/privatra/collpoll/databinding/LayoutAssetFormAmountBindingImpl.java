/*
 * Pushes the content and hint strings into the edit text using a three-bit dirty mask: 0x1 for
 * content, 0x2 for hint and 0x4 for a full refresh. Each setter stores its value, ORs its bit
 * under the lock, notifies listeners and requests a rebind. executeBindings then takes the mask,
 * clears it and applies only the values whose own bit or the full-refresh bit is set. The
 * constructor ends with invalidateAll, so the first pass writes both values, nulls included.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;

public class LayoutAssetFormAmountBindingImpl extends LayoutAssetFormAmountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The title and prefix text views are found by id into slots 2 and 3. The root and the edit
    // text fill slots 0 and 1, which gives the four slots mapped below.
    sViewsWithIds.put(R.id.title_text_view, 2);
    sViewsWithIds.put(R.id.prefix_amount_text_view, 3);
  }

  public LayoutAssetFormAmountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutAssetFormAmountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.contentEditText.setTag(null);
    this.parentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 alone also drops any pending content or hint bits. This loses nothing,
        // because 0x4 passes both masks in executeBindings.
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
    // Id 7 goes to setContent and id 28 goes to setHint. If a non-String is passed under either
    // id, the cast throws a ClassCastException.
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
    // This uses the same id 7 that setVariable maps to content.
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setHint(@Nullable String Hint) {
    this.mHint = Hint;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String content = mContent;
    java.lang.String hint = mHint;

    // The mask 0x6 is the hint bit 0x2 or the full-refresh bit 0x4. For example, after only
    // setContent the mask is 0x1, and 0x1 & 0x6 is 0, so the hint is left alone.
    if ((dirtyFlags & 0x6L) != 0) {
      // read hint
      this.contentEditText.setHint(hint);
    }
    // The mask 0x5 is the content bit 0x1 or the full-refresh bit 0x4. On a full refresh the hint
    // is set first, then the text, and both go to the same edit text.
    if ((dirtyFlags & 0x5L) != 0) {
      // read content
      TextViewBindingAdapter.setText(this.contentEditText, content);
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
