/*
 * Finds the date-time field's views and records which strings changed in the bit mask mDirtyFlags.
 * On rebind it writes only the affected views. Each setter stores its value, sets its bit under
 * the object lock, fires notifyPropertyChanged, then calls requestRebind. executeBindings later
 * snapshots and clears the mask under the same lock and checks each view against its own mask.
 * setVariable routes numeric ids to the typed setters.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutFormFieldDateTimeBindingImpl extends LayoutFormFieldDateTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title is found by id, into slot 3. Slots 0 to 2 hold views carrying bound
        // expressions, which mapBindings finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 3);
    }

    public LayoutFormFieldDateTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root into a 4-slot array; the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFormFieldDateTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the binding tags mapBindings used to locate these views.
        this.commentTextView.setTag(null);
        this.contentTextView.setTag(null);
        this.parentRelativeLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes all three values even if no setter
        // was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x8 alone satisfies every mask checked in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only executeBindings clears the mask, so true means a rebind is queued but has not
            // run yet.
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
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable String Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // Pairs with the snapshot-and-clear in executeBindings, so a bit set here is either
            // seen by that pass or kept for the next one.
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified before the views change; the text is written later by
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and zeroing together means a setter running during this pass marks a fresh
            // rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String comment = mComment;
        java.lang.String hint = mHint;
        // 0xa is 0x8 | 0x2: the comment is written on a full refresh or after setComment. Example:
        // only setHint called gives 0x4, and 0x4 & 0xa is 0, so this view is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTextView, comment);
        }
        // 0xc is 0x8 | 0x4, so the hint is applied on a full refresh or after setHint; a null hint
        // is passed straight to TextView.setHint.
        if ((dirtyFlags & 0xcL) != 0) {
            this.contentTextView.setHint(hint);
        }
        // 0x9 is 0x8 | 0x1. TextViewBindingAdapter.setText leaves the view alone when the new text
        // equals the current text.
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
