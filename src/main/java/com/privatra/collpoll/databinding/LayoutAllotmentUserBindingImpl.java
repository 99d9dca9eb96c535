/*
 * Pushes the email and name strings into two text views. Each setter stores its value, sets its
 * own dirty bit, notifies observers and requests a rebind. executeBindings then takes and clears
 * all the bits in one locked step and updates only the views whose bit, or the full-invalidate
 * bit, is set. setVariable maps ids 16 and 42 onto the two setters.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;

public class LayoutAllotmentUserBindingImpl extends LayoutAllotmentUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 to 5 are found by id. Slots 1 and 2, the name and email views, have no entry here
    // and are located by mapBindings through their tags, giving six slots with the root in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text_view, 3);
    sViewsWithIds.put(R.id.parent_container, 4);
    sViewsWithIds.put(R.id.member_icon_image_view, 5);
  }

  // bit 0x1: email, bit 0x2: name, bit 0x4: everything invalidated
  private long mDirtyFlags = -1L;

  @NonNull
  private final TextView nameTextView;

  public LayoutAllotmentUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutAllotmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[0]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[3]
        );
    this.emailTextView.setTag(null);
    // The name view is not exposed by the base class; it is held here from slot 1.
    this.nameTextView = (TextView) bindings[1];
    // Tags on the bound views are cleared once mapBindings has read them.
    this.nameTextView.setTag(null);
    this.parentContainer.setTag(null);
    setRootTag(root);
    // Leaves only the 0x4 bit set, so the first pass writes both texts even if neither setter has
    // been called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // These ids match the ones each setter passes to notifyPropertyChanged. Any other id returns
    // false. A non-String value fails the cast with ClassCastException, while null passes through.
    if (16 == variableId) {
      setEmail((String) variable);
    }
    else if (42 == variableId) {
      setName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEmail(@Nullable String Email) {
    this.mEmail = Email;
    synchronized(this) {
      // The bit is set under the lock before requestRebind. A pass that has already taken its
      // snapshot leaves the bit set, so the next pass picks the value up.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding; the text view itself changes only in executeBindings.
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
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
      // Reading and clearing happen together under the lock, so a setter that runs during this
      // pass marks its change for the next pass and the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String email = mEmail;
    String name = mName;
    // 0x5 combines the email bit with the invalidate bit. For example, after setEmail alone the
    // flags are 0x1: 0x1 & 0x5 is non-zero, so the email view updates, while 0x1 & 0x6 is zero, so
    // the name view is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.emailTextView, email);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.nameTextView, name);
    }
  }
}
