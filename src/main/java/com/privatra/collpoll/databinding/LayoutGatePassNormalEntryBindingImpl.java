/*
 * Binds a gate-pass entry and its view model to the views of the normal-entry layout, whose root
 * is a RelativeLayout and whose status icon is a plain ImageView. The setters record which
 * variable changed as a dirty bit and schedule a rebind. executeBindings takes and clears those
 * bits under the instance lock, reads the entry's fields, and turns them into text, visibility, a
 * background drawable and a photo value through the view model. It then writes them to the text
 * views and the circular user icon. Every pass rewrites all of these views, and without a view
 * model they get null text and visibility 0 (View.VISIBLE).
 */
package com.privatra.collpoll.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privatra.collpoll.R;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.privatra.collpoll.gatepass.viewmodel.GatePassEntryVM;
import com.privatra.collpoll.gatepass.viewmodel.GatePassViewModel;
import com.mikhaellopez.circularimageview.CircularImageView;

public class LayoutGatePassNormalEntryBindingImpl extends LayoutGatePassNormalEntryBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.userIconImageView, 9);
        sViewsWithIds.put(R.id.statusIconImageView, 10);
        sViewsWithIds.put(R.id.userDetailsContainer, 11);
    }
    /**
     * Root of this layout, a RelativeLayout taken from slot 0.
     */
    @NonNull
    private final RelativeLayout mRootView;
    /**
     * Circular icon from slot 1, separate from the userIconImageView frame in slot 9; the photo is
     * loaded only into this view.
     */
    @NonNull
    private final CircularImageView mUserIconView;

    /**
     * No field inside the bound objects is observed (0 local fields go to super), so only the
     * setters and invalidateAll start a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public LayoutGatePassNormalEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is scanned once into an array of 12 slots; index 11 is the highest used below,
        // so the size must not shrink.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutGatePassNormalEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of its matching constructor parameter; a slot holding a
        // different kind of view throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (ImageView) bindings[10]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[2]
            );
        // Tags are cleared on each view after it is taken from the array.
        this.departmentNameTextView.setTag(null);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mUserIconView = (CircularImageView) bindings[1];
        this.mUserIconView.setTag(null);
        this.programmeNameTextView.setTag(null);
        this.registrationIdTextView.setTag(null);
        this.statusContentTextView.setTag(null);
        this.timeTextView.setTag(null);
        this.userDetailsTextView.setTag(null);
        this.userNameTextView.setTag(null);
        // Records this binding on the root so that looking up the root's binding returns this
        // object.
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x4 and schedules the first pass, so views
        // are filled before any variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit survives; losing a pending 0x1 or 0x2 is harmless since
                // executeBindings tests all three together.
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
        if (26 == variableId) {
            setGatePassEntry((GatePassEntryVM) variable);
        }
        else if (71 == variableId) {
            setViewModel((GatePassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGatePassEntry(@Nullable GatePassEntryVM GatePassEntry) {
        this.mGatePassEntry = GatePassEntry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable GatePassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits inside the lock lets a setter that runs during this pass
            // leave its own bit and rebind behind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer gatePassEntryYear = null;
        java.lang.String gatePassEntryName = null;
        java.lang.String gatePassEntryStatus = null;
        java.lang.String gatePassEntryProgramme = null;
        java.lang.String gatePassEntryUserType = null;
        java.lang.String gatePassEntryAccommodationType = null;
        java.lang.String gatePassEntryRegistrationId = null;
        java.lang.String gatePassEntryTime = null;
        java.lang.String gatePassEntryDepartment = null;
        java.lang.String gatePassEntryPhoto = null;
        java.lang.Boolean gatePassEntryAllowed = null;
        java.lang.String viewModelSetTextOrReturnGate = null;
        int viewModelSetProgramme = 0;
        java.lang.String viewModelSetBatchYearB = null;
        int viewModelSetUserInfoVisibility = 0;
        java.lang.String viewModelSetUserInfoUserTyp = null;
        java.lang.String viewModelSetTextOrReturnRegi = null;
        int viewModelSetVisibilityRegist = 0;
        int viewModelSetFormattedTimeTimeVis = 0;
        java.lang.String viewModelSetFormattedTimeTimeSt = null;
        java.lang.String viewModelSetDepartment = null;
        int viewModelSetDepartmentVisibilityVie = 0;
        java.lang.String viewModelGetPhotoGatePass = null;
        Drawable viewModelSetDrawableAllowedS = null;
        java.lang.String viewModelSetUserStatusGatePass = null;
        int setStatusVisibilityGate = 0;

        // Locals pin the two variables for the whole pass.
        GatePassEntryVM gatePassEntry = mGatePassEntry;
        GatePassViewModel viewModel = mViewModel;

        // For example, after only setGatePassEntry the flags are 0x1, and 0x1 & 0x7 = 1, so the
        // view model methods run again as well.
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing entry leaves every entry value null, and those nulls are still passed to
            // the view model methods.
            if (gatePassEntry != null) {
                // read gatePassEntry.year
                gatePassEntryYear = gatePassEntry.getYear();
                // read gatePassEntry.name
                gatePassEntryName = gatePassEntry.getName();
                // read gatePassEntry.status
                gatePassEntryStatus = gatePassEntry.getStatus();
                // read gatePassEntry.programme
                gatePassEntryProgramme = gatePassEntry.getProgramme();
                // read gatePassEntry.userType
                gatePassEntryUserType = gatePassEntry.getUserType();
                // read gatePassEntry.accommodationType
                gatePassEntryAccommodationType = gatePassEntry.getAccommodationType();
                // read gatePassEntry.registrationId
                gatePassEntryRegistrationId = gatePassEntry.getRegistrationId();
                // read gatePassEntry.time
                gatePassEntryTime = gatePassEntry.getTime();
                // read gatePassEntry.department
                gatePassEntryDepartment = gatePassEntry.getDepartment();
                // read gatePassEntry.photo
                gatePassEntryPhoto = gatePassEntry.getPhoto();
                // read gatePassEntry.allowed
                gatePassEntryAllowed = gatePassEntry.getAllowed();
            }

            // displayed values come from the view model; without one every view gets its default
            if (viewModel != null) {
                // setTextOrReturn serves name, registration id and department; setVisibility
                // serves registration id, time and department; status text, background and
                // visibility each take both allowed and status.
                viewModelSetTextOrReturnGate = viewModel.setTextOrReturn(gatePassEntryName);
                viewModelSetProgramme = viewModel.setProgrammeVisibility(gatePassEntryYear, gatePassEntryProgramme);
                viewModelSetBatchYearB = viewModel.setBatchYear(gatePassEntryYear, gatePassEntryProgramme);
                viewModelSetUserInfoVisibility = viewModel.setUserInfoVisibility(gatePassEntryUserType, gatePassEntryAccommodationType);
                viewModelSetUserInfoUserTyp = viewModel.setUserInfo(gatePassEntryUserType, gatePassEntryAccommodationType);
                viewModelSetTextOrReturnRegi = viewModel.setTextOrReturn(gatePassEntryRegistrationId);
                viewModelSetVisibilityRegist = viewModel.setVisibility(gatePassEntryRegistrationId);
                viewModelSetFormattedTimeTimeVis = viewModel.setVisibility(gatePassEntryTime);
                viewModelSetFormattedTimeTimeSt = viewModel.setFormattedTime(gatePassEntryTime);
                viewModelSetDepartment = viewModel.setTextOrReturn(gatePassEntryDepartment);
                viewModelSetDepartmentVisibilityVie = viewModel.setVisibility(gatePassEntryDepartment);
                viewModelGetPhotoGatePass = viewModel.getPhoto(gatePassEntryPhoto);
                viewModelSetDrawableAllowedS = viewModel.setDrawable(gatePassEntryAllowed, gatePassEntryStatus);
                viewModelSetUserStatusGatePass = viewModel.setUserStatus(gatePassEntryAllowed, gatePassEntryStatus);
                setStatusVisibilityGate = viewModel.setStatusVisibility(gatePassEntryAllowed, gatePassEntryStatus);
            }
        }
        // The same test as above, so the views receive computed values or their defaults on every
        // pass.
        if ((dirtyFlags & 0x7L) != 0) {

            this.departmentNameTextView.setVisibility(viewModelSetDepartmentVisibilityVie);
            // The photo value, which may be null, is passed with the circular icon to
            // DMUserCard.loadImage.
            DMUserCard.loadImage(this.mUserIconView, viewModelGetPhotoGatePass);
            this.programmeNameTextView.setVisibility(viewModelSetProgramme);
            this.registrationIdTextView.setVisibility(viewModelSetVisibilityRegist);
            this.statusContentTextView.setVisibility(setStatusVisibilityGate);
            this.timeTextView.setVisibility(viewModelSetFormattedTimeTimeVis);
            this.userDetailsTextView.setVisibility(viewModelSetUserInfoVisibility);

            TextViewBindingAdapter.setText(this.departmentNameTextView, viewModelSetDepartment);
            TextViewBindingAdapter.setText(this.programmeNameTextView, viewModelSetBatchYearB);
            TextViewBindingAdapter.setText(this.registrationIdTextView, viewModelSetTextOrReturnRegi);
            // Background and text of the status view both derive from the allowed and status pair.
            ViewBindingAdapter.setBackground(this.statusContentTextView, viewModelSetDrawableAllowedS);
            TextViewBindingAdapter.setText(this.statusContentTextView, viewModelSetUserStatusGatePass);
            TextViewBindingAdapter.setText(this.timeTextView, viewModelSetFormattedTimeTimeSt);
            TextViewBindingAdapter.setText(this.userDetailsTextView, viewModelSetUserInfoUserTyp);
            TextViewBindingAdapter.setText(this.userNameTextView, viewModelSetTextOrReturnGate);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gatePassEntry
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
