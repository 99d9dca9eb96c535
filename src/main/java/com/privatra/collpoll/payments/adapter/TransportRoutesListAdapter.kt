/*
 * Feeds a ListView with one row per TransportRoute, drawing bookable routes as selectable and the
 * rest greyed out as full. Whether a row is enabled comes from each route's isBookable flag.
 * getView fills the shared transport_options_item row with the name, distance and fee lines, and
 * which fee lines show depends on whether the fee is already paid. Row views are recycled, so
 * getView resets the visibilities and sets colours again on each call.
 */
package com.privatra.collpoll.payments.adapter

import android.app.Activity
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.payments.dto.TransportRoute

class TransportRoutesListAdapter(private val hostActivity: Activity
, private val routes: ArrayList<TransportRoute>
, private val feePaid: Boolean) : ListAdapter {

    override fun isEmpty(): Boolean {
        return false
    }

    override fun areAllItemsEnabled(): Boolean {
        // True only when each route has isBookable exactly true; an empty list gives true, since
        // all holds over no elements.
        return routes.all { it.isBookable == true }
    }

    override fun getCount(): Int {
        return routes.size
    }

    override fun getItem(position: Int) {
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun isEnabled(position: Int): Boolean {
        return if(position < routes.size){
            val route = routes[position]
            // A null isBookable counts as not bookable, so such a row cannot be selected.
            route.isBookable != null && route.isBookable ?: false
        } else {
            // Positions past the end of routes count as enabled.
            true
        }
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {}

    override fun unregisterDataSetObserver(observer: DataSetObserver) {}

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val convertView = view ?: hostActivity.layoutInflater.inflate(R.layout.transport_options_item, parent, false)
        val routeName : TextView? = convertView?.findViewById(R.id.optionNameTextView) as TextView?
        val distanceTextView : TextView? = convertView?.findViewById(R.id.distanceTextView) as TextView?
        val amountTextView : TextView? = convertView?.findViewById(R.id.amountTextView) as TextView?
        val securityAmountTextView : TextView? = convertView?.findViewById(R.id.securityAmountTextView) as TextView?
        val totalAmountTextView : TextView? = convertView?.findViewById(R.id.totalAmountTextView) as TextView?

        val amount = routes.get(position).amount
        val securityDepositAmount = routes.get(position).securityDeposit
        // The total starts from the route amount alone; a null, zero or negative amount adds
        // nothing.
        var totalAmount = 0.0
        if(amount != null && amount > 0.0){
            totalAmount += amount
        }
        routeName?.text = routes[position].routeName
        // These resets undo whatever a recycled row showed for an earlier route before this
        // route's state is applied.
        distanceTextView?.visibility = View.VISIBLE
        amountTextView?.visibility = View.GONE
        securityAmountTextView?.visibility = View.GONE
        totalAmountTextView?.visibility = View.GONE
        if(routes.get(position).isBookable != null && routes.get(position).isBookable == true) {
            routeName?.setTextColor(ContextCompat.getColor(hostActivity, R.color.black))
            distanceTextView?.setTextColor(ContextCompat.getColor(hostActivity, R.color.gray_7))
            distanceTextView?.text = "Distance: ${Utils.removeTrailingZero(routes[position].distance)} km"

            // With the fee paid, only the total line can show, and it leaves out the deposit: for
            // amount 1200 and deposit 500 the total is 1200, and the amount and deposit lines stay
            // hidden.
            if(feePaid) {
                if(totalAmount > 0) {
                    totalAmountTextView?.visibility = View.VISIBLE
                    totalAmountTextView?.text = "Total Amount: INR ${Utils.removeTrailingZero(totalAmount)}"
                }
            } else {
                // When unpaid, a positive deposit is added: amount 1200 and deposit 500 show
                // amount 1200, deposit 500 and total 1700; with no amount and deposit 500, only
                // deposit and total show, both 500.
                if (securityDepositAmount != null && securityDepositAmount > 0) {
                    totalAmount += securityDepositAmount
                }
                if (amount != null && amount > 0) {
                    amountTextView?.visibility = View.VISIBLE
                    amountTextView?.text = "Amount: INR ${Utils.removeTrailingZero(amount)}"
                }
                if (securityDepositAmount != null && securityDepositAmount > 0) {
                    securityAmountTextView?.visibility = View.VISIBLE
                    securityAmountTextView?.text =
                        "Deposit Amount: INR ${Utils.removeTrailingZero(securityDepositAmount)}"
                }
                if (totalAmount > 0) {
                    totalAmountTextView?.visibility = View.VISIBLE
                    totalAmountTextView?.text = "Total Amount: INR ${Utils.removeTrailingZero(totalAmount)}"
                }
            }
        } else {
            // A full route shows a grey name and "Capacity Full" in the distance line. Its amount
            // line is made visible with empty text, so no fee appears.
            amountTextView?.visibility = View.VISIBLE
            routeName?.setTextColor(ContextCompat.getColor(hostActivity, R.color.gray_c))
            distanceTextView?.setTextColor(ContextCompat.getColor(hostActivity, R.color.primary_color))
            distanceTextView?.text = "Capacity Full"
            amountTextView?.text = ""
        }

        return convertView
    }
}
