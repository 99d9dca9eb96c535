/*
 * Fetches test results for a term course and reports one outcome through LiveData: wrapped results
 * in testResults, or isEmpty, isNoNetwork or isError. getTestResults stores the application
 * context, ignores calls while a request is pending and enqueues the request. Both callback paths
 * clear the pending flag before publishing. Failures, empty bodies and error responses are also
 * logged through RegisterLog with the user's ukid and college name.
 */
package com.privatra.collpoll.academics.studentacademics.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.academics.studentacademics.AcademicsV2ApiInterface
import com.privatra.collpoll.academics.studentacademics.dto.TestResultV2
import com.privatra.collpoll.academics.studentacademics.dto.TestResultVM
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes.ACADEMICS_TEST_FAILURE
import com.privatra.collpoll.common.AnalyticsTypes.CLASS_GROUPS_FAILURE
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TestResultViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the application context set by getTestResults, so it is null until the first call. It
     * is used only to resolve the server_error fallback text.
     */
    private var context: Context? = null
    private val apiInterface = ApiClient.getClient().create(AcademicsV2ApiInterface::class.java)
    private val user: User = CollPollApplication.getInstance().user
    private val gson: Gson = CollPollApplication.getInstance().gson

    val testResults = MutableLiveData<List<TestResultVM>>()
    val isError = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val isNoNetwork = MutableLiveData<Boolean>()
    /**
     * Set before enqueuing and cleared in both callbacks and in the catch. A second getTestResults
     * call made while a request is pending sends nothing, but it still replaces the stored
     * context.
     */
    private var requestInFlight = false

    private val testResultsCallback = object : Callback<List<TestResultV2>> {
        override fun onFailure(call: Call<List<TestResultV2>>, t: Throwable) {
            requestInFlight = false
            // Retrofit reports network-level failures as IOException, and these set isNoNetwork.
            // Any other throwable, such as a conversion error, sets isError.
            if (t is IOException) {
                isNoNetwork.value = true
            } else {
                isError.value = true
            }

            RegisterLog.registerWarningLog("TestResultsViewModel", ACADEMICS_TEST_FAILURE, "Test results failed with ${t.message}", getUserId(), getCollegeName())
        }

        override fun onResponse(call: Call<List<TestResultV2>>, response: Response<List<TestResultV2>>) {
            // The flag is cleared before any LiveData is set, so an observer reacting to the
            // result can issue a new request.
            requestInFlight = false
            if (response.code() == 200) {
                val results = response.body()
                if (results != null && results.isNotEmpty()) {
                    // Only a non-empty list is published; null or empty bodies set isEmpty
                    // instead. Each test is taken into its view model as TestResultVM's
                    // constructor takes it.
                    testResults.value = results.map { TestResultVM(it, getApplication()) }
                } else {
                    isEmpty.value = true
                    RegisterLog.registerWarningLog("ClassGroupsViewModel", ACADEMICS_TEST_FAILURE, "Test results response is empty or null", getUserId(), getCollegeName())
                }
            } else {
                isError.value = true
                // Both values stay null unless the error body parses as an ApiError.
                var errorString: String? = null
                var statusCode: Int? = null

                try{
                    // Any failure in this block is caught and leaves both values null. That
                    // includes a missing body (parsed as an empty string, which Gson maps to null)
                    // and a body that is not JSON.
                    val jsonError = if (response.errorBody() != null) response.errorBody()?.string() else ""
                    val type = object : TypeToken<ApiError>() {}.type
                    val err: ApiError = gson.fromJson(jsonError, type)
                    errorString = err.message
                    statusCode = err.status
                }catch (e:Exception){
                    e.printStackTrace()
                }

                // A null or blank server message falls back to the server_error string resource.
                if (errorString == null || errorString.isEmpty()) {
                    errorString = context?.resources?.getString(R.string.server_error)
                }

                // The status inside the ApiError body takes precedence over the HTTP code. For
                // example, a 500 response whose body carries status 401 is logged as 401.
                RegisterLog.registerErrorLog("TestResultsViewModel", ACADEMICS_TEST_FAILURE, statusCode ?: response.code(), errorString!!, getUserId(), getCollegeName())
            }
        }
    }

    fun getTestResults(mContext: Context, termCourseId: Int?) {
        // The application context is kept rather than the caller's, so the view model holds no
        // reference to an activity.
        this.context = mContext.applicationContext
        try {
            if (!requestInFlight) {
                requestInFlight = true
                val token = Utils.getToken(getApplication())
                // A null termCourseId is sent as -1, and a null ukid is also sent as -1.
                val courseId = termCourseId ?: -1
                val collegeId = user.ukid ?: -1

                apiInterface.getTestResults(token, courseId, collegeId).enqueue(testResultsCallback)
            }
        } catch (e: Exception) {
            requestInFlight = false
            isError.value = true
            RegisterLog.registerWarningLog("ClassGroupsViewModel", CLASS_GROUPS_FAILURE, "Class groups list failed with ${e.message}", getUserId(), getCollegeName())
        }

    }


    /**
     * The user's ukid as text, or null when the ukid is null.
     */
    fun getUserId(): String? = user.ukid?.toString()


    fun getCollegeName(): String? = user.collegeName
}
