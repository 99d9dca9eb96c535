/*
 * Implements the text-area binding with a bit mask of pending changes. Each setter stores its
 * string, sets one bit, notifies property listeners and requests a rebind; executeBindings later
 * copies only the changed values into the views. Bits 0x1, 0x2 and 0x4 stand for content, comment
 * and hint, and 0x8 marks a full refresh, which is the only bit invalidateAll sets. The mask is
 * read and written under the instance lock, so a setter running on another thread cannot lose its
 * bit between the snapshot and the reset.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutFormFieldTextAreaBindingImpl extends LayoutFormFieldTextAreaBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the title view is found by resource id, into slot 3. The other three slots are
        // filled from their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 3);
    }

    public LayoutFormFieldTextAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFormFieldTextAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, 1 the EditText, 2 the comment TextView and 3 the title
        // TextView. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.commentTextView.setTag(null);
        this.contentEditText.setTag(null);
        this.parentRelativeLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, and narrows the mask to 0x8 so the
        // first pass writes all three values, including any that are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 on its own passes every test in
                // executeBindings, so this single bit refreshes all three views.
                mDirtyFlags = 0x8L;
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
        // Ids 7, 6 and 28 go to content, comment and hint. Any other id returns false and changes
        // nothing. A non-String value throws ClassCastException, while null goes through and
        // clears the value.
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
            mDirtyFlags |= 0x2L;
        }
        // Listeners for property 6 are told right away, but the view itself changes only when the
        // scheduled pass runs.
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
        // Takes the snapshot and clears the mask in one locked step. A setter that runs after this
        // sets its bit again and schedules another pass, so its update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String comment = mComment;
        java.lang.String hint = mHint;

        // 0xa is 0x8 | 0x2. For example, after setHint alone the mask is 0x4: 0x4 & 0xa is 0, so
        // the comment is skipped, while 0x4 & 0xc is 4, so the hint is applied.
        if ((dirtyFlags & 0xaL) != 0) {
            // The library adapter leaves the view alone when its text already equals the new
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTextView, comment);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.contentEditText.setHint(hint);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Writes content through the same adapter, so an EditText that already shows this text
            // keeps its cursor and selection.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEditText, content);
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
