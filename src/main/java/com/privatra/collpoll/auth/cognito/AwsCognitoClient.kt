/*
 * Wraps the shared AWSMobileClient singleton for Cognito sign-in. An instance builds a Cognito
 * user pool and hosted-UI configuration from the pool id, app client id and hosted domain name,
 * then initializes the client and reports the outcome to a CognitoResponseListener. The companion
 * functions use the same singleton. Two of them run Google or Azure sign-in through the hosted UI
 * and pass the resulting token to LoginApiService. The two syncWithCognito overloads sign in with
 * a username and password and hand the backend login response, carrying the Cognito id token, to a
 * fragment listener. Failures are shown as toasts on the UI thread.
 */
package com.privatra.collpoll.auth.cognito

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.HostedUIOptions
import com.amazonaws.mobile.client.SignInUIOptions
import com.amazonaws.mobile.client.UserState
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.client.results.SignInResult
import com.amazonaws.mobile.client.results.SignInState
import com.amazonaws.mobile.config.AWSConfiguration
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.auth.login.LoginApiService
import com.privatra.collpoll.auth.login.fragments.AuthenticateUserFragment
import com.privatra.collpoll.auth.login.fragments.LoginByPhoneFragment
import com.privatra.collpoll.common.dto.LoginResponse
import org.json.JSONObject

class AwsCognitoClient() {

    /**
     * Holds the JSON configuration text that initializeClient parses. It stays empty if the
     * no-argument constructor is used.
     */
    private var poolConfig: String = ""
    private var context: Context? = null
    /**
     * Set through setListener. While it is null, the initialization result is silently dropped.
     */
    private var listener: CognitoResponseListener? = null

    constructor(context: Context, cognitoPoolId: String?, appClientId: String?, hostedDomainName: String?) : this() {
        this.context = context
        // The domain name gets the us-west-2 Cognito auth suffix appended. Because of string
        // templates, a null name becomes the text "null".
        val host_url = "$hostedDomainName.auth.us-west-2.amazoncognito.com"
        // The ids and host are inserted into the JSON text as they are, without added quotes, and
        // the region is fixed to us-west-2. JSONObject later parses this string, so the final text
        // must be something it accepts.
        this.poolConfig = "{\n" +
                "  \"CognitoUserPool\": {\n" +
                "    \"Default\": {\n" +
                "      \"PoolId\": $cognitoPoolId,\n" +
                "      \"AppClientId\": $appClientId,\n" +
                "      \"Region\": us-west-2\n" +
                "    }\n" +
                "  },\n" +
                "  \"Auth\": {\n" +
                "    \"Default\": {\n" +
                "      \"authenticationFlowType\": \"USER_SRP_AUTH\",\n" +
                "      \"OAuth\": {\n" +
                "        \"WebDomain\": $host_url,\n" +
                "        \"AppClientId\": $appClientId,\n" +
                "        \"SignInRedirectURI\": \"myapp://signin\",\n" +
                "        \"SignOutRedirectURI\": \"myapp://signout\",\n" +
                "        \"Scopes\": [\n" +
                "          \"phone\",\n" +
                "          \"openid\",\n" +
                "          \"profile\",\n" +
                "          \"aws.cognito.signin.user.admin\",\n" +
                "          \"email\"\n" +
                "        ]\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
    }

    /**
     * Call setListener first, because the callback reads the listener when it fires. Parsing
     * poolConfig with JSONObject throws if the text cannot be parsed.
     */
    fun initializeClient() {
        AWSMobileClient.getInstance().initialize(
            context,
            AWSConfiguration(JSONObject(poolConfig)),
            object : Callback<UserStateDetails> {
                // Reports true whenever initialization returns a result, whether the user state is
                // signed in or signed out.
                override fun onResult(userStateDetails: UserStateDetails?) {
                    listener?.onClientInitialized(true)
                }

                override fun onError(e: Exception) {
                    listener?.onClientInitialized(false)
                }
            })
    }

    fun setListener(listener: CognitoResponseListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Google and Azure use the same scope list and differ only in the identity provider name
         * passed to the hosted UI.
         */
        private val googleOptions = HostedUIOptions.builder().scopes(
            "openid",
            "email",
            "phone",
            "profile",
            "aws.cognito.signin.user.admin"
        )
            .identityProvider("Google")
            .build()

        private val azureOptions = HostedUIOptions.builder().scopes(
            "openid",
            "email",
            "phone",
            "profile",
            "aws.cognito.signin.user.admin"
        )
            .identityProvider("AzureLogin")
            .build()


        /**
         * The same singleton that initializeClient sets up. The sign-in functions below assume it
         * has already been initialized.
         */
        internal val mobileClient = AWSMobileClient.getInstance()


        /**
         * Returns null when the response or its user is null.
         */
        fun getLoginCredential(res: LoginResponse?): String? {
            return res?.user?.email
        }


        private fun showErrorToast(activity: Activity) {
            Toast.makeText(activity, "Authentication Failed!", Toast.LENGTH_SHORT).show()
        }

        private fun showFailedToast(activity: Activity) {
            Toast.makeText(activity, "Authentication Failed!", Toast.LENGTH_SHORT).show()
        }

        /**
         * Signs in through Azure via the hosted UI and passes the token to LoginApiService. The
         * callback argument must be an AuthenticateUserFragment, or the cast inside the result
         * handler throws.
         */
        fun initiateAzureLogin(
            url: String?,
            callback: AbstractFragment,
            mActivity: Activity
        ) {
            // Signing out first clears any earlier session, so the hosted UI starts a fresh login.
            mobileClient.signOut()
            val options = SignInUIOptions.builder().hostedUIOptions(azureOptions)
                .build()
            mobileClient.showSignIn(
                mActivity,
                options,
                object : Callback<UserStateDetails> {
                    override fun onResult(userStateDetails: UserStateDetails) {
                        if (userStateDetails.userState == UserState.SIGNED_IN) {
                            // Starts from the "token" entry in the state details map, which may be
                            // null.
                            var token = userStateDetails.details["token"]
                            try {
                                // Replaces it with the Cognito id token when that can be read. If
                                // reading fails, the token from the details map is kept.
                                token = mobileClient.tokens.idToken.tokenString
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Receives the token and the url; the fragment is the callback that
                            // gets the user-details result.
                            LoginApiService.getUserDetails(
                                "userDetails",
                                url,
                                token,
                                callback as AuthenticateUserFragment,
                                mActivity
                            )
                        } else {
                            // Any state other than SIGNED_IN counts as a failure. The toast is
                            // posted to the UI thread because this callback may not run on it.
                            mActivity.runOnUiThread { showFailedToast(mActivity) }
                        }
                    }

                    override fun onError(e: Exception) {
                        mActivity.runOnUiThread { showErrorToast(mActivity) }

                    }
                })
        }

        /**
         * Same flow as initiateAzureLogin, but it uses the Google hosted-UI options.
         */
        fun initiateGoogleLogin(
            url: String?,
            callback: AbstractFragment,
            mActivity: Activity
        ) {

            mobileClient.signOut()
            val options = SignInUIOptions.builder().hostedUIOptions(googleOptions)
                .build()
            mobileClient.showSignIn(
                mActivity,
                options,
                object : Callback<UserStateDetails> {
                    override fun onResult(result: UserStateDetails) {
                        if (result.userState == UserState.SIGNED_IN) {
                            var token = result.details["token"]
                            try {
                                token = mobileClient.tokens.idToken.tokenString
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            LoginApiService.getUserDetails(
                                "userDetails",
                                url,
                                token,
                                callback as AuthenticateUserFragment,
                                mActivity
                            )
                        } else {
                            mActivity.runOnUiThread { showFailedToast(mActivity) }
                        }
                    }

                    override fun onError(e: Exception) {
                        mActivity.runOnUiThread { showErrorToast(mActivity) }

                    }
                })
        }


        /**
         * Used after a backend login. The backend response JSON is parsed here, and its token is
         * replaced with the Cognito id token before it is passed to the authentication fragment's
         * listener.
         */
        fun syncWithCognito(
            username: String?,
            password: String?,
            loginResponse: String,
            mListener: AuthenticateUserFragment.OnFragmentInteractionListener,
            mActivity: Activity
        ) {
            // The same application Gson instance both parses the response and serializes it again.
            val gson = CollPollApplication.getInstance().gson
            val response: LoginResponse = gson.fromJson(loginResponse, LoginResponse::class.java)
            mobileClient.signIn(
                username,
                password,
                null,
                object : Callback<SignInResult> {
                    override fun onResult(result: SignInResult) {
                        when (result.signInState) {
                            // A finished sign-in re-serializes the response with the new token. If
                            // reading the token fails, the response keeps whatever token it
                            // already had.
                            SignInState.DONE -> {
                                try {
                                    response.setToken(mobileClient.tokens.idToken.tokenString)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                mListener.onUserAuthenticated(
                                    gson.toJson(response),
                                    username
                                )
                            }
                            // For SMS multi-factor authentication, the parsed response goes to the
                            // listener unchanged so it can continue the challenge.
                            SignInState.SMS_MFA -> {
                                mListener.onMfaEnabled(response)
                            }
                            else -> mActivity.runOnUiThread { showFailedToast(mActivity) }
                        }
                    }

                    // Errors from signIn itself only show a toast; the listener gets no callback.
                    override fun onError(e: Exception) {
                        mActivity.runOnUiThread { showErrorToast(mActivity) }
                    }
                }
            )
        }

        /**
         * Same as the overload above, but it reports success through onUserAuthenticatedViaPhone
         * on the phone-login fragment's listener.
         */
        fun syncWithCognito(
            username: String?,
            password: String?,
            loginResponse: String,
            mListener: LoginByPhoneFragment.OnFragmentInteractionListener,
            mActivity: Activity
        ) {
            val gson = CollPollApplication.getInstance().gson
            val response: LoginResponse = gson.fromJson(loginResponse, LoginResponse::class.java)
            mobileClient.signIn(
                username,
                password,
                null,
                object : Callback<SignInResult> {
                    override fun onResult(result: SignInResult) {
                        when (result.signInState) {
                            SignInState.DONE -> {
                                try {
                                    response.setToken(mobileClient.tokens.idToken.tokenString)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                mListener.onUserAuthenticatedViaPhone(
                                    gson.toJson(response),
                                    username
                                )
                            }
                            SignInState.SMS_MFA -> {
                                mListener.onMfaEnabled(response)
                            }
                            else -> mActivity.runOnUiThread { showFailedToast(mActivity) }
                        }
                    }

                    override fun onError(e: Exception) {
                        mActivity.runOnUiThread { showErrorToast(mActivity) }
                    }
                }
            )
        }
    }

    /**
     * Receives the outcome of initializeClient: true when initialization returned a result, false
     * when it reported an error.
     */
    interface CognitoResponseListener {
        fun onClientInitialized(status: Boolean)
    }

}
