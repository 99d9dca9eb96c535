/*
 * Binds the discussion header layout to sixteen child views and keeps the rebind state for a
 * layout that carries no data variables. The static table maps each view id to a slot. The public
 * constructor has mapBindings fill an array from the inflated tree and passes slots 1 to 16 to the
 * parent class as typed fields. Construction ends with invalidateAll, which marks the binding
 * dirty and schedules a rebind. executeBindings then only clears that flag, because no values are
 * bound to any view.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutRecyclerDiscussionHeaderBindingImpl extends LayoutRecyclerDiscussionHeaderBinding  {

    /**
     * Null here means the layout has no included layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index in the array that mapBindings returns. The private
        // constructor casts slot n to its n-th view argument, so renumbering an entry means moving
        // its cast as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeDateContainer, 1);
        sViewsWithIds.put(R.id.closeDatePrefixTextView, 2);
        sViewsWithIds.put(R.id.closeDateTextView, 3);
        sViewsWithIds.put(R.id.commentsTextView, 4);
        sViewsWithIds.put(R.id.createdAtTextView, 5);
        sViewsWithIds.put(R.id.createdByContainer, 6);
        sViewsWithIds.put(R.id.createdByTextView, 7);
        sViewsWithIds.put(R.id.descriptionTextView, 8);
        sViewsWithIds.put(R.id.discussionNameTextView, 9);
        sViewsWithIds.put(R.id.discussionTypeTextView, 10);
        sViewsWithIds.put(R.id.expandIconImageView, 11);
        sViewsWithIds.put(R.id.imageContainer, 12);
        sViewsWithIds.put(R.id.uploadedResourceImageView, 13);
        sViewsWithIds.put(R.id.upvoteActionTextView, 14);
        sViewsWithIds.put(R.id.upvotesTextView, 15);
        sViewsWithIds.put(R.id.viewsTextView, 16);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutRecyclerDiscussionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 17 is one more than the highest slot, 16. Slot 0 is never read by
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutRecyclerDiscussionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Tags the root with this binding, so a later bind call on the same view can find this
        // instance instead of building another.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is the same monitor that hasPendingBindings and executeBindings use, so the flag is
        // never read half-written. requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction, or from any invalidateAll call, until executeBindings
        // clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, and every id, known or not, gets true
        // back.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable is registered and no
        // change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the dirty flag is reset. No view is written, so each rebind leaves the views
        // exactly as inflation or the caller left them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
