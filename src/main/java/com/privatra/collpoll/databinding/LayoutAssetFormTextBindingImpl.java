/*
 * Concrete text binding that copies comment into commentTextView, and content and hint into the
 * EditText. Each setter stores its value and ORs its own dirty bit under the instance lock. It
 * then notifies observers with its numeric id and requests a rebind. executeBindings takes and
 * clears the flags in one synchronized block and updates only the views whose bit, or the
 * full-refresh bit 0x8, is set. setVariable dispatches ids 7, 6 and 28 to the matching setters and
 * returns false for any other id.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;

public class LayoutAssetFormTextBindingImpl extends LayoutAssetFormTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is registered by id, in slot 3; the container fills slot 0, the EditText
        // slot 1 and the comment view slot 2.
        sViewsWithIds.put(R.id.title_text_view, 3);
    }

    public LayoutAssetFormTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: container, EditText, comment view and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutAssetFormTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // The three views that receive values, the container among them, have their tags cleared
        // before the root is tagged with this binding.
        this.commentTextView.setTag(null);
        this.contentEditText.setTag(null);
        this.parentContainer.setTag(null);
        setRootTag(root);
        // The full-refresh bit makes the first pass write all three values, which are null until
        // the setters run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and falls inside all three masks in executeBindings,
                // so every view is updated.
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
        // 7 is content, 6 is comment and 28 is hint; a value that is not a String throws
        // ClassCastException at the cast.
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
            // 0x2 is the comment bit, matched by mask 0xa; the OR keeps other pending bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            // 0x1 is the content bit, matched by mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            // 0x4 is the hint bit, matched by mask 0xc.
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
            // Reading and clearing the flags under one lock means a setter that runs after this
            // point sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String comment = mComment;
        java.lang.String content = mContent;
        java.lang.String mHint = this.mHint;

        // 0x9 combines content 0x1 with refresh 0x8; after setComment and setHint the flags are
        // 0x6, and 0x6 & 0x9 = 0, so the EditText text is left alone.
        long dirtyFlagsContent = dirtyFlags & 0x9L;

        // 0xa combines comment 0x2 with refresh 0x8; for example, flags 0x2 give 0x2 & 0xa = 0x2,
        // so the comment is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.commentTextView, comment);
        }
        // 0xc combines hint 0x4 with refresh 0x8; the hint is applied before the text.
        if ((dirtyFlags & 0xcL) != 0) {
            this.contentEditText.setHint(mHint);
        }
        if (dirtyFlagsContent != 0) {
            // The adapter skips the update when the text is unchanged, so an equal value leaves
            // the EditText's contents as they are.
            TextViewBindingAdapter.setText(this.contentEditText, content);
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
