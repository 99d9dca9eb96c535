/*
 * Builds the editable field rows for one dynamic form entry inside a recycled list item. For each
 * form item, bind inflates a row layout, points the shared view fields at that row, writes the
 * title, and builds a widget that matches the item's element type. Text-like fields report edits
 * through an IndexedTextWatcher to the hosting activity. Date, checkbox and dropdown fields hand
 * clicks to listeners set from outside. Each field view is tagged "entryPosition_itemPosition" so
 * a shared listener can tell which entry and item was touched.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.ElementOption;
import com.privatra.collpoll.campushelpcenter.dto.FormItem;
import com.privatra.collpoll.campushelpcenter.dto.FormTypes;
import com.privatra.collpoll.campushelpcenterv2.customviews.IndexedTextWatcher;
import com.privatra.collpoll.campushelpcenterv2.dto.DynamicFormEntry;
import com.privatra.collpoll.common.Utils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class DynamicFormListEditViewHolder extends RecyclerView.ViewHolder {
    /**
     * These five view fields are reassigned for every row that bind inflates, so at any moment
     * they point at the row being built; setFormTitle and setDynamicContainer write into whichever
     * row was assigned last.
     */
    private TextView titleTextView;
    private LinearLayout itemContainer;
    private LinearLayout choiceContainer;
    private FlexboxLayout choiceFlexboxLayout;
    private TextView manageChoiceTextView;
    private LinearLayout formContainer;
    private Activity activity;
    /**
     * Replaced on each bind with the entry's own list, so it always belongs to the most recently
     * bound entry.
     */
    private ArrayList<FormItem> formItems;
    /**
     * Both listeners are read only while a row is being built, so a view keeps whatever listener
     * value was current at that moment.
     */
    private View.OnClickListener dateTimeClickListener;
    private View.OnClickListener dropDownClickListener;
    /**
     * Together with entryPosition this forms each view's tag; it is overwritten per row and ends
     * holding the last item's index.
     */
    private Integer itemPosition;
    private Integer entryPosition;
    private Drawable arrowDrawable;
    private DisplayMetrics displayMetrics;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            formItems.get(itemPosition).setValue(editable.toString());
        }
    };

    /**
     * The arrow drawable and display metrics are fetched once here and reused for every row this
     * holder builds.
     */
    public DynamicFormListEditViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        formContainer = itemView.findViewById(R.id.formContainer);
        arrowDrawable = ContextCompat.getDrawable(activity,
                R.drawable.ic_action_next_gray);
        displayMetrics = activity.getResources().getDisplayMetrics();
    }


    public void bind(DynamicFormEntry dynamicFormEntry, int entryPosition) {
        // Holders are recycled, so the previous entry's rows are cleared first; without this, rows
        // from earlier binds would pile up under the new ones.
        formContainer.removeAllViews();
        formItems = dynamicFormEntry.getFormItems();
        this.entryPosition = entryPosition;
        // A null or empty item list leaves the container empty.
        if (formItems != null && formItems.size() > 0)
            for (int i = 0; i < formItems.size(); ++i) {
                FormItem formItem = formItems.get(i);
                View dynamicFormView = View.inflate(activity, R.layout.layout_chc_dynamic_form, null);
                // These lookups must come before setFormTitle and setDynamicContainer, because
                // those methods act on the fields rather than on dynamicFormView directly.
                titleTextView = dynamicFormView.findViewById(R.id.formTitleTextView);
                itemContainer = dynamicFormView.findViewById(R.id.formContainer);
                choiceContainer = dynamicFormView.findViewById(R.id.formChoiceContainer);
                choiceFlexboxLayout = dynamicFormView.findViewById(R.id.formChoiceFlexboxLayout);
                manageChoiceTextView = dynamicFormView.findViewById(R.id.manageChoiceTextView);
                setFormTitle(formItem.getName(), formItem.isMandatory());
                setDynamicContainer(formItem, i);
                formContainer.addView(dynamicFormView);
            }
    }

    /**
     * Clears the row's field container and fills it or the choice container based on the element
     * type. A null item leaves the cleared row empty. Element types not handled by the switch add
     * nothing.
     */
    public void setDynamicContainer(FormItem formItem, Integer itemPosition) {
        itemContainer.removeAllViews();
        this.itemPosition = itemPosition;
        if (formItem == null)
            return;
        EditText itemFormFieldEditText;
        TextView itemFormFieldTextView;
        switch (formItem.getElement()) {
            case textField:
            case email:
                itemContainer.setVisibility(View.VISIBLE);
                choiceContainer.setVisibility(View.GONE);
                itemFormFieldEditText = new EditText(activity);
                itemFormFieldEditText.setTextSize(15);
                itemFormFieldEditText.setSingleLine(true);
                // For entry 2 and item 0 the tag is "2_0".
                itemFormFieldEditText.setTag(entryPosition + "_" + itemPosition);
                itemFormFieldEditText.setPadding(Utils.dpToPx(activity, 10), Utils.dpToPx(activity, 10),
                        Utils.dpToPx(activity, 10), Utils.dpToPx(activity, 10));
                itemFormFieldEditText.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.border_remind_me));
                itemFormFieldEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                // Only an explicit false disables the field; a null editable flag counts as
                // editable.
                if (!(formItem.getEditable() == null || formItem.getEditable())) {
                    itemFormFieldEditText.setEnabled(false);
                } else {
                    itemFormFieldEditText.setEnabled(true);
                    // The activity must implement OnFormFieldUpdateListener, or this cast throws
                    // ClassCastException when an editable text field is built.
                    itemFormFieldEditText.addTextChangedListener(new IndexedTextWatcher(itemFormFieldEditText,
                            (IndexedTextWatcher.OnFormFieldUpdateListener) activity));
                }
                // The text is set after the watcher is attached, so the watcher also receives the
                // initial value.
                itemFormFieldEditText.setText(Utils.sanitizeHtmlStringOrReturn(formItem.getValue()));
                itemContainer.addView(itemFormFieldEditText);
                break;
            case number:
            case phone:
                itemContainer.setVisibility(View.VISIBLE);
                choiceContainer.setVisibility(View.GONE);
                itemFormFieldEditText = new EditText(activity);
                itemFormFieldEditText.setTextSize(15);
                itemFormFieldEditText.setSingleLine(true);
                itemFormFieldEditText.setTag(entryPosition + "_" + itemPosition);
                itemFormFieldEditText.setPadding(Utils.dpToPx(activity, 10), Utils.dpToPx(activity, 10),
                        Utils.dpToPx(activity, 10), Utils.dpToPx(activity, 10));
                itemFormFieldEditText.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.border_remind_me));
                itemFormFieldEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                if (!(formItem.getEditable() == null || formItem.getEditable())) {
                    itemFormFieldEditText.setEnabled(false);
                } else {
                    itemFormFieldEditText.setEnabled(true);
                    itemFormFieldEditText.addTextChangedListener(new IndexedTextWatcher(itemFormFieldEditText,
                            (IndexedTextWatcher.OnFormFieldUpdateListener) activity));
                }
                itemFormFieldEditText.setText(Utils.sanitizeHtmlStringOrReturn(formItem.getValue()));
                itemContainer.addView(itemFormFieldEditText);
                break;
            case textArea:
                itemContainer.setVisibility(View.VISIBLE);
                choiceContainer.setVisibility(View.GONE);
                itemFormFieldEditText = new EditText(activity);
                itemFormFieldEditText.setTextSize(15);
                itemFormFieldEditText.setSingleLine(false);
                itemFormFieldEditText.setMinLines(3);
                itemFormFieldEditText.setTag(entryPosition + "_" + itemPosition);
                itemFormFieldEditText.setPadding(Utils.dpToPx(activity, 10), Utils.dpToPx(activity, 10),
                        Utils.dpToPx(activity, 10), Utils.dpToPx(activity, 10));
                itemFormFieldEditText.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.border_remind_me));
                itemFormFieldEditText.setGravity(Gravity.TOP);
                // The multi-line flag together with setSingleLine(false) and three minimum lines
                // lets the box grow for longer text.
                itemFormFieldEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                if (!(formItem.getEditable() == null || formItem.getEditable())) {
                    itemFormFieldEditText.setEnabled(false);
                } else {
                    itemFormFieldEditText.setEnabled(true);
                    itemFormFieldEditText.addTextChangedListener(new IndexedTextWatcher(itemFormFieldEditText,
                            (IndexedTextWatcher.OnFormFieldUpdateListener) activity));
                }
                itemFormFieldEditText.setText(Utils.sanitizeHtmlStringOrReturn(formItem.getValue()));
                itemContainer.addView(itemFormFieldEditText);
                break;
            case dateTime:
            case date:
            case time:
                itemContainer.setVisibility(View.VISIBLE);
                choiceContainer.setVisibility(View.GONE);
                itemFormFieldEditText = new EditText(activity);
                itemFormFieldEditText.setTextSize(15);
                // Not focusable, so tapping opens no keyboard and the click goes to
                // dateTimeClickListener instead.
                itemFormFieldEditText.setFocusable(false);
                itemFormFieldEditText.setTag(entryPosition + "_" + itemPosition);
                itemFormFieldEditText.setPadding(Utils.dpToPx(activity, 10), Utils.dpToPx(activity, 10),
                        Utils.dpToPx(activity, 10), Utils.dpToPx(activity, 10));
                itemFormFieldEditText.setBackground(
                        ContextCompat.getDrawable(activity, R.drawable.border_remind_me));
                if (!(formItem.getEditable() == null || formItem.getEditable())) {
                    itemFormFieldEditText.setEnabled(false);
                } else {
                    itemFormFieldEditText.setEnabled(true);
                    itemFormFieldEditText.setOnClickListener(dateTimeClickListener);
                }
                // The stored value is formatted by element type: date uses the readable date, time
                // uses the readable time, and dateTime uses the full timestamp. A null value falls
                // back to the sanitized raw value.
                if (formItem.getElement() != null && formItem.getValue() != null) {
                    if (formItem.getElement().equals(FormTypes.date)) {
                        itemFormFieldEditText.setText(Utils.getReadableDate(formItem.getValue()));
                    } else if (formItem.getElement().equals(FormTypes.time)) {
                        itemFormFieldEditText.setText(Utils.getReadableTime(formItem.getValue()));
                    } else {
                        itemFormFieldEditText.setText(Utils.getReadableTimeStamp(formItem.getValue()));
                    }
                } else {
                    itemFormFieldEditText.setText(Utils.sanitizeHtmlStringOrReturn(formItem.getValue()));
                }
                itemFormFieldEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        arrowDrawable, null);
                itemContainer.addView(itemFormFieldEditText);
                break;
            case checkbox:
                itemContainer.setVisibility(View.GONE);
                choiceContainer.setVisibility(View.VISIBLE);
                choiceFlexboxLayout.removeAllViews();
                // With null or empty options, no chips are added and the manage label keeps its
                // layout text.
                if (formItem.getElementOptions() != null && formItem.getElementOptions().size() > 0) {
                    LinearLayout.LayoutParams chipLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The margin is 4dp converted to pixels. At density 2.0, each side gets 8 px.
                    chipLayoutParams.setMargins((int) (4 * displayMetrics.density),
                            (int) (4 * displayMetrics.density),
                            (int) (4 * displayMetrics.density),
                            (int) (4 * displayMetrics.density));
                    for (ElementOption elementOption : formItem.getElementOptions())
                        if (elementOption.getValue()) {
                            TextView chipTextView = new TextView(activity);
                            chipTextView.setTextSize(14);
                            chipTextView.setTextColor(ContextCompat.getColor(activity, R.color.gray_2));
                            chipTextView.setText(Utils.sanitizeHtmlStringOrReturn(elementOption.getLabel()));
                            chipTextView.setBackground(activity.getResources().getDrawable(
                                    R.drawable.border_classroom_tlo));
                            choiceFlexboxLayout.addView(chipTextView, chipLayoutParams);
                        }
                    // "Add" is shown when no option is selected and "Manage" when at least one
                    // chip was added.
                    if (choiceFlexboxLayout.getChildCount() == 0) {
                        manageChoiceTextView.setText("Add");
                    } else {
                        manageChoiceTextView.setText("Manage");
                    }
                }
                // The tag and listener are set even when there are no options, so the user can
                // still open the choice picker.
                manageChoiceTextView.setTag(entryPosition + "_" + itemPosition);
                manageChoiceTextView.setOnClickListener(dropDownClickListener);
                break;
            case dropdown:
            case radioButton:
                itemContainer.setVisibility(View.VISIBLE);
                choiceContainer.setVisibility(View.GONE);
                itemFormFieldTextView = new TextView(activity);
                itemFormFieldTextView.setTextSize(15);
                itemFormFieldTextView.setFocusable(false);
                itemFormFieldTextView.setTag(entryPosition + "_" + itemPosition);
                itemFormFieldTextView.setPadding(Utils.dpToPx(activity, 10), Utils.dpToPx(activity, 10),
                        Utils.dpToPx(activity, 10), Utils.dpToPx(activity, 10));
                itemFormFieldTextView.setBackground(
                        ContextCompat.getDrawable(activity, R.drawable.border_remind_me));
                itemFormFieldTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        arrowDrawable, null);
                itemFormFieldTextView.setHint(activity.getString(R.string.hint_item_selection));
                // The click listener is attached only when the item is editable, with null
                // counting as editable. A read-only selection shows the arrow but does nothing
                // when tapped.
                if (formItem.getEditable() == null || formItem.getEditable())
                    itemFormFieldTextView.setOnClickListener(dropDownClickListener);
                if (formItem.getLabel() != null)
                    itemFormFieldTextView.setText(formItem.getLabel());
                itemContainer.addView(itemFormFieldTextView);
                break;
        }
    }

    /**
     * Sanitizes and capitalizes the title, then appends a red asterisk in HTML for mandatory
     * fields. The result is rendered with Html.fromHtml. An empty title gets no asterisk.
     */
    public void setFormTitle(String title, boolean isMandatory) {
        title = StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(title));
        if (isMandatory && !title.isEmpty())
            title = String.format(Locale.getDefault(), "%s <font color='#FF554F'>*</font>", title);
        titleTextView.setText(Html.fromHtml(title));
    }

    /**
     * Must be called before bind for the listener to reach the rows that bind builds.
     */
    public void setOnDateTimeClickListener(View.OnClickListener dateTimeClickListener) {
        this.dateTimeClickListener = dateTimeClickListener;
    }

    public void setOnDropDownClickListener(View.OnClickListener dropDownClickListener) {
        this.dropDownClickListener = dropDownClickListener;
    }
}
