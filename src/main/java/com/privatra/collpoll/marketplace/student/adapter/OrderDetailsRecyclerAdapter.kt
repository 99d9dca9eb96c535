/*
 * Drives a RecyclerView that shows an order's details from one mixed list of entries.
 * getItemViewType maps each entry's class to a view-type constant, and onCreateViewHolder inflates
 * the layout and holder for that constant. onBindViewHolder then casts the holder back and
 * dispatches to a bind helper, which casts the entry to its DTO. The mode string is only forwarded
 * to the shop-info holder. Entries are only read, never modified, and a null list counts as empty.
 */
package com.privatra.collpoll.marketplace.student.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutHistoryHostelItemBinding
import com.privatra.collpoll.databinding.LayoutHistoryInstructionItemBinding
import com.privatra.collpoll.databinding.LayoutHistoryPaymentItemBinding
import com.privatra.collpoll.databinding.LayoutOrderItemBinding
import com.privatra.collpoll.databinding.LayoutOrderShopInfoBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceHostelDetail
import com.privatra.collpoll.marketplace.dto.MarketplaceOrderItem
import com.privatra.collpoll.marketplace.dto.OrderInfo
import com.privatra.collpoll.marketplace.dto.PaymentInfo
import com.privatra.collpoll.marketplace.dto.VendorInstructionItem
import com.privatra.collpoll.marketplace.student.viewholder.HistoryHostelItemViewHolder
import com.privatra.collpoll.marketplace.student.viewholder.HistoryInstructionItemViewHolder
import com.privatra.collpoll.marketplace.student.viewholder.HistoryPaymentItemViewHolder
import com.privatra.collpoll.marketplace.student.viewholder.OrderItemViewHolder
import com.privatra.collpoll.marketplace.student.viewholder.ShopInfoViewHolder

import java.util.ArrayList

class OrderDetailsRecyclerAdapter(
    val context: Context,
    val fragmentManager: FragmentManager,
    private val entries: ArrayList<Any>?,
    private val mode: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids. getItemViewType, onCreateViewHolder and onBindViewHolder must agree on them,
     * and PAYMENT_ITEM_TYPE also serves as the fallback for any entry class not listed.
     */
    companion object {
        const val SHOP_INFO_TYPE = 1
        const val ORDER_ITEM_TYPE = 2
        const val PAYMENT_ITEM_TYPE = 3
        const val INSTRUCTION_ITEM_TYPE = 4
        const val HOSTEL_ITEM_TYPE = 5
    }

    /**
     * Like the payment, instruction and hostel helpers, this re-checks the position bound and then
     * casts the entry without a type check. It relies on getItemViewType having routed only
     * MarketplaceOrderItem entries here.
     */
    private fun bindOrderItem(vendorCartItemViewHolder: OrderItemViewHolder, position: Int) {
        entries?.let {
            if (position > -1 && position < it.size) {
                vendorCartItemViewHolder.bind(entries[position] as MarketplaceOrderItem)
            }
        }
    }

    private fun bindPaymentItem(paymentViewHolder: HistoryPaymentItemViewHolder, position: Int) {
        entries?.let {
            if (position > -1 && position < it.size) {
                // Every entry that is not OrderInfo, MarketplaceOrderItem, VendorInstructionItem
                // or MarketplaceHostelDetail arrives here, so it must be a PaymentInfo for this
                // cast to succeed.
                paymentViewHolder.bind(entries[position] as PaymentInfo)
            }
        }
    }

    private fun bindInstructionItem(instructionItemViewHolder: HistoryInstructionItemViewHolder,
                                    position: Int) {
        entries?.let {
            if (position > -1 && position < it.size) {
                instructionItemViewHolder.bind(entries[position] as VendorInstructionItem)
            }
        }
    }

    private fun bindHostelItem(hostelItemViewHolder: HistoryHostelItemViewHolder, position: Int) {
        entries?.let {
            if (position > -1 && position < it.size) {
                hostelItemViewHolder.bind(entries[position] as MarketplaceHostelDetail)
            }
        }
    }

    private fun bindShopInfo(vendorCardViewHolder: ShopInfoViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            entries?.let {
                if (position < it.size) {
                    // Unlike the other helpers, this one checks the type first and leaves the
                    // holder unbound when the entry is not OrderInfo.
                    if (entries[position] is OrderInfo)
                        vendorCardViewHolder.bind(entries[position] as OrderInfo)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position != RecyclerView.NO_POSITION) {
            entries?.let {
                if (position < it.size) {
                    // For example, the list [OrderInfo, MarketplaceOrderItem,
                    // VendorInstructionItem, PaymentInfo] yields types 1, 2, 4, 3; an entry of any
                    // unlisted class also yields 3.
                    return when (entries[position]) {
                        is OrderInfo -> SHOP_INFO_TYPE
                        is MarketplaceOrderItem -> ORDER_ITEM_TYPE
                        is VendorInstructionItem -> INSTRUCTION_ITEM_TYPE
                        is MarketplaceHostelDetail -> HOSTEL_ITEM_TYPE
                        else -> PAYMENT_ITEM_TYPE
                    }
                }
            }
        }
        // Reached for NO_POSITION, a null list or an index past the end.
        return PAYMENT_ITEM_TYPE
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            entries?.let {
                if (position < it.size) {
                    // Dispatches on the holder's type rather than re-inspecting the entry, so each
                    // cast below matches the holder class that onCreateViewHolder built for the
                    // same constant.
                    when (viewHolder.itemViewType) {
                        SHOP_INFO_TYPE -> bindShopInfo(viewHolder as ShopInfoViewHolder, position)
                        ORDER_ITEM_TYPE -> bindOrderItem(viewHolder as OrderItemViewHolder,
                            position)
                        INSTRUCTION_ITEM_TYPE -> bindInstructionItem(viewHolder as HistoryInstructionItemViewHolder, position)
                        HOSTEL_ITEM_TYPE -> bindHostelItem(viewHolder as HistoryHostelItemViewHolder, position)
                        else -> bindPaymentItem(viewHolder as HistoryPaymentItemViewHolder,
                            position)
                    }
                }
            }
        }
    }

    /**
     * The second parameter carries the view type returned by getItemViewType, not an adapter
     * position.
     */
    override fun onCreateViewHolder(parent: ViewGroup,
                                    position: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        when (position) {
            SHOP_INFO_TYPE -> {
                val binding =
                    DataBindingUtil.inflate<LayoutOrderShopInfoBinding>(inflater,
                        R.layout.layout_order_shop_info, parent, false)
                // Only the shop-info holder receives the fragment manager and mode; every other
                // holder takes just the context and binding.
                viewHolder = ShopInfoViewHolder(this.context, this.fragmentManager, binding, this.mode)
            }
            ORDER_ITEM_TYPE -> {
                val binding =
                    DataBindingUtil.inflate<LayoutOrderItemBinding>(LayoutInflater.from(context),
                        R.layout.layout_order_item, parent, false)
                viewHolder = OrderItemViewHolder(context, binding)
            }
            INSTRUCTION_ITEM_TYPE -> {
                val binding = DataBindingUtil.inflate<LayoutHistoryInstructionItemBinding>(LayoutInflater.from(context),
                        R.layout.layout_history_instruction_item,
                        parent,
                        false)
                viewHolder = HistoryInstructionItemViewHolder(context, binding)
            }
            HOSTEL_ITEM_TYPE -> {
                val binding = DataBindingUtil.inflate<LayoutHistoryHostelItemBinding>(LayoutInflater.from(context),
                        R.layout.layout_history_hostel_item,
                        parent,
                        false)
                viewHolder = HistoryHostelItemViewHolder(context, binding)
            }
            else -> {
                // Covers PAYMENT_ITEM_TYPE and any unknown type, mirroring the fallback in
                // getItemViewType.
                val binding =
                    DataBindingUtil.inflate<LayoutHistoryPaymentItemBinding>(LayoutInflater.from(context),
                        R.layout.layout_history_payment_item, parent, false)
                viewHolder = HistoryPaymentItemViewHolder(context, binding)
            }
        }

        // Every branch of the when assigns a holder, so the nullable variable is always set by
        // this point.
        return viewHolder
    }

    override fun getItemCount(): Int = entries?.size ?: 0
}
