/*
 * Concrete binding for activity_asset_categories. At construction mapBindings walks the root's
 * view tree once and fills an array of eight slots: slot 0 is the root, and slots 1 to 7 hold the
 * views whose ids are listed in sViewsWithIds. The private constructor casts those slots to the
 * parent's typed fields. The layout declares no variables and observes no fields, so the dirty
 * flags hold only a single rebind-all bit, and executeBindings does nothing beyond clearing it.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class ActivityAssetCategoriesBindingImpl extends ActivityAssetCategoriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills, and the slot numbers must
        // match the casts in the private constructor; for example, slot 3 is cast to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addProductFloatingActionButton, 1);
        sViewsWithIds.put(R.id.assetCategoriesSearchView, 2);
        sViewsWithIds.put(R.id.assetProductsRecyclerView, 3);
        sViewsWithIds.put(R.id.category_name_text_view, 4);
        sViewsWithIds.put(R.id.errorContainer, 5);
        sViewsWithIds.put(R.id.errorContentTextView, 6);
        sViewsWithIds.put(R.id.subCategoryNameTextView, 7);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAssetCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at index 0 plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAssetCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, since the layout binds no observable data.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Tags the root view with this binding so the data-binding library can find the binding
        // from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; setting it marks a full rebind as pending until
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, yet true is returned for every id and the value is ignored.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write into the views; clearing the flags is enough to make
        // hasPendingBindings false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
