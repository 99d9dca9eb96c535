/*
 * Holds the state of a form for creating a classroom discussion and sends it to the classroom API.
 * generateEntriesList builds an ordered list of form components in entriesList, and the screen
 * then edits entries by list index through the position-based update methods, each of which
 * changes the entry in place and re-emits the same list. validateUserInput and isModified scan
 * that list to check it, and publishDiscussion folds it into a CreateDiscussionBody and enqueues
 * the request. The result comes back through discussionCallback, which clears isSubmitting and
 * reports success through discussionCreated or failure through isError, a Toast and a log entry.
 */
package com.privatra.collpoll.classroom.discussionforum.viewmodel

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.ClassroomApiInterface
import com.privatra.collpoll.classroom.discussionforum.dto.CheckedComponent
import com.privatra.collpoll.classroom.discussionforum.dto.CreateDiscussionBody
import com.privatra.collpoll.classroom.discussionforum.dto.DataComponent
import com.privatra.collpoll.classroom.discussionforum.dto.MediaComponent
import com.privatra.collpoll.classroom.discussionforum.dto.ToggleComponent
import com.privatra.collpoll.classroom.discussionforum.dto.ViewComponent
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.reflect.TypeToken
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateDiscussionViewModel(application: Application) : AndroidViewModel(application) {

    private val classroomApi: ClassroomApiInterface =
        ApiClient.getClient().create(ClassroomApiInterface::class.java)
    /**
     * Read once when the view model is created; getUserId and getCollegeName only use it to tag
     * failure logs.
     */
    private val user: User = CollPollApplication.getInstance().user
    private val gson = CollPollApplication.getInstance().gson

    /**
     * Mixed list of DataComponent, MediaComponent, ViewComponent, ToggleComponent and
     * CheckedComponent objects; the index of each entry is the position the update methods expect.
     */
    val entriesList: MutableLiveData<ArrayList<Any>> = MutableLiveData()

    val isError = MutableLiveData<Boolean>()
    val isNoNetwork = MutableLiveData<Boolean>()
    /**
     * Raised by onDataUpdated and lowered only by resetOverrideRefresh, so a reader of entriesList
     * can tell that the latest emission came from text input.
     */
    var overrideRefresh = false
    val discussionCreated = MutableLiveData<Boolean>()

    /**
     * Set before the request is enqueued and cleared on every callback path and in the catch
     * block, so a second publish while one is in flight returns without sending.
     */
    var isSubmitting = false
    /**
     * Null until generateEntriesList runs; the Toasts in publishDiscussion and the callback are
     * given this value.
     */
    var context: Context? = null

    /**
     * Replaces any earlier list with a fresh one, so every edit the user made is lost if this is
     * called again.
     */
    fun generateEntriesList(context: Context) {
        // Stores the application context, not the passed one, so the view model keeps no reference
        // to a short-lived screen.
        this.context = context.applicationContext
        val list: ArrayList<Any> = ArrayList()
        val app = getApplication<Application>()

        list.add(
            DataComponent(
                "Title",
                null,
                1,
                true,
                app
            )
        )
        list.add(
            DataComponent(
                "Description",
                null,
                3,
                true,
                app
            )
        )
        // The media entry starts with no uri, no id and not uploaded, which isModified and
        // validateUserInput both treat as an empty attachment.
        list.add(
            MediaComponent(
                null,
                null,
                null,
                null,
                false,
                app
            )
        )
        list.add(
            ViewComponent(
                app
            )
        )

        list.add(DataComponent("Settings", null, null, false, app))
        // The schedule toggle starts off with all four date and time fields null; they are filled
        // through updateDateTime and cleared again when setFeatureStatus turns it off.
        list.add(
            ToggleComponent(
                "Schedule",
                false,
                "Starts From",
                null,
                null,
                "Ends On",
                null,
                null,
                app
            )
        )
        list.add(ViewComponent(app))
        // The tags "oneCommentPerStudent", "allowReplies", "sendEmail" and "sendNotification" are
        // the exact strings publishDiscussion matches, so a tag changed here without changing it
        // there drops that setting from the request.
        list.add(
            CheckedComponent(
                "Restrict to only 1 Comment for User",
                "oneCommentPerStudent",
                false,
                app
            )
        )
        list.add(
            CheckedComponent(
                "Allow replies to Comments",
                "allowReplies",
                false,
                app
            )
        )
        list.add(
            CheckedComponent(
                "Send Email Notification to Students about this Discussion",
                "sendEmail",
                false,
                app
            )
        )
        list.add(
            CheckedComponent(
                "Send In-App and Push Notification to Students about this Discussion",
                "sendNotification",
                false,
                app
            )
        )
        entriesList.value = list
    }

    fun getUserId() = user.ukid?.toString()

    fun getCollegeName() = user.collegeName

    /**
     * Answers whether the form holds any user input: editable text, an attachment, a ticked box or
     * a turned-on schedule. For example, a form where only the schedule toggle is on returns true.
     */
    fun isModified(): Boolean {
        var hasActualChanges = false
        // Copies the entries so the loop works on a snapshot even if entriesList is replaced
        // meanwhile.
        val list = ArrayList<Any>()
        entriesList.value?.let {
            list.addAll(it)
        }

        for (item in list) {
            when (item) {
                is DataComponent -> {
                    if (item.isEditable == true && !item.content.isNullOrEmpty()) {
                        hasActualChanges = true
                        break
                    }
                }

                is MediaComponent -> {
                    // Counts as a change if either a picked uri or an uploaded id is present, so
                    // an attachment still counts after markAsUploaded clears the uri.
                    if (!(item.inputUri.isNullOrEmpty() && item.mediaId == null)) {
                        hasActualChanges = true
                        break
                    }
                }

                is CheckedComponent -> {
                    if (item.isChecked == true) {
                        hasActualChanges = true
                        break
                    }
                }

                is ToggleComponent -> {
                    if (item.isChecked == true) {
                        hasActualChanges = true
                        break
                    }
                }
            }
        }

        return hasActualChanges
    }

    /**
     * Called once an upload finishes: the id is stored and the uri is cleared, so
     * validateUserInput stops reporting the upload as pending and publishDiscussion sends the id.
     */
    fun markAsUploaded(position: Int, mediaId: Int) {
        val entries = entriesList.value
        // Out-of-range indexes, an empty list or an entry of another type make the call do
        // nothing; every position-based method below uses the same guard.
        if (position <= -1 || entries.isNullOrEmpty() || position >= entries.size
            || entries[position] !is MediaComponent
        ) return
        val itemAtPos = entries[position] as MediaComponent
        itemAtPos.apply {
            mediaId.also { this.mediaId = it }
            null.also { this.inputUri = it }
            true.also { isUploaded = it }
        }
        entries[position] = itemAtPos
        // The entry was changed in place, so assigning the same list again is what notifies
        // observers.
        entriesList.value = entries
    }

    fun markSelection(position: Int, checked: Boolean) {
        val entries = entriesList.value
        if (position <= -1 || entries.isNullOrEmpty() || position >= entries.size
            || entries[position] !is CheckedComponent
        ) return
        val itemAtPos = entries[position] as CheckedComponent
        itemAtPos.isChecked = checked
        entriesList.value = entries
    }

    /**
     * Stores the new text for a title or description entry; a null value empties the field.
     */
    fun onDataUpdated(position: Int, value: String?) {
        val entries = entriesList.value
        if (position <= -1 || entries.isNullOrEmpty() || position >= entries.size
            || entries[position] !is DataComponent
        ) return
        overrideRefresh = true
        val itemAtPos = entries[position] as DataComponent
        itemAtPos.content = value
        entriesList.value = entries
    }

    /**
     * Builds the request in one pass over the entries, and each matched entry overwrites its field
     * on the body, so with one entry per key the last write is the only one.
     */
    fun publishDiscussion(isDraft: Boolean, classId: Int) {
        val entries = entriesList.value
        val body = CreateDiscussionBody()
        body.classId = classId
        body.draft = isDraft
        if (!entries.isNullOrEmpty()) {
            for (item in entries) {
                when (item) {
                    is DataComponent -> {
                        if (item.key == "Title") {
                            body.title = item.content
                        }
                        if (item.key == "Description") {
                            body.description = item.content
                        }
                    }

                    is MediaComponent -> {
                        // Only a finished upload is sent; a picked but unfinished file is left out
                        // of the body.
                        if (item.isUploaded && item.mediaId != null) {
                            body.mediaId = item.mediaId
                        }
                    }

                    is CheckedComponent -> {
                        if (item.tag == "oneCommentPerStudent") {
                            body.oneCommentPerStudent = item.isChecked
                        }
                        if (item.tag == "allowReplies") {
                            body.allowReplies = item.isChecked
                        }
                        if (item.tag == "sendEmail") {
                            body.sendEmail = item.isChecked
                        }
                        if (item.tag == "sendNotification") {
                            body.sendNotification = item.isChecked
                        }
                    }

                    is ToggleComponent -> {
                        // With the toggle on, a start or end value is sent only if both its date
                        // and time are set, joined by one space, so startDate D and startTime T
                        // give "D T".
                        if (item.isChecked == true) {
                            body.scheduled = true
                            if (!item.startDate.isNullOrEmpty() && !item.startTime.isNullOrEmpty()) {
                                body.startDatetime = "${item.startDate} ${item.startTime}"
                            }
                            if (!item.endDate.isNullOrEmpty() && !item.endTime.isNullOrEmpty()) {
                                body.endDatetime = "${item.endDate} ${item.endTime}"
                            }
                        } else {
                            body.scheduled = false
                        }
                    }
                }
            }
        }
        // The body is built before this check, but nothing is sent if a request is already in
        // flight.
        try {
            if (isSubmitting) return
            isSubmitting = true
            // Clears the previous error and no-network states before the new attempt.
            isError.value = false
            isNoNetwork.value = false
            val call = classroomApi.createDiscussion(
                Utils.getToken(getApplication()),
                body
            )
            call.enqueue(discussionCallback)
        } catch (e: Exception) {
            isSubmitting = false
            isError.value = true
            Toast.makeText(
                context,
                "Unable to create the discussion. Please try again.",
                Toast.LENGTH_SHORT
            ).show()
            RegisterLog.registerWarningLog(
                "CreateDiscussionViewModel",
                AnalyticsTypes.DISCUSSION_FORUM_FAILURE,
                "Publish api failed with ${e.message}",
                getUserId(),
                getCollegeName()
            )
        }
    }

    /**
     * Clears the attachment completely, which makes isModified and validateUserInput treat it as
     * if no file had been picked.
     */
    fun resetComponent(position: Int) {
        val entries = entriesList.value
        if (position <= -1 || entries.isNullOrEmpty() || position >= entries.size
            || entries[position] !is MediaComponent
        ) return
        val itemAtPos = entries[position] as MediaComponent
        itemAtPos.apply {
            null.also { mediaId = it }
            null.also { inputUri = it }
            false.also { isUploaded = it }
        }
        entries[position] = itemAtPos
        entriesList.value = entries
    }

    /**
     * Turning the schedule off also clears all four date and time fields, so a later turn-on
     * starts empty and no old values reach the request.
     */
    fun setFeatureStatus(position: Int, checked: Boolean) {
        val entries = entriesList.value
        if (position <= -1 || entries.isNullOrEmpty() || position >= entries.size
            || entries[position] !is ToggleComponent
        ) return
        val itemAtPos = entries[position] as ToggleComponent
        itemAtPos.apply {
            this.isChecked = checked
            if (!checked) {
                null.also { startDate = it }
                null.also { startTime = it }
                null.also { endDate = it }
                null.also { endTime = it }
            }
        }
        entriesList.value = entries
    }

    /**
     * A newly picked file drops any earlier id and upload flag, so validateUserInput reports the
     * attachment as still uploading until markAsUploaded runs for this position.
     */
    fun updateComponent(uri: String?, fileName: String?, position: Int) {
        val entries = entriesList.value
        if (position <= -1 || entries.isNullOrEmpty() || position >= entries.size
            || entries[position] !is MediaComponent
        ) return
        val itemAtPos = entries[position] as MediaComponent
        itemAtPos.apply {
            this.inputUri = uri
            this.mediaName = fileName
            null.also { this.mediaId = it }
            false.also { this.isUploaded = it }
        }
        entries[position] = itemAtPos
        entriesList.value = entries
    }

    /**
     * The type string picks which field gets the value; any other string changes nothing but the
     * list is still re-emitted.
     */
    fun updateDateTime(position: Int, value: String, type: String) {
        val entries = entriesList.value
        if (position <= -1 || entries.isNullOrEmpty() || position >= entries.size
            || entries[position] !is ToggleComponent
        ) return
        val itemAtPos = entries[position] as ToggleComponent
        itemAtPos.apply {
            when (type) {
                "START_DATE" -> {
                    this.startDate = value
                }

                "START_TIME" -> {
                    this.startTime = value
                }

                "END_DATE" -> {
                    this.endDate = value
                }

                "END_TIME" -> {
                    this.endTime = value
                }
            }
        }
        entriesList.value = entries
    }

    /**
     * Returns an empty string when the form may be published, or else one message for the screen
     * to show.
     */
    fun validateUserInput(): String {
        val entries = entriesList.value
        var hasError = ""
        if (entries.isNullOrEmpty()) return hasError
        // Set once an error is found; attachment and schedule checks are skipped after that
        var isAlreadyChecked = false
        for (item in entries) {
            when (item) {
                is DataComponent -> {
                    // The title check does not look at isAlreadyChecked, but the title entry comes
                    // first in the list, so its message is set before the other checks.
                    if (item.isEditable == true && item.key == "Title" && item.content.isNullOrEmpty()) {
                        hasError = "Please enter title of the discussion"
                        isAlreadyChecked = true
                    }
                }

                is MediaComponent -> {
                    if (!isAlreadyChecked) {
                        // An attachment is pending when a uri is present but the upload is not
                        // marked done or has no id.
                        if (item.inputUri != null && (!item.isUploaded || item.mediaId == null)) {
                            hasError = "Your attachment is being uploaded"
                            isAlreadyChecked = true
                        }
                    }
                }

                is ToggleComponent -> {
                    // The schedule fields are checked in a fixed order: start date, start time,
                    // end date, end time, and the first missing one gives the message.
                    if (!isAlreadyChecked && item.isChecked == true) {
                        if (item.startDate.isNullOrEmpty()) {
                            hasError = "Please enter a valid start date"
                            isAlreadyChecked = true
                        } else if (item.startTime.isNullOrEmpty()) {
                            hasError = "Please enter a valid start time"
                            isAlreadyChecked = true
                        } else if (item.endDate.isNullOrEmpty()) {
                            hasError = "Please enter a valid end date"
                            isAlreadyChecked = true
                        } else if (item.endTime.isNullOrEmpty()) {
                            hasError = "Please enter a valid end time"
                            isAlreadyChecked = true
                        } else {
                            // Both strings are built in the same "date time" form that
                            // publishDiscussion sends.
                            val epochStart =
                                Utils.getEpochTimeStamp("${item.startDate} ${item.startTime}")
                            val epochEnd =
                                Utils.getEpochTimeStamp("${item.endDate} ${item.endTime}")
                            val epochNow = System.currentTimeMillis()
                            // Start and end must both be at or after the current time, and end
                            // must not be before start. For example, a future start at 10:00 with
                            // an end at 09:00 on the same day fails only the last test.
                            if (epochStart < epochNow) {
                                hasError = "Please choose a start date in the future"
                                isAlreadyChecked = true
                            } else if (epochEnd < epochNow) {
                                hasError = "Please choose a end date in the future"
                                isAlreadyChecked = true
                            } else if (epochEnd < epochStart) {
                                hasError = "Start date cannot be after end date"
                                isAlreadyChecked = true
                            }
                        }
                    }
                }
            }
        }
        return hasError
    }

    fun resetOverrideRefresh() {
        overrideRefresh = false
    }

    /**
     * Handles the result of the create request; every path clears isSubmitting so the form can be
     * sent again.
     */
    private val discussionCallback = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            isSubmitting = false
            isError.value = true
            // An IOException shows the no-network text; any other throwable shows the generic
            // failure text.
            if (t is IOException) {
                Toast.makeText(
                    context, context?.getString(R.string.card_no_network), Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    context,
                    "Unable to create the discussion. Please try again.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            RegisterLog.registerWarningLog(
                "CreateDiscussionViewModel",
                AnalyticsTypes.DISCUSSION_FORUM_FAILURE,
                "Publish api failed with ${t.message}",
                getUserId(),
                getCollegeName()
            )
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            isSubmitting = false
            isNoNetwork.value = false
            // Only status 200 counts as success; every other code, including other 2xx codes,
            // takes the error path.
            if (response.code() == 200) {
                discussionCreated.value = true
            } else {
                isError.value = true
                var errorBodyMessage: String? = null
                var status: Int? = null
                // Reads the server's error body as an ApiError; an empty or unreadable body throws
                // inside this block and leaves both the message and the status null.
                try {
                    val error =
                        response.errorBody()?.string() ?: ""
                    val responseModel: ApiError =
                        gson.fromJson(error,
                            object :
                                TypeToken<ApiError?>() {}.type)
                    errorBodyMessage = responseModel.message
                    status = responseModel.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Falls back to the app's server error text when the body had no message.
                if (errorBodyMessage.isNullOrEmpty()) {
                    errorBodyMessage = context?.resources?.getString(R.string.server_error)
                }
                Toast.makeText(context, errorBodyMessage, Toast.LENGTH_LONG).show()
                // Logs the status from the error body if there was one, or else the HTTP code.
                RegisterLog.registerErrorLog(
                    "CreateDiscussionViewModel",
                    AnalyticsTypes.DISCUSSION_FORUM_FAILURE,
                    status ?: response.code(), errorBodyMessage ?: "", getUserId(), getCollegeName()
                )
            }
        }

    }
}
