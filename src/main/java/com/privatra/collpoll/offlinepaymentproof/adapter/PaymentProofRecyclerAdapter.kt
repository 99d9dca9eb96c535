/*
 * Shows a list of PaymentProofVM entries in a RecyclerView, one PaymentProofEntryViewHolder per
 * row inflated from layout_payment_proof_entry. The hosting activity also serves as the deletion
 * listener: the adapter casts it once at construction and hands that same listener to every holder
 * it binds, so delete actions in any row reach the activity through onDeleteSelected.
 */
package com.privatra.collpoll.offlinepaymentproof.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutPaymentProofEntryBinding
import com.privatra.collpoll.offlinepaymentproof.dto.PaymentProofVM
import com.privatra.collpoll.offlinepaymentproof.viewholder.PaymentProofEntryViewHolder

class PaymentProofRecyclerAdapter(private val activity: Activity, private val fragmentManger: FragmentManager,
                                  private val entries: ArrayList<PaymentProofVM>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast runs at construction, so an activity that does not implement
     * OnPaymentProofInteractionListener throws ClassCastException as soon as the adapter is built,
     * not on the first delete.
     */
    val mListener: OnPaymentProofInteractionListener = activity as OnPaymentProofInteractionListener


    /**
     * Interface to tell to payment proof item has been deleted.
     */
    interface OnPaymentProofInteractionListener {
        fun onDeleteSelected(proofId: Int)
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only positions inside entries are bound; a recycled holder gets both its new entry and
        // the listener again on every bind.
        if (position > -1 && position < entries.size) {
            val paymentProofEntryViewHolder = viewHolder as PaymentProofEntryViewHolder
            paymentProofEntryViewHolder.bind(entries[position])
            paymentProofEntryViewHolder.setListener(mListener)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {

        val paymentProofEntryBinding = DataBindingUtil.inflate<LayoutPaymentProofEntryBinding>(
                LayoutInflater.from(activity), R.layout.layout_payment_proof_entry,
                parent, false)
        return PaymentProofEntryViewHolder(activity, paymentProofEntryBinding, fragmentManger)

    }


    override fun getItemCount(): Int {
        return entries.size
    }
}
