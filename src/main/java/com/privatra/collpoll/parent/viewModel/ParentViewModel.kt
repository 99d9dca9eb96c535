/*
 * Fetches the parent's linked students and sets the active student through ParentApiService,
 * publishing results to the screen as LiveData. Both requests pass this view model as the
 * listener, and the callbacks tell them apart by request tag. A successful response to either
 * request is parsed as a student array that replaces studentList. isLoading turns true when a
 * request starts and false on every callback, whatever its tag.
 */
package com.privatra.collpoll.parent.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.parent.apiService.ParentApiService
import com.privatra.collpoll.parent.dto.ParentStudentDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ParentViewModel(application: Application) : AndroidViewModel(application), ResponseListener {
    var studentList: MutableLiveData<ArrayList<ParentStudentDto>> = MutableLiveData()
    var isLoading = MutableLiveData<Boolean>()
    var noInternetConnectionMessage = MutableLiveData<String>()
    var errorMessage = MutableLiveData<String>()
    /**
     * Assigned on the first successful response; reading it earlier would throw because it is
     * lateinit.
     */
    private lateinit var gson: Gson
    fun getParentsStudentList() {
        isLoading.value = true
        ParentApiService.getStudents("getStudentListTag", Utils.getToken(getApplication<Application>().applicationContext), this, getApplication<Application>().applicationContext)
    }

    /**
     * Errors for any other tag only clear isLoading and set no message.
     */
    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        isLoading.value = false
        if (requestTag == "getStudentListTag") {
            errorMessage.value = getApplication<Application>().getString(R.string.error_message_student_list)
        } else if (requestTag == "putActiveStudentTag") {
            errorMessage.value = getApplication<Application>().getString(R.string.error_message_active_student)
        }
    }

    override fun onNoNetworkConnection(requestTag: String?) {
        isLoading.value = false
        if (requestTag == "getStudentListTag" || requestTag == "putActiveStudentTag") {
            noInternetConnectionMessage.value = getApplication<Application>().getString(R.string.card_no_network)
        }
    }

    override fun onSuccessResponse(data: String?, requestTag: String?) {
        isLoading.value = false
        // The set-active response is parsed the same way as the list response; a null or empty
        // body leaves studentList untouched.
        if ((requestTag == "getStudentListTag" || requestTag == "putActiveStudentTag") && !data.isNullOrEmpty() && data.isNotEmpty()) {
            gson = CollPollApplication.getInstance().gson
            // The type token asks for a List, and Gson builds an ArrayList for it by default, so
            // the assignment to ArrayList holds.
            val students: ArrayList<ParentStudentDto> = gson.fromJson(data, object : TypeToken<List<ParentStudentDto>>() {}.type)
            // An empty array does not clear the list, so observers keep the previous students.
            if (!students.isNullOrEmpty() && students.size > 0) {
                studentList.value = students
            }
        }
    }

    fun putActiveStudent(studentUkid: Int) {
        isLoading.value = true
        ParentApiService.putActiveStudent("putActiveStudentTag", Utils.getToken(getApplication<Application>().applicationContext), studentUkid, this, getApplication<Application>().applicationContext)
    }
}
