/*
 * Shows one cluster of an add-asset form as a RecyclerView list, picking a row layout from each
 * AssetFormEntry's type string and binding it to a view holder. Text-like rows report edits
 * straight to the host activity through OnAddAssetInteractionListener. Date and list rows send
 * clicks back here instead: a DatePickerDialog or AssetFormBottomSheetFragment picks a value,
 * which is written into the entry's value, the row is refreshed and viewModel.changeStepStatus is
 * called for the cluster. Both picker paths share selectedPosition, which is set on each click and
 * read when the dialog or sheet answers.
 */
package com.privatra.collpoll.assetmanagement.adapter

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.dto.AssetFormEntry
import com.privatra.collpoll.assetmanagement.dto.AssetMedia
import com.privatra.collpoll.assetmanagement.fragment.AssetFormBottomSheetFragment
import com.privatra.collpoll.assetmanagement.viewholder.AssetAmountFieldViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetDateTimeViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetDocumentViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetListViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetSwitchViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetTextAreaViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetTextFieldViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetToggleViewHolder
import com.privatra.collpoll.assetmanagement.viewmodel.AddAssetViewModel
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutAssetFormAmountBinding
import com.privatra.collpoll.databinding.LayoutAssetFormDateBinding
import com.privatra.collpoll.databinding.LayoutAssetFormDocumentBinding
import com.privatra.collpoll.databinding.LayoutAssetFormSwitchBinding
import com.privatra.collpoll.databinding.LayoutAssetFormTextAreaBinding
import com.privatra.collpoll.databinding.LayoutAssetFormTextBinding
import com.privatra.collpoll.databinding.LayoutAssetFormToggleBinding
import com.privatra.collpoll.databinding.LayoutFormFieldListBinding
import java.util.Calendar
import java.util.Locale

/**
 * Edits the items of the entries list in place, so the caller's list sees each picked date or
 * option. A null list shows no rows. clusterPosition is passed unchanged to every listener and
 * view-model call.
 */
class AddAssetFormRecyclerAdapter(
        private val activity: Activity,
        private val fragmentManger: FragmentManager,
        private val clusterPosition: Int,
        private val entries: ArrayList<AssetFormEntry>?,
        private val viewModel: AddAssetViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AssetFormBottomSheetFragment.OnItemSelectionListener {

    /**
     * View-type ids are returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder. ITEM_ENTRY_NUMBER shares the text-field layout and holder with
     * ITEM_ENTRY_TEXT.
     */
    companion object {
        const val ITEM_ENTRY_TEXT = 1
        const val ITEM_ENTRY_TEXT_AREA = 2
        const val ITEM_ENTRY_DOCUMENT = 3
        const val ITEM_ENTRY_DATE = 4
        const val ITEM_ENTRY_NUMBER = 5
        const val ITEM_ENTRY_LIST = 6
        const val ITEM_ENTRY_AMOUNT = 7
        const val ITEM_ENTRY_TOGGLE = 8
        const val ITEM_ENTRY_SWITCH = 9
    }

    /**
     * The picker's fallback date comes from a Calendar made once with the adapter, so it holds the
     * time of construction, not of the click.
     */
    private val calendar = Calendar.getInstance()
    /**
     * The activity must implement OnAddAssetInteractionListener, or this cast throws
     * ClassCastException when the adapter is built.
     */
    private val interactionListener: OnAddAssetInteractionListener = activity as OnAddAssetInteractionListener
    /**
     * Start date of the end-date row being edited. It is set in onDateClick and compared in
     * onDateSet, and is null while a start row is edited.
     */
    private var startDate: String? = null
    /**
     * Last parsed or picked date parts, with -1 meaning none. selectedMonth is 0-based, as
     * DatePicker uses.
     */
    private var selectedYear = -1
    private var selectedMonth = -1
    private var selectedDay = -1
    /**
     * Row whose date or drop-down was last clicked. A picked result is written to whichever row
     * this holds when the dialog answers.
     */
    private var selectedPosition = -1
    /**
     * Created once and shared by every date and list row. The row position is read back from the
     * clicked view's tag, which must be an Int.
     */
    private val onDateClickListener = View.OnClickListener { view ->
        onDateClick(view)
    }
    /**
     * The DatePicker's tag carries the Bundle set in onDateClick, which says whether a start or an
     * end date is being chosen.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { view, year: Int, month: Int, dayOfMonth: Int ->
        onDateSet(view, year, month, dayOfMonth)
    }
    private val onDropDownClickListener = View.OnClickListener { view ->
        onDropDownClick(view)
    }

    /**
     * Unknown, null or empty types and out-of-range positions fall back to ITEM_ENTRY_TEXT, so
     * every row gets a holder. For example, "number" gives 5, which inflates the same text layout
     * as "textField".
     */
    override fun getItemViewType(position: Int): Int {
        return if (!entries.isNullOrEmpty() && position != RecyclerView.NO_POSITION && position < entries.size) {
            val entry = entries[position]
            val type = entry.type
            if (!type.isNullOrEmpty()) {
                when (type) {
                    "textField" -> ITEM_ENTRY_TEXT
                    "textArea" -> ITEM_ENTRY_TEXT_AREA
                    "document" -> ITEM_ENTRY_DOCUMENT
                    "date" -> ITEM_ENTRY_DATE
                    "number" -> ITEM_ENTRY_NUMBER
                    "list" -> ITEM_ENTRY_LIST
                    "amount" -> ITEM_ENTRY_AMOUNT
                    "toggle" -> ITEM_ENTRY_TOGGLE
                    "switch" -> ITEM_ENTRY_SWITCH
                    else -> ITEM_ENTRY_TEXT
                }
            } else {
                ITEM_ENTRY_TEXT
            }
        } else {
            ITEM_ENTRY_TEXT
        }
    }

    /**
     * Only positions inside entries are bound. Each holder is cast by its view type, which matches
     * the holder onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position > RecyclerView.NO_POSITION && !entries.isNullOrEmpty() && position < entries.size) {
            val entry = entries[position]
            when (holder.itemViewType) {
                ITEM_ENTRY_TEXT, ITEM_ENTRY_NUMBER -> bindTextField(holder as AssetTextFieldViewHolder, entry, position)
                ITEM_ENTRY_TEXT_AREA -> bindTextAreaField(holder as AssetTextAreaViewHolder, entry, position)
                ITEM_ENTRY_DOCUMENT -> bindDocumentField(holder as AssetDocumentViewHolder, entry, position)
                ITEM_ENTRY_DATE -> bindDateField(holder as AssetDateTimeViewHolder, entry, position)
                ITEM_ENTRY_LIST -> bindListField(holder as AssetListViewHolder, entry, position)
                ITEM_ENTRY_AMOUNT -> bindAmountField(holder as AssetAmountFieldViewHolder, entry, position)
                ITEM_ENTRY_TOGGLE -> bindToggleField(holder as AssetToggleViewHolder, entry, position)
                ITEM_ENTRY_SWITCH -> bindSwitchField(holder as AssetSwitchViewHolder, entry, position)
                else -> bindTextAreaField(holder as AssetTextAreaViewHolder, entry, position)
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the view itself. Only the document holder
     * also receives the fragment manager.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_ENTRY_TEXT, ITEM_ENTRY_NUMBER -> {
                val viewDataBinding = DataBindingUtil.inflate<LayoutAssetFormTextBinding>(LayoutInflater.from(activity), R.layout.layout_asset_form_text, parent, false)
                AssetTextFieldViewHolder(viewDataBinding, activity)
            }
            ITEM_ENTRY_TEXT_AREA -> {
                val viewDataBinding = DataBindingUtil.inflate<LayoutAssetFormTextAreaBinding>(LayoutInflater.from(activity), R.layout.layout_asset_form_text_area, parent, false)
                AssetTextAreaViewHolder(viewDataBinding, activity)
            }
            ITEM_ENTRY_DOCUMENT -> {
                val viewDataBinding = DataBindingUtil.inflate<LayoutAssetFormDocumentBinding>(LayoutInflater.from(activity), R.layout.layout_asset_form_document, parent, false)
                AssetDocumentViewHolder(viewDataBinding, activity, fragmentManger)
            }
            ITEM_ENTRY_DATE -> {
                val viewDataBinding = DataBindingUtil.inflate<LayoutAssetFormDateBinding>(LayoutInflater.from(activity), R.layout.layout_asset_form_date, parent, false)
                AssetDateTimeViewHolder(viewDataBinding, activity)
            }
            ITEM_ENTRY_LIST -> {
                val viewDataBinding = DataBindingUtil.inflate<LayoutFormFieldListBinding>(LayoutInflater.from(activity), R.layout.layout_form_field_list, parent, false)
                AssetListViewHolder(viewDataBinding, activity)
            }
            ITEM_ENTRY_AMOUNT -> {
                val viewDataBinding = DataBindingUtil.inflate<LayoutAssetFormAmountBinding>(LayoutInflater.from(activity), R.layout.layout_asset_form_amount, parent, false)
                AssetAmountFieldViewHolder(viewDataBinding, activity)
            }
            ITEM_ENTRY_TOGGLE -> {
                val viewDataBinding = DataBindingUtil.inflate<LayoutAssetFormToggleBinding>(LayoutInflater.from(activity), R.layout.layout_asset_form_toggle, parent, false)
                AssetToggleViewHolder(viewDataBinding, activity)
            }
            ITEM_ENTRY_SWITCH -> {
                val viewDataBinding = DataBindingUtil.inflate<LayoutAssetFormSwitchBinding>(LayoutInflater.from(activity), R.layout.layout_asset_form_switch, parent, false)
                AssetSwitchViewHolder(viewDataBinding, activity)
            }
            else -> {
                val viewDataBinding = DataBindingUtil.inflate<LayoutAssetFormTextAreaBinding>(LayoutInflater.from(activity), R.layout.layout_asset_form_text_area, parent, false)
                AssetTextAreaViewHolder(viewDataBinding, activity)
            }
        }
    }

    /**
     * Receives the row position and chosen option index from the bottom sheet. The option's name
     * becomes the entry value, and onDropDownClick later matches that name case-insensitively to
     * preselect it. An option of -1 or out of range, or a list without options, changes nothing.
     */
    override fun onItemSelected(position: Int, option: Int) {
        if (position != RecyclerView.NO_POSITION && !entries.isNullOrEmpty() && position < entries.size) {
            val entry = entries[position]
            val list = entry.list
            if (list != null) {
                val options = list.options
                if (!options.isNullOrEmpty() && option != -1 && option < options.size) {
                    entry.value = options[option].name
                    notifyItemChanged(position)
                    viewModel.changeStepStatus(clusterPosition)
                }
            }
        }
    }

    /**
     * A null entries list yields zero rows.
     */
    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Text, number, text-area, amount, toggle and switch rows hand their holder both positions and
     * the activity listener. Their edits therefore go to the activity instead of back through this
     * adapter.
     */
    private fun bindTextField(viewHolder: AssetTextFieldViewHolder, entry: AssetFormEntry, position: Int) {
        viewHolder.bind(entry)
        viewHolder.setListener(clusterPosition, position, interactionListener)
    }

    private fun bindTextAreaField(viewHolder: AssetTextAreaViewHolder, entry: AssetFormEntry, position: Int) {
        viewHolder.bind(entry)
        viewHolder.setListener(clusterPosition, position, interactionListener)
    }

    private fun bindAmountField(viewHolder: AssetAmountFieldViewHolder, entry: AssetFormEntry, position: Int) {
        viewHolder.bind(entry)
        viewHolder.setListener(clusterPosition, position, interactionListener)
    }

    private fun bindToggleField(viewHolder: AssetToggleViewHolder, entry: AssetFormEntry, position: Int) {
        viewHolder.bind(entry)
        viewHolder.setListener(clusterPosition, position, interactionListener)
    }

    private fun bindSwitchField(viewHolder: AssetSwitchViewHolder, entry: AssetFormEntry, position: Int) {
        viewHolder.bind(entry)
        viewHolder.setListener(clusterPosition, position, interactionListener)
    }

    /**
     * Document rows get the listener before binding, and receive the positions through bind rather
     * than setListener.
     */
    private fun bindDocumentField(viewHolder: AssetDocumentViewHolder, entry: AssetFormEntry, position: Int) {
        viewHolder.setListener(interactionListener)
        viewHolder.bind(entry, position, clusterPosition)
    }

    /**
     * Date and list rows get this adapter's shared click listener and their position instead of
     * the activity listener.
     */
    private fun bindDateField(viewHolder: AssetDateTimeViewHolder, entry: AssetFormEntry, position: Int) {
        viewHolder.setOnDateTimeClickListener(onDateClickListener, position)
        viewHolder.bind(entry)
    }

    private fun bindListField(viewHolder: AssetListViewHolder, entry: AssetFormEntry, position: Int) {
        viewHolder.setOnDropDownClickListener(onDropDownClickListener, position)
        viewHolder.bind(entry)
    }

    /**
     * The DatePicker month is 0-based, so 1 is added before formatting; month 2 and day 5 give
     * "-03-05" at the end. Both bounds go to Utils.isEndBeforeStart with a midnight time appended
     * and the Asia/Kolkata zone id, so the comparison sees only the day. The picked parts are also
     * saved into the selected fields.
     */
    private fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val bundle = view.tag as Bundle
        val type = bundle.getString("type")
        selectedYear = year
        selectedMonth = month
        selectedDay = dayOfMonth
        val selectedDate = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth)
        // An end date is stored only when a start date is known and the end is not before it, and
        // a start date only when no end date set against it is before it. Otherwise a toast is
        // shown and the entry keeps its old value.
        if (!type.isNullOrEmpty() && type == "end") {
            if (startDate.isNullOrEmpty()) {
                Toast.makeText(activity, "Select start date", Toast.LENGTH_SHORT).show()
            } else if (Utils.isEndBeforeStart("$startDate 00:00:00", "$selectedDate 00:00:00", "Asia/Kolkata")) {
                Toast.makeText(activity, "End date cannot be before start date", Toast.LENGTH_SHORT).show()
            } else {
                applySelectedDate(selectedDate)
            }
        } else {
            // For a start date, this finds the date entry whose info equals this row's title and
            // takes its value. It is null when the row is out of range or no such entry exists;
            // the date is then stored without a check.
            val endDate = entries?.getOrNull(selectedPosition)?.let { start -> entries?.find { it.type == "date" && it.info == start.title }?.value }
            if (!endDate.isNullOrEmpty() && Utils.isEndBeforeStart("$selectedDate 00:00:00", "$endDate 00:00:00", "Asia/Kolkata")) {
                Toast.makeText(activity, "Start date cannot be after end date", Toast.LENGTH_SHORT).show()
            } else {
                applySelectedDate(selectedDate)
            }
        }
    }

    /**
     * A row with non-empty info is treated as an end date, and its start date is fetched from the
     * view model by that info. Any other row is a start date and clears startDate. The dialog
     * opens on the row's stored date if it parses, otherwise on the calendar's date. For an end
     * row with no value yet, the selected fields still hold the last picked date, and the day
     * shown is one past it: after picking day 10 on the start row, the end picker opens on day 11.
     */
    private fun onDateClick(view: View) {
        selectedPosition = view.tag as Int
        if (selectedPosition > RecyclerView.NO_POSITION && !entries.isNullOrEmpty() && selectedPosition < entries.size) {
            val entry = entries[selectedPosition]
            val type: String?
            if (!entry.info.isNullOrEmpty()) {
                startDate = viewModel.getStartDateFromInfo(clusterPosition, entry.info!!)
                type = "end"
            } else {
                startDate = null
                type = "start"
            }
            val date = entry.value
            parseSelectedDate(date)
            val datePickerDialog = DatePickerDialog(
                    activity, dateSetListener,
                    if (selectedYear != -1) selectedYear else calendar.get(Calendar.YEAR),
                    if (selectedMonth != -1) selectedMonth else calendar.get(Calendar.MONTH),
                    if (selectedDay != -1) (if (type == "end" && date.isNullOrEmpty()) selectedDay + 1 else selectedDay) else calendar.get(Calendar.DAY_OF_MONTH)
            )
            // The start or end kind rides on the DatePicker's tag because the shared
            // dateSetListener has no other way to know which kind was opened.
            val bundle = Bundle()
            bundle.putString("type", type)
            datePickerDialog.datePicker.tag = bundle
            datePickerDialog.show()
        }
    }

    /**
     * The sheet preselects the first option whose name equals the current value, ignoring case.
     * selectedOption stays null when nothing matches or the value is empty. Rows with a null list
     * open nothing. This adapter is set as the sheet's listener, so the choice arrives in
     * onItemSelected.
     */
    private fun onDropDownClick(view: View) {
        selectedPosition = view.tag as Int
        if (selectedPosition > RecyclerView.NO_POSITION && !entries.isNullOrEmpty() && selectedPosition < entries.size) {
            val entry = entries[selectedPosition]
            var selectedOption: Int? = null
            val list = entry.list
            if (list != null) {
                val options = list.options
                if (!options.isNullOrEmpty()) {
                    val value = entry.value
                    if (!value.isNullOrEmpty()) {
                        for (option in options.indices) {
                            val optionName = options[option].name
                            if (!optionName.isNullOrEmpty() && value.equals(optionName, ignoreCase = true)) {
                                selectedOption = option
                                break
                            }
                        }
                    }
                }
            }
            if (entry.list != null) {
                val fragment = AssetFormBottomSheetFragment.newInstance(selectedPosition, selectedOption, entry.list)
                fragment.setListener(this)
                fragment.show(fragmentManger, "FormListBottomSheetFragment")
            }
        }
    }

    /**
     * Reads a hyphen-separated year-month-day value into the selected fields, lowering the month
     * by 1 to DatePicker's 0-based form: parts "03" and "09" give month 2 and day 9. Fewer than
     * three parts or a non-number throws inside the try, which resets all three fields to -1 so
     * the dialog uses the calendar's date.
     */
    private fun parseSelectedDate(date: String?) {
        try {
            if (!date.isNullOrEmpty() && date.contains("-")) {
                val dateParts = date.split("-").toTypedArray()
                selectedYear = dateParts[0].toInt()
                selectedMonth = dateParts[1].toInt() - 1
                selectedDay = dateParts[2].toInt()
            }
        } catch (exception: Exception) {
            selectedYear = -1
            selectedMonth = -1
            selectedDay = -1
        }
    }

    /**
     * changeStepStatus runs even when selectedPosition is out of range and nothing was written.
     */
    private fun applySelectedDate(date: String) {
        if (selectedPosition >= 0 && !entries.isNullOrEmpty() && selectedPosition < entries.size) {
            entries[selectedPosition].value = date
            notifyItemChanged(selectedPosition)
        }
        viewModel.changeStepStatus(clusterPosition)
    }

    /**
     * Implemented by the host activity, which receives edits from text, switch, code and document
     * rows directly. Date and list picks do not pass through it.
     */
    interface OnAddAssetInteractionListener {
        /**
         * When user enters text in string/number fields
         *
         * @param clusterPosition assets form cluster position in list of clusters
         * @param fieldPosition   field position in entries list of the cluster
         * @param content         Text entered by the user
         */
        fun onTextEntered(clusterPosition: Int?, fieldPosition: Int?, content: String?)

        /**
         * When user toggles toggle field. Specifically code field
         *
         * @param clusterPosition assets form cluster position in list of clusters
         * @param fieldPosition   field position in entries list of the cluster
         * @param autoGenerate    true if user selects auto generate option
         */
        fun onSwitchChecked(clusterPosition: Int?, fieldPosition: Int?, autoGenerate: Boolean?)

        /**
         * When user enters text in code field
         *
         * @param clusterPosition assets form cluster position in list of clusters
         * @param fieldPosition   field position in entries list of the cluster
         * @param content         Text entered by the user
         * @param autoGenerate    true if user selects auto generate option
         */
        fun onCodeEntered(clusterPosition: Int?, fieldPosition: Int?, content: String?, autoGenerate: Boolean?)

        /**
         * When user removes attachment for the document field
         *
         * @param assetMedia media that is removed by user
         */
        fun onAttachmentRemoved(assetMedia: AssetMedia?)
    }
}
