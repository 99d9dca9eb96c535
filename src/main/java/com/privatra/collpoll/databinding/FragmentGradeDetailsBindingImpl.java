/*
 * Binds two string variables to two text views of an inflated layout and applies them lazily. Each
 * setter stores its value, sets a dirty bit and asks for a rebind. executeBindings later takes and
 * clears the bits under the object lock and writes only the text views whose bits are set. Bit 0x1
 * stands for the header, 0x2 for the specialisation and 0x4 for a full refresh, which both write
 * masks include.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;

public class FragmentGradeDetailsBindingImpl extends FragmentGradeDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ids listed here fill slots 3 and 4 of the five-slot bindings array. Slots 0 to 2 are
        // not in this table; the private constructor reads them as the root layout and the two
        // bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.studentCgpaRelativeLayout, 3);
        sViewsWithIds.put(R.id.studentCgpaTextView, 4);
    }

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentGradeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock. A setter running at the same time either
        // lands before the reset and is applied in this pass, or sets a fresh bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String header = mHeader;
        String specialisation = mSpecialisation;

        // Example: after setHeader alone the flags are 0x1, so 0x1 & 0x5 is nonzero and the header
        // is written, while 0x1 & 0x6 is zero and the specialisation view is left alone. After
        // invalidateAll the flags are 0x4 and both tests pass.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.cgpaPrefixTextView, header);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.specialisationNameTextView, specialisation);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 27 goes to setHeader and 60 to setSpecialisation; any other id returns false. A value
        // that is not a String throws ClassCastException at the cast.
        if (27 == variableId) {
            setHeader((String) variable);
        } else if (60 == variableId) {
            setSpecialisation((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setSpecialisation(@Nullable String Specialisation) {
        this.mSpecialisation = Specialisation;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    private FragmentGradeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[4]
        );
        this.cgpaPrefixTextView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.specialisationNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
