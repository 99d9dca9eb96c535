/*
 * Shows one form screen as a single list whose rows are picked by the runtime class of each entry:
 * FormItem rows are editable fields, AttachmentItem rows are upload slots, FormBody and
 * AttachmentDetail rows are read-only values and attachments, and String rows are a footer.
 * Editing goes through shared picker state: a date/time or dropdown tap records the row in
 * selectedPosition, the date and time dialogs fill the picked fields and the formatted strings,
 * and applyPickedValue writes the result back into that row's FormItem and redraws the list.
 * Upload taps start a file picker activity with the row position in the intent, while upload and
 * cancel callbacks update the row's UploadInfo in place.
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
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.AttachmentDetail;
import com.privatra.collpoll.campushelpcenter.dto.AttachmentItem;
import com.privatra.collpoll.campushelpcenter.dto.FormBody;
import com.privatra.collpoll.campushelpcenter.dto.FormItem;
import com.privatra.collpoll.campushelpcenter.dto.FormTypes;
import com.privatra.collpoll.campushelpcenter.dto.UploadInfo;
import com.privatra.collpoll.campushelpcenter.fragment.DynamicFormBottomSheetFragment;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicAttachmentDisplayViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicAttachmentEditViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicFooterViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicFormDisplayViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.DynamicFormEditViewHolder;
import com.privatra.collpoll.classroom.dto.UploadDetails;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.components.views.ClassroomAttachmentView;
import com.privatra.collpoll.util.FilePickerActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The hosting Activity must implement OnAttachmentInteractionListener, because the constructor
 * casts it to that type.
 */
public class DynamicFormRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    /**
     * Mixed row models; the class of each entry decides the view type, the holder and the bind
     * method.
     */
    private ArrayList<Object> items;

    private Calendar calendar;

    private final FragmentManager fragmentManager;

    private final OnAttachmentInteractionListener interactionListener;

    private final int
            formEditType = 1,
            formDisplayType = 2,
            attachmentEditType = 3,
            attachmentDisplayType = 4,
            footerType = 5;

    /**
     * A value of -1 means not set, so the pickers fall back to the current calendar field.
     */
    private int pickedYear = -1, pickedMonth = -1, pickedDay = -1, pickedHour = -1, pickedMinute = -1;

    private String selectedDate, selectedTime;

    /**
     * Row being edited, shared by the date/time and dropdown listeners; the dialog callbacks read
     * it later to know which FormItem to update.
     */
    private int selectedPosition = -1;

    public DynamicFormRecyclerAdapter(Activity activity, ArrayList<Object> items, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        // Copies the caller's list, so later changes to that list do not reach the adapter;
        // updateRequestList refills this copy.
        this.items = new ArrayList<>(items);
        calendar = Calendar.getInstance();
        // Throws ClassCastException when the activity does not implement the listener interface.
        interactionListener = (OnAttachmentInteractionListener) activity;
    }

    private View.OnClickListener uploadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The view's tag must hold the row position as an Integer; unboxing a null tag throws.
            int position = (int) view.getTag();
            Bundle args = new Bundle();
            // The position goes to FilePickerActivity under "position" inside the "argsBundle"
            // extra, and the result comes back through the activity's onActivityResult.
            args.putInt("position", position);
            Intent intent = new Intent(activity, FilePickerActivity.class);
            intent.putExtra("argsBundle", args);
            activity.startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE);
        }
    };

    private ClassroomAttachmentView.OnAttachmentViewInteractionListener attachmentInteractionListener
            = new ClassroomAttachmentView.OnAttachmentViewInteractionListener() {
        @Override
        public void onAttachmentCancelled(ClassroomAttachmentView view) {
            int position = (int) view.getTag();
            // Ignores stale tags that no longer point into the list.
            if (position > -1 && items != null && position < items.size()) {
                if(items.get(position) instanceof AttachmentItem) {
                    AttachmentItem attachmentDetail = (AttachmentItem) items.get(position);
                    // Clears the picked file only when one is set, but the list is redrawn in both
                    // cases so the row shows its empty state.
                    if(attachmentDetail.getInputUri() != null) {
                        attachmentDetail.setInputUri(null);
                        items.set(position, attachmentDetail);
                    }
                    notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onAttachmentUploaded(ClassroomAttachmentView view, UploadDetails details) {
            int position = (int) view.getTag();
            if (position > -1 && items != null && position < items.size()) {
                if(items.get(position) instanceof AttachmentItem) {
                    AttachmentItem attachmentDetail = (AttachmentItem) items.get(position);
                    if(attachmentDetail.getInputUri() != null) {
                        UploadInfo info = attachmentDetail.getInputUri();
                        // Marks the upload as done and keeps the server media id; a null id is
                        // stored as -1. The list is not redrawn here.
                        info.setStatus(true);
                        info.setMediaId(details.getMediaId() != null ? details.getMediaId() : -1);
                        attachmentDetail.setInputUri(info);
                        items.set(position, attachmentDetail);
                    }
                }
            }
        }
    };

    private View.OnClickListener dateTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Logs an analytics event with an empty bundle on every date/time tap, before the
            // position is checked.
            Utils.logEvents(AnalyticsTypes.chc_slot_no_of_seat_click, new Bundle());
            selectedPosition = (int) view.getTag();
            if (selectedPosition > -1 && items != null && selectedPosition < items.size()) {
                // Only FormItem rows get this listener, so the cast holds for rows bound through
                // bindFormEdit.
                FormItem item = (FormItem) items.get(selectedPosition);
                if (item != null) {
                    // Loads the row's current value into the picked fields, so the dialog opens on
                    // the stored date or time instead of today.
                    parseStoredValue(item.getValue());
                    if (item.getElement() != null) {
                        switch (item.getElement()) {
                            case date:
                            case dateTime:
                                // Any picked field still at -1 falls back to the current year,
                                // month or day from the calendar.
                                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, dateSetListener,
                                        pickedYear != -1 ? pickedYear : calendar.get(Calendar.YEAR), pickedMonth != -1 ?
                                        pickedMonth : calendar.get(Calendar.MONTH), pickedDay != -1 ? pickedDay :
                                        calendar.get(Calendar.DATE));
                                // Tags the picker with the element type so dateSetListener can
                                // tell dateTime, which goes on to a time picker, from a plain
                                // date.
                                datePickerDialog.getDatePicker().setTag(item.getElement());
                                datePickerDialog.show();
                                break;
                            case time:
                                showTimePicker();
                                break;
                        }
                    }
                }
            }
        }
    };

    private View.OnClickListener dropDownClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectedPosition = (int) view.getTag();
            if (selectedPosition > -1 && items != null && selectedPosition < items.size()) {
                FormItem item = (FormItem) items.get(selectedPosition);
                // Opens the bottom sheet only when the item has at least one option; an empty or
                // null option list makes the tap do nothing.
                if (item != null && item.getElementOptions() != null && !item.getElementOptions().isEmpty()) {
                    DynamicFormBottomSheetFragment dynamicFormBottomSheetFragment = DynamicFormBottomSheetFragment
                            .newInstance(selectedPosition, -1, item, activity);
                    dynamicFormBottomSheetFragment.show(fragmentManager, "DynamicFormBottomSheetFragment");
                }
            }
        }
    };

    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            pickedMinute = minute;
            pickedHour = hourOfDay;
            // Seconds are always written as 00; for example 9:05 gives "09:05:00".
            selectedTime = String.format(Locale.US, "%02d:%02d:00", hourOfDay, minute);
            applyPickedValue();
        }
    };

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // Reads back the element type set on the picker when the dialog was opened.
            FormTypes type = (FormTypes) datePicker.getTag();
            pickedYear = year;
            pickedMonth = month;
            pickedDay = dayOfMonth;
            // The picker gives a zero-based month, so month + 1 is written: month index 0 becomes
            // "01" in the yyyy-MM-dd string.
            selectedDate = String.format(Locale.US,"%d-%02d-%02d", year, month + 1, dayOfMonth);
            // For dateTime the value is written only after the time dialog also returns; if that
            // dialog is cancelled the row keeps its old value.
            if(type != null && type.equals(FormTypes.dateTime)) {
                showTimePicker();
            } else {
                applyPickedValue();
            }
        }
    };

    private void showTimePicker() {
        // The last argument false makes the dialog use a 12-hour clock, while the stored string
        // stays 24-hour.
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, timeSetListener,
                pickedHour == -1 ? calendar.get(Calendar.HOUR_OF_DAY) : pickedHour,
                pickedMinute == -1 ? calendar.get(Calendar.MINUTE) : pickedMinute, false);
        timePickerDialog.show();
    }

    private void applyPickedValue() {
        // Guards against a position that has gone stale or no longer holds a FormItem, such as
        // after updateRequestList.
        if (selectedPosition < 0 || items == null || selectedPosition >= items.size()
                || !(items.get(selectedPosition) instanceof FormItem)) {
            return;
        }
        FormItem item = (FormItem) items.get(selectedPosition);
        if (item != null) {
            switch (item.getElement()) {
                case dateTime:
                    // A dateTime value needs both parts and becomes "date time" joined by one
                    // space, the same form parseStoredValue splits on; if either part is missing
                    // the value becomes empty.
                    item.setValue(selectedDate != null && selectedTime != null
                            ? String.format(Locale.getDefault(), "%s %s", selectedDate, selectedTime) : "");
                    break;
                case date:
                    item.setValue(selectedDate != null ? selectedDate : "");
                    break;
                case time:
                    item.setValue(selectedTime != null ? selectedTime : "");
                    break;
            }
        }
        items.set(selectedPosition, item);
        // Redraws the whole list so the edited row shows its new value.
        notifyDataSetChanged();
    }

    private void bindAttachmentDisplay(DynamicAttachmentDisplayViewHolder viewHolder, int position) {
        if (position != -1 && items != null && position < items.size()) {
            // The cast holds because getItemViewType maps AttachmentDetail entries to this holder
            // type.
            AttachmentDetail attachmentDetail = (AttachmentDetail) items.get(position);
            viewHolder.setAttachmentLabel(attachmentDetail.getLabel());
            viewHolder.setAttachmentItems(attachmentDetail.getMedia());
        }
    }

    private void bindAttachmentEdit(DynamicAttachmentEditViewHolder viewHolder, int position) {
        if (position != -1 && items != null && position < items.size()) {
            AttachmentItem detail = (AttachmentItem) items.get(position);
            viewHolder.setGroupTitle(detail.getAttachmentLabel(), detail.isMandatory());
            // Passes the position to the holder, which gives the upload and attachment callbacks
            // the row index they read from the view tag.
            viewHolder.setUploadButtonClickListener(uploadClickListener, position);
            viewHolder.setOnAttachmentInteractionListener(attachmentInteractionListener);
            // Input may be null when no file has been picked yet.
            viewHolder.setAttachmentContent(detail.getInputUri(), position);
        }
    }

    private void bindFooter(DynamicFooterViewHolder viewHolder, int position) {
        if (position != -1 && items != null && position < items.size()) {
            // Footer rows are plain String entries in the list.
            String footerInfo = (String) items.get(position);
            viewHolder.setVisibilityInformation(footerInfo);
        }
    }

    private void bindFormDisplay(DynamicFormDisplayViewHolder viewHolder, int position) {
        if (position != -1 && items != null && position < items.size()) {
            FormBody item = (FormBody) items.get(position);
            viewHolder.setFormTitle(item.getLabel());
            viewHolder.setFormValue(item.getValue());
        }
    }

    /**
     * Both picker listeners are attached on every bind; the holder decides which one its input
     * control uses.
     */
    private void bindFormEdit(DynamicFormEditViewHolder formEditViewHolder, int position) {
        if (position != -1 && items != null && position < items.size()) {
            FormItem item = (FormItem) items.get(position);
            formEditViewHolder.setFormTitle(item.getName(), item.isMandatory());
            formEditViewHolder.setOnDateTimeClickListener(dateTimeClickListener);
            formEditViewHolder.setOnDropDownClickListener(dropDownClickListener);
            // Passes the position to the holder for the tags read by dateTimeClickListener and
            // dropDownClickListener.
            formEditViewHolder.setDynamicContainer(item, position);
        }
    }

    // Pre-fills the picker fields from a stored "date time", "time" or "date" value; resets them if it can't be parsed.
    private void parseStoredValue(String value) {
        pickedYear = -1;
        pickedMonth = -1;
        pickedDay = -1;
        pickedHour = -1;
        pickedMinute = -1;
        try {
            // Checked first, because a combined value contains both ':' and '-'.
            if (value.trim().contains(" ")) {
                String[] dateTime = value.split(" ");
                String[] date = dateTime[0].split("-");
                String[] time = dateTime[1].split(":");
                pickedYear = Integer.parseInt(date[0]);
                pickedMonth = Integer.parseInt(date[1]) - 1;
                pickedDay = Integer.parseInt(date[2]);
                pickedHour = Integer.parseInt(time[0]);
                pickedMinute = Integer.parseInt(time[1]);
            } else if (value.trim().contains(":")) {
                String[] time = value.split(":");
                pickedHour = Integer.parseInt(time[0]);
                pickedMinute = Integer.parseInt(time[1]);
            } else if (value.trim().contains("-")) {
                String[] date = value.split("-");
                pickedYear = Integer.parseInt(date[0]);
                pickedMonth = Integer.parseInt(date[1]) - 1;
                pickedDay = Integer.parseInt(date[2]);
            }
        } catch (Exception exc) {
            pickedYear = -1;
            pickedMonth = -1;
            pickedDay = -1;
            pickedHour = -1;
            pickedMinute = -1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Order of the instanceof checks decides the type; an unknown class or a bad position
        // falls through to formDisplayType.
        if (items != null && position != -1 && position < items.size()) {
            Object item = items.get(position);
            if (item instanceof FormItem) {
                return formEditType;
            } else if (item instanceof AttachmentItem) {
                return attachmentEditType;
            } else if (item instanceof FormBody) {
                return formDisplayType;
            } else if (item instanceof AttachmentDetail) {
                return attachmentDisplayType;
            } else if (item instanceof String) {
                return footerType;
            }
        }
        // An unknown row class gets a display holder that onBindViewHolder then leaves unbound.
        return formDisplayType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch casts to the holder built for the same class in onCreateViewHolder, so the
        // tests must stay in step with getItemViewType.
        if (position != -1 && items != null && position < items.size()) {
            if (items.get(position) instanceof FormItem) {
                bindFormEdit((DynamicFormEditViewHolder) holder, position);
            } else if (items.get(position) instanceof AttachmentItem) {
                bindAttachmentEdit((DynamicAttachmentEditViewHolder) holder, position);
            } else if (items.get(position) instanceof FormBody) {
                bindFormDisplay((DynamicFormDisplayViewHolder) holder, position);
            } else if (items.get(position) instanceof AttachmentDetail) {
                bindAttachmentDisplay((DynamicAttachmentDisplayViewHolder) holder, position);
            } else if (items.get(position) instanceof String) {
                bindFooter((DynamicFooterViewHolder) holder, position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View itemView;
        switch (viewType) {
            case formEditType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_dynamic_form, viewGroup, false);
                viewHolder = new DynamicFormEditViewHolder(itemView, activity);
                break;
            case attachmentEditType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_attachment, viewGroup, false);
                viewHolder = new DynamicAttachmentEditViewHolder(itemView, activity);
                break;
            case formDisplayType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_form_detail, viewGroup, false);
                viewHolder = new DynamicFormDisplayViewHolder(itemView);
                break;
            case attachmentDisplayType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_attachment_detail, viewGroup, false);
                viewHolder = new DynamicAttachmentDisplayViewHolder(itemView, activity);
                break;
            case footerType:
                itemView = layoutInflater.inflate(R.layout.layout_chc_footer, viewGroup, false);
                viewHolder = new DynamicFooterViewHolder(itemView, activity);
                break;
            // Unknown view types get the editable form layout.
            default:
                itemView = layoutInflater.inflate(R.layout.layout_chc_dynamic_form, viewGroup, false);
                viewHolder = new DynamicFormEditViewHolder(itemView, activity);
                break;
        }
        return viewHolder;
    }

    /**
     * Replaces the rows in place and redraws everything; selectedPosition is not reset, so the
     * guard in applyPickedValue covers a pending dialog that now points at another row.
     */
    public void updateRequestList(ArrayList<Object> elements) {
        items.clear();
        items.addAll(elements);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Callbacks the hosting Activity must provide for previewing and downloading attachments; the
     * constructor requires it through the cast.
     */
    public interface OnAttachmentInteractionListener {

        void onPreview(String previewLink, String fileName);

        void onDownload(String downloadUrl, String fileName, String attachmentName);
    }
}
