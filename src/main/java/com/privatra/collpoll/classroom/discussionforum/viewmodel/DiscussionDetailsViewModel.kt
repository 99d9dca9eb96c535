/*
 * Loads one classroom discussion with its comments and exposes it to the screen as a flat list in
 * discussionDetails, alongside flags for errors, no network, comment results and screen refresh.
 * getDiscussionDetails enqueues the request, and its callback caches the discussion and calls
 * buildEntries. That list holds the discussion model at index 0, then one model per comment, then
 * any pending media comment. Upvote methods change that list in place before their requests
 * complete; a failed discussion upvote is flipped back by its callback. isLoading and isSubmitting
 * block duplicate requests, and toasts and string lookups use the context stored by
 * getDiscussionDetails. A media comment runs in order: addCommentWithImage, then
 * updateUploadMediaInfo, then addCommentWithMedia.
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
import com.privatra.collpoll.classroom.discussionforum.dto.ClassroomDiscussion
import com.privatra.collpoll.classroom.discussionforum.dto.ClassroomDiscussionVM
import com.privatra.collpoll.classroom.discussionforum.dto.CommentInfo
import com.privatra.collpoll.classroom.discussionforum.dto.DiscussionComment
import com.privatra.collpoll.classroom.discussionforum.dto.DiscussionCommentVM
import com.privatra.collpoll.classroom.discussionforum.dto.UploadMediaInfo
import com.privatra.collpoll.classroom.discussionforum.dto.UpvoteInfo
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

class DiscussionDetailsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Last discussion received with a non-null body. resetUploadMediaInfo, getComment, startTime
     * and endTime read it.
     */
    var discussion: ClassroomDiscussion? = null
    private val classroomApi: ClassroomApiInterface = ApiClient.getClient().create(ClassroomApiInterface::class.java)
    private val user: User = CollPollApplication.getInstance().user
    private val gson = CollPollApplication.getInstance().gson
    /**
     * Pending media comment. buildEntries appends it as the last entry only while it is not
     * uploaded and has a non-empty inputUri. addComment, addCommentWithMedia and
     * resetUploadMediaInfo clear it.
     */
    var uploadMediaInfo: UploadMediaInfo? = null
    /**
     * Mixed-type list for the screen: ClassroomDiscussionVM at index 0, a DiscussionCommentVM per
     * comment, then an optional UploadMediaInfo. The position arguments of the upvote methods
     * index into this list.
     */
    val discussionDetails = MutableLiveData<ArrayList<Any>?>()
    val isError = MutableLiveData<Boolean?>()
    val isNoNetwork = MutableLiveData<Boolean?>()
    val commentAdded = MutableLiveData<Boolean?>()
    val refreshScreen = MutableLiveData<Boolean>()
    val apiErrorMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Recomputed by updateWarningMessage each time buildEntries runs, and null when no restriction
     * applies.
     */
    var warningMessage: String? = null
    /**
     * Holds the result of shouldDisableKeyboard for the last built discussion; see that method for
     * when it is true.
     */
    var disableKeyboard = false
    /**
     * Blocks a second comment request while one is in flight. The callbacks and catch blocks reset
     * it.
     */
    var isSubmitting = false
    /**
     * Blocks overlapping detail loads; reset on every callback path and in the catch of
     * getDiscussionDetails.
     */
    var isLoading = false
    /**
     * Application context that getDiscussionDetails stores. It is null until that method runs, so
     * toasts and resource lookups before then get no context.
     */
    var context: Context? = null
    /**
     * An IOException, such as no connectivity, sets isNoNetwork; any other throwable sets isError.
     * Both cases clear isLoading so a retry can start.
     */
    private val discussionDetailsCallback: Callback<ClassroomDiscussion> = object : Callback<ClassroomDiscussion> {
        override fun onFailure(call: Call<ClassroomDiscussion?>, t: Throwable) {
            isLoading = false
            if (t is IOException) {
                isNoNetwork.value = true
            } else {
                isError.value = true
            }
            RegisterLog.registerWarningLog(DiscussionDetailsViewModel::class.java.simpleName, AnalyticsTypes.DISCUSSION_FORUM_FAILURE, "Discussion detail api failed with " + t.message, userId, collegeName)
        }

        override fun onResponse(call: Call<ClassroomDiscussion?>, response: Response<ClassroomDiscussion?>) {
            isLoading = false
            isNoNetwork.setValue(false)
            // Only status 200 counts as success; any other code, including other 2xx codes, takes
            // the error branch.
            if (response.code() == 200) {
                isError.setValue(false)
                val discussion = response.body()
                // A 200 with an empty body is reported through isError, and the cached discussion
                // is left as it was.
                if (discussion != null) {
                    this@DiscussionDetailsViewModel.discussion = discussion
                    buildEntries(discussion)
                } else {
                    isError.setValue(true)
                    RegisterLog.registerWarningLog(DiscussionDetailsViewModel::class.java.simpleName, AnalyticsTypes.DISCUSSION_FORUM_FAILURE, "Discussion api response is null or empty", userId, collegeName)
                }
            } else {
                // Reads the error body as a string and parses it with Gson into ApiError. Any
                // failure there is caught and leaves both values null. The logged code prefers
                // ApiError.status over the HTTP code: a 500 whose body parses to status 1001 logs
                // 1001, while an unparsable body logs 500.
                var apiErrorMessage: String? = null
                var apiErrorCode: Int? = null
                try {
                    val errorMessageString =
                        if (response.errorBody() != null) response.errorBody()?.string() else ""
                    val errorObject: ApiError =
                        gson.fromJson(errorMessageString, object : TypeToken<ApiError?>() {}.type)
                    apiErrorMessage = errorObject.message
                    apiErrorCode = errorObject.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // An empty or missing server message falls back to the server_error string, looked
                // up through the stored context.
                if (apiErrorMessage == null || apiErrorMessage.isEmpty()) apiErrorMessage = context?.resources?.getString(R.string.server_error)
                this@DiscussionDetailsViewModel.apiErrorMessage.setValue(apiErrorMessage)
                RegisterLog.registerErrorLog(DiscussionDetailsViewModel::class.java.simpleName, AnalyticsTypes.DISCUSSION_FORUM_FAILURE, apiErrorCode ?: response.code(), apiErrorMessage!!, userId, collegeName)
            }
        }
    }
    /**
     * Reports the comment result through commentAdded. On failure the user sees a fixed toast; the
     * parsed server message is only logged.
     */
    private val addCommentCallback: Callback<Void> = object : Callback<Void> {
        override fun onFailure(call: Call<Void?>, t: Throwable) {
            isSubmitting = false
            commentAdded.setValue(false)
            Toast.makeText(context, "Unable to add comment at the moment!", Toast.LENGTH_SHORT).show()
            RegisterLog.registerWarningLog(DiscussionDetailsViewModel::class.java.simpleName, AnalyticsTypes.DISCUSSION_COMMENT_FAILURE, "Add comment api failed with " + t.message, userId, collegeName)
        }

        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            // Reset before the status check so any response allows the next submission.
            isSubmitting = false
            if (response.code() == 200) {
                commentAdded.value = true
            } else {
                commentAdded.value = false
                var apiErrorMessage: String? = null
                var apiErrorCode: Int? = null
                try {
                    val errorMessageString =
                        if (response.errorBody() != null) response.errorBody()?.string() else ""
                    val errorObject: ApiError =
                        gson.fromJson(errorMessageString, object : TypeToken<ApiError?>() {}.type)
                    apiErrorMessage = errorObject.message
                    apiErrorCode = errorObject.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (apiErrorMessage == null || apiErrorMessage.isEmpty()) apiErrorMessage = context?.resources?.getString(R.string.server_error)
                Toast.makeText(context, "Unable to add comment at the moment!", Toast.LENGTH_SHORT).show()
                RegisterLog.registerErrorLog(DiscussionDetailsViewModel::class.java.simpleName, AnalyticsTypes.DISCUSSION_COMMENT_FAILURE, apiErrorCode ?: response.code(), apiErrorMessage!!, userId, collegeName)
            }
        }
    }
    /**
     * addDiscussionUpvote has already changed the upvote state locally. On a failure or a non-200
     * response this callback calls toggleDiscussionUpvote to flip it back.
     */
    private val addDiscussionUpvoteCallback: Callback<Void> = object : Callback<Void> {
        override fun onFailure(call: Call<Void?>, t: Throwable) {
            toggleDiscussionUpvote()
            RegisterLog.registerWarningLog(DiscussionDetailsViewModel::class.java.simpleName, AnalyticsTypes.DISCUSSION_UPVOTE_FAILURE, "Upvote discussion api failed with " + t.message, userId, collegeName)
        }

        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            if (response.code() != 200) {
                toggleDiscussionUpvote()
                var apiErrorMessage: String? = null
                var apiErrorCode: Int? = null
                try {
                    val errorMessageString =
                        if (response.errorBody() != null) response.errorBody()?.string() else ""
                    val errorObject: ApiError =
                        gson.fromJson(errorMessageString, object : TypeToken<ApiError?>() {}.type)
                    apiErrorMessage = errorObject.message
                    apiErrorCode = errorObject.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (apiErrorMessage == null || apiErrorMessage.isEmpty()) apiErrorMessage = context?.resources?.getString(R.string.server_error)
                RegisterLog.registerErrorLog(DiscussionDetailsViewModel::class.java.simpleName, AnalyticsTypes.DISCUSSION_UPVOTE_FAILURE, apiErrorCode ?: response.code(), apiErrorMessage!!, userId, collegeName)
            }
        }
    }
    /**
     * Only logs failures. The local comment upvote change made by addCommentUpvote stays in place
     * whatever the response.
     */
    private val addCommentUpvoteCallback: Callback<Void> = object : Callback<Void> {
        override fun onFailure(call: Call<Void?>, t: Throwable) {
            RegisterLog.registerWarningLog(DiscussionDetailsViewModel::class.java.simpleName, AnalyticsTypes.DISCUSSION_UPVOTE_COMMENT, "Upvote comment api failed with " + t.message, userId, collegeName)
        }

        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            if (response.code() != 200) {
                var apiErrorMessage: String? = null
                var apiErrorCode: Int? = null
                try {
                    val errorMessageString =
                        if (response.errorBody() != null) response.errorBody()?.string() else ""
                    val errorObject: ApiError =
                        gson.fromJson(errorMessageString, object : TypeToken<ApiError?>() {}.type)
                    apiErrorMessage = errorObject.message
                    apiErrorCode = errorObject.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (apiErrorMessage == null || apiErrorMessage.isEmpty()) apiErrorMessage = context?.resources?.getString(R.string.server_error)
                RegisterLog.registerErrorLog(DiscussionDetailsViewModel::class.java.simpleName, AnalyticsTypes.DISCUSSION_UPVOTE_COMMENT, apiErrorCode ?: response.code(), apiErrorMessage!!, userId, collegeName)
            }
        }
    }
    /**
     * On 200, refreshScreen becomes true so the screen can reload; every other outcome sets it
     * false and shows a toast.
     */
    private val publishDiscussionCallback: Callback<Void> = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            refreshScreen.value = false
            if (t is IOException) {
                Toast.makeText(context, context?.getString(R.string.card_no_network), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "Unable to publish the discussion. Please try again.", Toast.LENGTH_SHORT).show()
            }
            RegisterLog.registerWarningLog(DiscussionDetailsViewModel::class.java.simpleName, AnalyticsTypes.DISCUSSION_FORUM_FAILURE, "Publish discussion api failed with " + t.message, userId, collegeName)
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            isSubmitting = false
            if (response.code() == 200) {
                refreshScreen.value = true
                Toast.makeText(context, "Discussion published successfully!", Toast.LENGTH_SHORT).show()
            } else {
                refreshScreen.value = false
                var apiErrorCode: Int? = null
                var apiErrorMessage: String? = null
                try {
                    val errorMessageString =
                        if (response.errorBody() != null) response.errorBody()?.string() else ""
                    val errorObject: ApiError =
                        gson.fromJson(errorMessageString, object : TypeToken<ApiError?>() {}.type)
                    apiErrorMessage = errorObject.message
                    apiErrorCode = errorObject.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Unlike the other callbacks, the fallback here is a fixed publish message, and
                // the server message, when present, is shown to the user.
                if (apiErrorMessage.isNullOrEmpty()) apiErrorMessage = "Unable to publish the discussion. Please try again."
                Toast.makeText(context, apiErrorMessage, Toast.LENGTH_SHORT).show()
                RegisterLog.registerErrorLog(DiscussionDetailsViewModel::class.java.simpleName, AnalyticsTypes.DISCUSSION_FORUM_FAILURE, apiErrorCode ?: response.code(), apiErrorMessage!!, userId, collegeName)
            }
        }
    }

    /**
     * Builds a new list on each call and posts it. A null discussion posts an empty list, which
     * clears the screen.
     */
    private fun buildEntries(discussion: ClassroomDiscussion?) {
        val entries = ArrayList<Any>()
        discussion?.let {
            val discussionVM = ClassroomDiscussionVM(discussion, getApplication())
            entries.add(discussionVM)
            // Also refreshes warningMessage as a side effect of shouldDisableKeyboard.
            disableKeyboard = shouldDisableKeyboard(discussionVM)
            if (!discussion.comments.isNullOrEmpty())
                // Each comment gets the discussion model's id as its parent, so comment models
                // link back to entry 0.
                entries.addAll(buildCommentList(discussion.comments, discussionVM.id, discussion.allowReplies))
            // After updateUploadMediaInfo sets isUploaded to true, a rebuild leaves out the
            // pending media row.
            if (uploadMediaInfo?.isUploaded != true && !uploadMediaInfo?.inputUri.isNullOrEmpty())
                uploadMediaInfo?.let { mediaInfo -> entries.add(mediaInfo) }
        }
        discussionDetails.setValue(entries)
    }

    /**
     * Wraps each comment in the order received. A null list gives an empty result.
     */
    private fun buildCommentList(commentList: ArrayList<DiscussionComment>?, discussionId: Int?, allowReplies: Boolean): ArrayList<DiscussionCommentVM> =
        ArrayList<DiscussionCommentVM>().apply {
            commentList?.let { comments ->
                for (comment in comments)
                    this.add(DiscussionCommentVM(discussionComment = comment, parentId = discussionId, replyStatus = allowReplies, application = getApplication()))
            }
        }

    /**
     * True only for a non-draft discussion that has started (no start time, or a start time not in
     * the future), has not expired, and is not blocked by the one-comment rule. Drafts and future
     * start times give false. For example, a non-draft with no dates, oneCommentPerStudent true
     * and commented true gives false. The apply block runs updateWarningMessage on every branch
     * and returns the boolean unchanged.
     */
    private fun shouldDisableKeyboard(discussionVM: ClassroomDiscussionVM) =
            when {
                discussionVM.draft -> false
                discussionVM.startDatetime.isNullOrEmpty() || !Utils.isFutureEvent(discussionVM.startDatetime) -> {
                    (discussionVM.endDatetime.isNullOrEmpty() || !Utils.isEventExpired(discussionVM.endDatetime))
                            && !(discussionVM.oneCommentPerStudent && discussionVM.commented)
                }
                else -> false
            }.apply {
                updateWarningMessage(discussionVM)
            }

    // Reverts the local upvote state of the discussion entry.
    private fun toggleDiscussionUpvote() {
        // Always acts on entry 0, because buildEntries places the discussion there. Setting the
        // same list again notifies observers of the in-place change. A null upvotesCount stays
        // null.
        discussionDetails.value?.let { entries ->
            if (entries.isNotEmpty() && entries[0] is ClassroomDiscussionVM) {
                val discussionVM: ClassroomDiscussionVM = entries[0] as ClassroomDiscussionVM
                if (discussionVM.upvoted) {
                    discussionVM.upvoted = false
                    discussionVM.upvotesCount = discussionVM.upvotesCount?.minus(1)
                } else {
                    discussionVM.upvoted = true
                    discussionVM.upvotesCount = discussionVM.upvotesCount?.plus(1)
                }
                discussionDetails.value = entries
            }
        }
    }

    /**
     * Checks run in priority order: not started, then expired, then one comment per student. Only
     * the first match sets the message. Drafts are checked the same way.
     */
    private fun updateWarningMessage(discussionVM: ClassroomDiscussionVM) {
        warningMessage = null
        if (!discussionVM.startDatetime.isNullOrEmpty() && Utils.isFutureEvent(discussionVM.startDatetime)) {
            warningMessage = "This discussion is not started yet"
        } else if (!discussionVM.endDatetime.isNullOrEmpty() && Utils.isEventExpired(discussionVM.endDatetime)) {
            warningMessage = "This discussion is expired"
        } else if (discussionVM.oneCommentPerStudent && discussionVM.commented) {
            warningMessage = "Only one comment allowed per user"
        }
    }

    /**
     * Ignored while another submission is pending. Clearing uploadMediaInfo first stops a pending
     * media row from coming back on the next rebuild.
     */
    fun addComment(discussionId: Int?, comment: String) {
        try {
            if (!isSubmitting) {
                isSubmitting = true
                uploadMediaInfo = null
                classroomApi.addComment(Utils.getToken(getApplication()), CommentInfo(discussionId, comment, null, null))
                        .enqueue(addCommentCallback)
            }
        } catch (exception: Exception) {
            isSubmitting = false
            commentAdded.setValue(false)
            Toast.makeText(context, "Unable to add comment at the moment!", Toast.LENGTH_SHORT).show()
            RegisterLog.registerWarningLog(DiscussionDetailsViewModel::class.java.simpleName, AnalyticsTypes.DISCUSSION_COMMENT_FAILURE, "Add comment api failed with " + exception.message, userId, collegeName)
        }
    }

    /**
     * Out-of-range positions and entries that are not comments are ignored. The count changes
     * locally before the request is sent.
     */
    fun addCommentUpvote(position: Int) {
        val entries = discussionDetails.value
        if (position > -1 && !entries.isNullOrEmpty() && position < entries.size) {
            val upvoteInfo = UpvoteInfo()
            val entryObject = entries[position]
            if (entryObject is DiscussionCommentVM) {
                // A null upvoted state counts as not upvoted, so the request upvotes. For example,
                // null or false sends true and adds 1, while true sends false and subtracts 1.
                upvoteInfo.upvoted = entryObject.upvoted?.not() ?: true
                upvoteInfo.discussionId = entryObject.discussionId
                upvoteInfo.commentId = entryObject.id
                if (upvoteInfo.upvoted) {
                    entryObject.upvoted = true
                    entryObject.upvotesCount = entryObject.upvotesCount?.plus(1)
                } else {
                    entryObject.upvoted = false
                    entryObject.upvotesCount = entryObject.upvotesCount?.minus(1)
                }
                classroomApi.addCommentUpvote(Utils.getToken(getApplication()), upvoteInfo)
                    .enqueue(addCommentUpvoteCallback)
                // Reassigns the same list so observers redraw the changed comment.
                discussionDetails.value = entries
            }
        }
    }

    /**
     * Makes no network call. It copies the current entries into a new list so observers get a new
     * instance, then appends a not-yet-uploaded UploadMediaInfo holding the text. Any earlier
     * pending media info is replaced.
     */
    fun addCommentWithImage(discussionId: Int?, inputFilePath: String?, comment: String?) {
        val entries = discussionDetails.value
        val updatedEntries = ArrayList<Any>()
        if (!entries.isNullOrEmpty()) updatedEntries.addAll(entries)
        uploadMediaInfo = UploadMediaInfo(discussionId, null, inputFilePath, comment, false, getApplication())
        uploadMediaInfo?.let {
            updatedEntries.add(it)
            discussionDetails.value = updatedEntries
        }
    }

    /**
     * Sends the comment text saved by addCommentWithImage along with mediaId. Nothing happens
     * without a pending uploadMediaInfo or while a submission is in flight.
     */
    fun addCommentWithMedia(discussionId: Int?, mediaId: Int) {
        try {
            if (!isSubmitting && uploadMediaInfo != null) {
                isSubmitting = true
                // The call is built before uploadMediaInfo is cleared because its content comes
                // from that object.
                val call = classroomApi.addComment(Utils.getToken(getApplication()), CommentInfo(discussionId, uploadMediaInfo?.content, mediaId, null))
                uploadMediaInfo = null
                call.enqueue(addCommentCallback)
            }
        } catch (exception: Exception) {
            isSubmitting = false
            commentAdded.setValue(false)
            Toast.makeText(context, "Unable to add comment at the moment!", Toast.LENGTH_SHORT).show()
            RegisterLog.registerWarningLog(DiscussionDetailsViewModel::class.java.simpleName, AnalyticsTypes.DISCUSSION_COMMENT_FAILURE, "Add comment api failed with " + exception.message, userId, collegeName)
        }
    }

    /**
     * Rebuilds from the cached discussion without the pending media row. If no discussion has
     * loaded, an empty list is posted.
     */
    fun resetUploadMediaInfo() {
        uploadMediaInfo = null
        buildEntries(discussion)
    }

    /**
     * Mirrors addCommentUpvote for the discussion entry. Here addDiscussionUpvoteCallback reverts
     * the local change if the request fails.
     */
    fun addDiscussionUpvote(position: Int) {
        val entries = discussionDetails.value
        if (position > -1 && !entries.isNullOrEmpty() && position < entries.size) {
            val upvoteInfo = UpvoteInfo()
            val entryObject = entries[position]
            if (entryObject is ClassroomDiscussionVM) {
                // upvoted is non-null here, so the request value is simply its opposite.
                upvoteInfo.upvoted = !entryObject.upvoted
                upvoteInfo.discussionId = entryObject.id
                if (upvoteInfo.upvoted) {
                    entryObject.upvoted = true
                    entryObject.upvotesCount = entryObject.upvotesCount?.plus(1)
                } else {
                    entryObject.upvoted = false
                    entryObject.upvotesCount = entryObject.upvotesCount?.minus(1)
                }
                classroomApi.addDiscussionUpvote(Utils.getToken(getApplication()), upvoteInfo)
                        .enqueue(addDiscussionUpvoteCallback)
                discussionDetails.value = entries
            }
        }
    }

    /**
     * Only marks the pending media as uploaded; nothing is posted, so its row disappears on the
     * next buildEntries call.
     */
    fun updateUploadMediaInfo(mediaId: Int?) {
        uploadMediaInfo?.apply {
            this.mediaId = mediaId
            isUploaded = true
        }
    }

    /**
     * Position is an index into discussionDetails, so 1 is subtracted to skip the discussion at
     * index 0. For example, position 3 maps to comments[2]. Returns null when there are no
     * comments or position - 1 is at least the comment count.
     */
    fun getComment(position: Int): DiscussionComment? =
            if (discussion?.comments.isNullOrEmpty()
                    || position - 1 >= discussion?.comments?.size!!) null
            else discussion?.comments?.get(position - 1)

    fun getDiscussionDetails(classId: Int, discussionId: Int, context: Context) {
        // Stores the application context, so the ViewModel does not keep a reference to the
        // caller's context.
        this.context = context.applicationContext
        try {
            // A call made while a load is running is dropped. Otherwise both flags are cleared so
            // the screen hides any old error state before the new result arrives.
            if (!isLoading) {
                isLoading = true
                isError.setValue(false)
                isNoNetwork.setValue(false)
                classroomApi.getDiscussionDetails(Utils.getToken(getApplication()), classId, discussionId)
                    .enqueue(discussionDetailsCallback)
            }
        } catch (exception: Exception) {
            isLoading = false
            isError.setValue(true)
            RegisterLog.registerWarningLog(DiscussionDetailsViewModel::class.java.simpleName, AnalyticsTypes.DISCUSSION_FORUM_FAILURE, "Discussion detail api failed with " + exception.message, userId, collegeName)
        }
    }

    /**
     * Has no in-flight guard; the result arrives through refreshScreen and toasts.
     */
    fun publishDiscussion(discussionId: Int?) {
        try {
            classroomApi.publishDiscussion(Utils.getToken(getApplication<Application>()), discussionId).enqueue(publishDiscussionCallback)
        } catch (exception: Exception) {
            Toast.makeText(context, "Unable to publish the discussion. Please try again.", Toast.LENGTH_SHORT).show()
            RegisterLog.registerWarningLog(DiscussionDetailsViewModel::class.java.simpleName, AnalyticsTypes.DISCUSSION_FORUM_FAILURE, "Publish discussion api failed with " + exception.message, userId, collegeName)
        }
    }

    /**
     * True only when entry 0 is the discussion, its ukid matches the current user's, and it is
     * still a draft. It is false before anything has loaded.
     */
    fun getIsPublish(): Boolean {
        return discussionDetails.value?.let { entries ->
            if (entries.isNotEmpty() && entries[0] is ClassroomDiscussionVM) {
                val discussionVM = entries[0] as ClassroomDiscussionVM
                discussionVM.ukid == user.ukid && discussionVM.draft
            } else false
        } ?: false
    }

    /**
     * Read on each access from the user captured when the ViewModel was created; also passed to
     * every log call.
     */
    val collegeName: String?
        get() = user.collegeName

    /**
     * The user's ukid as a string, or null when the user has none.
     */
    val userId: String?
        get() = user.ukid?.toString()

    /**
     * An empty string before a discussion loads; after that, the discussion's own value, which may
     * be null.
     */
    val startTime: String?
        get() = if (discussion != null) discussion!!.startDatetime else ""

    /**
     * Same rule as startTime, applied to the end time.
     */
    val endTime: String?
        get() = if (discussion != null) discussion!!.endDatetime else ""
}
