/*
 * Builds the concrete gateway header binding by pulling thirteen views out of an inflated tree and
 * passing them to the LayoutGatewayHeaderBinding constructor in slot order. The views are
 * LinearLayouts, RelativeLayouts, a CardView and several TextViews. The static sViewsWithIds table
 * links each view id to a slot; mapBindings fills a 14-slot array from it, and the private
 * constructor casts slots 1 to 13 to their widget types. With no variables or observed fields,
 * what remains is a single dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutGatewayHeaderBindingImpl extends LayoutGatewayHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Created once per class load and shared by every instance, since the id-to-slot mapping
        // never changes.
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 through 13 with no gaps, and slot 0 is reserved for the root, which is why
        // mapBindings is asked for 14 slots.
        sViewsWithIds.put(R.id.academicFeeContainer, 1);
        sViewsWithIds.put(R.id.amount_per_unit_container, 2);
        sViewsWithIds.put(R.id.amount_per_unit_text_view, 3);
        sViewsWithIds.put(R.id.amount_text_view, 4);
        sViewsWithIds.put(R.id.details_container, 5);
        sViewsWithIds.put(R.id.headerCardView, 6);
        sViewsWithIds.put(R.id.message_container, 7);
        sViewsWithIds.put(R.id.message_text_view, 8);
        sViewsWithIds.put(R.id.prefixMessageTextView, 9);
        sViewsWithIds.put(R.id.prefixPerUnitTextView, 10);
        sViewsWithIds.put(R.id.prefixQuantityTextView, 11);
        sViewsWithIds.put(R.id.quantity_container, 12);
        sViewsWithIds.put(R.id.quantity_text_view, 13);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutGatewayHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id quantity_text_view lands in bindings[13] because
        // sViewsWithIds maps it to 13, and it becomes the last argument passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutGatewayHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the superclass constructor's parameters. The casts expect
        // LinearLayout at slots 1 and 5, RelativeLayout at 2, 7 and 12, CardView at 6 and TextView
        // at the rest, and throw ClassCastException if the layout uses other widgets.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Records this binding on the root so later binding lookups on that view return this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag, replacing the all-ones starting value; requestRebind
                // then schedules the pass that calls executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run and cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Claims every variable as handled even though nothing is stored, because the layout
            // declares none.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does here; no header text or container state is
            // set by this class.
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
