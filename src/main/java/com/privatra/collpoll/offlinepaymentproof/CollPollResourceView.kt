/*
 * Shows one uploaded resource as a bordered row with its sanitized name, a tap target that opens a
 * preview download dialog, and an optional action button that opens an options popup.
 * setSessionResource stores the resource and display flags, then updateViews rebinds the border,
 * text and click handlers from them, so changing the flags directly has no visible effect until
 * the next setSessionResource call. setOnAttachmentViewInteractionListener supplies the
 * FragmentManager that the preview needs and the listener that learns of a "Delete" choice.
 */
package com.privatra.collpoll.offlinepaymentproof

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.dto.AssignmentMode
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.views.DownloadDialogFragment
import com.privatra.collpoll.databinding.LayoutCollpollResourceViewBinding
import com.privatra.collpoll.onlineexam.adapter.ExamResourceOptionsListAdapter

class CollPollResourceView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var resourceVM: UploadDetails? = null
    var binding: LayoutCollpollResourceViewBinding?
    var mListener: OnResourceInteractionListener? = null

    // Chooses the background border of the parent container.
    var shadowEffect = true

    // Shows or hides the action button that opens the options popup.
    var isActionsAllowed = true

    var fragmentManager: FragmentManager? = null

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)

        // Inflating with attachToRoot true adds the layout's views as children of this view, so
        // binding refers to views already inside it.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_collpoll_resource_view,
            this, true)
    }

    /**
     * Finds the widest adapter item by measuring each one with unconstrained specs, and returns 0
     * for an empty adapter. A single FrameLayout is created on first use and serves as the parent
     * for every getView call.
     */
    private fun measureMaxItemWidth(adapter: ListAdapter): Int {
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(
            MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED
        )
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(
            MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED
        )
        var maxWidth = 0
        var itemView: View? = null
        var itemType = 0
        val count: Int = adapter.getCount()
        var parent: FrameLayout? = null
        var i = 0
        while (i < count) {
            val positionType = adapter.getItemViewType(i)
            // The previous view is passed back as convertView only while the view type stays the
            // same. For item types 0, 0, 1, item 1 reuses item 0's view, but item 2 gets null so
            // the adapter builds a fresh view of its own type.
            if (positionType != itemType) {
                itemType = positionType
                itemView = null
            }
            if (parent == null) {
                parent = FrameLayout(getContext())
            }
            itemView = adapter.getView(i, itemView, parent)
            itemView.measure(widthMeasureSpec, heightMeasureSpec)
            val itemWidth: Int = itemView.getMeasuredWidth()
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth
            }
            i++
        }
        return maxWidth
    }

    private fun updateViews() {
        // The shadow effect picks the filled gray border, otherwise the plain border is used.
        if (shadowEffect) {
            binding?.apply {
                parentContainer.background = ContextCompat.getDrawable(context, R.drawable.border_fill_gray_c)
            }
        } else {
            binding?.apply {
                parentContainer.background = ContextCompat.getDrawable(context, R.drawable.border_remind_me)
            }
        }

        // When actions are not allowed, the action button is hidden so the resource can't be removed.
        binding?.apply{
            mediaNameTextView.text = Utils.sanitizeHtmlStringOrReturn(resourceVM?.mediaName)
            parentContainer.setOnClickListener { this@CollPollResourceView.openPreview(it) }

            if (isActionsAllowed) {
                actionContainer.visibility = View.VISIBLE
                actionContainer.setOnClickListener { this@CollPollResourceView.onActionClick(it) }

            } else {
                actionContainer.visibility = View.GONE
            }
        }
    }

    private fun openPreview(anchorView: View) {
        var downloadDialogFragment: DownloadDialogFragment? = null
        // A dialog is built only when the resource, its mediaId and its mediaLocation are all
        // non-null, while mediaType may still be null. Otherwise downloadDialogFragment stays null
        // and the tap does nothing.
        if (resourceVM != null && resourceVM?.mediaId != null && resourceVM?.mediaLocation != null) {
            downloadDialogFragment = DownloadDialogFragment.newInstance(resourceVM?.mediaLocation, resourceVM?.mediaId,
                resourceVM?.mediaType, AssignmentMode.PREVIEW)
        }
        downloadDialogFragment?.show(fragmentManager!!, "DownloadDialogFragment")
    }

    private fun showOptionsPopup() {
        // A new popup and adapter are created on every action click.
        val popupWindow = ListPopupWindow(context)
        //here you set the anchor view, relative to which the popupmenu will be shown
        popupWindow.anchorView = binding?.actionContainer
        val onlineExamResourceOptionsListAdapter = ExamResourceOptionsListAdapter(context)
        popupWindow.setAdapter(onlineExamResourceOptionsListAdapter)
        popupWindow.setDropDownGravity(Gravity.START)

        // The popup's content width is set to the measured width of its widest option.
        popupWindow.setContentWidth(measureMaxItemWidth(onlineExamResourceOptionsListAdapter))
        // While modal, the popup takes touch input until it is dismissed.
        popupWindow.isModal = true
        popupWindow.setOnItemClickListener { parent, view, position, id ->
            onOptionSelected(popupWindow, parent, view, position, id)
        }
        popupWindow.show()
    }

    private fun onOptionSelected(popupWindow: ListPopupWindow, parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        val optionTextView = view.findViewById<TextView>(R.id.commentOptionsTextView)
        val optionText = optionTextView.text
        // The option is identified by its displayed label, so only an exact "Delete" text notifies
        // the listener. Any other option just closes the popup. The listener receives resourceVM,
        // which is still null if no resource was set.
        if (optionText.toString() == "Delete") {
            mListener?.onResourceRemoved(resourceVM)
        }
        popupWindow.dismiss()
    }

    fun setOnAttachmentViewInteractionListener(listener: OnResourceInteractionListener, manager: FragmentManager) {
        this.fragmentManager = manager
        this.mListener = listener
    }

    fun setSessionResource(resourceVM: UploadDetails) {
        this.resourceVM = resourceVM
        updateViews()
    }

    // Overload that also sets whether the action button is shown and which border is used.
    fun setSessionResource(resourceVM: UploadDetails, actionsAllowed: Boolean, shadowEffect: Boolean) {
        // All three fields are assigned before updateViews runs, because that method reads them to
        // choose the border, the text and the visibility of the action button.
        this.isActionsAllowed = actionsAllowed
        this.resourceVM = resourceVM
        this.shadowEffect = shadowEffect
        updateViews()
    }

    /**
     * The popup is always anchored to the action container from the binding, whichever view
     * received the click.
     */
    private fun onActionClick(anchorView: View) {
        showOptionsPopup()
    }

    /**
     * Callback interface whose one method is called when the "Delete" option is chosen, with this
     * view's current resource.
     */
    interface OnResourceInteractionListener {
        fun onResourceRemoved(uploadDetails: UploadDetails?)
    }

}
