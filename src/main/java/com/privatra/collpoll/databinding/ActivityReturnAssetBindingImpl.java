/*
 * Builds the activity_return_asset binding from five included layouts and one ScrollView, and
 * passes lifecycle, invalidation and binding passes on to each child. mapBindings fills a
 * seven-slot array using sIncludes and sViewsWithIds. The private constructor hands the slots to
 * the parent and registers each child as contained. The five children are watched as local fields
 * 0 to 4, and each maps to flag bits 0x1 to 0x10. Bit 0x20 marks a full rebind. executeBindings
 * clears every bit and then runs each child's pending bindings in a fixed order.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class ActivityReturnAssetBindingImpl extends ActivityReturnAssetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 for the root, 1 to 4 and 6 for included layouts, 5 for the scroll view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Every include hangs under the root (index 0); the three arrays line up by position, so
        // layout_allotment_resource goes to slot 6 with R.layout.layout_allotment_resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_allotment_user", "layout_allotment_date", "layout_allotment_network_user", "layout_allotment_text_multiline", "layout_allotment_resource"},
            new int[] {1, 2, 3, 4, 6},
            new int[] {com.privatra.collpoll.R.layout.layout_allotment_user, com.privatra.collpoll.R.layout.layout_allotment_date, com.privatra.collpoll.R.layout.layout_allotment_network_user, com.privatra.collpoll.R.layout.layout_allotment_text_multiline, com.privatra.collpoll.R.layout.layout_allotment_resource});
        sViewsWithIds = new SparseIntArray();
        // The one plain view with an id takes slot 5, the gap between the includes in slots 4 and
        // 6.
        sViewsWithIds.put(R.id.parentContainer, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityReturnAssetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 must be one more than the highest slot used, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityReturnAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 sets up five observable local fields, one per child binding; their indexes 0 to 4
        // are the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (com.privatra.collpoll.databinding.LayoutAllotmentUserBinding) bindings[1]
            , (com.privatra.collpoll.databinding.LayoutAllotmentDateBinding) bindings[2]
            , (com.privatra.collpoll.databinding.LayoutAllotmentNetworkUserBinding) bindings[3]
            , (com.privatra.collpoll.databinding.LayoutAllotmentTextMultilineBinding) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (com.privatra.collpoll.databinding.LayoutAllotmentResourceBinding) bindings[6]
            );
        // The root must be a LinearLayout, otherwise the cast throws during construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each child as contained links it to this binding, and the five calls match
        // the five includes.
        setContainedBinding(this.approvedByLayout);
        setContainedBinding(this.dateLayout);
        setContainedBinding(this.memberLayout);
        setContainedBinding(this.notesLayout);
        setContainedBinding(this.resourceLayout);
        // Lets the binding be found from its root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies beyond the five per-child bits and means the whole layout needs a
                // pass.
                mDirtyFlags = 0x20L;
        }
        // Each child is invalidated too, because this binding sets none of their views itself.
        approvedByLayout.invalidateAll();
        dateLayout.invalidateAll();
        memberLayout.invalidateAll();
        notesLayout.invalidateAll();
        resourceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first and then each child in turn, returning at the first
        // that is pending; for example with flags 0 and only notesLayout pending, the first three
        // child checks fail and the fourth returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (approvedByLayout.hasPendingBindings()) {
            return true;
        }
        if (dateLayout.hasPendingBindings()) {
            return true;
        }
        if (memberLayout.hasPendingBindings()) {
            return true;
        }
        if (notesLayout.hasPendingBindings()) {
            return true;
        }
        if (resourceLayout.hasPendingBindings()) {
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
        // Forwards the owner to every child after setting it here, so all five observe the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        approvedByLayout.setLifecycleOwner(lifecycleOwner);
        dateLayout.setLifecycleOwner(lifecycleOwner);
        memberLayout.setLifecycleOwner(lifecycleOwner);
        notesLayout.setLifecycleOwner(lifecycleOwner);
        resourceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local field ids from the 5 passed to the constructor: 0
        // approvedByLayout, 1 dateLayout, 2 memberLayout, 3 notesLayout, 4 resourceLayout; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeApprovedByLayout((com.privatra.collpoll.databinding.LayoutAllotmentUserBinding) object, fieldId);
            case 1 :
                return onChangeDateLayout((com.privatra.collpoll.databinding.LayoutAllotmentDateBinding) object, fieldId);
            case 2 :
                return onChangeMemberLayout((com.privatra.collpoll.databinding.LayoutAllotmentNetworkUserBinding) object, fieldId);
            case 3 :
                return onChangeNotesLayout((com.privatra.collpoll.databinding.LayoutAllotmentTextMultilineBinding) object, fieldId);
            case 4 :
                return onChangeResourceLayout((com.privatra.collpoll.databinding.LayoutAllotmentResourceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApprovedByLayout(com.privatra.collpoll.databinding.LayoutAllotmentUserBinding ApprovedByLayout, int fieldId) {
        // Only a change reported as BR._all marks the child dirty; any narrower field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORing keeps the other bits; if flags were 0x4, they become 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateLayout(com.privatra.collpoll.databinding.LayoutAllotmentDateBinding DateLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 1 for the date child; with flags at 0 the value becomes 0x2, and
                    // hasPendingBindings then returns true.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMemberLayout(com.privatra.collpoll.databinding.LayoutAllotmentNetworkUserBinding MemberLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 (0x4) marks the network user child as changed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotesLayout(com.privatra.collpoll.databinding.LayoutAllotmentTextMultilineBinding NotesLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 3 (0x8) marks the multiline notes child as changed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResourceLayout(com.privatra.collpoll.databinding.LayoutAllotmentResourceBinding ResourceLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 4 (0x10) marks the resource child; with all five children flagged the
                    // value is 0x1F.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change reported during their
            // passes sets a fresh bit instead of being erased.
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run in the declared order, from approvedByLayout to
        // resourceLayout.
        executeBindingsOn(approvedByLayout);
        executeBindingsOn(dateLayout);
        executeBindingsOn(memberLayout);
        executeBindingsOn(notesLayout);
        executeBindingsOn(resourceLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): approvedByLayout
        flag 1 (0x2L): dateLayout
        flag 2 (0x4L): memberLayout
        flag 3 (0x8L): notesLayout
        flag 4 (0x10L): resourceLayout
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
