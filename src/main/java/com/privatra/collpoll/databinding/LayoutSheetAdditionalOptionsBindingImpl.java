/*
 * Concrete binding for the additional-options sheet that only locates views: it declares no
 * variables and no observable fields, so a rebind has nothing to apply. The constructor has the
 * library collect views into a 13-slot array, with slot 0 for the root and slots 1 to 12 from the
 * id table. It then passes them to the parent constructor and schedules one rebind. The dirty-flag
 * field is read and written only while synchronized on the instance.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutSheetAdditionalOptionsBindingImpl extends LayoutSheetAdditionalOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. For example,
        // advancedSettingsAcknowledgementRequiredCheckBox goes to slot 12, which the private
        // constructor passes as the third view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.advancedOptionsTextView, 1);
        sViewsWithIds.put(R.id.advancedSettingsSendNotificationLayout, 2);
        sViewsWithIds.put(R.id.advancedSettingsSendNotificationCheckBox, 3);
        sViewsWithIds.put(R.id.advancedSettingsSendNotificationEditText, 4);
        sViewsWithIds.put(R.id.advancedSettingsDisableCommentsCheckBox, 5);
        sViewsWithIds.put(R.id.advancedSettingsSendEmailCheckBox, 6);
        sViewsWithIds.put(R.id.advancedSettingsPinToTopTillLayout, 7);
        sViewsWithIds.put(R.id.advancedSettingsPinToTopTillCheckbox, 8);
        sViewsWithIds.put(R.id.pinToTopDateTimeLinearLayout, 9);
        sViewsWithIds.put(R.id.pinToTopDateTextView, 10);
        sViewsWithIds.put(R.id.pinToTopTimeTextView, 11);
        sViewsWithIds.put(R.id.advancedSettingsAcknowledgementRequiredCheckBox, 12);
    }

    public LayoutSheetAdditionalOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root in slot 0 plus the 12 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutSheetAdditionalOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, consistent with onFieldChange having no fields to
        // observe.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // The root is bindings[0], so this clears the plain tag on the layout root itself;
        // setRootTag then links this binding to that root view.
        this.advancedOptionLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the lowest bit; any nonzero value makes hasPendingBindings report true
                // until executeBindings clears it.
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
        // No variables are declared, so any id is accepted and nothing is stored.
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
            // Clearing the flags is the whole rebind, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; this initializer runs right after the super call, and the
     * constructor's invalidateAll then replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
