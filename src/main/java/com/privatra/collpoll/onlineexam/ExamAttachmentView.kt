/*
 * Shows one uploaded exam-answer attachment as a row and lets the user open it or delete it. The
 * caller sets the resource with setExamResource and the listener with
 * setOnAttachmentViewInteractionListener, then calls markAsUploaded, which writes the name and
 * wires both click handlers; before that call, taps do nothing. Tapping the row passes the
 * resource's media location and type to the listener. Tapping the action area opens a popup, and
 * choosing "Delete" builds a removal request from the resource and enqueues it through the
 * classroom API. A 200 response is reported to the listener with the resource's tags; other codes,
 * network failures and errors while building the call are only logged as warnings.
 */
package com.privatra.collpoll.onlineexam

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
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
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.LayoutExamAttachmentViewBinding
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.onlineexam.adapter.ExamResourceOptionsListAdapter
import com.privatra.collpoll.onlineexam.dto.ExamSelectionInfo
import com.privatra.collpoll.onlineexam.dto.UploadResponse
import com.privatra.collpoll.onlineexam.viewmodel.ExamResourceVM
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExamAttachmentView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    var gson: Gson = CollPollApplication.getInstance().gson
    val user: User = CollPollApplication.getInstance().user
    var resourceVM: ExamResourceVM? = null
    /**
     * Holds the most recent removal request; each delete replaces it with a new call.
     */
    var removalCall: Call<UploadResponse>? = null
    /**
     * Receives open and removal events; while null, row taps and successful removals are dropped.
     */
    var mListener: OnAttachmentViewInteractionListener? = null
    var binding: LayoutExamAttachmentViewBinding? = null
    var fragmentManager: FragmentManager? = null

    /**
     * Inflates with attachToParent true, so the layout becomes this view's child and binding is
     * set once construction finishes.
     */
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.layout_exam_attachment_view,
            this,
            true
        )
    }

    /**
     * The user's ukid as text, used only for warning logs; null when the user has no ukid.
     */
    val userId: String?
        get() {
            return user.getUkid()?.toString()
        }
    val collegeName: String?
        get() {
            return user.getCollegeName()
        }

    fun setOnAttachmentViewInteractionListener(
        listener: OnAttachmentViewInteractionListener,
        manager: FragmentManager
    ) {
        this.fragmentManager = manager
        this.mListener = listener
    }

    /**
     * Only status 200 counts as success, so any other code, including other 2xx codes, is logged
     * as a failure. resourceVM is read when the response arrives, so the reported tags come from
     * whatever resource is set at that moment.
     */
    private val removalCallback: Callback<UploadResponse> =
        object : Callback<UploadResponse> {
            override fun onResponse(
                call: Call<UploadResponse>,
                response: Response<UploadResponse>
            ) {
                if (response.code() == 200) {
                    if (mListener != null) {
                        mListener!!.onAttachmentRemoved(resourceVM?.tag, resourceVM?.uploadTag)
                    }
                } else {
                    RegisterLog.registerWarningLog(
                        "ExamAttachmentView",
                        AnalyticsTypes.DELETE_UPLOAD_FAILURE,
                        "Delete upload failed with " + response.code(),
                        userId,
                        collegeName
                    )
                }
            }

            override fun onFailure(
                call: Call<UploadResponse>,
                t: Throwable
            ) {
                RegisterLog.registerWarningLog(
                    "ExamAttachmentView",
                    AnalyticsTypes.DELETE_UPLOAD_FAILURE,
                    "Delete upload failed with " + t.message,
                    userId,
                    collegeName
                )
            }
        }

    interface OnAttachmentViewInteractionListener {
        fun onAttachmentRemoved(tag: String?, uploadTag: String?)
        fun onAttachmentSelected(signedUrl: String?, mediaType: String?)
    }

    /**
     * Must follow setExamResource, because bindView reads resourceVM for the name. Calling it
     * again rebinds the text and replaces both click listeners.
     */
    fun markAsUploaded() {
        bindView()
    }

    private fun bindView() {
        binding?.mediaNameTextView?.text = Utils.sanitizeHtmlStringOrReturn(
            resourceVM?.mediaDetail
        )
        // The resource and listener are checked at tap time, not at bind time, so a listener set
        // after binding still receives taps.
        binding?.parentContainer?.setOnClickListener { view: View? ->
            if (resourceVM == null || mListener == null) {
                return@setOnClickListener
            }
            val signedMediaUrl = resourceVM!!.mediaLocation
            val mediaType = resourceVM!!.mediaType
            // A missing location or type makes the tap do nothing rather than send nulls to the
            // listener.
            if (signedMediaUrl == null || mediaType == null || mListener == null) {
                return@setOnClickListener
            }
            mListener!!.onAttachmentSelected(signedMediaUrl, mediaType)
        }
        binding?.actionContainer?.setOnClickListener { view: View? -> showOptionsPopup() }
    }

    /**
     * With no resource, returns an empty ExamSelectionInfo. Otherwise it copies the question and
     * response identifiers and the entered content, and lists the single media id to delete.
     */
    private val removalRequestBody: ExamSelectionInfo
        private get() {
            val filesReceivedInfo = ExamSelectionInfo()
            if (resourceVM == null) {
                return filesReceivedInfo
            }
            filesReceivedInfo.studentUkid = user.ukid
            filesReceivedInfo.assessmentId = resourceVM!!.assessmentId
            filesReceivedInfo.questionId = resourceVM!!.questionId
            filesReceivedInfo.questionPaperId = resourceVM!!.questionPaperId
            filesReceivedInfo.responseId = resourceVM!!.responseId
            filesReceivedInfo.content = resourceVM!!.enteredContent
            val deletedMediaIds = ArrayList<Int>()
            // A missing media id is sent as -1 instead of being left out of the list.
            deletedMediaIds.add(resourceVM!!.mediaId ?: -1)
            filesReceivedInfo.deletedMediaIdList = deletedMediaIds
            return filesReceivedInfo
        }

    fun setExamResource(resourceVM: ExamResourceVM) {
        this.resourceVM = resourceVM
    }

    /**
     * The request is asynchronous, so the outcome arrives in removalCallback. An exception while
     * creating the client or the call is logged here rather than thrown. A missing answer-sheet id
     * is sent as -1.
     */
    private fun deleteAttachment() {
        try {
            val apiInterface: ClassroomApiInterface =
                ApiClient.getClient().create(ClassroomApiInterface::class.java)
            removalCall = apiInterface.submitUploadedResource(
                Utils.getToken(context), resourceVM?.answerSheetId ?: -1, removalRequestBody
            )
            removalCall?.enqueue(removalCallback)
        } catch (e: Exception) {
            RegisterLog.registerWarningLog(
                "ExamAttachmentView",
                AnalyticsTypes.DELETE_UPLOAD_FAILURE,
                "Delete upload failed with " + e.message,
                userId,
                collegeName
            )
        }
    }

    /**
     * Builds a modal popup anchored to the action area, with its width set to the widest option so
     * no option text is cut off.
     */
    private fun showOptionsPopup() {
        val contentWidth: Int
        val window = ListPopupWindow(context)
        window.anchorView = binding?.actionContainer
        val adapter = ExamResourceOptionsListAdapter(context)
        window.setAdapter(adapter)
        window.setDropDownGravity(Gravity.START)
        contentWidth = measureContentWidth(adapter)
        window.setContentWidth(contentWidth)
        window.isModal = true
        // The chosen option is identified by its visible text, so only the exact label "Delete"
        // starts a removal; every tap dismisses the popup.
        window.setOnItemClickListener { adapterView: AdapterView<*>?, itemView: View, i: Int, l: Long ->
            val optionsItemTextView =
                itemView.findViewById<TextView>(R.id.commentOptionsTextView)
            val option = optionsItemTextView.text.toString()
            if (option == "Delete") {
                deleteAttachment()
            }
            window.dismiss()
        }
        window.show()
    }

    /**
     * Measures each adapter row with unconstrained specs and returns the largest measured width.
     * For rows 120 and 200 pixels wide the result is 200, and an empty adapter gives 0. A single
     * FrameLayout serves as the measuring parent for all rows.
     */
    private fun measureContentWidth(listAdapter: ListAdapter?): Int {
        var mMeasureParent: ViewGroup? = null
        var maxWidth = 0
        var itemView: View? = null
        var itemType = 0
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val count = listAdapter!!.count
        for (i in 0 until count) {
            val positionType = listAdapter.getItemViewType(i)
            // The previous row view is reused only while consecutive rows share a view type, so
            // getView is never handed a view of a different type.
            if (positionType != itemType) {
                itemType = positionType
                itemView = null
            }
            if (mMeasureParent == null) {
                mMeasureParent = FrameLayout(context)
            }
            itemView = listAdapter.getView(i, itemView, mMeasureParent)
            itemView.measure(widthMeasureSpec, heightMeasureSpec)
            val itemWidth = itemView.measuredWidth
            maxWidth = maxWidth.coerceAtLeast(itemWidth)
        }
        return maxWidth
    }
}
