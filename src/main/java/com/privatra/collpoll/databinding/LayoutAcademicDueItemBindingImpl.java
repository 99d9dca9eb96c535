/*
 * Binds one payment row: six cached views show a time, amount, mode, description and a status
 * block. The status block's text, icon and visibility are all computed by a
 * PaymentHistoryViewModel from the status string. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and updates only the views whose bits are set. The status block depends on both the status
 * string and the view model, so a change to either one recomputes it.
 */
package com.privatra.collpoll.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutAcademicDueItemBindingImpl extends LayoutAcademicDueItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the receipt text view is found by its id, and 8 is its slot in the bindings array.
        // The other bound views are found through the tags the layout puts on them.
        sViewsWithIds.put(R.id.show_receipt_text_view, 8);
    }
    // views
    @NonNull
    private final TextView timeTextView;
    @NonNull
    private final TextView amountTextView;
    @NonNull
    private final TextView modeTextView;
    @NonNull
    private final RelativeLayout statusContainer;
    @NonNull
    private final ImageView statusImageView;
    @NonNull
    private final TextView descriptionTextView;

    public LayoutAcademicDueItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns nine slots, indices 0 to 8, one for
        // each view kept by this class or its superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutAcademicDueItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observable local fields this binding tracks; none are tracked
        // here, which is why onFieldChange returns false. The root and two more views go to the
        // superclass fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing each tag removes the marker mapBindings used to find that view.
        this.costCenterItemContainer.setTag(null);
        this.timeTextView = (android.widget.TextView) bindings[1];
        this.timeTextView.setTag(null);
        this.amountTextView = (android.widget.TextView) bindings[2];
        this.amountTextView.setTag(null);
        this.modeTextView = (android.widget.TextView) bindings[3];
        this.modeTextView.setTag(null);
        this.statusContainer = (android.widget.RelativeLayout) bindings[4];
        this.statusContainer.setTag(null);
        this.statusImageView = (android.widget.ImageView) bindings[5];
        this.statusImageView.setTag(null);
        this.descriptionTextView = (android.widget.TextView) bindings[7];
        this.descriptionTextView.setTag(null);
        this.paymentStatusTextView.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so 0x40 replaces the all-ones start value, and
        // the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the initial-pass flag. Every branch mask in executeBindings (0x71, 0x51,
                // 0x60, 0x44, 0x42, 0x48) includes it, so a single pass rewrites all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id goes to the setter that notifies the same id. An unknown id returns false and
        // the value is ignored. A value of the wrong type fails the cast with ClassCastException.
        if (61 == variableId) {
            setStatus((java.lang.String) variable);
        }
        else if (40 == variableId) {
            setMode((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setAmount((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (71 == variableId) {
            setViewModel((com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel) variable);
        }
        else if (63 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable java.lang.String Status) {
        // All six setters follow the same order: store the field, set one bit under the lock,
        // notify listeners of that id, then request a rebind. The field is written outside the
        // lock, and executeBindings reads it only after taking its snapshot.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setMode(@Nullable java.lang.String Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable java.lang.String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 falls only inside the status mask 0x51, so a new view model refreshes the
            // status block and leaves time, amount, mode and description alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a setter that runs during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String status = mStatus;
        java.lang.String mode = mMode;
        java.lang.String amount = mAmount;
        java.lang.String description = mDescription;
        com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel viewModel = mViewModel;
        java.lang.String time = mTime;
        // If the view model is null, these defaults are used: null text, null drawable, and
        // visibility 0, which is View.VISIBLE, so the status block shows empty.
        java.lang.String statusText = null;
        int statusVisibility = 0;
        Drawable statusDrawable = null;
        // 0x71 joins the status, view model, time and initial-pass bits, and the inner test
        // narrows this to 0x51. Example: setTime alone gives 0x20, which passes the outer test but
        // not the inner one, so the view model is not called.
        if ((dirtyFlags & 0x71L) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setStatusText(status)
                        statusText = viewModel.setStatusText(status);
                        // read viewModel.setVisibility(status)
                        statusVisibility = viewModel.setVisibility(status);
                        // read viewModel.setDrawable(status)
                        statusDrawable = viewModel.setDrawable(status);
                    }
            }
        }
        // 0x60 is the time bit 0x20 plus the initial bit 0x40. Example: after only setAmount
        // (0x4), this branch is skipped and the time text keeps its old value.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, time);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTextView, amount);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modeTextView, mode);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The container, icon and label are written together from the three values computed
            // above, so they always reflect the same status and view model.
            this.statusContainer.setVisibility(statusVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusImageView, statusDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentStatusTextView, statusText);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, description);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): mode
        flag 2 (0x4L): amount
        flag 3 (0x8L): description
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): time
        flag 6 (0x40L): null
    flag mapping end*/
}
