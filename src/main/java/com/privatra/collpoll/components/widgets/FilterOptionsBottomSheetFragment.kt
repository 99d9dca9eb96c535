/*
 * Shows a list of filter choices in a bottom sheet dialog and reports the user's picks to a host
 * that implements OnFilterInteractionListener. onCreate copies settings from the arguments bundle
 * into fields, and onViewCreated uses them to set the header, the submit, close and sort controls,
 * and the adapter. The adapter builds one row per FilterEntry and sends each tap to the listener.
 * In multi-selection mode a tap marks that entry as the only selected one and redraws the list. In
 * other modes a tap closes the sheet.
 */
package com.privatra.collpoll.components.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.components.widgets.dto.FilterEntry
import com.privatra.collpoll.components.widgets.dto.FilterEntryPriority
import com.privatra.collpoll.components.widgets.dto.FilterListOrder
import com.privatra.collpoll.components.widgets.dto.FilterSelectionMode
import com.privatra.collpoll.databinding.FragmentFilterOptionsBinding
import com.privatra.collpoll.databinding.LayoutSingleFilterItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import java.util.Locale

class FilterOptionsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; every view access goes through safe calls on this nullable reference.
     */
    private var binding: FragmentFilterOptionsBinding? = null
    private var options: ArrayList<FilterEntry>? = null
    private var sortOrder: FilterListOrder? = null
    private var title: String? = null
    private var selectionMode: FilterSelectionMode? = null
    /**
     * These flags stay null only when no arguments bundle was set, because getBoolean returns
     * false for a missing key.
     */
    private var showSubmitButton: Boolean? = null
    private var showBackButton: Boolean? = null
    private var showSort: Boolean? = null
    private var showSearch: Boolean? = null
    private var positiveColor: String? = null
    private var negativeColor: String? = null
    private var disabledColor: String? = null
    /**
     * Set only when the host context implements the interface. Without it, taps still dismiss the
     * sheet but report nothing.
     */
    private var interactionListener: OnFilterInteractionListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The parent is the bottom sheet's container. Clearing its background leaves only the
        // inflated layout's own background drawn.
        val parent = requireView().parent as View
        parent.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFilterInteractionListener) {
            interactionListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each read below uses the same bundle through requireArguments rather than the let
        // parameter.
        arguments?.let {
            title = requireArguments().getString(ARGUMENT_TITLE_KEY)
            positiveColor = requireArguments().getString(ARGUMENT_POSITIVE_COLOR_KEY)
            negativeColor = requireArguments().getString(ARGUMENT_NEGATIVE_COLOR_KEY)
            disabledColor = requireArguments().getString(ARGUMENT_DISABLED_COLOR_KEY)
            showSubmitButton = requireArguments().getBoolean(ARGUMENT_SHOW_SUBMIT_BUTTON_KEY)
            showBackButton = requireArguments().getBoolean(ARGUMENT_SHOW_BACK_BUTTON_KEY)
            showSort = requireArguments().getBoolean(ARGUMENT_SHOW_SORT_KEY)
            showSearch = requireArguments().getBoolean(ARGUMENT_SHOW_SEARCH_KEY)
            // The containsKey guard matters because getSerializable returns null for a missing
            // key, and the non-null cast would then throw. With the guard, sortOrder and
            // selectionMode simply stay null.
            if (requireArguments().containsKey(ARGUMENT_ORDER_KEY)) {
                sortOrder = requireArguments().getSerializable(ARGUMENT_ORDER_KEY) as FilterListOrder
            }
            if (requireArguments().containsKey(ARGUMENT_MODE_KEY)) {
                selectionMode =
                        requireArguments().getSerializable(ARGUMENT_MODE_KEY) as FilterSelectionMode
            }
            // Null when the key is absent; onViewCreated treats null and empty the same way.
            options =
                    requireArguments().getParcelableArrayList<FilterEntry>(ARGUMENT_OPTIONS_KEY)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_options, container, false)
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, so the sheet's content is
        // not covered.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        interactionListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.header = title ?: ""
        // The submit icon needs three things: a set mode, a mode other than NO_SELECTION, and
        // showSubmitButton true. For example, SINGLE_SELECTION with showSubmitButton false hides
        // it.
        if (selectionMode != null && selectionMode != FilterSelectionMode.NO_SELECTION && showSubmitButton != null && showSubmitButton!!) {
            binding?.submitImageView?.visibility = View.VISIBLE
        } else {
            binding?.submitImageView?.visibility = View.GONE
        }
        if (showBackButton != null && showBackButton!!) {
            binding?.closeImageView?.visibility = View.VISIBLE
        } else {
            binding?.closeImageView?.visibility = View.GONE
        }

        // Ascending is added first at index 0 and Descending at index 1. TabLayout selects the
        // first added tab by default. The "ASC" and "DESC" tags are the values later passed to
        // onSortByOrderSelected.
        if (showSort != null && showSort!!) {
            binding?.tabs?.visibility = View.VISIBLE
            binding?.tabs?.apply {
                addTab(
                    binding?.tabs?.newTab()!!.setText("Ascending")
                        .setTag("ASC")
                )
                addTab(
                    binding?.tabs?.newTab()!!.setText("Descending")
                        .setTag("DESC")
                )
            }
            // Only DESC moves the selection to index 1. A null order or any other value keeps
            // Ascending selected.
            if (sortOrder == FilterListOrder.DESC) {
                binding?.tabs?.getTabAt(1)?.select()
            }
        } else {
            binding?.tabs?.visibility = View.GONE
        }
        // The context check guards the context!! below. An empty or missing list switches the
        // layout to its empty state instead.
        if (options != null && !options!!.isEmpty() && context != null) {
            binding?.setListEmpty(false)
            // The adapter receives the listener and this fragment, so a row tap can both report
            // the filter and close the sheet.
            val filterSelectionBottomSheetAdapter = FilterSelectionBottomSheetAdapter(
                context!!,
                selectionMode,
                positiveColor,
                negativeColor,
                disabledColor,
                options,
                interactionListener,
                this
            )
            binding?.filerOptionsRecyclerView?.adapter = filterSelectionBottomSheetAdapter
            binding?.filerOptionsRecyclerView?.layoutManager = LinearLayoutManager(activity)
        } else {
            binding?.setListEmpty(true)
        }
        // dismissAllowingStateLoss does not throw when the host's state has already been saved.
        binding?.closeImageView?.setOnClickListener { dismissAllowingStateLoss() }
        // The listener is notified before the dismiss call.
        binding?.submitImageView?.setOnClickListener {
            interactionListener?.onSubmitSelected()
            dismissAllowingStateLoss()
        }
        // This listener is registered after the initial tab selection above, so that selection
        // does not trigger onSortByOrderSelected. Only later tab changes are reported. The String
        // cast holds because both tags set above are strings.
        binding?.tabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                interactionListener?.onSortByOrderSelected(tab?.tag as String)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The host receives an entry's filter value, a submit signal, or the selected sort tag.
     */
    interface OnFilterInteractionListener {
        fun onFilterOptionSelected(action: String?)
        fun onSubmitSelected()
        fun onSortByOrderSelected(order: String?)
    }

    /**
     * Holds one row; blueTick is the single drawable the adapter loads and shares across all
     * holders.
     */
    class SingleFilterItemViewHolder(
        val context: Context,
        private val simpleListItemView: LayoutSingleFilterItemBinding,
        private val blueTick: Drawable?
    ) : RecyclerView.ViewHolder(simpleListItemView.root) {
        fun bind(filterEntry: FilterEntry) {
            simpleListItemView.name = filterEntry.content
            // The tick shows at the end side only when showIndicator is true and selected is true.
            // Otherwise all compound drawables are cleared, so a recycled holder does not keep a
            // tick from a previous row.
            if (filterEntry.showIndicator != null && filterEntry.showIndicator!! && filterEntry.selected != null) {
                simpleListItemView.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    if (filterEntry.selected!!) blueTick else null,
                    null
                )
            } else {
                simpleListItemView.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        }

        /**
         * Each hex string must be in a form Color.parseColor accepts, such as #RRGGBB.
         */
        fun setStyling(
            priority: FilterEntryPriority?,
            positiveHex: String?,
            negativeHex: String?,
            disabledHex: String?
        ) {
            // With no priority, the text uses the gray_2 resource color.
            if (priority == null) {
                simpleListItemView.contentTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_2))
            } else {
                // Matches on the lowercased enum constant name: POSITIVE uses positiveHex,
                // NEGATIVE uses negativeHex, and any other constant uses disabledHex.
                when (priority.name.toLowerCase(Locale.ROOT)) {
                    "positive" -> simpleListItemView.contentTextView.setTextColor(Color.parseColor(positiveHex))
                    "negative" -> simpleListItemView.contentTextView.setTextColor(Color.parseColor(negativeHex))
                    else -> simpleListItemView.contentTextView.setTextColor(Color.parseColor(disabledHex))
                }
            }
        }
    }

    /**
     * Renders entries as rows and handles taps. The entries list is shared with the caller and
     * changed in place by selectOnly.
     */
    class FilterSelectionBottomSheetAdapter(
        private val context: Context,
        private val mode: FilterSelectionMode?,
        private val positiveHex: String?,
        private val negativeHex: String?,
        private val disabledHex: String?,
        private val entries: ArrayList<FilterEntry>?,
        private val mListener: OnFilterInteractionListener?,
        private val fragment: FilterOptionsBottomSheetFragment?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Loaded once per adapter and passed to every holder it creates.
         */
        private val blueTick = ContextCompat.getDrawable(context, R.drawable.ic_check_blue_16dp)

        /**
         * View type codes returned by getItemViewType and received by onCreateViewHolder.
         */
        companion object {
            const val NO_SELECT = 0
            const val SINGLE_SELECT = 1
            const val MULTI_SELECT = 2

            private fun onItemClicked(
                adapter: FilterSelectionBottomSheetAdapter,
                position: Int,
                view: View
            ) {
                // The position is the one captured when the row was bound, and the report is sent
                // before any dismissal or reselection.
                adapter.mListener?.onFilterOptionSelected(adapter.entries!![position].filter)
                // The view type depends only on the mode, so every row behaves the same way on
                // tap.
                if (adapter.getItemViewType(position) != MULTI_SELECT) {
                    adapter.fragment?.dismissAllowingStateLoss()
                } else {
                    adapter.selectOnly(position)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        /**
         * Sets selected true only at position and false everywhere else. For example, position 2
         * of 4 entries gives false, false, true, false.
         */
        private fun selectOnly(position: Int) {
            if (entries == null || entries.isNullOrEmpty()) {
                return
            }
            for (i in entries.indices) {
                entries[i].selected = i == position
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Matches on the enum constant's name. A null mode or any other name gives NO_SELECT.
            return when (mode?.name) {
                "SINGLE_SELECTION" -> {
                    SINGLE_SELECT
                }
                "MULTI_SELECTION" -> {
                    MULTI_SELECT
                }
                else -> {
                    NO_SELECT
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // Rows outside the entries range are left unbound.
            if (entries != null && position > -1 && position < entries.size) {
                val item = viewHolder as SingleFilterItemViewHolder
                item.itemView.tag = position
                item.bind(entries[position])
                item.setStyling(
                    entries[position].priority,
                    positiveHex,
                    negativeHex,
                    disabledHex
                )
                // The listener captures the position at bind time. After a multi-select tap,
                // notifyDataSetChanged rebinds every row, which refreshes these captured positions
                // and the ticks.
                item.itemView.setOnClickListener { view ->
                    onItemClicked(
                        this,
                        position,
                        view
                    )
                }
            }
        }

        /**
         * The second parameter holds the view type from getItemViewType, despite its name. All
         * three branches inflate the same layout with the same drawable.
         */
        override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
            val singleFilterItemViewHolder: SingleFilterItemViewHolder
            singleFilterItemViewHolder = if (position != NO_SELECT) {
                if (position != SINGLE_SELECT) {
                    val binding: LayoutSingleFilterItemBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.layout_single_filter_item,
                        parent,
                        false
                    )
                    SingleFilterItemViewHolder(context, binding, blueTick)
                } else {
                    val binding: LayoutSingleFilterItemBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.layout_single_filter_item,
                        parent,
                        false
                    )
                    SingleFilterItemViewHolder(context, binding, blueTick)
                }
            } else {
                val binding: LayoutSingleFilterItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.layout_single_filter_item,
                    parent,
                    false
                )
                SingleFilterItemViewHolder(context, binding, blueTick)
            }
            return singleFilterItemViewHolder
        }

        override fun getItemCount(): Int {
            // A null entries list yields zero rows.
            return entries?.size ?: 0
        }
    }

    companion object {
        /**
         * Bundle Keys
         */
        private const val ARGUMENT_TITLE_KEY: String = "title"
        /**
         * These keys are private, so callers that build the bundle must use the same literal
         * strings.
         */
        private const val ARGUMENT_OPTIONS_KEY = "options"
        private const val ARGUMENT_ORDER_KEY = "order"
        private const val ARGUMENT_MODE_KEY = "mode"
        private const val ARGUMENT_POSITIVE_COLOR_KEY = "positiveColor"
        private const val ARGUMENT_NEGATIVE_COLOR_KEY = "negativeColor"
        private const val ARGUMENT_DISABLED_COLOR_KEY = "disabledColor"
        private const val ARGUMENT_SHOW_SUBMIT_BUTTON_KEY = "showSubmitButton"
        private const val ARGUMENT_SHOW_BACK_BUTTON_KEY = "showBackButton"
        private const val ARGUMENT_SHOW_SORT_KEY = "showSort"
        private const val ARGUMENT_SHOW_SEARCH_KEY = "showSearch"

        /**
         * This creates a new FilterOptionsBottomSheet Dialog with the provided arguments
         */
        @JvmStatic
        fun newInstance(details: Bundle): FilterOptionsBottomSheetFragment {
            // The bundle is attached as arguments before the fragment is shown, so onCreate can
            // read it. Any key left out falls back to the defaults handled in onCreate.
            val filterOptionsBottomSheetFragment = FilterOptionsBottomSheetFragment()
            filterOptionsBottomSheetFragment.arguments = details
            return filterOptionsBottomSheetFragment
        }
    }
}
