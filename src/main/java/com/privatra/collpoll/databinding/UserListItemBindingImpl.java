/*
 * Concrete binding for user_list_item with no bound variables. The constructor uses mapBindings to
 * collect the root and the ten id-carrying views into an 11-slot array, casts them into the
 * superclass fields in its parameter order, tags the root and marks everything dirty. Since no
 * variables or observed fields exist, rebinding only clears the dirty flags.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserListItemBindingImpl extends UserListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 1 to 10 are listed here, and
        // slot 0 is left for the root CardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privatra.collpoll.R.id.userPictureImageView, 1);
        sViewsWithIds.put(com.privatra.collpoll.R.id.userNameTextView, 2);
        sViewsWithIds.put(com.privatra.collpoll.R.id.userDesignationTextView, 3);
        sViewsWithIds.put(com.privatra.collpoll.R.id.userRollNumberTextView, 4);
        sViewsWithIds.put(com.privatra.collpoll.R.id.userRegistrationIdTextView, 5);
        sViewsWithIds.put(com.privatra.collpoll.R.id.userProgramTextView, 6);
        sViewsWithIds.put(com.privatra.collpoll.R.id.userEmailTextView, 7);
        sViewsWithIds.put(com.privatra.collpoll.R.id.userDepartmentTextView, 8);
        sViewsWithIds.put(com.privatra.collpoll.R.id.userPhoneTextView, 9);
        sViewsWithIds.put(com.privatra.collpoll.R.id.userCancelImageView, 10);
    }
    /**
     * Dirty bits start set so the binding counts as pending before any pass has run; invalidateAll
     * in the constructor then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public UserListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an 11-element array, one slot for the
        // root plus one per sViewsWithIds entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from sViewsWithIds: for example userDepartmentTextView was put at 8, so
        // bindings[8] goes to the userDepartmentTextView parameter, and bindings[0] is the root
        // cast to CardView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The layout tag used by mapBindings to find the root is cleared once the view is
        // captured.
        this.cardView.setTag(null);
        // Stores this binding on the root view so the binding can later be found again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this lock because invalidateAll, hasPendingBindings
        // and executeBindings may run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later executeBindings pass instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, because the layout has no expressions
            // to evaluate.
            mDirtyFlags = 0;
        }
    }
}
