/*
 * Shows the signed-in user's attendance page in a web view and manages back navigation around it.
 * onCreate sets the action bar title, reads the back-to-home flag from the launching intent, then
 * builds the page URL from the root URL and the user's ukid and loads it with the user JSON as a
 * header and the auth token as a JS parameter. The web view reports page start, finish and errors
 * through the listener methods, which only toggle the progress bar. Both the system back key and
 * the toolbar up button go through initiateCallback.
 */
package com.privatra.collpoll.academics.attendance.staffattendance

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
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.components.views.CollPollWebView
import com.privatra.collpoll.databinding.ActivityStaffAttendanceBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.util.AlertUtil
import com.google.gson.Gson
import java.util.Locale

class StaffAttendanceActivity : AbstractActivity(), CollPollWebView.OnWebViewInteractionListener {
    /**
     * When true, leaving this screen opens HomeActivity in a fresh task instead of returning to
     * the previous screen; it stays false unless the intent carries the extra.
     */
    private var backButtonLeadsToHome = false
    private lateinit var binding: ActivityStaffAttendanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_staff_attendance)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
            title = featureTitle
        }
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey(EXTRA_BACK_BUTTON_LEADS_TO_HOME)) {
                backButtonLeadsToHome = intent.extras!!.getBoolean(EXTRA_BACK_BUTTON_LEADS_TO_HOME, false)
            }
        }
        val user = CollPollApplication.getInstance().user
        val rootUrl: String? = CollPollApplication.getInstance().rootUrl
        var urlFormat = "$rootUrl/#/users/%d/profileCard/attendance"
        // Locale.ENGLISH keeps %d in ASCII digits whatever the device locale; for ukid 42 the path
        // ends in /#/users/42/profileCard/attendance.
        urlFormat = String.format(Locale.ENGLISH, urlFormat, user.ukid)
        val additionalHeaders: HashMap<String, String> = HashMap()
        val gson: Gson = CollPollApplication.getInstance().gson
        var userJsonString = gson.toJson(user)
        // The serialised user passes through Utils.sanitizeHtmlStringOrReturn before it is sent as
        // the userInfo header.
        userJsonString = Utils.sanitizeHtmlStringOrReturn(userJsonString)
        additionalHeaders["userInfo"] = userJsonString
        val additionalJSParams: HashMap<String, String> = HashMap()
        val authToken = Utils.getToken(this)
        additionalJSParams["user"] = authToken
        // Registered before loading so the page callbacks below are delivered to this activity.
        binding.staffAttendanceWebView.setInteractionListener(this)
        binding.staffAttendanceWebView.loadWebPage(urlFormat, additionalJSParams, additionalHeaders)
    }

    /**
     * Uses the custom name configured for STAFF_ATTENDANCE when it is non-null and non-empty,
     * otherwise the menu_my_attendance string.
     */
    private val featureTitle: String
        private get() {
            val customName = Utils.getCustomFeatureName(this, CollPollFeatures.STAFF_ATTENDANCE)
            return if (!customName.isNullOrEmpty()) {
                customName
            } else getString(R.string.menu_my_attendance)
        }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {}
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {}
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        binding.loadingProgressBar.setVisibility(View.VISIBLE)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        binding.loadingProgressBar.setVisibility(View.GONE)
    }

    /**
     * Errors only hide the progress bar; no message is shown to the user here.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        binding.loadingProgressBar.setVisibility(View.GONE)
    }

    override fun onBackPressed() {
        initiateCallback()
    }

    override fun onLocalStorageDataFetched(data: String?) {

    }

    private fun initiateCallback() {
        if (backButtonLeadsToHome) {
            val homeIntent = Intent(this, HomeActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes the existing task's activities, so HomeActivity
            // becomes the root and back from it does not return here.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            startActivity(homeIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            initiateCallback()
        }
        return false
    }

    /**
     * Besides the superclass handling, a dialog with the network error text and a single OK button
     * is shown each time connectivity is lost.
     */
    override fun onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet()
        AlertUtil.getAlertDialog(
            this, null,
            getString(R.string.network_not_available_error), getString(android.R.string.ok)
        ).show()
    }

    companion object {
        private const val EXTRA_BACK_BUTTON_LEADS_TO_HOME = "backButtonLeadsToHomeActivity"
    }
}
