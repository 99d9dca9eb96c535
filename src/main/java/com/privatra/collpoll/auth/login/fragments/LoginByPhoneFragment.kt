/*
 * Runs phone-and-password sign-in for a college chosen earlier: the college arrives as a JSON
 * argument, the user enters a phone number and password, and submitLogin checks both fields before
 * sending the request through LoginApiService. The fragment itself is the ResponseListener, so
 * success and failure return to its callbacks, and they handle only replies carrying
 * loginRequestTag. A successful reply is parsed and passed with the typed password to
 * AwsCognitoClient.syncWithCognito, with the host activity as the OnFragmentInteractionListener.
 * Failures and lost connections dismiss the shared progress dialog and, while the fragment is
 * resumed, offer a retry that repeats submitLogin.
 */
package com.privatra.collpoll.auth.login.fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.volley.VolleyError
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.auth.cognito.AwsCognitoClient
import com.privatra.collpoll.auth.login.LoginApiService
import com.privatra.collpoll.auth.support.dto.CollegeDetail
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.dto.LoginResponse
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.databinding.LayoutLoginViaPhoneBinding
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceStudentHistoryViewModel
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LoginByPhoneFragment : AbstractFragment(), CountryCodeBottomSheetFragment.OnCountryCodeChangeListener,
    ResponseListener {

    /**
     * Set in onAttach and cleared in onDetach; onAttach throws unless the host implements the
     * interface.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Created once in onCreate and shared by authenticate and all three response callbacks, which
     * each dismiss it.
     */
    private var progressDialog: ProgressDialog? = null
    private var viewModel: MarketplaceStudentHistoryViewModel? = null
    /**
     * Holds the dial code with its plus sign; onCountrySelected replaces it, and getFullLoginId
     * strips the plus when building the login id.
     */
    private var countryCode: String? = "+91"
    private var collegeDetail: CollegeDetail? = null
    /**
     * Tracks which input type and eye icon the touch listener last applied, so the next tap on the
     * icon reverses it.
     */
    private var passwordVisible: Boolean = false

    /**
     * Sent with the login request and compared against the tag in every callback, so replies for
     * other tags are ignored.
     */
    private val loginRequestTag = "loginRequestTag"

    lateinit var binding: LayoutLoginViaPhoneBinding

    private val gson = CollPollApplication.getInstance().gson

    /**
     * Joins the dial code and typed number with a hyphen, for example "+91" and "98765" give
     * "91-98765"; a null or empty code leaves the typed text unchanged.
     */
    private fun getFullLoginId(): String {
        var loginId = binding.loginIdEditText.text.toString()
        if (!countryCode.isNullOrEmpty()) {
            loginId = java.lang.String.format("%s-%s", countryCode?.replace("+", ""), loginId)
        }
        return loginId
    }

    /**
     * Checks the raw typed number, before any dial code is added, and stops at the first bad
     * field. The number must be 1 to 10 characters, so an 11-character entry is rejected; the
     * password only needs to be non-empty. Returning early leaves the password field's error as it
     * was.
     */
    private fun validateInputs(firstFactor: String, password: String): Boolean {
        if (firstFactor.length > 10) {
            binding.loginIdEditText.error = "Invalid phone number"
            return false
        } else if (firstFactor.isNotEmpty()) {
            binding.loginIdEditText.error = null
        } else {
            binding.loginIdEditText.error = getString(R.string.login_fill_login_id)
            return false
        }

        if (password.isEmpty()) {
            binding.passwordEditText.error = getString(R.string.login_fill_login_id)
            return false
        } else {
            binding.passwordEditText.error = null
        }
        return true
    }

    private fun authenticate(password: String) {
        // A dialog that is already showing is dismissed and shown again with the signing-in
        // message; if no dialog exists, the request is still sent.
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            progressDialog!!.setMessage(getString(R.string.signing_in))
            progressDialog!!.show()
        }
        // collegeDetail must already have been parsed in onCreateView, and the non-null assertion
        // throws if it was not. Its url is the request target, and the login id carries the
        // dial-code prefix.
        LoginApiService.authenticateV3(
            loginRequestTag,
            collegeDetail!!.url,
            null,
            getFullLoginId(),
            null,
            password,
            this,
            activity
        )
    }

    private fun handleLoginResponse(data: String) {
        val loginResponse = gson.fromJson(data, LoginResponse::class.java)
        // When the response yields no Cognito login credential, the typed number is used instead,
        // trimmed but without the dial-code prefix.
        var username = AwsCognitoClient.getLoginCredential(loginResponse)
        val password = binding.passwordEditText.text.toString()
        if (username == null) {
            username = binding.loginIdEditText.text.trim().toString()
        }
        // Returns quietly if the fragment is detached. The activity is cast to the listener, which
        // onAttach has already required.
        val host = activity ?: return
        AwsCognitoClient.syncWithCognito(username, password, data, host as OnFragmentInteractionListener, host)
    }

    private fun submitLogin() {
        val firstFactor: String = binding.loginIdEditText.text.toString()
        val password: String = binding.passwordEditText.text.toString()
        // An invalid input shows the field error and sends nothing. Both the submit button and the
        // retry buttons in the alerts come through here.
        if (!validateInputs(firstFactor, password))
            return

        authenticate(password)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }


    /**
     * The code may be null. In that case the next login id is sent with no prefix.
     */
    override fun onCountrySelected(code: String?) {
        this.countryCode = code
        binding.countryCodeTextView.text = code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the activity, so it is shared with other fragments of the
        // same host.
        viewModel = ViewModelProvider(requireActivity()).get(MarketplaceStudentHistoryViewModel::class.java)
        progressDialog = ProgressDialog(activity)
        // A non-cancellable dialog stops the user from dismissing it while the login request is
        // pending.
        progressDialog!!.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_login_via_phone, container, false)

        // Reads the JSON stored by newInstance. If the argument is missing, Gson returns null, and
        // the college name field is hidden.
        collegeDetail = gson.fromJson(arguments?.getString("selectedCollege"), CollegeDetail::class.java)

        if (collegeDetail?.name.isNullOrEmpty()) {
            binding.collegeNameEditText.visibility = View.GONE
        } else {
            binding.collegeNameEditText.visibility = View.VISIBLE
            binding.collegeNameEditText.setText(collegeDetail?.name)
        }

        binding.countryCodeTextView.text = countryCode
        binding.countryCodeTextView.setOnClickListener {
            val bottomSheetFragment = CountryCodeBottomSheetFragment()
            bottomSheetFragment.setListener(this)
            bottomSheetFragment.show(childFragmentManager, "CountryCodeBottomSheetFragment")
        }

        binding.submitDetailsTextView.setOnClickListener { submitLogin() }

        // The eye icon is shown only while the password has text. Typing also clears any earlier
        // validation error on the field.
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    binding.passwordEditText.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(activity!!, R.mipmap.ic_indicator_eye_default),
                        null
                    )
                    binding.passwordEditText.error = null
                } else {
                    binding.passwordEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.passwordEditText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Index 2 of compoundDrawables is the right drawable, since the array is ordered
                // left, top, right, bottom.
                val DRAWABLE_RIGHT = 2
                val extras = binding.passwordEditText


                val drawableRight = extras.compoundDrawables[DRAWABLE_RIGHT]

                if (event != null) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        // A lift counts as a tap on the icon when it falls within the icon's width
                        // of the right edge. For example, a 600 px field with a 48 px icon reacts
                        // for x from 552. With no icon, which happens when the field is empty,
                        // nothing toggles.
                        if (drawableRight != null && event.x >= extras.width - drawableRight.bounds.width()) {
                            if (passwordVisible) {
                                extras.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                                extras.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    ContextCompat.getDrawable(
                                        activity!!,
                                        R.mipmap.ic_indicator_eye_default
                                    ),
                                    null
                                )
                                passwordVisible = false
                            } else {
                                // The visible-password variation shows the typed text unmasked
                                extras.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                extras.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    ContextCompat.getDrawable(
                                        activity!!,
                                        R.mipmap.ic_indicator_eye_pressed
                                    ),
                                    null
                                )
                                passwordVisible = true
                            }
                            // Consuming the event stops the EditText from treating an icon tap as
                            // a normal touch. Returning false below leaves all other touches to
                            // the EditText.
                            return true
                        }
                    }
                }
                return false
            }
        })
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        // The progress dialog is dismissed whenever the fragment is added. The alert is skipped
        // while the fragment is paused, because the alive flag is cleared in onPause and set
        // again in onResume.
        if (progressDialog != null && progressDialog!!.isShowing && isAdded) {
            progressDialog!!.dismiss()
        }
        // The status code is null when the error carries no network response, and it is logged
        // that way.
        val statusCode: Int? = error?.networkResponse?.statusCode
        if (requestTag == loginRequestTag) {
            // Parses the response body as an ApiError and uses its message. A missing body,
            // missing message or parse failure, including a null error or response, falls back to
            // the generic server error text.
            val message = try {
                CollPollApplication.getInstance().gson.fromJson<ApiError>(String(error!!.networkResponse.data),
                    object : TypeToken<ApiError>() {}.type)?.message ?: resources.getString(R.string.server_error)
            } catch (e: java.lang.Exception) {
                resources.getString(R.string.server_error)
            }
            if (isFragmentAlive) {
                val alertDialog =
                    AlertUtil.getAlertDialog(
                        activity, null,
                        message,
                        getString(android.R.string.ok)
                    )
                alertDialog.setNegativeButton(
                    android.R.string.ok
                ) { dialogP: DialogInterface, which: Int ->
                    dialogP.dismiss()
                }
                // The retry runs the full validation again with the current field values, rather
                // than reusing the failed request.
                alertDialog.setPositiveButton(
                    R.string.try_again
                ) { dialogInterface: DialogInterface?, which: Int ->
                    submitLogin()
                }
                alertDialog.show()
            }

            // The failure is logged even when the alert was skipped because the fragment is
            // paused.
            RegisterLog.registerErrorLog(
                "LoginByPhoneFragment",
                AnalyticsTypes.LOGIN_AUTHENTICATE_FAILURE,
                statusCode,
                message,
                null,
                collegeDetail?.name
            )

        }
    }

    override fun onNoNetworkConnection(requestTag: String?) {
        if (progressDialog != null && progressDialog!!.isShowing && isAdded) {
            progressDialog!!.dismiss()
        }
        // Uses the same OK and retry alert as a login error, but logs nothing.
        if (requestTag == loginRequestTag && isFragmentAlive) {
            AlertUtil.getAlertDialog(
                activity, null, getString(R.string.network_not_available_error),
                getString(android.R.string.ok)
            ).setNegativeButton(
                android.R.string.ok
            ) { dialogP: DialogInterface?, which: Int ->
                dialogP?.dismiss()
            }.setPositiveButton(
                R.string.try_again
            ) { dialogInterface: DialogInterface?, which: Int ->
                submitLogin()
            }.show()
        }

    }

    override fun onPause() {
        super.onPause()
        // Clears the flag that both failure callbacks check before showing an alert.
        setFragmentAlive(false)
    }

    override fun onResume() {
        super.onResume()
        setFragmentAlive(true)
    }

    override fun onSuccessResponse(data: String?, requestTag: String?) {
        if (progressDialog != null && progressDialog!!.isShowing && isAdded) {
            progressDialog!!.dismiss()
        }
        // A null or empty body is ignored, but the dialog has already been dismissed above.
        if (requestTag == loginRequestTag && !data.isNullOrEmpty()) {
            handleLoginResponse(data)
        }
    }


    /**
     * Implemented by the host activity. handleLoginResponse passes the host as this listener to
     * AwsCognitoClient.syncWithCognito.
     */
    interface OnFragmentInteractionListener {
        fun onUserAuthenticatedViaPhone(response: String?, credential: String?)

        fun onMfaEnabled(response: LoginResponse?)
    }

    companion object {
        /**
         * The college argument is a CollegeDetail JSON string. onCreateView reads it back from
         * "selectedCollege" and parses it with Gson.
         */
        fun newInstance(college: String?): LoginByPhoneFragment {
            val fragment = LoginByPhoneFragment()
            val bundle = Bundle()
            bundle.putString("selectedCollege", college)
            fragment.arguments = bundle
            return fragment
        }
    }
}
