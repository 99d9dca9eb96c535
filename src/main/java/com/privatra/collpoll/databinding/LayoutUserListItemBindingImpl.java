/*
 * The concrete user-list binding tracks changes in four bits: 0x1 regID, 0x2 name, 0x4 rollNumber
 * and 0x8 full refresh. Each setter stores its string, sets its bit and schedules a rebind.
 * executeBindings snapshots and clears the bits under the instance lock. It writes the name text,
 * and writes both the text and the visibility of the registration-id and roll-number views, but
 * only where that value's bit or the full-refresh bit is set. A null id or roll number hides its
 * view with GONE.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutUserListItemBindingImpl extends LayoutUserListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The picture view is found by id in slot 4. The four tagged views fill slots 0 to 3.
    sViewsWithIds.put(R.id.userPicImageView, 4);
  }

  // views
  @NonNull
  private final RelativeLayout parentRelativeLayout;

  // dirty flag
  private  long dirtyFlags = -1;
  public LayoutUserListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutUserListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (com.mikhaellopez.circularimageview.CircularImageView) bindings[4]
        );
    // The parent layout in slot 0 is private to this class and is only cleared of its tag, never
    // bound.
    this.parentRelativeLayout = (android.widget.RelativeLayout) bindings[0];
    this.parentRelativeLayout.setTag(null);
    this.regIDTextView.setTag(null);
    this.rollNumberTextView.setTag(null);
    this.userNameTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 belongs to every mask in executeBindings, so a full refresh writes all three
        // texts and both visibilities.
        dirtyFlags = 0x8L;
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
      // The three ids match the ones the setters notify with. Any other id returns false, and a
      // non-String value throws ClassCastException.
      if (55 == variableId) {
        setRegID((String) variable);
      }
      else if (42 == variableId) {
        setName((String) variable);
      }
      else if (56 == variableId) {
        setRollNumber((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }
  @Override
  public void setRegID(@Nullable String RegID) {
    this.mRegID = RegID;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  @Override
  public void setRollNumber(@Nullable String RollNumber) {
    this.mRollNumber = RollNumber;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(56);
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
      // Taking and resetting the bits under the setters' lock keeps a change made during this pass
      // from being lost, since its bit survives for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String regID = mRegID;
    java.lang.String name = mName;
    java.lang.String rollNumber = mRollNumber;
    boolean regIDNullRegID = false;
    int regIDTextViewAndroidVisibilityRegIDNullGONEVISIBLE = 0;
    boolean rollNumberNullRollNumber = false;
    int rollNumberTextViewAndroidVisibilityRollNumberNullGONEVISIBLE = 0;

    // Mask 0x9 means regID or full refresh. Example: after setName alone the flags are 0x2, so
    // this block and the roll-number block are skipped and only the name text is written.
    if ((dirtyFlags & 0x9L) != 0) {



      // read regID == null
      regIDNullRegID = (regID) == (null);
      if((dirtyFlags & 0x9L) != 0) {
        if(regIDNullRegID) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }


        // read regID == null ? View.GONE : View.VISIBLE
        regIDTextViewAndroidVisibilityRegIDNullGONEVISIBLE = ((regIDNullRegID) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Mask 0xc means rollNumber or full refresh. Example: setRollNumber(null) gives flags 0x4, so
    // the roll-number view is set to GONE.
    if ((dirtyFlags & 0xcL) != 0) {



      // read rollNumber == null
      rollNumberNullRollNumber = (rollNumber) == (null);
      if((dirtyFlags & 0xcL) != 0) {
        if(rollNumberNullRollNumber) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


        // read rollNumber == null ? View.GONE : View.VISIBLE
        rollNumberTextViewAndroidVisibilityRollNumberNullGONEVISIBLE = ((rollNumberNullRollNumber) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
      // read regIDTextView.setText(regID)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regIDTextView, regID);
      this.regIDTextView.setVisibility(regIDTextViewAndroidVisibilityRegIDNullGONEVISIBLE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // read rollNumberTextView.setText(rollNumber)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rollNumberTextView, rollNumber);
      this.rollNumberTextView.setVisibility(rollNumberTextViewAndroidVisibilityRollNumberNullGONEVISIBLE);
    }
    // Mask 0xa means name or full refresh.
    if ((dirtyFlags & 0xaL) != 0) {
      // read userNameTextView.setText(name)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTextView, name);
    }
  }
}
