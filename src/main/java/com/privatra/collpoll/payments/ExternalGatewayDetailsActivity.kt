/*
 * Shows an external payment gateway's name, logo, optional amount and description from intent
 * extras, then opens the gateway's payment link in a custom tab. onCreate reads "amount" and the
 * ExternalPaymentDetail stored under "data". It fills the header and description containers, or
 * shows a no-data message when no detail was passed. The pay button hands the detail's link to
 * openPaymentLink, which directs the custom tab at the Chrome package.
 */
package com.privatra.collpoll.payments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.ActivityExternalGatewayDetailsBinding
import com.privatra.collpoll.payments.dto.ExternalPaymentDetail

class ExternalGatewayDetailsActivity : AbstractActivity() {

    private lateinit var binding: ActivityExternalGatewayDetailsBinding
    private var amount: String? = null
    /**
     * Set only from the "data" extra. It stays null when that extra is missing, which switches the
     * screen to the no-data view.
     */
    private var paymentDetail: ExternalPaymentDetail? = null


    /**
     * Does nothing when the detail has no link. The custom tab toolbar takes the app's primary
     * colour.
     */
    private fun onPayClicked(view: View) {
        paymentDetail!!.let {
            if (!it.link.isNullOrEmpty()) {
                CustomTabsIntent.Builder().run {
                    this.setToolbarColor(
                        ContextCompat.getColor(
                            this@ExternalGatewayDetailsActivity,
                            R.color.primary_color
                        )
                    )
                    this@ExternalGatewayDetailsActivity.openPaymentLink(
                        this@ExternalGatewayDetailsActivity,
                        this.build(),
                        Uri.parse(it.link)
                    )
                }
            }
        }
    }

    /**
     * launchUrl runs on this activity, and the fallback runs on the activity passed in.
     * onPayClicked passes this same activity, so both paths start from here.
     */
    private fun openPaymentLink(
        activity: Activity,
        customTabsIntent: CustomTabsIntent,
        uri: Uri
    ) {
        if (packageName != null) {
            // give priority to open link in chrome
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(this, uri)
        } else {
            // fall back to any app that can view the link
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            it.title = getString(R.string.payments_title)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * Extras are optional. Each field is set only when its key is present, so an absent key leaves
     * that field null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_external_gateway_details)
        intent.extras?.let {
            if (it.containsKey("amount")) {
                this@ExternalGatewayDetailsActivity.amount = intent.getStringExtra("amount")
            }

            if (it.containsKey("data")) {
                this@ExternalGatewayDetailsActivity.paymentDetail =
                    intent.getParcelableExtra("data") as ExternalPaymentDetail?
            }
        }

        setupActionBar()
        // The logo loads only for a non-empty location, after Utils.sanitizeUrl. The gateway name
        // is always set.
        paymentDetail?.let {
            binding.detailsContainer.visibility = View.VISIBLE
            binding.noDataFoundTextView.visibility = View.GONE
            binding.gatewayHeaderContainer.setTitle("Payment gateway:")
            if (!it.logoMediaLocation.isNullOrEmpty()) {
                Glide.with(this).load(Utils.sanitizeUrl(it.logoMediaLocation))
                    .into(binding.gatewayHeaderContainer.iconImageView)
            }
            binding.gatewayHeaderContainer.setName(it.name)
            // An empty or missing amount hides the amount line instead of showing a blank total.
            // For example, amount "500" shows "Total Payable: 500".
            if (!amount.isNullOrEmpty()) {
                binding.gatewayHeaderContainer.amountTextView.visibility = View.VISIBLE
                binding.gatewayHeaderContainer.setAmount("Total Payable: $amount")
            } else {
                binding.gatewayHeaderContainer.amountTextView.visibility = View.GONE
            }
            // The whole description block is hidden when there is no description text.
            if (!it.description.isNullOrEmpty()) {
                binding.gatewayDetailsContainer.parentContainer.visibility = View.VISIBLE
                binding.gatewayDetailsContainer.setTitle("Description:")
                binding.gatewayDetailsContainer.setDescription(it.description)
            } else {
                binding.gatewayDetailsContainer.parentContainer.visibility = View.GONE
            }

        } ?: run {
            // No detail was passed, so only the no-data message is shown.
            binding.detailsContainer.visibility = View.GONE
            binding.noDataFoundTextView.visibility = View.VISIBLE
        }

        binding.payAmountTextView.setOnClickListener { view ->
            onPayClicked(view)
        }

    }

    /**
     * The toolbar up arrow behaves like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
