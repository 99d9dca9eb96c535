/*
 * Asks the server to email the current user a verification link and reports the outcome through
 * three LiveData fields that a screen observes. sendVerificationEmail reads the auth token and
 * enqueues the call with one shared callback. A 200 sets emailSent, a 409 sets alreadyVerified,
 * and any other status or a transport failure sets onError. Other statuses are also logged through
 * RegisterLog with the user id and college from the profile captured at construction.
 */
package com.privatra.collpoll.auth.login.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.auth.login.LoginApiInterface
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserVerificationViewModel(application: Application) : AndroidViewModel(application) {
    private val loginApi: LoginApiInterface = ApiClient.getClient().create(LoginApiInterface::class.java)
    /**
     * Read once when the view model is created, so a later profile change is not seen by userId or
     * collegeName.
     */
    private var user: User? = CollPollApplication.getInstance().userProfileDTO
    val collegeName: String?
        get() = user?.collegeName

    /**
     * Gives the profile's ukid as text, or null when there is no profile or no ukid.
     */
    val userId: String?
        get() {
            return user?.let {
                return if (it.ukid != null)
                    it.ukid!!.toString()
                else
                    null
            }
        }

    val alreadyVerified = MutableLiveData<Boolean>()
    val emailSent = MutableLiveData<Boolean>()
    val onError = MutableLiveData<String?>()

    fun sendVerificationEmail() {
        try {
            loginApi.sendVerificationEmail(Utils.getToken(getApplication())).enqueue(verificationCallback)
        } catch (e: Exception) {
            onError.value = null
        }
    }

    private val verificationCallback = object : Callback<Void?> {
        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            when (response.code()) {
                200 -> emailSent.value = true
                409 -> alreadyVerified.value = true
                else -> {
                    var errorMessage: String? = null
                    var message:String? = null
                    var status:Int? = null
                    try {
                        // A missing body becomes an empty string, which JSONObject rejects, so the
                        // catch runs. For example, a 500 with a plain-text body shows the default
                        // text and logs status 500.
                        val responseError = response.errorBody()?.string() ?: ""
                        val jsonObject = JSONObject(responseError)
                        errorMessage = jsonObject.getString("message")
                        message = jsonObject.getString("message")
                        status = jsonObject.getInt("status")
                    } catch (e: Exception) {
                        // If message parsed but status did not, errorMessage keeps the server text
                        // for the screen while the log gets the exception text.
                        message = e.message
                    }
                    val statusCode = status ?: response.code()
                    val logMessage = message.let {
                        if(it.isNullOrEmpty()) {
                            "Unable to sent verification email. Please try again!"
                        } else
                            it
                    }
                    onError.value = errorMessage ?: "Unable to sent verification email. Please try again!"
                    RegisterLog.registerErrorLog("UserVerificationViewModel", AnalyticsTypes.EMAIL_VERIFICATION_FAILURE, statusCode, logMessage, userId, collegeName)
                }
            }
        }

        override fun onFailure(call: Call<Void?>, t: Throwable) {
            onError.value = null
        }
    }
}
