/*
 * Backs the quiz result layout with a data-binding object that holds typed references to its views
 * but pushes no values into them. The static table sViewsWithIds gives each view with an id a slot
 * index. In the public constructor, mapBindings fills a 25-slot array from the root, and the
 * private constructor casts each slot and hands it to the superclass. mDirtyFlags, guarded by
 * synchronizing on this, tracks pending work. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class FragmentQuizResultBindingImpl extends FragmentQuizResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 24. Slot 0 is not in this table, yet the private constructor
     * still reads bindings[0] as a RelativeLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentRelativeLayout, 1);
        sViewsWithIds.put(R.id.detailsContainer, 2);
        sViewsWithIds.put(R.id.examNameTextView, 3);
        sViewsWithIds.put(R.id.durationContainer, 4);
        sViewsWithIds.put(R.id.durationPrefixTextView, 5);
        sViewsWithIds.put(R.id.durationTextView, 6);
        sViewsWithIds.put(R.id.startTimeContainer, 7);
        sViewsWithIds.put(R.id.startPrefixTextView, 8);
        sViewsWithIds.put(R.id.startTextView, 9);
        sViewsWithIds.put(R.id.endTimeContainer, 10);
        sViewsWithIds.put(R.id.endPrefixTextView, 11);
        sViewsWithIds.put(R.id.endTextView, 12);
        sViewsWithIds.put(R.id.statusContainer, 13);
        sViewsWithIds.put(R.id.statusPrefixTextView, 14);
        sViewsWithIds.put(R.id.statusTextView, 15);
        sViewsWithIds.put(R.id.typeTextView, 16);
        sViewsWithIds.put(R.id.summaryRelativeLayout, 17);
        sViewsWithIds.put(R.id.quizResultContainer, 18);
        sViewsWithIds.put(R.id.yourScoreSummaryTextView, 19);
        sViewsWithIds.put(R.id.percentageResultSummaryTextView, 20);
        sViewsWithIds.put(R.id.scoreResultSummaryTextView, 21);
        sViewsWithIds.put(R.id.circleView, 22);
        sViewsWithIds.put(R.id.viewAnswersTextView, 23);
        sViewsWithIds.put(R.id.pass_symbol, 24);
    }

    public FragmentQuizResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count: one more than the highest index, 24, in sViewsWithIds. A view
        // added at index 25 would need this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentQuizResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, consistent with
        // onFieldChange always returning false. Each cast must match the view's real type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.privatra.collpoll.ux.CircleView) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            );
        // setRootTag records this binding on root. invalidateAll then marks the binding dirty and
        // requests the first rebind.
        this.parentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag set here. Any nonzero value makes hasPendingBindings
                // return true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // The rebind request is made after the lock is released, once the new flag value has been
        // written.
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
        // Returns true for any variableId and does not store the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets mDirtyFlags to 0 and updates no view, so a rebind's whole effect is to clear
        // the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
