/*
 * Binds the layout_asset_sold_info screen, which is built mostly from included sub-layouts:
 * fifteen child bindings plus a card view and a linear container. The constructor maps the tree
 * once, binds each included view with its own binding class, and registers each child as
 * contained, so a child's rebind request is passed up to this binding. Invalidation, the pending
 * check, the lifecycle owner and the bindings pass are all handed on to the same fifteen children.
 * This class has no variables. Its bits 0x1 to 0x4000 record which child reported a whole-object
 * change, and 0x8000 marks a full invalidate.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class LayoutAssetSoldInfoBindingImpl extends LayoutAssetSoldInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 follow the alphabetical order of the ids. The private constructor reads
        // each slot by the same number, so adding an id means renumbering both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amountLayout, 1);
        sViewsWithIds.put(R.id.dateLayout, 2);
        sViewsWithIds.put(R.id.detailsLayout, 3);
        sViewsWithIds.put(R.id.documentsLayout, 4);
        sViewsWithIds.put(R.id.headerCardView, 5);
        sViewsWithIds.put(R.id.parentContainer, 6);
        sViewsWithIds.put(R.id.paymentBankLayout, 7);
        sViewsWithIds.put(R.id.paymentCopyLayout, 8);
        sViewsWithIds.put(R.id.paymentDateLayout, 9);
        sViewsWithIds.put(R.id.paymentHolderLayout, 10);
        sViewsWithIds.put(R.id.paymentLayout, 11);
        sViewsWithIds.put(R.id.paymentMessageLayout, 12);
        sViewsWithIds.put(R.id.paymentNumberLayout, 13);
        sViewsWithIds.put(R.id.paymentReceiverLayout, 14);
        sViewsWithIds.put(R.id.personInChargeLayout, 15);
        sViewsWithIds.put(R.id.reasonLayout, 16);
        sViewsWithIds.put(R.id.soldScrapStatusLayout, 17);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutAssetSoldInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 18 covers slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutAssetSoldInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observed local fields, one per child binding, and matches ids 0
        // to 14 in onFieldChange. Each included view is wrapped by its child class only if
        // mapBindings found it; otherwise null is passed. The card and the container are passed as
        // plain views.
        super(bindingComponent, root, 15
            , bindings[1] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[1]) : null
            , bindings[2] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[3]) : null
            , bindings[4] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding.bind((android.view.View) bindings[4]) : null
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , bindings[7] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[7]) : null
            , bindings[8] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding.bind((android.view.View) bindings[8]) : null
            , bindings[9] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[9]) : null
            , bindings[10] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[10]) : null
            , bindings[11] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[11]) : null
            , bindings[12] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[12]) : null
            , bindings[13] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[13]) : null
            , bindings[14] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[14]) : null
            , bindings[15] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[15]) : null
            , bindings[16] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[16]) : null
            , bindings[17] != null ? com.privatra.collpoll.databinding.LayoutAssetSingleTopBinding.bind((android.view.View) bindings[17]) : null
            );
        // Registering a child as contained makes the child forward its requestRebind to this
        // binding. A setter on, for example, dateLayout therefore schedules this parent's pass,
        // which runs the child through executeBindingsOn.
        setContainedBinding(this.amountLayout);
        setContainedBinding(this.dateLayout);
        setContainedBinding(this.detailsLayout);
        setContainedBinding(this.documentsLayout);
        setContainedBinding(this.paymentBankLayout);
        setContainedBinding(this.paymentCopyLayout);
        setContainedBinding(this.paymentDateLayout);
        setContainedBinding(this.paymentHolderLayout);
        setContainedBinding(this.paymentLayout);
        setContainedBinding(this.paymentMessageLayout);
        setContainedBinding(this.paymentNumberLayout);
        setContainedBinding(this.paymentReceiverLayout);
        setContainedBinding(this.personInChargeLayout);
        setContainedBinding(this.reasonLayout);
        setContainedBinding(this.soldScrapStatusLayout);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8000 replaces the all-ones start value. No other code reads this bit, but
                // any nonzero value keeps hasPendingBindings true until the pass clears it.
                mDirtyFlags = 0x8000L;
        }
        // Each child sets its own dirty bits, so the parent's pass, which only runs the children,
        // also rewrites their views.
        amountLayout.invalidateAll();
        dateLayout.invalidateAll();
        detailsLayout.invalidateAll();
        documentsLayout.invalidateAll();
        paymentBankLayout.invalidateAll();
        paymentCopyLayout.invalidateAll();
        paymentDateLayout.invalidateAll();
        paymentHolderLayout.invalidateAll();
        paymentLayout.invalidateAll();
        paymentMessageLayout.invalidateAll();
        paymentNumberLayout.invalidateAll();
        paymentReceiverLayout.invalidateAll();
        personInChargeLayout.invalidateAll();
        reasonLayout.invalidateAll();
        soldScrapStatusLayout.invalidateAll();
        // The children's own rebind requests are forwarded here too, so they all end up in this
        // binding's single pending pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first, because they are the cheapest check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child with pending work, in field order from amountLayout to
        // soldScrapStatusLayout. The result is false only when this binding and all fifteen
        // children are clean.
        if (amountLayout.hasPendingBindings()) {
            return true;
        }
        if (dateLayout.hasPendingBindings()) {
            return true;
        }
        if (detailsLayout.hasPendingBindings()) {
            return true;
        }
        if (documentsLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentBankLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentCopyLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentDateLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentHolderLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentMessageLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentNumberLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentReceiverLayout.hasPendingBindings()) {
            return true;
        }
        if (personInChargeLayout.hasPendingBindings()) {
            return true;
        }
        if (reasonLayout.hasPendingBindings()) {
            return true;
        }
        if (soldScrapStatusLayout.hasPendingBindings()) {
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
        // The owner is stored here first. Each child then gets the same owner, so anything a child
        // observes follows the same lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        amountLayout.setLifecycleOwner(lifecycleOwner);
        dateLayout.setLifecycleOwner(lifecycleOwner);
        detailsLayout.setLifecycleOwner(lifecycleOwner);
        documentsLayout.setLifecycleOwner(lifecycleOwner);
        paymentBankLayout.setLifecycleOwner(lifecycleOwner);
        paymentCopyLayout.setLifecycleOwner(lifecycleOwner);
        paymentDateLayout.setLifecycleOwner(lifecycleOwner);
        paymentHolderLayout.setLifecycleOwner(lifecycleOwner);
        paymentLayout.setLifecycleOwner(lifecycleOwner);
        paymentMessageLayout.setLifecycleOwner(lifecycleOwner);
        paymentNumberLayout.setLifecycleOwner(lifecycleOwner);
        paymentReceiverLayout.setLifecycleOwner(lifecycleOwner);
        personInChargeLayout.setLifecycleOwner(lifecycleOwner);
        reasonLayout.setLifecycleOwner(lifecycleOwner);
        soldScrapStatusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id selects the child: 0 is amountLayout, up to 14 for
        // soldScrapStatusLayout. The object is cast to that child's binding class, so the id and
        // the object have to match.
        switch (localFieldId) {
            case 0 :
                return onChangeAmountLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 1 :
                return onChangeDateLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 2 :
                return onChangeDetailsLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 3 :
                return onChangeDocumentsLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding) object, fieldId);
            case 4 :
                return onChangePaymentBankLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 5 :
                return onChangePaymentCopyLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding) object, fieldId);
            case 6 :
                return onChangePaymentDateLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 7 :
                return onChangePaymentHolderLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 8 :
                return onChangePaymentLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 9 :
                return onChangePaymentMessageLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 10 :
                return onChangePaymentNumberLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 11 :
                return onChangePaymentReceiverLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 12 :
                return onChangePersonInChargeLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 13 :
                return onChangeReasonLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 14 :
                return onChangeSoldScrapStatusLayout((com.privatra.collpoll.databinding.LayoutAssetSingleTopBinding) object, fieldId);
        }
        // An id outside 0 to 14 sets no bit and returns false, so no rebind follows from it.
        return false;
    }
    /**
     * Only BR._all, the id for a whole-object change, sets a bit here (0x1) and returns true, and
     * true is what lets ViewDataBinding schedule a rebind. A change to a single property returns
     * false and is ignored.
     */
    private boolean onChangeAmountLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding AmountLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for local field 1: BR._all sets bit 0x2.
     */
    private boolean onChangeDateLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding DateLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2: BR._all sets bit 0x4.
     */
    private boolean onChangeDetailsLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding DetailsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3, a media child: BR._all sets bit 0x8.
     */
    private boolean onChangeDocumentsLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding DocumentsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4: BR._all sets bit 0x10.
     */
    private boolean onChangePaymentBankLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding PaymentBankLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5, a media child: BR._all sets bit 0x20.
     */
    private boolean onChangePaymentCopyLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding PaymentCopyLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6: BR._all sets bit 0x40.
     */
    private boolean onChangePaymentDateLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding PaymentDateLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7: BR._all sets bit 0x80.
     */
    private boolean onChangePaymentHolderLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding PaymentHolderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8: BR._all sets bit 0x100.
     */
    private boolean onChangePaymentLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding PaymentLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 9: BR._all sets bit 0x200.
     */
    private boolean onChangePaymentMessageLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding PaymentMessageLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 10: BR._all sets bit 0x400.
     */
    private boolean onChangePaymentNumberLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding PaymentNumberLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 11: BR._all sets bit 0x800.
     */
    private boolean onChangePaymentReceiverLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding PaymentReceiverLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 12: BR._all sets bit 0x1000.
     */
    private boolean onChangePersonInChargeLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding PersonInChargeLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 13: BR._all sets bit 0x2000.
     */
    private boolean onChangeReasonLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding ReasonLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 14, the top child: BR._all sets bit 0x4000, the highest child bit, just below
     * the invalidate bit 0x8000.
     */
    private boolean onChangeSoldScrapStatusLayout(com.privatra.collpoll.databinding.LayoutAssetSingleTopBinding SoldScrapStatusLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all fifteen child bits and the invalidate bit together without reading them. Any
        // reported change, such as flags of 0x2 from dateLayout or 0x8000 from invalidateAll,
        // therefore leads to the same work: every child below is run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's bindings as part of this pass. The calls follow the
        // local field order used by onFieldChange.
        executeBindingsOn(amountLayout);
        executeBindingsOn(dateLayout);
        executeBindingsOn(detailsLayout);
        executeBindingsOn(documentsLayout);
        executeBindingsOn(paymentBankLayout);
        executeBindingsOn(paymentCopyLayout);
        executeBindingsOn(paymentDateLayout);
        executeBindingsOn(paymentHolderLayout);
        executeBindingsOn(paymentLayout);
        executeBindingsOn(paymentMessageLayout);
        executeBindingsOn(paymentNumberLayout);
        executeBindingsOn(paymentReceiverLayout);
        executeBindingsOn(personInChargeLayout);
        executeBindingsOn(reasonLayout);
        // The top child runs last, after the fourteen detail and media children.
        executeBindingsOn(soldScrapStatusLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amountLayout
        flag 1 (0x2L): dateLayout
        flag 2 (0x4L): detailsLayout
        flag 3 (0x8L): documentsLayout
        flag 4 (0x10L): paymentBankLayout
        flag 5 (0x20L): paymentCopyLayout
        flag 6 (0x40L): paymentDateLayout
        flag 7 (0x80L): paymentHolderLayout
        flag 8 (0x100L): paymentLayout
        flag 9 (0x200L): paymentMessageLayout
        flag 10 (0x400L): paymentNumberLayout
        flag 11 (0x800L): paymentReceiverLayout
        flag 12 (0x1000L): personInChargeLayout
        flag 13 (0x2000L): reasonLayout
        flag 14 (0x4000L): soldScrapStatusLayout
        flag 15 (0x8000L): null
    flag mapping end*/
    //end
}
