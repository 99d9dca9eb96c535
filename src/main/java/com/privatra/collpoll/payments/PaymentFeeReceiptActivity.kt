/*
 * Shows a fee receipt or grade sheet page inside the app's web view and lets that page start
 * native printing. onCreate reads the intent extras and builds auth and data maps from application
 * state and shared preferences. It then registers a JavaScript interface and loads the page. Web
 * view callbacks toggle a loading spinner and redirect a dues-page landing to PaymentsActivity.
 * Two seconds after each page finishes, they rewire the page's printButton so a click returns
 * through onButtonClicked and creates a print job, while Back and Up share one exit route.
 */
package com.privatra.collpoll.payments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.auth.login.dto.CollegeConfig
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.views.CollPollWebView
import com.privatra.collpoll.databinding.ActivityExamEnrolmentBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.payments.customview.AndroidJSInterface
import com.privatra.collpoll.util.AlertUtil

/**
 * Serves as both the web view listener and the JavaScript button listener, so page events and
 * print clicks both arrive here.
 */
class PaymentFeeReceiptActivity : AbstractActivity(), CollPollWebView.OnWebViewInteractionListener,
    AndroidJSInterface.OnButtonInteractionListener {

    private lateinit var binding: ActivityExamEnrolmentBinding

    /**
     * When true, leaving the screen clears the task and opens HomeActivity instead of doing the
     * default back step.
     */
    private var backButtonLeadsToHome: Boolean = false
    /**
     * Relative route, joined to the root URL with a slash to form the page link.
     */
    private var path: String? = null
    /**
     * Used as the JavaScript interface name, the print button target and the switch between Grade
     * Sheet and Receipt job names.
     */
    private var filterType: String? = null
    private var sharedPreferences : SharedPreferences? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_exam_enrolment)

        val bundle = intent?.extras
        if (bundle != null) {
            // Each extra is read only if its key is present, so missing keys leave the defaults
            // above.
            if (bundle.containsKey("backButtonLeadsToHomeActivity")) {
                backButtonLeadsToHome = bundle.getBoolean(
                    "backButtonLeadsToHomeActivity",
                    false
                )
            }

            if (bundle.containsKey("data")) {
                path = bundle.getString("data")
            }

            if (bundle.containsKey("filterType")) {
                filterType = bundle.getString("filterType")
            }

            if (bundle.containsKey("filterName")) {
                title = bundle.getString("filterName")
            }

        }
        // The filterName extra, when given, has already replaced the title; a null title falls
        // back to the action_history string.
        val activityTitle = this.title
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
            setTitle(activityTitle ?: getString(R.string.action_history))
        }


        val userDto = CollPollApplication.getInstance().user
        val gson = CollPollApplication.getInstance().gson
        val link = CollPollApplication.getInstance().rootUrl + "/" + path
        sharedPreferences = CollPollApplication.getInstance()
            .getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE)
        // Cached college settings arrive as JSON and are parsed into CollegeConfig.
        val collegeInfoJson = sharedPreferences?.getString("cognitoInfo", null)
        var collegeConfig: CollegeConfig? = null
        // A missing or empty cache gets a built-in default with timezone and currency, so the page
        // always receives a config entry.
        collegeConfig = if (collegeInfoJson != null && collegeInfoJson.isNotEmpty()) {
            gson.fromJson(collegeInfoJson, CollegeConfig::class.java)
        } else {
            gson.fromJson(
                "{\"timezone\":\"Asia/Kolkata\",\"currency\":\"INR\"}",
                CollegeConfig::class.java
            )
        }
        if (userDto != null && !userDto.headline.isNullOrEmpty()) {
            val headline = userDto.headline!!.replace("\n", "\n")
            userDto.headline = headline
        }
        // Page data: every value is JSON that has been passed through
        // Utils.sanitizeHtmlStringOrReturn before it reaches the web view.
        val map = HashMap<String, String>()
        map["featureFlags"] = Utils.sanitizeHtmlStringOrReturn(
            gson.toJson(Utils.getActiveFeatures(this))
        )
        map["userInfo"] =
            Utils.sanitizeHtmlStringOrReturn(gson.toJson(userDto))
        if (collegeConfig != null) {
            map["config"] =
                Utils.sanitizeHtmlStringOrReturn(gson.toJson(collegeConfig))
        }
        val authMap = HashMap<String, String>()
        // Without a stored token, the page still gets a "user" key, holding an empty string.
        authMap["user"] = Utils.getToken(
            this
        ) ?: ""


        // Registered before loading so page scripts can reach it; a null or empty filterType
        // registers it as "Android".
        binding.staffAttendanceWebView.addJavascriptInterface(
            AndroidJSInterface(this),
            if (filterType.isNullOrEmpty()) "Android" else filterType!!
        )
        binding.staffAttendanceWebView.setInteractionListener(this)
        binding.staffAttendanceWebView.loadWebPage(link, authMap, map)


    }

    override fun onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet()
        val hasInternetErrorMessage: String = getString(R.string.network_not_available_error)
        // Shows an OK-only alert after the base class has handled the lost connection.
        AlertUtil.getAlertDialog(
            this,
            null, hasInternetErrorMessage,
            getString(android.R.string.ok)
        ).show();
    }

    override fun onBackPressed() {
        // Back and the toolbar Up button both go through initiateCallback, so they behave the same
        // way.
        initiateCallback()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            initiateCallback()
        }
        // Returns false even when Up was handled.
        return false
    }


    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {

    }

    @RequiresApi(21)
    override fun onPageFinished(view: WebView?, url: String?) {
        setLoadingVisibility(View.GONE)
        redirectFromDuesPage(url)
        // Give the page time to render before wiring up its print button
        Handler(Looper.getMainLooper()).postDelayed({
            injectPrintButton(
                this,
                view
            )
        }, 2000L)

    }

    override fun onLocalStorageDataFetched(data: String?) {

    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        setLoadingVisibility(View.VISIBLE)

    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        setLoadingVisibility(View.GONE)
    }

    /**
     * Assumes the web view is non-null; it is the view handed to onPageFinished two seconds
     * earlier.
     */
    private fun injectPrintButton(paymentFeeReceiptActivity: PaymentFeeReceiptActivity, view: WebView?) {
        paymentFeeReceiptActivity.bindPrintButton(view!!)
    }

    private fun redirectFromDuesPage(url: String?) {
        // Landing on the dues page hands off to PaymentsActivity and closes this screen.
        if (isDuesPageUrl(url)) {
            openPaymentsNoDues()
        }
    }

    private fun initiateCallback() {
        when {
            backButtonLeadsToHome -> {
                openHomeActivity()
            }
            else -> super.onBackPressed()
        }
    }


    @RequiresApi(21)
    override fun onButtonClicked() {
        // Posting moves the print call onto the web view's own thread, whatever thread delivered
        // the click.
        binding.staffAttendanceWebView.post {
            printReceiptWebView(this)
        }
    }

    private fun printReceiptWebView(paymentFeeReceiptActivity: PaymentFeeReceiptActivity) {
        paymentFeeReceiptActivity.createWebPrintJob(paymentFeeReceiptActivity.binding.staffAttendanceWebView)
    }

    // Points the page's print button at this activity's JavaScript interface
    private fun bindPrintButton(view: WebView) {
        val gson = CollPollApplication.getInstance().gson
        // Both strings are JSON-encoded so their quotes are escaped; for filterType gradesheet,
        // the onclick value becomes window["gradesheet"].onClicked().
        val interfaceName = gson.toJson(if (filterType.isNullOrEmpty()) "Android" else filterType!!)
        val onClickScript = gson.toJson("window[$interfaceName].onClicked()")
        // Looks up the element with id printButton and replaces its onclick attribute; the result
        // is handed to onScriptResult, which ignores it.
        view.evaluateJavascript(
            "javascript:(function f() {\n" +
                "        var btns = document.getElementById('printButton');\n" +
                "        btns.setAttribute('onclick', " + onClickScript + ");\n" +
                "      })()"
        ) {
                value: String? -> onScriptResult(value)
        }
    }

    private fun onScriptResult(value: String?) {
    }

    private fun setLoadingVisibility(visibility: Int) {
        binding.loadingProgressBar.visibility = visibility
    }

    private fun isDuesPageUrl(url: String?): Boolean {
        // Only an exact match with rootUrl plus "/#/payments/dues" counts, so an added query or
        // trailing slash does not redirect.
        return !url.isNullOrEmpty()
                && url == CollPollApplication.getInstance().rootUrl + "/#/payments/dues"
    }

    private fun openHomeActivity() {
        val i = Intent(this, HomeActivity::class.java)
        // Clearing the task leaves HomeActivity as the only screen, and finish ends this one.
        i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(i)
        finish()
    }

    private fun openPaymentsNoDues() {
        val i = Intent(this, PaymentsActivity::class.java)
        // Tells PaymentsActivity to open on its no-dues view.
        i.putExtra("switchToNoDues", true)
        startActivity(i)
        finish()
    }

    @RequiresApi(21)
    fun createWebPrintJob(webView: WebView) {
        try {
            // Get a PrintManager instance
            val printManager = getSystemService(Context.PRINT_SERVICE) as? PrintManager
            if (printManager != null) {
                val stringBuilder = StringBuilder()
                // The match ignores case: "GradeSheet" yields "Grade Sheet - " plus the current
                // date and time, and any other value yields "Receipt - ".
                if (!filterType.isNullOrEmpty() && filterType.equals("gradesheet", ignoreCase = true)) {
                    stringBuilder.append("Grade Sheet").append(" - ")
                } else {
                    stringBuilder.append("Receipt").append(" - ")
                }
                stringBuilder.append(Utils.getCurrentDateTime())
                val jobName = stringBuilder.toString()
                // Get a print adapter instance
                val printAdapter = webView.createPrintDocumentAdapter(jobName)
                // Create a print job with name and adapter instance
                val builder = PrintAttributes.Builder()

                // Default print attributes are used, so the user picks page size and other options
                // in the system dialog.
                printManager.print(
                    jobName, printAdapter,
                    builder.build()
                )
            }
        } catch (e: Exception) {
            // Any failure is printed and swallowed, so a print error leaves the activity running
            // without a job.
            e.printStackTrace()
        }
    }
}
