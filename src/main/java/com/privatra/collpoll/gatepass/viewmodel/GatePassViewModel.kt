/*
 * Drives the gate-pass console screen. fetchSocketUrl asks GatePassApiService for a websocket URL,
 * and this object, as the ResponseListener, receives the reply. A good reply is published to
 * socketUrl; a failed request or empty reply sets connectionFailed. Arriving entries go through
 * updateEntry, which prepends them to gatePassEntryList from any thread. The remaining methods
 * turn nullable entry fields into display strings, drawables and View visibility constants for
 * data binding. The user details are read once at construction and supply the user id and college
 * name attached to every log entry.
 */
package com.privatra.collpoll.gatepass.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.volley.VolleyError
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.gatepass.GatePassApiService

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import org.joda.time.format.DateTimeFormat
import org.json.JSONObject

class GatePassViewModel(application: Application) : AndroidViewModel(application),
    ResponseListener {

    /**
     * The tag is sent with the request and compared in onSuccessResponse, so only replies to this
     * request are handled.
     */
    private val socketUrlTag: String = "fetchSocketUrlTag"
    val gatePassEntryList: MutableLiveData<MutableList<GatePassEntryVM>> = MutableLiveData()
    val socketUrl: MutableLiveData<String> = MutableLiveData()
    val connectionFailed: MutableLiveData<Boolean> = MutableLiveData()
    private val user: User? = Utils.getUserDetails(application)
    /**
     * While true, fetchSocketUrl sends nothing. No method in this class sets it, so the value is
     * left to callers.
     */
    var retry = false

    fun fetchSocketUrl() {
        if (!retry) {
            val body = JSONObject()
            body.put("feature", "GATE_PASS_MANAGEMENT")
            val token = Utils.getToken(getApplication())
            GatePassApiService.getSocketUrl(socketUrlTag, token, body.toString(), this, getApplication())
        }
    }

    fun getCollegeName() = user?.collegeName
    /**
     * Uses java.time on API 26 and above and Joda-Time below. Both use the same pattern, giving
     * day, short month name, year and the full weekday name in parentheses.
     */
    fun getCurrentTime(): String {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val currentDate = LocalDateTime.now()
            val dateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy (EEEE)")
            currentDate.format(dateTimeFormatter)
        } else {
            val currentTime = org.joda.time.LocalDateTime.now()
            val dateTimeFormatter = DateTimeFormat.forPattern("dd MMM yyyy (EEEE)")
            dateTimeFormatter.print(currentTime)
        }
    }

    /**
     * A null or empty photo returns an empty string without calling sanitizeUrl.
     */
    fun getPhoto(photo: String?): String {
        return if (!photo.isNullOrEmpty()) {
            Utils.sanitizeUrl(photo)
        } else {
            ""
        }
    }

    fun getUserId() = user?.ukid?.toString()

    /**
     * The status code is null when the error has no network response. Every error, whatever its
     * request tag, ends by setting connectionFailed.
     */
    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        var errorMessage = "Web socket initialisation failed"
        val statusCode = error?.networkResponse?.statusCode
        try {
            errorMessage = error?.networkResponse?.data?.let { String(it) }.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        RegisterLog.registerErrorLog("GatePassViewModel", AnalyticsTypes.GATE_PASS_CONSOLE, statusCode, errorMessage, getUserId(), getCollegeName())
        connectionFailed.value = true
    }

    /**
     * The data must start with "{" before it is parsed as a JSON object. An object without
     * websocketURL only logs a warning, and connectionFailed is left unchanged in that case.
     */
    override fun onSuccessResponse(data: String?, requestTag: String?) {
        if (requestTag == socketUrlTag) {
            if (!data.isNullOrEmpty() && data.startsWith("{")) {
                val responseObject = JSONObject(data)
                if (responseObject.has("websocketURL")) {
                    socketUrl.value = responseObject.get("websocketURL").toString()
                } else {
                    RegisterLog.registerWarningLog("GatePassViewModel", AnalyticsTypes.GATE_PASS_CONSOLE, "Web socket url not found", getUserId(), getCollegeName())
                }
            } else {
                RegisterLog.registerWarningLog("GatePassViewModel", AnalyticsTypes.GATE_PASS_CONSOLE, "Api success with empty data", getUserId(), getCollegeName())
                connectionFailed.value = true
            }
        }
    }

    /**
     * With a positive year and a programme, the result is the year string, " - ", then the
     * programme. A null or zero year gives the programme alone, and no programme gives the year
     * string alone. Having neither gives an empty string.
     */
    fun setBatchYear(year: Int?, programme: String?): String {
        return if (!programme.isNullOrEmpty() && year != null && year > 0) {
            String.format(Locale.getDefault(), "%s - %s", Utils.getYearString(year), programme)
        } else if (year != null && year > 0) {
            Utils.getYearString(year)
        } else {
            if (programme.isNullOrEmpty())
                ""
            else
                programme
        }
    }

    @SuppressLint("DefaultLocale")
    fun setDrawable(
        isAllowed: Boolean?,
        status: String?
    ): Drawable {
        // The default is the not-allowed border. A non-empty status takes precedence over
        // isAllowed and is matched after trimming and lowercasing, so " In Campus " matches "in
        // campus". A status matching none of the three cases keeps the default.
        var drawable: Drawable? = ContextCompat.getDrawable(getApplication(), R.drawable.border_user_not_allowed)
        if (!status.isNullOrEmpty()) {
            when (status.trim().lowercase(Locale.getDefault())) {
                "in campus" -> drawable = ContextCompat.getDrawable(getApplication(), R.drawable.border_user_allowed)
                "out of campus" -> drawable = ContextCompat.getDrawable(getApplication(), R.drawable.border_user_not_allowed)
                "in campus (late)" -> drawable = ContextCompat.getDrawable(getApplication(), R.drawable.border_user_late)
            }
        } else if (isAllowed != null) {
            drawable = if (isAllowed) {
                ContextCompat.getDrawable(getApplication(), R.drawable.border_user_allowed)
            } else {
                ContextCompat.getDrawable(getApplication(), R.drawable.border_user_not_allowed)
            }
        }
        return drawable!!
    }

    /**
     * The input must be in the form yyyy-MM-dd HH:mm:ss, and any other form throws while parsing.
     * For example, a time part of 14:05:00 comes out as 02:05 followed by the locale's afternoon
     * marker.
     */
    fun setFormattedTime(time: String?): String {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (!time.isNullOrEmpty()) {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                val resultTime = LocalDateTime.parse(time, formatter)
                resultTime.format(DateTimeFormatter.ofPattern("hh:mm a"))
            } else {
                ""
            }
        } else {
            if (!time.isNullOrEmpty()) {
                val resultTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(time)
                resultTime.toString(DateTimeFormat.forPattern("hh:mm a"))
            } else {
                ""
            }
        }
    }

    /**
     * Each non-empty part is passed through Utils.upperCaseAllFirst. When both are present they
     * are joined with " | ", user type first; one alone appears without the separator.
     */
    fun setUserInfo(userType: String?, accommodationType: String?): String {
        return if (!userType.isNullOrEmpty() || !accommodationType.isNullOrEmpty()) {
            var info = ""
            if (!userType.isNullOrEmpty()) {
                info = Utils.upperCaseAllFirst(userType)
            }
            if (!accommodationType.isNullOrEmpty()) {
                info = if (info.isNotEmpty()) {
                    "$info | ${Utils.upperCaseAllFirst(accommodationType)}"
                } else {
                    Utils.upperCaseAllFirst(accommodationType)
                }
            }
            info
        } else {
            ""
        }
    }

    /**
     * Visible exactly when setUserInfo is non-empty, which happens when either argument is
     * non-empty.
     */
    fun setUserInfoVisibility(userType: String?, accommodationType: String?): Int {
        return if (setUserInfo(userType, accommodationType).isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * A non-empty status wins. Otherwise true gives "Allowed" and false gives "Not Allowed", and a
     * null flag with no status gives an empty string.
     */
    fun setUserStatus(isAllowed: Boolean?, status: String?): String {
        return if (!status.isNullOrEmpty()) {
            Utils.upperCaseAllFirst(status)
        } else {
            isAllowed?.let {
                if (it) {
                    "Allowed"
                } else {
                    "Not Allowed"
                }
            } ?: ""
        }
    }

    /**
     * Only a positive Int or a non-empty String is visible. Any other type, including Long or a
     * nonzero Double, gives GONE.
     */
    fun setVisibility(value: Any?): Int {
        return if (value is Int && value > 0 || value is String && value.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The current list is changed in place and the same instance is set again, with the newest
     * entry at index 0. setValue may only run on the main thread, so other threads use postValue
     * instead.
     */
    fun updateEntry(entry: GatePassEntryVM) {
        var newList = gatePassEntryList.value
        if (!newList.isNullOrEmpty()) {
            newList.add(0, entry)
        } else {
            if (newList == null) {
                newList = mutableListOf()
            } else {
                newList.clear()
            }
            newList.add(entry)
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            gatePassEntryList.value = newList
        } else {
            gatePassEntryList.postValue(newList)
        }
    }

    /**
     * Having no network is reported the same way as a failed request.
     */
    override fun onNoNetworkConnection(requestTag: String?) {
        connectionFailed.value = true
    }

    /**
     * GONE exactly when setBatchYear would return an empty string: no positive year and no
     * programme.
     */
    fun setProgrammeVisibility(year: Int?, programme: String?): Int {
        return if ((year == null || year <= 0) && programme.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * INVISIBLE keeps the view's space in the layout, unlike the GONE returned by the other
     * visibility methods.
     */
    fun setStatusVisibility(value: Boolean?, status: String?): Int {
        return if (value == null && status.isNullOrEmpty()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    fun setTextOrReturn(value: String?): String {
        return value ?: ""
    }
}
