/*
 * Shows one uploaded attachment as a row with its sanitized media name. Tapping the row opens a
 * DownloadDialogFragment in preview mode, and the action button drops down an options list. The
 * owner calls setOnAttachmentViewInteractionListener to supply the listener and the
 * FragmentManager, then setSessionResource to store the details and type and wire the views.
 * Choosing Delete in the list passes the media id and the resource type back through the listener.
 */
package com.privatra.collpoll.classroomv2.faculty.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.dto.AssignmentMode
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.views.DownloadDialogFragment
import com.privatra.collpoll.databinding.LayoutQuizAttachmentViewBinding
import com.privatra.collpoll.onlineexam.adapter.ExamResourceOptionsListAdapter

class SessionResourceView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var binding: LayoutQuizAttachmentViewBinding? = null
    var resourceVM: UploadDetails? = null
    /**
     * The view never reads this value itself; it only echoes it back in onAttachmentRemoved.
     */
    var resourceType: String? = null
    var mListener: OnAttachmentViewInteractionListener? = null
    /**
     * The row tap asserts this is non-null, so it must be set through
     * setOnAttachmentViewInteractionListener before the user can tap.
     */
    var fragmentManager: FragmentManager? = null

    init {
        // The inflated layout is attached to this view, so the binding's children exist from
        // construction on.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_quiz_attachment_view, this, true)
    }

    /**
     * Runs on each setSessionResource and replaces both click listeners rather than adding to
     * them; the lambdas read resourceVM at click time, so they see the latest details.
     */
    private fun bindViews() {
        binding?.let { binding ->
            binding.mediaNameTextView.text = Utils.sanitizeHtmlStringOrReturn(resourceVM?.mediaName)
            binding.parentContainer.setOnClickListener {
                // With no media id or no location, the tap does nothing.
                if(resourceVM?.mediaId != null && resourceVM?.mediaLocation != null) {
                    DownloadDialogFragment.newInstance(resourceVM?.mediaLocation, resourceVM?.mediaId, resourceVM?.mediaType, AssignmentMode.PREVIEW)
                        .show(fragmentManager!!, "DownloadDialogFragment")
                }
            }
            binding.actionContainer.setOnClickListener {
                showOptionsPopup()
            }
        }
    }

    // Width of the widest item view, used as the popup's content width
    private fun measureContentWidth(mAdapter: ListAdapter): Int {
        var mMeasureParent: ViewGroup? = null
        var maxWidth = 0
        var itemView: View? = null
        // It starts at 0, and itemView is still null for the first item, so the first getView
        // never receives a convertView.
        var itemType = 0
        // UNSPECIFIED lets each item report its natural width, unconstrained by any parent.
        val widthMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val count: Int = mAdapter.count
        for (i in 0 until count) {
            val positionType: Int = mAdapter.getItemViewType(i)
            // A convertView is reused only across a run of items with the same view type; a type
            // change drops it so the adapter never gets a view of another kind.
            if (positionType != itemType) {
                itemType = positionType
                itemView = null
            }
            if (mMeasureParent == null) {
                // The parent is created once and lazily, only so getView has a parent for layout
                // params; it is never attached to a window.
                mMeasureParent = FrameLayout(context)
            }
            itemView = mAdapter.getView(i, itemView, mMeasureParent)
            itemView.measure(widthMeasureSpec, heightMeasureSpec)
            val itemWidth: Int = itemView.getMeasuredWidth()
            // For example, items measuring 120, 200 and 150 give 200, and an empty adapter gives
            // 0.
            maxWidth = if (itemWidth > maxWidth) itemWidth else maxWidth
        }
        return maxWidth
    }

    private fun showOptionsPopup() {
        val listPopupWindow = ListPopupWindow(context)
        listPopupWindow.anchorView = binding?.actionContainer
        val adapter = ExamResourceOptionsListAdapter(context)
        listPopupWindow.setAdapter(adapter)
        listPopupWindow.setDropDownGravity(Gravity.START)
        listPopupWindow.setContentWidth(measureContentWidth(adapter))
        listPopupWindow.isModal = true
        listPopupWindow.setOnItemClickListener { parent, view, position, id ->
            if (view.findViewById<TextView>(R.id.commentOptionsTextView).text.toString() == "Delete") {
                mListener?.onAttachmentRemoved(resourceVM?.mediaId, resourceType)
            }
            listPopupWindow.dismiss()
        }
        listPopupWindow.show()
    }

    fun setOnAttachmentViewInteractionListener(listener: OnAttachmentViewInteractionListener, manager: FragmentManager) {
        fragmentManager = manager
        mListener = listener
    }

    fun setSessionResource(resourceVM: UploadDetails, type: String?) {
        this.resourceVM = resourceVM
        resourceType = type
        bindViews()
    }
    interface OnAttachmentViewInteractionListener {
        fun onAttachmentRemoved(mediaId: Int?, resourceType: String?)
    }
}
