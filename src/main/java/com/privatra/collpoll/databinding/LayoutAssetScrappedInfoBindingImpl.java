/*
 * Wires the scrapped-info layout to its seven included bindings and keeps them in step with it.
 * Construction maps the view tree into a nine-slot array, assigns the slots to fields, registers
 * each include as a child and requests a first full rebind. A single long of dirty bits, guarded
 * by synchronizing on this, records which include reported a whole-object change; bit 0x80 means
 * rebind everything. Invalidation, pending-work checks, lifecycle owner and binding passes are
 * each forwarded to the seven children in one fixed order.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutAssetScrappedInfoBindingImpl extends LayoutAssetScrappedInfoBinding  {

    /**
     * Slot 1, the container, holds seven includes placed in slots 2 to 8 in the listed order, so
     * slot 2 is the single-top header and slot 8 the media block. With slot 0 for the root card,
     * the tree needs nine slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_asset_single_top", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_media"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {com.privatra.collpoll.R.layout.layout_asset_single_top,
                com.privatra.collpoll.R.layout.layout_asset_details_single,
                com.privatra.collpoll.R.layout.layout_asset_details_single,
                com.privatra.collpoll.R.layout.layout_asset_details_single,
                com.privatra.collpoll.R.layout.layout_asset_details_single,
                com.privatra.collpoll.R.layout.layout_asset_details_single,
                com.privatra.collpoll.R.layout.layout_asset_details_media});
        // Every view the bindings need is either the root, the container or an include, so no id
        // lookup table is required.
        sViewsWithIds = null;
    }

    public LayoutAssetScrappedInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a nine-entry array using the slot numbers from
        // sIncludes; the private constructor then casts each entry to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutAssetScrappedInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 sizes the observed-field table, one entry per include, matching localFieldId 0 to
        // 6 in onFieldChange. Slots map as 3 date, 8 documents, 0 header card, 6 notes, 1
        // container, 7 person in charge, 5 reason, 2 sold/scrap status, 4 status.
        super(bindingComponent, root, 7
            , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[3]
            , (com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[7]
            , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[5]
            , (com.privatra.collpoll.databinding.LayoutAssetSingleTopBinding) bindings[2]
            , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[4]
            );
        // Each include is registered as a child of this binding so it is tied to this binding's
        // rebind cycle rather than running on its own.
        setContainedBinding(this.dateLayout);
        setContainedBinding(this.documentsLayout);
        // The mapping tags on the two plain views are cleared once found; setRootTag then records
        // this binding on the root view.
        this.headerCardView.setTag(null);
        setContainedBinding(this.notesLayout);
        this.parentContainer.setTag(null);
        setContainedBinding(this.personInChargeLayout);
        setContainedBinding(this.reasonLayout);
        setContainedBinding(this.soldScrapStatusLayout);
        setContainedBinding(this.statusLayout);
        setRootTag(root);
        // Ensures a first binding pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier per-child bits are replaced by the single
            // full-rebind bit.
            mDirtyFlags = 0x80L;
        }
        // Invalidating each child as well makes every include rebind all of its own views in the
        // next pass, not just those it marked dirty.
        soldScrapStatusLayout.invalidateAll();
        dateLayout.invalidateAll();
        statusLayout.invalidateAll();
        reasonLayout.invalidateAll();
        notesLayout.invalidateAll();
        personInChargeLayout.invalidateAll();
        documentsLayout.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock first; after that each child is asked in turn, and
            // the first child with work makes the whole tree report pending. Only when all eight
            // checks come back clear is false returned.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (soldScrapStatusLayout.hasPendingBindings()) {
            return true;
        }
        if (dateLayout.hasPendingBindings()) {
            return true;
        }
        if (statusLayout.hasPendingBindings()) {
            return true;
        }
        if (reasonLayout.hasPendingBindings()) {
            return true;
        }
        if (notesLayout.hasPendingBindings()) {
            return true;
        }
        if (personInChargeLayout.hasPendingBindings()) {
            return true;
        }
        if (documentsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so neither the id nor the value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Handing the same owner to every include lets all nested bindings observe with one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        soldScrapStatusLayout.setLifecycleOwner(lifecycleOwner);
        dateLayout.setLifecycleOwner(lifecycleOwner);
        statusLayout.setLifecycleOwner(lifecycleOwner);
        reasonLayout.setLifecycleOwner(lifecycleOwner);
        notesLayout.setLifecycleOwner(lifecycleOwner);
        personInChargeLayout.setLifecycleOwner(lifecycleOwner);
        documentsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping at the end of the class, whose order (date,
        // status, reason, notes, person in charge, sold/scrap status, documents) differs from the
        // slot order used in the constructor; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDateLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 1 :
                return onChangeStatusLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 2 :
                return onChangeReasonLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 3 :
                return onChangeNotesLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 4 :
                return onChangePersonInChargeLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 5 :
                return onChangeSoldScrapStatusLayout((com.privatra.collpoll.databinding.LayoutAssetSingleTopBinding) object, fieldId);
            case 6 :
                return onChangeDocumentsLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding DateLayout, int fieldId) {
        // Only fieldId 0, data binding's id for a change to the whole object, is acted on; a
        // change on dateLayout with that id sets bit 0x1 and returns true so a rebind follows,
        // while any other field id returns false and leaves the bits untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding StatusLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReasonLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding ReasonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotesLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding NotesLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePersonInChargeLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding PersonInChargeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSoldScrapStatusLayout(com.privatra.collpoll.databinding.LayoutAssetSingleTopBinding SoldScrapStatusLayout, int fieldId) {
        // Same rule as the other handlers; this one owns bit 0x20, which sits apart from the six
        // detail and media bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDocumentsLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding DocumentsLayout, int fieldId) {
        // Bit 0x40, the highest per-child bit, so a fresh change here leaves the full-rebind bit
        // 0x80 clear.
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
        synchronized(this) {
            // Bits are cleared before the children run, so a change reported during the pass sets
            // new bits and leads to another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Nothing is bound on this binding's own views; the pass only runs each child, in the same
        // order used by invalidateAll and hasPendingBindings.
        executeBindingsOn(soldScrapStatusLayout);
        executeBindingsOn(dateLayout);
        executeBindingsOn(statusLayout);
        executeBindingsOn(reasonLayout);
        executeBindingsOn(notesLayout);
        executeBindingsOn(personInChargeLayout);
        executeBindingsOn(documentsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateLayout
        flag 1 (0x2L): statusLayout
        flag 2 (0x4L): reasonLayout
        flag 3 (0x8L): notesLayout
        flag 4 (0x10L): personInChargeLayout
        flag 5 (0x20L): soldScrapStatusLayout
        flag 6 (0x40L): documentsLayout
        flag 7 (0x80L): null
    flag mapping end*/
}
