/*
 * Supplies the concrete binding for the search-user multi-select layout. It shows or hides the
 * loading animation from the loading flag and writes the count into a "Members : " label. Each
 * setter stores its value, sets a bit in mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings later takes and clears all bits in one locked step and updates only the
 * views whose bits are set. Bit 0x1 tracks showLoading, 0x2 tracks count and 0x8 means everything,
 * so mask 0x9 selects the loading work and 0xa the count work.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class ActivitySearchUserMultiSelectBindingImpl extends ActivitySearchUserMultiSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slots 0 to 2 are filled without this
        // table and hold the root, the members label and the loading animation.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selectedMembersParentRelativeLayout, 3);
        sViewsWithIds.put(R.id.selectedMembersRecyclerView, 4);
        sViewsWithIds.put(R.id.errorContainer, 5);
        sViewsWithIds.put(R.id.errorPicImageView, 6);
        sViewsWithIds.put(R.id.errorTitleTextView, 7);
        sViewsWithIds.put(R.id.errorDescriptionTextView, 8);
        sViewsWithIds.put(R.id.searched_user_list_recycler_view, 9);
        sViewsWithIds.put(R.id.floatingActionButton, 10);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.TextView membersTextView;

    public ActivitySearchUserMultiSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 covers slots 0 through 10, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySearchUserMultiSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tags on the views in slots 0 to 2 once they are picked up, then marks every
        // binding dirty so the first pass fills both views.
        this.loadingAnimationView.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.membersTextView = (android.widget.TextView) bindings[1];
        this.membersTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, so the initial all-ones value
                // becomes 0x8, which matches both the 0x9 and 0xa masks.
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
        boolean variableSet = true;
        // Compares against fixed variable ids. An unrecognized id returns false and changes
        // nothing, while a value of the wrong type throws ClassCastException in the cast.
        if (59 == variableId) {
            setShowLoading((Boolean) variable);
        }
        else if (10 == variableId) {
            setCount((Integer) variable);
        }
        else if (68 == variableId) {
            setType((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoading(@Nullable Boolean ShowLoading) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new value.
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable String Type) {
        // Only stores the value: no dirty bit or rebind follows, so nothing on screen changes from
        // this call alone.
        this.mType = Type;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setter that runs during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLoading = mShowLoading;
        java.lang.Integer count = mCount;
        java.lang.String membersAppend = null;
        int showLoadingViewGONEViewVISIBLE = 0;

        // safeUnbox turns null into false, hiding the animation. Example: setShowLoading(true)
        // leaves the flags at 0x1. Because 0x1 & 0x9 is nonzero, the animation becomes VISIBLE.
        // Because 0x1 & 0xa is zero, the label is left untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            // read showLoading
            boolean showLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
            if((dirtyFlags & 0x9L) != 0) {
                if(showLoadingBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read showLoading ? View.VISIBLE : View.GONE
                showLoadingViewGONEViewVISIBLE = ((showLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // String concatenation keeps a null count as text: setCount(null) shows "Members :
                // null" and setCount(5) shows "Members : 5".
                membersAppend = ("Members : ") + (count);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.loadingAnimationView.setVisibility(showLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.membersTextView, membersAppend);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
