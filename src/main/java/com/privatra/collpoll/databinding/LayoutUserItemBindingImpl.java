/*
 * The concrete user-item binding keeps two dirty bits: 0x1 when a new card is set and 0x2 for a
 * full refresh. executeBindings reads photo, user type, status and name from the card. It passes
 * the photo to DMUserCard.loadImage with the icon view, sets the name and user-type texts, and
 * shows the selection view only when status is true. Both bits lead to the same full update, so
 * every pass writes all four views.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.directmessaging.dto.DMUserCard;

public class LayoutUserItemBindingImpl extends LayoutUserItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are looked up by id. All five views are found through binding tags and fill
    // mapBindings' five slots, with the parent layout in slot 0.
    sViewsWithIds = null;
  }

  // dirty flag
  private  long dirtyFlags = -1;
  public LayoutUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutUserItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.mikhaellopez.circularimageview.CircularImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.memberIconImageView.setTag(null);
    this.memberNameTextView.setTag(null);
    this.memberSelectionStatusTextView.setTag(null);
    this.memberStatusTextView.setTag(null);
    this.parentRelativeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full refresh uses bit 0x2. Because executeBindings tests mask 0x3, this has the same
        // effect as setting a new card.
        dirtyFlags = 0x2L;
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
      // Accepts only id 69, the id setUser notifies with. Other ids return false, and a
      // non-DMUserCard value throws ClassCastException.
      if (69 == variableId) {
        setUser((DMUserCard) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable DMUserCard User) {
    this.mUser = User;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(69);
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
      // The bits are snapshotted and reset under the same lock the setter uses, so a card set
      // during the pass schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String userImage = null;
    com.privatra.collpoll.directmessaging.dto.DMUserCard user = mUser;
    java.lang.String userUserType = null;
    boolean userStatus = false;
    java.lang.String userName = null;
    int memberSelectionStatusTextViewAndroidVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null card the locals keep their defaults. Both texts are then set to null,
      // loadImage gets a null photo, and status stays false.
      if (user != null) {
        // read user.photo
        userImage = user.getPhoto();
        // read user.userType
        userUserType = user.getUserType();
        // read user.status
        userStatus = user.isStatus();
        // read user.name
        userName = user.getName();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(userStatus) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read user.status ? View.VISIBLE : View.GONE
        memberSelectionStatusTextViewAndroidVisibility = ((userStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // read com.privatra.collpoll.directmessaging.dto.DMUserCard.loadImage(memberIconImageView, user.photo)
      com.privatra.collpoll.directmessaging.dto.DMUserCard.loadImage(this.memberIconImageView, userImage);
      // read memberNameTextView.setText(user.name)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberNameTextView, userName);
      this.memberSelectionStatusTextView.setVisibility(memberSelectionStatusTextViewAndroidVisibility);
      // read memberStatusTextView.setText(user.userType)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberStatusTextView, userUserType);
    }
  }
}
