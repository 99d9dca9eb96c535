/*
 * Concrete binding for the attachment-options layout. It resolves the layout's views once into an
 * array, hands them to the parent constructor, and then runs a dirty-flag cycle that has nothing
 * to bind. No variables or observed fields are declared, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutAttachmentOptionsBindingImpl extends LayoutAttachmentOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings fills. Slot 0 is the root,
        // which the constructor casts to CardView, and slots 1 to 8 follow this table, for example
        // attach_file_image_button at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attachment_options_table, 1);
        sViewsWithIds.put(R.id.attachment_options_row_1, 2);
        sViewsWithIds.put(R.id.attach_file_container_linear_layout, 3);
        sViewsWithIds.put(R.id.attach_file_image_button, 4);
        sViewsWithIds.put(R.id.attach_file_text_view, 5);
        sViewsWithIds.put(R.id.attach_camera_container_linear_layout, 6);
        sViewsWithIds.put(R.id.attach_camera_image_button, 7);
        sViewsWithIds.put(R.id.attach_camera_text_view, 8);
    }

    public LayoutAttachmentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus the eight ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutAttachmentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TableRow) bindings[2]
            , (android.widget.TableLayout) bindings[1]
            );
        // Clears the root's plain tag; setRootTag then links the root view to this binding.
        this.attachmentOptionsCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the binding dirty, so the rebind requested next leads to
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in this layout nothing is stored, and every id yields true.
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
            // Clearing the flags is the whole binding pass, since no view here depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
