/*
 * Loads a class's sessions page by page from the classroom API and exposes them as one flat list
 * of cards through LiveData, along with error, no-network and empty flags. getSessions sets the
 * page offset, marks a request as in flight and passes this object as the listener. One of the
 * three callbacks then clears isLoading. On success the JSON is parsed into backup, the more-pages
 * flag is set, and generateMasterData builds the card list. That list is appended to the existing
 * one for later pages and replaces it on page one. Failures step the offset back so the same page
 * is asked for again.
 */
package com.privatra.collpoll.classroom.session.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.classroom.ClassroomApiService
import com.privatra.collpoll.classroom.session.dto.ClassroomSessionDTO
import com.privatra.collpoll.classroom.session.dto.SessionCard
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.volley.ResponseListener
import com.google.gson.reflect.TypeToken

class SessionListViewModel(application: Application) : AndroidViewModel(application), ResponseListener {
    val sessionList = MutableLiveData<List<SessionCardVM>>()
    val isError = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val isNoNetwork = MutableLiveData<Boolean>()
    private val requestTag = "getClassroomSessions"

    private var listCount: Int? = 0
    var isLoading = false
    /**
     * Only set in onSuccessResponse, so generateMasterData must not run before a successful parse.
     */
    lateinit var backup: ClassroomSessionDTO

    var offset = 0
    var isMoreSessionsAvailable = false


    /**
     * A session without slots becomes one card with no times. Each slot becomes its own card, so a
     * session with 3 slots yields 3 cards sharing the same id.
     */
    private fun generateMasterData() {
        val finalList = ArrayList<SessionCardVM>()

        // Offset 1 means a refresh or the first page, so the earlier cards are dropped and not
        // kept.
        if (offset > 1) {
            if (sessionList.value != null && !sessionList.value!!.isEmpty()) {
                finalList.addAll(sessionList.value!!)
            }
        }

        if (!backup.sessions.isNullOrEmpty()) {
            for (session in backup.sessions!!) {
                if (session.slotList.isNullOrEmpty()) {
                    val card = SessionCard()
                    card.id = session.id
                    card.classId = session.classId
                    card.moduleId = session.moduleId
                    card.title = session.title
                    card.type = session.type
                    finalList.add(SessionCardVM(card, getApplication()))
                } else {
                    for (slot in session.slotList!!) {
                        val card = SessionCard()
                        card.id = session.id
                        card.classId = session.classId
                        card.moduleId = session.moduleId
                        card.title = session.title
                        card.type = session.type

                        card.slotId = slot.id
                        card.start = slot.start
                        card.end = slot.end
                        finalList.add(SessionCardVM(card, getApplication()))
                    }
                }
            }
        }

        // A new list is assigned each time, so observers always receive the full accumulated list.
        sessionList.value = finalList
    }

    /**
     * Calls made while a request is in flight are ignored, including a refresh.
     */
    fun getSessions(classId: Int, shouldRefresh: Boolean) {
        if (!isLoading) {
            if (shouldRefresh) {
                offset = 1
                isMoreSessionsAvailable = false
            } else {
                offset += 1
            }

            isLoading = true
            isError.value = false
            isNoNetwork.value = false
            ClassroomApiService.getSessions(requestTag, Utils.getToken(getApplication()),
                    classId, offset, this, getApplication())
        }

    }


    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        isLoading = false
        // This undoes the page increment so the next non-refresh call asks for the same page
        // again. An offset of 1 stays at 1.
        if (offset > 1) offset -= 1
        this.isError.value = true
    }

    override fun onNoNetworkConnection(requestTag: String?) {
        isLoading = false
        if (offset > 1) offset -= 1
        this.isNoNetwork.value = true
    }

    override fun onSuccessResponse(data: String?, requestTag: String?) {
        isLoading = false
        isNoNetwork.value = false
        isError.value = false

        // Responses with another tag change nothing here except the flags that were already
        // cleared above.
        if (requestTag == this.requestTag) {
            if (data != null) {
                val type = object : TypeToken<ClassroomSessionDTO>() {}.type
                val gson = CollPollApplication.getInstance().gson
                backup = gson.fromJson(data, type)
                // With listCount 25, offset 2 gives 25 - 20 = 5, which is above 0, so more pages
                // remain. Offset 3 gives -5, so none remain.
                listCount = backup.listCount

                // Each page holds 10 sessions
                isMoreSessionsAvailable = listCount!=null && listCount!!>0 && (listCount!!-(10*offset) >0)

                generateMasterData()

                // This reflects only the page just loaded, so an empty later page sets it to true
                // even though earlier cards stay in sessionList.
                isEmpty.value = backup.sessions.isNullOrEmpty()
            } else {
                // Null data leaves sessionList and the more-pages flag as they were.
                isEmpty.value = true
            }
        }
    }
}
