/*
 * Binds one selected-user row: a DMUserCard's photo goes into the circular icon, a separate name
 * string goes into the label, and a boolean mode shows or hides the remove icon. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object's lock and touches only the views whose inputs changed.
 * Bit 0x8 marks a full refresh; the constructor sets it through invalidateAll, so the first pass
 * writes all three views. The label comes from the name variable, not from the user card.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.mikhaellopez.circularimageview.CircularImageView;

public class LayoutSelectedUserItemBindingImpl extends LayoutSelectedUserItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public LayoutSelectedUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns four views ordered by binding index:
        // root, name text, icon, remove image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSelectedUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that were used to locate each view, then registers this binding on the
        // root so a later bind on the same view finds it.
        this.rootLayout.setTag(null);
        this.memberIconImageView.setTag(null);
        this.memberNameTextView.setTag(null);
        this.removeUserImageView.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views reflect the starting null user, null name and
        // false mode.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x8 bit alone is enough: every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setter or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the value its setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, so the caller can tell the variable is not declared
        // here.
        if (31 == variableId) {
            setUser((com.privatra.collpoll.directmessaging.dto.DMUserCard) variable);
        }
        else if (20 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (19 == variableId) {
            // The cast unboxes, so a null value throws NullPointerException and a non-Boolean
            // value throws ClassCastException.
            setMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.privatra.collpoll.directmessaging.dto.DMUserCard User) {
        // The field write happens outside the lock and only the dirty bit is synchronized, so
        // executeBindings reads whichever reference is current when it runs.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setMode(boolean Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to the base is 0), so
        // there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under the lock. A setter that runs during the view updates sets
            // its bit afresh and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userPhoto = null;
        com.privatra.collpoll.directmessaging.dto.DMUserCard user = mUser;
        java.lang.String name = mName;
        boolean mode = mMode;
        int modeViewVISIBLEViewGONE = 0;

        // Mask 0x9 means a new user or a full refresh. Example: after only setName, dirtyFlags is
        // 0x2, so this block and the mode block are skipped and only the label is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
                if (user != null) {
                    // read user.photo
                    userPhoto = user.getPhoto();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Mode true gives View.VISIBLE and false gives View.GONE, so a hidden remove icon
                // also takes no space.
                if(mode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read mode ? View.VISIBLE : View.GONE
                modeViewVISIBLEViewGONE = ((mode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null user arrives here as a null photo and is passed to loadImage as is.
            com.privatra.collpoll.directmessaging.dto.DMUserCard.loadImage(this.memberIconImageView, userPhoto);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberNameTextView, name);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.removeUserImageView.setVisibility(modeViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): name
        flag 2 (0x4L): mode
        flag 3 (0x8L): null
        flag 4 (0x10L): mode ? View.VISIBLE : View.GONE
        flag 5 (0x20L): mode ? View.VISIBLE : View.GONE
    flag mapping end*/
}
