/*
 * Loads the user's grade sheets for an exam and exposes them to the UI as one flat list.
 * getGradeSheets sends the token, examId and the user's ukid, and the callback either publishes to
 * masterData or sets isEmpty. The flat list mixes section-key strings, GradeSheetDTO rows and
 * DummyEntry placeholders, which match the header, entry and message row holders. examId must be
 * set before getGradeSheets is called.
 */
package com.privatra.collpoll.academics.studentacademics.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.academics.studentacademics.StudentAcademicsApiInterface
import com.privatra.collpoll.academics.studentacademics.dto.DummyEntry
import com.privatra.collpoll.academics.studentacademics.dto.GradeSheetDTO
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentGradeSheetViewModel(application: Application) : AndroidViewModel(application) {

    private val apiInterface = ApiClient.getClient().create(StudentAcademicsApiInterface::class.java)

    // For getting result for particular exam
    var examId: Int? = -1

    val user: User? = CollPollApplication.getInstance().user

    val masterData = MutableLiveData<ArrayList<Any>>()

    val isEmpty = MutableLiveData<Boolean>()

    /**
     * masterData changes only for a 200 status with a non-empty map. Any other status, a null or
     * empty body, or a transport failure sets isEmpty to true instead.
     */
    private val gradeSheetCallback = object : Callback<Map<String, ArrayList<GradeSheetDTO>>> {
        override fun onResponse(call: Call<Map<String, ArrayList<GradeSheetDTO>>>, response: Response<Map<String, ArrayList<GradeSheetDTO>>>) {
            if (response.code() == 200) {
                val gradeSheets = response.body()
                if (gradeSheets != null && gradeSheets.isNotEmpty()) {
                    val flattenedGradeSheets = flattenGradeSheets(gradeSheets)
                    masterData.value = flattenedGradeSheets
                } else {
                    isEmpty.value = true
                }
            } else {
                isEmpty.value = true
            }
        }

        override fun onFailure(call: Call<Map<String, ArrayList<GradeSheetDTO>>>, t:Throwable) {
            isEmpty.value = true
        }
    }

    /**
     * Each key is followed by its sheets, in the map's iteration order. For example, {"term 1":
     * [a, b], "term 2": []} yields ["term 1", a, b, "term 2", DummyEntry("No entries found")].
     */
    private fun flattenGradeSheets(response: Map<String, ArrayList<GradeSheetDTO>>): ArrayList<Any> {
        val gradeSheets = ArrayList<Any>()
        // TODO: Use a safer way to verify the response
        if (response.isNotEmpty()) {
            for (key in response.keys) {
                gradeSheets.add(key)
                if (response[key] == null || response[key]!!.isEmpty()) {
                    gradeSheets.add(DummyEntry("No entries found"))
                } else {
                    gradeSheets.addAll(response[key]!!)
                }
            }
        }

        return gradeSheets
    }

    fun getGradeSheets() {
        try {
            val token = Utils.getToken(getApplication())
            // A null examId is sent as -1, the same value as the default. A missing user or ukid
            // is also sent as -1.
            val examId = this.examId ?: -1
            val collegeId = user?.ukid ?: -1
            apiInterface.getGradeSheets(token, examId, collegeId).enqueue(gradeSheetCallback)
        } catch (e: Exception) {
            // An exception while building or enqueuing the call sets isEmpty to null and leaves
            // masterData unchanged.
            isEmpty.value = null
        }
    }
}
