/*
 * Renders a payment form as a RecyclerView with one row per FormEntry, choosing among six row
 * kinds: single-line text, multi-line text, file upload, amount, dropdown and date.
 * getItemViewType maps each entry's FormField type to an ITEM_ENTRY_* code, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts the holder back by that same
 * code and hands it to a per-kind bind helper. Text and amount rows report edits to the hosting
 * activity through OnFormFilledListener along with their row position. Dropdown rows instead share
 * one click listener that opens a single-selection bottom sheet built from the entry's payment
 * details.
 */
package com.privatra.collpoll.offlinepaymentproof.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.components.widgets.SingleSelectionBottomSheetFragment
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.LayoutPaymentAmountBinding
import com.privatra.collpoll.databinding.LayoutPaymentDateBinding
import com.privatra.collpoll.databinding.LayoutPaymentDropdownBinding
import com.privatra.collpoll.databinding.LayoutPaymentMultipleTextBinding
import com.privatra.collpoll.databinding.LayoutPaymentSingleTextBinding
import com.privatra.collpoll.databinding.LayoutPaymentUploadFileBinding
import com.privatra.collpoll.offlinepaymentproof.dto.FormEntry
import com.privatra.collpoll.offlinepaymentproof.dto.FormField
import com.privatra.collpoll.offlinepaymentproof.viewholder.AmountEntryViewHolder
import com.privatra.collpoll.offlinepaymentproof.viewholder.DateEntryViewHolder
import com.privatra.collpoll.offlinepaymentproof.viewholder.DropdownEntryViewHolder
import com.privatra.collpoll.offlinepaymentproof.viewholder.MultipleTextEntryViewHolder
import com.privatra.collpoll.offlinepaymentproof.viewholder.SingleTextEntryViewHolder
import com.privatra.collpoll.offlinepaymentproof.viewholder.UploadFileEntryViewHolder
import com.privatra.collpoll.payments.dto.ExternalPaymentDetail

class PaymentsFormRecyclerAdapter(private val activity: Activity, private val entries: ArrayList<FormEntry>,
                                  private val manager: FragmentManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The activity must implement OnFormFilledListener or construction throws ClassCastException;
     * since this is a var, each bind passes whatever value it holds at that moment.
     */
    var mListener: OnFormFilledListener = activity as OnFormFilledListener
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position > -1 && position < entries.size) {
            val entry = entries[position]
            // itemViewType was set from getItemViewType when the holder was created, so each cast
            // matches the class onCreateViewHolder built for that code; any code other than the
            // five listed is treated as a date row, the same fallback both other methods use.
            when (viewHolder.itemViewType) {
                ITEM_ENTRY_SINGLE_TEXT -> bindSingleTextEntry(viewHolder as SingleTextEntryViewHolder, entry, position)
                ITEM_ENTRY_MULTI_TEXT -> bindMultipleTextEntry(viewHolder as MultipleTextEntryViewHolder, entry, position)
                ITEM_ENTRY_UPLOAD_FILE -> bindUploadFileEntry(viewHolder as UploadFileEntryViewHolder, entry, position)
                ITEM_ENTRY_AMOUNT -> bindAmountEntry(viewHolder as AmountEntryViewHolder, entry, position)
                ITEM_ENTRY_LIST -> bindDropdownEntry(viewHolder as DropdownEntryViewHolder, entry, position)
                else -> bindDateEntry(viewHolder as DateEntryViewHolder, entry, position)
            }
        }
    }

    private fun bindSingleTextEntry(singleTextEntryViewHolder: SingleTextEntryViewHolder, entry: FormEntry, position: Int) {
        singleTextEntryViewHolder.bind(entry)
        singleTextEntryViewHolder.setListener(position, mListener)
    }

    private fun bindMultipleTextEntry(multipleTextEntryViewHolder: MultipleTextEntryViewHolder, entry: FormEntry, position: Int) {
        multipleTextEntryViewHolder.bind(entry)
        multipleTextEntryViewHolder.setListener(position, mListener)
    }

    /**
     * Upload rows receive no OnFormFilledListener here, only the entry and its position.
     */
    private fun bindUploadFileEntry(uploadFileEntryViewHolder: UploadFileEntryViewHolder, entry: FormEntry, position: Int) {
        uploadFileEntryViewHolder.bind(entry, position)
    }

    private fun bindDateEntry(dateEntryViewHolder: DateEntryViewHolder, entry: FormEntry, position: Int) {
        dateEntryViewHolder.bind(entry)
        // Unlike the text and amount rows, the date holder gets the entry's current content and
        // the FragmentManager rather than mListener.
        dateEntryViewHolder.setListener(position, entry.content, manager)
    }

    override fun getItemViewType(position: Int): Int {
        if (position < entries.size) {
            val entry = entries[position]
            // Any FormField type not listed falls into the else branch, so it becomes a date row
            // with code 4.
            when (entry.type) {
                FormField.SINGLE_LINE_TEXT -> return ITEM_ENTRY_SINGLE_TEXT
                FormField.MULTI_LINE_TEXT -> return ITEM_ENTRY_MULTI_TEXT
                FormField.FILE_UPLOAD -> return ITEM_ENTRY_UPLOAD_FILE
                FormField.AMOUNT -> return ITEM_ENTRY_AMOUNT
                FormField.DROP_DOWN -> return ITEM_ENTRY_LIST
                else -> return ITEM_ENTRY_DATE
            }
        }
        // Reached only for a position at or past the end of entries, which falls back to the
        // single-text code 1.
        return ITEM_ENTRY_SINGLE_TEXT
    }

    private fun bindAmountEntry(amountEntryViewHolder: AmountEntryViewHolder, entry: FormEntry, position: Int) {
        amountEntryViewHolder.bind(entry)
        amountEntryViewHolder.setListener(position, mListener)
    }

    /**
     * Every branch inflates with attachToParent false because RecyclerView attaches item views
     * itself; the upload and dropdown holders are additionally given the FragmentManager.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ITEM_ENTRY_SINGLE_TEXT -> {
                val singleTextBinding = DataBindingUtil.inflate<LayoutPaymentSingleTextBinding>(LayoutInflater.from(activity),
                        R.layout.layout_payment_single_text, parent, false)
                return SingleTextEntryViewHolder(activity, singleTextBinding)
            }
            ITEM_ENTRY_MULTI_TEXT -> {
                val multipleTextBinding = DataBindingUtil.inflate<LayoutPaymentMultipleTextBinding>(LayoutInflater.from(activity),
                        R.layout.layout_payment_multiple_text, parent, false)
                return MultipleTextEntryViewHolder(activity, multipleTextBinding)
            }
            ITEM_ENTRY_UPLOAD_FILE -> {
                val fileUploadBinding = DataBindingUtil.inflate<LayoutPaymentUploadFileBinding>(LayoutInflater.from(activity),
                        R.layout.layout_payment_upload_file, parent, false)
                return UploadFileEntryViewHolder(activity, fileUploadBinding, manager)
            }
            ITEM_ENTRY_AMOUNT -> {
                val paymentAmountBinding = DataBindingUtil.inflate<LayoutPaymentAmountBinding>(LayoutInflater.from(activity),
                        R.layout.layout_payment_amount, parent, false)
                return AmountEntryViewHolder(activity, paymentAmountBinding)
            }
            ITEM_ENTRY_LIST -> {
                val paymentDropDownBinding = DataBindingUtil.inflate<LayoutPaymentDropdownBinding>(LayoutInflater.from(activity),
                        R.layout.layout_payment_dropdown, parent, false)
                return DropdownEntryViewHolder(activity, paymentDropDownBinding, manager)
            }
            else -> {
                val paymentDateBinding = DataBindingUtil.inflate<LayoutPaymentDateBinding>(LayoutInflater.from(activity),
                        R.layout.layout_payment_date, parent, false)
                return DateEntryViewHolder(activity, paymentDateBinding)
            }
        }
    }

    override fun getItemCount(): Int {
        return entries.size
    }

    /**
     * One listener is shared by all dropdown rows; it expects the clicked view's tag to hold the
     * row position as an Int, and a missing or non-Int tag throws at the cast.
     */
    private val dropdownClickListener = View.OnClickListener {
        val clickPosition = it.tag as Int
        // A position outside entries, or an entry whose list is null or empty, opens nothing;
        // otherwise the sheet always uses the same fixed title, subtitle and fragment tag.
        if (clickPosition > -1 && entries.isNotEmpty() && clickPosition < entries.size) {
            val formEntry = entries[clickPosition]
            val list = formEntry.list
            if (list != null && list.isNotEmpty()) {
                SingleSelectionBottomSheetFragment.newInstance("Paid Via", "payment gateway",
                        toSelectionEntries(list))
                        .show(manager, "GatewayListBottomSheetFragment")
            }

        }

    }

    /**
     * Copies each detail's name and selected flag into a new entry, keeping the original order; a
     * null selected becomes false and every entry shows its indicator. For example, details
     * A(selected=null) and B(selected=true) give A unselected and B selected.
     */
    private fun toSelectionEntries(list: ArrayList<ExternalPaymentDetail>): ArrayList<SingleSelectionEntry> {
        val selectionEntries = ArrayList<SingleSelectionEntry>()
        for (detail in list) {
            val selectionEntry = SingleSelectionEntry()
            selectionEntry.name = detail.name
            selectionEntry.selected = detail.selected ?: false
            selectionEntry.showIndicator = true
            selectionEntries.add(selectionEntry)
        }
        return selectionEntries
    }

    private fun bindDropdownEntry(dropdownEntryViewHolder: DropdownEntryViewHolder, entry: FormEntry, position: Int) {
        // Passes the row position alongside the shared listener; dropdownClickListener later reads
        // that position back from the clicked view's tag to find the entry.
        dropdownEntryViewHolder.setOnDropDownClickListener(
                dropdownClickListener, position)
        dropdownEntryViewHolder.bind(entry)
    }

    /**
     * Implemented by the hosting activity; receives the row position and the entered text, and
     * both may be null.
     */
    interface OnFormFilledListener {
        fun onDataEntered(position: Int?, content: String?)
    }

    /**
     * View type codes; they only need to be distinct, because they are used just to pick a layout
     * and to cast the holder back in onBindViewHolder.
     */
    companion object {
        const val ITEM_ENTRY_SINGLE_TEXT = 1
        const val ITEM_ENTRY_MULTI_TEXT = 2
        const val ITEM_ENTRY_UPLOAD_FILE = 3
        const val ITEM_ENTRY_DATE = 4
        const val ITEM_ENTRY_AMOUNT = 5
        const val ITEM_ENTRY_LIST = 6
    }
}
