/*
 * Binds the navigation drawer layout to the fields of its abstract base binding and keeps the
 * included student card binding in step with it. The constructor asks mapBindings to fill a
 * 92-slot array. Slot 0 is the root scroll view, slot 1 the root linear layout, slot 2 the student
 * card binding, and slots 3 to 91 are views found by id. The layout declares no variables of its
 * own, so the dirty flags track only two things: a change to the student card and a full
 * invalidation. Rebinding clears the flags and hands the work to the card binding.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutNavigationDrawerBindingImpl extends LayoutNavigationDrawerBinding  {

    /**
     * Describes layouts included in this one; mapBindings reads it to inflate and bind each
     * include into its own slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to the array slot where mapBindings stores that view, so each slot
     * number here must match the index cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size, 92, must equal the slot count passed to mapBindings; both cover slots 0 to 91.
        sIncludes = new ViewDataBinding.IncludedLayouts(92);
        // The include sits inside slot 1 (the root linear layout), and its binding goes into slot
        // 2, built from layout_student_card.
        sIncludes.setIncludes(1, 
            new String[] {"layout_student_card"},
            new int[] {2},
            new int[] {R.layout.layout_student_card});
        // Ids get slots 3 to 91 in order; slots 0 and 1 are left for the two root views that carry
        // tags, and slot 2 for the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userDetailsContainer, 3);
        sViewsWithIds.put(R.id.userDPRoundedCornerNetworkImageView, 4);
        sViewsWithIds.put(R.id.vaccinationStatusImageView, 5);
        sViewsWithIds.put(R.id.userNameTextView, 6);
        sViewsWithIds.put(R.id.userRegIdTextView, 7);
        sViewsWithIds.put(R.id.userDetailOneTextView, 8);
        sViewsWithIds.put(R.id.userDetailTwoTextView, 9);
        sViewsWithIds.put(R.id.userDetailThreeTextView, 10);
        sViewsWithIds.put(R.id.userDetailFourTextView, 11);
        sViewsWithIds.put(R.id.userHeadlineDivider, 12);
        sViewsWithIds.put(R.id.userHeadlineTextView, 13);
        sViewsWithIds.put(R.id.academicsContainer, 14);
        sViewsWithIds.put(R.id.academicsLinearLayout, 15);
        sViewsWithIds.put(R.id.academicsContentTextView, 16);
        sViewsWithIds.put(R.id.classAttendanceLinearLayout, 17);
        sViewsWithIds.put(R.id.classAttendanceContentTextView, 18);
        sViewsWithIds.put(R.id.myAttendanceLinearLayout, 19);
        sViewsWithIds.put(R.id.myAttendanceContentTextView, 20);
        sViewsWithIds.put(R.id.staffAttendanceLinearLayout, 21);
        sViewsWithIds.put(R.id.staffAttendanceContentTextView, 22);
        sViewsWithIds.put(R.id.daywiseAttendanceLinearLayout, 23);
        sViewsWithIds.put(R.id.daywiseAttendanceContentTextView, 24);
        sViewsWithIds.put(R.id.communicationContainer, 25);
        sViewsWithIds.put(R.id.studentFormLinearLayout, 26);
        sViewsWithIds.put(R.id.studentFormContentTextView, 27);
        sViewsWithIds.put(R.id.calendarLinearLayout, 28);
        sViewsWithIds.put(R.id.calendarContentTextView, 29);
        sViewsWithIds.put(R.id.placementsLinearLayout, 30);
        sViewsWithIds.put(R.id.placementsContentTextView, 31);
        sViewsWithIds.put(R.id.examinationLinearLayout, 32);
        sViewsWithIds.put(R.id.serviceAdministrationLinearLayout, 33);
        sViewsWithIds.put(R.id.serviceAdministrationContentTextView, 34);
        sViewsWithIds.put(R.id.paymentsLinearLayout, 35);
        sViewsWithIds.put(R.id.paymentsContentTextView, 36);
        sViewsWithIds.put(R.id.marketplaceLinearLayout, 37);
        sViewsWithIds.put(R.id.marketplaceContentTextView, 38);
        sViewsWithIds.put(R.id.marketplaceDashboardLinearLayout, 39);
        sViewsWithIds.put(R.id.dashboardContentTextView, 40);
        sViewsWithIds.put(R.id.feedbackLinearLayout, 41);
        sViewsWithIds.put(R.id.feedbackContentTextView, 42);
        sViewsWithIds.put(R.id.venueBookingAdministrationLinearLayout, 43);
        sViewsWithIds.put(R.id.venueBookingAdministrationImageView, 44);
        sViewsWithIds.put(R.id.venueBookingAdministrationContentTextView, 45);
        sViewsWithIds.put(R.id.venueBookingLinearLayout, 46);
        sViewsWithIds.put(R.id.venueBookingIconImageView, 47);
        sViewsWithIds.put(R.id.venueBookingContentTextView, 48);
        sViewsWithIds.put(R.id.assetManagementLinearLayout, 49);
        sViewsWithIds.put(R.id.assetManagementIconImageView, 50);
        sViewsWithIds.put(R.id.assetManagementContentTextView, 51);
        sViewsWithIds.put(R.id.hostelConsoleLinearLayout, 52);
        sViewsWithIds.put(R.id.hostelIconImageView, 53);
        sViewsWithIds.put(R.id.hostelContentTextView, 54);
        sViewsWithIds.put(R.id.clubsAndChaptersLinearLayout, 55);
        sViewsWithIds.put(R.id.clubsAndChaptersIconImageView, 56);
        sViewsWithIds.put(R.id.clubsAndChaptersContentTextView, 57);
        sViewsWithIds.put(R.id.driveLinearLayout, 58);
        sViewsWithIds.put(R.id.driveIconImageView, 59);
        sViewsWithIds.put(R.id.driveContentTextView, 60);
        sViewsWithIds.put(R.id.engagementContainer, 61);
        sViewsWithIds.put(R.id.externalLinkContainerLinearLayout, 62);
        sViewsWithIds.put(R.id.linkedIconImageView, 63);
        sViewsWithIds.put(R.id.linkContentTextView, 64);
        sViewsWithIds.put(R.id.externalLinkListView, 65);
        sViewsWithIds.put(R.id.messConsoleLinearLayout, 66);
        sViewsWithIds.put(R.id.messConsoleIconImageView, 67);
        sViewsWithIds.put(R.id.messConsoleContentTextView, 68);
        sViewsWithIds.put(R.id.gatePassConsoleLinearLayout, 69);
        sViewsWithIds.put(R.id.gatePassIconImageView, 70);
        sViewsWithIds.put(R.id.gatePassContentTextView, 71);
        sViewsWithIds.put(R.id.walletLinearLayout, 72);
        sViewsWithIds.put(R.id.walletContentTextView, 73);
        sViewsWithIds.put(R.id.visionLinearLayout, 74);
        sViewsWithIds.put(R.id.visionContentTextView, 75);
        sViewsWithIds.put(R.id.administrationLinearLayout, 76);
        sViewsWithIds.put(R.id.administrationContentTextView, 77);
        sViewsWithIds.put(R.id.requestApprovalLinearLayout, 78);
        sViewsWithIds.put(R.id.requestApprovalContentTextView, 79);
        sViewsWithIds.put(R.id.myPostsButton, 80);
        sViewsWithIds.put(R.id.savedPostButton, 81);
        sViewsWithIds.put(R.id.categoriesTextView, 82);
        sViewsWithIds.put(R.id.categoriesContainer, 83);
        sViewsWithIds.put(R.id.boothsTextView, 84);
        sViewsWithIds.put(R.id.myBoothsContainer, 85);
        sViewsWithIds.put(R.id.joinBoothLinearLayout, 86);
        sViewsWithIds.put(R.id.joinBoothLinearLayoutBottomBorder, 87);
        sViewsWithIds.put(R.id.collpollSupportButton, 88);
        sViewsWithIds.put(R.id.settingsButton, 89);
        sViewsWithIds.put(R.id.termsAndConditionsButton, 90);
        sViewsWithIds.put(R.id.signOutButton, 91);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    /**
     * Slot 1 of the bindings array and the parent of the included student card.
     */
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    /**
     * Public entry point: it maps the whole view tree once, then hands the filled array to the
     * private constructor.
     */
    public LayoutNavigationDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 92-entry array indexed by the slots declared in the static block;
        // the private constructor only casts entries by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 92, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings and casts each slot to its view type.
     */
    private LayoutNavigationDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, id 0, which is the student card. The arguments
        // follow the base class's parameter order, not slot order. For example, the first is slot
        // 14 (academicsContainer) and the second is slot 16 (academicsContentTextView).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[77]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[57]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[60]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[62]
            , (com.privatra.collpoll.util.NonScrollableListView) bindings[65]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.TextView) bindings[71]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.LinearLayout) bindings[86]
            , (android.view.View) bindings[87]
            , (com.privatra.collpoll.databinding.LayoutStudentCardBinding) bindings[2]
            , (android.widget.TextView) bindings[64]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[68]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[79]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[90]
            , (com.privatra.collpoll.components.views.CollPollNetworkImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[75]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.TextView) bindings[73]
            , (android.widget.LinearLayout) bindings[72]
            );
        // Makes the card binding a child of this one, so the card's rebind requests and pending
        // state are tied to this binding.
        setContainedBinding(this.layoutStudentCard);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the view is held in a
        // field.
        this.rootScrollView.setTag(null);
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLinearLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag write is synchronized because change callbacks and executeBindings can touch
        // mDirtyFlags from other paths.
        synchronized(this) {
                // Bit 1 (0x2) means a full refresh. This is an assignment, not an OR, so any
                // pending card bit is replaced; the full refresh covers it anyway.
                mDirtyFlags = 0x2L;
        }
        // The included card is invalidated too, so both bindings refresh together.
        layoutStudentCard.invalidateAll();
        // Schedules executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if either this binding's own flags are set or the included card
        // still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutStudentCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id and value is ignored and true is
        // returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the card binding so that its observation of live data follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutStudentCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the student card registered through the count of 1 in the
        // constructor; any other id causes no rebind.
        switch(localFieldId) {
            case 0 :
                return onChangeLayoutStudentCard((com.privatra.collpoll.databinding.LayoutStudentCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the data binding "all properties" id, so only a whole-object change sets bit 0
     * (0x1); returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeLayoutStudentCard(com.privatra.collpoll.databinding.LayoutStudentCardBinding LayoutStudentCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared first, so a change that arrives while the card is rebinding sets a
        // fresh bit and triggers another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; the only work is running the card binding's
        // pending bindings.
        executeBindingsOn(layoutStudentCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutStudentCard
        flag 1 (0x2L): null
    flag mapping end*/
}
