/*
 * Shows a bottom sheet that lists booking slots for one date and reports the tapped slot to the
 * host. newInstance packs the date and the slot list into the arguments, and onCreate reads them
 * back. onViewCreated builds the adapter and hands it the listener that onAttach captured from the
 * host Context. Each row's view holder shows the slot's times, its seat counts or the reason it is
 * disabled. A tapped row's position travels in its view tag; the adapter uses it to find the
 * entry, ignores disabled slots, reports the date and position, and dismisses the sheet.
 */
package com.privatra.collpoll.campushelpcenter.customview

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.SlotItem
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.FragmentBottomSheetSlotsBinding
import com.privatra.collpoll.databinding.LayoutSlotListItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class CHCSlotsBottomSheetFragment : BottomSheetDialogFragment() {

    private var context: Context? = null
    private var binding: FragmentBottomSheetSlotsBinding? = null
    private var entries: ArrayList<SlotItem>? = null
    private var date: String? = null
    /**
     * Set only when the attaching Context implements OnSlotsInteractionListener; otherwise it
     * stays null, and a valid tap still dismisses the sheet without reporting anything.
     */
    private var listener: OnSlotsInteractionListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The root view's parent is the bottom sheet container; clearing its colour leaves only
        // the inflated layout's own background visible.
        val parent = requireView().parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        if (context is OnSlotsInteractionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments exist only when newInstance received a non-empty list, so otherwise date and
        // entries stay null and the list shows zero rows.
        if (arguments != null) {
            date = requireArguments().getString(DATE)
            entries = requireArguments().getParcelableArrayList(ENTRIES)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_slots, container, false)
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding != null) {
            // The raw date string, not the readable form, is what the adapter later passes to
            // onSlotSelected.
            if (date != null && date!!.isNotEmpty()) {
                binding!!.date = Utils.getReadableDate(date)
            } else {
                binding!!.date = "Choose a slot"
            }
            if (context != null) {
                // The adapter keeps a reference to this fragment so that a valid tap can dismiss
                // the sheet.
                val adapter = context?.let { CHCSlotsBottomSheetAdapter(it, entries, date, listener, this) }
                binding!!.slotsRecyclerView.adapter = adapter
                binding!!.slotsRecyclerView.layoutManager = LinearLayoutManager(activity)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnSlotsInteractionListener {
        fun onSlotSelected(date: String?, slotPosition: Int)
    }

    /**
     * Binds SlotItem entries to rows and turns a row tap into one onSlotSelected call followed by
     * dismissal.
     */
    class CHCSlotsBottomSheetAdapter(context: Context, entries: ArrayList<SlotItem>?, date: String?, mListener: OnSlotsInteractionListener?, fragment: CHCSlotsBottomSheetFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val entries: ArrayList<SlotItem>?
        val context: Context
        val date: String?
        val mListener: OnSlotsInteractionListener?
        val fragment: CHCSlotsBottomSheetFragment
        /**
         * One listener instance is shared by every row; which row was tapped is known only from
         * the tag that setOnClickListener stores.
         */
        private val clickListener: View.OnClickListener = View.OnClickListener { v: View -> handleItemClick(v) }

        // The item view's tag holds its adapter position
        private fun handleItemClick(v: View) {
            val tag = v.tag as Int
            // The tag is the position recorded at bind time; with 3 entries, a tag of 3 or more is
            // ignored.
            if (entries != null && entries!!.size > 0 && tag < entries!!.size) {
                val entry = entries!![tag]
                // A tap on a disabled slot does nothing, and the sheet stays open.
                if (entry.disabled == true) return
                if (mListener != null) {
                    mListener.onSlotSelected(date, tag)
                }
                fragment.dismiss()
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows are bound only for positions inside the list, so the tag set here always
            // indexes a real entry at bind time.
            if (entries != null && position > -1 && position < entries.size) {
                val viewHolder = holder as SlotItemViewHolder
                viewHolder.setOnClickListener(clickListener, position)
                val entry = entries[position]
                viewHolder.bind(entry)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val listItemBinding: LayoutSlotListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_slot_list_item, parent, false)
            return SlotItemViewHolder(context, listItemBinding)
        }

        override fun getItemCount(): Int {
            return entries?.size ?: 0
        }

        init {
            this.entries = entries
            this.context = context
            this.date = date
            this.mListener = mListener
            this.fragment = fragment
        }
    }

    class SlotItemViewHolder(context: Context, slotListItem: LayoutSlotListItemBinding) : RecyclerView.ViewHolder(slotListItem.root) {
        private val binding: LayoutSlotListItemBinding
        val context: Context

        // Number of whole days between the calendar dates of the two timestamps
        private fun getDaysBetween(slotFrom: String, slotTill: String): Long {
            val fromDateTime = Utils.getDateTimeForStringTimeStamp(slotFrom)
            val toDateTime = Utils.getDateTimeForStringTimeStamp(slotTill)
            // The Date constructor takes years since 1900 and a zero-based month and is read in
            // the local time zone. Building it from the day alone drops the time of day, so a slot
            // from 23:00 to 01:00 the next day counts as one day.
            val fromDate = Date(fromDateTime!!.year - 1900, fromDateTime.monthOfYear - 1, fromDateTime.dayOfMonth)
            val toDate = Date(toDateTime.year - 1900, toDateTime.monthOfYear - 1, toDateTime.dayOfMonth)
            // abs makes the count the same whichever timestamp is later. Half a day is added before
            // DAYS.convert truncates, so a gap of 23 or 25 hours across a daylight-saving change
            // counts as one day.
            val diff = abs(toDate.time - fromDate.time) + TimeUnit.HOURS.toMillis(12)
            // A one-day gap becomes 24h + 12h = 36h, which truncates to 1; a same-day slot gives
            // 0h + 12h, which truncates to 0.
            return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
        }

        fun bind(simpleEntry: SlotItem) {
            binding.name = simpleEntry.getSlotLabel()
            val slotFrom = simpleEntry.getSlotFrom()
            if (!slotFrom.isNullOrEmpty()) {
                val slotTill = simpleEntry.getSlotTill()
                if (!slotTill.isNullOrEmpty()) {
                    binding.timingsContainer.visibility = View.VISIBLE
                    val daysBetween = getDaysBetween(slotFrom, slotTill)
                    if (daysBetween.toInt() == 0) {
                        // Each timestamp is split on a space, and the second piece is taken as the
                        // time of day, so both strings must contain a space before the time.
                        binding.timingsTextView.text = Html.fromHtml(String.format("%s <font color='#999999'>To</font> %s", Utils.getReadableTime(slotFrom.split(" ").toTypedArray()[1]), Utils.getReadableTime(slotTill.split(" ").toTypedArray()[1])))
                    } else {
                        // A value of 2 gives "+2 days", and a value of 1 gives "+1 day".
                        var suffix = "+$daysBetween"
                        suffix += if (daysBetween > 1) {
                            " days"
                        } else {
                            " day"
                        }
                        binding.timingsTextView.text = Html.fromHtml(
                                String.format("%s <font color='#999999'>To</font> %s <font color='#FF9800'>  (%s)<font>", Utils.getReadableTime(slotFrom.split(" ").toTypedArray()[1]), Utils.getReadableTime(slotTill.split(" ").toTypedArray()[1]), suffix))
                    }
                } else {
                    binding.timingsContainer.visibility = View.GONE
                }
            } else {
                binding.timingsContainer.visibility = View.GONE
            }
            // A disabled slot hides the seat counts and the per-person limit and shows
            // reasonForDisable in their place.
            if (simpleEntry.disabled != null && simpleEntry.disabled == true) {
                binding.seatsContainer.visibility = View.GONE
                binding.maximumBookingTextView.visibility = View.GONE
                binding.noteTextView.visibility = View.VISIBLE
                binding.note = simpleEntry.reasonForDisable
            } else {
                binding.seatsContainer.visibility = View.VISIBLE
                binding.maximumBookingTextView.visibility = View.VISIBLE
                binding.noteTextView.visibility = View.GONE
                // Missing seat counts and a missing per-person maximum are shown as 0, not left
                // blank.
                binding.available = if (simpleEntry.availableSeats != null) simpleEntry.availableSeats.toString() else "0"
                binding.total = if (simpleEntry.totalSeats != null) simpleEntry.totalSeats.toString() else "0"
                binding.maximumBookingTextView.text = Html.fromHtml(
                        String.format(Locale.ENGLISH, "Maximum <font color='#222222'>%d</font> seats per person", if (simpleEntry.maximumSeatsPerPerson != null) simpleEntry.maximumSeatsPerPerson else 0))
            }
            // The grey background marks a disabled row; any other row gets a white background
            // again, because recycled holders keep their previous state.
            if (simpleEntry.disabled != null && simpleEntry.disabled == true) {
                binding.root.background = ContextCompat.getDrawable(context, R.color.gray_e)
            } else {
                binding.root.background = ContextCompat.getDrawable(context, R.color.white)
            }
            // The status image marks the slot flagged as selected, and it is hidden again on
            // rebinding so that a recycled row does not keep the mark.
            if (simpleEntry.selected != null && simpleEntry.selected == true) {
                binding.statusImageView.visibility = View.VISIBLE
            } else {
                binding.statusImageView.visibility = View.GONE
            }
        }

        fun setOnClickListener(listener: View.OnClickListener, position: Int) {
            // handleItemClick reads this tag back as the entry index.
            binding.root.tag = position
            binding.root.setOnClickListener(listener)
        }

        init {
            binding = slotListItem
            this.context = context
        }
    }

    companion object {
        private const val DATE = "date"
        private const val ENTRIES = "entries"
        /**
         * When slots is null or empty, no arguments are set at all, so the date is dropped too and
         * the heading falls back to "Choose a slot".
         */
        fun newInstance(date: String?, slots: ArrayList<SlotItem>?): CHCSlotsBottomSheetFragment {
            val fragment = CHCSlotsBottomSheetFragment()
            if (slots != null && slots.size > 0) {
                val args = Bundle()
                args.putString(DATE, date)
                args.putParcelableArrayList(ENTRIES, slots)
                fragment.arguments = args
            }
            return fragment
        }
    }
}
