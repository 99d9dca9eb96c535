/*
 * Binds a gate-pass entry and its view model to the views of an initial-entry layout whose root is
 * a FrameLayout and whose status icon is a Lottie animation view. Setting either variable sets a
 * dirty bit and schedules a rebind. executeBindings then takes and clears the bits under the
 * instance lock, reads every field of the entry, and passes them through the view model's text,
 * visibility, drawable and photo methods. It writes the results to the text views and the circular
 * user icon. Any dirty bit rewrites every view, and with no view model every view gets null text
 * and visibility 0 (View.VISIBLE).
 */
package com.privatra.collpoll.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.privatra.collpoll.gatepass.viewmodel.GatePassEntryVM;
import com.privatra.collpoll.gatepass.viewmodel.GatePassViewModel;
import com.mikhaellopez.circularimageview.CircularImageView;

public class LayoutGatePassInitialEntryBindingImpl extends LayoutGatePassInitialEntryBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.userIconImageView, 9);
        sViewsWithIds.put(R.id.statusIconLottieView, 10);
        sViewsWithIds.put(R.id.userDetailsContainer, 11);
    }
    /**
     * Layout root, taken from slot 0.
     */
    @NonNull
    private final FrameLayout mRootView;
    /**
     * Circular icon at slot 1, distinct from the userIconImageView frame at slot 9; only this view
     * receives the photo during binding.
     */
    @NonNull
    private final CircularImageView mUserIconView;

    /**
     * Returning false means no change inside a bound object causes a rebind, matching the 0 local
     * fields passed to super; edits made inside a GatePassEntryVM after it is set show only after
     * invalidateAll or another setter call.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public LayoutGatePassInitialEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is scanned once into a 12-slot array; the highest index used below is 11, so
        // the size must stay at least 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutGatePassInitialEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects, so a slot holding
        // another kind of view fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (LottieAnimationView) bindings[10]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[2]
            );
        // Each view's tag is cleared once it has been picked up from the array.
        this.departmentNameTextView.setTag(null);
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mUserIconView = (CircularImageView) bindings[1];
        this.mUserIconView.setTag(null);
        this.programmeNameTextView.setTag(null);
        this.registrationIdTextView.setTag(null);
        this.statusContentTextView.setTag(null);
        this.timeTextView.setTag(null);
        this.userDetailsTextView.setTag(null);
        this.userNameTextView.setTag(null);
        // Records this binding on the root view so later lookups of the root's binding return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first pass, so views are
        // filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set; any pending 0x1 or 0x2 bit is dropped, which
                // changes nothing because executeBindings treats all three bits alike.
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
            // Copying and zeroing under the lock means a setter that fires during this pass sets a
            // fresh bit and gets its own rebind instead of being lost.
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

        // Each variable is read once into a local so the whole pass uses the same objects even if
        // a setter runs meanwhile.
        GatePassEntryVM gatePassEntry = mGatePassEntry;
        GatePassViewModel viewModel = mViewModel;

        // The mask covers all three bits; after only setViewModel the flags are 0x2, and 0x2 & 0x7
        // = 2, so the entry is re-read too.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no entry, every entry value stays null and those nulls still go to the view
                // model methods below.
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
                // Name, registration id and department each pass through setTextOrReturn;
                // registration id, time and department also pass through setVisibility; the status
                // text, background and visibility each depend on both allowed and status.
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
        // Same mask as the block above, so views are written on every pass, including default
        // values when a variable is null.
        if ((dirtyFlags & 0x7L) != 0) {

            this.departmentNameTextView.setVisibility(viewModelSetDepartmentVisibilityVie);
            // The photo value, null when there is no entry or view model, goes with the circular
            // icon to DMUserCard.loadImage.
            DMUserCard.loadImage(this.mUserIconView, viewModelGetPhotoGatePass);
            this.programmeNameTextView.setVisibility(viewModelSetProgramme);
            this.registrationIdTextView.setVisibility(viewModelSetVisibilityRegist);
            this.statusContentTextView.setVisibility(setStatusVisibilityGate);
            this.timeTextView.setVisibility(viewModelSetFormattedTimeTimeVis);
            this.userDetailsTextView.setVisibility(viewModelSetUserInfoVisibility);

            TextViewBindingAdapter.setText(this.departmentNameTextView, viewModelSetDepartment);
            TextViewBindingAdapter.setText(this.programmeNameTextView, viewModelSetBatchYearB);
            TextViewBindingAdapter.setText(this.registrationIdTextView, viewModelSetTextOrReturnRegi);
            // The status view's background and its text both come from the allowed and status
            // pair.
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
