/*
 * Concrete binding for the message list layout, whose only observed state is the included
 * attachment options binding. Static tables map view ids and the include to slots in the array
 * that mapBindings fills, and the constructor hands those slots to the superclass. The bitmask
 * mDirtyFlags records what needs rebinding. invalidateAll and child changes set bits, and
 * executeBindings clears them and runs the included binding's pending work.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class FragmentMessageListBindingImpl extends FragmentMessageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the array size given to mapBindings; the include sits in container
        // slot 1 and its binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_attachment_options"},
            new int[] {2},
            new int[] {com.privatra.collpoll.R.layout.layout_attachment_options});
        // Ids map to slots 3 through 12, which the constructor casts to each field's type; slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorTextView, 3);
        sViewsWithIds.put(R.id.messageListRecyclerView, 4);
        sViewsWithIds.put(R.id.timelineTextView, 5);
        sViewsWithIds.put(R.id.commentBoxViewSwitcher, 6);
        sViewsWithIds.put(R.id.commentBoxContainer, 7);
        sViewsWithIds.put(R.id.commentsEditText, 8);
        sViewsWithIds.put(R.id.attachFileImageButton, 9);
        sViewsWithIds.put(R.id.sendImageButton, 10);
        sViewsWithIds.put(R.id.warningCommentTextView, 11);
        sViewsWithIds.put(R.id.move_down_button, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMessageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a 13-element array indexed by the slot numbers
        // from the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: observed field 0 is attachmentOptions, matching the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[9]
            , (com.privatra.collpoll.databinding.LayoutAttachmentOptionsBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ViewSwitcher) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // Makes the included binding defer its rebinds to this binding, so both run together in
        // executeBindings.
        setContainedBinding(this.attachmentOptions);
        // Clears the tags mapBindings used to locate these views, so they carry no leftover value.
        this.attachmentOptionsContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so a later bind on the same view returns this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag and belongs to no variable.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, since its bindings are not covered by this object's
        // flags.
        attachmentOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (attachmentOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are defined for this layout, so nothing is stored and any id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        attachmentOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAttachmentOptions((com.privatra.collpoll.databinding.LayoutAttachmentOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAttachmentOptions(com.privatra.collpoll.databinding.LayoutAttachmentOptionsBinding AttachmentOptions, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the include dirty with bit 0x1;
        // other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before running, so a change arriving during execution sets them
            // again for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(attachmentOptions);
    }
    /**
     * Starts with every bit set, so the state counts as dirty until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attachmentOptions
        flag 1 (0x2L): null
    flag mapping end*/
}
