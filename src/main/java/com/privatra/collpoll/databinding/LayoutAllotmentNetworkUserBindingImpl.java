/*
 * Keeps three strings in step with three text views of the network-user layout through a dirty-bit
 * scheme. Each setter stores its value, sets its own bit in mDirtyFlags, notifies listeners with
 * its property id and requests a rebind. setVariable routes those same ids to the setters.
 * executeBindings later takes and clears the bits under the lock, then writes only the text views
 * whose bit, or the invalidate-all bit 0x8, is set. Every read and write of mDirtyFlags
 * synchronizes on this binding.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutAllotmentNetworkUserBindingImpl extends LayoutAllotmentNetworkUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 6 are filled by these ids. Slots 1 to 3 hold the text views that
        // executeBindings writes; they are not listed here and are located by their tags.
        sViewsWithIds.put(R.id.title_text_view, 4);
        sViewsWithIds.put(R.id.parent_container, 5);
        sViewsWithIds.put(R.id.member_icon_image_view, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView nameTextView;

    public LayoutAllotmentNetworkUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutAllotmentNetworkUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. Slot 0, the
        // root LinearLayout, doubles as parentContainer.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.privatra.collpoll.assetmanagement.customviews.AssetNetworkImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Views located by tag have their tags cleared once they are in the array.
        this.departmentTextView.setTag(null);
        this.emailTextView.setTag(null);
        // The name view has no field in the base class, so this subclass keeps it, taken from slot
        // 1.
        this.nameTextView = (android.widget.TextView) bindings[1];
        this.nameTextView.setTag(null);
        this.parentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x8, the one bit no setter uses. Every
                // mask in executeBindings includes 0x8, so this forces all three text views to be
                // written.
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
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, and a non-String value fails the cast with
        // ClassCastException.
        if (16 == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setDepartment((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDepartment(@Nullable String Department) {
        // The value is stored before the bit is set, so the pass that sees the bit also reads the
        // new value.
        this.mDepartment = Department;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // The bits are taken and zeroed in one locked step. A setter that runs after this sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String email = mEmail;
        java.lang.String department = mDepartment;
        java.lang.String name = mName;
        // 0xa is department's 0x2 plus the invalidate bit 0x8. Example: after setEmail and setName
        // the flags are 0x5; 0x5 & 0xa is 0, so department is skipped, while 0x5 & 0x9 and 0x5 &
        // 0xc are nonzero.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentTextView, department);
        }
        // 0x9 combines email's 0x1 with 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, email);
        }
        // 0xc combines name's 0x4 with 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): email
        flag 1 (0x2L): department
        flag 2 (0x4L): name
        flag 3 (0x8L): null
    flag mapping end*/
}
