/*
 * Backs the opportunity-apply binding by mapping the layout into 34 slots and connecting the
 * included abstract_activity layout as progressView. The mDirtyFlags field uses two bits: 0x1 is
 * set when progressView reports field 0 changed, and 0x2 is set by invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to progressView, so the
 * nested binding is refreshed together with this one. executeBindings writes to no view of this
 * layout; it only clears the flags and runs the nested binding.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class FragmentOpportunityApplyBindingImpl extends FragmentOpportunityApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has one slot per binding slot, 34 in total. Its only entry says the
        // view in slot 0 includes abstract_activity, and that include's binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, 
            new String[] {"abstract_activity"},
            new int[] {1},
            new int[] {com.privatra.collpoll.R.layout.abstract_activity});
        // These ids fill slots 2 to 33. Slot 0 is the root and slot 1 is the include, so neither
        // is listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottieView, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.contentLinearLayout, 4);
        sViewsWithIds.put(R.id.headerLinearLayout, 5);
        sViewsWithIds.put(R.id.companyNameTextView, 6);
        sViewsWithIds.put(R.id.applicationDeadlineTextView, 7);
        sViewsWithIds.put(R.id.designationTitleTextView, 8);
        sViewsWithIds.put(R.id.designationTextView, 9);
        sViewsWithIds.put(R.id.companyLogoImageView, 10);
        sViewsWithIds.put(R.id.userCardView, 11);
        sViewsWithIds.put(R.id.eligibleBranchesFlexboxLayout, 12);
        sViewsWithIds.put(R.id.userNameTextView, 13);
        sViewsWithIds.put(R.id.userRegIdTextView, 14);
        sViewsWithIds.put(R.id.userBranchTextView, 15);
        sViewsWithIds.put(R.id.userDOBCardView, 16);
        sViewsWithIds.put(R.id.dobTitleTextView, 17);
        sViewsWithIds.put(R.id.dobTextView, 18);
        sViewsWithIds.put(R.id.marksCardView, 19);
        sViewsWithIds.put(R.id.marksTitleTextView, 20);
        sViewsWithIds.put(R.id.marksLinearLayout, 21);
        sViewsWithIds.put(R.id.additionalDetailsCardView, 22);
        sViewsWithIds.put(R.id.additionalDetailsTitleTextView, 23);
        sViewsWithIds.put(R.id.additionalDetailsLinearLayout, 24);
        sViewsWithIds.put(R.id.requiredQuestionsContainer, 25);
        sViewsWithIds.put(R.id.attachmentCardView, 26);
        sViewsWithIds.put(R.id.attachmentTitleTextView, 27);
        sViewsWithIds.put(R.id.attachmentLinearLayout, 28);
        sViewsWithIds.put(R.id.attachmentUploadTextView, 29);
        sViewsWithIds.put(R.id.requiredFieldsContainer, 30);
        sViewsWithIds.put(R.id.termsAndConditionsCardView, 31);
        sViewsWithIds.put(R.id.informationConfirmationCheckBox, 32);
        sViewsWithIds.put(R.id.participationConfirmationCheckBox, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): progressView
    flag mapping end*/
    public FragmentOpportunityApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 34 slots: the root, the included binding and the 32 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentOpportunityApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 registers one observed field, progressView, under local id 0,
        // which is the id onFieldChange switches on. The slot indices passed here must line up
        // with the table above; for example, slot 1 is the AbstractActivityBinding and slot 2 is
        // lottieView.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.flexbox.FlexboxLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.CheckBox) bindings[32]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.CheckBox) bindings[33]
            , (com.privatra.collpoll.databinding.AbstractActivityBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The root LinearLayout in slot 0 is kept privately because the abstract parent exposes no
        // field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the parent of progressView so the two rebind together.
        setContainedBinding(this.progressView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 sits just above the single field bit 0x1 and marks a full invalidation.
                // A nested change after this call gives 0x2 | 0x1 = 0x3.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so its views are refreshed on the next pass.
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending if either this binding's flags are nonzero or progressView has
        // work of its own. After executeBindings, flags of 0 and an idle progressView make the
        // result false.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner so that any LiveData it observes follows the same
        // lifecycle.
        progressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, matching the count of 1 passed to the superclass;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onProgressViewChanged((com.privatra.collpoll.databinding.AbstractActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onProgressViewChanged(com.privatra.collpoll.databinding.AbstractActivityBinding ProgressView, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and asks for a rebind; any other field id of the nested
            // binding is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the nested pass, so a change reported during that pass
            // sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs progressView's pending bindings as part of this pass.
        executeBindingsOn(progressView);
    }
}
