/*
 * Fills the preview row from one DMUserCard: its photo goes to the circular icon and its name to
 * the label. setUser stores the card, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2 for a full refresh. executeBindings applies both views whenever either bit is set.
 * Unlike the selected-user row, the name here is read from the card itself.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.mikhaellopez.circularimageview.CircularImageView;

public class LayoutSelectedUserPreviewItemBindingImpl extends LayoutSelectedUserPreviewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public LayoutSelectedUserPreviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped by binding index: the root layout at 0, the name text at 1 and
        // the icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSelectedUserPreviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircularImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.memberIconImageView.setTag(null);
        this.memberNameTextView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which runs with no user yet and so writes null into both
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the id that setUser also reports through notifyPropertyChanged is accepted. Any
        // other id returns false and changes nothing.
        if (31 == variableId) {
            setUser((DMUserCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable DMUserCard User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a setUser that arrives
            // mid-update sets 0x1 again and gets its own pass.
            mDirtyFlags = 0;
        }
        DMUserCard user = mUser;
        java.lang.String userPhoto = null;
        java.lang.String userName = null;

        // Mask 0x3 covers a new user (0x1) and a full refresh (0x2). Both views read the same
        // card, so they are always refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {
                if (user != null) {
                    // read user.photo
                    userPhoto = user.getPhoto();
                    // read user.name
                    userName = user.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null card, userPhoto and userName both stay null and are passed on unchanged.
            DMUserCard.loadImage(this.memberIconImageView, userPhoto);
            TextViewBindingAdapter.setText(this.memberNameTextView, userName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
