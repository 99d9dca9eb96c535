/*
 * Concrete binding for the search layout. It maps the root and eight id-tagged descendants into a
 * nine-slot array, casts each slot to its view type for the abstract constructor, and tracks only
 * a dirty flag because it binds no variables.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class ActivityMarketplaceStudentSearchBindingImpl extends ActivityMarketplaceStudentSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the eight ids take slots 1 to 8, and each number is the
        // index the constructor below reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_container, 1);
        sViewsWithIds.put(R.id.search_filters_flexbox_layout, 2);
        sViewsWithIds.put(R.id.all_text_view, 3);
        sViewsWithIds.put(R.id.shop_text_view, 4);
        sViewsWithIds.put(R.id.items_text_view, 5);
        sViewsWithIds.put(R.id.history_items_recycler_view, 6);
        sViewsWithIds.put(R.id.error_container, 7);
        sViewsWithIds.put(R.id.error_image_view, 8);
    }

    /**
     * Begins at -1 so a first binding pass is pending until executeBindings clears the flag.
     */
    private long mDirtyFlags = -1L;
    public ActivityMarketplaceStudentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the root plus the eight mapped ids. A smaller count would leave no room
        // for the highest index, 8, which belongs to error_image_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMarketplaceStudentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the constructor's parameter order rather than slot order. For example,
        // R.id.all_text_view is slot 3 and becomes allTextView, and slot 0, the root, becomes
        // searchSwipeRefreshLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's mapping tag, then setRootTag links this binding to the root.
        this.searchSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is all this method does, because there are no expressions to evaluate;
        // afterwards hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
