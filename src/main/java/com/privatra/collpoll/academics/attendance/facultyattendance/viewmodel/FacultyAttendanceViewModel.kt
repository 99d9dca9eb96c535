/*
 * Builds the encrypted payload for a faculty attendance QR code and the countdown label shown
 * under it. generateQRContent fills a QRCodeDataV2 with timing, allowed user types, the signed-in
 * user's identity, module and device details, serialises it with the application's Gson and
 * encrypts the JSON with AESUtils. getFormattedContent turns the remaining time into an HTML
 * snippet.
 */
package com.privatra.collpoll.academics.attendance.facultyattendance.viewmodel

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.common.dto.QRCodeDataV2
import com.privatra.collpoll.common.dto.QRDeviceData
import com.privatra.collpoll.common.dto.QRModuleData
import com.privatra.collpoll.common.dto.QRUserData
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.common.dto.UserTypes
import com.privatra.collpoll.util.AESUtils

class FacultyAttendanceViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Read once at construction; if the application later holds a different User object, this view
     * model keeps the old one.
     */
    private val user: User = CollPollApplication.getInstance().user
    fun generateQRContent(): String {
        val qrCodeData = QRCodeDataV2()
        qrCodeData.version = 2
        // The current time and the 15000 ms interval travel inside the payload, so each call
        // yields a different string and the code carries its own validity window.
        qrCodeData.current_millis = System.currentTimeMillis()
        qrCodeData.interval_millis = 15000
        qrCodeData.allowed_user_types = listOf(
            UserTypes.FACULTY.originalUserTypes,
            UserTypes.ADMINISTRATOR.originalUserTypes
        )
        val qrUserData = QRUserData()
        qrUserData.id = user.ukid
        qrUserData.name = user.name
        qrUserData.user_type = user.userType
        qrUserData.college_id = user.collegeId
        qrCodeData.user = qrUserData
        val qrModuleData = QRModuleData()
        qrModuleData.type = "staff_attendance"
        qrModuleData.sub_type = "facial_scan"
        qrCodeData.module = qrModuleData
        val qrDeviceData = QRDeviceData()
        qrDeviceData.name = Build.MODEL
        qrDeviceData.os_version = android.os.Build.VERSION.SDK_INT.toString()
        qrDeviceData.app_version = "1.114.1"
        qrCodeData.device = qrDeviceData
        val builder = CollPollApplication.getInstance().gson
        val jsonContent = builder.toJson(qrCodeData)
        return AESUtils("SHA-256").encrypt(jsonContent)
    }

    fun getFormattedContent(millisUntilFinished: Long): String? {
        return if (millisUntilFinished > 0) {
            // Under 5000 ms the seconds show in red, otherwise in green; integer division
            // truncates, so 4900 gives "4 sec" in red and 15000 gives "15 sec" in green, while
            // zero or negative gives a fixed red "0 sec".
            if (millisUntilFinished < 5000) {
                "QR code valid for <font color=#FF0000>" + millisUntilFinished / 1000 + " sec</font>"
            } else {
                "QR code valid for <font color=#34AC68>" + millisUntilFinished / 1000 + " sec</font>"
            }
        } else {
            "QR code valid for <font color=#FF0000>0 sec</font>"
        }
    }
}
