/*
 * Fills the activity_add_product binding from an inflated tree. mapBindings fills an eleven-slot
 * array: slot 0 is the ScrollView root, slot 1 the LinearLayout held in contentContainer, and
 * slots 2 to 10 the included sections found by id. Each section is wrapped by calling that
 * section's own static bind, so the nested bindings exist once this constructor returns. With no
 * variables declared, the dirty-flag cycle only sets and clears a single bit.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class ActivityAddProductBindingImpl extends ActivityAddProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 2 because 0 is the root and 1 is the tagged LinearLayout; the highest
        // slot is 10, so the size given to mapBindings is 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.company_container, 2);
        sViewsWithIds.put(R.id.category_container, 3);
        sViewsWithIds.put(R.id.sub_category_container, 4);
        sViewsWithIds.put(R.id.divider_title, 5);
        sViewsWithIds.put(R.id.product_name_container, 6);
        sViewsWithIds.put(R.id.product_code_container, 7);
        sViewsWithIds.put(R.id.product_description_container, 8);
        sViewsWithIds.put(R.id.uom_container, 9);
        sViewsWithIds.put(R.id.resources_container, 10);
    }
    // child layout of the scroll view holding the form sections
    @NonNull
    private final android.widget.LinearLayout contentContainer;

    public ActivityAddProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A section is bound only if mapBindings found its view; for example, an empty slot 9
        // leaves uomContainer null rather than throwing.
        super(bindingComponent, root, 0
            , bindings[3] != null ? LayoutAddAssetDropdownBinding.bind((android.view.View) bindings[3]) : null
            , bindings[2] != null ? LayoutAddAssetDropdownBinding.bind((android.view.View) bindings[2]) : null
            , bindings[5] != null ? LayoutAssetDividerBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.ScrollView) bindings[0]
            , bindings[7] != null ? LayoutAddAssetTextBinding.bind((android.view.View) bindings[7]) : null
            , bindings[8] != null ? LayoutAddAssetTextAreaBinding.bind((android.view.View) bindings[8]) : null
            , bindings[6] != null ? LayoutAddAssetTextBinding.bind((android.view.View) bindings[6]) : null
            , bindings[10] != null ? LayoutAddAssetUploadBinding.bind((android.view.View) bindings[10]) : null
            , bindings[4] != null ? LayoutAddAssetDropdownBinding.bind((android.view.View) bindings[4]) : null
            , bindings[9] != null ? LayoutAddAssetActionButtonBinding.bind((android.view.View) bindings[9]) : null
            );
        // This LinearLayout is stored only in the subclass, so code holding the base type cannot
        // reach it.
        this.contentContainer = (android.widget.LinearLayout) bindings[1];
        // Both tagged views have their lookup tags cleared, which frees the tags for other use.
        this.contentContainer.setTag(null);
        this.parentContainer.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it marks the binding pending until
                // executeBindings runs.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist to apply, so running the bindings only clears the flag, under the
        // lock hasPendingBindings also takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
