/*
 * Builds the concrete fee-component binding: mapBindings walks the root once and stores the root
 * in slot 0 and each view listed in sViewsWithIds in its numbered slot. The private constructor
 * then casts those slots into the base-class fields and keeps the root RelativeLayout privately.
 * Nothing is bound to data, so the dirty flags only mark a pending pass. The flags start at -1,
 * invalidateAll sets them and requests a rebind, and executeBindings clears them without changing
 * any view.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;
import com.privatra.collpoll.payments.customview.WrapContentViewPager;
import com.google.android.material.tabs.TabLayout;

public class FragmentFeeDynamicComponentBindingImpl extends FragmentFeeDynamicComponentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot the private constructor reads back, for example R.id.titleTextView
        // in slot 1 becomes titleTextView; adding an id needs a new slot and a larger count passed
        // to mapBindings.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.contentLinearLayout, 2);
        sViewsWithIds.put(R.id.hostelHeaderViewSwitcher, 3);
        sViewsWithIds.put(R.id.hostelHeaderTextView, 4);
        sViewsWithIds.put(R.id.hostelHeaderWithBorderTextView, 5);
        sViewsWithIds.put(R.id.hostelContentViewSwitcher, 6);
        sViewsWithIds.put(R.id.hostelOptionsContainer, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.hostelOptionTextView, 10);
        sViewsWithIds.put(R.id.hostelBookingContainer, 11);
        sViewsWithIds.put(R.id.nameTextView, 12);
        sViewsWithIds.put(R.id.capacityTextView, 13);
        sViewsWithIds.put(R.id.roomTypeTextView, 14);
        sViewsWithIds.put(R.id.amountTextView, 15);
        sViewsWithIds.put(R.id.depositAmountTextView, 16);
        sViewsWithIds.put(R.id.totalAmountTextView, 17);
        sViewsWithIds.put(R.id.transportHeaderViewSwitcher, 18);
        sViewsWithIds.put(R.id.transportHeaderTextView, 19);
        sViewsWithIds.put(R.id.transportHeaderWithBorderTextView, 20);
        sViewsWithIds.put(R.id.transportContentViewSwitcher, 21);
        sViewsWithIds.put(R.id.transportTabsContainer, 22);
        // Underscored ids map to the fields tabsTransport and containerTransport through slots 23
        // and 24.
        sViewsWithIds.put(R.id.tabs_transport, 23);
        sViewsWithIds.put(R.id.container_transport, 24);
        sViewsWithIds.put(R.id.transportOptionsContainer, 25);
        sViewsWithIds.put(R.id.transportPickupTextView, 26);
        sViewsWithIds.put(R.id.transportRouteTextView, 27);
        sViewsWithIds.put(R.id.transportBookingContainer, 28);
        sViewsWithIds.put(R.id.routeNameTextView, 29);
        sViewsWithIds.put(R.id.distanceTextView, 30);
        sViewsWithIds.put(R.id.registrationStatusTextView, 31);
        sViewsWithIds.put(R.id.transportAmountTextView, 32);
        sViewsWithIds.put(R.id.transportDepositTextView, 33);
        sViewsWithIds.put(R.id.transportTotalAmountTextView, 34);
        sViewsWithIds.put(R.id.saveTextView, 35);
        // Highest slot is 36, which is why mapBindings is asked for 37 slots including the root at
        // index 0.
        sViewsWithIds.put(R.id.loadingImageView, 36);
    }
    /**
     * Root view from slot 0; the base class has no public field for it, so only this class holds
     * it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * -1 sets every bit, so hasPendingBindings reports true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentFeeDynamicComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentFeeDynamicComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the base constructor's name order, not slot order; each cast must match the
        // view's real class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (WrapContentViewPager) bindings[9]
            , (WrapContentViewPager) bindings[24]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[11]
            , (ViewSwitcher) bindings[6]
            , (TextView) bindings[4]
            , (ViewSwitcher) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[7]
            , (LottieAnimationView) bindings[36]
            , (TextView) bindings[12]
            , (TextView) bindings[31]
            , (TextView) bindings[14]
            , (TextView) bindings[29]
            , (TextView) bindings[35]
            , (TabLayout) bindings[8]
            , (TabLayout) bindings[23]
            , (TextView) bindings[1]
            , (TextView) bindings[17]
            , (TextView) bindings[32]
            , (LinearLayout) bindings[28]
            , (ViewSwitcher) bindings[21]
            , (TextView) bindings[33]
            , (TextView) bindings[19]
            , (ViewSwitcher) bindings[18]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[34]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags and requests a rebind, so one executeBindings pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and value without keeping it, since executeBindings reads no
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes a local field count
        // of 0, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the pending state, after which hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
