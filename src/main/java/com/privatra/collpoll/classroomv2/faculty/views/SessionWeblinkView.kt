/*
 * Shows one web link as a row with its sanitized name and URL. Tapping the row opens the link in
 * whatever activity handles a view intent, and the action button drops down an options list. The
 * owner calls setWeblinkInteractionListener, then setSessionWeblink to store the link and type and
 * wire the views. Choosing Delete reports the weblink id and the resource type through the
 * listener.
 */
package com.privatra.collpoll.classroomv2.faculty.views

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.privatra.collpoll.classroomv2.faculty.dto.SessionResourceVM
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutQuizWeblinkViewBinding
import com.privatra.collpoll.onlineexam.adapter.ExamResourceOptionsListAdapter

class SessionWeblinkView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var binding: LayoutQuizWeblinkViewBinding? = null
    var resourceVM: SessionResourceVM? = null
    /**
     * The view only passes this back unchanged in onWeblinkRemoved.
     */
    var resourceType: String? = null
    var mListener: OnWeblinkInteractionListener? = null
    var fragmentManager: FragmentManager? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_quiz_weblink_view, this, true)
    }

    /**
     * Runs on each setSessionWeblink and replaces the click listeners; the row's lambda reads
     * resourceVM when tapped, so it opens whichever link was bound last.
     */
    private fun bindViews() {
        binding?.let { binding ->
            binding.weblinkNameTextView.text = Utils.sanitizeHtmlStringOrReturn(resourceVM?.urlName)
            binding.weblinkUrlTextView.text = Utils.sanitizeHtmlStringOrReturn(resourceVM?.weblink)
            binding.parentContainer.setOnClickListener {
                resourceVM?.weblink?.let {
                    // A null or empty link leaves the tap without effect.
                    if(it.isNotEmpty()) {
                        // The link passes through Utils.sanitizeUrl before parsing, and the
                        // resulting view intent is started from this view's context.
                        val uri = Uri.parse(Utils.sanitizeUrl(it))
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        context.startActivity(intent)
                    }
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
        var itemType = 0
        val widthMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val count: Int = mAdapter.count
        for (i in 0 until count) {
            val positionType: Int = mAdapter.getItemViewType(i)
            // The previous view is passed back as convertView only while the view type stays the
            // same, so no item is rebuilt from a view of another kind.
            if (positionType != itemType) {
                itemType = positionType
                itemView = null
            }
            if (mMeasureParent == null) {
                // This throwaway parent lets getView inflate with layout params; it is made once
                // and never shown.
                mMeasureParent = FrameLayout(context)
            }
            itemView = mAdapter.getView(i, itemView, mMeasureParent)
            itemView.measure(widthMeasureSpec, heightMeasureSpec)
            val itemWidth: Int = itemView.getMeasuredWidth()
            // Keeps the running maximum: widths 90, 140 and 110 leave 140, and no items leave 0.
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
        // The measured widest item sets the popup width, so every option label fits on the
        // drop-down.
        listPopupWindow.setContentWidth(measureContentWidth(adapter))
        listPopupWindow.isModal = true
        listPopupWindow.setOnItemClickListener { parent, view, position, id ->
            if (view.findViewById<TextView>(R.id.commentOptionsTextView).text.toString() == "Delete") {
                mListener?.onWeblinkRemoved(resourceVM?.weblinkId, resourceType)
            }
            listPopupWindow.dismiss()
        }
        listPopupWindow.show()
    }

    fun setSessionWeblink(resourceVM: SessionResourceVM, type: String?) {
        this.resourceVM = resourceVM
        resourceType = type
        bindViews()
    }

    /**
     * Unlike the attachment view, this takes no FragmentManager, because a tap here starts an
     * activity rather than showing a dialog.
     */
    fun setWeblinkInteractionListener(listener: OnWeblinkInteractionListener) {
        mListener = listener
    }

    interface OnWeblinkInteractionListener {
        fun onWeblinkRemoved(weblinkId: Long?, resourceType: String?)
    }
}
