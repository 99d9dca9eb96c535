/*
 * Binds an allotment form screen made of a scroll view, a linear container and nine included
 * sub-layouts, and keeps their rebinding in step. Construction maps the inflated views into eleven
 * slots, hands them to the base class, registers each sub-layout as a contained binding and tags
 * the root. One dirty-flag word is shared by the methods below under a lock on this object. Change
 * callbacks set one bit per sub-layout, invalidateAll sets a separate full-refresh bit, and
 * executeBindings clears the word and then pushes pending work into every sub-layout. No variables
 * or expressions of its own are bound.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAllotAssetBindingImpl extends ActivityAllotAssetBinding  {

    /**
     * Describes where the included sub-layouts go: eleven binding slots in all, with the nine
     * includes placed inside the view in slot 1 and filling slots 2 to 10.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The three arrays are parallel, so entry k of each belongs together; for example
        // layout_allotment_date goes to slot 5 with R.layout.layout_allotment_date. Two layouts
        // appear twice, single select in slots 3 and 8 and multiline text in slots 6 and 7, giving
        // two independent bindings for each.
        sIncludes.setIncludes(1, 
            new String[] {"layout_allotment_mode", "layout_allotment_single_select", "layout_allotment_select_user", "layout_allotment_date", "layout_allotment_text_multiline", "layout_allotment_text_multiline", "layout_allotment_single_select", "layout_allotment_user", "layout_allotment_resource"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {com.privatra.collpoll.R.layout.layout_allotment_mode, com.privatra.collpoll.R.layout.layout_allotment_single_select, com.privatra.collpoll.R.layout.layout_allotment_select_user, com.privatra.collpoll.R.layout.layout_allotment_date, com.privatra.collpoll.R.layout.layout_allotment_text_multiline, com.privatra.collpoll.R.layout.layout_allotment_text_multiline, com.privatra.collpoll.R.layout.layout_allotment_single_select, com.privatra.collpoll.R.layout.layout_allotment_user, com.privatra.collpoll.R.layout.layout_allotment_resource});
        // Null means no further views are looked up by id; slots 0 and 1 come from the layout's
        // binding tags and the rest from the include table above.
        sViewsWithIds = null;
    }

    /**
     * mapBindings walks the view tree under root and returns the eleven-slot array that the
     * private constructor unpacks.
     */
    public ActivityAllotAssetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAllotAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the count of observed local fields, one per included sub-layout, numbered 0 to 8
        // in onFieldChange. Slot 0 is the root ScrollView, slot 1 the LinearLayout holding the
        // includes, and slots 2 to 10 the sub-layout bindings. Each cast must match what the
        // layout puts in that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[1]
            , (com.privatra.collpoll.databinding.LayoutAllotmentModeBinding) bindings[2]
            , (com.privatra.collpoll.databinding.LayoutAllotmentUserBinding) bindings[9]
            , (com.privatra.collpoll.databinding.LayoutAllotmentDateBinding) bindings[5]
            , (com.privatra.collpoll.databinding.LayoutAllotmentSingleSelectBinding) bindings[3]
            , (com.privatra.collpoll.databinding.LayoutAllotmentSingleSelectBinding) bindings[8]
            , (com.privatra.collpoll.databinding.LayoutAllotmentSelectUserBinding) bindings[4]
            , (com.privatra.collpoll.databinding.LayoutAllotmentTextMultilineBinding) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            , (com.privatra.collpoll.databinding.LayoutAllotmentTextMultilineBinding) bindings[6]
            , (com.privatra.collpoll.databinding.LayoutAllotmentResourceBinding) bindings[10]
            );
        // Clears the binding tag that mapBindings used to locate this view; parentContainer gets
        // the same treatment below.
        this.allotmentFormContainer.setTag(null);
        // Registering each sub-layout as contained ties it to this binding, so its rebind requests
        // are routed through this binding.
        setContainedBinding(this.allotmentTypeLayout);
        setContainedBinding(this.approvedByLayout);
        setContainedBinding(this.dateLayout);
        setContainedBinding(this.departmentLayout);
        setContainedBinding(this.locationLayout);
        setContainedBinding(this.memberLayout);
        setContainedBinding(this.notesLayout);
        this.parentContainer.setTag(null);
        setContainedBinding(this.purposeLayout);
        setContainedBinding(this.resourceLayout);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Runs last because invalidateAll touches every sub-layout field, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x200 is bit 9, one above the nine per-sub-layout bits 0x1 to 0x100, and serves as a
        // whole-screen refresh marker; plain assignment replaces any single bits already set.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // executeBindings only forwards to the sub-layouts, so their own content refresh depends
        // on invalidating each of them here.
        allotmentTypeLayout.invalidateAll();
        departmentLayout.invalidateAll();
        memberLayout.invalidateAll();
        dateLayout.invalidateAll();
        purposeLayout.invalidateAll();
        notesLayout.invalidateAll();
        locationLayout.invalidateAll();
        approvedByLayout.invalidateAll();
        resourceLayout.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding has any dirty bit; otherwise each of the nine sub-layouts is
        // asked in turn, outside the lock, and the first one with pending work ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (allotmentTypeLayout.hasPendingBindings()) {
            return true;
        }
        if (departmentLayout.hasPendingBindings()) {
            return true;
        }
        if (memberLayout.hasPendingBindings()) {
            return true;
        }
        if (dateLayout.hasPendingBindings()) {
            return true;
        }
        if (purposeLayout.hasPendingBindings()) {
            return true;
        }
        if (notesLayout.hasPendingBindings()) {
            return true;
        }
        if (locationLayout.hasPendingBindings()) {
            return true;
        }
        if (approvedByLayout.hasPendingBindings()) {
            return true;
        }
        if (resourceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is stored or checked; every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner, possibly null, goes to the base class and to all nine sub-layouts so
        // their observers follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        allotmentTypeLayout.setLifecycleOwner(lifecycleOwner);
        departmentLayout.setLifecycleOwner(lifecycleOwner);
        memberLayout.setLifecycleOwner(lifecycleOwner);
        dateLayout.setLifecycleOwner(lifecycleOwner);
        purposeLayout.setLifecycleOwner(lifecycleOwner);
        notesLayout.setLifecycleOwner(lifecycleOwner);
        locationLayout.setLifecycleOwner(lifecycleOwner);
        approvedByLayout.setLifecycleOwner(lifecycleOwner);
        resourceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n goes to a handler that sets bit 1 << n, so slot 0 sets 0x1, slot 5 sets 0x20 and
        // slot 8 sets 0x100. Any slot outside 0 to 8 returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onSingleSelectTypeChanged((com.privatra.collpoll.databinding.LayoutAllotmentSingleSelectBinding) object, fieldId);
            case 1 :
                return onModeChanged((com.privatra.collpoll.databinding.LayoutAllotmentModeBinding) object, fieldId);
            case 2 :
                return onDateChanged((com.privatra.collpoll.databinding.LayoutAllotmentDateBinding) object, fieldId);
            case 3 :
                return onNotesTextChanged((com.privatra.collpoll.databinding.LayoutAllotmentTextMultilineBinding) object, fieldId);
            case 4 :
                return onTextMultilineChanged((com.privatra.collpoll.databinding.LayoutAllotmentTextMultilineBinding) object, fieldId);
            case 5 :
                return onSingleSelectDepartmentChanged((com.privatra.collpoll.databinding.LayoutAllotmentSingleSelectBinding) object, fieldId);
            case 6 :
                return onSelectUserChanged((com.privatra.collpoll.databinding.LayoutAllotmentSelectUserBinding) object, fieldId);
            case 7 :
                return onUserChanged((com.privatra.collpoll.databinding.LayoutAllotmentUserBinding) object, fieldId);
            case 8 :
                return onResourceChanged((com.privatra.collpoll.databinding.LayoutAllotmentResourceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSingleSelectTypeChanged(LayoutAllotmentSingleSelectBinding ListenerUtil, int fieldId) {
        // Only fieldId 0, the id for a change of the whole observed object, is handled; the
        // handler sets its bit under the lock and returns true so a rebind follows, while any
        // specific property id returns false. The other handlers below follow the same pattern
        // with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onModeChanged(LayoutAllotmentModeBinding ListenerUtil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserChanged(LayoutAllotmentUserBinding ListenerUtil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onDateChanged(LayoutAllotmentDateBinding ListenerUtil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSingleSelectDepartmentChanged(LayoutAllotmentSingleSelectBinding ListenerUtil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectUserChanged(LayoutAllotmentSelectUserBinding ListenerUtil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextMultilineChanged(LayoutAllotmentTextMultilineBinding ListenerUtil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotesTextChanged(LayoutAllotmentTextMultilineBinding ListenerUtil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onResourceChanged(LayoutAllotmentResourceBinding ListenerUtil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing happens under the lock before the sub-layouts run, so a change arriving
            // during this pass sets a fresh bit and is seen by the next pass instead of being
            // wiped.
            mDirtyFlags = 0;
        }
        // Every sub-layout is executed whichever bit was set, in the same order invalidateAll
        // uses.
        executeBindingsOn(allotmentTypeLayout);
        executeBindingsOn(departmentLayout);
        executeBindingsOn(memberLayout);
        executeBindingsOn(dateLayout);
        executeBindingsOn(purposeLayout);
        executeBindingsOn(notesLayout);
        executeBindingsOn(locationLayout);
        executeBindingsOn(approvedByLayout);
        executeBindingsOn(resourceLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
