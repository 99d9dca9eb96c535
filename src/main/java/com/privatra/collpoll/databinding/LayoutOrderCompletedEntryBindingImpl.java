/*
 * Concrete binding for the completed order entry layout that resolves nine views by id once and
 * then never writes to them. Construction maps the view tree into an array, casts slots 1 to 9
 * into the parent's fields, tags the root and schedules a rebind. executeBindings only clears the
 * single dirty bit, so hasPendingBindings turns false after the first pass.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutOrderCompletedEntryBindingImpl extends LayoutOrderCompletedEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. For example, R.id.instructions_container
        // goes to slot 4, which the constructor casts to RelativeLayout for instructionsContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.created_date_text_view, 1);
        sViewsWithIds.put(R.id.hostel_details_text_view, 2);
        sViewsWithIds.put(R.id.hostel_title_text_view, 3);
        sViewsWithIds.put(R.id.instructions_container, 4);
        sViewsWithIds.put(R.id.instructionsTextView, 5);
        sViewsWithIds.put(R.id.order_id_text_view, 6);
        sViewsWithIds.put(R.id.order_items_linear_layout, 7);
        sViewsWithIds.put(R.id.registrationIdTextView, 8);
        sViewsWithIds.put(R.id.userNameTextView, 9);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutOrderCompletedEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover index 0 plus the nine ids numbered 1 to 9. A smaller count would leave
        // too few slots for the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutOrderCompletedEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast, such as a non-TextView at slot 5, fails here
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value with flag 0, the only flag this class
                // defines.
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
