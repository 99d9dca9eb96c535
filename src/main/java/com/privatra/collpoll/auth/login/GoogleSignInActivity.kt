/*
 * Runs Google OAuth sign-in inside a WebView and hands the resulting authorization code back to
 * the caller. onCreate reads the client id and redirect URL from the launching intent and loads
 * the consent page built from them. It then installs a client that toggles a progress bar and
 * inspects every navigation. When a navigation contains the redirect URL and carries a code
 * parameter, the code is stored in authCode and the activity finishes with RESULT_OK and an
 * authCode extra.
 */
package com.privatra.collpoll.auth.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityGoogleSignInBinding
import java.util.Locale
import java.util.regex.Pattern

class GoogleSignInActivity : AbstractActivity() {
    private var clientId: String? = null
    private var redirectUrl: String? = null
    private var binding: ActivityGoogleSignInBinding? = null
    /**
     * Written by extractAuthCode and read by finishWithAuthCode; it stays null until a redirect
     * with a code is seen.
     */
    private var authCode: String? = null

    companion object {
        /**
         * Intent extra keys the launcher sets; a missing extra becomes an empty string in the
         * request URL.
         */
        const val CLIENT_ID = "clientId"
        const val REDIRECT_URL = "redirectUrl"
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_google_sign_in)
        if (intent != null) {
            clientId = intent.getStringExtra(CLIENT_ID)
            redirectUrl = intent.getStringExtra(REDIRECT_URL)
        }
        // JavaScript is enabled for the sign-in page, and the user agent is replaced by the
        // platform's http.agent system property.
        binding?.googleSignInWebView?.settings?.javaScriptEnabled = true
        binding?.googleSignInWebView?.settings?.userAgentString = System.getProperty("http.agent")
        binding?.loadingProgressBar?.visibility = View.VISIBLE
        binding?.googleSignInWebView?.loadUrl(buildAuthUrl(redirectUrl ?: "", clientId ?: ""))

        binding?.googleSignInWebView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Shows the spinner again for each later navigation after onPageFinished or
                // onReceivedError has hidden it.
                if (binding?.loadingProgressBar?.visibility == View.GONE) {
                    binding?.loadingProgressBar?.visibility = View.VISIBLE
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Intercept redirect URL with authorization code and extract the code
                if (extractAuthCode(url ?: "", redirectUrl ?: "")) {
                    finishWithAuthCode()
                }
                // Returning false lets the WebView load every URL itself, including the redirect,
                // while the activity finishes.
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding?.loadingProgressBar?.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                binding?.loadingProgressBar?.visibility = View.GONE
            }
        }
    }

    /**
     * Inserts the redirect URI and client id, exactly as given and without URL encoding, into a
     * fixed authorization request. The request asks for an offline code with openid, email and
     * calendar scopes.
     */
    private fun buildAuthUrl(redirectUrl: String, clientId: String): String {
        return String.format(Locale.getDefault(), "https://accounts.google.com/o/oauth2/v2/auth?scope=openid https://www.googleapis.com/auth/calendar.readonly https://www.googleapis.com/auth/calendar.events https://www.googleapis.com/auth/userinfo.email&access_type=offline&include_granted_scopes=true&response_type=code&redirect_uri=%s&client_id=%s", redirectUrl, clientId)
    }


    /**
     * Example: a URL that contains the redirect URL and ends in ?code=ab12&scope=x matches
     * code=ab12. Splitting at = gives ab12, which is stored in authCode, and true is returned. A
     * URL that does not contain the redirect URL returns false.
     */
    private fun extractAuthCode(url: String, redirectUrl: String): Boolean {
        val success = false
        if (url.contains(redirectUrl)) {
            // [^&]* stops the match at the next parameter, and find takes the first code= anywhere
            // in the URL.
            val pattern = Pattern.compile("code=([^&]*)")
            val matcher = pattern.matcher(url)
            if (matcher.find()) {
                val code = matcher.group(0)

                authCode = code.split("=")[1]
                return true
            }
        }
        return success
    }

    /**
     * Acts only when the activity was started for a result, because callingActivity is null
     * otherwise; the result intent carries the code under authCode.
     */
    private fun finishWithAuthCode() {
        callingActivity?.also {
            val intent = Intent(this, it.javaClass)
            intent.putExtra("authCode", authCode)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

}
