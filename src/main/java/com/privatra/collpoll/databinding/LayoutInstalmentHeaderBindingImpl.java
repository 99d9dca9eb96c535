/*
 * A concrete header binding with a two-bit dirty mask. Bit 0 is set by setContent and bit 1 by
 * invalidateAll. The constructor maps four views, clears their mapping tags and calls
 * invalidateAll, so the first binding pass always writes the content text. executeBindings reads
 * and clears the mask under the lock, then copies mContent into headerContentTextView when either
 * bit was set.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;

public class LayoutInstalmentHeaderBindingImpl extends LayoutInstalmentHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so there are no nested bindings to build or forward to.
        sIncludes = null;
        // Views with ids but no expressions, in slots 2 and 3; slots 0 and 1 are the tagged card
        // and content text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerContainer, 2);
        sViewsWithIds.put(R.id.headerTitleTextView, 3);
    }
    // dirty flag
    private  long mDirtyFlags = -1;

    public LayoutInstalmentHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the two tagged views plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutInstalmentHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, not 3, is the content view; the title in slot 3 is never written by this class.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (MaterialCardView) bindings[0]
            );
        // Clears the mapping tags on the two views that had binding expressions.
        this.headerContentTextView.setTag(null);
        this.parentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 alone, which the 0x3 test in executeBindings treats like a content
                // change.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 7 is the id setContent reports; any other id returns false and nothing is stored.
        if (7 == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        // A null value is stored as is, and the next pass sets the text to null.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because the constructor registers no observable fields; every notice returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together keeps a setContent that runs during the pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        // 0x3 covers both bits. After setContent the mask is 0x1, and 0x1 & 0x3 is nonzero, so the
        // text is written; an empty mask skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headerContentTextView, content);
        }
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
