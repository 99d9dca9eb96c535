/*
 * Concrete binding for the group member row. Each setter stores its string, sets one dirty bit,
 * notifies the property id and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and updates only the views whose inputs changed. regID and rollNumber each drive
 * both the text and the visibility of their view, which is GONE when the value is null, while name
 * only sets userNameTextView's text. userPicImageView and userGradeTextView are located but never
 * written here.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.privatra.collpoll.R;

public class LayoutGroupUserItemBindingImpl extends LayoutGroupUserItemBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the image and the grade view are looked up by id; the container and the three written
   * text views are found through their binding tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.userPicImageView, 4);
    sViewsWithIds.put(R.id.userGradeTextView, 5);
  }

  /**
   * -1 sets every bit, so a new instance reports pending bindings until the constructor's
   * invalidateAll narrows the flags.
   */
  private long mDirtyFlags = -1L;

  public LayoutGroupUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, as the casts show: container 0, name 1, roll number 2, regID 3, image 4, grade 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutGroupUserItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: 0, 3, 2, 5, 1, 4.
    super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[1], (com.mikhaellopez.circularimageview.CircularImageView) bindings[4]);
    // Tags are cleared only on the views that were located by tag.
    this.parentContainer.setTag(null);
    this.regIDTextView.setTag(null);
    this.rollNumberTextView.setTag(null);
    this.userNameTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Bit 3 (8) marks everything stale; the masks 0x9, 0xc and 0xa all contain it, so the next
      // executeBindings refreshes all three text views.
      mDirtyFlags = 1 << 3;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // variable ids: 55 regID, 42 name, 56 rollNumber
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unknown id returns false and changes nothing; a non-String value throws
    // ClassCastException at the cast.
    if (55 == variableId) {
      setRegID((java.lang.String) variable);
    } else if (42 == variableId) {
      setName((java.lang.String) variable);
    } else if (56 == variableId) {
      setRollNumber((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized (this) {
      // Bit 1 (0x2) is what the 0xa test in executeBindings checks for the name view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public void setRegID(@Nullable String RegID) {
    this.mRegID = RegID;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public void setRollNumber(@Nullable String RollNumber) {
    this.mRollNumber = RollNumber;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: {
        return false;
      }
    }
  }

  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under one lock means a setter that runs while the views are being
      // updated sets a fresh bit and causes another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String regID = mRegID;
    java.lang.String name = mName;
    java.lang.String rollNumber = mRollNumber;

    boolean regIDNullRegID = false;
    boolean rollNumberNullRollNumber = false;
    int regIDVISIBLERegIDVISIBLE = 0;
    int rollNumberVISIBLERollNumberVISIBLE = 0;

    // 0x9 is the regID bit (1) plus the invalidateAll bit (8). For example, after setRegID alone,
    // dirtyFlags is 0x1, so only this block and the block at the 0x9 test below run, and the roll
    // number and name views stay untouched.
    if ((dirtyFlags & 0x9L) != 0) {
      regIDNullRegID = (regID) == (null);
      if ((dirtyFlags & 0x9L) != 0) {
        if (regIDNullRegID) {
          // The 0x80 and 0x40 bits only record which branch was taken in the local copy; no later
          // test reads them.
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }

      // GONE takes the view out of the layout, so a null regID leaves no blank gap in the row.
      regIDVISIBLERegIDVISIBLE = ((regIDNullRegID) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0xcL) != 0) {
      rollNumberNullRollNumber = (rollNumber) == (null);
      if ((dirtyFlags & 0xcL) != 0) {
        if (rollNumberNullRollNumber) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }

      // This uses the same rule as regID: a null roll number gives GONE, and any other value, even
      // an empty string, gives VISIBLE.
      rollNumberVISIBLERollNumberVISIBLE = ((rollNumberNullRollNumber) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regIDTextView, regID);
      this.regIDTextView.setVisibility(regIDVISIBLERegIDVISIBLE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rollNumberTextView, rollNumber);
      this.rollNumberTextView.setVisibility(rollNumberVISIBLERollNumberVISIBLE);
    }
    // 0xa is the name bit (2) plus the invalidateAll bit (8); the name view's visibility is never
    // changed.
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTextView, name);
    }
  }
  // flag mapping
  // flag 0 (0x1L) regID
  // flag 1 (0x2L) name
  // flag 2 (0x4L) rollNumber
  // flag 3 (0x8L) invalidateAll
  // flag 4 (0x10L) rollNumber != null
  // flag 5 (0x20L) rollNumber == null
  // flag 6 (0x40L) regID != null
  // flag 7 (0x80L) regID == null
}
