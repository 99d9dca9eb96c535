/*
 * Fetches the device's Firebase messaging token in the background and, if that succeeds and the
 * app has a root URL, registers the token with the server and asks for the user's topic list. Both
 * server calls answer through the same listener methods, which tell them apart by request tag. A
 * successful registration caches the token. A topic response is compared with the cached topics to
 * unsubscribe from and subscribe to topics, and is then cached as the new baseline.
 */
package com.privatra.collpoll.feedmanagement

import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.notification.NotificationApiService
import com.privatra.collpoll.notification.dto.UserTopics
import com.privatra.collpoll.util.LoggerUtil
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ManageSubscriptionWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams),
    ResponseListener {
    private val logTag = ManageSubscriptionWorker::class.java.simpleName
    private val gson = CollPollApplication.getInstance().gson
    /**
     * Set only in handleTokenResult before either request is sent; read when registering and again
     * when caching the token after a successful registration.
     */
    private var firebaseToken: String? = null

    companion object {
        const val GCM_TOKEN_REG_TAG = "gcmTokenRegistrationTag"
        const val GCM_TOKEN_TOPICS_TAG = "gcmTokenTopicsTag"
        private fun handleTokenResult(manageSubscriptionWorker: ManageSubscriptionWorker, task: Task<String>) {
            // When the task failed or rootUrl is null, nothing happens and neither request is
            // sent.
            if (CollPollApplication.getInstance().rootUrl != null && task.isSuccessful) {
                manageSubscriptionWorker.firebaseToken = task.result
                manageSubscriptionWorker.registerGcmToken()
                manageSubscriptionWorker.fetchSubscriptionTopics()
            }
        }
    }

    override fun doWork(): Result {
        fetchFcmToken()
        // Reports success as soon as the token request has started, without waiting for the
        // listener or the server calls that follow.
        return Result.success()
    }

    private fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> -> handleTokenResult(this, task) }
    }

    private fun fetchSubscriptionTopics() {
        // Skipped when no user is set, so the cached topics stay as they are.
        CollPollApplication.getInstance().user?.let {
            NotificationApiService.getSubscriptionTopics(GCM_TOKEN_TOPICS_TAG, Utils.getToken(context), it.ukid, this, context)
        }
    }

    private fun registerGcmToken() {
        // A null token is sent as an empty string.
        NotificationApiService.registerGcmTokenV2(GCM_TOKEN_REG_TAG, Utils.getToken(context), firebaseToken ?: "", Build.VERSION.RELEASE, this, context)
    }

    override fun onSuccessResponse(data: String?, requestTag: String?) {
        if (GCM_TOKEN_REG_TAG == requestTag) {
            CollPollApplication.getInstance().setUpdatedTokenWithServer(true)
            Utils.commitGCMTokenToCache(context, firebaseToken)
        } else if (GCM_TOKEN_TOPICS_TAG == requestTag) {
            try {
                // Null data or a missing "res" array throws here, and the catch below logs it.
                val response = JSONObject(data!!).getJSONArray("res")
                val type = object : TypeToken<ArrayList<UserTopics>>() {}.type
                val userTopics = gson.fromJson<List<UserTopics>>(response.toString(),type)
                syncTopics(userTopics)

                LoggerUtil.i(
                    logTag,
                    "Successfully fetched topics : " +
                            gson.toJson(userTopics)
                )
            } catch (e: Exception) {
                LoggerUtil.i(logTag, "Task failed with " + e.printStackTrace())
            }
        }
    }

    private fun syncTopics(newTopics: List<UserTopics>) {
        val oldUserTopics = Utils.getCachedTopics(context)
        val topicsToRemove = ArrayList<UserTopics>()
        val topicsToAdd = ArrayList<UserTopics>(newTopics)

        //If old topics are available
        oldUserTopics?.let {
            topicsToRemove.addAll(it)
            // Both differences depend on how UserTopics defines equality. For example, cached {A,
            // B} and new {B, C} give remove {A} and add {C}.
            topicsToRemove.removeAll(newTopics)
            topicsToAdd.removeAll(it)
        }

        //Remove all the removed topics
        topicsToRemove.forEach {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(it.topic)
        }

        //Add all the added topics
        topicsToAdd.forEach {
            // A topic whose subscribed value is null or not 1 is not subscribed to, but it is
            // still cached below, so a later run no longer counts it as added.
            if(it.subscribed?.equals(1) == true)
            FirebaseMessaging.getInstance().subscribeToTopic(it.topic)
        }

        Utils.commitTopicsToCache(context,gson.toJson(newTopics))
    }

    /**
     * Errors and missing network are ignored, which leaves the cached token and topics unchanged.
     */
    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {}
    override fun onNoNetworkConnection(requestTag: String?) {}
}
