/*
 * Binds a user profile object and a request id string to the views of a QR code screen, showing
 * each text only when its value is non-null. The setters store a value, set a dirty bit and
 * request a rebind. executeBindings later takes and clears those bits, reads the user's fields,
 * trims them and pushes text, visibility and the profile photo to the views. Bit 0x1 covers the
 * request id, 0x2 the user and 0x4 a full refresh, so each part of the screen is redrawn only when
 * its input changed. All dirty-bit reads and writes are done while holding this object's lock.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class ActivityChcqrcodeBindingImpl extends ActivityChcqrcodeBinding  {

    /**
     * Null because this layout pulls in no other layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that need no expressions to fixed slots 7 to 10 of the bindings array.
        // Slot 0 is the root and slots 1 to 6 are the views that carry bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_constraint_layout, 7);
        sViewsWithIds.put(R.id.qr_code_image_view, 8);
        sViewsWithIds.put(R.id.refresh_button, 9);
        sViewsWithIds.put(R.id.error_linear_layout, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChcqrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 through 10, which must match the highest
        // slot index used above plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChcqrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts must follow the superclass
        // constructor's parameter order, so changing a slot number here changes which view each
        // field gets.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags the inflated layout used to locate the bound views, leaving those tags
        // free for other code.
        this.mboundView0.setTag(null);
        this.userDepartmentTextView.setTag(null);
        this.userNameTextView.setTag(null);
        this.userProgramTextView.setTag(null);
        this.userRegIdTextView.setTag(null);
        this.userRequestIdTextView.setTag(null);
        this.userRoundedProfileImage.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind so the views show the initial null values before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it leaves only the full-refresh bit set. That bit is
                // part of both the 0x5 and 0x6 masks, so every section of executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded but not yet pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not accepted here.
        boolean variableSet = true;
        // 4: chcRequestId
        if (4 == variableId) {
            setChcRequestId((String) variable);
        }
        // 69: user
        else if (69 == variableId) {
            setUser((com.privatra.collpoll.common.dto.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChcRequestId(@Nullable String ChcRequestId) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 also reads
        // the new id.
        this.mChcRequestId = ChcRequestId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.privatra.collpoll.common.dto.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 marks only the user-driven views for update, leaving the request id view
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered, so there are no field changes
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // a fresh bit and triggers another pass, instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mChcRequestId = this.mChcRequestId;
        java.lang.String userProgrammeNameTrim = null;
        java.lang.String userPhoto = null;
        int userDepartmentNameBooleanVisibleVIEWGONE = 0;
        int userProgrammeNameBooleanVisibleVIEWGONE = 0;
        java.lang.String userRegistrationIdTrim = null;
        java.lang.String userImage = null;
        java.lang.String userNameTrim = null;
        int userChcRequestIdReturnVisibleVIEWGONE = 0;
        int userRegistrationIdBooleanVisibleVIEWGONE = 0;
        int userNameBooleanVisibleVIEWGONE = 0;
        java.lang.String userDepartmentNameTrim = null;
        java.lang.String userOfficialPhoto = null;
        java.lang.String userName = null;
        java.lang.String userRegistrationId = null;
        java.lang.String userDepartmentName = null;
        java.lang.String userProgrammeName = null;
        com.privatra.collpoll.common.dto.User user = mUser;
        boolean boolean_chcRequestId = false;
        boolean boolean_imagePlaceholder = false;
        boolean boolean_userName = false;
        boolean boolean_userRegistrationId = false;
        boolean boolean_userDepartmentName = false;
        boolean boolean_userProgrammeName = false;
        java.lang.String userChcRequestId = null;

        // Mask 0x5 is the request id bit or the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {
            // read chcRequestId != null
            boolean_chcRequestId = (mChcRequestId) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(boolean_chcRequestId) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read chcRequestId != null ? 0 : 8
            userChcRequestIdReturnVisibleVIEWGONE = ((boolean_chcRequestId) ? (0) : (8));
            userChcRequestId = mChcRequestId;
        }
        // Mask 0x6 is the user bit or the full-refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null user every getter is skipped and all values stay null. Every user text
            // view then goes GONE and the photo passed on is null.
            if (user != null) {
                // read user.getOfficialPhotoUrl()
                userOfficialPhoto = user.getOfficialPhotoUrl();
                // read user.getName()
                userName = user.getName();
                // read user.getRegistrationId()
                userRegistrationId = user.getRegistrationId();
                // read user.getDepartmentName()
                userDepartmentName = user.getDepartmentName();
                // read user.getProgrammeName()
                userProgrammeName = user.getProgrammeName();
            }
            // read userOfficialPhoto != null
            boolean_imagePlaceholder = (userOfficialPhoto) != (null);
            // read userName != null
            boolean_userName = (userName) != (null);
            // read userRegistrationId != null
            boolean_userRegistrationId = (userRegistrationId) != (null);
            // read userDepartmentName != null
            boolean_userDepartmentName = (userDepartmentName) != (null);
            // read userProgrammeName != null
            boolean_userProgrammeName = (userProgrammeName) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(boolean_imagePlaceholder) {
                        // 0x100 and 0x80 record whether the official photo URL was present. 0x80
                        // is what decides the fallback photo read below.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(boolean_userName) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(boolean_userRegistrationId) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(boolean_userDepartmentName) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(boolean_userProgrammeName) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read userName != null ? 0 : 8
            userNameBooleanVisibleVIEWGONE = ((boolean_userName) ? (0) : (8));
            // read userRegistrationId != null ? 0 : 8
            userRegistrationIdBooleanVisibleVIEWGONE = ((boolean_userRegistrationId) ? (0) : (8));
            // read userDepartmentName != null ? 0 : 8
            userDepartmentNameBooleanVisibleVIEWGONE = ((boolean_userDepartmentName) ? (0) : (8));
            // read userProgrammeName != null ? 0 : 8
            userProgrammeNameBooleanVisibleVIEWGONE = ((boolean_userProgrammeName) ? (0) : (8));
        }
        // The fallback photo is read only when the official URL was null. For example, an official
        // URL of null and a photo of "a.png" set bit 0x80, so userImage becomes "a.png" and is
        // chosen below.
        if (((dirtyFlags & 0x80L) != 0) && (user != null)) {
                // read user.getPhoto()
                userImage = user.getPhoto();
        }
        // Only non-null strings are trimmed, so a missing value stays null and the matching view
        // shows no text while hidden.
        if ((dirtyFlags & 0x6L) != 0) {

                // read userOfficialPhoto != null ? userOfficialPhoto : user.getPhoto()
                userPhoto = ((boolean_imagePlaceholder) ? (userOfficialPhoto) : (userImage));
                // read userProgrammeName != null ? userProgrammeName.trim() : null
                userProgrammeNameTrim = ((boolean_userProgrammeName) ? (userProgrammeName.trim()) : (null));
                // read userRegistrationId != null ? userRegistrationId.trim() : null
                userRegistrationIdTrim = ((boolean_userRegistrationId) ? (userRegistrationId.trim()) : (null));
                // read userDepartmentName != null ? userDepartmentName.trim() : null
                userDepartmentNameTrim = ((boolean_userDepartmentName) ? (userDepartmentName.trim()) : (null));
                // read userName != null ? userName.trim() : null
                userNameTrim = ((boolean_userName) ? (userName.trim()) : (null));
        }
        // Text and visibility are set in the same pass, so a view never shows a stale value while
        // its visibility changes.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userDepartmentTextView, userDepartmentNameTrim);
            this.userDepartmentTextView.setVisibility(userDepartmentNameBooleanVisibleVIEWGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTextView, userNameTrim);
            this.userNameTextView.setVisibility(userNameBooleanVisibleVIEWGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProgramTextView, userProgrammeNameTrim);
            this.userProgramTextView.setVisibility(userProgrammeNameBooleanVisibleVIEWGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userRegIdTextView, userRegistrationIdTrim);
            this.userRegIdTextView.setVisibility(userRegistrationIdBooleanVisibleVIEWGONE);
            // userPhoto is null when the user is null or when both photo URLs are null, and it is
            // passed on as is.
            com.privatra.collpoll.common.dto.User.loadImage(this.userRoundedProfileImage, userPhoto);
        }
        // The request id view is touched only when the id changed or a full refresh was requested,
        // not on user changes.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userRequestIdTextView, userChcRequestId);
            this.userRequestIdTextView.setVisibility(userChcRequestIdReturnVisibleVIEWGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chcRequestId
        flag 1 (0x2L): user
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
