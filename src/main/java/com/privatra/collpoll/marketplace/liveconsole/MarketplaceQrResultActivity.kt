/*
 * Shows the outcome of a scanned order: the intent extras seed ScanResultViewModel with an order
 * id and a shop id, the action bar title is built from that order id, and a status update is
 * requested before the scan-completed flag is observed. When that flag turns true, the screen
 * shows either the verified customer's details or an unverified state, and in both cases a status
 * message. The options menu offers a rescan only when the launching mode is "QR", and that rescan
 * replaces this screen with the scanner, passing the shop id along.
 */
package com.privatra.collpoll.marketplace.liveconsole

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.ActivityMarketplaceQrResultBinding
import com.privatra.collpoll.marketplace.liveconsole.viewmodel.ScanResultViewModel

class MarketplaceQrResultActivity : AbstractActivity() {
    lateinit var binding: ActivityMarketplaceQrResultBinding
    lateinit var viewModel: ScanResultViewModel
    /**
     * Read from the "modeOfOperation" extra and stays null when that extra is absent, which keeps
     * the rescan menu item hidden.
     */
    private var modeOfOperation: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_marketplace_qr_result)
        viewModel = ViewModelProvider(this).get(ScanResultViewModel::class.java)
        if (intent != null) {
            // The "filterId" extra becomes the order id and "categoryId" below becomes the shop
            // id; -1 is used if a present extra cannot be read as an int.
            if (intent.hasExtra("filterId")) {
                val filterId = intent.getIntExtra(
                    "filterId", -1
                )
                viewModel.orderId = filterId
            }
            if (intent.hasExtra("categoryId")) {
                val categoryId = intent.getIntExtra("categoryId", -1)
                viewModel.shopId = categoryId
            }
            if (intent.extras!!.containsKey("modeOfOperation")) {
                modeOfOperation = intent.getStringExtra("modeOfOperation")
            }
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            // Built after the extras are applied, so the title carries the order id passed in.
            supportActionBar!!.title = "ORDER #" + viewModel.orderId
        }
        // Requested before the observer is attached; the observer acts only when getScanCompleted
        // delivers true, and null or false leave the views untouched.
        viewModel.updateOrderStatus()
        viewModel.scanCompleted.observe(this, Observer { aBoolean: Boolean? ->
            if (aBoolean != null && aBoolean) {
                // Non-null order info counts as verified: name and registration id become visible,
                // the tick turns green and the photo loads. Null order info hides both texts and
                // shows the red cross with the default avatar.
                if (viewModel.orderInfo != null) {
                    binding.nameTextView.visibility = View.VISIBLE
                    binding.registrationIdTextView.visibility = View.VISIBLE
                    binding.verifiedImageView.setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_verified_tick_green)
                    )
                    binding.nameTextView.text = viewModel.orderInfo?.orderedByName
                    binding.registrationIdTextView.text = viewModel.orderInfo?.registrationId
                    // A null or empty photo URL skips Glide and sets the default avatar directly;
                    // Glide also shows that same image while loading and on error.
                    if (!viewModel.orderInfo?.userPhoto.isNullOrEmpty()) {
                        Glide.with(this)
                            .load(Utils.sanitizeUrl(viewModel.orderInfo?.userPhoto))
                            .placeholder(R.mipmap.ic_indicator_user)
                            .error(R.mipmap.ic_indicator_user)
                            .into(binding.userImageCircularImageView)
                    } else {
                        binding.userImageCircularImageView.setImageResource(R.mipmap.ic_indicator_user)
                    }
                } else {
                    binding.nameTextView.visibility = View.GONE
                    binding.registrationIdTextView.visibility = View.GONE
                    binding.verifiedImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.ic_unverified_red_cross
                        )
                    )
                    binding.userImageCircularImageView.setImageResource(R.mipmap.ic_indicator_user)
                }
                // Set after both branches, so the status message appears whether or not the order
                // was verified.
                binding.messageTextView.text = viewModel.orderStatusMessage
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_order_details, menu)
        val menuItem = menu.findItem(R.id.action_qr_code_scan)
        if (menuItem != null) {
            // Kotlin's equals on a nullable string returns false for a null modeOfOperation, so
            // the item shows only when the mode is "QR" in any letter case.
            menuItem.isVisible = modeOfOperation.equals("QR", ignoreCase = true)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_qr_code_scan -> {
                val scanIntent = Intent(
                    this, MarketplaceQRScannerActivity::class.java
                )
                // The shop id is sent under the "filterId" key, and finish() closes this result
                // screen so the scanner takes its place.
                scanIntent.putExtra(
                    "filterId", viewModel.shopId
                )
                startActivity(scanIntent)
                finish()
            }
            android.R.id.home -> {
                // Up navigation behaves like the back button and consumes the event.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
