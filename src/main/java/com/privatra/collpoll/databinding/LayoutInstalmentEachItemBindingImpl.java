/*
 * A concrete binding for the instalment item card. The constructor maps the view tree into a
 * 13-slot array, hands those slots to the abstract parent, registers seven included child
 * bindings, and forces a first full rebind. All state is the long bit mask mDirtyFlags. Bits 0–6
 * record change notices from the children, bit 7 the key and bit 8 a full invalidate. setKey,
 * invalidateAll and the onChange helpers only set bits and schedule work. executeBindings later
 * reads and clears the mask under the lock, writes the key into itemNameTextView when bit 7 or 8
 * is set, and then runs each child's pending bindings.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;

public class LayoutInstalmentEachItemBindingImpl extends LayoutInstalmentEachItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0–2 for views with binding tags, 3–9 for includes, 10–12 for plain views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // All seven includes sit inside slot 2, the details container; the three arrays are
        // parallel, so the names, slots 3–9 and layout ids must stay in the same order.
        sIncludes.setIncludes(2,
            new String[] {"layout_instalment_single_entry", "layout_instalment_single_entry", "layout_instalment_single_entry", "layout_instalment_single_entry", "layout_instalment_single_entry", "layout_instalment_penalty_entry", "layout_instalment_action_entry"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.layout_instalment_single_entry, R.layout.layout_instalment_single_entry, R.layout.layout_instalment_single_entry, R.layout.layout_instalment_single_entry, R.layout.layout_instalment_single_entry, R.layout.layout_instalment_penalty_entry, R.layout.layout_instalment_action_entry});
        // These views have ids but no expressions, so they only need lookup: header in slot 10,
        // status text in 11, status image in 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 10);
        sViewsWithIds.put(R.id.item_status_text_view, 11);
        sViewsWithIds.put(R.id.status_image_view, 12);
    }
    // dirty flag
    private  long mDirtyFlags = -1;


    public LayoutInstalmentEachItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array, including the child bindings for
        // the include slots, before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutInstalmentEachItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-field order is not positional: slot 3 becomes instalmentPaidLayout, 4 due
        // amount, 5 fee, 6 due date, 7 percentage, 8 penalty and 9 action; a field read from the
        // wrong slot would fail the cast or fill the wrong row.
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[10]
            , (LayoutInstalmentActionEntryBinding) bindings[9]
            , (LayoutInstalmentSingleEntryBinding) bindings[4]
            , (LayoutInstalmentSingleEntryBinding) bindings[6]
            , (LayoutInstalmentSingleEntryBinding) bindings[5]
            , (LayoutInstalmentSingleEntryBinding) bindings[3]
            , (LayoutInstalmentPenaltyEntryBinding) bindings[8]
            , (LayoutInstalmentSingleEntryBinding) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (MaterialCardView) bindings[0]
            , (ImageView) bindings[12]
            );
        // Clears the tags the layout used to mark these views for mapping, so the tags are free
        // once binding is done.
        this.detailsContainer.setTag(null);
        // Links each child to this binding, so child rebind requests are handled through this
        // parent.
        setContainedBinding(this.instalmentActionLayout);
        setContainedBinding(this.instalmentDueAmountLayout);
        setContainedBinding(this.instalmentDueDateLayout);
        setContainedBinding(this.instalmentFeeLayout);
        setContainedBinding(this.instalmentPaidLayout);
        setContainedBinding(this.instalmentPenaltyLayout);
        setContainedBinding(this.instalmentPercentageLayout);
        this.itemNameTextView.setTag(null);
        this.parentContainer.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view finds it.
        setRootTag(root);
        // Sets bit 8, so the first executeBindings writes the key even if setKey is never called;
        // with a null key the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 8 alone already selects every binding this
                // class writes.
                mDirtyFlags = 0x100L;
        }
        // Children keep their own masks, so each must be invalidated too; these calls run outside
        // the lock.
        instalmentPaidLayout.invalidateAll();
        instalmentDueAmountLayout.invalidateAll();
        instalmentFeeLayout.invalidateAll();
        instalmentDueDateLayout.invalidateAll();
        instalmentPercentageLayout.invalidateAll();
        instalmentPenaltyLayout.invalidateAll();
        instalmentActionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own mask first, then each child in turn; one pending child is enough to
            // return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (instalmentPaidLayout.hasPendingBindings()) {
            return true;
        }
        if (instalmentDueAmountLayout.hasPendingBindings()) {
            return true;
        }
        if (instalmentFeeLayout.hasPendingBindings()) {
            return true;
        }
        if (instalmentDueDateLayout.hasPendingBindings()) {
            return true;
        }
        if (instalmentPercentageLayout.hasPendingBindings()) {
            return true;
        }
        if (instalmentPenaltyLayout.hasPendingBindings()) {
            return true;
        }
        if (instalmentActionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 35, the same id setKey reports, is accepted; any other id returns false
        // so the caller knows nothing was stored.
        if (35 == variableId) {
            // The cast throws ClassCastException if a non-String is passed for id 35.
            setKey((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKey(@Nullable String Key) {
        // Sets the field before the bit; the rebind later reads mKey, so a later setKey before
        // that pass wins.
        this.mKey = Key;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells property observers of this binding that id 35 changed.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children do not inherit the owner, so it is passed to each one explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        instalmentPaidLayout.setLifecycleOwner(lifecycleOwner);
        instalmentDueAmountLayout.setLifecycleOwner(lifecycleOwner);
        instalmentFeeLayout.setLifecycleOwner(lifecycleOwner);
        instalmentDueDateLayout.setLifecycleOwner(lifecycleOwner);
        instalmentPercentageLayout.setLifecycleOwner(lifecycleOwner);
        instalmentPenaltyLayout.setLifecycleOwner(lifecycleOwner);
        instalmentActionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows registration order, not slot order: 0 is penalty, 1 due amount, 4
        // action. A true return means a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeInstalmentPenaltyLayout((com.privatra.collpoll.databinding.LayoutInstalmentPenaltyEntryBinding) object, fieldId);
            case 1 :
                return onChangeInstalmentDueAmountLayout((com.privatra.collpoll.databinding.LayoutInstalmentSingleEntryBinding) object, fieldId);
            case 2 :
                return onChangeInstalmentDueDateLayout((com.privatra.collpoll.databinding.LayoutInstalmentSingleEntryBinding) object, fieldId);
            case 3 :
                return onChangeInstalmentFeeLayout((com.privatra.collpoll.databinding.LayoutInstalmentSingleEntryBinding) object, fieldId);
            case 4 :
                return onChangeInstalmentActionLayout((com.privatra.collpoll.databinding.LayoutInstalmentActionEntryBinding) object, fieldId);
            case 5 :
                return onChangeInstalmentPaidLayout((com.privatra.collpoll.databinding.LayoutInstalmentSingleEntryBinding) object, fieldId);
            case 6 :
                return onChangeInstalmentPercentageLayout((com.privatra.collpoll.databinding.LayoutInstalmentSingleEntryBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the library's id for a whole-object change. It sets this child's bit, while
     * other ids are ignored and return false; the six helpers below follow the same rule with
     * their own bit.
     */
    private boolean onChangeInstalmentPenaltyLayout(com.privatra.collpoll.databinding.LayoutInstalmentPenaltyEntryBinding InstalmentPenaltyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstalmentDueAmountLayout(com.privatra.collpoll.databinding.LayoutInstalmentSingleEntryBinding InstalmentDueAmountLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstalmentDueDateLayout(com.privatra.collpoll.databinding.LayoutInstalmentSingleEntryBinding InstalmentDueDateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstalmentFeeLayout(com.privatra.collpoll.databinding.LayoutInstalmentSingleEntryBinding InstalmentFeeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstalmentActionLayout(com.privatra.collpoll.databinding.LayoutInstalmentActionEntryBinding InstalmentActionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstalmentPaidLayout(com.privatra.collpoll.databinding.LayoutInstalmentSingleEntryBinding InstalmentPaidLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstalmentPercentageLayout(com.privatra.collpoll.databinding.LayoutInstalmentSingleEntryBinding InstalmentPercentageLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask inside one lock. A setKey during this pass sets the bit again
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mKey outside the lock, so it may already be newer than the snapshot; the next pass
        // then writes the same text again.
        java.lang.String key = mKey;
        // 0x180 is the key bit 0x80 plus the full-invalidate bit 0x100. After setKey alone the
        // mask is 0x80, and 0x80 & 0x180 is nonzero, so the text is written. After only a paid-row
        // notice the mask is 0x20, the result is 0 and the text is left alone.
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.itemNameTextView, key);
        }
        // Runs unconditionally: child bits 0–6 are never tested here, because each child checks
        // its own pending state.
        executeBindingsOn(instalmentPaidLayout);
        executeBindingsOn(instalmentDueAmountLayout);
        executeBindingsOn(instalmentFeeLayout);
        executeBindingsOn(instalmentDueDateLayout);
        executeBindingsOn(instalmentPercentageLayout);
        executeBindingsOn(instalmentPenaltyLayout);
        executeBindingsOn(instalmentActionLayout);
    }
    /* flag mapping
        flag 0 (0x1L): instalmentPenaltyLayout
        flag 1 (0x2L): instalmentDueAmountLayout
        flag 2 (0x4L): instalmentDueDateLayout
        flag 3 (0x8L): instalmentFeeLayout
        flag 4 (0x10L): instalmentActionLayout
        flag 5 (0x20L): instalmentPaidLayout
        flag 6 (0x40L): instalmentPercentageLayout
        flag 7 (0x80L): key
        flag 8 (0x100L): null
    flag mapping end*/
}
