/*
 * Copies two variables, email and name, into two private text views of the member info layout.
 * Each setter stores its value, sets its own dirty bit (0x1 for email, 0x2 for name) and requests
 * a rebind, while invalidateAll sets 0x4 to force both. executeBindings takes a snapshot of the
 * bits, clears them under the lock, and writes each text view only when its own bit or 0x4 is
 * present. Changing one variable therefore leaves the other view untouched.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class LayoutAssetMemberInfoBindingImpl extends LayoutAssetMemberInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 feed the base-class fields, while slots 3 and 4 become the private email
        // and name text views.
        sViewsWithIds.put(R.id.memberIconImageView, 1);
        sViewsWithIds.put(R.id.parentContainer, 2);
        sViewsWithIds.put(R.id.emailTextView, 3);
        sViewsWithIds.put(R.id.nameTextView, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutAssetMemberInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices up to 4, the highest used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutAssetMemberInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.privatra.collpoll.assetmanagement.customviews.AssetNetworkImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // These text views are kept private because only executeBindings writes to them, from
        // mEmail and mName.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x4, which both masks in
                // executeBindings contain, so the first pass writes email and name even if both
                // are null.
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
        // Routes by the BR id and returns false for any other id; a non-String value throws
        // ClassCastException at the cast.
        if (BR.email == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmail(@Nullable java.lang.String Email) {
        this.mEmail = Email;
        synchronized(this) {
            // OR-ing preserves other pending bits: with name already dirty, 0x2 becomes 0x3 and
            // both views update in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            // Sets only bit 0x2, so the next pass skips the email view unless 0x1 or 0x4 is also
            // set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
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
            // Taking the snapshot and clearing under one lock means a setter running during this
            // pass sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The email view is written when flags & 0x5 is non-zero and the name view when flags &
        // 0x6 is non-zero. For example, flags 0x1 give 0x1 & 0x5 = 1 and 0x1 & 0x6 = 0, so only
        // the email text changes.
        java.lang.String email = mEmail;
        java.lang.String name = mName;

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, email);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, name);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): email
        flag 1 (0x2L): name
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
