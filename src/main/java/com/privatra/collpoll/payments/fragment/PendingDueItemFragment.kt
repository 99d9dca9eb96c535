/*
 * Shows one filtered page of pending dues with "pay total" and "pay partial" buttons, using a
 * PendingDuesViewModel scoped to the host UserDueActivity, so every page in that activity shares
 * its state. newInstance puts a filter id into the arguments. onViewCreated reads that id, asks
 * the view model to build the entries for it, and then observes the due entries, the error flags
 * and the order id. Row selections from the adapter come back through onFinancialEntrySelected,
 * which recomputes the partial amount and sets the visibility, label and style of the buttons.
 * When a non-null order id arrives, the fragment opens the confirmation screen and finishes the
 * host.
 */
package com.privatra.collpoll.payments.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.FragmentPendingDueItemBinding
import com.privatra.collpoll.payments.PaymentOrderConfirmationActivity
import com.privatra.collpoll.payments.UserDueActivity
import com.privatra.collpoll.payments.adapter.PendingDueItemRecyclerAdapter
import com.privatra.collpoll.payments.customview.PartialPaymentBottomSheetFragment
import com.privatra.collpoll.payments.viewmodel.PendingDuesViewModel

class PendingDueItemFragment : AbstractFragment(), PendingDueItemRecyclerAdapter.OnFinancialEntrySelectionListener {
    private var binding: FragmentPendingDueItemBinding? = null
    /**
     * Stays -1 when the argument is missing, and -1 is then passed as-is to
     * generateEntriesForDueAt.
     */
    private var filterId: Int = -1
    private var viewModel: PendingDuesViewModel? = null


    companion object {
        /**
         * The position is stored under "filterId", the same key onViewCreated reads back.
         */
        fun newInstance(position: Int): PendingDueItemFragment {
            val fragment = PendingDueItemFragment()
            val args = Bundle()
            args.putInt("filterId", position)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * For the partial button, loading only greys it out, and finishing reruns
     * onFinancialEntrySelected to restyle it from the current selection. For the total button,
     * only its enabled flag changes.
     */
    private fun setLoadingState(isLoading: Boolean, isPartial: Boolean) {
        if (isPartial) {
            if (isLoading) {
                binding?.payPartialTextView?.background = ContextCompat.getDrawable(activity, R.drawable.border_button_primary_disabled)
                binding?.payPartialTextView?.setTextColor(activity.resources.getColor(R.color.white))
            } else {
                onFinancialEntrySelected()
            }
        } else {
            binding?.payTotalTextView?.isEnabled = !isLoading
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending_due_item, container, false)
        return binding?.root
    }

    override fun onFinancialEntrySelected() {
        // The double-bangs throw if this runs before onViewCreated has set viewModel or while
        // financialEntries is null.
        if (viewModel!!.financialEntries!! > 0) {
            binding?.actionContainer?.visibility = View.VISIBLE
            binding?.payPartialTextView?.visibility = View.VISIBLE

            val amount: Double = viewModel?.markForPartialPayment()!!

            // Example with totalAmount 500 and amount 200: one selected entry gives "Pay Another
            // Amount" with the total button visible, and several selected entries give "Pay
            // <currency> 200". With amount 500 and several entries, the partial button is hidden
            // because the total button covers that amount.
            if (amount > 0 && amount <= viewModel?.totalAmount!!) {
                if (viewModel != null && viewModel?.getSelectedCount() == 1) {
                    binding?.payPartialTextView?.visibility = View.VISIBLE
                    binding?.partial = "Pay Another Amount"
                    if (amount == viewModel?.totalAmount!!) {
                        binding?.payTotalTextView?.visibility = View.GONE
                    } else {
                        binding?.payTotalTextView?.visibility = View.VISIBLE
                    }
                } else {
                    if (amount == viewModel?.totalAmount!!) {
                        binding?.payPartialTextView?.visibility = View.GONE
                    } else {
                        binding?.partial = "Pay ${viewModel?.currency} ${Utils.removeTrailingZero(amount)}"
                        binding?.payPartialTextView?.visibility = View.VISIBLE
                    }
                }

                binding?.payPartialTextView?.background = ContextCompat.getDrawable(activity, R.drawable.selectable_button_primary)
                binding?.payPartialTextView?.setTextColor(activity.resources.getColor(R.color.white))

                return
            }

            // Reached when the amount is zero, negative or above the total. The partial button
            // shows a disabled zero label only for exactly 0.0 and is hidden otherwise, while the
            // total button stays visible.
            binding?.partial = "Pay ${viewModel?.currency} 0.0"
            binding?.payPartialTextView?.visibility = if (amount == 0.0) View.VISIBLE else View.GONE
            binding?.payPartialTextView?.background = ContextCompat.getDrawable(activity, R.drawable.disabled_button_background)
            binding?.payPartialTextView?.setTextColor(activity.resources.getColor(R.color.gray_9))
            binding?.payTotalTextView?.visibility = View.VISIBLE

        } else {
            binding?.actionContainer?.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            if (it.containsKey("filterId")) {
                filterId = it.getInt("filterId", -1)
            }
        }
        // The cast throws if the host is not UserDueActivity. Activity scope means the same view
        // model instance is shared across pages.
        viewModel = ViewModelProvider(activity as UserDueActivity).get(PendingDuesViewModel::class.java).apply {
            generateEntriesForDueAt(filterId)
        }

        binding?.costCenter = viewModel?.departmentName

        // Throws if totalAmount is null. The labels below use independentTotal, which carries no
        // currency prefix.
        if (viewModel?.totalAmount!! > 0) {
            binding?.actionContainer?.visibility = View.VISIBLE
            binding?.amountTextView?.visibility = View.VISIBLE
            binding?.totalAmount = viewModel?.independentTotal
            binding?.amount = "Pay ${viewModel?.independentTotal}"

            onFinancialEntrySelected()
        } else {
            binding?.amountTextView?.visibility = View.GONE
            binding?.actionContainer?.visibility = View.GONE
        }

        viewModel?.dueEntries?.let {
            // This observes with the view lifecycle as owner, like the other observers, so it
            // is removed when the view is destroyed.
            it.observe(viewLifecycleOwner, Observer { entries ->
                if (entries == null || entries.isEmpty())
                    // A null or empty list only re-enables the total button, and any adapter
                    // already set stays in place.
                    setLoadingState(isLoading = false, isPartial = false)
                else
                    showDueEntries(entries)
            })
        }

        binding?.payTotalTextView?.setOnClickListener {
            // The isLoading check stops a second order from being created while one is still
            // pending.
            if (!viewModel!!.isLoading) {
                setLoadingState(isLoading = true, isPartial = false)
                viewModel?.createDepartmentDuesOrder()
            }
        }

        binding?.payPartialTextView?.setOnClickListener {
            // A zero partial amount means there is nothing to pay
            if (binding?.partial != "Pay ${viewModel?.currency} 0.0") {
                if (!viewModel!!.isLoading) {
                    // With several entries selected, the order is created directly. With one or
                    // none, a bottom sheet opens with the marked amount so the user can choose a
                    // different amount.
                    if (viewModel!!.getSelectedCount() > 1) {
                        setLoadingState(isLoading = true, isPartial = true)
                        viewModel?.createPartialOrder()
                    } else {
                        PartialPaymentBottomSheetFragment.newInstance(viewModel?.markForPartialPayment()!!)
                                .show(childFragmentManager, "PartialPaymentBottomSheetFragment")
                    }
                }
            }
        }

        viewModel?.isError?.let { isError ->
            isError.observe(viewLifecycleOwner) {
                // The emitted value is ignored, so any emission, even false, ends the total
                // button's loading state.
                setLoadingState(isLoading = false, isPartial = false)
            }
        }

        viewModel?.isPartialError?.let { isPartialError ->
            isPartialError.observe(viewLifecycleOwner) {
                // Ending partial loading reruns onFinancialEntrySelected, which restores the
                // partial button's style.
                setLoadingState(isLoading = false, isPartial = true)
            }
        }

        viewModel?.orderId?.let {
            it.observe(viewLifecycleOwner) { id ->
                if (id != null) {
                    // Finishing the host means Back from the confirmation screen skips the dues
                    // screen.
                    val intent = Intent(activity, PaymentOrderConfirmationActivity::class.java)
                    intent.putExtra("orderId", id)
                    startActivity(intent)
                    activity.finish()
                }
            }
        }
    }

    private fun showDueEntries(entries: ArrayList<Any>) {
        // A new adapter is built on every emission, and passing this as the listener routes row
        // selections to onFinancialEntrySelected.
        val adapter = PendingDueItemRecyclerAdapter(activity, this, entries, viewModel?.currency!!)
        binding?.pendingDuesRecyclerView?.adapter = adapter
        binding?.pendingDuesRecyclerView?.layoutManager = LinearLayoutManager(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
