/*
 * Supplies the concrete binding for the group student item layout, which has no variables or
 * observed fields. Construction maps the view tree into a three-slot array, hands slots 2 and 1 to
 * the base class as the name and picture views, and keeps slot 0 as rootLayout. It then calls
 * invalidateAll, so a rebind is pending until executeBindings clears the flags.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class GroupStudentItemBindingImpl extends GroupStudentItemBinding  {


    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;

        // Slots 1 and 2 hold the picture and name views; slot 0 is reserved for the root, which is
        // why mapBindings below gets a count of 3.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.studentPicImageView, 1);

        sViewsWithIds.put(R.id.studentNameTextView, 2);

    }


    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Read and written only inside synchronized(this); a non-zero value means a rebind is pending,
     * which hasPendingBindings reports.
     */
    private long mDirtyFlags = -1;

    public GroupStudentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private GroupStudentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            );

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];

        // Clears the tag the root carried for mapping.
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }


    @Override

    public void invalidateAll() {

        synchronized(this) {

                mDirtyFlags = 0x1L;

        }

        requestRebind();

    }


    @Override

    public boolean hasPendingBindings() {

        synchronized(this) {

            return mDirtyFlags != 0;

        }

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override

    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;

        return variableSet;

    }

    @Override

    protected void executeBindings() {

        synchronized(this) {

            mDirtyFlags = 0;

        }

    }


}
