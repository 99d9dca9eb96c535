/*
 * Writes the content string into the payment edit field's text and the value string into its hint.
 * Each setter stores its string, sets its own dirty bit, notifies observers and requests a rebind.
 * executeBindings then takes the bits under the object lock and updates only the affected
 * attribute; the 0x4 bit from invalidateAll updates both.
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

public class LayoutPaymentAmountBindingImpl extends LayoutPaymentAmountBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // Maps view ids to their index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the title gets an id entry; the root at slot 0 and the edit field at slot 1 are found
    // by their binding tags.
    sViewsWithIds.put(R.id.single_title_text_view, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public LayoutPaymentAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root, the edit field and the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutPaymentAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[1]
        , (TextView) bindings[2]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the edit field's binding tag now that mapping has located it.
    this.singleContentEditText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit, and both masks in executeBindings include it.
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

  // Variable ids: 7 is content, 70 is value
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Id 7 goes to setContent and 70 to setValue; both casts expect a String, and any other id
      // returns false.
      boolean variableSet = true;
      if (7 == variableId) {
        setContent((String) variable);
      }
      else if (70 == variableId) {
        setValue((String) variable);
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
      // content uses 0x1, which the text mask 0x5 picks up.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setValue(@Nullable String Value) {
    this.mValue = Value;
    synchronized(this) {
      // value uses 0x2, which the hint mask 0x6 picks up.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(70);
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
      // Zeroing while still holding the lock keeps the bit of a setter that runs concurrently for
      // the next pass.
      mDirtyFlags = 0;
    }
    String content = mContent;
    String value = mValue;

    // Example: setValue alone gives 0x2; 0x2 & 0x6 is 0x2, so the hint updates, and 0x2 & 0x5 is
    // 0, so the text is left as it is.
    if ((dirtyFlags & 0x6L) != 0) {
            this.singleContentEditText.setHint(value);
    }
    if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.singleContentEditText, content);
    }
  }

  // dirty flag: 0x1 content, 0x2 value, 0x4 rebind all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
