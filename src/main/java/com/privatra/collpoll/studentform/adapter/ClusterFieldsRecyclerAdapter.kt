/*
 * Shows one cluster's form fields in a RecyclerView and writes the user's picks back into the
 * shared entries list. getItemViewType maps each entry's element type to a view-type code,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the entry and the
 * view model's submission status to the holder. Date and time picks run from a click listener
 * through parseStoredValue, then the date and time dialogs, then commitSelection, and these steps
 * share the year-to-minute, selectedDate/selectedTime and selectedPosition fields. List picks open
 * a bottom sheet whose callback is onUpdate, and text edits reach the hosting activity through
 * OnTextEnteredListener.
 */
package com.privatra.collpoll.studentform.adapter

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.FormItem
import com.privatra.collpoll.campushelpcenter.fragment.DynamicFormBottomSheetFragment
import com.privatra.collpoll.databinding.LayoutFormFieldDateTimeBinding
import com.privatra.collpoll.databinding.LayoutFormFieldDeclarationBinding
import com.privatra.collpoll.databinding.LayoutFormFieldDocumentBinding
import com.privatra.collpoll.databinding.LayoutFormFieldListBinding
import com.privatra.collpoll.databinding.LayoutFormFieldTextAreaBinding
import com.privatra.collpoll.databinding.LayoutFormFieldTextBinding
import com.privatra.collpoll.studentform.dto.FormFieldElements
import com.privatra.collpoll.studentform.viewholder.FormFieldDateTimeViewHolder
import com.privatra.collpoll.studentform.viewholder.FormFieldDeclarationViewHolder
import com.privatra.collpoll.studentform.viewholder.FormFieldDocumentViewHolder
import com.privatra.collpoll.studentform.viewholder.FormFieldListViewHolder
import com.privatra.collpoll.studentform.viewholder.FormFieldTextAreaViewHolder
import com.privatra.collpoll.studentform.viewholder.FormFieldTextViewHolder
import com.privatra.collpoll.studentform.viewmodel.FieldValuesVM
import com.privatra.collpoll.studentform.viewmodel.StudentFormViewModel
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Locale

/**
 * The activity must implement OnTextEnteredListener, or the cast in the listener field throws
 * ClassCastException when the adapter is built. Entries are changed in place, so the caller's list
 * reflects every committed pick.
 */
class ClusterFieldsRecyclerAdapter(private val activity: Activity,
                                   fragmentManger: FragmentManager,
                                   private val clusterPosition: Int,
                                   private val entries: ArrayList<FieldValuesVM>,
                                   private val viewModel: StudentFormViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DynamicFormBottomSheetFragment.OnElementSelectionListener {

    /**
     * Set only by dateSetListener as "%d-%02d-%02d" with a 1-based month, and kept after a commit
     * until the next date pick.
     */
    private var selectedDate: String? = null
    /**
     * Set only by timeSetListener as "HH:mm:00" in 24-hour form, and kept after a commit until the
     * next time pick.
     */
    private var selectedTime: String? = null
    private val fragmentManager: FragmentManager = fragmentManger
    private val calendar: Calendar? = Calendar.getInstance()
    private val listener: OnTextEnteredListener = activity as OnTextEnteredListener
    /**
     * The year-to-minute fields hold the parsed stored value. -1 means no parsed value, so the
     * dialog starts from the current calendar value instead.
     */
    private var year = -1
    private var month = -1
    private var day = -1
    private var hour = -1
    private var minute = -1

    /**
     * Index of the field whose picker or bottom sheet is open. It is read from the clicked view's
     * tag and shared by the click listeners, the dialog callbacks and commitSelection.
     */
    private var selectedPosition: Int = -1


    /**
     * Implemented by the hosting activity. The text and text-area holders call it with this
     * cluster's position and the field's position so the activity can find the edited field.
     */
    interface OnTextEnteredListener {
        fun onTextEntered(
            clusterPosition: Int?,
            fieldPosition: Int?,
            content: String?
        )
    }

    /**
     * The view tag is the adapter position stored by setOnDateTimeClickListener. parseStoredValue
     * runs first so the dialog opens at the field's current value, not at today.
     */
    private val dateTimeClickListener = View.OnClickListener {
        selectedPosition = it.tag as Int
        if (selectedPosition > -1 && entries.isNotEmpty() && selectedPosition < entries.size) {
            val entry = entries[selectedPosition]
            parseStoredValue(entry.value, entry.element)
            if (entry.element != null) {
                val element = entry.element
                when (element) {
                    FormFieldElements.date, FormFieldElements.dateTime -> {
                        val datePickerDialog = DatePickerDialog(
                            activity,
                            dateSetListener,
                            if (year != -1) year else calendar!![YEAR],
                            if (month != -1) month else calendar!![MONTH],
                            if (day != -1) day else calendar!![DAY_OF_MONTH]
                        )
                        val bundle = Bundle()
                        // The element name travels in the DatePicker's tag so dateSetListener can
                        // tell a date field from a date-time field without reading entries again.
                        bundle.putString("element", entry.element!!.name)
                        datePickerDialog.datePicker.tag = bundle
                        datePickerDialog.show()
                    }
                    FormFieldElements.time -> {
                        showTimePicker()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { datePicker, y, m, d ->
            val bundle = datePicker.tag as Bundle
            // This needs the tag bundle set when the date dialog was opened. A missing key throws
            // at the !! here.
            val element = FormFieldElements.valueOf(bundle.getString("element")!!)
            year = y
            month = m
            day = d
            // The picker's month is 0-based, so it is shifted by one. For example m = 11 and d = 5
            // give the suffix "-12-05".
            selectedDate = String.format(
                Locale.US,
                "%d-%02d-%02d",
                y,
                (m + 1),
                d
            )
            // A date-time field chains straight into the time picker, and timeSetListener then
            // commits date and time together. A plain date field commits now.
            if (element == FormFieldElements.dateTime)
                showTimePicker()
            else {
                commitSelection()
            }
        }

    private val timeSetListener =
        TimePickerDialog.OnTimeSetListener { _, h, m ->
            hour = h
            minute = m
            // The dialog shows 12-hour mode, but h arrives as 0-23. For example h = 14 and m = 5
            // give "14:05:00", with seconds always 00.
            selectedTime = String.format(Locale.US, "%02d:%02d:00", h, m)
            if (selectedPosition > -1 && entries.isNotEmpty() && selectedPosition < entries.size)
                commitSelection()
        }

    /**
     * The bottom sheet opens only when the field has options. It gets the field index as its
     * selected position, -1 as item position and options built by viewModel.generateFormList, and
     * it reports back through onUpdate because this adapter is set as its listener.
     */
    private val dropDownClickListener = View.OnClickListener {
        selectedPosition = it.tag as Int
        if (selectedPosition > -1 && entries.isNotEmpty() && selectedPosition < entries.size) {
            val entry = entries[selectedPosition]
            if (entry.list?.isNotEmpty() == true) {
                val dynamicFormBottomSheetFragment = DynamicFormBottomSheetFragment.newInstance(
                    selectedPosition,
                    -1,
                    viewModel.generateFormList(entry),
                    null
                )
                dynamicFormBottomSheetFragment.setListener(this)
                dynamicFormBottomSheetFragment.show(
                    fragmentManager,
                    "FormListBottomSheetFragment"
                )
            }
        }
    }

    /**
     * These are view-type codes. Number, email and phone share the text layout, and date, time and
     * date-time share the date-time layout, so each group differs only in the entry passed to
     * bind.
     */
    companion object {
        const val ITEM_ENTRY_TEXT = 1
        const val ITEM_ENTRY_TEXT_AREA = 2
        const val ITEM_ENTRY_DOCUMENT = 3
        const val ITEM_ENTRY_DATE = 4
        const val ITEM_ENTRY_TIME = 5
        const val ITEM_ENTRY_DATE_TIME = 6
        const val ITEM_ENTRY_NUMBER = 7
        const val ITEM_ENTRY_EMAIL = 8
        const val ITEM_ENTRY_PHONE = 9
        const val ITEM_ENTRY_LIST = 10
        const val ITEM_ENTRY_DECLARATION = 11
    }

    private fun bindDateTimeField(
        viewHolder: FormFieldDateTimeViewHolder,
        entry: FieldValuesVM,
        position: Int
    ) {
        // The position is stored on the clickable view as its tag, which is how
        // dateTimeClickListener finds the entry.
        viewHolder.setOnDateTimeClickListener(dateTimeClickListener, position)
        viewHolder.bind(entry, viewModel.submissionStatus.value)
    }

    private fun bindListField(
        viewHolder: FormFieldListViewHolder,
        entry: FieldValuesVM,
        position: Int
    ) {
        // The position stored here is later read back by dropDownClickListener through the view's
        // tag.
        viewHolder.setOnDropDownClickListener(dropDownClickListener, position)
        viewHolder.bind(entry, viewModel.submissionStatus.value)
    }

    private fun bindTextAreaField(
        viewHolder: FormFieldTextAreaViewHolder,
        entry: FieldValuesVM,
        position: Int
    ) {
        viewHolder.bind(entry, viewModel.submissionStatus.value)
        // The cluster and field positions are handed over so the activity's onTextEntered can
        // locate the edited field.
        viewHolder.setListener(clusterPosition, position, listener)
    }

    private fun bindTextField(
        viewHolder: FormFieldTextViewHolder,
        entry: FieldValuesVM,
        position: Int
    ) {
        viewHolder.bind(entry, viewModel.submissionStatus.value)
        viewHolder.setListener(clusterPosition, position, listener)
    }

    /**
     * Resets all five fields to -1, then parses by type. Date expects "Y-M-D" and turns the month
     * back to 0-based. Time takes the first two ":" parts. Any other type, including null, expects
     * "date time" split on a space. For example "…-03-07 14:05:00" gives month 2, day 7, hour 14
     * and minute 5. A missing part or a non-numeric part throws, and the catch resets everything
     * to -1, so the pickers fall back to the current time.
     */
    private fun parseStoredValue(content: String?, type: FormFieldElements?) {
        year = -1
        month = -1
        day = -1
        hour = -1
        minute = -1
        try {
            when (type) {
                FormFieldElements.date -> {
                    if (!content.isNullOrEmpty() && content.contains("-")) {
                        val dateSplit = content.split("-")
                        year = dateSplit[0].toInt()
                        month = dateSplit[1].toInt() - 1
                        day = dateSplit[2].toInt()
                        hour = -1
                        minute = -1
                    }
                }
                FormFieldElements.time -> {
                    if (!content.isNullOrEmpty() && content.contains(":")) {
                        val timeSplit = content.split(":")
                        year = -1
                        month = -1
                        day = -1
                        hour = timeSplit[0].toInt()
                        minute = timeSplit[1].toInt()
                    }
                }
                else -> {
                    if (!content.isNullOrEmpty()) {
                        val split = content.split(" ")
                        val dateSplit = split[0].split("-")
                        // With no space in the value, split[1] throws IndexOutOfBoundsException,
                        // and the catch below handles it.
                        val timeSplit = split[1].split(":")
                        year = dateSplit[0].toInt()
                        month = dateSplit[1].toInt() - 1
                        day = dateSplit[2].toInt()
                        hour = timeSplit[0].toInt()
                        minute = timeSplit[1].toInt()
                    }
                }
            }
        } catch (e: Exception) {
            year = -1
            month = -1
            day = -1
            hour = -1
            minute = -1
        }
    }

    /**
     * The starting hour and minute come from parseStoredValue when they were parsed, and from the
     * current calendar time otherwise.
     */
    private fun showTimePicker() {
        val timePickerDialog = TimePickerDialog(
            activity,
            timeSetListener,
            if (hour != -1) hour else calendar!![HOUR_OF_DAY],
            if (minute != -1) minute else calendar!![MINUTE],
            false
        )
        timePickerDialog.show()
    }

    /**
     * Writes the picked value into the entry at selectedPosition according to its element. A
     * date-time value is "date time" only when both halves exist, and an empty string otherwise.
     * Any other element type is cleared to "".
     */
    private fun commitSelection() {
        if (selectedPosition >= 0 && entries.isNotEmpty() && selectedPosition < entries.size) {
            val entry = entries[selectedPosition]
            if (entry.element != null) {
                when (entry.element) {
                    FormFieldElements.date -> {
                        entry.value = selectedDate ?: ""
                    }
                    FormFieldElements.time -> {
                        entry.value = selectedTime ?: ""
                    }
                    FormFieldElements.dateTime -> {
                        entry.value =
                            if (selectedDate != null && selectedTime != null) {
                                String.format(Locale.getDefault(), "%s %s", selectedDate, selectedTime)
                            } else {
                                ""
                            }
                    }
                    else -> {
                        entry.value = ""
                    }
                }
                entries[selectedPosition] = entry
            }
            // The step status is recomputed after every commit, even when the element is null, and
            // then the whole list is redrawn, not only the changed row.
            viewModel.changeStepStatus(clusterPosition)
            notifyDataSetChanged()
        }
    }

    /**
     * A null element, an unknown element or an out-of-range position all fall back to
     * ITEM_ENTRY_TEXT, so every position gets a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (entries.isNotEmpty() && position != -1 && position < entries.size) {
            val entry = entries[position]
            if (entry.element != null) {
                when (entry.element) {
                    FormFieldElements.textArea -> {
                        ITEM_ENTRY_TEXT_AREA
                    }
                    FormFieldElements.date -> {
                        ITEM_ENTRY_DATE
                    }
                    FormFieldElements.time -> {
                        ITEM_ENTRY_TIME
                    }
                    FormFieldElements.dateTime -> {
                        ITEM_ENTRY_DATE_TIME
                    }
                    FormFieldElements.number -> {
                        ITEM_ENTRY_NUMBER
                    }
                    FormFieldElements.email -> {
                        ITEM_ENTRY_EMAIL
                    }
                    FormFieldElements.phone -> {
                        ITEM_ENTRY_PHONE
                    }
                    FormFieldElements.list -> {
                        ITEM_ENTRY_LIST
                    }
                    FormFieldElements.document -> {
                        ITEM_ENTRY_DOCUMENT
                    }
                    FormFieldElements.declaration -> {
                        ITEM_ENTRY_DECLARATION
                    }
                    else -> {
                        ITEM_ENTRY_TEXT
                    }
                }
            } else {
                ITEM_ENTRY_TEXT
            }
        } else {
            ITEM_ENTRY_TEXT
        }
    }

    /**
     * Each cast relies on onCreateViewHolder building the matching holder class for the same
     * view-type code, so the two when blocks must change together. ITEM_ENTRY_TEXT reaches the
     * else branch.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position > -1 && position < entries.size) {
            val entry = entries[position]
            when (viewHolder.itemViewType) {
                ITEM_ENTRY_TEXT_AREA -> {
                    bindTextAreaField(
                        viewHolder as FormFieldTextAreaViewHolder,
                        entry,
                        position
                    )
                }
                ITEM_ENTRY_DATE, ITEM_ENTRY_TIME, ITEM_ENTRY_DATE_TIME -> {
                    bindDateTimeField(
                        viewHolder as FormFieldDateTimeViewHolder,
                        entry,
                        position
                    )
                }
                ITEM_ENTRY_DOCUMENT -> {
                    bindDocumentField(
                        viewHolder as FormFieldDocumentViewHolder,
                        entry,
                        position
                    )
                }
                ITEM_ENTRY_NUMBER, ITEM_ENTRY_PHONE, ITEM_ENTRY_EMAIL -> {
                    bindTextField(
                        viewHolder as FormFieldTextViewHolder,
                        entry,
                        position
                    )
                }
                ITEM_ENTRY_LIST -> {
                    bindListField(viewHolder as FormFieldListViewHolder, entry, position)
                }
                ITEM_ENTRY_DECLARATION -> {
                    bindDeclarationField(
                        viewHolder as FormFieldDeclarationViewHolder,
                        entry,
                        position
                    )
                }
                else -> {
                    bindTextField(viewHolder as FormFieldTextViewHolder, entry, position)
                }
            }
        }
    }

    /**
     * The layouts are inflated with parent but not attached, because RecyclerView attaches the
     * item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_ENTRY_TEXT_AREA -> {
                val binding: LayoutFormFieldTextAreaBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(activity),
                        R.layout.layout_form_field_text_area, parent, false
                    )
                FormFieldTextAreaViewHolder(binding, activity)
            }
            ITEM_ENTRY_DATE, ITEM_ENTRY_TIME, ITEM_ENTRY_DATE_TIME -> {
                val binding: LayoutFormFieldDateTimeBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(activity),
                        R.layout.layout_form_field_date_time, parent, false
                    )
                FormFieldDateTimeViewHolder(binding, activity)
            }
            ITEM_ENTRY_DOCUMENT -> {
                val binding: LayoutFormFieldDocumentBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(activity),
                        R.layout.layout_form_field_document, parent, false
                    )
                // The document holder also gets the fragment manager, unlike the other holders.
                FormFieldDocumentViewHolder(binding, activity, fragmentManager)
            }
            ITEM_ENTRY_NUMBER, ITEM_ENTRY_PHONE, ITEM_ENTRY_EMAIL -> {
                val binding: LayoutFormFieldTextBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(activity),
                        R.layout.layout_form_field_text, parent, false
                    )
                FormFieldTextViewHolder(binding, activity)
            }
            ITEM_ENTRY_LIST -> {
                val binding: LayoutFormFieldListBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(activity),
                        R.layout.layout_form_field_list, parent, false
                    )
                FormFieldListViewHolder(binding, activity)
            }
            ITEM_ENTRY_DECLARATION -> {
                val binding: LayoutFormFieldDeclarationBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(activity),
                        R.layout.layout_form_field_declaration, parent, false
                    )
                FormFieldDeclarationViewHolder(binding, activity)
            }
            else -> {
                val binding: LayoutFormFieldTextBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(activity),
                        R.layout.layout_form_field_text, parent, false
                    )
                FormFieldTextViewHolder(binding, activity)
            }
        }
    }

    /**
     * The selectedPosition parameter shadows the field of the same name, so this uses the index
     * the bottom sheet returns. The old option is unmarked by matching its id to the stored value,
     * and the new one is marked at the index of the first option in formItem.elementOptions whose
     * value is true. That index is applied to entry.list, so both lists must share one order.
     */
    override fun onUpdate(selectedPosition: Int?, itemPosition: Int?, formItem: FormItem?) {
        if (selectedPosition != null) {
            if (entries.isNotEmpty() && selectedPosition < entries.size) {
                val entry = entries[selectedPosition]
                var selectedIndex = -1

                var selectedId = -1
                // The stored value must be a numeric option id. A non-numeric value throws
                // NumberFormatException, which nothing here catches.
                if (!entry.value.isNullOrEmpty()) selectedId = entry.value!!.toInt()

                if (selectedId != -1 && !entry.list.isNullOrEmpty()) {
                    val options = entry.list!!.filter { it.id == selectedId }
                    if (options.isNotEmpty())
                        options[0].selected = false
                }

                // When formItem is null or has no options, the old selection is still cleared but
                // entry.value stays unchanged.
                if (formItem != null && !formItem.elementOptions.isNullOrEmpty()) {
                    val options = formItem.elementOptions
                    val pos = options!!.indexOfFirst { it.value }
                    if (pos > -1) {
                        selectedIndex = pos
                    }
                    entry.value = formItem.value
                    if (!entry.list.isNullOrEmpty() && selectedIndex > -1 && selectedIndex < entry.list!!.size) {
                        entry.list!![selectedIndex].selected = true
                    }
                }
                // As in commitSelection, the step status is recomputed and all rows are redrawn
                // after the change.
                viewModel.changeStepStatus(clusterPosition)
                notifyDataSetChanged()
            }
        }
    }

    private fun bindDeclarationField(
        viewHolder: FormFieldDeclarationViewHolder,
        entry: FieldValuesVM,
        position: Int
    ) {
        // The declaration holder gets neither the submission status nor a position or listener.
        viewHolder.bind(entry)
    }

    private fun bindDocumentField(
        viewHolder: FormFieldDocumentViewHolder,
        entry: FieldValuesVM, position: Int
    ) {
        // The document holder gets both positions along with the submission status.
        viewHolder.bind(entry, position, clusterPosition, viewModel.submissionStatus.value)
    }

    override fun getItemCount(): Int {
        return entries.size
    }

    /**
     * The id is just the position, so an item's id changes whenever entries are inserted or
     * removed before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
