/*
 * Binds a single date, time or date-time field of a form: setFormTitle fills the title view and
 * setDynamicContainer replaces the container's content with one non-focusable EditText styled as a
 * picker. Taps are forwarded to the listener from setOnDateTimeClickListener, which is read when
 * the field is built, so it has to be set before setDynamicContainer.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.app.Activity;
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
import com.privatra.collpoll.common.Utils;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class DynamicDateRangeViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private LinearLayout containerLayout;

    private View.OnClickListener dateTimeClickListener;
    private Activity activity;

    public DynamicDateRangeViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        titleView = itemView.findViewById(R.id.formTitleTextView);
        containerLayout = itemView.findViewById(R.id.formContainer);
    }

    /**
     * Any element type other than the three picker types still adds a bare EditText with only its
     * text size set.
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
                    // The tag is the plain item position, unlike the list holder's "entry_item"
                    // string, so the shared click listener maps it straight back to the item.
                    editText.setTag(itemPosition);
                    editText.setPadding(Utils.dpToPx(activity, 10),
                            Utils.dpToPx(activity,10),
                            Utils.dpToPx(activity,10),
                            Utils.dpToPx(activity,10));
                    editText.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_remind_me));
                    // Only an explicit false disables the field; null counts as editable and gets
                    // the click listener.
                    if (dateRangeInfo.getEditable() != null && !dateRangeInfo.getEditable())
                        editText.setEnabled(false);
                    else {
                        editText.setEnabled(true);
                        editText.setOnClickListener(dateTimeClickListener);
                    }
                    // Picks the formatter by element type: date, then time, otherwise dateTime; a
                    // null value is set unchanged and shows as empty.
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
     * Mandatory titles get a red asterisk appended as HTML, so "end time" becomes "End time *"
     * with the star in red; an empty title gets no asterisk.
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
