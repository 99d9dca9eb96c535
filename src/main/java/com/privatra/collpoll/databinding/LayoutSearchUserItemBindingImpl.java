/*
 * Fills one search-result row from a UserCard. setVariable or setUser stores the card, raises flag
 * 0 and schedules a rebind. executeBindings then snapshots and clears the flags under the lock,
 * reads the card once, and pushes text, visibility and the avatar photo into the views. The row
 * has no includes and observes no fields, so all the work happens in that one pass.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;

public class LayoutSearchUserItemBindingImpl extends LayoutSearchUserItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both maps are empty because every one of the seven views is bound.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutSearchUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSearchUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so the UserCard is not observed. A change inside a card that
        // is already set shows only after setUser or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.memberContactView.setTag(null);
        this.memberIconImageView.setTag(null);
        this.memberNameTextView.setTag(null);
        this.memberRegistrationIdView.setTag(null);
        this.memberSelectionStatusTextView.setTag(null);
        this.memberStatusTextView.setTag(null);
        this.parentRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. Together with flag 0 it falls inside the 0x3 mask
                // that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only variable id 31 is accepted. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (31 == variableId) {
            setUser((com.privatra.collpoll.campushelpcenter.dto.UserCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.privatra.collpoll.campushelpcenter.dto.UserCard User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with the same id that setVariable accepts, and then the rebind
        // that runs executeBindings is scheduled.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together, so a setUser that arrives during the pass
            // raises a fresh flag for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserCard user = mUser;
        java.lang.String userName = null;
        boolean userIsSelected = false;
        java.lang.String userPhotoUrl = null;
        java.lang.String userRegistrationId = null;
        java.lang.String userPhone = null;
        java.lang.String userEmail = null;
        java.lang.String contactText = null;
        boolean hasRegistrationId = false;
        boolean hasPhone = false;
        boolean hasEmail = false;
        int selectionVisibility = 0;
        int registrationIdVisibility = 0;
        int emailVisibility = 0;
        int contactVisibility = 0;

        // The 0x3 mask covers the user flag and the full-rebind flag, so this block runs after
        // setUser or invalidateAll. A null user leaves every string null and the selection false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (user != null) {
                    userName = user.getName();
                    userIsSelected = user.isSelected();
                    userPhotoUrl = user.getPhoto();
                    userRegistrationId = user.getRegistrationId();
                    userPhone = user.getPhone();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(userIsSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                selectionVisibility = userIsSelected ? View.VISIBLE : View.GONE;
                hasRegistrationId = userRegistrationId != null;
                hasPhone = userPhone != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasRegistrationId) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Bits 0x10 and 0x40 mark that the contact falls back to the e-mail. The e-mail block
            // below tests them, so when a phone is present the e-mail is not read.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasPhone) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                registrationIdVisibility = hasRegistrationId ? View.VISIBLE : View.GONE;
        }

        // the e-mail is only needed when there is no phone number
        if((dirtyFlags & 0x50L) != 0) {
                if (user != null) {
                    userEmail = user.getEmail();
                }
            // Example: a null phone with an e-mail set gives hasPhone false and bits 0x10 and
            // 0x40. The e-mail is then read, hasEmail is true and emailVisibility is VISIBLE.
            if((dirtyFlags & 0x40L) != 0) {
                hasEmail = userEmail != null;
                if((dirtyFlags & 0x40L) != 0) {
                    if(hasEmail) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                emailVisibility = hasEmail ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Trace: a set phone is shown and visible whatever the e-mail is. A null phone and a
            // null e-mail give null text and GONE, and a null user gives the same GONE result.
            contactText = hasPhone ? userPhone : userEmail;
            contactVisibility = hasPhone ? View.VISIBLE : emailVisibility;

            // The views are written only inside this block, so a pass with neither flag leaves
            // them unchanged.
            TextViewBindingAdapter.setText(this.memberContactView, contactText);
            this.memberContactView.setVisibility(contactVisibility);
            DMUserCard.loadImage(this.memberIconImageView, userPhotoUrl);
            TextViewBindingAdapter.setText(this.memberNameTextView, userName);
            TextViewBindingAdapter.setText(this.memberRegistrationIdView, userRegistrationId);
            this.memberRegistrationIdView.setVisibility(registrationIdVisibility);
            // The selection mark is GONE rather than INVISIBLE when isSelected is false, so it
            // then takes no space in the row.
            this.memberSelectionStatusTextView.setVisibility(selectionVisibility);
            TextViewBindingAdapter.setText(this.memberStatusTextView, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
