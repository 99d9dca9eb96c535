/*
 * Holds a named on/off setting with nullable start and end titles, dates and times, as an
 * AndroidViewModel.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class ToggleComponent(
    var name: String?,
    var isChecked: Boolean?,
    var startTitle: String?,
    var startDate: String?,
    var startTime: String?,
    var endTitle: String?,
    var endDate: String?,
    var endTime: String?,
    application: Application) :
    AndroidViewModel(application) {
    /**
     * Keys for the four date and time values; each string equals its constant's name.
     */
    companion object {
        const val KEY_START_DATE = "START_DATE"
        const val KEY_START_TIME = "START_TIME"
        const val KEY_END_DATE = "END_DATE"
        const val KEY_END_TIME = "END_TIME"
    }
}
