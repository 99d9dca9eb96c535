/*
 * Builds one row per HostelOption for an AdapterView. Each row shows the option name, an optional
 * building line and a fee breakdown, and options that are not bookable show "Capacity Full" and
 * are reported disabled through isEnabled. Observer registration does nothing, so the adapter
 * never signals changes to the options list.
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
import com.privatra.collpoll.payments.dto.HostelOption

class HostelOptionsListAdapter(
    private val activity: Activity,
    private val options: ArrayList<HostelOption>,
    private val feePaid: Boolean,
    private val isConditional: Boolean
) :
    ListAdapter {
    override fun getCount(): Int {
        return options.size
    }

    override fun getItem(position: Int) {}
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused as it is; otherwise hostel_options_item is inflated
        // without being attached to the parent.
        val rowView: View? =
            convertView ?: activity.layoutInflater.inflate(
                R.layout.hostel_options_item,
                parent,
                false
            )
        // Each lookup may yield null, which is why every later write goes through a safe call.
        val optionNameView: TextView? = rowView?.findViewById(R.id.optionNameTextView)
        val buildingNameView: TextView? = rowView?.findViewById(R.id.buildingNameTextView)
        val cautionAmountView: TextView? = rowView?.findViewById(R.id.cautionAmountTextView)
        val amountView: TextView? = rowView?.findViewById(R.id.amountTextView)
        val totalFeeTextView: TextView? = rowView?.findViewById(R.id.totalAmountTextView)
        val optionId = options[position].id
        optionNameView?.text = options[position].name
        val buildingName = options[position].building
        // A null or empty building name hides the building line.
        if (buildingName == null || buildingName.isEmpty()) {
            buildingNameView?.visibility = View.GONE
        } else {
            buildingNameView?.visibility = View.VISIBLE
            buildingNameView?.text = "Building Name : ${options[position].building}"
        }
        // Colours are reset on every call because a recycled row may still carry the grey name and
        // primary-colour amount of an earlier "Capacity Full" row.
        optionNameView?.setTextColor(ContextCompat.getColor(activity, R.color.black))
        amountView?.setTextColor(ContextCompat.getColor(activity, R.color.gray_7))
        // Fees are shown only when the list is conditional or the row is not the first, and the
        // option id is not -1. For example, position 0 with isConditional false hides all amounts,
        // and so does an id of -1 at any position.
        if ((isConditional || position != 0) && (optionId == null || optionId != -1)) {
            val isBookable = options[position].isBookable
            // A null isBookable counts as not bookable.
            if (isBookable == null || !isBookable) {
                amountView?.visibility = View.VISIBLE
                amountView?.text = "Capacity Full"
                optionNameView?.setTextColor(ContextCompat.getColor(activity, R.color.gray_c))
                amountView?.setTextColor(ContextCompat.getColor(activity, R.color.primary_color))
                cautionAmountView?.text = ""
                totalFeeTextView?.visibility = View.GONE
            } else {
                // A null or non-positive totalAmount becomes 0.0.
                var amount = options[position].totalAmount?.takeIf { it > 0 } ?: 0.0
                // When the fee is already paid, only the total line is shown and no deposit is
                // added.
                if (feePaid) {
                    cautionAmountView?.visibility = View.GONE
                    totalFeeTextView?.visibility = View.VISIBLE
                    amountView?.visibility = View.GONE
                    totalFeeTextView?.text =
                        "Total Amount : INR ${Utils.removeTrailingZero(amount)}"
                } else {
                    val cautionAmount = options[position].hostelCautionDepositAmount ?: 0.0


                    // A deposit is added only when it is positive. For example, a total of 5000
                    // and a deposit of 1000 show Amount 5000, Deposit 1000 and Total 6000; a total
                    // of 0 with a deposit of 1000 hides the Amount line and shows Total 1000.
                    if (cautionAmount > 0)
                        amount += cautionAmount

                    totalFeeTextView?.visibility = View.VISIBLE
                    if (options[position].totalAmount != null && options[position].totalAmount!! > 0) {
                        amountView?.visibility = View.VISIBLE
                        amountView?.text =
                            "Amount : INR ${Utils.removeTrailingZero(options[position].totalAmount)}"
                    } else
                        amountView?.visibility = View.GONE
                    if (cautionAmount > 0) {
                        cautionAmountView?.visibility = View.VISIBLE
                        cautionAmountView?.text =
                            "Deposit Amount : INR ${Utils.removeTrailingZero(options[position].hostelCautionDepositAmount)}"
                    } else
                        cautionAmountView?.visibility = View.GONE

                    totalFeeTextView?.text =
                        "Total Amount : INR ${Utils.removeTrailingZero(amount)}"
                }
            }
        } else {
            amountView?.visibility = View.GONE
            cautionAmountView?.visibility = View.GONE
            totalFeeTextView?.visibility = View.GONE
        }
        // rowView comes from either convertView or inflate, so it is not null at this point.
        return rowView!!
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Reports non-empty even when there are no options.
     */
    override fun isEmpty(): Boolean {
        return false
    }

    override fun areAllItemsEnabled(): Boolean {
        // True only when every option has isBookable set to true; an empty list gives true.
        return options.all { it.isBookable == true }
    }

    override fun isEnabled(position: Int): Boolean {
        // Positions past the end of the list are treated as enabled.
        return if (position < options.size) {
            val option = options[position]
            option.isBookable != null && option.isBookable == true
        } else {
            true
        }
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {}
    override fun unregisterDataSetObserver(observer: DataSetObserver) {}
}
