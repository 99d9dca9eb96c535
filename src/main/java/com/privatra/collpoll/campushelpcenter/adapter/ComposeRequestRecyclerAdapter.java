/*
 * Drives a form for composing a request in a RecyclerView whose rows are a mixed list of plain
 * Object models. getItemViewType maps each model class to a view-type code, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder passes each row to a bind method
 * that gives the holder the adapter's shared listeners. Those listeners read the row position, or
 * a "position_itemIndex" string, back from view tags and store it in
 * focusedPosition/focusedItemIndex or pendingUserPosition, then open pickers, bottom sheets or
 * other activities. Picker callbacks write the chosen value into the focused model and refresh the
 * list, while results of started activities return through the hosting activity, which can call
 * updateSelectedUser or replace the rows with updateServiceDesks. Date and time choices are held
 * in adapter fields between the date dialog and the time dialog, so one picker flow runs at a
 * time.
 */
package com.privatra.collpoll.campushelpcenter.adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCCalendarActivity;
import com.privatra.collpoll.campushelpcenter.dto.AttachmentItem;
import com.privatra.collpoll.campushelpcenter.dto.DateRangeInfo;
import com.privatra.collpoll.campushelpcenter.dto.DisclaimerItem;
import com.privatra.collpoll.campushelpcenter.dto.DynamicHeader;
import com.privatra.collpoll.campushelpcenter.dto.FormItem;
import com.privatra.collpoll.campushelpcenter.dto.FormTypes;
import com.privatra.collpoll.campushelpcenter.dto.PaymentItem;
import com.privatra.collpoll.campushelpcenter.dto.RequestForOther;
import com.privatra.collpoll.campushelpcenter.dto.SlotInfo;
import com.privatra.collpoll.campushelpcenter.dto.SlotItem;
import com.privatra.collpoll.campushelpcenter.dto.UploadInfo;
import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.privatra.collpoll.campushelpcenter.fragment.DynamicFormBottomSheetFragment;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicActionItemViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicAttachmentEditViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicAttachmentListViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicDateRangeListViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicDateRangeViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicDisclaimerViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicFormEditViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicFormListEditViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicHeaderViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicPaymentViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicRequestForOtherViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicSlotViewHolder;
import com.privatra.collpoll.campushelpcenterv2.customviews.ChcSingleSelectionBottomSheetFragment;
import com.privatra.collpoll.campushelpcenterv2.dto.CHCSingleSelectionEntry;
import com.privatra.collpoll.campushelpcenterv2.dto.DynamicAttachmentEntry;
import com.privatra.collpoll.campushelpcenterv2.dto.DynamicDateRangeEntry;
import com.privatra.collpoll.campushelpcenterv2.dto.DynamicFormEntry;
import com.privatra.collpoll.campushelpcenterv2.dto.FooterActionItem;
import com.privatra.collpoll.classroom.dto.UploadDetails;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.KeyboardUtils;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.components.views.ClassroomAttachmentView;
import com.privatra.collpoll.search.SearchUserActivity;
import com.privatra.collpoll.util.FilePickerActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * The instanceof chains in getItemViewType and onBindViewHolder must agree, because the bind step
 * casts the holder to the class that onCreateViewHolder built for that position's view type;
 * adding a model class means touching all three places.
 */
public class ComposeRequestRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. They stay
     * usable as case labels only because they are final with constant initialisers. Code 0 is not
     * declared here; it serves DynamicHeader rows and any unrecognised row, so these values must
     * stay distinct and non-zero.
     */
    private final int slotViewType = 1;
    private final int formViewType = 2;
    private final int attachmentViewType = 3;
    private final int paymentViewType = 4;
    private final int disclaimerViewType = 5;
    private final int requestForOtherViewType = 6;
    private final int dateRangeViewType = 7;
    private final int formListViewType = 8;
    private final int dateRangeListViewType = 9;
    private final int attachmentListViewType = 10;
    private final int footerActionViewType = 11;

    private Activity activity;
    /**
     * The adapter's own list of rows. Listeners change model objects inside it in place and then
     * notify, so rows always redraw from these models rather than from widget state.
     */
    private ArrayList<Object> items;
    /**
     * Taken once at construction and never refreshed; it supplies the picker defaults when nothing
     * was parsed, so those defaults reflect the moment the adapter was built, not the moment a
     * dialog opens.
     */
    private Calendar calendar;
    /**
     * Picker state shared by parseSelectedDateTime, both dialogs and their callbacks. The value -1
     * means unknown and makes a dialog fall back to calendar. selectedMonth is zero-based,
     * matching Calendar and DatePickerDialog.
     */
    private int selectedYear = -1;
    private int selectedMonth = -1;
    private int selectedDay = -1;
    private int selectedHour = -1;
    private int selectedMinute = -1;
    /**
     * Formatted strings written by the dialog callbacks and copied into the focused element by
     * updateItem. They are only ever assigned, never cleared, so they keep the last picked values
     * from one field to the next.
     */
    private String selectedDate;
    private String selectedTime;
    /**
     * Row being edited and, in focusedItemIndex, the element inside that row's nested list.
     * Listeners set them from view tags when a control is tapped; updateItem and the upload
     * callbacks read them later, after a dialog or view reports back.
     */
    private int focusedPosition = -1;
    private int focusedItemIndex = -1;
    /**
     * Row of the RequestForOther item that started a user search; updateSelectedUser applies the
     * result to it. Unlike the other positions it starts at 0, not -1.
     */
    private int pendingUserPosition;
    /**
     * The hosting activity seen through the submission interface; set by a cast in the constructor
     * and called from the footer button.
     */
    private OnRequestSubmissionListener submissionListener;
    /**
     * Passed unchanged to CHCCalendarActivity when a slot date is tapped.
     */
    private int filterId;
    /**
     * Used to show the seat and drop-down bottom sheets.
     */
    private FragmentManager fragmentManager;
    /**
     * Handed to DynamicFormBottomSheetFragment; the drop-down listener qualifies it with the
     * adapter name because a local variable there has the same name.
     */
    private Fragment fragment;

    /**
     * User picked through search. It is held once for the whole adapter, not per row, so every
     * RequestForOther row binds to this same selection.
     */
    private UserCard selectedUser;

    /**
     * The list is copied, so updateServiceDesks never clears the caller's list, but the model
     * objects are shared and edits to them are visible to the caller. filterId is auto-unboxed, so
     * null throws NullPointerException, and the activity must implement
     * OnRequestSubmissionListener or the cast throws ClassCastException.
     */
    public ComposeRequestRecyclerAdapter(Activity activity, FragmentManager fragmentManager, ArrayList<Object> items,
                                         Integer filterId, Fragment fragment) {
        this.activity = activity;
        this.submissionListener = (OnRequestSubmissionListener) this.activity;
        this.fragmentManager = fragmentManager;
        this.items = new ArrayList<>(items);
        this.calendar = Calendar.getInstance();
        this.filterId = filterId;
        this.fragment = fragment;
    }

    /**
     * Each bind method repeats the range check and then casts the row to the model its view type
     * implies. The position handed to the holder is what the listeners later read back from view
     * tags, so it must be the adapter position at bind time.
     */
    private void bindSlotItem(DynamicSlotViewHolder holder, final int position) {
        if ((position != -1) && (items != null) && (position < items.size())) {
            SlotInfo slotInfo = (SlotInfo) items.get(position);
            holder.setSlotSelectionTitle(slotInfo.getTitle(), slotInfo.getVisibilitySetting());
            // Both slot listeners receive the position so they can find this SlotInfo again when
            // tapped.
            holder.setSlotDateSelectionListener(slotDateClickListener, position);
            holder.showBookingDetails(slotInfo, position);
            holder.setSeatSelectionListener(seatClickListener, position);
        }
    }

    /**
     * Binds a standalone FormItem row. The same date/time and drop-down listeners serve both
     * single and list rows; they find their target from the tapped view's tag, not from this
     * position.
     */
    private void bindFormItem(DynamicFormEditViewHolder holder, final int position) {
        if ((position != -1) && (items != null) && (position < items.size())) {
            FormItem formItem = (FormItem) items.get(position);
            holder.setFormTitle(formItem.getName(), formItem.isMandatory());
            holder.setOnDateTimeClickListener(dateTimeClickListener);
            holder.setOnDropDownClickListener(dropDownClickListener);
            holder.setDynamicContainer(formItem, position);
        }
    }

    /**
     * Binds a DynamicFormEntry row holding several FormItems. The shared listeners expect the
     * tapped views to carry a "position_itemIndex" string tag, where position is this row and
     * itemIndex indexes getFormItems().
     */
    private void bindFormListItem(DynamicFormListEditViewHolder holder, final int position) {
        if ((position != -1) && (items != null) && (position < items.size())) {
            DynamicFormEntry formEntry = (DynamicFormEntry) items.get(position);
            holder.setOnDateTimeClickListener(dateTimeClickListener);
            holder.setOnDropDownClickListener(dropDownClickListener);
            holder.bind(formEntry, position);
        }
    }

    /**
     * Binds a standalone DateRangeInfo row; only date/time picking applies here, so no drop-down
     * listener is attached.
     */
    private void bindDateRangeItem(DynamicDateRangeViewHolder holder, final int position) {
        if ((position != -1) && (items != null) && (position < items.size())) {
            DateRangeInfo dateRangeInfo = (DateRangeInfo) items.get(position);
            holder.setFormTitle(dateRangeInfo.getName(), dateRangeInfo.isMandatory());
            holder.setOnDateTimeClickListener(dateTimeClickListener);
            holder.setDynamicContainer(dateRangeInfo, position);
        }
    }

    /**
     * Binds a DynamicDateRangeEntry; picks made in it come back through updateItem, which indexes
     * getDateRangeItems() with the element part of the tag.
     */
    private void bindDateRangeListItem(DynamicDateRangeListViewHolder holder, final int position) {
        if ((position != -1) && (items != null) && (position < items.size())) {
            DynamicDateRangeEntry dateRangeEntry = (DynamicDateRangeEntry) items.get(position);
            holder.setOnDateTimeClickListener(dateTimeClickListener);
            holder.bind(dateRangeEntry, position);
        }
    }

    /**
     * Binds a standalone AttachmentItem. Upload taps and upload or cancel results go through
     * attachmentUploadClickListener and attachmentInteractionListener, which look the row up again
     * from the view tag.
     */
    private void bindAttachmentEditItem(DynamicAttachmentEditViewHolder holder, final int position) {
        if ((position != -1) && (items != null) && (position < items.size())) {
            AttachmentItem attachmentItem = (AttachmentItem) items.get(position);
            holder.setGroupTitle(attachmentItem.getAttachmentLabel(), attachmentItem.isMandatory());
            holder.setUploadButtonClickListener(attachmentUploadClickListener, position);
            holder.setOnAttachmentInteractionListener(attachmentInteractionListener);
            holder.setAttachmentContent(attachmentItem.getInputUri(), position);
        }
    }

    /**
     * Binds a DynamicAttachmentEntry; the interaction listener casts the row at the tagged
     * position to this type, so attachment views that report back must carry a tag pointing at a
     * row like this.
     */
    private void bindAttachmentListItem(DynamicAttachmentListViewHolder holder, final int position) {
        if ((position != -1) && (items != null) && (position < items.size())) {
            DynamicAttachmentEntry attachmentEntry = (DynamicAttachmentEntry) items.get(position);
            holder.setUploadButtonClickListener(attachmentUploadClickListener, position);
            holder.setOnAttachmentInteractionListener(attachmentInteractionListener);
            holder.bind(attachmentEntry, position);
        }
    }

    /**
     * Any exception from the cast or from setAmountContent is printed and swallowed, so a bad row
     * leaves the recycled holder showing its previous content.
     */
    private void bindPaymentItem(DynamicPaymentViewHolder holder, final int position) {
        if ((position != -1) && (items != null) && (position < items.size())) {
            try {
                PaymentItem paymentItem = (PaymentItem) items.get(position);
                holder.setAmountContent(paymentItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The position goes to the holder so the checkbox can carry it as the int tag that
     * disclaimerCheckedListener reads.
     */
    private void bindDisclaimerItem(DynamicDisclaimerViewHolder holder, final int position) {
        if ((position != -1) && (items != null) && (position < items.size())) {
            DisclaimerItem disclaimerItem = (DisclaimerItem) items.get(position);
            holder.setDisclaimerContent(disclaimerItem);
            holder.setCheckedChangeListener(position, disclaimerCheckedListener);
        }
    }

    /**
     * The RequestForOther model is not read here; the user area is drawn from the adapter-wide
     * selectedUser, so picking or clearing a user shows up once the list is refreshed and this row
     * is rebound.
     */
    private void bindRequestForOtherItem(DynamicRequestForOtherViewHolder holder, final int position) {
        if ((position != -1) && (items != null) && (position < items.size())) {
            holder.setOnCreatingForRadioGroupCheckChangeListener(position, creatingForRadioListener);
            holder.setOnSearchViewClickListener(position, searchClickListener, searchFocusListener);

            if (selectedUser != null) {
                holder.updateSelectedUserView(selectedUser);
            } else {
                holder.updateCancelUserView();
            }

            holder.setOnCancelClick(position, cancelUserClickListener);
        }
    }

    /**
     * The title is a fixed literal; only the description comes from the DynamicHeader. Any
     * exception is printed and swallowed.
     */
    private void bindHeaderItem(DynamicHeaderViewHolder holder, final int position) {
        if ((position != -1) && (items != null) && (position < items.size())) {
            try {
                DynamicHeader dynamicHeader = (DynamicHeader) items.get(position);
                holder.setServiceTitle("Description");
                holder.setServiceDescription(dynamicHeader.getFormDescription());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The footer holder gets the FooterActionItem whose disclaimer flag disclaimerCheckedListener
     * keeps up to date; tapping it calls onSubmit on the hosting activity with no arguments.
     */
    private void bindFooterActionItem(DynamicActionItemViewHolder holder, final int position) {
        if ((position != -1) && (items != null) && (position < items.size())) {
            FooterActionItem footerActionItem = (FooterActionItem) items.get(position);
            holder.setOnFooterClickListener(submitClickListener);
            holder.bind(footerActionItem, position);
        }
    }


    /**
     * Loads a stored value into the selected* fields so a reopened picker starts on it. Three
     * shapes are told apart by separator: date and time split by a space, time alone with colons,
     * date alone with hyphens. For example "10:45:00" sets hour 10 and minute 45 and leaves the
     * date fields untouched; a month part of 3 is stored as 2.
     */
    private void parseSelectedDateTime(String dateTimeInfo) {
        try {
            // The space test must come first, because a combined value also contains ":" and "-".
            // Fields of a kind the value lacks keep what an earlier parse left, and an empty
            // string matches no branch, so nothing changes at all.
            if (dateTimeInfo.trim().contains(" ")) {
                String[] selectedDateTime = dateTimeInfo.split(" ");
                String[] selectedDateComponents = selectedDateTime[0].split("-");
                String[] selectedTimeComponents = selectedDateTime[1].split(":");
                selectedYear = Integer.parseInt(selectedDateComponents[0]);
                // Stored months count from 1 while DatePickerDialog counts from 0, hence the
                // subtraction; dateSetListener adds it back when formatting.
                selectedMonth = (Integer.parseInt(selectedDateComponents[1]) - 1);
                selectedDay = Integer.parseInt(selectedDateComponents[2]);

                selectedHour = Integer.parseInt(selectedTimeComponents[0]);
                selectedMinute = Integer.parseInt(selectedTimeComponents[1]);
            } else if (dateTimeInfo.trim().contains(":")) {
                String[] selectedTimeComponents = dateTimeInfo.split(":");
                selectedHour = Integer.parseInt(selectedTimeComponents[0]);
                selectedMinute = Integer.parseInt(selectedTimeComponents[1]);
            } else if (dateTimeInfo.trim().contains("-")) {
                String[] selectedDateComponents = dateTimeInfo.split("-");
                selectedYear = Integer.parseInt(selectedDateComponents[0]);
                selectedMonth = (Integer.parseInt(selectedDateComponents[1]) - 1);
                selectedDay = Integer.parseInt(selectedDateComponents[2]);
            }
        } catch (Exception e) {
            selectedYear = -1;
            selectedMonth = -1;
            selectedDay = -1;

            selectedHour = -1;
            selectedMinute = -1;
        }
    }

    /**
     * Opens the time dialog on the parsed hour and minute, or on the construction-time calendar
     * when they are -1. The false argument asks for 12-hour display; onTimeSet still receives
     * hours from 0 to 23.
     */
    private void showTimePicker() {
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, timeSetListener,
                selectedHour == -1 ? calendar.get(Calendar.HOUR_OF_DAY) : selectedHour,
                selectedMinute == -1 ? calendar.get(Calendar.MINUTE) : selectedMinute, false);
        timePickerDialog.show();
    }

    /**
     * Stores the choice of myself or others on the RequestForOther row. The ids are filled only
     * when others is chosen and a user is already picked; otherwise selectedUser is dropped and
     * both ids are cleared, so choosing others before searching leaves them null until
     * updateSelectedUser runs.
     */
    private void setCreatingForOthers(int position, boolean isCreatingForOthers) {
        if ((position >= 0) && (items != null) && (position < items.size()) &&
                (items.get(position) instanceof RequestForOther)) {
            RequestForOther requestForOther = (RequestForOther) items.get(position);
            requestForOther.setCreatingForOthers(isCreatingForOthers);

            if (isCreatingForOthers && (selectedUser != null)) {
                requestForOther.setCreatedFor(selectedUser.getUkid());
                User user = Utils.getUserDetails(activity);
                // Throws NullPointerException when Utils.getUserDetails returns null, instead of
                // recording a null creator.
                Objects.requireNonNull(user);
                requestForOther.setCreatedBy(user.getUkid());
            } else {
                selectedUser = null;
                requestForOther.setCreatedFor(null);
                requestForOther.setCreatedBy(null);
            }

            // Stores the same object back; the change already happened on it. The full refresh
            // rebinds every RequestForOther row against the new selectedUser.
            items.set(position, requestForOther);
            notifyDataSetChanged();
        }
    }

    /**
     * Copies the held picker strings into the element at focusedPosition/focusedItemIndex.
     * viewType is only checked to be non-negative; the row's class picks the branch. A date
     * element gets selectedDate, a time element selectedTime, and a dateTime element both joined
     * by a space, e.g. selectedDate followed by " 09:05:00"; if either half is null the value
     * becomes empty.
     */
    private void updateItem(int viewType) {

        if ((viewType > -1) && (focusedPosition >= 0) && (items != null) &&
                (focusedPosition < items.size())) {

            Object item = items.get(focusedPosition);

            if (item instanceof DynamicFormEntry) {

                DynamicFormEntry dynamicForm = (DynamicFormEntry) items.get(focusedPosition);

                if ((dynamicForm.getFormItems() != null) &&
                        (dynamicForm.getFormItems().size() > focusedItemIndex)) {
                    FormItem formItem = dynamicForm.getFormItems().get(focusedItemIndex);
                    if (formItem != null) {
                        // Element kinds other than date, time and dateTime match no case and keep
                        // their value.
                        switch (formItem.getElement()) {
                            case date:
                                formItem.setValue(selectedDate != null ? selectedDate : "");
                                break;
                            case time:
                                formItem.setValue(selectedTime != null ? selectedTime : "");
                                break;
                            case dateTime:

                                formItem.setValue((selectedDate != null) && (selectedTime != null) ?
                                        String.format(Locale.getDefault(), "%s %s",
                                                selectedDate, selectedTime) : "");
                                break;
                        }
                    }
                    // Stores the same row object back; the write already happened on the nested
                    // FormItem.
                    items.set(focusedPosition, item);
                }
            } else if (item instanceof DynamicDateRangeEntry) {

                DynamicDateRangeEntry dateRangeEntry =
                        (DynamicDateRangeEntry) items.get(focusedPosition);

                if ((dateRangeEntry.getDateRangeItems() != null) &&
                        (dateRangeEntry.getDateRangeItems().size() > focusedItemIndex)) {

                    // getDateRangeItems() is cast per element, so each entry must be a
                    // DateRangeInfo.
                    DateRangeInfo dateRangeInfo =
                            (DateRangeInfo) dateRangeEntry.getDateRangeItems().get(focusedItemIndex);
                    if (dateRangeInfo != null) {
                        switch (dateRangeInfo.getElement()) {
                            case date:
                                dateRangeInfo.setValue(selectedDate != null ? selectedDate : "");
                                break;
                            case time:
                                dateRangeInfo.setValue(selectedTime != null ? selectedTime : "");
                                break;
                            case dateTime:

                                dateRangeInfo.setValue((selectedDate != null) && (selectedTime != null) ?
                                        String.format(Locale.getDefault(), "%s %s",
                                                selectedDate, selectedTime) : "");
                                break;
                        }
                    }
                    items.set(focusedPosition, item);
                }
            }
            // Refreshes even when the element index was out of range, rebinding every row so the
            // edited field shows its new text.
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the checkbox state on the DisclaimerItem at the checkbox's int tag, then copies it
     * onto the footer so the submit row can react. Only the footer row is redrawn; the checkbox
     * already shows its own state.
     */
    private CompoundButton.OnCheckedChangeListener disclaimerCheckedListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int position = (int) buttonView.getTag();

                    if ((position != -1) && (position < items.size()) &&
                            (items.get(position) instanceof DisclaimerItem)) {
                        DisclaimerItem disclaimerItem = (DisclaimerItem) items.get(position);
                        disclaimerItem.setChecked(isChecked);
                        items.set(position, disclaimerItem);
                    }

                    // The footer is looked for only in the last row; if some other model is last,
                    // the footer's disclaimer flag is left unchanged.
                    int footerActionItemPosition = items.size() - 1;
                    if ((items.get(footerActionItemPosition) instanceof FooterActionItem)) {
                        ((FooterActionItem) items.get(footerActionItemPosition)).setDisclaimerSelected(isChecked);
                        notifyItemChanged(footerActionItemPosition);
                    }
                }
            };

    /**
     * Opens CHCCalendarActivity for the tapped SlotInfo row with the filter, the row position, the
     * current slot choice and the slot index as extras. The result returns to the hosting activity
     * under request code 97, so its result handling must use that same code.
     */
    private View.OnClickListener slotDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int position = (int) v.getTag();

            if ((position != -1) && (position < items.size()) &&
                    (items.get(position) instanceof SlotInfo)) {

                SlotInfo slotInfo = (SlotInfo) items.get(position);

                Intent intent = new Intent(activity, CHCCalendarActivity.class);
                intent.putExtra("filterId", filterId);
                intent.putExtra("feedListPosition", position);
                intent.putExtra("selectedPosition", slotInfo.getSelectedSlot());
                intent.putExtra("index", slotInfo.getIndex());

                activity.startActivityForResult(intent, 97);
            }
        }
    };

    /**
     * Builds one choice per seat count, from 1 up to getMaximumSeatsPerPerson() of the selected
     * slot, and shows them in a single-selection sheet. For example a maximum of 3 gives entries
     * "1", "2" and "3"; a maximum of 0 gives an empty list. Nothing opens unless a slot index
     * within range is selected, though focusedPosition is overwritten from the tag either way.
     */
    private View.OnClickListener seatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            focusedPosition = (int) v.getTag();

            if ((focusedPosition != -1) && (focusedPosition < items.size()) &&
                    (items.get(focusedPosition) instanceof SlotInfo)) {

                SlotInfo slotInfo = (SlotInfo) items.get(focusedPosition);

                if (slotInfo != null) {
                    Integer selectedSlotPosition = slotInfo.getSelectedSlot();
                    ArrayList<SlotItem> slots = slotInfo.getSlots();
                    if ((slots != null) && (selectedSlotPosition != null) && (selectedSlotPosition > -1) &&
                            (selectedSlotPosition < (slots.size()))) {
                        SlotItem slotItem = slots.get(selectedSlotPosition);

                        ArrayList<CHCSingleSelectionEntry> seatDetails = new ArrayList<>();

                        for (int i = 1; i <= slotItem.getMaximumSeatsPerPerson(); i++) {
                            CHCSingleSelectionEntry seatInfo = new CHCSingleSelectionEntry();
                            seatInfo.setName(String.valueOf(i));
                            seatDetails.add(seatInfo);
                        }

                        // This local name hides the adapter's fragment field. The sheet is given
                        // focusedPosition so its selection can name the row it belongs to.
                        ChcSingleSelectionBottomSheetFragment fragment = ChcSingleSelectionBottomSheetFragment.newInstance("Select",
                                "seat", focusedPosition, seatDetails);
                        fragment.show(fragmentManager, "SingleSelectionBottomSheetFragment");
                    }
                }
            }
        }
    };

    /**
     * Decodes the "position_itemIndex" tag, e.g. "4_1" targets element 1 of row 4, loads that
     * element's current value into the selected* fields, then opens the date dialog for date and
     * dateTime elements or the time dialog for time elements. Rows other than DynamicFormEntry and
     * DynamicDateRangeEntry leave elementType null and open nothing.
     */
    private View.OnClickListener dateTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Utils.logEvents(AnalyticsTypes.chc_slot_no_of_seat_click, new Bundle());

            String positionData = (String) v.getTag();//[position]_[itemPosition]

            if ((positionData != null) && (positionData.contains("_"))) {

                String[] positions = positionData.split("_");
                // Both parts are parsed as integers, so holders must tag these views with numeric
                // values joined by a single underscore.
                focusedPosition = Integer.parseInt(positions[0]);
                focusedItemIndex = Integer.parseInt(positions[1]);

                if ((focusedPosition > -1) && (items != null) && (focusedPosition < items.size())) {

                    Object item = items.get(focusedPosition);
                    FormTypes elementType = null;

                    if (item instanceof DynamicFormEntry) {

                        DynamicFormEntry dynamicForm =
                                (DynamicFormEntry) item;

                        if ((dynamicForm.getFormItems() != null) &&
                                (focusedItemIndex < dynamicForm.getFormItems().size())) {

                            FormItem formItem = dynamicForm.getFormItems().get(focusedItemIndex);
                            elementType = formItem.getElement();
                            // Parsing the stored value makes the dialog open on what the field
                            // already holds instead of values left by the last field edited.
                            parseSelectedDateTime(formItem.getValue());
                        }
                    } else if (item instanceof DynamicDateRangeEntry) {

                        DynamicDateRangeEntry dateRangeEntry =
                                (DynamicDateRangeEntry) item;

                        if ((dateRangeEntry.getDateRangeItems() != null) &&
                                (focusedItemIndex < dateRangeEntry.getDateRangeItems().size())) {
                            DateRangeInfo dateRangeInfo =
                                    (DateRangeInfo) dateRangeEntry.getDateRangeItems().get(focusedItemIndex);
                            elementType = dateRangeInfo.getElement();
                            parseSelectedDateTime(dateRangeInfo.getValue());
                        }
                    }

                    if (elementType != null) {
                        switch (elementType) {
                            case date:
                            case dateTime:

                                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                                        dateSetListener,
                                        (selectedYear != -1 ? selectedYear : calendar.get(Calendar.YEAR)),
                                        (selectedMonth != -1 ? selectedMonth : calendar.get(Calendar.MONTH)),
                                        (selectedDay != -1 ? selectedDay : calendar.get(Calendar.DAY_OF_MONTH)));

                                // The element kind and view type travel on the DatePicker's tag
                                // because onDateSet receives only the picker; dateSetListener
                                // reads them back to decide whether to chain the time dialog.
                                Bundle selectedElementInfo = new Bundle();
                                selectedElementInfo.putString("element", elementType.name());
                                selectedElementInfo.putInt("type", getItemViewType
                                        (focusedPosition));
                                datePickerDialog.getDatePicker().setTag(selectedElementInfo);

                                datePickerDialog.show();
                                break;
                            // Time-only elements skip the date dialog; timeSetListener then writes
                            // selectedTime through updateItem.
                            case time:
                                showTimePicker();
                                break;
                        }
                    }
                }
            }
        }
    };

    /**
     * Stores the chosen date and formats it as year, month and day separated by hyphens, with the
     * month turned back to 1-based and both parts padded to two digits: picker month 2 and day 7
     * become "03" and "07". A dateTime element then chains the time dialog and waits for a time
     * before writing; every other kind is written at once.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {

            Utils.logEvents(AnalyticsTypes.chc_date_picker_done_click, new Bundle());
            // Without the Bundle tag nothing is stored, so a date picker that
            // dateTimeClickListener did not set up is ignored.
            Bundle selectedElementInfo = (Bundle) datePicker.getTag();

            if (selectedElementInfo != null) {

                // The name was stored with elementType.name(), so valueOf always maps back to the
                // same constant.
                FormTypes elementType = FormTypes.valueOf(selectedElementInfo.getString("element"));
                int type = selectedElementInfo.getInt("type", -1);

                ComposeRequestRecyclerAdapter.this.selectedYear = selectedYear;
                ComposeRequestRecyclerAdapter.this.selectedMonth = selectedMonth;
                ComposeRequestRecyclerAdapter.this.selectedDay = selectedDay;
                selectedDate = String.format(Locale.US, "%d-%02d-%02d",
                        selectedYear, (selectedMonth + 1), selectedDay);

                switch (elementType) {
                    case dateTime:
                        showTimePicker();
                        break;
                    default:
                        updateItem(type);
                        break;
                }
            }
        }
    };

    /**
     * Formats the picked time as two-digit hour and minute with seconds fixed at "00", e.g. 9 and
     * 5 give "09:05:00", then writes into the focused element. For a dateTime element this runs
     * after onDateSet, so the selectedDate stored in that step completes the value.
     */
    private TimePickerDialog.OnTimeSetListener timeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                    ComposeRequestRecyclerAdapter.this.selectedMinute = selectedMinute;
                    ComposeRequestRecyclerAdapter.this.selectedHour = selectedHour;
                    selectedTime = String.format(Locale.US, "%02d:%02d:%s",
                            selectedHour, selectedMinute, "00");

                    // Skips the write if focusedPosition no longer points inside the list.
                    if ((focusedPosition > -1) && (items != null) && (focusedPosition < items.size())) {
                        updateItem(getItemViewType(focusedPosition));
                    }
                }
            };

    /**
     * The RadioGroup carries its row position as an int tag. The search field is found in the
     * group's grandparent, so this depends on that view nesting in the row layout.
     */
    private RadioGroup.OnCheckedChangeListener creatingForRadioListener =
            new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    int position = (int) group.getTag();
                    ViewGroup viewGroup = (ViewGroup) group.getParent().getParent();
                    EditText searchHintEditText = viewGroup.findViewById(R.id.searchHintEditText);
                    switch (checkedId) {
                        case R.id.creatingForMyselfRadioButton:

                            // The hint field is shown or hidden directly only while no user is
                            // picked; the refresh in setCreatingForOthers then rebinds the row.
                            // Choosing myself also drops selectedUser.
                            if (selectedUser == null) {
                                searchHintEditText.setVisibility(View.GONE);
                            }
                            setCreatingForOthers(position, false);
                            break;
                        case R.id.creatingForOthersRadioButton:

                            if (selectedUser == null) {
                                searchHintEditText.setVisibility(View.VISIBLE);
                            }
                            setCreatingForOthers(position, true);
                            break;
                    }
                }
            };

    /**
     * Implemented by the hosting activity, which the constructor casts to this type; called when
     * the footer action is tapped.
     */
    public interface OnRequestSubmissionListener {
        void onSubmit();
    }

    /**
     * Records which row asked for a user, hides the keyboard and clears focus, then starts
     * SearchUserActivity with request code 110. updateSelectedUser later uses pendingUserPosition
     * to know which row to update.
     */
    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            pendingUserPosition = (int) v.getTag();

            KeyboardUtils.hideKeyboard(activity);
            v.clearFocus();
            Intent intent = new Intent(activity, SearchUserActivity.class);
            activity.startActivityForResult(intent, Constants.REQUEST_CODE_SEARCH_USER_ACTIVITY);
        }
    };

    /**
     * Gaining focus starts the same search, but only when the row is already set to others; in
     * myself mode focus does nothing. The row is cast to RequestForOther without a type check, so
     * the tag must point at such a row.
     */
    private View.OnFocusChangeListener searchFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                pendingUserPosition = (int) view.getTag();
                RequestForOther requestForOther = (RequestForOther) items.get(pendingUserPosition);
                if (requestForOther.isCreatingForOthers()) {
                    KeyboardUtils.hideKeyboard(activity);
                    Intent intent = new Intent(activity, SearchUserActivity.class);
                    activity.startActivityForResult(intent, Constants.REQUEST_CODE_SEARCH_USER_ACTIVITY);
                }
            }
        }
    };

    /**
     * Drops the picked user but keeps the row's myself/others flag. With selectedUser null,
     * setCreatingForOthers takes its clearing branch and empties both ids.
     */
    private View.OnClickListener cancelUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pendingUserPosition = (int) v.getTag();
            RequestForOther requestForOther = (RequestForOther) items.get(pendingUserPosition);
            selectedUser = null;
            setCreatingForOthers(pendingUserPosition, requestForOther.isCreatingForOthers());
            notifyDataSetChanged();
        }
    };


    /**
     * Logs two analytics events, then sends the raw "position_itemIndex" tag to FilePickerActivity
     * inside the "argsBundle" extra with request code 14. The tag is passed unparsed; only the
     * presence of "_" is checked here.
     */
    private View.OnClickListener attachmentUploadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Utils.logEvents(AnalyticsTypes.CHC_addattach, new Bundle());
            Utils.logEvents(AnalyticsTypes.chc_add_attachment_click, new Bundle());

            String positionData = (String) v.getTag();//[position]_[itemPosition]

            if ((positionData != null) && (positionData.contains("_"))) {

                Bundle bundle = new Bundle();
                bundle.putString("position", positionData);
                bundle.putString("fromActivity", "ChcServiceListActivity");

                Intent attachmentIntent = new Intent(activity, FilePickerActivity.class);
                attachmentIntent.putExtra("argsBundle", bundle);
                activity.startActivityForResult(attachmentIntent, FilePickerActivity.FILE_PICKER_RESULT_CODE);
            }
        }
    };

    /**
     * Both callbacks decode the attachment view's "position_itemIndex" tag and cast the row to
     * DynamicAttachmentEntry, so they expect the reporting view to sit in an attachment list row.
     */
    private ClassroomAttachmentView.OnAttachmentViewInteractionListener attachmentInteractionListener =
            new ClassroomAttachmentView.OnAttachmentViewInteractionListener() {
                @Override
                public void onAttachmentCancelled(ClassroomAttachmentView attachmentView) {
                    String positionData = (String) attachmentView.getTag();//[position]_[itemPosition]

                    if ((positionData != null) && (positionData.contains("_"))) {

                        String[] positions = positionData.split("_");
                        focusedPosition = Integer.parseInt(positions[0]);
                        focusedItemIndex = Integer.parseInt(positions[1]);

                        if ((focusedPosition > -1) &&(items != null) &&
                                (focusedPosition < items.size())) {
                            DynamicAttachmentEntry attachmentEntry =
                                    (DynamicAttachmentEntry) items.get(focusedPosition);

                            if ((attachmentEntry.getAttachmentItems() != null) &&
                                    (attachmentEntry.getAttachmentItems().size() > focusedItemIndex)) {
                                AttachmentItem attachmentItem =
                                        (AttachmentItem) attachmentEntry.getAttachmentItems().get(focusedItemIndex);
                                if (attachmentItem.getInputUri() != null) {
                                    attachmentItem.setInputUri(null);
                                    items.set(focusedPosition, attachmentEntry);
                                }
                                notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onAttachmentUploaded(ClassroomAttachmentView attachmentView, UploadDetails uploadDetails) {
                    String positionData = (String) attachmentView.getTag();//[position]_[itemPosition]

                    if ((positionData != null) && (positionData.contains("_"))) {

                        String[] positions = positionData.split("_");
                        focusedPosition = Integer.parseInt(positions[0]);
                        focusedItemIndex = Integer.parseInt(positions[1]);

                        if ((focusedPosition > -1) &&(items != null) &&
                                (focusedPosition < items.size())) {
                            DynamicAttachmentEntry attachmentEntry =
                                    (DynamicAttachmentEntry) items.get(focusedPosition);

                            if ((attachmentEntry.getAttachmentItems() != null) &&
                                    (attachmentEntry.getAttachmentItems().size() > focusedItemIndex)) {
                                AttachmentItem attachmentItem =
                                        (AttachmentItem) attachmentEntry.getAttachmentItems().get(focusedItemIndex);
                                UploadInfo uploadInfo = attachmentItem.getInputUri();
                                if (uploadInfo != null) {
                                    uploadInfo.setStatus(true);
                                    uploadInfo.setMediaId(uploadDetails.getMediaId());
                                    attachmentItem.setInputUri(uploadInfo);
                                    items.set(focusedPosition, attachmentEntry);
                                }
                            }
                        }
                    }
                }
            };

    /**
     * Opens a DynamicFormBottomSheetFragment for the tapped element, only when it has at least one
     * option. The sheet receives the row and element indices and the fragment given to the
     * constructor. The row is cast to DynamicFormEntry.
     */
    private View.OnClickListener dropDownClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String positionData = (String) v.getTag();//[position]_[itemPosition]

            if ((positionData != null) && (positionData.contains("_"))) {

                String[] positions = positionData.split("_");
                focusedPosition = Integer.parseInt(positions[0]);
                focusedItemIndex = Integer.parseInt(positions[1]);

                if ((focusedPosition > -1) &&(items != null) &&
                        (focusedPosition < items.size())) {

                    DynamicFormEntry dynamicForm = (DynamicFormEntry)
                            items.get(focusedPosition);

                    if ((dynamicForm.getFormItems() != null) &&
                            (focusedItemIndex < dynamicForm.getFormItems().size())) {

                        FormItem formItem = dynamicForm.getFormItems().get(focusedItemIndex);

                        if ((formItem != null) && (formItem.getElementOptions() != null) &&
                                (!formItem.getElementOptions().isEmpty())) {
                            // The qualified this.fragment is needed because the local variable
                            // being declared shares the field's name.
                            DynamicFormBottomSheetFragment fragment = DynamicFormBottomSheetFragment
                                    .newInstance(focusedPosition, focusedItemIndex, formItem, ComposeRequestRecyclerAdapter.this.fragment);
                            fragment.show(fragmentManager, "DynamicFormBottomSheetFragment");
                        }
                    }
                }
            }
        }
    };

    /**
     * Has no effect if the constructor's cast produced null, which happens only when the activity
     * is null.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (submissionListener != null) {
                submissionListener.onSubmit();
            }
        }
    };

    /**
     * Maps each model class to its view-type code. DynamicHeader rows, rows of any unlisted class
     * and out-of-range positions all return 0, which onCreateViewHolder turns into a header
     * holder. dateTimeClickListener also calls this to put the code on the date picker's tag.
     */
    @Override
    public int getItemViewType(int position) {
        if ((items != null) && (position != -1) && (position < items.size())) {
            Object item = items.get(position);
            if (item instanceof DynamicHeader) {
                return 0;
            } else if (item instanceof DynamicFormEntry) {
                return formListViewType;
            } else if (item instanceof DynamicDateRangeEntry) {
                return dateRangeListViewType;
            } else if (item instanceof DynamicAttachmentEntry) {
                return attachmentListViewType;
            } else if (item instanceof FormItem) {
                return formViewType;
            } else if (item instanceof DateRangeInfo) {
                return dateRangeViewType;
            } else if (item instanceof SlotInfo) {
                return slotViewType;
            } else if (item instanceof AttachmentItem) {
                return attachmentViewType;
            } else if (item instanceof PaymentItem) {
                return paymentViewType;
            } else if (item instanceof DisclaimerItem) {
                return disclaimerViewType;
            } else if (item instanceof RequestForOther) {
                return requestForOtherViewType;
            } else if (item instanceof FooterActionItem) {
                return footerActionViewType;
            }
        }
        return 0;
    }

    /**
     * Chooses the bind method by the model's class, not by the holder's view type; each cast
     * relies on getItemViewType having chosen the matching holder for the same position. A null or
     * unlisted model binds nothing and leaves the header holder as it was.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if ((position != -1) && (items != null) && (position < items.size())) {
            if (items.get(position) instanceof DynamicHeader) {
                bindHeaderItem((DynamicHeaderViewHolder) holder, position);
            } else if (items.get(position) instanceof DynamicFormEntry) {
                bindFormListItem((DynamicFormListEditViewHolder) holder, position);
            } else if (items.get(position) instanceof DynamicDateRangeEntry) {
                bindDateRangeListItem((DynamicDateRangeListViewHolder) holder, position);
            } else if (items.get(position) instanceof DynamicAttachmentEntry) {
                bindAttachmentListItem((DynamicAttachmentListViewHolder) holder, position);
            } else if (items.get(position) instanceof SlotInfo) {
                bindSlotItem((DynamicSlotViewHolder) holder, position);
            } else if (items.get(position) instanceof FormItem) {
                bindFormItem((DynamicFormEditViewHolder) holder, position);
            } else if (items.get(position) instanceof DateRangeInfo) {
                bindDateRangeItem((DynamicDateRangeViewHolder) holder, position);
            } else if (items.get(position) instanceof AttachmentItem) {
                bindAttachmentEditItem((DynamicAttachmentEditViewHolder) holder, position);
            } else if (items.get(position) instanceof PaymentItem) {
                bindPaymentItem((DynamicPaymentViewHolder) holder, position);
            } else if (items.get(position) instanceof DisclaimerItem) {
                bindDisclaimerItem((DynamicDisclaimerViewHolder) holder, position);
            } else if (items.get(position) instanceof RequestForOther) {
                bindRequestForOtherItem((DynamicRequestForOtherViewHolder) holder, position);
            } else if (items.get(position) instanceof FooterActionItem) {
                bindFooterActionItem((DynamicActionItemViewHolder) holder, position);
            }
        }
    }

    /**
     * Single form and date-range rows share layout_chc_dynamic_form, and all three list row types
     * share layout_chc_dynamic_form_list, differing only by holder class. Payment and disclaimer
     * holders are the only ones built without the activity.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView;
        RecyclerView.ViewHolder viewHolder;

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case slotViewType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_dynamic_slot,
                        parent, false);
                viewHolder = new DynamicSlotViewHolder(itemView, activity);
                break;
            case formViewType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_dynamic_form,
                        parent, false);
                viewHolder = new DynamicFormEditViewHolder(itemView, activity);
                break;
            case dateRangeViewType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_dynamic_form,
                        parent, false);
                viewHolder = new DynamicDateRangeViewHolder(itemView, activity);
                break;
            case attachmentViewType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_attachment,
                        parent, false);
                viewHolder = new DynamicAttachmentEditViewHolder(itemView, activity);
                break;
            case paymentViewType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_payment,
                        parent, false);
                viewHolder = new DynamicPaymentViewHolder(itemView);
                break;
            case requestForOtherViewType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_request_others,
                        parent, false);
                viewHolder = new DynamicRequestForOtherViewHolder(itemView, activity);
                break;
            case disclaimerViewType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_disclaimer,
                        parent, false);
                viewHolder = new DynamicDisclaimerViewHolder(itemView);
                break;
            case formListViewType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_dynamic_form_list,
                        parent, false);
                viewHolder = new DynamicFormListEditViewHolder(itemView, activity);
                break;
            case dateRangeListViewType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_dynamic_form_list,
                        parent, false);
                viewHolder = new DynamicDateRangeListViewHolder(itemView, activity);
                break;
            case attachmentListViewType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_dynamic_form_list,
                        parent, false);
                viewHolder = new DynamicAttachmentListViewHolder(itemView, activity);
                break;
            case footerActionViewType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_footer_action,
                        parent, false);
                viewHolder = new DynamicActionItemViewHolder(itemView, activity);
                break;
            // Catches code 0 and any unknown code, so every row gets a holder even when its model
            // is not recognised.
            default:
                itemView = layoutInflater.inflate(R.layout.layout_chc_dynamic_header,
                        parent, false);
                viewHolder = new DynamicHeaderViewHolder(itemView, activity);
                break;
        }
        return viewHolder;
    }

    /**
     * Receives the user-search result. Stores the card and switches the row at pendingUserPosition
     * to others, filling createdFor from the card and createdBy from Utils.getUserDetails. A null
     * card is ignored and keeps the previous selection.
     */
    public void updateSelectedUser(UserCard userCard) {
        if ((userCard != null) && (items != null) && (pendingUserPosition != -1) &&
                (pendingUserPosition < items.size())) {
            selectedUser = userCard;
            setCreatingForOthers(pendingUserPosition, true);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the rows in place so the list the listeners read is still the same object; addAll
     * copies the elements, so later changes to modifiedList need another call. focusedPosition and
     * pendingUserPosition are not reset, so after this they index into the new rows.
     */
    public void updateServiceDesks(ArrayList<Object> modifiedList) {
        items.clear();
        items.addAll(modifiedList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (items != null ? items.size() : 0);
    }
}
