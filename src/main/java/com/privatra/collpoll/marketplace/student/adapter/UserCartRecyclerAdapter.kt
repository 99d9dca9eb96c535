/*
 * Renders a cart as a list of mixed entries: a vendor header, cart items, instruction entries and,
 * as the fallback, payment info. getItemViewType maps each entry's class to one of four view
 * types, onCreateViewHolder builds the matching data-binding holder, and onBindViewHolder routes
 * to a bind helper. Cart item and instruction holders share the MarketplaceVendorCategoryViewModel
 * passed in, so their actions go through that view model rather than through this adapter.
 * removeEntry is the only code here that changes the caller's list, and it sends the RecyclerView
 * notifications itself; any other change to the list needs its own notification.
 */
package com.privatra.collpoll.marketplace.student.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutCartItemBinding
import com.privatra.collpoll.databinding.LayoutCartPaymentItemBinding
import com.privatra.collpoll.databinding.LayoutCartShopInfoBinding
import com.privatra.collpoll.databinding.LayoutInstructionItemBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor
import com.privatra.collpoll.marketplace.dto.PaymentInfo
import com.privatra.collpoll.marketplace.dto.VendorInstructionItem
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.marketplace.student.viewholder.CartItemViewHolder
import com.privatra.collpoll.marketplace.student.viewholder.CartShopInfoViewHolder
import com.privatra.collpoll.marketplace.student.viewholder.InstructionItemViewHolder
import com.privatra.collpoll.marketplace.student.viewholder.PaymentItemViewHolder
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceVendorCategoryViewModel

import java.util.ArrayList

class UserCartRecyclerAdapter (
    val context: Context,
    val viewModel: MarketplaceVendorCategoryViewModel,
    private val cartEntries : ArrayList<Any>?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * CART_PAYMENT_INFO doubles as the type for any entry that is not a vendor, cart item or
     * instruction.
     */
    companion object{
        const val CART_SHOP_INFO = 1
        const val CART_ITEM = 2
        const val CART_PAYMENT_INFO = 3
        const val CART_INSTRUCTION = 4
    }

    private fun bindCartItem(vendorCartItemViewHolder : CartItemViewHolder, position: Int) {
        // Only the index is checked here; the entry is cast to VendorShopItem directly, relying on
        // getItemViewType having routed only cart items to this holder.
        if(cartEntries != null && position > -1 && position < cartEntries!!.size){
            (cartEntries?.get(position) as VendorShopItem).apply {
                // The holder receives the row position as well as the item.
                vendorCartItemViewHolder.bind(this,position)
                // A null itemId reaches the holder as -1.
                vendorCartItemViewHolder.setListener(this.itemId?:-1)
            }
        }
    }

    private fun bindShopInfo(vendorCardViewHolder: CartShopInfoViewHolder, position: Int) {
        // A vendor header gets no listener; it is only bound for display.
        if(position != -1 && !cartEntries.isNullOrEmpty() && position < cartEntries!!.size && cartEntries!![position] is MarketplaceVendor){
            (cartEntries?.get(position) as MarketplaceVendor)
                .apply { vendorCardViewHolder.bind(this) }
        }
    }

    private fun bindInstruction(viewHolder:InstructionItemViewHolder, position: Int){
        if(position != -1 && !cartEntries.isNullOrEmpty() && position < cartEntries!!.size && cartEntries!![position] is VendorInstructionItem){
            viewHolder.bind(cartEntries!![position] as VendorInstructionItem)
            // The holder is given the adapter position at bind time; removeEntry rebinds the rows
            // below a removed one, so it stays current.
            viewHolder.setListener(position)
        }
    }

    private fun bindPayment(paymentViewHolder: PaymentItemViewHolder, position: Int) {
        // No class check here, so every entry that getItemViewType sent to the fallback type is
        // cast to PaymentInfo.
        if(!cartEntries.isNullOrEmpty() && position > -1 && position < cartEntries!!.size){
            paymentViewHolder.bind(cartEntries!![position] as PaymentInfo)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The checks run in order vendor, cart item, instruction. Example: [vendor, item, item,
        // instruction, payment] gives 1, 2, 2, 4, 3, and an out-of-range position gives 3.
        return if(position !=-1 && !cartEntries.isNullOrEmpty() && position < cartEntries!!.size && cartEntries!![position] is MarketplaceVendor) {
            CART_SHOP_INFO
        }
        else if(position !=-1 && !cartEntries.isNullOrEmpty() && position < cartEntries!!.size && cartEntries!![position] is VendorShopItem) {
            CART_ITEM
        }
        else if(position !=-1 && !cartEntries.isNullOrEmpty() && position < cartEntries!!.size && cartEntries!![position] is VendorInstructionItem){
            CART_INSTRUCTION
        }
        else{
            CART_PAYMENT_INFO
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The same range and emptiness guard as getItemViewType, so nothing is bound for a
        // position that no longer exists.
        if(position != -1 && !cartEntries.isNullOrEmpty() && position < cartEntries!!.size) {
            when(viewHolder.itemViewType){
                CART_SHOP_INFO -> bindShopInfo(viewHolder as CartShopInfoViewHolder,position)
                CART_ITEM -> bindCartItem(viewHolder as CartItemViewHolder, position)
                CART_INSTRUCTION -> bindInstruction(viewHolder as InstructionItemViewHolder, position)
                else -> bindPayment(viewHolder as PaymentItemViewHolder,position)
            }
        }
    }

    /**
     * Every layout is inflated from the adapter's context and not attached to the parent, because
     * RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder : RecyclerView.ViewHolder
        when(viewType){
            CART_SHOP_INFO-> {
                DataBindingUtil.inflate<LayoutCartShopInfoBinding>(
                    LayoutInflater.from(context),
                        R.layout.layout_cart_shop_info,
                        parent,
                        false)
                    .let { viewHolder = CartShopInfoViewHolder(context,it) }
            }
            CART_ITEM -> {
                DataBindingUtil.inflate<LayoutCartItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.layout_cart_item,
                    parent,
                    false).let {
                        viewHolder = CartItemViewHolder(context, viewModel, it)
                }
            }
            CART_INSTRUCTION -> {
                DataBindingUtil.inflate<LayoutInstructionItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.layout_instruction_item,
                    parent,
                    false).let {
                        viewHolder = InstructionItemViewHolder(context, it, viewModel)
                }
            }
            else ->{
                DataBindingUtil.inflate<LayoutCartPaymentItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.layout_cart_payment_item,
                    parent,
                    false).let {
                    viewHolder = PaymentItemViewHolder(context, it)
                }
            }
        }
        return viewHolder
    }

    /**
     * The position must be below the list size; larger values are ignored. Example: with 5
     * entries, removing 1 calls notifyItemRemoved(1) and then notifyItemRangeChanged(1, 3), which
     * rebinds the three rows now at 1 to 3.
     */
    fun removeEntry(position: Int) {
        if(!cartEntries.isNullOrEmpty() && position < cartEntries!!.size) {
            cartEntries!!.removeAt(position)
            // The rows after the removed one are rebound too, so they take their new positions.
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, cartEntries!!.size - position)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return cartEntries?.size?:0
    }
}
