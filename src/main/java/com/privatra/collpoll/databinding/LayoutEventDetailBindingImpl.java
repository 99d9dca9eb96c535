/*
 * Implements the event detail binding. mapBindings fills a three-slot array, from which the
 * constructor takes the image view and a private text view. setEventDetailsInfo stores the DTO,
 * sets bit 0x1 and requests a rebind. executeBindings reads the DTO's detail text, or null when
 * the DTO is null, and sets it on the text view whenever bit 0x1 or the full-refresh bit 0x2 is
 * present.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class LayoutEventDetailBindingImpl extends LayoutEventDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view has slot 2 but no public field. It is reached only through mboundView2.
        sViewsWithIds.put(R.id.eventDetailImageView, 1);
        sViewsWithIds.put(R.id.eventDetailTextView, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers slots 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Kept privately because it is written only from the bound DTO.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone triggers a rebind because the 0x3 mask below includes it.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false. A value of the wrong type throws ClassCastException.
        if (BR.eventDetailsInfo == variableId) {
            setEventDetailsInfo((com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventDetailInfoDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventDetailsInfo(@Nullable com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventDetailInfoDto EventDetailsInfo) {
        // Stores the reference itself. Later changes inside the DTO are not watched, so the caller
        // must call the setter again to refresh the text.
        this.mEventDetailsInfo = EventDetailsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventDetailsInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no change is
        // ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts as null so that a null DTO clears the text rather than leaving old content
        // behind.
        java.lang.String eventDetailsInfoEventDetailInfo = null;
        com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventDetailInfoDto eventDetailsInfo = mEventDetailsInfo;

        // For example, after the first setter call the bits are 0x1, which matches 0x3, so the
        // text is read and set. With no bits set, the method does nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // The null guard means a null DTO is bound as null text instead of throwing.
                if (eventDetailsInfo != null) {
                    // read eventDetailsInfo.getEventDetailInfo()
                    eventDetailsInfoEventDetailInfo = eventDetailsInfo.getEventDetailInfo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, eventDetailsInfoEventDetailInfo);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventDetailsInfo
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
