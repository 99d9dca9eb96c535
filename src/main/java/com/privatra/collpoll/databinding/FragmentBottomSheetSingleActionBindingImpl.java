/*
 * Binding that copies the header, action, description and hint strings into their views. Each
 * setter stores its string, sets one dirty bit under the object lock, notifies listeners with its
 * variable id and requests a rebind. executeBindings then reads and clears the bits together and
 * updates only the views whose bits are set. Bits 0x1 to 0x8 stand for the four variables, and
 * 0x10 forces all of them.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;

public class FragmentBottomSheetSingleActionBindingImpl extends FragmentBottomSheetSingleActionBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header_container, 5);
    sViewsWithIds.put(R.id.dismiss_button, 6);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final TextView headerTextView;

  private long mDirtyFlags = -1L;

  public FragmentBottomSheetSingleActionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentBottomSheetSingleActionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Order follows the parent constructor: description 2, dismiss 6, header container 5, message
    // 3, submit 4.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[5]
        , (EditText) bindings[3]
        , (TextView) bindings[4]
        );
    this.descriptionTextView.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headerTextView = (TextView) bindings[1];
    this.headerTextView.setTag(null);
    this.messageEditText.setTag(null);
    this.submitTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is not any single variable's bit, but it matches every mask in executeBindings, so
        // all four views are refreshed.
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // These ids are the same ones the setters pass to notifyPropertyChanged. A value that is not a
    // String throws ClassCastException, and an unknown id returns false.
    if (27 == variableId) {
      setHeader((String) variable);
    }
    else if (1 == variableId) {
      setAction((String) variable);
    }
    else if (14 == variableId) {
      setDescription((String) variable);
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
  public void setHeader(@Nullable String Header) {
    this.mHeader = Header;
    synchronized(this) {
      // Bit 0x1 marks the header; it is ORed in so that bits set by other setters since the last
      // rebind are kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setAction(@Nullable String Action) {
    this.mAction = Action;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setDescription(@Nullable String Description) {
    this.mDescription = Description;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setHint(@Nullable String Hint) {
    this.mHint = Hint;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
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
        // Copying and clearing under one lock means a setter that runs during the view updates
        // sets a fresh bit, which the next pass handles.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String header = mHeader;
    java.lang.String action = mAction;
    java.lang.String description = mDescription;
    java.lang.String hint = mHint;
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.headerTextView, header);
    }
    // Example: after only setHint the flags are 0x8. Since 0x8 & 0x11 is 0 the header is skipped,
    // and since 0x8 & 0x18 is 0x8 only the hint is applied.
    if ((dirtyFlags & 0x18L) != 0) {
      this.messageEditText.setHint(hint);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionTextView, description);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.submitTextView, action);
    }
  }
}
