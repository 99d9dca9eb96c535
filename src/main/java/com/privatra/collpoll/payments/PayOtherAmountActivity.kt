/*
 * Lets the user enter a custom amount toward a fee. Limits come from intent extras: due amount,
 * minimum, and the excess and partial-payment flags. Every text change re-validates the entered
 * value through PayOtherAmountViewModel.validateAmount and enables or disables Proceed. A click
 * places an order with the last validated amount. The view model's orderId LiveData then opens
 * PaymentOrderConfirmationActivity and finishes this screen, while its error and no-network
 * LiveData each show the same snackbar.
 */
package com.privatra.collpoll.payments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.ActivityPayOtherAmountBinding
import com.privatra.collpoll.payments.viewmodel.PayOtherAmountViewModel
import com.google.android.material.snackbar.Snackbar

class PayOtherAmountActivity : AbstractActivity() {
    private var viewModel: PayOtherAmountViewModel? = null
    private var binding: ActivityPayOtherAmountBinding? = null

    /**
     * Stays -1 when the intent has no extras or no studentFeeId.
     */
    private var studentFeeId = -1
    private var feePlan: String? = null
    private var currency: String? = null

    /**
     * Null only when the intent has no extras at all; with extras, a missing value reads as 0.0.
     */
    private var dueAmount: Double? = null
    private var minimumAmount: Double? = null

    private var allowExcessPayment = false
    private var allowPartialPayment = false

    /**
     * Written only by the text watcher and read by the Proceed click, so a click always uses the
     * amount from the latest edit.
     */
    private var amount = 0.0
    private var proceedEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_other_amount)
        viewModel = ViewModelProvider(this).get(PayOtherAmountViewModel::class.java)

        // The non-null assertions need the activity theme to supply an action bar.
        supportActionBar!!.title = getString(R.string.payments_title)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        if (intent.extras != null) {
            studentFeeId = intent.getIntExtra("studentFeeId", -1)
            feePlan = intent.getStringExtra("feePlan")
            currency = intent.getStringExtra("currency")
            dueAmount = intent.getDoubleExtra("dueAmount", 0.0)
            minimumAmount = intent.getDoubleExtra("minimumAmount", 0.0)
            allowExcessPayment = intent.getBooleanExtra("allowExcessPayment", false)
            allowPartialPayment = intent.getBooleanExtra("allowPartialPayment", false)
        }

        // The footer appears only for a positive minimum, formatted with Utils.removeTrailingZero;
        // a zero or absent minimum hides it.
        if (minimumAmount != null && minimumAmount!! > 0.0) {
            binding?.footer = ("Minimum payment of " + currency + " "
                    + Utils.removeTrailingZero(minimumAmount) + " is required.")
            binding?.footerTextView?.let { it.visibility = View.VISIBLE }
        } else {
            binding?.footerTextView?.let { it.visibility = View.GONE }
        }

        binding?.setViewModel(viewModel)
        binding?.feePlan = feePlan
        binding?.currency = currency
        binding?.excessPayment = allowExcessPayment
        binding?.partialPayment = allowPartialPayment

        attachAmountWatcher()

        binding?.proceedTextView?.setOnClickListener {
            // Clicks are ignored unless the latest validation passed.
            if (proceedEnabled) {
                viewModel?.placeOrder(studentFeeId, amount)
            }
        }

        // "academicFee" is sent as fromActivity; finish keeps this entry screen off the back stack
        // once an order exists.
        viewModel!!.orderId.observe(this) { orderId ->
            val intent = Intent(this@PayOtherAmountActivity, PaymentOrderConfirmationActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("fromActivity", "academicFee")
            startActivity(intent)
            finish()
        }

        viewModel!!.isError.observe(this) { isError ->
            if (isError) {
                Snackbar.make(
                    binding?.parentContainer!!,
                    "A connection to the server could not be established. Please try again.",
                    Snackbar.LENGTH_LONG
                )
                    .show()
            }
        }

        viewModel!!.isNoNetwork.observe(this) { isNoNetwork ->
            if (isNoNetwork) {
                Snackbar.make(
                    binding?.parentContainer!!,
                    "A connection to the server could not be established. Please try again.",
                    Snackbar.LENGTH_LONG
                )
                    .show()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun attachAmountWatcher() {
        binding?.amountTextView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (viewModel != null && s != null) {
                    val value = s.toString()
                    // Empty text, or text that PaymentUtils.isNumeric rejects, counts as 0.0;
                    // typing "250" gives 250.0. Validation then decides whether that value is
                    // allowed.
                    amount = if (value.isNotEmpty() && PaymentUtils.isNumeric(value)) value.toDouble() else 0.0
                    // A null minimum is passed as 0.0, while dueAmount goes through as it stands,
                    // possibly null.
                    proceedEnabled = viewModel!!.validateAmount(
                        amount,
                        dueAmount,
                        minimumAmount ?: 0.0,
                        allowExcessPayment,
                        allowPartialPayment
                    )
                    // The button's enabled state mirrors the flag, so the UI and the click guard
                    // always agree.
                    binding?.proceedTextView?.isEnabled = proceedEnabled
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
}
