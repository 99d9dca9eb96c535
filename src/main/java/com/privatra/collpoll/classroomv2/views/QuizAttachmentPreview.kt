/*
 * Shows one quiz attachment as a row with its name, a tap target that previews it, and an action
 * icon whose popup menu can delete it. The host calls setExamResource and
 * setOnAttachmentViewInteractionListener, then markAsUploaded, which is where the text and click
 * handlers are bound. Choosing the "Delete" row resubmits the question's answer with a media id
 * list that leaves out this attachment, sent through Retrofit. A 200 reply tells the listener
 * which tags were removed, and every other outcome is only logged through RegisterLog.
 * setPreviewMode hides the action icon so the view becomes read-only.
 */
package com.privatra.collpoll.classroomv2.views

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

class QuizAttachmentPreview(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    /**
     * Both gson and user come from the application singleton when the view is constructed.
     */
    var gson: Gson
    val user: User
    var binding: LayoutQuizAttachmentViewBinding?
    var mListener: OnAttachmentViewInteractionListener? = null
    var fragmentManager: FragmentManager? = null
    var removalCall: Call<Void>? = null
    var resourceVM: ExamResourceVM? = null
    var mViewModel: QuizAttemptViewModel? = null
    var mediaList: ArrayList<Int>
    /**
     * Passed with this attachment's media id to getResourceIdsExcluding when the delete body is
     * built; it stays -1 until setExamResource sets it.
     */
    var question: Int? = -1

    /**
     * Converts ukid to a string, or gives null when it is absent; used only as log context here.
     */
    val userId: String?
        get() = if (user.ukid != null) {
            user.ukid.toString()
        } else null
    val collegeName: String?
        get() = user.collegeName

    init {
        val inflater = LayoutInflater.from(context)
        gson = CollPollApplication.getInstance().gson
        user = CollPollApplication.getInstance().user
        mediaList = ArrayList()
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_quiz_attachment_view,
            this,
            true
        )
    }

    /**
     * Returns the widest unconstrained measured width among the adapter's rows, so the popup fits
     * its longest option; an empty adapter gives 0.
     */
    private fun measureContentWidth(listAdapter: ListAdapter): Int {
        var mMeasureParent: ViewGroup? = null
        var maxWidth = 0
        var itemView: View? = null
        var itemType = 0
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val count = listAdapter.count
        var positionType: Int
        var i = 0
        while (i < count) {
            positionType = listAdapter.getItemViewType(i)
            // A view is reused as convertView only while the view type stays the same, so the
            // adapter is never handed a row of another type.
            if (positionType != itemType) {
                itemType = positionType
                itemView = null
            }
            if (mMeasureParent == null) {
                // A single throwaway parent, created on first use, gives getView a ViewGroup for
                // layout params; it is never attached to the screen.
                mMeasureParent = FrameLayout(context!!)
            }
            itemView = listAdapter.getView(i, itemView, mMeasureParent)
            itemView!!.measure(widthMeasureSpec, heightMeasureSpec)
            val itemWidth = itemView.measuredWidth
            maxWidth = maxWidth.coerceAtLeast(itemWidth)
            i++
        }
        return maxWidth
    }

    private val callback: Callback<Void> = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // Only an exact 200 counts as success; a 204, for example, is logged as a failure and
            // the listener is not told.
            if (response.code() == 200) {
                mListener?.onAttachmentRemoved(resourceVM?.tag, resourceVM?.uploadTag)
            } else {
                RegisterLog.registerWarningLog(
                    "QuizAttachmentView",
                    AnalyticsTypes.DELETE_UPLOAD_FAILURE,
                    "Delete upload failed with " + response.code(),
                    userId,
                    collegeName
                )
            }
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            RegisterLog.registerWarningLog(
                "QuizAttachmentView",
                AnalyticsTypes.DELETE_UPLOAD_FAILURE,
                "Delete upload failed with " + t.message,
                userId,
                collegeName
            )
        }
    }

    private fun bindPreview() {
        // The media detail is passed through the sanitizer before display rather than shown raw.
        binding?.mediaNameTextView?.text = Utils.sanitizeHtmlStringOrReturn(resourceVM?.mediaDetail)
        binding?.parentContainer?.setOnClickListener { onPreviewClick(it) }
        binding?.actionContainer?.setOnClickListener { onActionIconClick(it) }
    }

    /**
     * Rebuilt on every read, so it reflects the view model's media list at send time; with no
     * resourceVM the body is empty.
     */
    private val deleteRequestBody: QuizRequestBody
        get() {
            val requestBody = QuizRequestBody()
            if (resourceVM != null) {
                requestBody.questionId = resourceVM?.questionId
                requestBody.answer = resourceVM?.enteredContent
                // This sends the entered answer with every media id except this one, which is how
                // the removal is expressed.
                requestBody.mediaIds = mViewModel?.getResourceIdsExcluding(question, resourceVM?.mediaId)
            }
            return requestBody
        }

    private fun submitDeleteRequest() {
        // Exceptions thrown while building or enqueuing the call are logged here, not propagated
        // to the click handler.
        try {
            removalCall = ApiClient.getClient().create(
                ClassroomApiInterface::class.java
            ).submitQuizResource(Utils.getToken(context), deleteRequestBody)
            // Runs asynchronously; the result arrives in callback, and the Call is kept in
            // removalCall.
            removalCall?.enqueue(callback)
        } catch (e: Exception) {
            RegisterLog.registerWarningLog(
                "QuizAttachmentView",
                AnalyticsTypes.DELETE_UPLOAD_FAILURE,
                "Delete upload failed with " + e.message,
                userId,
                collegeName
            )
        }
    }

    private fun showActionMenu() {
        val listPopupWindow = ListPopupWindow(context)
        listPopupWindow.anchorView = binding?.actionContainer
        val adapter = ExamResourceOptionsListAdapter(context)
        listPopupWindow.setAdapter(adapter)
        listPopupWindow.setDropDownGravity(Gravity.START)
        // Without an explicit width the popup would not size itself to its content, so the
        // measured width is applied here.
        listPopupWindow.setContentWidth(measureContentWidth(adapter))
        listPopupWindow.isModal = true
        listPopupWindow.setOnItemClickListener { adapterView, view, position, id ->
            onActionMenuItemClick(
                listPopupWindow,
                adapterView,
                view,
                position,
                id
            )
        }
        listPopupWindow.show()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onActionMenuItemClick(
        commentPopupWindow: ListPopupWindow,
        view: AdapterView<*>,
        convertView: View,
        position: Int,
        id: Long,
    ) {
        // The action is picked by the row's visible text, so only a row reading exactly "Delete"
        // sends a request; any other row only closes the popup.
        if ((convertView.findViewById<View>(R.id.commentOptionsTextView) as TextView).text.toString() == "Delete") {
            submitDeleteRequest()
        }
        // The popup closes on every choice, including Delete, before the network reply arrives.
        commentPopupWindow.dismiss()
    }

    /**
     * Only stores the values; nothing is shown until markAsUploaded binds them.
     */
    fun setExamResource(resourceVM: ExamResourceVM, question: Int?) {
        this.resourceVM = resourceVM
        this.question = question
    }

    fun setOnAttachmentViewInteractionListener(
        listener: OnAttachmentViewInteractionListener,
        manager: FragmentManager,
        viewModel: QuizAttemptViewModel?
    ) {
        this.fragmentManager = manager
        mListener = listener
        mViewModel = viewModel
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPreviewClick(view: View?) {
        // The media location and type go to the host unchanged, with null values passed through.
        mListener?.onAttachmentPreview(resourceVM?.mediaLocation, resourceVM?.mediaType)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onActionIconClick(view: View?) {
        showActionMenu()
    }

    /**
     * Binds the name and both click handlers; until this runs, taps on the row or icon do nothing
     * from this class.
     */
    fun markAsUploaded() {
        bindPreview()
    }

    fun setPreviewMode() {
        // With the action icon gone the menu can't be opened, so delete is unreachable.
        binding?.actionContainer?.visibility = GONE
    }

    interface OnAttachmentViewInteractionListener {
        fun onAttachmentRemoved(tag: String?, uploadTag: String?)
        fun onAttachmentPreview(signedUri: String?, mediaType: String?)
    }
}
