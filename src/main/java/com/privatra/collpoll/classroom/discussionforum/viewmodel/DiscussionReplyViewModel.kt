/*
 * Backs a reply thread under one discussion comment. It holds the parent comment, loads that
 * comment's replies over Retrofit, posts new replies as plain text or with an uploaded media id,
 * and toggles upvotes on replies. Each request is enqueued asynchronously and answered by one of
 * three callback objects, which clear the loading or submitting flag, set the LiveData flags the
 * screen observes, and log failures. generateMasterData rebuilds replyList from commentVM,
 * backupList and any pending uploadMediaInfo. updateCommentDetails must run first, since
 * getReplies, addComment and addCommentWithMedia do nothing while commentVM is null.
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class DiscussionReplyViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Parent comment whose replies are shown. It stays null until updateCommentDetails gets a
     * non-null comment, and it is always placed first in replyList.
     */
    private var commentVM: DiscussionCommentVM?=null
    /**
     * Replies from the last getReplies response. Each response replaces it, and failed or non-200
     * responses leave it as an empty list rather than null.
     */
    private var backupList: ArrayList<DiscussionCommentVM>?=null
    /**
     * Reply waiting on a media upload. Rebuilds show it only while it is not marked uploaded and
     * has a non-empty inputUri.
     */
    private var uploadMediaInfo: UploadMediaInfo?=null
    private var warningMessage: String?=null
    /**
     * These two flags stop duplicate requests. They are set before enqueueing and cleared in the
     * matching callback or catch block.
     */
    private var loading=false
    private var submitting=false
    private var startTime: String?=null
    private var endTime: String?=null
    /**
     * Used for toasts and resource strings. getReplies overwrites it with the application context.
     */
    private var context: Context?=null

    private val apiInterface: ClassroomApiInterface = ApiClient.getClient().create(ClassroomApiInterface::class.java)
    private val user: User = CollPollApplication.getInstance().user
    private val gson = CollPollApplication.getInstance().gson
    /**
     * Holds mixed element types (DiscussionCommentVM rows and at most one UploadMediaInfo row), so
     * observers must check each element's type.
     */
    private val replyList = MutableLiveData<ArrayList<Any>>()
    private val error = MutableLiveData<Boolean>()
    private val noNetwork = MutableLiveData<Boolean>()
    private val commentAdded = MutableLiveData<Boolean>()

    fun getContext(): Context? {
        return context
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    fun isNoNetwork(): MutableLiveData<Boolean> {
        return noNetwork
    }

    fun isError(): MutableLiveData<Boolean> {
        return error
    }

    fun getCommentVM(): DiscussionCommentVM? {
        return commentVM
    }

    fun setCommentVM(commentVM: DiscussionCommentVM?) {
        this.commentVM = commentVM
    }

    fun getBackupList(): ArrayList<DiscussionCommentVM>?{
        return backupList
    }

    fun setBackupList(backupList: ArrayList<DiscussionCommentVM>?) {
        this.backupList = backupList
    }

    fun getReplyList(): MutableLiveData<ArrayList<Any>> {
        return replyList
    }

    fun getUploadMediaInfo(): UploadMediaInfo? {
        return uploadMediaInfo
    }

    fun setUploadMediaInfo(uploadMediaInfo: UploadMediaInfo?) {
        this.uploadMediaInfo = uploadMediaInfo
    }

    fun getWarningMessage(): String? {
        return warningMessage
    }

    fun setWarningMessage(warningMessage: String?) {
        this.warningMessage = warningMessage
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun isSubmitting(): Boolean {
        return submitting
    }

    fun setSubmitting(submitting: Boolean) {
        this.submitting = submitting
    }

    fun getStartTime(): String? {
        return startTime
    }

    fun setStartTime(startTime: String?) {
        this.startTime = startTime
    }

    fun getEndTime(): String? {
        return endTime
    }

    fun setEndTime(endTime: String?) {
        this.endTime = endTime
    }

    fun getCommentAdded(): MutableLiveData<Boolean> {
        return commentAdded
    }

    fun getCollegeName(): String? {
        return user.collegeName
    }

    fun getUserId(): String?{
        return user.ukid?.toString()
    }

    /**
     * Marks the pending upload as done without refreshing replyList; the next generateMasterData
     * drops it because isUploaded is true. Does nothing when no upload is pending.
     */
    fun updateUploadMediaInfo(mediaId:Int?){
        uploadMediaInfo?.mediaId = mediaId
        uploadMediaInfo?.isUploaded = true
    }

    /**
     * Clears the pending upload and rebuilds the list at once, so its row disappears.
     */
    fun resetUploadMediaInfo(){
        uploadMediaInfo = null
        generateMasterData()
    }

    /**
     * The times are always overwritten, but a null comment keeps the previous commentVM.
     */
    fun updateCommentDetails(discussionId: Int?, startTime: String?, endTime: String?, comment: DiscussionComment?, replyStatus: Boolean){
        this.startTime = startTime
        this.endTime = endTime
        comment?.let { commentVM = DiscussionCommentVM(it, discussionId, replyStatus, getApplication()) }
    }

    fun addComment(discussionId: Int?, comment: String){
        try {
            // The call is silently ignored while another submission is in flight or before a
            // parent comment is set.
            if(!submitting && commentVM!=null) {
                submitting = true
                uploadMediaInfo = null

                // The reply is tied to its parent through commentVM's id, and no media id is sent.
                apiInterface.addComment(Utils.getToken(getApplication()),
                        CommentInfo(discussionId, comment, null,commentVM?.id)).enqueue(addCommentCallback)
            }
        } catch (e: Exception) {
            // Only exceptions thrown while building or enqueueing the call land here; network
            // failures reach addCommentCallback.onFailure instead.
            submitting = false
            commentAdded.value = false
            Toast.makeText(context, "Unable to add reply at the moment!",Toast.LENGTH_SHORT).show()
            RegisterLog.registerWarningLog("DiscussionDetailsViewModel", AnalyticsTypes.DISCUSSION_COMMENT_FAILURE,
                    "Add reply api failed with ${e.message}", getUserId(), getCollegeName())
        }
    }

    /**
     * Appends a not-yet-uploaded entry to a copy of the current list, leaving backupList
     * unchanged. For example, [parent, r1, r2] becomes [parent, r1, r2, upload]. A later rebuild
     * keeps the upload row only if inputUri is non-empty.
     */
    fun addCommentWithImage(discussionId: Int?, inputUri: String?, content: String?){
        val masterList = arrayListOf<Any>()
        if(!replyList.value.isNullOrEmpty()){
            masterList.addAll(replyList.value!!)
        }
        uploadMediaInfo = UploadMediaInfo(discussionId, null, inputUri, content,
                false, getApplication())
        masterList.add(uploadMediaInfo!!)
        replyList.value = masterList
    }

    fun addCommentWithMedia(discussionId: Int?, mediaId: Int){
        try {
            // Needs the pending entry created by addCommentWithImage, whose content becomes the
            // reply text.
            if(!submitting && uploadMediaInfo!=null && commentVM!=null) {
                submitting = true
                val call = apiInterface.addComment(Utils.getToken(getApplication()),
                        CommentInfo(discussionId, uploadMediaInfo?.content, mediaId,commentVM?.id))
                // Cleared after the request is built but before any response, so later rebuilds
                // omit the upload row even if the request fails.
                uploadMediaInfo = null
                call.enqueue(addCommentCallback)
            }
        } catch (e: Exception) {
            submitting = false
            commentAdded.value = false
            Toast.makeText(context, "Unable to add reply at the moment!",Toast.LENGTH_SHORT).show()
            RegisterLog.registerWarningLog("DiscussionDetailsViewModel", AnalyticsTypes.DISCUSSION_COMMENT_FAILURE,
                    "Add reply api failed with ${e.message}", getUserId(), getCollegeName())
        }
    }

    fun getReplies(context: Context){
        this.context = context.applicationContext
        try {
            // commentVM supplies both the comment id and the discussion id for the request.
            if(!loading && commentVM!=null) {
                loading = true
                // Stale flags are reset so the screen hides earlier error or offline states while
                // loading.
                error.value = false
                noNetwork.value = false
                apiInterface.getReplies(Utils.getToken(getApplication()),
                        commentVM?.id, commentVM?.discussionId).enqueue(repliesCallback)
            }
        } catch (e: Exception) {
            loading = false
            error.value = true
            RegisterLog.registerWarningLog("DiscussionDetailsViewModel", AnalyticsTypes.DISCUSSION_FORUM_FAILURE,
                    "Discussion detail api failed with ${e.message}", getUserId(), getCollegeName())
        }
    }

    fun addCommentUpvote(position:Int) {
        val replies = replyList.value
        // Negative or out-of-range positions and an empty list are ignored.
        if(position>-1 && !replies.isNullOrEmpty() && position<replies.size) {
            val upvoteInfo = UpvoteInfo()
            val reply = replies[position]
            // Position 0 holds the parent commentVM, so it can be upvoted too; an UploadMediaInfo
            // row is skipped.
            if (reply is DiscussionCommentVM) {
                // A null upvoted value counts as not upvoted, so the toggle turns it on.
                upvoteInfo.upvoted = reply.upvoted != true
                upvoteInfo.discussionId = commentVM?.discussionId
                upvoteInfo.commentId = reply.id
                // The local change is made before the server answers. For example, upvoted false
                // with count 4 sends upvoted=true and shows 5. The callback only logs errors and
                // leaves the local change in place. A null count stays null.
                if (upvoteInfo.upvoted) {
                    reply.upvoted = true
                    reply.upvotesCount = reply.upvotesCount?.plus(1)
                } else {
                    reply.upvoted = false
                    reply.upvotesCount = reply.upvotesCount?.minus(1)
                }
                apiInterface.addCommentUpvote(Utils.getToken(getApplication()), upvoteInfo).enqueue(addCommentUpvoteCallback)
                // Reassigning the same list instance still emits, so observers redraw the changed
                // row.
                replyList.value = replies
            }
        }
    }

    fun getKeyboardStatus():Boolean{
        // Replies are allowed unless a start time is set and still in the future, or an end time
        // is set and already past. Null or empty times never block.
        val keyboardStatus = !(!startTime.isNullOrEmpty() && Utils.isFutureEvent(startTime)) &&
                !(!endTime.isNullOrEmpty() && Utils.isEventExpired(endTime))
        // As a side effect this refreshes warningMessage, so call it before reading
        // getWarningMessage.
        updateWarningMessage()
        return keyboardStatus
    }

    private val repliesCallback = object : Callback<List<DiscussionComment>> {
        override fun onResponse(call: Call<List<DiscussionComment>>, response: Response<List<DiscussionComment>>) {
            loading = false
            noNetwork.value = false
            // Only exactly 200 counts as success; any other code, including other 2xx codes, takes
            // the error branch.
            if (response.code()==200) {
                error.value = false
                // An empty body yields an empty reply list. A null body on 200 sets the error flag
                // and leaves backupList and replyList as they were.
                response.body()?.let {
                    buildBackupList(it)
                    generateMasterData()
                } ?: run {
                    error.value = true
                    RegisterLog.registerWarningLog("DiscussionDetailsViewModel", AnalyticsTypes.DISCUSSION_FORUM_FAILURE,
                            "Discussion api response is null or empty", getUserId(), getCollegeName())
                }
            } else {
                error.value = true
                // The replies are cleared, but the parent row and any pending upload stay visible.
                buildBackupList(null)
                generateMasterData()
                var message: String? = null
                var status: Int? = null
                try{
                    // Any parse failure is caught here and leaves message and status null.
                    val apiError: ApiError = gson.fromJson(response.errorBody()?.string()?:"",
                            object : TypeToken<ApiError?>() {}.type)
                    message = apiError.message
                    status = apiError.status
                }catch (e:Exception){
                    e.printStackTrace()
                }
                // Falls back to the server_error string, which needs context to have been set.
                if(message.isNullOrEmpty()){
                    message = context?.resources?.getString(R.string.server_error)
                }
                // The status from the error body takes precedence over the HTTP code.
                RegisterLog.registerErrorLog("DiscussionDetailsViewModel", AnalyticsTypes.DISCUSSION_FORUM_FAILURE,
                        status?:response.code(), message!!, getUserId(), getCollegeName())
            }
        }

        override fun onFailure(call: Call<List<DiscussionComment>>, t: Throwable) {
            loading = false
            // An IOException is treated as lost connectivity; any other throwable sets the general
            // error flag.
            when (t) {
                is IOException -> noNetwork.value = true
                else -> error.value = true
            }
            buildBackupList(null)
            generateMasterData()
            RegisterLog.registerWarningLog("DiscussionDetailsViewModel", AnalyticsTypes.DISCUSSION_FORUM_FAILURE,
                    "Discussion detail api failed with ${t.message}", getUserId(), getCollegeName())
        }
    }

    /**
     * Success is reported only through commentAdded. Reloading the replies is left to whoever
     * observes it.
     */
    private val addCommentCallback = object: Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            submitting = false
            if(response.code()==200){
                commentAdded.value = true
            }else{
                commentAdded.value = false
                var message: String? = null
                var status: Int? = null
                try{
                    val apiError: ApiError = gson.fromJson(response.errorBody()?.string()?:"",
                            object : TypeToken<ApiError?>() {}.type)
                    message = apiError.message
                    status = apiError.status
                }catch (e:Exception){
                    e.printStackTrace()
                }
                if(message.isNullOrEmpty()){
                    message = context?.resources?.getString(R.string.server_error)
                }
                Toast.makeText(context, "Unable to add reply at the moment!",Toast.LENGTH_SHORT).show()
                RegisterLog.registerErrorLog("DiscussionDetailsViewModel", AnalyticsTypes.DISCUSSION_COMMENT_FAILURE,
                        status?:response.code(), message!!, getUserId(), getCollegeName())
            }
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            submitting = false
            commentAdded.value = false
            Toast.makeText(context, "Unable to add reply at the moment!",Toast.LENGTH_SHORT).show()
            RegisterLog.registerWarningLog("DiscussionDetailsViewModel", AnalyticsTypes.DISCUSSION_COMMENT_FAILURE,
                    "Add reply api failed with ${t.message}", getUserId(), getCollegeName())
        }
    }

    /**
     * Only logs failures and changes no observable state, so the earlier local toggle is kept.
     */
    private val addCommentUpvoteCallback = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if(response.code()!=200){
                var message: String? = null
                var status: Int? = null
                try{
                    val apiError: ApiError = gson.fromJson(response.errorBody()?.string()?:"",
                            object : TypeToken<ApiError?>() {}.type)
                    message = apiError.message
                    status = apiError.status
                }catch (e:Exception){
                    e.printStackTrace()
                }
                if(message.isNullOrEmpty()){
                    message = context?.resources?.getString(R.string.server_error)
                }
                RegisterLog.registerErrorLog("DiscussionDetailsViewModel", AnalyticsTypes.DISCUSSION_UPVOTE_COMMENT,
                        status?:response.code(), message!!, getUserId(), getCollegeName())
            }
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            RegisterLog.registerWarningLog("DiscussionDetailsViewModel", AnalyticsTypes.DISCUSSION_UPVOTE_COMMENT,
                    "Upvote comment api failed with ${t.message}", getUserId(), getCollegeName())
        }
    }

    /**
     * Replies get discussionId -1 and replyStatus false, unlike the parent built in
     * updateCommentDetails. Null or empty input yields an empty list, not null.
     */
    private fun buildBackupList(it: List<DiscussionComment>?) {
        backupList = arrayListOf()
        if(!it.isNullOrEmpty()){
            for(comment in it){
                backupList!!.add(DiscussionCommentVM(comment, -1, false, getApplication()))
            }
        }
    }

    /**
     * The not-started check is made before the expired check, so a discussion matching both shows
     * the not-started text.
     */
    private fun updateWarningMessage(){
        warningMessage = null
        if (!startTime.isNullOrEmpty() && Utils.isFutureEvent(startTime)){
            warningMessage = "This discussion is not started yet"
        } else if(!endTime.isNullOrEmpty() && Utils.isEventExpired(endTime)) {
            warningMessage = "This discussion is expired"
        }
    }

    // Parent comment first, then its replies, then a pending media upload if any
    private fun generateMasterData() {
        val masterList = arrayListOf<Any>()
        commentVM?.let { masterList.add(it) }
        if(!backupList.isNullOrEmpty()){
            masterList.addAll(backupList!!)
        }
        // A pending upload is shown at the end only while it is not yet uploaded and still has a
        // source uri.
        uploadMediaInfo?.let {
            if(!it.isUploaded && !it.inputUri.isNullOrEmpty()){
                masterList.add(it)
            }
        }
        // setValue must be called on the main thread; Retrofit callbacks on Android are delivered
        // there.
        replyList.value = masterList
    }
}
