/*
 * Sends app error, info and warning events to a fixed CloudWatch Logs group and stream. Each
 * register call fills a LogReport, turns it into JSON with the application's Gson instance and
 * hands the text to a new SendReportAsyncTask. That task looks up the stream's upload sequence
 * token and puts the message as a single event. The V1 methods take a user id and college
 * directly, while the V2 methods derive them from a User and also record email and event info. Any
 * exception while building or sending falls back to Utils.logCloudWatchData with
 * CLOUD_WATCH_FAILURE.
 */
package com.privatra.collpoll.awslogs

import android.annotation.SuppressLint
import android.os.AsyncTask
import android.os.Build
import com.amazonaws.services.logs.model.DescribeLogStreamsRequest
import com.amazonaws.services.logs.model.InputLogEvent
import com.amazonaws.services.logs.model.PutLogEventsRequest
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User

class RegisterLog {
    companion object {
        /**
         * Group and stream are used both for the describe lookup and for the put request, and the
         * token search matches on LOG_STREAM.
         */
        private const val LOG_GROUP = "/app/mobileLogs"
        private const val LOG_STREAM = "android"

        /**
         * Used by the V1 methods, so eventInfo and email stay null in the report.
         */
        private fun generateMessage(level: LogTypes?, type: AnalyticsTypes?, screen: String?, code: Int?, content: String?, userInfo: String?, collegeName: String?) : String {
            val logReport = LogReport()
            logReport.level = level
            logReport.type = type
            logReport.code = code
            logReport.content = content
            logReport.context = screen
            logReport.userInfo = userInfo
            logReport.college = collegeName
            logReport.appVersion = "1.114.1"
            // Records the device's Android platform API level.
            logReport.apiVersion = Build.VERSION.SDK_INT
            val instance = CollPollApplication.getInstance()
            return instance.gson.toJson(logReport)
        }

        /**
         * Same as generateMessage but also fills eventInfo and email.
         */
        private fun generateMessageV2(level: LogTypes?, type: AnalyticsTypes?, screen: String?, code: Int?, content: String?, eventInfo: String?, userInfo: String?, email: String?, collegeName: String?) : String {
            val logReport = LogReport()
            logReport.level = level
            logReport.type = type
            logReport.code = code
            logReport.content = content
            logReport.eventInfo = eventInfo
            logReport.context = screen
            logReport.userInfo = userInfo
            logReport.email = email
            logReport.college = collegeName
            logReport.appVersion = "1.114.1"
            logReport.apiVersion = Build.VERSION.SDK_INT
            val instance = CollPollApplication.getInstance()
            return instance.gson.toJson(logReport)
        }

        /**
         * Returns a fresh request with only group and stream set; the task adds the token and
         * events.
         */
        private fun getLogRequest(): PutLogEventsRequest {
            val putLogEventsRequest = PutLogEventsRequest()
            putLogEventsRequest.logGroupName = LOG_GROUP
            putLogEventsRequest.logStreamName = LOG_STREAM
            return putLogEventsRequest
        }

        /**
         * Catches failures from building the JSON or starting the task; failures during the upload
         * are handled inside the task itself.
         */
        fun registerErrorLog(context: String?, type: AnalyticsTypes, errorCode: Int?, message: String?, userId: String?, college: String?) {
            try {
            val logMessage = generateMessage(LogTypes.ERROR, type, context, errorCode, message, userId, college)
            val reportAsyncTask = SendReportAsyncTask(logMessage)
            reportAsyncTask.execute()
            } catch (e: Exception) {
                Utils.logCloudWatchData(AnalyticsTypes.CLOUD_WATCH_FAILURE)
            }
        }

        fun registerErrorLogV2(context: String?, type: AnalyticsTypes, errorCode: Int?, message: String?, eventInfo: String?, user: User) {
            try {
                // Prefers registrationId and falls back to the ukid as text. For example, no
                // registrationId and ukid 42 gives "42", and both missing gives null.
                val userId = user.registrationId ?: user.ukid?.toString()
                val logMessage = generateMessageV2(LogTypes.ERROR, type, context, errorCode, message, eventInfo, userId, user.email, user.collegeName)
                val reportAsyncTask = SendReportAsyncTask(logMessage)
                reportAsyncTask.execute()
            } catch (e: Exception) {
                Utils.logCloudWatchData(AnalyticsTypes.CLOUD_WATCH_FAILURE)
            }
        }

        fun registerInfoLog(context: String?, type: AnalyticsTypes, message: String?, userId: String?, college: String?) {
            try {
                // Info and warning logs carry no code, so code is null in the report.
                val logMessage = generateMessage(LogTypes.INFO, type, context, null, message, userId, college)
            val reportAsyncTask = SendReportAsyncTask(logMessage)
            reportAsyncTask.execute()
            } catch (e: Exception) {
                Utils.logCloudWatchData(AnalyticsTypes.CLOUD_WATCH_FAILURE)
            }
        }

        fun registerInfoLogV2(context: String?, type: AnalyticsTypes, message: String?, eventInfo: String?, user: User) {
            try {
                val userId = user.registrationId ?: user.ukid?.toString()
                val logMessage = generateMessageV2(LogTypes.INFO, type, context, null, message, eventInfo, userId, user.email, user.collegeName)
                val reportAsyncTask = SendReportAsyncTask(logMessage)
                reportAsyncTask.execute()
            } catch (e: Exception) {
                Utils.logCloudWatchData(AnalyticsTypes.CLOUD_WATCH_FAILURE)
            }
        }

        fun registerWarningLog(context: String?, type: AnalyticsTypes, message: String?, userId: String?, college: String?) {
            try {
                val logMessage = generateMessage(LogTypes.WARN, type, context, null, message, userId, college)
            val reportAsyncTask = SendReportAsyncTask(logMessage)
            reportAsyncTask.execute()
            } catch (e: Exception) {
                Utils.logCloudWatchData(AnalyticsTypes.CLOUD_WATCH_FAILURE)
            }
        }

        fun registerWarningLogV2(context: String?, type: AnalyticsTypes, message: String?, eventInfo: String?, user: User) {
            try {
                val userId = user.registrationId ?: user.ukid?.toString()
                val logMessage = generateMessageV2(LogTypes.WARN, type, context, null, message, eventInfo, userId, user.email, user.collegeName)
                val reportAsyncTask = SendReportAsyncTask(logMessage)
                reportAsyncTask.execute()
            } catch (e: Exception) {
                Utils.logCloudWatchData(AnalyticsTypes.CLOUD_WATCH_FAILURE)
            }
        }

        /**
         * Each report gets its own task instance, since an AsyncTask can run only once. execute()
         * uses the default serial executor, so queued reports are sent one after another and each
         * reads the token after the previous put has finished.
         */
        @SuppressLint("StaticFieldLeak")
        private class SendReportAsyncTask internal constructor(val message: String) : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void?): Void? {
                try {
                    val putLogEventsRequest = getLogRequest()
                    val describeLogGroupsRequest = DescribeLogStreamsRequest().withLogGroupName(LOG_GROUP)
                    val describeLogStreamsResult = CollPollApplication.getInstance().awsClient.describeLogStreams(describeLogGroupsRequest)

                    // The stream's current upload sequence token is needed to append events
                    var uploadSequenceToken: String? = null
                    // Keeps the token of the stream whose name matches exactly; if no listed
                    // stream matches, the token stays null.
                    for (logStream in describeLogStreamsResult.logStreams) {
                        if (logStream.logStreamName == LOG_STREAM) {
                            uploadSequenceToken = logStream.uploadSequenceToken
                        }
                    }

                    // With a null or empty token the field is left unset and the put is sent
                    // without one.
                    if (!uploadSequenceToken.isNullOrEmpty()) {
                        putLogEventsRequest.sequenceToken = uploadSequenceToken
                    }

                    val inputLogEvent = InputLogEvent()
                    inputLogEvent.message = message
                    // Milliseconds since the epoch at the moment the task runs, not when the event
                    // was registered.
                    inputLogEvent.timestamp = System.currentTimeMillis()

                    // Each request carries exactly one event, the message this task was created
                    // with.
                    val inputLogEvents: MutableList<InputLogEvent> = ArrayList()
                    inputLogEvents.add(inputLogEvent)

                    putLogEventsRequest.logEvents = inputLogEvents

                    CollPollApplication.getInstance().awsClient?.putLogEvents(putLogEventsRequest)
                } catch (e: Exception) {
                    // A failed lookup or upload is not retried; the message is dropped and only
                    // the failure type is recorded.
                    Utils.logCloudWatchData(AnalyticsTypes.CLOUD_WATCH_FAILURE)
                }
                // Void result; the task defines no completion step.
                return null
            }
        }
    }
}
