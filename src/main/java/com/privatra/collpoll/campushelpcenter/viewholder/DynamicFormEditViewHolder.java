/*
 * Builds the editable control for one dynamic form item inside a recycled holder.
 * setDynamicContainer switches on the item's element type: text, email, number, phone and text
 * area become EditTexts whose edits are written back into the item through a shared TextWatcher.
 * Date, time and date-time become non-focusable pickers that report taps to the date-time
 * listener, and dropdown and radio show the chosen label and report taps to the drop-down
 * listener. Checkbox shows the selected options as chips with a separate manage link. Both
 * listeners are read while the views are built, so they must be set first.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.ElementOption;
import com.privatra.collpoll.campushelpcenter.dto.FormItem;
import com.privatra.collpoll.campushelpcenter.dto.FormTypes;
import com.privatra.collpoll.common.Utils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class DynamicFormEditViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private LinearLayout containerLayout;
    /**
     * choiceContainer holds the chip flexbox and manage link used only for checkbox items, while
     * containerLayout holds the single control of every other type; each case shows one and hides
     * the other.
     */
    private LinearLayout choiceContainer;
    private FlexboxLayout choiceFlexboxLayout;
    private TextView manageChoiceView;
    private Drawable nextIcon;
    private View.OnClickListener dateTimeClickListener;
    private View.OnClickListener dropDownClickListener;
    private Activity activity;
    /**
     * The item most recently passed to setDynamicContainer; the TextWatcher writes edits into it.
     */
    private FormItem formItem;
    /**
     * Used to scale the 4 dp chip margins to pixels.
     */
    private DisplayMetrics displayMetrics;

    public DynamicFormEditViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        titleView = itemView.findViewById(R.id.formTitleTextView);
        containerLayout = itemView.findViewById(R.id.formContainer);
        choiceContainer = itemView.findViewById(R.id.formChoiceContainer);
        choiceFlexboxLayout = itemView.findViewById(R.id.formChoiceFlexboxLayout);
        manageChoiceView = itemView.findViewById(R.id.manageChoiceTextView);
        // Loaded once and reused as the trailing arrow on every dropdown and radio field.
        nextIcon = ContextCompat.getDrawable(activity, R.drawable.ic_action_next_gray);
        displayMetrics = activity.getResources().getDisplayMetrics();
    }

    public void setDynamicContainer(FormItem formItem, int itemPosition) {
        // Removes the previous item's control, since the holder is recycled and each call adds a
        // fresh view.
        containerLayout.removeAllViews();
        if (formItem != null) {
            // Stored before any watcher is attached, so edits made through this binding land in
            // this item.
            this.formItem = formItem;
            EditText editText;
            switch (formItem.getElement()) {
                case textField:
                case email:

                    // Text and email share one single-line plain text field.
                    containerLayout.setVisibility(View.VISIBLE);
                    choiceContainer.setVisibility(View.GONE);

                    // Initialise and prepare default editText
                    editText = new EditText(activity);
                    editText.setTextSize(15);
                    editText.setSingleLine(true);
                    editText.setPadding(Utils.dpToPx(activity, 10),
                            Utils.dpToPx(activity,10),
                            Utils.dpToPx(activity,10),
                            Utils.dpToPx(activity,10));
                    editText.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_remind_me));
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);

                    // Editable unless explicitly marked as not editable
                    if (formItem.getEditable() != null && !formItem.getEditable())
                        editText.setEnabled(false);
                    else {
                        editText.setEnabled(true);
                        // The watcher is attached before setText, so the initial sanitized value
                        // is also written back into formItem once.
                        editText.addTextChangedListener(textWatcher);
                    }
                    editText.setText(Utils.sanitizeHtmlStringOrReturn(formItem.getValue()));
                    containerLayout.addView(editText);
                    break;

                case number:
                case phone:

                    containerLayout.setVisibility(View.VISIBLE);
                    choiceContainer.setVisibility(View.GONE);

                    // Initialise and prepare default editText
                    editText = new EditText(activity);
                    editText.setTextSize(15);
                    editText.setSingleLine(true);
                    editText.setPadding(Utils.dpToPx(activity, 10),
                            Utils.dpToPx(activity,10),
                            Utils.dpToPx(activity,10),
                            Utils.dpToPx(activity,10));
                    editText.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_remind_me));
                    // Number and phone use the numeric input class, so the keyboard offers digits;
                    // the rest of the setup matches the text case.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);

                    // Editable unless explicitly marked as not editable
                    if (formItem.getEditable() != null && !formItem.getEditable())
                        editText.setEnabled(false);
                    else {
                        editText.setEnabled(true);
                        editText.addTextChangedListener(textWatcher);
                    }
                    editText.setText(Utils.sanitizeHtmlStringOrReturn(formItem.getValue()));
                    containerLayout.addView(editText);
                    break;

                case textArea:

                    containerLayout.setVisibility(View.VISIBLE);
                    choiceContainer.setVisibility(View.GONE);
                    editText = new EditText(activity);
                    editText.setTextSize(15);
                    editText.setSingleLine(false);
                    // The text area wraps, shows at least three lines and starts its text at the
                    // top instead of vertically centered.
                    editText.setMinLines(3);
                    editText.setPadding(Utils.dpToPx(activity, 10),
                            Utils.dpToPx(activity,10),
                            Utils.dpToPx(activity,10),
                            Utils.dpToPx(activity,10));
                    editText.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_remind_me));
                    editText.setGravity(Gravity.TOP);
                    editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);

                    if (formItem.getEditable() != null && !formItem.getEditable())
                        editText.setEnabled(false);
                    else {
                        editText.setEnabled(true);
                        editText.addTextChangedListener(textWatcher);
                    }
                    editText.setText(Utils.sanitizeHtmlStringOrReturn(formItem.getValue()));
                    containerLayout.addView(editText);
                    break;

                case dateTime:
                case date:
                case time:

                    containerLayout.setVisibility(View.VISIBLE);
                    choiceContainer.setVisibility(View.GONE);
                    editText = new EditText(activity);
                    editText.setTextSize(15);
                    editText.setFocusable(false);
                    // The plain item position is the tag, letting the date-time listener find the
                    // item.
                    editText.setTag(itemPosition);
                    editText.setPadding(Utils.dpToPx(activity, 10),
                            Utils.dpToPx(activity,10),
                            Utils.dpToPx(activity,10),
                            Utils.dpToPx(activity,10));
                    editText.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_remind_me));
                    // Only an explicit false disables the field; a null flag counts as editable
                    // and gets the click listener.
                    if (formItem.getEditable() != null && !formItem.getEditable())
                        editText.setEnabled(false);
                    else {
                        editText.setEnabled(true);
                        editText.setOnClickListener(dateTimeClickListener);
                    }
                    // date uses getReadableDate, time uses getReadableTime, and dateTime uses
                    // getReadableTimeStamp; a null value falls to the sanitized branch.
                    if (formItem.getElement()!= null && formItem.getValue() != null) {
                        if (formItem.getElement().equals(FormTypes.date))
                            editText.setText(Utils.getReadableDate(formItem.getValue()));
                        else if (formItem.getElement().equals(FormTypes.time))
                            editText.setText(Utils.getReadableTime(formItem.getValue()));
                        else
                            editText.setText(Utils.getReadableTimeStamp(formItem.getValue()));
                    } else
                        editText.setText(Utils.sanitizeHtmlStringOrReturn(formItem.getValue()));
                    containerLayout.addView(editText);
                    break;


                case checkbox:

                    containerLayout.setVisibility(View.GONE);
                    choiceContainer.setVisibility(View.VISIBLE);
                    // Old chips are cleared first, because this flexbox is kept across bindings
                    // and only its children change.
                    choiceFlexboxLayout.removeAllViews();
                    if (formItem.getElementOptions() != null && formItem.getElementOptions().size() > 0) {
                        TextView labelTextView;
                        LinearLayout.LayoutParams flexBoxChildParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Each chip gets a 4 dp margin on every side: at a density of 2.0 that is
                        // (int)(4 * 2.0) = 8 px, and at 1.5 it is 6 px.
                        flexBoxChildParams.setMargins(
                                (int) (4 * displayMetrics.density),
                                (int) (4 * displayMetrics.density),
                                (int) (4 * displayMetrics.density),
                                (int) (4 * displayMetrics.density)
                        );

                        for (ElementOption elementOption : formItem.getElementOptions()) {
                            // Only options whose value is true are shown, so the chips list the
                            // current selection rather than all choices.
                            if (elementOption.getValue()) {
                                labelTextView = new TextView(activity);
                                labelTextView.setTextSize(14);
                                labelTextView.setTextColor(ContextCompat.getColor(activity, R.color.gray_2));
                                labelTextView.setText(Utils.sanitizeHtmlStringOrReturn(elementOption.getLabel()));
                                labelTextView.setBackground(activity.getResources().getDrawable(R.drawable.border_classroom_tlo));
                                choiceFlexboxLayout.addView(labelTextView, flexBoxChildParams);
                            }
                        }
                    } else {
                        manageChoiceView.setVisibility(View.GONE);
                    }
                    // The manage link carries the item position as its tag and uses the drop-down
                    // listener to open the choice list.
                    manageChoiceView.setVisibility(View.VISIBLE);
                    manageChoiceView.setTag(itemPosition);
                    manageChoiceView.setOnClickListener(dropDownClickListener);
                    break;


                // Dropdown and radio both use a read-only TextView that shows the hint until a
                // label is chosen.
                case dropdown:
                case radioButton:

                    containerLayout.setVisibility(View.VISIBLE);
                    choiceContainer.setVisibility(View.GONE);
                    TextView selectionView = new TextView(activity);
                    selectionView.setTextSize(15);
                    selectionView.setFocusable(false);
                    selectionView.setTag(itemPosition);
                    selectionView.setPadding(Utils.dpToPx(activity, 10),
                            Utils.dpToPx(activity,10),
                            Utils.dpToPx(activity,10),
                            Utils.dpToPx(activity,10));
                    selectionView.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_remind_me));
                    selectionView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, nextIcon, null);
                    selectionView.setHint(activity.getString(R.string.hint_item_selection));
                    // The click listener is attached whatever the item's editable flag says.
                    selectionView.setOnClickListener(dropDownClickListener);
                    // Show the selected label, if any
                    if (formItem.getLabel() != null) {
                        selectionView.setText(formItem.getLabel());
                    }
                    containerLayout.addView(selectionView);
                    break;
            }

        }
    }


    /**
     * Same title rendering as the other dynamic holders: sanitize, capitalize, and for a mandatory
     * non-empty title append a red asterisk as HTML, so "reason" becomes "Reason" plus a red *.
     */
    public void setFormTitle(String title, boolean mandatoryVisibility) {
        title = StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(title));
        if (mandatoryVisibility && !title.isEmpty())
            title = String.format(Locale.getDefault(), "%s <font color='#FF554F'>*</font>", title);
        titleView.setText(Html.fromHtml(title));
    }

    /**
     * Must be called before setDynamicContainer; fields built earlier keep the old listener.
     */
    public void setOnDateTimeClickListener(View.OnClickListener onClickListener) {
        dateTimeClickListener = onClickListener;
    }

    /**
     * Shared by dropdown, radio and the checkbox manage link, and must be set before
     * setDynamicContainer.
     */
    public void setOnDropDownClickListener(View.OnClickListener onClickListener) {
        dropDownClickListener = onClickListener;
    }

    /**
     * One watcher instance is shared by every text field this holder creates, and after every
     * change it copies the whole text into whichever FormItem was bound last.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the complete text, not just the changed range; clearing the field stores an
            // empty string.
            formItem.setValue(s.toString());
        }
    };
}
