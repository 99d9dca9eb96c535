/*
 * Hosts a payment gateway page in a web view and leaves the screen once the page reaches a known
 * result URL. onCreate reads the intent's formParams JSON, and parseFormParams turns it into the
 * shared url and map fields. The page is then loaded either as a GET of url or as a POST of map.
 * Both web view callbacks send each new URL to handleUrl, which calls navigateAfterPayment on a
 * match. Back and the toolbar's up button ask for confirmation first and then take that same exit.
 */
package com.privatra.collpoll.payments

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.components.views.CollPollWebView
import com.privatra.collpoll.databinding.ActivityPaymentGatewayBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.util.AlertUtil
import org.json.JSONObject
import java.util.regex.Pattern

class PaymentGatewayActivity : AbstractActivity(), CollPollWebView.OnWebViewInteractionListener {

    /**
     * Read once when the activity is constructed, then serialized to JSON and passed to the web
     * view as userInfo metadata.
     */
    private val user: User? = CollPollApplication.getInstance().user
    /**
     * Form fields taken from formParams. A value is null when its JSON value was not a string.
     */
    val map: HashMap<String, String?> = HashMap()
    private var binding: ActivityPaymentGatewayBinding? = null
    private var formParams: String? = null
    private var fromActivity: String? = null
    /**
     * Set only from the "action" key. If that key is missing, this stays empty and onCreate loads
     * nothing.
     */
    var url: String = ""
    /**
     * Stays -1 when the intent has no extras or no orderId extra. It is only forwarded to
     * PaymentHistoryActivity.
     */
    var orderId: Long = -1L

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_gateway)
        supportActionBar!!.title = getString(R.string.payments_title)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        if (intent.extras != null) {
            formParams = intent.getStringExtra("formParams")
            orderId = intent.getLongExtra("orderId", -1)
            fromActivity = intent.getStringExtra("fromActivity")
        }
        binding?.paymentGatewayWebView?.settings?.javaScriptEnabled = true
        binding?.paymentGatewayWebView?.settings?.loadWithOverviewMode = true
        binding?.paymentGatewayWebView?.settings?.useWideViewPort = true
        val userInfo = HashMap<String, String>()
        userInfo["userInfo"] = Utils.sanitizeHtmlStringOrReturn(CollPollApplication.getInstance().gson.toJson(user))
        val cookies = HashMap<String, String>()
        cookies["user"] = Utils.getToken(this)
        binding?.paymentGatewayWebView?.setMetaData(CollPollApplication.getInstance().rootUrl, cookies, userInfo)
        // Must run before the load below, because it fills url and map, which decide what gets
        // loaded and how.
        parseFormParams(formParams)
        binding?.paymentGatewayWebView?.setInteractionListener(this@PaymentGatewayActivity)
        url.let { finalUrl ->
            if (finalUrl.isNotEmpty()) {
                if (map.isNotEmpty()) {
                    if (map.containsKey("redirect_method") && map["redirect_method"] == "GET") {
                        binding?.paymentGatewayWebView?.loadUrl(finalUrl)
                    } else {
                        binding?.paymentGatewayWebView?.postUrl(finalUrl, PaymentUtils.getPostBody(map))
                    }
                } else {
                    binding?.paymentGatewayWebView?.loadUrl(finalUrl)
                }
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

    /**
     * Both page start and URL overrides pass non-empty URLs to handleUrl, so a result page is
     * caught whichever callback sees it.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        setLoading(true)
        if (!url.isNullOrEmpty()) {
            handleUrl(url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        setLoading(false)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {
        if (!url.isNullOrEmpty()) {
            handleUrl(url)
        }
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
    }

    override fun onLocalStorageDataFetched(data: String?) {
        // Nothing to be done with this data
    }

    /**
     * Hides the spinner, which would otherwise stay visible after a failed load.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        setLoading(false)
    }

    private fun handleUrl(url: String) {
        when {
            Pattern.compile("^(http://|https://)?[a-z0-9]*.[a-z0-9]*.[a-z0-9]*/payments/myOrders(\\?)status=success").matcher(url).find() -> {
                navigateAfterPayment()
            }

            Pattern.compile("^(http://|https://)?[a-z0-9]*.[a-z0-9]*.[a-z0-9]*/payments/myOrders(\\?)status=failure").matcher(url).find() -> {
                navigateAfterPayment()
            }

            Pattern.compile("^(http://|https://)?[a-z0-9]*.[a-z0-9]*.[a-z0-9]*/payments/myOrders").matcher(url).find() -> {
                navigateAfterPayment()
            }
            Pattern.compile("^(http://|https://)?[a-z0-9]*.[a-z0-9]*.[a-z0-9]*/studentFees/details").matcher(url).find() -> {
                navigateAfterPayment()
            }
            Pattern.compile("^(http://|https://)?[a-z0-9]*.[a-z0-9]*.[a-z0-9]*/payments/dues").matcher(url).find() -> {
                navigateAfterPayment()
            }
        }
    }

    private fun navigateAfterPayment(){
        // Anything other than exactly "ComposeServiceRequestActivity", including null, goes to
        // payment history with the order id.
        if (fromActivity.isNullOrEmpty() || fromActivity != "ComposeServiceRequestActivity") {
            val paymentIntent =  Intent(this, PaymentHistoryActivity::class.java)
            paymentIntent.putExtra("orderId", orderId)
            // If PaymentHistoryActivity is already in the task, the activities above it are
            // cleared instead of stacking a second copy.
            paymentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(paymentIntent)
        } else {
            /*Go to home page and switch to the CHC fragment, if payment is from a service request*/
            val mainIntent = Intent(this, HomeActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops the whole existing task, so HomeActivity becomes the
            // new root.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            mainIntent.putExtra("switchToChcFragment", true)
            startActivity(mainIntent)
        }
        // Runs on both paths, so the gateway screen is never left in the back stack.
        finish()
    }

    private fun parseFormParams(formData: String?) {
        // Only text that starts with "{" is parsed. A malformed object throws JSONException, which
        // is not caught here.
        if (!formData.isNullOrEmpty() && formData.startsWith("{")) {
            val formObject = JSONObject(formData)
            val keys: Iterator<String> = formObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                key?.let {
                    if (formObject.has(it)) {
                        val value = formObject.get(it)
                        // Numbers, booleans and nested objects are all stored as null.
                        val strValue = if (value is String) value else null
                        when {
                            // "accessCode" is renamed to "access_code", and "action" becomes url
                            // instead of a map entry. Example:
                            // {"action":"u","accessCode":"k","amt":"5"} gives url="u" and
                            // map={access_code=k, amt=5}.
                            it.equals("accessCode") -> {
                                map["access_code"] = strValue
                            }
                            it.equals("action") -> {
                                url = strValue ?: ""
                            }
                            else -> {
                                map[key] = strValue
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setLoading(status: Boolean) {
        binding?.loadingProgressBar?.visibility = if (status) View.VISIBLE else View.GONE
    }

    /**
     * OK exits through navigateAfterPayment, so leaving always goes to history or home, never back
     * to the previous screen.
     */
    override fun onBackPressed() {
        AlertUtil.getAlertDialog(this,
                null,
                getString(R.string.chc_exit_payment_warning),
                getString(android.R.string.ok))
                .setPositiveButton(android.R.string.ok) { dialogInterface: DialogInterface, i: Int -> onExitConfirmed(dialogInterface, i) }
                .setNegativeButton(android.R.string.cancel) { dialogInterface: DialogInterface, i: Int -> onExitCancelled(dialogInterface, i) }
                .show()
    }

    private fun onExitConfirmed(dialogInterface: DialogInterface, i: Int) {
        navigateAfterPayment()
    }

    private fun onExitCancelled(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
