/*
 * Declares the Retrofit endpoints for the login flow. They cover code verification and resend, the
 * email verification limit, status and sending, and the npsFeedback status. Each method returns an
 * unexecuted Call that the caller must enqueue or execute, and every path is relative to the
 * Retrofit base URL.
 */
package com.privatra.collpoll.auth.login

import com.privatra.collpoll.auth.login.dto.NPSStatus
import com.privatra.collpoll.auth.login.dto.OTPRequestBody
import com.privatra.collpoll.auth.login.dto.OTPResponseBody
import com.privatra.collpoll.auth.login.dto.UserVerificationDetails
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginApiInterface {
    @POST("rest/auth/mfaVerification")
    fun verifyOTP(@Body data: OTPRequestBody): Call<OTPResponseBody>

    @POST("rest/auth/mfaSecretResend")
    fun resendOTP(@Query("ukid") ukid: Int): Call<Void>

    @GET("communication/email/limit")
    fun getEmailSentCount(@Header("Auth-Token") token: String?): Call<UserVerificationDetails>

    @GET("communication/email/verificationStatus")
    fun getVerificationStatus(@Header("Auth-Token") token: String?): Call<UserVerificationDetails>

    @POST("communication/email/verification")
    fun sendVerificationEmail(@Header("Auth-Token") token: String?): Call<Void?>

    @GET("npsFeedback/nps")
    fun getNPSStatus(@Header("Auth-Token") token: String?): Call<NPSStatus?>
}
