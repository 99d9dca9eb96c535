/*
 * Works as a general in-app browser. It loads the masterURL extra in a CollPollWebView with the
 * same user, feature-flag and config headers and token cookie as the gate pass screen, and shows
 * the title extra in the toolbar. It reuses the gate pass layout and binding and toggles the
 * layout's loading flag from the page callbacks. It hands file-picker results back to the web view
 * through onActivityResult. Back and up first walk the web history, then either restart
 * HomeActivity on a cleared task or finish.
 */
package com.privatra.collpoll.gatepass

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.auth.login.dto.CollegeConfig
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.views.CollPollWebView
import com.privatra.collpoll.databinding.GatePassStudentBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.util.FilePickerActivity

class WebActivity : AbstractActivity(), CollPollWebView.OnWebViewInteractionListener {

    /**
     * This shares the gate pass binding type, so that layout must keep the webView and loading
     * variable used here.
     */
    private var binding: GatePassStudentBinding? = null

    private var backToHome = false

    /**
     * It stays empty unless the masterURL extra is present. A null or empty value skips the page
     * load.
     */
    private var masterUrl: String? = ""

    private var pageTitle: String? = ""

    private fun canGoBackInWebView(): Boolean {
        return binding?.webView?.canGoBack() == true
    }

    /**
     * A missing title extra gives an empty toolbar title.
     */
    private fun getTitleText() = pageTitle ?: ""

    fun onPageTitleChanged(title: String?) {
        // Do nothing.
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        binding?.setLoading(false)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        binding?.setLoading(false)
    }

    fun onPageSecurityChanged(view: WebView?, url: String?, isSecure: Boolean) {
        // Do nothing.
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // Do nothing.
    }

    override fun onLocalStorageDataFetched(data: String?) { }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) { }

    /**
     * Completes a file selection that the web view started. A successful FilePickerActivity result
     * passes its single inputUri back as a one-element array.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FilePickerActivity.FILE_PICKER_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            // A successful result with no usable inputUri sends nothing back to the web view.
            if (data != null && data.hasExtra("inputUri")) {
                val inputUri = data.getStringExtra("inputUri")
                if (!inputUri.isNullOrEmpty()) {
                    val resultUri = Uri.parse(inputUri)
                    if (resultUri != null) {
                        val results = arrayOf(resultUri)
                        binding?.webView?.onFileSelected(results)
                    }
                }
            }
        } else {
            // Any other result cancels the pending file chooser with an empty selection
            binding?.webView?.onFileSelected(arrayOf<Uri>())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gate_pass_student)
        if (intent.extras?.containsKey("backButtonLeadsToHomeActivity") == true) {
            backToHome = intent.getBooleanExtra("backButtonLeadsToHomeActivity", false)
        }
        if (intent.extras?.containsKey("masterURL") == true) {
            masterUrl = intent.extras?.getString("masterURL", "")
        }
        if (intent.extras?.containsKey("title") == true) {
            pageTitle = intent.extras?.getString("title", "")
        }
        // The title extra is read before this point so that getTitleText already has it.
        val actionBar = this@WebActivity.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.title = getTitleText()
        }

        val gson = CollPollApplication.getInstance().getGson()
        val user = Utils.getUserDetails(this)
        val cognitoInfo = CollPollApplication.getInstance().getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE).getString("cognitoInfo", null)
        // When the cognitoInfo preference is missing or empty, a built-in config holding only a
        // timezone and a currency is serialized instead.
        val collegeConfig: CollegeConfig? = if (!cognitoInfo.isNullOrEmpty()) {
            gson.fromJson(cognitoInfo, CollegeConfig::class.java)
        } else {
            gson.fromJson("{\"timezone\":\"Asia/Kolkata\",\"currency\":\"INR\"}", CollegeConfig::class.java)
        }
        // Handle newline characters in the headline property
        user?.let {
            if (it.headline != null && it.headline.isNotEmpty()) {
                // Raw newlines become a backslash followed by n, so "A\nB" is sent as "A\\nB"
                // inside the userInfo header.
                it.headline = it.headline.replace("\n", "\\n")
            }
        }
        val requestHeaders: HashMap<String, String> = HashMap()
        // Header values are Gson JSON passed through Utils.sanitizeHtmlStringOrReturn. The config
        // header is added only when a CollegeConfig object was produced.
        requestHeaders["featureFlags"] = Utils.sanitizeHtmlStringOrReturn(gson.toJson(Utils.getActiveFeatures(this)))
        requestHeaders["userInfo"] = Utils.sanitizeHtmlStringOrReturn(gson.toJson(user))
        if (collegeConfig != null) {
            requestHeaders["config"] = Utils.sanitizeHtmlStringOrReturn(gson.toJson(collegeConfig))
        }
        val cookies: HashMap<String, String> = HashMap()
        // The token is sent as the user cookie, and the cookie and header maps go to loadWebPage
        // together.
        cookies["user"] = Utils.getToken(this)
        if (masterUrl.isNullOrEmpty().not()) {
            // The interaction listener is attached only when a page is about to load.
            binding?.webView?.setInteractionListener(this)
            binding?.webView?.loadWebPage(Utils.sanitizeUrl(masterUrl), cookies, requestHeaders)
        }
    }

    /**
     * Consumes only the back key-down. Every other key or action falls through to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (canGoBackInWebView()) {
                        binding!!.webView.goBack()
                    } else {
                        if (backToHome) {
                            val intent = Intent(this, HomeActivity::class.java)
                            // NEW_TASK with CLEAR_TASK empties the current task, so HomeActivity
                            // becomes its only activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            finish()
                        } else {
                            finish()
                        }
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (canGoBackInWebView()) {
                    binding!!.webView.goBack()
                } else {
                    if (backToHome) {
                        val intent = Intent(this, HomeActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                    } else {
                        finish()
                    }
                }
            }
        }
        // Reports the item as not handled even when the up button was processed.
        return false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        binding?.setLoading(true)
    }
}
