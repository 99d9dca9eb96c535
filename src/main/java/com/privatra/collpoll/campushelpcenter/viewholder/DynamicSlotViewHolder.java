/*
 * Binds one service's slot-booking row: a title with a required-field marker, a visibility note,
 * the chosen slot's date range, its booking window, and its seat counts. showBookingDetails is the
 * entry point for slot data; it reads the selected index from SlotInfo and hands that SlotItem's
 * fields to the private show* helpers. Each helper either fills its section or hides it, so a
 * recycled holder never keeps a stale section. The two listener setters tag their views with the
 * adapter position, so one shared click listener can tell which row was tapped.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.SlotInfo;
import com.privatra.collpoll.campushelpcenter.dto.SlotItem;
import com.privatra.collpoll.campushelpcenter.dto.VisibilitySetting;
import com.privatra.collpoll.common.Utils;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

public class DynamicSlotViewHolder extends RecyclerView.ViewHolder {
  private Activity activity;
  private TextView availableSeatsCountTextView;
  private TextView availableSeatsTextView;
  private RelativeLayout availableSeatsLayout;
  private TextView availableSlotsTextView;
  private LinearLayout slotDetailsLayout;
  private TextView noteTextView;
  private TextView maxSeatsCountTextView;
  private RelativeLayout maxSeatsLayout;
  private TextView slotFromDateTextView;
  private TextView slotSelectionTitleTextView;
  private TextView slotTillDateTextView;
  private RelativeLayout selectedSeatsLayout;

  public DynamicSlotViewHolder(View itemView, Activity activity) {
    super(itemView);
    this.activity = activity;
    availableSeatsLayout = itemView.findViewById(R.id.availableSeatsRelativeLayout);
    maxSeatsLayout = itemView.findViewById(R.id.maxSeatsRelativeLayout);
    selectedSeatsLayout = itemView.findViewById(R.id.selectedSeatsRelativeLayout);
    slotDetailsLayout = itemView.findViewById(R.id.slotDetailsLinearLayout);
    availableSlotsTextView = itemView.findViewById(R.id.availableSlotsTextView);
    availableSeatsTextView = itemView.findViewById(R.id.availableSeatsTextView);
    slotSelectionTitleTextView = itemView.findViewById(R.id.slotSelectionTitleTextView);
    slotFromDateTextView = itemView.findViewById(R.id.slotFromDateTextView);
    slotTillDateTextView = itemView.findViewById(R.id.slotTillDateTextView);
    noteTextView = itemView.findViewById(R.id.noteTextView);
    availableSeatsCountTextView = itemView.findViewById(R.id.availableSeatsCountTextView);
    maxSeatsCountTextView = itemView.findViewById(R.id.maxSeatsCountTextView);
  }

  /**
   * Expects each timestamp to hold a date and a time separated by a space. If both ends fall on
   * the same calendar day, the date is printed once as "<date> - <from time> To <till time>",
   * using parts 0 and 1 of the split. Otherwise both full timestamps are printed around "To". A
   * null till gives only the from timestamp.
   */
  private String formatSlotTime(String slotFrom, String slotTill) {
    DateTime slotFromDate = Utils.getDateTimeForStringTimeStamp(slotFrom);
    if (slotTill != null) {
      DateTime slotTillDate = Utils.getDateTimeForStringTimeStamp(slotTill);
      // Compares year, month and day separately, so two times on the same day but at different
      // hours still take the shorter single-date form.
      if (slotFromDate.year().equals(slotTillDate.year()) && slotFromDate.monthOfYear().equals(slotTillDate.monthOfYear()) && slotFromDate.dayOfMonth().equals(slotTillDate.dayOfMonth())) {
        return String.format("%s - %s To %s", Utils.getReadableDate(slotFrom.split(" ")[0]),
            Utils.getReadableTime(slotFrom.split(" ")[1]), Utils.getReadableTime(slotTill.split(" ")[1]));
      } else {
        return String.format("%s To %s", Utils.getReadableTimeStamp(slotFrom), Utils.getReadableTimeStamp(slotTill));
      }
    } else {
      return Utils.getReadableTimeStamp(slotFrom);
    }
  }

  private void showAvailableSeats(Integer availableSeats, Integer totalSeats) {
    // The section is shown if either count is present, giving a "available /total" string such as
    // "3 /10".
    if (availableSeats != null || totalSeats != null) {
      availableSeatsLayout.setVisibility(View.VISIBLE);
      availableSeatsCountTextView.setText(String.format(Locale.getDefault(), "%d /%d", availableSeats, totalSeats));
    } else {
      availableSeatsLayout.setVisibility(View.GONE);
    }
  }

  private void showBookingWindow(String fromDate, String tillDate) {
    // Either end of the booking window is enough to show the section. Both From and Till lines are
    // always written, with the value bolded through Html.fromHtml.
    if (fromDate != null || tillDate != null) {
      slotDetailsLayout.setVisibility(View.VISIBLE);
      slotFromDateTextView.setText(Html.fromHtml(String.format(Locale.getDefault(), "From - <b>%s</b>", Utils.getFormattedTimeStamp(fromDate, false))));
      slotTillDateTextView.setText(Html.fromHtml(String.format(Locale.getDefault(), "Till - <b>%s</b>", Utils.getFormattedTimeStamp(tillDate, false))));
    } else {
      slotDetailsLayout.setVisibility(View.GONE);
    }
  }

  private void showMaxSeats(Integer maxSeats) {
    if (maxSeats != null) {
      maxSeatsLayout.setVisibility(View.VISIBLE);
      maxSeatsCountTextView.setText(String.valueOf(maxSeats));
    } else {
      maxSeatsLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Hidden up front, and shown only when the selected index is in range and that slot allows more
   * than one seat per person. A slot limited to one seat never offers a seat count to pick.
   */
  private void showSelectedSeats(SlotInfo slotInfo, Integer selectedSlot, int position) {
    selectedSeatsLayout.setVisibility(View.GONE);
    if (slotInfo != null && slotInfo.getSlots() != null) {
      ArrayList<SlotItem> slots = slotInfo.getSlots();
      if (slots != null && selectedSlot != null && selectedSlot > -1 && selectedSlot < slots.size()) {
        SlotItem slotItem = slots.get(selectedSlot);
        if (slotItem != null && slotItem.getMaximumSeatsPerPerson() != null && slotItem.getMaximumSeatsPerPerson() > 1) {
          selectedSeatsLayout.setVisibility(View.VISIBLE);
          // Re-tags the seat picker with the current position so the shared click listener acts on
          // this row after recycling.
          availableSeatsTextView.setTag(position);
          if (slotInfo.getSelectedSeat() != null) {
            availableSeatsTextView.setText(String.valueOf(slotInfo.getSelectedSeat()));
          } else {
            // Cleared explicitly so a recycled holder does not show another row's seat count.
            availableSeatsTextView.setText("");
          }
        }
      }
    }
  }

  /**
   * Tags the seat picker with the row position and attaches the listener. showSelectedSeats later
   * re-tags the same view with the position it is given.
   */
  public void setSeatSelectionListener(View.OnClickListener onClickListener, int position) {
    availableSeatsTextView.setTag(position);
    availableSeatsTextView.setOnClickListener(onClickListener);
  }

  public void setSlotDateSelectionListener(View.OnClickListener onClickListener, Integer position) {
    availableSlotsTextView.setTag(position);
    availableSlotsTextView.setOnClickListener(onClickListener);
  }

  /**
   * The label is sanitized and capitalized. A non-empty label gets a colored asterisk appended as
   * HTML, marking the field as required.
   */
  public void setSlotSelectionTitle(String primaryLabel, VisibilitySetting visibilitySetting) {
    primaryLabel = StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(primaryLabel));
    if (!primaryLabel.isEmpty()) {
      primaryLabel = String.format(Locale.getDefault(), "%s <font color='#FF554F'>*</font>", primaryLabel);
    }
    slotSelectionTitleTextView.setText(Html.fromHtml(primaryLabel));
    if (visibilitySetting != null && visibilitySetting.getVisibilitySetting() != null) {
      noteTextView.setVisibility(View.VISIBLE);
      // A null, zero or negative day count becomes 0, so the FUTURE_X_DAYS_SLOTS text reads, for
      // example, "Slots 3 day(s) in the future are visible for this service" for 3 and "Slots 0
      // day(s)..." otherwise.
      Integer days = visibilitySetting.getDays() != null && visibilitySetting.getDays() > 0 ? visibilitySetting.getDays() : 0;
      String labelFromSetting = "";
      // A value outside these four cases leaves labelFromSetting empty, so the note shows just the
      // "Note: " prefix.
      switch (visibilitySetting.getVisibilitySetting()) {
        case "ALL_SLOT":
          labelFromSetting = "All slots are visible for this service";
          break;
        case "SAME_DAY_SLOTS":
          labelFromSetting = "Slots for the current date are visible for this service";
          break;
        case "FUTURE_SLOTS":
          labelFromSetting = "All future slots are visible for this service";
          break;
        case "FUTURE_X_DAYS_SLOTS":
          labelFromSetting = String.format(Locale.ENGLISH, "%s %d %s", "Slots", days, "day(s) in the future are visible for this service");
          break;
      }
      noteTextView.setText("Note: " + labelFromSetting);
    } else {
      noteTextView.setVisibility(View.GONE);
    }
  }

  /**
   * Does nothing when slotInfo is null. With an in-range selected index, each section is filled
   * from that slot in turn. With a missing or out-of-range index, every detail section is hidden,
   * but the slot date text keeps whatever it last showed.
   */
  public void showBookingDetails(SlotInfo slotInfo, int position) {
    if (slotInfo != null) {
      Integer selectedSlot = slotInfo.getSelectedSlot();
      ArrayList<SlotItem> slotItems = slotInfo.getSlots();
      if (slotItems != null && selectedSlot != null && selectedSlot > -1 && selectedSlot < slotItems.size()) {
        SlotItem slotItem = slotItems.get(selectedSlot);
        showSlotDate(slotItem.getSlotFrom(), slotItem.getSlotTill());
        showBookingWindow(slotItem.getBookingAllowedFrom(), slotItem.getBookingAllowedTill());
        showAvailableSeats(slotItem.getAvailableSeats(), slotItem.getTotalSeats());
        showMaxSeats(slotItem.getMaximumSeatsPerPerson());
        showSelectedSeats(slotInfo, selectedSlot, position);
      } else {
        slotDetailsLayout.setVisibility(View.GONE);
        availableSeatsLayout.setVisibility(View.GONE);
        selectedSeatsLayout.setVisibility(View.GONE);
        maxSeatsLayout.setVisibility(View.GONE);
      }
    }
  }

  /**
   * A null start leaves the slot text unchanged; a null end alone still shows the start timestamp.
   */
  private void showSlotDate(String slotFrom, String slotTill) {
    if (slotFrom != null) {
      availableSlotsTextView.setText(formatSlotTime(slotFrom, slotTill));
    }
  }
}
