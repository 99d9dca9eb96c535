/*
 * Loads the feedback sessions using the token from Utils.getToken and exposes them through
 * feedbackSessions. fetchFeedbackSessions enqueues the request. sessionsCallback publishes the
 * list on a 200 with a non-empty body, and null on any other code or a network failure; an
 * exception while setting up the call also publishes null.
 */
package com.privatra.collpoll.feedback.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.feedback.FeedbackApiInterface
import com.privatra.collpoll.feedback.dto.FeedbackSession
import com.privatra.collpoll.network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackSessionsViewModel(application: Application) : AndroidViewModel(application) {
    private val apiInterface: FeedbackApiInterface
    val feedbackSessions: MutableLiveData<ArrayList<FeedbackSession>>

    /**
     * A 200 with a null or empty list sets nothing, so observers keep any earlier list. No error
     * message is published for any failure.
     */
    private val sessionsCallback = object : Callback<ArrayList<FeedbackSession>> {
        override fun onResponse(call: Call<ArrayList<FeedbackSession>>, response: Response<ArrayList<FeedbackSession>>) {
            when {
                response.code() == 200 -> {
                    val sessions = response.body()
                    if (!sessions.isNullOrEmpty()) {
                        feedbackSessions.value = sessions
                    }
                }
                else -> {
                    feedbackSessions.value = null
                }
            }
        }

        override fun onFailure(call: Call<ArrayList<FeedbackSession>>, t: Throwable) {
            feedbackSessions.value = null
        }
    }

    init {
        apiInterface = ApiClient.getClient().create(FeedbackApiInterface::class.java)
        feedbackSessions = MutableLiveData()
    }

    /**
     * There is no guard against overlapping calls; each call enqueues its own request, and
     * whichever completes last sets feedbackSessions.
     */
    fun fetchFeedbackSessions() {
        try {
            apiInterface.getSessions(Utils.getToken(getApplication())).enqueue(sessionsCallback)
        } catch (e: Exception) {
            feedbackSessions.value = null
        }
    }
}
