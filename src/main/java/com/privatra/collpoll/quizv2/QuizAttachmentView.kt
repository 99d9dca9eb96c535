/*
 * Shows one quiz answer attachment: its media name, a tap that opens a preview dialog, and an
 * action menu whose "Delete" entry resubmits the question's answer without this attachment's media
 * id. Callers first pass the resource and question to setExamResource, then the listener, fragment
 * manager and view model to setOnAttachmentViewInteractionListener, then call markAsUploaded.
 * Until markAsUploaded runs, no click handlers are attached. A delete that returns HTTP 200 is
 * reported to the listener with the resource's tag and upload tag. Every failure path only writes
 * a warning log tagged with the user id and college name.
 */
package com.privatra.collpoll.quizv2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.ClassroomApiInterface
import com.privatra.collpoll.classroom.dto.AssignmentMode
import com.privatra.collpoll.classroomv2.views.QuizAttachmentPreview
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.common.views.DownloadDialogFragment
import com.privatra.collpoll.databinding.LayoutQuizAttachmentViewBinding
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.onlineexam.adapter.ExamResourceOptionsListAdapter
import com.privatra.collpoll.onlineexam.viewmodel.ExamResourceVM
import com.privatra.collpoll.quizv2.dto.QuizRequestBody
import com.privatra.collpoll.quizv2.viewmodel.QuizAttemptViewModel
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuizAttachmentView(context : Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var resourceVM: ExamResourceVM? = null
    /**
     * Must be non-null when the container is tapped with a media id and location present, because
     * the tap handler dereferences it with !!.
     */
    var fragmentManager: FragmentManager? = null
        set(fragmentManager) {
            field = fragmentManager
        }
    var mListener: QuizAttachmentPreview.OnAttachmentViewInteractionListener? = null
    var gson: Gson = CollPollApplication.getInstance().gson
    val user: User = CollPollApplication.getInstance().user
    var mediaList: ArrayList<Int> = ArrayList()
    var mViewModel: QuizAttemptViewModel? = null
    /**
     * Passed unchanged to getResourceIdsExcluding when the delete request body is built.
     */
    var question: Int? = -1
    var binding: LayoutQuizAttachmentViewBinding? = null
    var removalCall: Call<Void>? = null

    interface OnAttachmentViewInteractionListener {
        fun onAttachmentRemoved(tag: String?, uploadTag: String?)
    }

    init {
        // attachToRoot is true, so the inflated layout's views become children of this
        // LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_quiz_attachment_view, this, true)
    }

    private fun bindViews() {
        binding?.mediaNameTextView?.text = Utils.sanitizeHtmlStringOrReturn(resourceVM?.mediaDetail)
        binding?.parentContainer?.setOnClickListener {
            var videoPreviewFragment: DownloadDialogFragment? = null
            // A dialog is built only when both media id and location are present; otherwise the
            // safe call below skips show and the tap does nothing.
            if (resourceVM?.mediaId != null && resourceVM?.mediaLocation != null) {
                videoPreviewFragment = DownloadDialogFragment.newInstance(resourceVM?.mediaLocation, resourceVM?.mediaId, resourceVM?.mediaType,
                        AssignmentMode.PREVIEW)
            }
            videoPreviewFragment?.show(fragmentManager!!,
                    "DownloadDialogFragment")
        }
        binding?.actionContainer?.setOnClickListener {
            showOptionsPopup()
        }
    }

    // Widest measured item of the adapter, used as the popup's content width.
    private fun measureContentWidth(listAdapter: ListAdapter): Int {
        var mMeasureSpecWidth = 0
        var mMeasureSpecHeight = 0
        var maxWidth = 0
        var itemView: View? = null
        var itemType = 0
        var host: FrameLayout? = null

        // UNSPECIFIED lets each row report its natural width rather than one limited by a parent.
        mMeasureSpecWidth = MeasureSpec.makeMeasureSpec(
                0,
                MeasureSpec.UNSPECIFIED
        )
        mMeasureSpecHeight = MeasureSpec.makeMeasureSpec(
                0,
                MeasureSpec.UNSPECIFIED
        )

        val count = listAdapter.count
        for (i in 0 until count) {
            val positionType: Int = listAdapter.getItemViewType(i)

            // A row view is reused as convertView only while the view type stays the same. For
            // types 0, 0, 1, the second row reuses the first row's view and the third gets null,
            // so the adapter never receives a view of the wrong type.
            if (positionType != itemType) {
                itemType = positionType
                itemView = null
            }

            // One FrameLayout is created lazily and handed to getView as the parent, so rows can
            // inflate layout params against it.
            if (host == null) {
                host = FrameLayout(context)
            }
            itemView = listAdapter.getView(i, itemView, host)
            itemView.measure(mMeasureSpecWidth, mMeasureSpecHeight)
            val itemWidth = itemView.measuredWidth

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth
            }
        }

        // An empty adapter yields 0.
        return maxWidth
    }

    private fun showOptionsPopup() {
        val commentPopupWindow = ListPopupWindow(context)
        commentPopupWindow.anchorView = binding?.actionContainer
        val optionsListAdapter = ExamResourceOptionsListAdapter(context)
        commentPopupWindow.setAdapter(optionsListAdapter)
        commentPopupWindow.setDropDownGravity(Gravity.START)
        // Sizing the popup to its widest row keeps option labels from being cut off.
        commentPopupWindow.setContentWidth(measureContentWidth(optionsListAdapter))
        commentPopupWindow.setModal(true)
        // The action is chosen by the row's displayed text, so only a row reading exactly "Delete"
        // triggers removal; any other row just dismisses the popup.
        commentPopupWindow.setOnItemClickListener { parent, view, position, id ->
            val optionText = view.findViewById<TextView>(R.id.commentOptionsTextView).text.toString()
            when (optionText) {
                "Delete" -> {
                    deleteResource()
                }
            }
            commentPopupWindow.dismiss()
        }
        commentPopupWindow.show()
    }

    private fun deleteResource() {
        try {
            val endPoint: ClassroomApiInterface = ApiClient.getClient().create(ClassroomApiInterface::class.java)
            // Deletion works by resubmitting the question's answer with every media id except this
            // one. The pending call is kept in removalCall.
            removalCall = endPoint.submitQuizResource(Utils.getToken(context), getDeleteRequestBody())
            removalCall?.enqueue(uploadCallback)
        } catch (e: Exception) {
            RegisterLog.registerWarningLog("QuizAttachmentView", AnalyticsTypes.DELETE_UPLOAD_FAILURE, "Delete upload failed with ${e.message}",
                    userId, collegeName)
        }
    }

    private fun getDeleteRequestBody(): QuizRequestBody {
        val body = QuizRequestBody()
        // With no resource set, an empty body is sent. mediaIds stays null if no view model was
        // supplied.
        if (resourceVM != null) {
            body.questionId = resourceVM?.questionId
            body.answer = resourceVM?.enteredContent
            body.mediaIds = mViewModel?.getResourceIdsExcluding(question, resourceVM?.mediaId)
        }
        return body
    }

    private val uploadCallback: Callback<Void> = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            RegisterLog.registerWarningLog("QuizAttachmentView", AnalyticsTypes.DELETE_UPLOAD_FAILURE, "Delete upload failed with ${t.message}",
                    userId, collegeName)
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // Only exactly 200 counts as success, so a 204 is logged as a failure and the listener
            // is not told.
            if (response.code() == 200) {
                mListener?.onAttachmentRemoved(resourceVM?.tag, resourceVM?.uploadTag)
            } else {
                RegisterLog.registerWarningLog("QuizAttachmentView", AnalyticsTypes.DELETE_UPLOAD_FAILURE, "Delete upload failed with ${response.code()}",
                        userId, collegeName)
            }
        }
    }

    /**
     * Built from the user's ukid, or null when it is absent; used only to tag warning logs.
     */
    val userId: String?
        get() = user.ukid?.toString()

    val collegeName: String?
        get() = user.collegeName

    fun setExamResource(resourceVM: ExamResourceVM, question: Int?) {
        this.resourceVM = resourceVM
        this.question = question
    }

    /**
     * Must run before a delete so that getDeleteRequestBody can ask the view model for the
     * remaining media ids.
     */
    fun setOnAttachmentViewInteractionListener(listener: QuizAttachmentPreview.OnAttachmentViewInteractionListener?, fragmentManager: FragmentManager, viewModel: QuizAttemptViewModel?) {
        this.fragmentManager = fragmentManager
        this.mListener = listener
        this.mViewModel = viewModel
    }

    /**
     * Only binds text and click listeners; calling it again replaces them with equivalent ones.
     */
    fun markAsUploaded() {
        bindViews()
    }

    /**
     * Hiding the action container removes the delete menu, while tapping to preview still works
     * after binding.
     */
    fun setPreviewMode() {
        binding?.actionContainer?.visibility = View.GONE
    }
}
