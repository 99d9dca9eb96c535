/*
 * Concrete binding for the single-line form field, built on one pending-change mask. setContent,
 * setComment and setHint each store a string, set bit 0x1, 0x2 or 0x4 under the lock, notify
 * listeners and request a rebind. executeBindings then takes and clears the mask and writes only
 * the views whose bit, or the full-refresh bit 0x8, is set. Construction maps the four views into
 * an array, clears their binding tags, and calls invalidateAll so the first pass fills every view.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutFormFieldTextBindingImpl extends LayoutFormFieldTextBinding {

    /**
     * With no included layouts, mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title view is located through its id and stored in slot 3. It carries no bound
        // value, so the binding pass never touches it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 3);
    }

    public LayoutFormFieldTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of view slots that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFormFieldTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes decide which view each field gets: 2 is the comment, 1 the EditText, 0
        // the root and 3 the title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.commentTextView.setTag(null);
        this.contentEditText.setTag(null);
        this.parentRelativeLayout.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough, because each of the three masks in executeBindings
                // includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, which includes the span between a setter call and
            // the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric ids pick the setter: 7 for content, 6 for comment, 28 for hint. False
        // signals an id this layout does not use. Passing a non-String value makes the cast throw.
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
        // Notifies before requesting the rebind, so listeners see the new getComment value while
        // the TextView still shows the old text.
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
        // Every setter requests a rebind, but the mask gathers several calls made before the next
        // pass into one update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask inside the lock lets a concurrent setter set its bit again for a later
        // pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String comment = mComment;
        java.lang.String hint = mHint;

        // Example: right after construction the mask is 0x8, and 0x8 & 0xa, 0x8 & 0xc and 0x8 &
        // 0x9 are all non-zero, so comment, hint and content are all written.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTextView, comment);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The hint goes straight to the EditText. A null hint clears any hint shown.
            this.contentEditText.setHint(hint);
        }
        if ((dirtyFlags & 0x9L) != 0) {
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
