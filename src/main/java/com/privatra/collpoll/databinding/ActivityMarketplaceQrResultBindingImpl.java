/*
 * Concrete binding for the qr result layout that resolves six id-carrying views plus the root into
 * a seven-slot array. It hands the six to the base class and keeps the root RelativeLayout in a
 * private field. With no variables or observable fields, the only state is a dirty flag.
 * Construction sets that flag through invalidateAll, and executeBindings clears it without
 * touching any view.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ActivityMarketplaceQrResultBindingImpl extends ActivityMarketplaceQrResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Unlike the other layouts, these ids are in camel case; each maps to slots 1 to 6, and
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userImageCircularImageView, 1);
        sViewsWithIds.put(R.id.borderImageView, 2);
        sViewsWithIds.put(R.id.verifiedImageView, 3);
        sViewsWithIds.put(R.id.nameTextView, 4);
        sViewsWithIds.put(R.id.registrationIdTextView, 5);
        sViewsWithIds.put(R.id.messageTextView, 6);
    }
    @NonNull
    private final RelativeLayout rootContainer;

    public ActivityMarketplaceQrResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree under root once and fills all 7 slots before the private constructor
        // runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMarketplaceQrResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: messageTextView comes from slot 6 because R.id.messageTextView was put
        // at 6, and userImageCircularImageView from slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (CircularImageView) bindings[1]
            , (ImageView) bindings[3]
            );
        // Slot 0 is the root and is kept here because the base class has no field for it.
        this.rootContainer = (RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass straight away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit marks that a bind is pending.
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a bind pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing can request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
