/*
 * Keeps a member selection layout in step with three variables: showLoading shows or hides the
 * loading animation, count fills the member count text, and type shows the floating action button
 * only when it equals "group". Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock and asks for a rebind. executeBindings later takes and clears all bits at once, then
 * touches only the views whose bit, or the invalidate-all bit 0x8, is set. The constructor maps
 * the inflated views into eleven slots and calls invalidateAll, so the first pass writes every
 * bound view.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;

public class LayoutDmUserSelectionBindingImpl extends LayoutDmUserSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array. Slots 0
     * to 3 are left for the tagged views that bindings write to, which mapBindings finds by their
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.selectedMembersParentRelativeLayout, 8);
        sViewsWithIds.put(R.id.selectedMembersRecyclerView, 9);
        sViewsWithIds.put(R.id.errorContainer, 4);
        sViewsWithIds.put(R.id.errorPicImageView, 5);
        sViewsWithIds.put(R.id.errorTitleTextView, 6);
        sViewsWithIds.put(R.id.errorDescriptionTextView, 7);
        sViewsWithIds.put(R.id.memberListRecyclerView, 10);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.TextView memberCountTextView;
    // dirty bits: 0x1 showLoading, 0x2 count, 0x4 type, 0x8 invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Collects the views of root into an array of 11 slots (indexes 0 to 10) and hands it to the
     * private constructor, which casts each slot to its view type.
     */
    public LayoutDmUserSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutDmUserSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Clears the tags that mapBindings read from the bound views; setRootTag below stores this
        // binding on the root so it can be looked up from the view later.
        this.floatingActionButton.setTag(null);
        this.loadingAnimationView.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.memberCountTextView = (android.widget.TextView) bindings[1];
        this.memberCountTextView.setTag(null);
        setRootTag(root);
        // Until this runs the flags are -1, marking everything dirty. After it, only the
        // invalidate-all bit is set, so the first executeBindings writes all three bound views
        // whatever the variables hold.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x8 alone already matches every
                // mask in executeBindings (0x9, 0xa and 0xc), so any single-variable bits would
                // add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the flags, including the
            // bit left by the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // ids of the generated BR class: 59 showLoading, 10 count, 68 type
        boolean variableSet = true;
        // For id 59, a null value fails the unboxing cast with NullPointerException and a
        // non-Boolean fails with ClassCastException. An unknown id returns false and changes
        // nothing.
        if (59 == variableId) {
            setShowLoading((boolean) variable);
        }
        else if (10 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (68 == variableId) {
            setType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            // Sets the bit under the same lock that executeBindings uses to read and clear the
            // flags. A change made during a pass is therefore kept for the next pass rather than
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding about id 59. requestRebind then
        // schedules executeBindings, so several setters called together can share one pass.
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the super call passes 0 local fields, so a
        // field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock lets setters run during the pass. The
        // variable values are read after the lock is released, so they may be newer than the
        // copied bits.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        java.lang.Integer count = mCount;
        java.lang.String type = mType;
        int ShowLoadingBooleanViewVISIBLEViewGONE = 0;
        java.lang.String memberCountMembersMCount = null;
        boolean typeGroup = false;
        int floatingActionButtonTypeGroupViewVISIBLEViewGONE = 0;

        // Runs when showLoading changed or everything was invalidated: true gives View.VISIBLE and
        // false gives View.GONE.
        if ((dirtyFlags & 0x9L) != 0) {
                if ((dirtyFlags & 0x9L) != 0) {
                    if (showLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read showLoading ? View.VISIBLE : View.GONE
                    ShowLoadingBooleanViewVISIBLEViewGONE = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Java string concatenation turns a null count into "Members : null"; a count of 12 gives
        // "Members : 12".
        if ((dirtyFlags & 0xaL) != 0) {

                    // read ("Members : ") + (count)
                    memberCountMembersMCount = ("Members : ") + (count);
        }
        // A null type leaves typeGroup false. The match is exact and case-sensitive, so "group"
        // gives View.VISIBLE, while "Group" or "chat" gives View.GONE.
        if ((dirtyFlags & 0xcL) != 0) {

                // read type.equals("group")
                if (type != null) {
                    typeGroup = type.equals("group");
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(typeGroup) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read type.equals("group") ? View.VISIBLE : View.GONE
                floatingActionButtonTypeGroupViewVISIBLEViewGONE = ((typeGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only for the bits that were set, so an unchanged variable causes no
        // view call. After invalidateAll, all three views are written.
        if ((dirtyFlags & 0xcL) != 0) {

            this.floatingActionButton.setVisibility(floatingActionButtonTypeGroupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.loadingAnimationView.setVisibility(ShowLoadingBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Mask 0xa means count changed or everything was invalidated; the binding adapter then
            // sets the text on memberCountTextView.
            TextViewBindingAdapter.setText(this.memberCountTextView, memberCountMembersMCount);
        }
    }
}
