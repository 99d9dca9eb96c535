/*
 * Carries a term's attendance setting as Gson reads it from JSON keys that match each field. Every
 * field is nullable and stays null when its key is absent.
 */
package com.privatra.collpoll.academics.attendance.dto

import com.google.gson.annotations.SerializedName

data class TermSettingAttendance(
        @SerializedName("termId") var termId: Int? = null,
        @SerializedName("finalDate") var finalDate: String? = null,
        @SerializedName("settingType") var settingType: String? = null,
        @SerializedName("durationLimit") var durationLimit: Int? = null,
        @SerializedName("overrideEnabled") var overrideEnabled: Boolean? = null
)
