/*
 * Shows a bottom sheet where the user picks notification and email options and then creates a
 * session on the server. The CreateSessionViewModel, shared with the host activity, supplies the
 * session body builder and the module id. This sheet only writes the two flags onto the builder
 * before building the body. Submitting disables the controls and enqueues a Retrofit call. On
 * success the callback dismisses the sheet and passes the new session id to the listening
 * activity; otherwise it re-enables the controls, shows an error toast and logs the failure, and
 * an exception while sending takes the same re-enable and log path.
 */
package com.privatra.collpoll.classroomv2.faculty.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroomv2.ClassroomV2ApiInterface
import com.privatra.collpoll.classroomv2.faculty.dto.SessionResponse
import com.privatra.collpoll.classroomv2.faculty.viewmodel.CreateSessionViewModel
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.FragmentCreateSessionBinding
import com.privatra.collpoll.network.ApiClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonSyntaxException

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The host activity must implement OnSessionCreationListener to learn the new session id;
 * otherwise a successful creation only shows a toast.
 */
class CreateSessionBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Null until onCreateView inflates the layout, so every access goes through safe calls and
     * does nothing to the UI when there is no view.
     */
    private var binding: FragmentCreateSessionBinding? = null
    private var listener: OnSessionCreationListener? = null

    /**
     * These fields take the builder's restored choices and then change through the checkbox
     * listeners, so a submit without touching a box keeps the restored state.
     */
    private var sendNotification = false
    private var sendEmail = false

    /**
     * Set in onAttach; the error toast in the callback uses it rather than the nullable context.
     */
    lateinit var mContext: Context

    lateinit var viewModel: CreateSessionViewModel

    /**
     * Read once when the fragment object is constructed; getUserId and getCollegeName return null
     * when it is null.
     */
    private var user: User? = CollPollApplication.getInstance().user

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
        // The listener comes only from the host activity; a context that does not implement the
        // interface leaves it null, and onSessionCreated is then skipped.
        if (context is OnSessionCreationListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

        // Scoped to the activity, so this sheet works on the same ViewModel instance, and the same
        // builder, as other fragments of that activity.
        viewModel =
            ViewModelProvider(requireActivity())[CreateSessionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_create_session,
            container,
            false
        )

        // A null flag on the builder shows as unchecked, and the fields below copy the same values
        // so they start equal to the boxes.
        binding?.sendNotificationCheckBox?.isChecked =
            viewModel.sessionBodyBuilder.sendNotification ?: false
        binding?.sendEmailCheckBox?.isChecked =
            viewModel.sessionBodyBuilder.sendEmail ?: false
        sendNotification = viewModel.sessionBodyBuilder.sendNotification ?: false
        sendEmail = viewModel.sessionBodyBuilder.sendEmail ?: false

        // Listeners are attached only after isChecked is set, so restoring the boxes does not fire
        // them.
        binding?.sendNotificationCheckBox?.setOnCheckedChangeListener(::onSendNotificationChanged)
        binding?.sendEmailCheckBox?.setOnCheckedChangeListener(::onSendEmailChanged)

        binding?.submitTextView?.setOnClickListener(::submitSession)

        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a callback that arrives after detach does not call into the old activity.
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onSendNotificationChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        sendNotification = isChecked
    }

    private fun onSendEmailChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        sendEmail = isChecked
    }

    private fun submitSession(view: View?) {
        // The flags are written into the shared builder before the body is built, so the body
        // carries the current choices and a sheet created later for the same activity starts from
        // them.
        viewModel.sessionBodyBuilder.sendNotification = sendNotification
        viewModel.sessionBodyBuilder.sendEmail = sendEmail

        val createSessionBody = viewModel.sessionBodyBuilder.getCreateSessionBody()

        // The controls stay disabled until the callback or the catch below re-enables them, which
        // blocks a second submit while the request is pending.
        binding?.sendNotificationCheckBox?.isEnabled = false
        binding?.sendEmailCheckBox?.isEnabled = false
        binding?.submitTextView?.isEnabled = false

        try {
            val apiInterface = ApiClient.getClient().create(ClassroomV2ApiInterface::class.java)
            val accessToken = Utils.getToken(context)
            val moduleId = viewModel.moduleId
            // A null module id is sent as -1.
            apiInterface.createSession(accessToken, moduleId ?: -1, createSessionBody)
                .enqueue(sessionCallback)
        } catch (ex: Exception) {
            binding?.sendNotificationCheckBox?.isEnabled = true
            binding?.sendEmailCheckBox?.isEnabled = true
            binding?.submitTextView?.isEnabled = true

            RegisterLog.registerWarningLog(
                "CreateSessionBottomSheetFragment",
                AnalyticsTypes.CREATE_SESSION_FAILURE,
                ex.message ?: ex.toString(),
                getUserId(),
                getCollegeName()
            )
        }
    }

    private val sessionCallback = object : Callback<SessionResponse> {
        override fun onResponse(
            call: Call<SessionResponse>,
            response: Response<SessionResponse>
        ) {
            // Only status 201 counts as success, and any other code, including other 2xx codes,
            // takes the error path.
            if (response.code() == 201) {
                dismiss()
                Toast.makeText(context, "Session created!", Toast.LENGTH_LONG)
                    .show()
                // If the body or its sessionId is null, the listener receives -1.
                listener?.onSessionCreated(response.body()?.sessionId ?: -1)
            } else {
                binding?.sendNotificationCheckBox?.isEnabled = true
                binding?.sendEmailCheckBox?.isEnabled = true
                binding?.submitTextView?.isEnabled = true

                var message: String? = null
                var status: Int? = null
                try {
                    // The error body is read as JSON with message and status keys; if parsing
                    // stops early, the values read so far stay set and the rest stay null.
                    val jsonError = response.errorBody()?.string() ?: ""
                    val jsonObject = JSONObject(jsonError)
                    message = jsonObject.getString("message")
                    status = jsonObject.getInt("status")
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Example: a 400 reply whose body is {"message":"Bad"} sets message, then getInt
                // throws for status, giving errorCode 400 and errorMessage Bad.
                val errorCode = status ?: response.code()
                val errorMessage = if (message.isNullOrEmpty()) "Creation failed. Try again later!"
                else message

                Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show()
                RegisterLog.registerErrorLog(
                    "CreateSessionBottomSheetFragment",
                    AnalyticsTypes.CREATE_SESSION_FAILURE,
                    errorCode,
                    errorMessage,
                    getUserId(),
                    getCollegeName()
                )
            }
        }

        // Called when no HTTP reply is produced; no toast is shown here, only the controls are
        // re-enabled and a warning is logged.
        override fun onFailure(call: Call<SessionResponse>, t: Throwable) {
            binding?.sendNotificationCheckBox?.isEnabled = true
            binding?.sendEmailCheckBox?.isEnabled = true
            binding?.submitTextView?.isEnabled = true

            RegisterLog.registerWarningLog(
                "CreateSessionBottomSheetFragment",
                AnalyticsTypes.CREATE_SESSION_FAILURE,
                t.message ?: t.toString(),
                getUserId(),
                getCollegeName()
            )
        }
    }

    fun getCollegeName(): String? {
        return user?.collegeName
    }

    fun getUserId(): String? {
        // Returns null when either the user or its ukid is null.
        return user?.ukid?.toString()
    }

    /**
     * Receives the id from a 201 response, or -1 when the response carries none.
     */
    interface OnSessionCreationListener {
        fun onSessionCreated(sessionId: Int)
    }

    /**
     * newInstance takes no arguments, because every input comes from the activity-scoped
     * ViewModel.
     */
    companion object {
        /**
         * @return a new instance of CreateSessionBottomSheetFragment
         */
        fun newInstance(): CreateSessionBottomSheetFragment {
            return CreateSessionBottomSheetFragment()
        }
    }
}
