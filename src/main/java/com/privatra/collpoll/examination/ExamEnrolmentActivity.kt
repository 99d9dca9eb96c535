/*
 * Hosts the exam enrolment web page in an embedded web view and bridges it to native navigation
 * and printing. onCreate turns the feature flags, the user and a college config (read from shared
 * preferences or a built-in default) into JSON headers. It puts the auth token in a "user" cookie,
 * registers this activity as the web view listener and as the "Enrolment" JavaScript interface,
 * then loads the page. Page start and finish toggle a progress bar. Two seconds after a page
 * finishes, a script rewires the page's print button so a click reaches onButtonClicked, which
 * prints the web view through the system print service.
 */
package com.privatra.collpoll.examination

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.auth.login.dto.CollegeConfig
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.components.views.CollPollWebView
import com.privatra.collpoll.databinding.ActivityExamEnrolmentBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.payments.customview.AndroidJSInterface
import com.privatra.collpoll.util.AlertUtil
import java.util.HashMap

class ExamEnrolmentActivity : AbstractActivity(), CollPollWebView.OnWebViewInteractionListener, AndroidJSInterface.OnButtonInteractionListener {
    private lateinit var binding: ActivityExamEnrolmentBinding
    /**
     * Set only from the launching intent; it decides whether leaving goes to HomeActivity or to
     * the previous screen.
     */
    private var backButtonLeadsToHome = false
    private var sharedPreferences: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_exam_enrolment)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setHomeButtonEnabled(true)
            supportActionBar.setDisplayShowTitleEnabled(true)
            supportActionBar.title = getFeatureTitle()
        }
        // A missing extras bundle or a missing key leaves the flag at false.
        intent?.extras?.let {
            if (it.containsKey("backButtonLeadsToHomeActivity")) {
                backButtonLeadsToHome = it.getBoolean("backButtonLeadsToHomeActivity", false)
            }
        }
        val user = CollPollApplication.getInstance().user
        // The page route is a hash fragment appended to the app's root URL, so routing inside the
        // page is done client-side.
        val entryPointUrl = CollPollApplication.getInstance().rootUrl + "/#/examEnrollment"
        val gson = CollPollApplication.getInstance().gson
        sharedPreferences = CollPollApplication.getInstance().getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE)
        val cognitoConfigJson = sharedPreferences?.getString("cognitoInfo", null)
        var config: CollegeConfig?
        config = if (!cognitoConfigJson.isNullOrEmpty()) {
            gson.fromJson(cognitoConfigJson, CollegeConfig::class.java)
        } else {
            gson.fromJson("{\"timezone\":\"Asia/Kolkata\",\"currency\":\"INR\"}", CollegeConfig::class.java)
        }

        // Escape line breaks so the headline survives being passed to the web page; the original
        // headline is put back once the header is built
        val originalHeadline = user?.headline
        if (user != null && !user.headline.isNullOrEmpty()) {
            user.headline = user.headline.replace("\n", "\\n")
        }
        val headers = HashMap<String, String>()
        // Every header value is serialized with the same Gson instance and passed through
        // Utils.sanitizeHtmlStringOrReturn before being stored.
        val featureFlags = Utils.sanitizeHtmlStringOrReturn(gson.toJson(Utils.getActiveFeatures(this)))
        headers["featureFlags"] = featureFlags
        val userData = Utils.sanitizeHtmlStringOrReturn(gson.toJson(user))
        headers["userInfo"] = userData
        originalHeadline?.let { headline -> user?.headline = headline }
        if (config != null) {
            val jsonConfig = Utils.sanitizeHtmlStringOrReturn(gson.toJson(config))
            headers["config"] = jsonConfig
        }
        val cookieMap = HashMap<String, String>()
        val authToken = Utils.getToken(this)
        cookieMap["user"] = authToken
        // The name "Enrolment" must match the script in attachPrintButtonHandler, which calls
        // Enrolment.onClicked(). The interface and listener are set before loadWebPage so they are
        // in place when the page loads.
        binding.staffAttendanceWebView.addJavascriptInterface(AndroidJSInterface(this), "Enrolment")
        binding.staffAttendanceWebView.setInteractionListener(this)
        binding.staffAttendanceWebView.loadWebPage(entryPointUrl, cookieMap, headers)
    }

    override fun onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet()
        val errorDialog = AlertUtil.getAlertDialog(this, null,
                getString(R.string.network_not_available_error),
                getString(android.R.string.ok))
        errorDialog.show()
    }

    public override fun onBackPressed() {
        // Hardware back and the action bar up button both go through initiateCallback, so they
        // behave the same.
        initiateCallback()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            initiateCallback()
        }
        // Returns false even after handling home, so the selection is never reported as consumed.
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {

    }

    override fun onLocalStorageDataFetched(data: String?) {

    }

    override fun onPageStarted(webview: WebView?, url: String?, favicon: Bitmap?) {
        setLoadingVisibility(View.VISIBLE)
    }

    override fun onPageFinished(webview: WebView?, url: String?) {
        setLoadingVisibility(View.GONE)
        // Posted on the main looper two seconds after every finished load, so the print handler is
        // attached again each time a page finishes.
        Handler(Looper.getMainLooper()).postDelayed({
            attachPrintHandlerAfterLoad(webview)
        }, 2000)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        setLoadingVisibility(View.GONE)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {

    }

    private fun initiateCallback() {
        if (backButtonLeadsToHome) {
            navigateToHome()
        } else {
            // This calls super directly because this class's onBackPressed routes here, and
            // calling it would recurse.
            super.onBackPressed()
        }
    }

    private fun getFeatureTitle(): String {
        val customFeatureName = Utils.getCustomFeatureName(this, CollPollFeatures.EXAM_ENROLLMENT)
        return if (!customFeatureName.isNullOrEmpty()) customFeatureName else getString(R.string.menu_exam_enrolment)
    }

    private fun attachPrintHandlerAfterLoad(webview: WebView?) {
        attachPrintButtonHandler(webview!!)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onButtonClicked() {
        // The JavaScript interface callback is posted to the web view so the print job is created
        // on the view's thread.
        binding.staffAttendanceWebView.post { printHallTicket() }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun printHallTicket() {
        val webView = binding.staffAttendanceWebView
        createWebPrintJob(webView)
    }

    private fun setLoadingVisibility(loadingVisibility: Int) {
        binding.loadingProgressBar.visibility = loadingVisibility
    }

    // Routes the page's hall ticket print button to the native "Enrolment" interface
    private fun attachPrintButtonHandler(webview: WebView) {
        // The element id 'hallTicketPrintButton' and the interface name 'Enrolment' must both
        // match the page and the registration in onCreate for clicks to reach onButtonClicked.
        val printButtonScript = "javascript:(function f() {\n" +
                "        var btns = document.getElementById('hallTicketPrintButton');\n" +
                "        btns.setAttribute('onclick', 'Enrolment.onClicked()');\n" +
                "      })()"
        webview.evaluateJavascript(printButtonScript) { s -> this.onScriptEvaluated(s) }
    }

    private fun onScriptEvaluated(s: String) {

    }

    private fun navigateToHome() {
        val homeIntent = Intent(this, HomeActivity::class.java)
        // Calling finish() after startActivity removes this screen from the back stack.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(homeIntent)
        finish()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun createWebPrintJob(webView: WebView) {
        try {
            val printManager = this
                    .getSystemService(Context.PRINT_SERVICE) as? PrintManager

            // If the print service is unavailable, the safe cast yields null and nothing happens,
            // with no message shown.
            if (printManager != null) {
                val formattedDate = Utils.getCurrentDateTime()

                // The current date and time are appended so that successive jobs get distinct
                // names, for example "Hall Ticket - " followed by the formatted timestamp.
                val jobName = "Hall Ticket - $formattedDate"

                val printAdapter = webView.createPrintDocumentAdapter(jobName)
                // A Builder with no settings yields default attributes, which leaves paper size
                // and layout to the system print dialog.
                printManager.print(jobName, printAdapter,
                        PrintAttributes.Builder().build())
            }
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught here; any other exception from print
            // propagates to the caller.
            Toast.makeText(this, "No activity found to handle this action", Toast.LENGTH_SHORT).show()
        }

    }
}
