/*
 * Shows the hostel attendance feature as a web page inside the layout's web view. onCreate reads
 * the back-navigation flag and the page URL from the launching intent, then loads that URL with
 * the user's details as a "userInfo" header and the token as a "user" session cookie. No page is
 * loaded when the URL is missing or empty. The web view callbacks only switch the binding's
 * loading flag. The hardware back key and the toolbar up button follow one rule: step back in web
 * history if possible, otherwise open HomeActivity when the flag allows it, otherwise close.
 */
package com.privatra.collpoll.gatepass

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView

import androidx.databinding.DataBindingUtil

import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.components.views.CollPollWebView
import com.privatra.collpoll.databinding.ActivityHostelAttendanceBinding
import com.privatra.collpoll.feedmanagement.HomeActivity

class HostelAttendanceActivity : AbstractActivity(), CollPollWebView.OnWebViewInteractionListener {
    private var binding: ActivityHostelAttendanceBinding? = null
    /**
     * When true and the web view has no history left, back replaces the whole task with
     * HomeActivity instead of only finishing this screen.
     */
    private var backToHomeEnabled: Boolean = false
    /**
     * Stays "" unless the intent carries a "redirectUrl" key, so the isNullOrEmpty check in
     * onCreate then skips loading any page.
     */
    private var redirectUrl: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hostel_attendance)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            // Uses the school's custom feature name when one is set (see resolveTitle).
            supportActionBar!!.title = resolveTitle()
        }

        if (intent != null && intent.extras != null) {
            if (intent.extras?.containsKey("backButtonLeadsToHomeActivity") == true) {
                backToHomeEnabled = intent.getBooleanExtra("backButtonLeadsToHomeActivity", false)
            }

            if (intent.extras?.containsKey("redirectUrl") == true) {
                // A key that is present but holds no string value becomes "", which also means no
                // page is loaded.
                redirectUrl = if (intent != null && intent.extras != null) intent!!.extras!!.getString("redirectUrl", "") else null
            }
        }

        val gson = CollPollApplication.getInstance().gson
        val userDetails = Utils.getUserDetails(this)
        val headers = HashMap<String, String>()
        // The user details are serialized with the app's shared gson and passed through the
        // sanitizer before being sent as a request header.
        headers["userInfo"] = Utils.sanitizeHtmlStringOrReturn(gson.toJson(userDetails))
        val sessionCookies = HashMap<String, String>()
        val token = Utils.getToken(this)
        // The token goes to the page as a cookie named "user", next to the "userInfo" header.
        sessionCookies["user"] = token
        if (!redirectUrl.isNullOrEmpty()) {
            // The listener is set only when a page is actually loaded, so the loading-flag
            // callbacks below fire only for that load.
            binding?.contentWebView?.setInteractionListener(this)
            binding?.contentWebView?.loadWebPage(Utils.sanitizeUrl(redirectUrl), sessionCookies, headers)
        }
    }

    private fun resolveTitle(): String {
        val featureName = Utils.getCustomFeatureName(this, CollPollFeatures.HOSTEL_ATTENDANCE)
        // For example, a null or "" custom name falls back to the string resource
        // R.string.title_hostel.
        return if (featureName.isNullOrEmpty()) getString(R.string.title_hostel) else featureName
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down back presses are handled here; every other key and action goes to the
        // superclass.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    when {
                        canWebViewGoBack() -> {
                            binding!!.contentWebView!!.goBack()
                        }
                        backToHomeEnabled -> {
                            val intent = Intent(this, HomeActivity::class.java)
                            // CLEAR_TASK together with NEW_TASK removes this screen's task, so
                            // HomeActivity becomes the new root.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                            finish()
                        }
                        else -> {
                            finish()
                        }
                    }
                    // Back is consumed in all three branches, so the system's default handling
                    // does not also run.
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                when {
                    canWebViewGoBack() -> {
                        binding!!.contentWebView!!.goBack()
                    }
                    backToHomeEnabled -> {
                        val intent = Intent(this, HomeActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        finish()
                    }
                    else -> {
                        finish()
                    }
                }
            }
        }
        // Returns false even after handling the up button.
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // A page that finished loading hides the loading indicator.
        binding?.setIsLoading(false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        binding?.setIsLoading(true)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // A failed load also clears the flag, so the indicator does not stay on.
        binding?.setIsLoading(false)
    }

    private fun canWebViewGoBack(): Boolean {
        // Returns false when the binding or the web view is null, so callers then fall through to
        // the home or finish branch.
        return binding?.contentWebView?.canGoBack() == true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {
        // do nothing
    }

    override fun onLocalStorageDataFetched(data: String?) {
        // do nothing
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // do nothing
    }
}
