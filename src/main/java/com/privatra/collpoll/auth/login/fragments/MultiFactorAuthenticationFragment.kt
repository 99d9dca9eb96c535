/*
 * Runs the one-time-code step of sign-in: the code comes from six single-digit boxes or from an
 * SMS caught through the SMS Retriever API, and it is checked either with
 * AWSMobileClient.confirmSignIn or with the backend verifyOTP call, depending on the cognito
 * argument. The arguments from newInstance are parsed in onViewCreated, which also starts the SMS
 * listener, the 30-second resend timer and the chain of box watchers. All watchers write into the
 * shared otpDigits list and call back into verifyCode, which getOtp reads. On success
 * onLoginSuccess picks the next activity from the user type and verification status, writes the
 * login state to shared preferences, starts that activity and finishes the host.
 */
package com.privatra.collpoll.auth.login.fragments

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.results.SignInResult
import com.amazonaws.mobile.client.results.SignInState
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.auth.login.GenericKeyEvent
import com.privatra.collpoll.auth.login.GenericTextWatcher
import com.privatra.collpoll.auth.login.LoginApiInterface
import com.privatra.collpoll.auth.login.UserLockedActivity
import com.privatra.collpoll.auth.login.dto.OTPRequestBody
import com.privatra.collpoll.auth.login.dto.OTPResponseBody
import com.privatra.collpoll.auth.login.dto.UserVerificationStatus
import com.privatra.collpoll.auth.otp.OtpReceiver
import com.privatra.collpoll.auth.prospectivestudent.ProspectiveStudentOnBoardingActivity
import com.privatra.collpoll.auth.prospectivestudent.ProspectiveStudentProgrammeSelectionActivity
import com.privatra.collpoll.auth.support.dto.CollegeDetail
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.LoginResponse
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.FragmentMultiFactorAuthenticationBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.joda.time.DateTime

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Argument keys written by newInstance and read back in onViewCreated: ARG_PARAM1 carries the
 * CollegeDetail JSON, ARG_PARAM2 the LoginResponse JSON and ARG_PARAM3 the Cognito flag.
 */
private const val ARG_PARAM1 = "selectedCollege"
private const val ARG_PARAM2 = "data"
private const val ARG_PARAM3 = "cognito"

/**
 * Implements OTPCallBackListener so that each GenericTextWatcher, which is given this fragment,
 * can trigger verifyCode.
 */
class MultiFactorAuthenticationFragment : AbstractFragment(), GenericTextWatcher.OTPCallBackListener {
    /**
     * Built once when the fragment is constructed; used for both the verifyOTP and resendOTP
     * requests.
     */
    private val apiInterface: LoginApiInterface =
        ApiClient.getClient().create(LoginApiInterface::class.java)
    /**
     * Parsed from ARG_PARAM2 in onViewCreated; supplies the ukid for both requests and every field
     * onLoginSuccess stores or routes on.
     */
    private var loginResponse: LoginResponse? = null
    /**
     * Set in onAttach and used for intents, receiver registration and toasts; it is null until the
     * fragment is attached.
     */
    private var context: Context? = null
    private var collegeDetail: CollegeDetail? = null
    private lateinit var smsReceiver: OtpReceiver
    private lateinit var smsRetrieverClient: SmsRetrieverClient
    private var countDownTimer: CountDownTimer? = null
    private lateinit var binding: FragmentMultiFactorAuthenticationBinding
    private var progressDialog: ProgressDialog? = null
    /**
     * Null before onViewCreated; only true selects the Cognito path and hides the resend link,
     * while false or null use the backend API.
     */
    private var cognitoStatus: Boolean? = null
    /**
     * Six slots starting at -1, passed by reference to all six watchers so their writes are
     * visible here; before any entry getOtp would return "-1-1-1-1-1-1".
     */
    private var otpDigits: MutableList<Int> = mutableListOf(-1, -1, -1, -1, -1, -1)
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var gson: Gson


    /**
     * Creates the preferences handle, Gson, SMS receiver and retriever client before the view
     * exists, because onViewCreated parses its arguments with gson and starts the retriever right
     * away.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // onLoginSuccess writes all the login state into this preferences file.
        sharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE)
        gson = CollPollApplication.getInstance().getGson()
        smsReceiver = OtpReceiver()
        smsRetrieverClient = SmsRetriever.getClient(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            FragmentMultiFactorAuthenticationBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Undoes the work started in onViewCreated: the receiver is unregistered and the timer stopped
     * so that onTick and onFinish no longer touch the binding.
     */
    override fun onDetach() {
        super.onDetach()
        // unregisterReceiver throws IllegalArgumentException when registerSmsReceiver never ran,
        // for example when starting the retriever failed, so that case is swallowed.
        try {
            getContext()?.unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {
            // Receiver was not registered.
        }
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        setFragmentAlive(false)
    }

    override fun onResume() {
        super.onResume()
        setFragmentAlive(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Not cancelable, so the user cannot close it while a verification is in flight; each
        // result callback dismisses it.
        progressDialog = ProgressDialog(activity)
        progressDialog?.setCancelable(false)
        val bundle = arguments
        // If an argument is missing, getString yields null and Gson's fromJson returns null for a
        // null string, so loginResponse or collegeDetail stays null instead of throwing.
        loginResponse = gson.fromJson(bundle?.getString(ARG_PARAM2), LoginResponse::class.java)
        collegeDetail =
            gson.fromJson(bundle?.getString(ARG_PARAM1), CollegeDetail::class.java)
        // getBoolean falls back to false when the key is absent; only a missing bundle leaves
        // cognitoStatus null.
        cognitoStatus = bundle?.getBoolean(ARG_PARAM3, false)

        // Started before the boxes are wired so that an SMS arriving early can still fill them
        // through setOtpDigits.
        startSmsRetriever()

        // Setup resend otp timer
        if (cognitoStatus == true) {
            // In Cognito mode the resend link is hidden, because resendOtp only calls the backend
            // API; the countdown still runs in both modes.
            binding.loginTimerContainer.resendOtpTextView.visibility = View.GONE
        } else {
            binding.loginTimerContainer.resendOtpTextView.visibility = View.VISIBLE
        }
        startResendTimer()

        binding.loginTimerContainer.resendOtpTextView.setOnClickListener { onResendOtpClicked(it) }

        // The six boxes, in order, each holding one digit of the code.
        val etCodeOne: EditText = binding.codeOneTextView
        val etCodeTwo: EditText = binding.codeTwoTextView
        val etCodeThree: EditText = binding.codeThreeTextView
        val etCodeFour: EditText = binding.codeFourTextView
        val etCodeFive: EditText = binding.codeFiveTextView
        val etCodeSix: EditText = binding.codeSixTextView

        // Each watcher gets its own box, the box after it (null for the sixth, which ends the
        // chain), the shared otpDigits list and this fragment as listener.
        etCodeOne.addTextChangedListener(GenericTextWatcher(this, etCodeOne, etCodeTwo, otpDigits))
        etCodeTwo.addTextChangedListener(
            GenericTextWatcher(
                this,
                etCodeTwo,
                etCodeThree,
                otpDigits
            )
        )
        etCodeThree.addTextChangedListener(
            GenericTextWatcher(
                this,
                etCodeThree,
                etCodeFour,
                otpDigits
            )
        )
        etCodeFour.addTextChangedListener(
            GenericTextWatcher(
                this,
                etCodeFour,
                etCodeFive,
                otpDigits
            )
        )
        etCodeFive.addTextChangedListener(
            GenericTextWatcher(
                this,
                etCodeFive,
                etCodeSix,
                otpDigits
            )
        )
        etCodeSix.addTextChangedListener(GenericTextWatcher(this, etCodeSix, null, otpDigits))

        // The key listeners form the reverse chain: each box is paired with the box before it, and
        // the first box has none.
        etCodeOne.setOnKeyListener(
            GenericKeyEvent(
                etCodeOne,
                null
            )
        )
        etCodeTwo.setOnKeyListener(
            GenericKeyEvent(
                etCodeTwo,
                etCodeOne
            )
        )
        etCodeThree.setOnKeyListener(
            GenericKeyEvent(
                etCodeThree,
                etCodeTwo
            )
        )
        etCodeFour.setOnKeyListener(
            GenericKeyEvent(
                etCodeFour,
                etCodeThree
            )
        )
        etCodeFive.setOnKeyListener(
            GenericKeyEvent(
                etCodeFive,
                etCodeFour
            )
        )
        etCodeSix.setOnKeyListener(
            GenericKeyEvent(
                etCodeSix,
                etCodeFive
            )
        )
    }

    /**
     * Stores the two JSON strings and the flag as arguments so they survive fragment re-creation;
     * they are parsed back in onViewCreated, so both strings must be JSON that Gson can map to
     * CollegeDetail and LoginResponse.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            college: String,
            response: String,
            cognitoStatus: Boolean
        ): MultiFactorAuthenticationFragment {
            return MultiFactorAuthenticationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, college)
                    putString(ARG_PARAM2, response)
                    putBoolean(ARG_PARAM3, cognitoStatus)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Entry point from the box watchers; the dialog is shown only once even if this is called
     * again while a check is still running, and then the check is sent down the Cognito or backend
     * path.
     */
    override fun verifyCode() {
        // isFragmentAlive tracks onResume/onPause, so the dialog is not shown while the fragment
        // is paused.
        if (progressDialog?.isShowing == false && isFragmentAlive) {
            progressDialog?.setMessage("Verifying OTP. Please wait...")
            progressDialog?.show()
        }
        if (cognitoStatus == true) {
            confirmCognitoSignIn()
        } else {
            verifyOtp()
        }
    }

    /**
     * Sends the joined six-digit code to AWSMobileClient.confirmSignIn; in both callbacks the
     * dialog is dismissed first, and the toasts and navigation are posted through runOnUiThread.
     */
    private fun confirmCognitoSignIn() {
        val awsMobileClient = AWSMobileClient.getInstance()
        awsMobileClient.confirmSignIn(getOtp(), object : com.amazonaws.mobile.client.Callback<SignInResult> {
            // Any error from the sign-in service is shown to the user as an incorrect code and
            // logged as a warning with no user id.
            override fun onError(e: Exception?) {
                progressDialog?.let {
                    if (it.isShowing)
                        it.dismiss()
                }
                activity.runOnUiThread(Runnable {
                    Toast.makeText(
                        activity,
                        getString(R.string.message_login_incorrect_otp),
                        Toast.LENGTH_SHORT
                    ).show()
                    RegisterLog.registerWarningLog(
                        "MultiFactorAuthenticationFragment",
                        AnalyticsTypes.LOGIN_OTP_FAILURE,
                        "Cognito OTP verification failed!",
                        userId = null,
                        college = collegeDetail?.name
                    )
                })
            }

            override fun onResult(result: SignInResult?) {
                progressDialog?.let {
                    if (it.isShowing)
                        it.dismiss()
                }
                // Only SignInState.DONE counts as success; any other state, or a null result, is
                // handled like a wrong code. On success the Cognito ID token string becomes the
                // token that onLoginSuccess stores.
                if (SignInState.DONE == result?.signInState) {
                    activity.runOnUiThread(Runnable {
                        Toast.makeText(getContext(), "OTP Verified", Toast.LENGTH_SHORT).show()
                        onLoginSuccess(awsMobileClient.tokens.idToken.tokenString)
                    })
                } else {
                    activity.runOnUiThread {
                        Toast.makeText(
                            activity,
                            getString(R.string.message_login_incorrect_otp),
                            Toast.LENGTH_SHORT
                        ).show()

                        RegisterLog.registerWarningLog(
                            "MultiFactorAuthenticationFragment",
                            AnalyticsTypes.LOGIN_OTP_FAILURE,
                            "Cognito OTP verification failed!",
                            userId = null,
                            college = collegeDetail?.name
                        )
                    }
                }
            }
        })
    }

    /**
     * Joins the digits with no separator; for example, [4, 8, 2, 1, 3, 7] gives "482137".
     */
    private fun getOtp(): String {
        return otpDigits.joinToString(separator = "")
    }

    /**
     * The device's ANDROID_ID, sent as deviceId in the backend verification request.
     */
    @SuppressLint("HardwareIds")
    private fun getDeviceId(): String {
        val androidId: String = Settings.Secure.getString(
            activity.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        return androidId
    }

    /**
     * Starting the retriever is asynchronous: the receiver is registered only when the task
     * succeeds, and on failure the user just sees a toast and must type the code.
     */
    private fun startSmsRetriever() {
        val task = smsRetrieverClient.startSmsRetriever()
        task.addOnSuccessListener { v ->
            registerSmsReceiver(v)
        }
        task.addOnFailureListener { v ->
            onSmsRetrieverFailed(v)
        }
    }

    /**
     * The listener sends each retrieved message to setOtpDigits; a null message becomes "", which
     * gives no digits and leaves the boxes untouched.
     */
    private fun registerSmsReceiver(v: Void?) {
        val smsRetrieverListener = object : OtpReceiver.OnOtpReceivedListener {
            override fun onOtpReceived(otp: String?) {
                setOtpDigits(otp ?: "")
            }
        }
        smsReceiver.setOnOtpReceivedListener(smsRetrieverListener)
        // Registered on the attached context for SmsRetriever.SMS_RETRIEVED_ACTION; onDetach
        // unregisters it.
        context?.registerReceiver(
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        )
    }

    private fun onSmsRetrieverFailed(it: Exception) {
        context?.let {
            Toast.makeText(it, "Something went wrong. Try again later!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Disables and greys out the link before the request so repeated taps cannot send several
     * resends; it is enabled again by resendOtpCallback on failure, or by the restarted timer's
     * onFinish on success.
     */
    private fun onResendOtpClicked(it: View) {
        binding.loginTimerContainer.resendOtpTextView.isEnabled = false
        binding.loginTimerContainer.resendOtpTextView.setTextColor(
            ContextCompat.getColor(
                getContext()!!,
                R.color.disabled_blue_color
            )
        )
        resendOtp()
    }

    /**
     * Any running timer is cancelled first so that two countdowns never write to the same views;
     * the new one runs for 30000 ms, ticking every 1000 ms.
     */
    private fun startResendTimer() {
        countDownTimer?.cancel()
        binding.loginTimerContainer.otpTimerTextView.visibility = View.VISIBLE
        countDownTimer = object : CountDownTimer(30000, 1000) {
            // At the end the countdown text is set to 00:00 and hidden, and the resend link is
            // enabled and given its selectable colour.
            override fun onFinish() {
                binding.loginTimerContainer.otpTimerTextView.text =
                    HtmlCompat.fromHtml("Resend OTP in <b>00:00</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.loginTimerContainer.otpTimerTextView.visibility =
                    View.INVISIBLE
                binding.loginTimerContainer.resendOtpTextView.isEnabled = true
                binding.loginTimerContainer.resendOtpTextView.setTextColor(
                    ContextCompat.getColor(
                        getContext()!!,
                        R.color.selectable_text_background
                    )
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 29600 ms left shows as 29 seconds, which is
                // "00:29".
                binding.loginTimerContainer.otpTimerTextView.text = getTimerContent(millisUntilFinished / 1000)
            }
        }.start()
    }

    /**
     * DateUtils.formatElapsedTime turns seconds into MM:SS (75 gives "01:15"), and the value is
     * bolded through the HTML span.
     */
    fun getTimerContent(time: Long): Spanned {
        val timeTxt = HtmlCompat.fromHtml(
            "Resend OTP in <b>${
                DateUtils.formatElapsedTime(
                    time
                )
            }</b>", HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        return timeTxt
    }

    /**
     * Builds the request from the logged-in user's ukid, the fixed device type "APP", the
     * ANDROID_ID and the joined code, then sends it asynchronously to verifyOtpCallback.
     */
    private fun verifyOtp() {
        val otpRequestBody = OTPRequestBody()
        otpRequestBody.ukid = loginResponse?.user?.ukid
        otpRequestBody.deviceType = "APP"
        otpRequestBody.deviceId = getDeviceId()
        otpRequestBody.secret = getOtp()

        // Only exceptions thrown while creating or enqueueing the call reach this catch and are
        // logged; network errors arrive in verifyOtpCallback.onFailure.
        try {
            apiInterface.verifyOTP(otpRequestBody).enqueue(verifyOtpCallback)
        } catch (ex: Exception) {
            RegisterLog.registerWarningLog(
                "MultiFactorAuthenticationFragment",
                AnalyticsTypes.LOGIN_OTP_FAILURE,
                "Verify otp api failed with ${ex.message}",
                userId = getUserId(),
                college = getCollegeName()
            )
        }
    }

    /**
     * Null when no college detail was passed; used only as the college field of the log entries.
     */
    fun getCollegeName() =
        collegeDetail?.name

    /**
     * The ukid as text (a ukid of 1024 gives "1024"), or null when the login response has no user.
     */
    fun getUserId() =
        loginResponse?.user?.let { "${it.ukid}" }

    /**
     * Handles the backend verification result; both callbacks dismiss the dialog before updating
     * the status text.
     */
    private val verifyOtpCallback = object : Callback<OTPResponseBody> {
        // A transport failure is shown as a no-network message in the status line, not as a wrong
        // code.
        override fun onFailure(call: Call<OTPResponseBody>, t: Throwable) {
            progressDialog?.let {
                if (it.isShowing)
                    it.dismiss()
            }
            binding.statusTextView.text = getString(R.string.message_login_no_network)
            RegisterLog.registerWarningLog(
                "MultiFactorAuthenticationFragment",
                AnalyticsTypes.LOGIN_OTP_FAILURE,
                "Verify otp api failed with ${t.message}",
                userId = getUserId(),
                college = getCollegeName()
            )
        }

        override fun onResponse(
            call: Call<OTPResponseBody>,
            response: Response<OTPResponseBody>
        ) {
            progressDialog?.let {
                if (it.isShowing)
                    it.dismiss()
            }
            // Only HTTP 200 with a body, a non-null token and an attached context leads to login.
            // A 200 without a token is shown as a wrong code, and any other status, 201 included,
            // goes to the error branch.
            when (response.code()) {
                200 -> {
                    val otpResponseBody = response.body()
                    val token = otpResponseBody?.token
                    if (otpResponseBody != null && token != null && context != null) {
                        Toast.makeText(getContext(), "OTP Verified", Toast.LENGTH_SHORT).show()
                        binding.statusTextView.text = ""
                        onLoginSuccess(token)
                    } else {
                        binding.statusTextView.text =
                            getString(R.string.message_login_incorrect_otp)
                        RegisterLog.registerWarningLog(
                            "MultiFactorAuthenticationFragment",
                            AnalyticsTypes.LOGIN_OTP_FAILURE,
                            "Empty body or token is null",
                            userId = getUserId(),
                            college = getCollegeName()
                        )
                    }
                }
                else -> {
                    // The error body is read as an ApiError; an empty or unparsable body ends in
                    // the catch, which leaves the message and status null.
                    binding.statusTextView.text = getString(R.string.message_login_incorrect_otp)
                    var errorStr: String? = ""
                    var errorMessage: String? = null
                    var errorStatusCode: Int? = null
                    try {
                        if (response.errorBody() != null)
                            errorStr = response.errorBody()?.string()
                        val responseJson: ApiError =
                            gson.fromJson(errorStr, object : TypeToken<ApiError>() {}.type)
                        errorMessage = responseJson.message
                        errorStatusCode = responseJson.status
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    // The server's message is logged when present, otherwise the local
                    // incorrect-code text; the status falls back to the HTTP code, so a 401 with
                    // an empty body is logged as 401.
                    val message: String? = when {
                        !errorMessage.isNullOrEmpty() -> errorMessage
                        else -> getString(R.string.message_login_incorrect_otp)
                    }

                    RegisterLog.registerErrorLog(
                        "MultiFactorAuthenticationFragment",
                        AnalyticsTypes.LOGIN_OTP_FAILURE,
                        errorStatusCode ?: response.code(),
                        message,
                        userId = getUserId(),
                        college = getCollegeName()
                    )
                }
            }
        }
    }

    /**
     * Picks the next screen, saves the user and session state, then starts that screen and
     * finishes the host activity. The intent is built first, so the locked-screen extras hold the
     * user as received, before the college name is escaped below.
     */
    private fun onLoginSuccess(token: String) {
        var userLoggedIn = false
        val user = loginResponse?.user
        val collegeId = user?.collegeId

        // Analytics user properties are set only when the user has a college id.
        collegeId?.run {
            val defaultTracker: FirebaseAnalytics =
                CollPollApplication.getInstance().getDefaultTracker()
            defaultTracker.setUserProperty("institute_id", "$collegeId")
            CollPollApplication.getInstance().getDefaultTracker()
                .setUserProperty("UKID", user?.ukid?.toString())
        }

        val userType = user?.userType
        val userVerificationStatus = loginResponse?.userVerificationStatus
        // String?.equals with ignoreCase compares against UserVerificationStatus.BV's string form
        // and returns false when the status is null.
        val isBv = userVerificationStatus.equals(UserVerificationStatus.BV.toString(), true)

        // A user who is not a prospective student goes to Home only when BV; any other status
        // leads to the locked screen. Only the branches that reach Home set userLoggedIn.
        val intent = when {
            userType != "prospective_student" -> {
                // Check if user is blocked
                when {
                    isBv -> {
                        Utils.logEvents(
                            AnalyticsTypes.Sup_Login, Bundle()
                        )
                        userLoggedIn = true
                        Intent(context, HomeActivity::class.java)
                    }
                    else -> {
                        createUserLockedIntent()
                    }
                }
            }
            else -> {
                // A prospective student goes on if BV, or if the email is null or blank and the
                // status is exactly "MV"; this check is case-sensitive, unlike the BV one.
                if (isBv || (TextUtils.isEmpty(user?.email?.trim()) && userVerificationStatus == "MV")) {
                    val isInterestedProgrammeSelected =
                        loginResponse?.interestedProgrammeSelected
                    val isAdmissionFormFilled = loginResponse?.admissionFormFilled

                    // The admission form is checked before programme selection, and only an
                    // explicit false sends the user back; when both flags are null the user goes
                    // to Home.
                    when {
                        isAdmissionFormFilled == false -> {
                            Intent(context, ProspectiveStudentOnBoardingActivity::class.java)
                        }
                        isInterestedProgrammeSelected == false -> {
                            Intent(
                                context,
                                ProspectiveStudentProgrammeSelectionActivity::class.java
                            )
                        }
                        else -> {
                            Utils.logEvents(
                                AnalyticsTypes.Sup_Login, Bundle()
                            )
                            userLoggedIn = true
                            Intent(context, HomeActivity::class.java)
                        }
                    }
                } else {
                    createUserLockedIntent()
                }
            }
        }

        // Escape line breaks in the college name
        loginResponse?.user?.run {
            collegeName?.run {
                // Replaces each real line break with the two characters backslash and n, in place
                // on the user object, before it is cached and published app-wide.
                loginResponse?.user?.collegeName = this.replace("\n", "\\n")
            }
        }
        // Cache the user details as JSON
        Utils.commitUserDetailsToCache(context, gson.toJson(loginResponse?.user, User::class.java))
        // The app-wide user is the same object that was just cached, college name already escaped.
        CollPollApplication.getInstance().user = loginResponse?.user

        // Every write below is collected on one editor and saved together by apply at the end.
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        // The current time, formatted with the app's shared date formatter.
        editor.putString(
            "lastLoginDateTime",
            Constants.CURRENT_TIME_DATE_FORMATTER.print(DateTime())
        )
        editor.putString("token", token)
        editor.putString(
            "selectedCollegeDetail",
            gson.toJson(collegeDetail)
        )
        // The three flags below default to false when the response leaves them null.
        editor.putBoolean(
            "hasAcceptedTerms",
            loginResponse?.isHasAcceptedTerms ?: false
        )
        editor.putBoolean(
            "interestedProgrammeSelected",
            loginResponse?.interestedProgrammeSelected ?: false
        )
        editor.putBoolean(
            "admissionFormFilled",
            loginResponse?.admissionFormFilled ?: false
        )
        editor.putBoolean(
            "emailVerified",
            loginResponse?.user?.isEmailVerified ?: false
        )
        // A null status passed to putString removes the key instead of storing a value.
        editor.putString(
            "userVerificationStatus",
            loginResponse?.userVerificationStatus
        )
        // The college URL is stored and also set as the application's rootUrl, only when
        // collegeDetail has one.
        collegeDetail?.url?.run {
            this@run.run {
                editor.putString("url", this)
                CollPollApplication.getInstance().rootUrl = this
            }
        }

        // Only ever written as true here; when routing leads elsewhere, any stored value stays as
        // it was.
        if (userLoggedIn) {
            editor.putBoolean("userLoggedIn", true)
        }

        // The feature flags are stored as JSON, and only when the response has them.
        loginResponse?.featureFlags?.run {
            editor.putString(
                "userFeatures", gson.toJson(this)
            )
        }

        loginResponse?.user?.run {
            // Picks the first non-null of email, phone, registration id; an empty email is passed
            // over in favour of the phone number.
            val tempUserIdHolder = when {
                !this.email.isNullOrEmpty() -> this.email
                this.phone != null -> this.phone
                this.registrationId != null -> this.registrationId
                else -> ""
            }

            // Only a non-empty credential is stored; a user with an empty email and a null phone
            // and registration id gets "" and nothing is written.
            if (tempUserIdHolder?.isNotEmpty() == true) {
                editor.putString("userCredential", tempUserIdHolder)
            }
        }
        // The count is read before this editor is applied, so a stored 3 becomes 4.
        val loginCount = Utils.getLoginCount(context)
        editor.putInt("userLoginCount", loginCount + 1)

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next activity already sees these values.
        editor.apply()
        // The host activity is finished after starting the next screen, so Back does not return to
        // the code entry.
        startActivity(intent)
        activity.finish()
    }

    /**
     * Carries the user JSON and the raw verification status as extras for UserLockedActivity.
     */
    private fun createUserLockedIntent() = Intent(
        context,
        UserLockedActivity::class.java
    ).apply {
        putExtra(
            "userDetails",
            gson.toJson(loginResponse?.user, User::class.java)
        )
        putExtra("userVerificationBits", loginResponse?.userVerificationStatus)
    }

    /**
     * Uses -1 as the ukid when the login response has no user; the request runs asynchronously and
     * reports to resendOtpCallback.
     */
    private fun resendOtp() {
        try {
            val ukid = loginResponse?.user?.ukid ?: -1
            apiInterface.resendOTP(
                ukid
            ).enqueue(resendOtpCallback)
        } catch (ex: Exception) {
            RegisterLog.registerWarningLog(
                "MultiFactorAuthenticationFragment",
                AnalyticsTypes.LOGIN_OTP_FAILURE,
                "Resend otp api failed with ${ex.message}",
                userId = getUserId(),
                college = getCollegeName()
            )
        }
    }

    /**
     * Handles the resend result; every path except a 200 enables the link again so the user can
     * retry at once.
     */
    private val resendOtpCallback = object : Callback<Void> {
        // On a transport failure the timer is not restarted, so only the link is re-enabled.
        override fun onFailure(call: Call<Void>, t: Throwable) {
            context?.let {
                Toast.makeText(it, getString(R.string.message_login_no_network), Toast.LENGTH_SHORT)
                    .show()
            }
            binding.loginTimerContainer.resendOtpTextView.isEnabled = true
            binding.loginTimerContainer.resendOtpTextView.setTextColor(
                ContextCompat.getColor(
                    binding.loginTimerContainer.resendOtpTextView.context, R.color.selectable_text_background
                )
            )
            RegisterLog.registerWarningLog(
                "MultiFactorAuthenticationFragment",
                AnalyticsTypes.LOGIN_OTP_FAILURE,
                "Resend otp api failed with ${t.message}",
                userId = getUserId(),
                college = getCollegeName()
            )
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // After detach there is no screen to tell and no timer to restart.
            if (context == null) return
            // A 200 confirms the SMS and restarts the countdown; the link stays disabled until
            // that countdown's onFinish.
            when (response.code()) {
                200 -> {
                    Toast.makeText(getContext(), "SMS Sent", Toast.LENGTH_SHORT).show()
                    startResendTimer()
                    RegisterLog.registerInfoLog(
                        "MultiFactorAuthenticationFragment",
                        AnalyticsTypes.LOGIN_OTP_METRICS,
                        "Sent at ${System.currentTimeMillis()}",
                        userId = getUserId(),
                        college = getCollegeName()
                    )
                }
                else -> {
                    // Error bodies are parsed as in verifyOtpCallback, but the fallback message
                    // here is the generic server-error text.
                    binding.loginTimerContainer.resendOtpTextView.isEnabled = true
                    binding.loginTimerContainer.resendOtpTextView.setTextColor(
                        ContextCompat.getColor(
                            binding.loginTimerContainer.resendOtpTextView.context, R.color.selectable_text_background
                        )
                    )
                    var errorStr: String? = ""
                    var errorMessage: String? = null
                    var errorStatusCode: Int? = null
                    try {
                        if (response.errorBody() != null)
                            errorStr = response.errorBody()?.string()
                        val responseJson: ApiError =
                            gson.fromJson(errorStr, object : TypeToken<ApiError>() {}.type)
                        errorMessage = responseJson.message
                        errorStatusCode = responseJson.status
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    val message: String? = when {
                        !errorMessage.isNullOrEmpty() -> errorMessage
                        else -> getString(R.string.message_login_server_error)
                    }

                    RegisterLog.registerErrorLog(
                        "MultiFactorAuthenticationFragment",
                        AnalyticsTypes.LOGIN_OTP_FAILURE,
                        errorStatusCode ?: response.code(),
                        message,
                        userId = getUserId(),
                        college = getCollegeName()
                    )
                }
            }
        }
    }

    private fun setOtpDigits(msg: String) {
        // Only fills the boxes: their GenericTextWatchers write each digit into otpDigits, the list
        // getOtp reads, so later edits in the boxes are read too, and the sixth box asks for one
        // verification. Each character is parsed as a digit; any non-digit throws
        // NumberFormatException, and an empty message gives no digits.
        val digits = msg.flatMap {
            listOf(Integer.parseInt(it.toString()))
        }.toMutableList()

        // Boxes are filled only for an exact six-digit message; "48213" leaves them and otpDigits
        // untouched.
        if (digits.size == 6) {
            binding.codeOneTextView.setText("${digits[0]}")
            binding.codeTwoTextView.setText("${digits[1]}")
            binding.codeThreeTextView.setText("${digits[2]}")
            binding.codeFourTextView.setText("${digits[3]}")
            binding.codeFiveTextView.setText("${digits[4]}")
            binding.codeSixTextView.setText("${digits[5]}")
        }
    }
}
