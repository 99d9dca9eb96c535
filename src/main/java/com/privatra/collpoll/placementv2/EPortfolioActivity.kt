/*
 * Shows a web page under the app's base URL, sending the signed-in user, active feature flags,
 * college config and user token with the load. onCreate reads the extras, builds those headers and
 * loads the page, and the web view's callbacks then toggle a progress view and raise an alert when
 * the network drops. A file chosen in another activity comes back through onActivityResult, is
 * handed to the web view and marks the screen as updated. Back and the up arrow share goBack,
 * which opens Home, falls through to the default back, or returns the updated flag as a result.
 */
package com.privatra.collpoll.placementv2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.auth.login.dto.CollegeConfig
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.views.CollPollWebView
import com.privatra.collpoll.databinding.EPortfolioBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.util.AlertUtil

class EPortfolioActivity : AbstractActivity(), CollPollWebView.OnWebViewInteractionListener {

    private lateinit var binding: EPortfolioBinding
    /**
     * Set only from the launching extra; when true, back always restarts the task at Home.
     */
    private var backButtonLeadsToHome: Boolean = false
    /**
     * Path appended after the base URL and a slash to form the page address.
     */
    private var data: String? = null
    /**
     * Becomes true once a returned file is passed to the web view, and is reported to the caller
     * on exit.
     */
    private var updated = false
    private var preferences: SharedPreferences? = null

    /**
     * Picks one of three exits in order: Home when the flag is set, the default back when there is
     * no calling activity, otherwise a RESULT_OK reply that carries the isUpdated extra.
     */
    private fun goBack() {
        if (backButtonLeadsToHome) {
            openHome()
        } else if (callingActivity == null) {
            super.onBackPressed()
        } else {
            val callerClass = callingActivity!!.javaClass
            val intent = Intent(this, callerClass)
            intent.putExtra("isUpdated", updated)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun openHome() {
        val intent = Intent(this, HomeActivity::class.java)
        // Clearing the task and finishing this screen leave Home as the only activity, so back
        // from Home will not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    private fun setLoadingVisibility(state: Int) {
        binding.progressView.visibility = state
    }

    override fun onPageStarted(view: WebView?, url: String?, favIcon: Bitmap?) {
        setLoadingVisibility(View.VISIBLE)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        setLoadingVisibility(View.GONE)
    }

    override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        setLoadingVisibility(View.GONE)
    }

    override fun onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet()
        AlertUtil.getAlertDialog(
            this,
            null,
            getString(R.string.network_not_available_error),
            getString(android.R.string.ok)).show()
    }

    fun onHostLoaded(webView: WebView?, host: String?) {}

    fun onUserIdReceived(userId: String?) {}

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {}

    override fun onLocalStorageDataFetched(data: String?) {}

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, missing data or missing inputUri extra ends here without touching the
        // web view or the updated flag.
        if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra("inputUri")) {
            return
        }
        val inputUri = data.getStringExtra("inputUri") ?: return
        // An empty string would parse to an empty Uri, so it is dropped before the flag is set.
        if (inputUri.isEmpty()) return
        val returnUri = Uri.parse(inputUri) ?: return
        updated = true
        // The web view takes an array, so the single returned Uri is wrapped as a one-element
        // array.
        val uriToCompress = arrayOf(returnUri)
        binding.webView.onFileSelected(uriToCompress)
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<EPortfolioBinding>(
            this, R.layout.activity_eportfolio
        )
        val intent = intent
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            // Each extra is read only when present, so absent keys keep the field defaults (false,
            // null and the activity's own title).
            if (extras?.containsKey("backButtonLeadsToHomeActivity") == true) {
                backButtonLeadsToHome = extras.getBoolean("backButtonLeadsToHomeActivity", false) == true
            }
            if (extras?.containsKey("data") == true) {
                data = extras.getString("data")
            }

            if (extras?.containsKey("filterName") == true) {
                title = extras.getString("filterName")
            }
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            var actionBarTitle = getTitle()
            // Falls back to the history string when no title was set from filterName.
            if (actionBarTitle == null) {
                actionBarTitle = getString(R.string.action_history)
            }
            supportActionBar!!.setTitle(actionBarTitle)
        }
        val user = CollPollApplication.getInstance().getUser()
        val gson = CollPollApplication.getInstance().getGson()
        val url = CollPollApplication.getInstance().getBaseUrl() + "/" + data
        preferences = CollPollApplication.getInstance().getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE)
        var collegeConfig: CollegeConfig? = null
        // A stored non-empty config is parsed from preferences; otherwise a fixed default config
        // with a timezone and currency is used, so the config header is always attempted.
        val cognitoInfo = preferences?.getString("cognitoInfo", null)
        if (cognitoInfo != null && cognitoInfo.isNotEmpty()) {
            collegeConfig = gson.fromJson(cognitoInfo, CollegeConfig::class.java)
        } else {
            collegeConfig = gson.fromJson("{\"timezone\":\"Asia/Kolkata\",\"currency\":\"INR\"}", CollegeConfig::class.java)
        }

        val originalHeadline = user?.headline
        user?.let {
            // Newlines in the headline become a backslash followed by n before the user is
            // serialized into the userInfo header, since raw line breaks are not allowed in header
            // values. The original headline is put back once the header is built.
            it.headline?.let { headline ->
                if (headline.isNotEmpty()) {
                    it.headline = headline.replace("\n", "\\n")
                }
            }
        }

        val additionalHeaders: HashMap<String, String?> = HashMap()
        // Every header value is JSON run through the same sanitizer before being sent.
        additionalHeaders["featureFlags"] = Utils.sanitizeHtmlStringOrReturn(gson.toJson(Utils.getActiveFeatures(this)))
        additionalHeaders["userInfo"] = Utils.sanitizeHtmlStringOrReturn(gson.toJson(user))
        // Runs after userInfo is serialized, so only the header carries the escaped newlines and
        // the in-memory user keeps its real headline.
        originalHeadline?.let { headline -> user?.headline = headline }
        collegeConfig?.let {
            additionalHeaders["config"] = Utils.sanitizeHtmlStringOrReturn(gson.toJson(it))
        }
        val configFlags: HashMap<String, String> = HashMap()
        val userToken = Utils.getToken(this)
        // A missing user token is sent as an empty string rather than null.
        configFlags["user"] = if (userToken != null) userToken else ""

        // The listener is attached before loading so the page start, finish and error callbacks
        // can reach this activity for the first load.
        binding.webView.setInteractionListener(this)
        binding.webView.loadWebPage(url, configFlags, additionalHeaders)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The up arrow uses the same exit logic as the hardware back button.
        if (menuItem.itemId == android.R.id.home) {
            goBack()
        }
        return false
    }

    fun onHostChanged(webView: WebView?, host: String?, subDomain: Boolean) {}
}
