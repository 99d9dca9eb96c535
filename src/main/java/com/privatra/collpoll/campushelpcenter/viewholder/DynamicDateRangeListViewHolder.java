/*
 * Renders one dynamic date-range entry as a stack of date, time or date-time pickers, one inflated
 * row per DateRangeInfo. bind clears the outer container, then for each item inflates a row,
 * points titleView and containerLayout at that row's views, and fills them through setFormTitle
 * and setDynamicContainer. Picker taps go to the listener from setOnDateTimeClickListener, which
 * is read as each field is built, so it must be set before bind.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.DateRangeInfo;
import com.privatra.collpoll.campushelpcenter.dto.FormTypes;
import com.privatra.collpoll.campushelpcenterv2.dto.DynamicDateRangeEntry;
import com.privatra.collpoll.common.Utils;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class DynamicDateRangeListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Reassigned for every inflated row in bind, so these always point at the row being built.
     */
    private TextView titleView;
    private LinearLayout containerLayout;
    private LinearLayout formContainer;

    private View.OnClickListener dateTimeClickListener;
    private Activity activity;
    private Drawable nextIcon;
    /**
     * Index of the bound entry, joined with the item index into each field's tag.
     */
    private Integer entryPosition;
    private ArrayList<DateRangeInfo> dateRangeItems;

    public DynamicDateRangeListViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        formContainer = itemView.findViewById(R.id.formContainer);
        nextIcon = ContextCompat.getDrawable(activity, R.drawable.ic_action_next_gray);
    }

    public void bind(DynamicDateRangeEntry dateRangeEntry, int parentIndex) {
        // Holders are recycled, so the previous entry's rows are removed first; otherwise rows
        // would pile up.
        formContainer.removeAllViews();
        this.dateRangeItems = dateRangeEntry.getDateRangeItems();
        this.entryPosition = parentIndex;
        if (dateRangeItems != null && dateRangeItems.size() > 0) {
            for (int i = 0; i < dateRangeItems.size(); i++) {
                DateRangeInfo dateRangeInfo = dateRangeItems.get(i);
                View view = View.inflate(activity, R.layout.layout_chc_dynamic_form, null);
                // Must come before the two calls below, which write into whatever views these
                // fields hold.
                titleView = view.findViewById(R.id.formTitleTextView);
                containerLayout = view.findViewById(R.id.formContainer);
                setFormTitle(dateRangeInfo.getName(), dateRangeInfo.isMandatory());
                setDynamicContainer(dateRangeInfo, i);
                formContainer.addView(view);
            }
        }
    }

    /**
     * Only the date, dateTime and time element types are styled as pickers; any other type still
     * gets a bare EditText with only its text size set.
     */
    public void setDynamicContainer(DateRangeInfo dateRangeInfo, int itemPosition) {
        containerLayout.removeAllViews();
        if (dateRangeInfo != null) {
            EditText editText = new EditText(activity);
            editText.setTextSize(15);
            switch (dateRangeInfo.getElement()) {
                case dateTime:
                case date:
                case time:
                    editText.setFocusable(false);
                    // For entry 2, item 0 the tag is "2_0", from which the click listener can
                    // recover both indices.
                    editText.setTag(entryPosition + "_" + itemPosition);
                    editText.setPadding(Utils.dpToPx(activity, 10),
                            Utils.dpToPx(activity,10),
                            Utils.dpToPx(activity,10),
                            Utils.dpToPx(activity,10));
                    editText.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_remind_me));
                    editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, nextIcon, null);
                    // Only an explicit false disables the field; null counts as editable and gets
                    // the click listener.
                    if (dateRangeInfo.getEditable() != null && !dateRangeInfo.getEditable())
                        editText.setEnabled(false);
                    else {
                        editText.setEnabled(true);
                        editText.setOnClickListener(dateTimeClickListener);
                    }
                    // date uses getReadableDate, time uses getReadableTime and dateTime uses
                    // getReadableTimeStamp; a null value is set as is and shows as empty.
                    if (dateRangeInfo.getElement() != null && dateRangeInfo.getValue() != null) {
                        if (dateRangeInfo.getElement().equals(FormTypes.date))
                            editText.setText(Utils.getReadableDate(dateRangeInfo.getValue()));
                        else if (dateRangeInfo.getElement().equals(FormTypes.time))
                            editText.setText(Utils.getReadableTime(dateRangeInfo.getValue()));
                        else
                            editText.setText(Utils.getReadableTimeStamp(dateRangeInfo.getValue()));
                    } else
                        editText.setText(dateRangeInfo.getValue());
                    break;
            }
            containerLayout.addView(editText);
        }
    }

    /**
     * For a mandatory item, "start date" becomes "Start date" followed by a red *, rendered
     * through Html.fromHtml; an empty title gets no asterisk.
     */
    public void setFormTitle(String title, boolean mandatoryVisibility) {
        title = StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(title));
        if (mandatoryVisibility && !title.isEmpty())
            title = String.format(Locale.getDefault(), "%s <font color='#FF554F'>*</font>", title);
        titleView.setText(Html.fromHtml(title));
    }

    public void setOnDateTimeClickListener(View.OnClickListener onClickListener) {
        dateTimeClickListener = onClickListener;
    }
}
