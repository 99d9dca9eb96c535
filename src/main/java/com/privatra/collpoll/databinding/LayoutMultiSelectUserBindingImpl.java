/*
 * Binds a user card, a name and a mode flag onto the multi-select user layout. Each setter stores
 * its value in the base class field, sets its own dirty bit (user 0x1, name 0x2, mode 0x4) under
 * the lock and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The photo goes to the circular icon, the name to the text
 * view, and the mode controls whether the remove icon is visible.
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

import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.mikhaellopez.circularimageview.CircularImageView;

public class LayoutMultiSelectUserBindingImpl extends LayoutMultiSelectUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Every bit starts set, so the binding reports pending work until a pass clears it; the
     * constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public LayoutMultiSelectUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 4 views into an array, which the private constructor
        // casts by index: 0 root frame, 1 name text, 2 icon, 3 remove icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMultiSelectUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (CircularImageView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.memberIconImageView.setTag(null);
        this.memberNameTextView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.removeUserImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no setter, but the masks 0x9, 0xa and 0xc all include it, so a
                // full invalidation refreshes all three views.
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
        // variable ids: 69 = user, 42 = name, 40 = mode
        boolean variableSet = true;
        if (69 == variableId) {
            setUser((UserCard) variable);
        }
        else if (42 == variableId) {
            setName((String) variable);
        }
        else if (40 == variableId) {
            // The value is unboxed, so passing null for the mode throws NullPointerException.
            setMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserCard User) {
        this.mUser = User;
        synchronized(this) {
            // The bit is set before the rebind is requested so the scheduled pass sees this
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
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
    public void setMode(boolean Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during the pass
        // re-marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserCard user = mUser;
        String name = mName;
        boolean mode = mMode;
        String userPhoto = null;
        int modeViewVISIBLEViewGONE = 0;

        // Example: after only setName, the flags are 0x2, so 0x9 and 0xc miss and only the text
        // view is updated.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null user leaves the photo null, and that null is still passed to loadImage.
                if (user != null) {
                    // read user.photo
                    userPhoto = user.getPhoto();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if((dirtyFlags & 0xcL) != 0) {
                    if(mode) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read mode ? View.VISIBLE : View.GONE
                modeViewVISIBLEViewGONE = ((mode) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x9L) != 0) {
            DMUserCard.loadImage(this.memberIconImageView, userPhoto);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.memberNameTextView, name);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.removeUserImageView.setVisibility(modeViewVISIBLEViewGONE);
        }
    }
}
