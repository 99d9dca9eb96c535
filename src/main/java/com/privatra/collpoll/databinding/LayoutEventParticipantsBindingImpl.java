/*
 * Fills the participant row from a ParticipantDetailsConsoleDto. Setting the participant marks the
 * binding dirty and schedules a rebind, and executeBindings later reads the DTO and its nested
 * participant and writes text and visibility to the row's views. A long of dirty flags, guarded by
 * synchronizing on the binding, records what changed: 0x1 for a new participant and 0x2 for a full
 * invalidation. Higher bits are set only on a local copy inside executeBindings, to record which
 * branch of a conditional is needed. The views are resolved once in the constructor into an array
 * and handed to the parent in its field order.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventParticipant;
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.ParticipantDetailsConsoleDto;
import com.mikhaellopez.circularimageview.CircularImageView;

public class LayoutEventParticipantsBindingImpl extends LayoutEventParticipantsBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have IDs but no binding expressions get fixed slots 7 to 10 in the bindings
        // array, after slots 0 to 6 for the expression-bound views; for example, divider in slot
        // 10 becomes the first view argument to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.participantPictureImageView, 7);
        sViewsWithIds.put(R.id.participantPaymentLinearLayout, 8);
        sViewsWithIds.put(R.id.participantPaymentArrow, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutEventParticipantsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array and covers slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutEventParticipantsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, matching onFieldChange, which never handles a change.
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[9]
            , (CardView) bindings[5]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            , (CircularImageView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the expression-bound views, so getTag on
        // them returns null afterwards.
        this.eventParticipantsConstraintLayout.setTag(null);
        this.participantInstituteName.setTag(null);
        this.participantNameTextView.setTag(null);
        this.participantPaymentCardView.setTag(null);
        this.participantPaymentTextView.setTag(null);
        this.participantRegistrationId.setTag(null);
        this.participantStatusTextView.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass so the row is filled even if no participant is ever set. With a
        // null DTO, every text view and the payment card end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x2 lies inside the 0x3 mask, so the next pass rewrites
            // every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 20 is accepted, and the value must be a ParticipantDetailsConsoleDto or
        // the cast throws. Other IDs return false to tell the caller that nothing was set.
        if (20 == variableId) {
            setEventParticipant((ParticipantDetailsConsoleDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventParticipant(@Nullable ParticipantDetailsConsoleDto EventParticipant) {
        // The field is written outside the lock; only the flags are synchronized.
        this.mEventParticipant = EventParticipant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires change callbacks for the same ID 20 that setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter call during this pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParticipantDetailsConsoleDto eventParticipant = mEventParticipant;
        EventParticipant eventParticipantParticipant = null;
        String eventParticipantParticipationStatus = null;
        String eventParticipantParticipationStatusToUpperCase = null;
        String eventParticipantParticipantRegistrationStatus = null;
        String eventParticipantParticipantInstitutionName = null;
        String eventParticipantParticipantName = null;
        String eventParticipantParticipantPhone = null;
        String eventParticipantParticipantEmail = null;
        String StringConcatEventParticipantParticipantRegistrationStatus = null;
        String participantPaymentText = null;
        String participantRegistrationIdText = null;
        boolean eventParticipantParticipantNotNull = false;
        boolean eventParticipantParticipantPhoneNotNull = false;
        boolean eventParticipantParticipantRegistrationStatusNotNull = false;
        int eventParticipantParticipantInstitutionNameViewVISIBLEViewGONE = 0;
        int eventParticipantParticipantNameNullViewVISIBLEViewGONE = 0;
        int eventParticipantParticipationStatusNullViewVISIBLEViewGONE = 0;
        int eventParticipantParticipantEmailNullViewGONEViewVISIBLE = 0;
        int participantPaymentCardViewVisibility = 0;
        int participantRegistrationIdVisibility = 0;

        // True when the participant changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (eventParticipant != null) {
                // read eventParticipant.participant
                eventParticipantParticipant = eventParticipant.getParticipant();
                // read eventParticipant.participationStatus
                eventParticipantParticipationStatus = eventParticipant.getParticipationStatus();
            }

            // A null nested participant leaves registration status, institution, name and phone
            // null.
            if (eventParticipantParticipant != null) {
                // read eventParticipant.participant.registrationStatus
                eventParticipantParticipantRegistrationStatus = eventParticipantParticipant.getRegistrationStatus();
                // read eventParticipant.participant.institutionName
                eventParticipantParticipantInstitutionName = eventParticipantParticipant.getInstitutionName();
                // read eventParticipant.participant.name
                eventParticipantParticipantName = eventParticipantParticipant.getName();
                // read eventParticipant.participant.phone
                eventParticipantParticipantPhone = eventParticipantParticipant.getPhone();
            }

            // 0x20000 marks a present participant and 0x10000 an absent one; only 0x20000 is
            // tested later.
            eventParticipantParticipantNotNull = eventParticipantParticipant != null;
            if (eventParticipantParticipantNotNull) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }

            // read (eventParticipant.participationStatus != null) ? (eventParticipant.participationStatus).toUpperCase() : null
            eventParticipantParticipationStatusToUpperCase = (eventParticipantParticipationStatus != null) ? (eventParticipantParticipationStatus).toUpperCase() : null;
            // read " " + (eventParticipant.participant.registrationStatus)
            StringConcatEventParticipantParticipantRegistrationStatus = " " + (eventParticipantParticipantRegistrationStatus);

            // 0x8000 marks a present phone and 0x4000 a missing one; only 0x4000 is tested below.
            eventParticipantParticipantPhoneNotNull = eventParticipantParticipantPhone != null;
            // the e-mail is only needed when there is no phone number
            if (eventParticipantParticipantPhoneNotNull) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }

            // read (eventParticipant.participationStatus == null) ? View.GONE : View.VISIBLE
            eventParticipantParticipationStatusNullViewVISIBLEViewGONE = ((eventParticipantParticipationStatus != null) ? (View.VISIBLE) : (View.GONE));
            // read (" " + eventParticipant.participant.registrationStatus) + " "
            participantPaymentText = (StringConcatEventParticipantParticipantRegistrationStatus) + (" ");
            // read (eventParticipant.participant.institutionName == null) ? View.GONE : View.VISIBLE
            eventParticipantParticipantInstitutionNameViewVISIBLEViewGONE = ((eventParticipantParticipantInstitutionName != null) ? (View.VISIBLE) : (View.GONE));
            // read (eventParticipant.participant.name == null) ? View.GONE : View.VISIBLE
            eventParticipantParticipantNameNullViewVISIBLEViewGONE = ((eventParticipantParticipantName != null) ? (View.VISIBLE) : (View.GONE));
        }

        // Registration status counts as present only when the participant exists and its status is
        // non-null.
        if (((dirtyFlags & 0x20000L) != 0) && (eventParticipantParticipantRegistrationStatus != null)) {
            eventParticipantParticipantRegistrationStatusNotNull = true;
        }

        // Runs only when the phone is null; if the participant is also null, the e-mail stays null
        // and the view gets GONE.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (eventParticipantParticipant != null) {
                // read eventParticipant.participant.email
                eventParticipantParticipantEmail = eventParticipantParticipant.getEmail();
            }
            // read (eventParticipant.participant.email == null) ? View.GONE : View.VISIBLE
            eventParticipantParticipantEmailNullViewGONEViewVISIBLE = ((eventParticipantParticipantEmail != null) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // show the phone number if present, else the e-mail
            participantRegistrationIdText = eventParticipantParticipantPhoneNotNull ? eventParticipantParticipantPhone : eventParticipantParticipantEmail;
            // A present phone is always VISIBLE; otherwise visibility follows the e-mail. For
            // example, phone null and e-mail present gives the e-mail text, VISIBLE, while both
            // null gives GONE.
            participantRegistrationIdVisibility = eventParticipantParticipantPhoneNotNull ? View.VISIBLE : eventParticipantParticipantEmailNullViewGONEViewVISIBLE;
            // With no participant the payment card must stay hidden.
            if (!eventParticipantParticipantNotNull) {
                eventParticipantParticipantRegistrationStatusNotNull = false;
            }
            // The card is VISIBLE only when the participant and its registration status are both
            // non-null.
            participantPaymentCardViewVisibility = eventParticipantParticipantRegistrationStatusNotNull ? View.VISIBLE : View.GONE;
        }

        // Views are written only on passes caused by 0x1 or 0x2; TextViewBindingAdapter.setText
        // leaves a view alone when its text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.participantInstituteName, eventParticipantParticipantInstitutionName);
            this.participantInstituteName.setVisibility(eventParticipantParticipantInstitutionNameViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.participantNameTextView, eventParticipantParticipantName);
            this.participantNameTextView.setVisibility(eventParticipantParticipantNameNullViewVISIBLEViewGONE);
            this.participantPaymentCardView.setVisibility(participantPaymentCardViewVisibility);
            // The payment text wraps the registration status in spaces, so "PAID" becomes " PAID
            // "; a null status gives " null ", but in that case the card above is GONE.
            TextViewBindingAdapter.setText(this.participantPaymentTextView, participantPaymentText);
            TextViewBindingAdapter.setText(this.participantRegistrationId, participantRegistrationIdText);
            this.participantRegistrationId.setVisibility(participantRegistrationIdVisibility);
            // Status is shown upper-cased, so "registered" becomes "REGISTERED"; it is GONE when
            // null.
            TextViewBindingAdapter.setText(this.participantStatusTextView, eventParticipantParticipationStatusToUpperCase);
            this.participantStatusTextView.setVisibility(eventParticipantParticipationStatusNullViewVISIBLEViewGONE);
        }
    }
}
