/*
 * Fills the slot list item's four data text views from four nullable strings: available, name,
 * note and total. Each setter stores its value, ORs in its own bit (0x1, 0x2, 0x4 or 0x8), raises
 * a property change under its id and requests a rebind. executeBindings snapshots and clears the
 * bits, then rewrites only the views whose bit, or the invalidate-all bit 0x10, is set. The root
 * and the four data views are found by tag in slots 0 to 4, and eleven further views are found by
 * id only so the base class can expose them.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutSlotListItemBindingImpl extends LayoutSlotListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 4 are taken by the root and the four views that receive strings, so the
        // id-located views get slots 5 through 15. This matches the array size of 16 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.timings_container, 6);
        sViewsWithIds.put(R.id.prefix_timings_text_view, 7);
        sViewsWithIds.put(R.id.timings_text_view, 8);
        sViewsWithIds.put(R.id.seats_container, 9);
        sViewsWithIds.put(R.id.available_seats_container, 10);
        sViewsWithIds.put(R.id.prefix_available_text_view, 11);
        sViewsWithIds.put(R.id.total_seats_container, 12);
        sViewsWithIds.put(R.id.prefix_total_text_view, 13);
        sViewsWithIds.put(R.id.maximum_booking_text_view, 14);
        sViewsWithIds.put(R.id.status_image_view, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root and the view that shows name are kept here because the base class has no fields for
     * them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutSlotListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, the highest being status_image_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutSlotListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order:
        // availableSeatsContainer comes from slot 10 and availableSeatsTextView from slot 2. A
        // view of a different type at any slot makes its cast throw.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared only on the views in slots 0 to 4, which are the ones located by tag
        // rather than through sViewsWithIds.
        this.availableSeatsTextView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.noteTextView.setTag(null);
        this.totalSeatsTextView.setTag(null);
        // The root tag links the root view back to this binding. invalidateAll then forces the
        // first pass to write all four texts, even the null ones.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces the all-ones start value. Each of the four masks in
                // executeBindings includes 0x10, so every text is rewritten.
                mDirtyFlags = 0x10L;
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
        // Ids route to setters: 3 to setAvailable, 42 to setName, 44 to setNote and 66 to
        // setTotal. Any other id returns false and leaves all state unchanged.
        if (3 == variableId) {
            setAvailable((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (44 == variableId) {
            setNote((java.lang.String) variable);
        }
        else if (66 == variableId) {
            setTotal((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvailable(@Nullable java.lang.String Available) {
        this.mAvailable = Available;
        synchronized(this) {
            // Only bit 0x1 is raised, so on the next pass the other three views keep their text
            // unless their own bits are also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setNote(@Nullable java.lang.String Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable java.lang.String Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter that runs after this
            // point re-raises its bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String available = mAvailable;
        java.lang.String name = mName;
        java.lang.String note = mNote;
        java.lang.String total = mTotal;
        // Each mask is one field's bit plus 0x10. For example, after setNote and setTotal the
        // dirty value is 0x0C, so only masks 0x14 and 0x18 match and only the note and total views
        // change.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableSeatsTextView, available);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The name goes to mboundView1, which has no public field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteTextView, note);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // TextViewBindingAdapter.setText receives the value as stored, so a null total is
            // passed on unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalSeatsTextView, total);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): available
        flag 1 (0x2L): name
        flag 2 (0x4L): note
        flag 3 (0x8L): total
        flag 4 (0x10L): null
    flag mapping end*/
}
