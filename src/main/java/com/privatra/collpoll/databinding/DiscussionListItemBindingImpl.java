/*
 * Concrete binding for the discussion list item. mapBindings walks the inflated tree into a
 * fifteen-slot array, using sViewsWithIds to place each view that has an id at a fixed index, and
 * the private constructor hands those slots to the parent's fields. There are no variables or
 * observable fields, so the dirty-flag cycle only marks a rebind as pending and executeBindings
 * just clears the flag.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class DiscussionListItemBindingImpl extends DiscussionListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 to 14 of the bindings array. Slot 0 holds the root, which is why
     * mapBindings is given 15. For example, upvotesTextView goes to slot 12, and bindings[12] is
     * passed as the upvotesTextView argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no included layouts to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerRelativeLayout, 1);
        sViewsWithIds.put(R.id.discussionNameTextView, 2);
        sViewsWithIds.put(R.id.discussionTypeTextView, 3);
        sViewsWithIds.put(R.id.closeDateContainer, 4);
        sViewsWithIds.put(R.id.closeDatePrefixTextView, 5);
        sViewsWithIds.put(R.id.closeDateTextView, 6);
        sViewsWithIds.put(R.id.createdByContainer, 7);
        sViewsWithIds.put(R.id.createdByPrefixTextView, 8);
        sViewsWithIds.put(R.id.createdByTextView, 9);
        sViewsWithIds.put(R.id.createdAtTextView, 10);
        sViewsWithIds.put(R.id.actionsContainer, 11);
        sViewsWithIds.put(R.id.upvotesTextView, 12);
        sViewsWithIds.put(R.id.commentsTextView, 13);
        sViewsWithIds.put(R.id.viewsTextView, 14);
    }

    /**
     * Starts at -1L, with all bits set, so the binding counts as pending before invalidateAll
     * runs. A value of 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public DiscussionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private DiscussionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields. Slots are reordered here to match the parent
        // constructor's parameter order, so changing either side means changing both.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the plain tag on the root view. setRootTag then records this binding on that root
        // so later bind calls on it can find it.
        this.cardView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit in use. The lock matches the reads in
                // hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than calling it now.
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
        // There are no variables to accept: every variableId returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the parent was given 0 local fields), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind here, since there are no expressions to write into
        // views. Afterward hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
