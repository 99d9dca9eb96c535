/*
 * Keeps two strings, email and name, in step with two text views of the select-user layout. Each
 * setter stores its value, sets its bit in mDirtyFlags, notifies listeners with its property id
 * and requests a rebind, and setVariable sends ids 16 and 42 to those setters. executeBindings
 * takes and clears the bits under the lock, then writes a view only when its bit or the
 * invalidate-all bit 0x4 is set. Every access to mDirtyFlags synchronizes on this binding.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutAllotmentSelectUserBindingImpl extends LayoutAllotmentSelectUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 8 come from these ids. Slots 1 and 2 hold the name and email views; they are
        // not listed here and are found by their tags.
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.content_view_switcher, 4);
        sViewsWithIds.put(R.id.content_text_view, 5);
        sViewsWithIds.put(R.id.parent_container, 6);
        sViewsWithIds.put(R.id.member_icon_image_view, 7);
        sViewsWithIds.put(R.id.remove_icon_image_view, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView nameTextView;

    public LayoutAllotmentSelectUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the name and email views at 1 and 2, and the ids above at 3
        // to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutAllotmentSelectUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 0, the root
        // LinearLayout, becomes parentContainer.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ViewSwitcher) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Views located by tag have their tags cleared after mapping, and setRootTag then stores
        // this binding on the root.
        this.emailTextView.setTag(null);
        // The name view has no field in the base class, so this subclass keeps it, taken from slot
        // 1.
        this.nameTextView = (android.widget.TextView) bindings[1];
        this.nameTextView.setTag(null);
        this.parentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x4, the bit no setter uses. 0x4 is
                // part of both masks in executeBindings, so both views are written on the next
                // pass.
                mDirtyFlags = 0x4L;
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
        // Any other id leaves everything unchanged and returns false; a non-String value fails the
        // cast with ClassCastException.
        if (16 == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmail(@Nullable String Email) {
        // The value is stored first and flagged second, so the pass that sees the bit reads the
        // new value. The id given to notifyPropertyChanged is the one setVariable matches.
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshot and reset in one locked step; a setter that runs after this sets a
        // new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String email = mEmail;
        java.lang.String name = mName;
        // 0x5 is email's 0x1 plus 0x4. Example: after setName alone the flags are 0x2; 0x2 & 0x5
        // is 0, so the email view is left alone, while 0x2 & 0x6 is 0x2, so the name view is
        // written.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, email);
        }
        // 0x6 combines name's 0x2 with the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): email
        flag 1 (0x2L): name
        flag 2 (0x4L): null
    flag mapping end*/
}
