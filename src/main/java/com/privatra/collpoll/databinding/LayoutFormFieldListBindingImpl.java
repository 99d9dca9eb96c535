/*
 * Finds the list field's views and tracks changes to comment, content and hint in the bit mask
 * mDirtyFlags. Each setter stores its value, sets a bit under the object lock, fires
 * notifyPropertyChanged with the BR id, then calls requestRebind. executeBindings snapshots and
 * clears the mask and updates only views whose bit or the full-refresh bit 0x8 is set. setVariable
 * maps numeric ids onto those setters.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutFormFieldListBindingImpl extends LayoutFormFieldListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title is the only view found by id, going to slot 3. Slots 0 to 2 are views with
        // bound expressions, located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 3);
    }

    public LayoutFormFieldListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4-slot array filled by mapBindings is cast slot by slot in the private constructor:
        // 2 is comment, 1 is content, 0 is the root and 3 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFormFieldListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags used during lookup.
        this.commentTextView.setTag(null);
        this.contentTextView.setTag(null);
        this.parentRelativeLayout.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Queues a first pass so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 by itself matches the 0xa, 0xc and 0x9 checks, so ORing in the other bits is
                // unnecessary.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // true until executeBindings zeroes the mask, meaning a queued update has not been
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 6 = comment, 7 = content, 28 = hint
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (7 == variableId) {
                setContent((String) variable);
            }
            else if (6 == variableId) {
                setComment((String) variable);
            }
            else if (28 == variableId) {
                setHint((String) variable);
            }
            else {
                // Ids other than 6, 7 and 28 are rejected, so the caller learns the variable is
                // not part of this layout.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable String Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // The lock pairs with the clear in executeBindings, so this bit is either consumed by
            // that pass or left for the next.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change right away; the view text follows on the next pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked block keeps a setter that runs during this pass
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String comment = mComment;
        java.lang.String hint = mHint;
        // 0xa is 0x8 | 0x2. Example: after setComment and setContent the mask is 0x3, and 0x3 &
        // 0xa is 0x2, so the comment view is updated.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTextView, comment);
        }
        // 0xc is 0x8 | 0x4; the hint is written on a full refresh or after setHint, with null
        // passed through unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            this.contentTextView.setHint(hint);
        }
        // 0x9 is 0x8 | 0x1. The adapter skips the write when the text is unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): comment
        flag 2 (0x4L): hint
        flag 3 (0x8L): null
    flag mapping end*/
}
