/*
 * Concrete binding for the opportunity detail layout. A static table gives each view of interest a
 * slot number, and the public constructor has ViewDataBinding.mapBindings walk the inflated tree
 * to fill a 65-entry array by those slots. The private constructor then casts each slot into the
 * abstract class's fields. Its only ongoing work concerns the included progress layout: it watches
 * that nested binding as local field 0, records changes in the pendingChanges bit mask, and on
 * executeBindings clears the mask and runs the nested binding. Every read and write of
 * pendingChanges happens inside a synchronized block on this instance.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public class FragmentOpportunityDetailBindingImpl extends FragmentOpportunityDetailBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // 65 is the size of the bindings array: slot 0 is the root, slot 1 the include, and slots
        // 2 through 64 the ids below. Adding a view means raising both this number and the count
        // passed to mapBindings.
        includedLayouts = new IncludedLayouts(65);
        // Within slot 0, the root, an include tagged abstract_activity is bound with layout
        // abstract_activity into slot 1. That slot becomes progressView.
        includedLayouts.setIncludes(
                0, new String[] {"abstract_activity"}, new int[] {1}, new int[] {R.layout.abstract_activity});

        // Maps each view id to its slot. For example, R.id.actionTakenNameTextView goes to slot
        // 10, which the private constructor casts to TextView and passes as the first view
        // argument.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollview, 2);
        viewsWithIds.put(R.id.contentLinearLayout, 3);
        viewsWithIds.put(R.id.headerLinearLayout, 4);
        viewsWithIds.put(R.id.companyNameTextView, 5);
        viewsWithIds.put(R.id.applicationDeadlineTextView, 6);
        viewsWithIds.put(R.id.companyLogoImageView, 7);
        viewsWithIds.put(R.id.actionsContainer, 8);
        viewsWithIds.put(R.id.actionTakenTitleTextView, 9);
        viewsWithIds.put(R.id.actionTakenNameTextView, 10);
        viewsWithIds.put(R.id.offerActionsFlexboxLayout, 11);
        viewsWithIds.put(R.id.opportunityInformationCardView, 12);
        viewsWithIds.put(R.id.designationTitleTextView, 13);
        viewsWithIds.put(R.id.designationTextView, 14);
        viewsWithIds.put(R.id.salaryTitleTextView, 15);
        viewsWithIds.put(R.id.salaryTextView, 16);
        viewsWithIds.put(R.id.jobDescriptionTitleTextView, 17);
        viewsWithIds.put(R.id.jobDescriptionTextView, 18);
        viewsWithIds.put(R.id.placementTypeTitleTextView, 19);
        viewsWithIds.put(R.id.placementTypeTextView, 20);
        viewsWithIds.put(R.id.opportunityTypeTitleTextView, 21);
        viewsWithIds.put(R.id.opportunityTypeTextView, 22);
        viewsWithIds.put(R.id.notesTitleTextView, 23);
        viewsWithIds.put(R.id.notesTextView, 24);
        viewsWithIds.put(R.id.totalVacanciesTitleTextView, 25);
        viewsWithIds.put(R.id.totalVacanciesTextView, 26);
        viewsWithIds.put(R.id.jobLocationTitleTextView, 27);
        viewsWithIds.put(R.id.jobLocationTextView, 28);
        viewsWithIds.put(R.id.additionalEligibilityCriteriaTitleTextView, 29);
        viewsWithIds.put(R.id.additionalEligibilityCriteriaLinearLayout, 30);
        viewsWithIds.put(R.id.additionalInfoCardView, 31);
        viewsWithIds.put(R.id.additionalInfoTextView, 32);
        viewsWithIds.put(R.id.additionalInfoContainer, 33);
        viewsWithIds.put(R.id.attachmentCardView, 34);
        viewsWithIds.put(R.id.attachmentTitleTextView, 35);
        viewsWithIds.put(R.id.attachmentLinearLayout, 36);
        viewsWithIds.put(R.id.eligibilityCriteriaCardView, 37);
        viewsWithIds.put(R.id.marksEligibilityCriteriaTitleTextView, 38);
        viewsWithIds.put(R.id.marksEligibilityCriteriaLinearLayout, 39);
        viewsWithIds.put(R.id.eligibilityFilterCriteriaTitleTextView, 40);
        viewsWithIds.put(R.id.eligibilityFilterCriteriaLinearLayout, 41);
        viewsWithIds.put(R.id.importantDatesCardView, 42);
        viewsWithIds.put(R.id.importantDatesTitleTextView, 43);
        viewsWithIds.put(R.id.importantDatesLastDateTextView, 44);
        viewsWithIds.put(R.id.importantDatesVisitDateTextView, 45);
        viewsWithIds.put(R.id.importantDatesJoiningDateTextView, 46);
        viewsWithIds.put(R.id.venueCardView, 47);
        viewsWithIds.put(R.id.venueTitleTextView, 48);
        viewsWithIds.put(R.id.venueTextView, 49);
        viewsWithIds.put(R.id.organizationProfileCardView, 50);
        viewsWithIds.put(R.id.organizationProfileTitleTextView, 51);
        viewsWithIds.put(R.id.organizationProfileTextView, 52);
        viewsWithIds.put(R.id.organizationWebsiteTitleTextView, 53);
        viewsWithIds.put(R.id.organizationWebsiteTextView, 54);
        viewsWithIds.put(R.id.organizationTypeTitleTextView, 55);
        viewsWithIds.put(R.id.organizationTypeTextView, 56);
        viewsWithIds.put(R.id.eligibleBranchesCardView, 57);
        viewsWithIds.put(R.id.eligibleBranchesTextView, 58);
        viewsWithIds.put(R.id.eligibleBranchesFlexboxLayout, 59);
        viewsWithIds.put(R.id.moreEligibleBranchesTextView, 60);
        viewsWithIds.put(R.id.selectionProcessCardView, 61);
        viewsWithIds.put(R.id.selectionProcessTitleTextView, 62);
        viewsWithIds.put(R.id.selectionProcessTextView, 63);
        viewsWithIds.put(R.id.applicationCreatedOnTextView, 64);
    }

    /**
     * The root LinearLayout from slot 0, kept here because the abstract class has no field for it.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Dirty bit mask. Value 1 is set when the included binding reports a change, value 2 by
     * invalidateAll, and 0 means there is nothing left to rebind.
     */
    private long pendingChanges;

    public FragmentOpportunityDetailBindingImpl(@Nullable DataBindingComponent bindings,
                                                @NonNull View root) {
        // The tree is mapped only once, here. Every view lookup reads from the resulting array, so
        // a view that has no slot in the tables above cannot be reached.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 65, includedLayouts, viewsWithIds));
    }

    /**
     * bindingObjects is indexed by slot. A slot the layout does not fill stays null, and its cast
     * passes null on, while a view of another class fails its cast with ClassCastException.
     */
    private FragmentOpportunityDetailBindingImpl(DataBindingComponent bindings,
                                                 @NonNull View root,
                                                 @NonNull Object[] bindingObjects) {
        // The 1 is the count of observed fields: only the included binding, watched as field 0 in
        // onFieldChange.
        super(
                bindings,
                root,
                1,
                (TextView) bindingObjects[10],
                (TextView) bindingObjects[9],
                (CardView) bindingObjects[8],
                (LinearLayout) bindingObjects[30],
                (TextView) bindingObjects[29],
                (CardView) bindingObjects[31],
                (LinearLayout) bindingObjects[33],
                (TextView) bindingObjects[32],
                (TextView) bindingObjects[64],
                (TextView) bindingObjects[6],
                (CardView) bindingObjects[34],
                (LinearLayout) bindingObjects[36],
                (TextView) bindingObjects[35],
                (ImageView) bindingObjects[7],
                (TextView) bindingObjects[5],
                (LinearLayout) bindingObjects[3],
                (TextView) bindingObjects[14],
                (TextView) bindingObjects[13],
                (CardView) bindingObjects[37],
                (LinearLayout) bindingObjects[41],
                (TextView) bindingObjects[40],
                (CardView) bindingObjects[57],
                (FlexboxLayout) bindingObjects[59],
                (TextView) bindingObjects[58],
                (LinearLayout) bindingObjects[4],
                (CardView) bindingObjects[42],
                (TextView) bindingObjects[46],
                (TextView) bindingObjects[44],
                (TextView) bindingObjects[43],
                (TextView) bindingObjects[45],
                (TextView) bindingObjects[18],
                (TextView) bindingObjects[17],
                (TextView) bindingObjects[28],
                (TextView) bindingObjects[27],
                (LinearLayout) bindingObjects[39],
                (TextView) bindingObjects[38],
                (TextView) bindingObjects[60],
                (TextView) bindingObjects[24],
                (TextView) bindingObjects[23],
                (FlexboxLayout) bindingObjects[11],
                (CardView) bindingObjects[12],
                (TextView) bindingObjects[22],
                (TextView) bindingObjects[21],
                (CardView) bindingObjects[50],
                (TextView) bindingObjects[52],
                (TextView) bindingObjects[51],
                (TextView) bindingObjects[56],
                (TextView) bindingObjects[55],
                (TextView) bindingObjects[54],
                (TextView) bindingObjects[53],
                (TextView) bindingObjects[20],
                (TextView) bindingObjects[19],
                (AbstractActivityBinding) bindingObjects[1],
                (TextView) bindingObjects[16],
                (TextView) bindingObjects[15],
                (NestedScrollView) bindingObjects[2],
                (CardView) bindingObjects[61],
                (TextView) bindingObjects[63],
                (TextView) bindingObjects[62],
                (TextView) bindingObjects[26],
                (TextView) bindingObjects[25],
                (CardView) bindingObjects[47],
                (TextView) bindingObjects[49],
                (TextView) bindingObjects[48]
        );
        // -1 sets every bit so the binding starts dirty; invalidateAll below then replaces the
        // value with 2.
        pendingChanges = -1;

        rootLayout = (LinearLayout) bindingObjects[0];
        // Clears the root view's plain tag, which is no longer needed once mapBindings has filled
        // the array.
        rootLayout.setTag(null);
        // Links the include to this binding, so its rebind requests are routed through this one.
        setContainedBinding(progressView);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it from
        // the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingChanges = 2;
        }

        // Called after this lock is released, so this binding's lock and the nested binding's own
        // work are never held together.
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingChanges != 0) {
                return true;
            }
        }

        if (progressView.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Example: with pendingChanges 0 and fieldId 0, the mask becomes 1, the method returns true,
     * and hasPendingBindings then reports true. Any other fieldId leaves the mask unchanged and
     * returns false.
     */
    private boolean onProgressViewChanged(AbstractActivityBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingChanges |= 1;
            }
            return true;
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int variableId) {
        switch (fieldId) {
            case 0: {
                return onProgressViewChanged((AbstractActivityBinding) object, variableId);
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.pendingChanges = 0;
        }
        ViewDataBinding.executeBindingsOn(progressView);
    }
}
