/*
 * Lists course resources in a RecyclerView, where each entry is either a web link or an uploaded
 * media file. bind sets icons, labels and visibility, and stores the ClassroomResourceVM as the
 * tag of the row, action icon and more button; every click handler reads the entry back from that
 * tag. A row tap opens a web link with an ACTION_VIEW intent or asks the listener to preview the
 * media. The action icon previews a streamable video and downloads anything else. The more button,
 * visible only to faculty, opens a popup whose "Delete" item calls onDelete with the resource id.
 * ClassroomResourcesActivity is the listener for all three callbacks.
 */
package com.privatra.collpoll.classroomv2.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ListAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.classroomv2.ClassroomResourcesActivity
import com.privatra.collpoll.classroomv2.dto.ClassroomResourceVM
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.ClassroomTabResourceBinding
import com.privatra.collpoll.postmanagement.CommentOptionsListAdapter
import com.privatra.collpoll.util.MediaUtil

/**
 * Adapter for showing course resources
 */
class ClassroomResourcesAdapter(val activity: ClassroomResourcesActivity, val resources: ArrayList<ClassroomResourceVM>, val isFaculty: Boolean, val downloadStatus: Boolean)
    : RecyclerView.Adapter<ClassroomResourcesAdapter.ClassroomResourcesViewHolder>() {

    /**
     * The activity handles the callbacks, so ClassroomResourcesActivity must implement
     * OnClassroomResourceInteractionListener.
     */
    private val listener: OnClassroomResourceInteractionListener = activity

    override fun onBindViewHolder(holder: ClassroomResourcesViewHolder, position: Int) {
        val resource = resources[position]

        holder.bind(
                resource,
                listener,
                position,
                isFaculty,
                downloadStatus)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ClassroomResourcesViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding = ClassroomTabResourceBinding.inflate(layoutInflater, viewGroup, false)
        return ClassroomResourcesViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        // Both branches give the list size.
        return if (resources.isEmpty()) 0 else resources.size
    }

    interface OnClassroomResourceInteractionListener {
        fun onPreview(signedUri: String, mediaType: String?)
        fun onDownload(signedUri: String, fileName: String?, mediaType: String?)
        fun onDelete(mediaId: Int)
    }


    class ClassroomResourcesViewHolder(val binding: ClassroomTabResourceBinding,
                                       val activity: Activity) : RecyclerView.ViewHolder(binding.root) {
        val user: User = CollPollApplication.getInstance().user
        val displayMetrics: DisplayMetrics = activity.resources.displayMetrics

        /**
         * A web link takes priority over any media fields. A video that cannot be streamed only
         * shows a toast. Every other media item is previewed, with a null mediaUrl passed on as
         * "".
         */
        private fun onResourceClick(listener: OnClassroomResourceInteractionListener, view: View) {
            val resource = view.tag as ClassroomResourceVM
            val link = resource.weblink
            if (link != null) {
                openWeblink(link)
            } else {
                if (MediaUtil.isAttachmentAVideo(resource.mediaType)) {
                    if(resource.canStream) {
                        listener.onPreview(resource.mediaUrl ?: "", resource.mediaType)
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.video_stream_error), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    listener.onPreview(resource.mediaUrl ?: "", resource.mediaType)
                }
            }
        }

        /**
         * Mirrors getActionIndicator: it previews when the play icon is shown and downloads when
         * the download icon is shown. It does nothing for web links or an empty mediaUrl; a
         * non-streamable video is downloaded.
         */
        private fun onActionIndicatorClick(listener: OnClassroomResourceInteractionListener, view: View) {
            val resource = view.tag as ClassroomResourceVM
            if (resource.weblink == null) {
                val mediaUrl = resource.mediaUrl
                if (!mediaUrl.isNullOrEmpty()) {
                    if (MediaUtil.isAttachmentAVideo(resource.mediaType) && resource.canStream) {
                        listener.onPreview(mediaUrl, resource.mediaType)
                    } else {
                        listener.onDownload(mediaUrl, resource.mediaName, resource.mediaType)
                    }
                }
            }
        }

        private fun onMoreClick(listener: OnClassroomResourceInteractionListener, view: View) {
            val resource = view.tag as ClassroomResourceVM
            // A resource with no id passes -1, which the Delete option would then forward to
            // onDelete.
            showOptionsPopup(view, listener, resource.id ?: -1)
        }

        /**
         * Empty or null links are ignored. Otherwise the link goes through Utils.sanitizeUrl
         * before being parsed into the intent data.
         */
        private fun openWeblink(link: String?){
            if (!link.isNullOrEmpty()) {
                val weblink = link
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(Utils.sanitizeUrl(weblink))
                activity.startActivity(intent)
            }
        }

        /**
         * Computes the popup width as the widest measured row of the adapter, since
         * ListPopupWindow does not size itself to its content. Each row is measured with
         * UNSPECIFIED specs, so it reports its natural width; an empty adapter yields 0.
         */
        private fun measureContentWidth(listAdapter: ListAdapter): Int {
            var mMeasureParent: ViewGroup? = null
            var maxWidth = 0
            var itemView: View? = null
            var itemType = 0


            val adapter = listAdapter
            val widthMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val count = adapter.getCount()
            for (i in 0 until count) {
                val positionType = adapter.getItemViewType(i)
                // A recycled view is reused only while the view type stays the same. When the type
                // changes, itemView is cleared so getView never receives a convertView of another
                // type.
                if (positionType != itemType) {
                    itemType = positionType
                    itemView = null
                }
                if (mMeasureParent == null) {
                    // The FrameLayout is created once and only serves as the parent passed to
                    // getView for inflation; it is never shown.
                    mMeasureParent = FrameLayout(activity)
                }
                itemView = adapter.getView(i, itemView, mMeasureParent)
                itemView!!.measure(widthMeasureSpec, heightMeasureSpec)
                val itemWidth: Int = itemView.getMeasuredWidth()
                if (itemWidth > maxWidth) {
                    maxWidth = itemWidth
                }
            }
            return maxWidth
        }

        /**
         * The popup is anchored to the tapped more button, aligned to its end edge, and made
         * modal, so the first outside touch only dismisses it.
         */
        private fun showOptionsPopup(selectedView: View, listener: OnClassroomResourceInteractionListener, id: Int) {
            val popup = ListPopupWindow(activity)
            popup.anchorView = selectedView
            val popupListAdapter = CommentOptionsListAdapter(activity, "reply")
            popup.setAdapter(popupListAdapter)
            popup.setDropDownGravity(Gravity.END)

            // The width must be set before show() so the popup opens at the measured size.
            popup.setContentWidth(measureContentWidth(popupListAdapter))
            popup.isModal = true
            popup.setOnItemClickListener { parent, view, position, _ ->
                onOptionSelected(listener, id, popup, parent, view, position)
            }
            popup.show()
        }

        private fun onOptionSelected(listener: OnClassroomResourceInteractionListener, id: Int, popup: ListPopupWindow, parent: AdapterView<*>, view: View, position: Int) {
            // The option is chosen by comparing the row's visible text with "Delete". Any other
            // option only dismisses the popup.
            if (view.findViewById<TextView>(R.id.commentOptionsTextView).text.toString() == "Delete") {
                listener.onDelete(id)
            }
            popup.dismiss()
        }

        fun bind(entry: ClassroomResourceVM, listener: OnClassroomResourceInteractionListener, position: Int, isFaculty: Boolean, downloadStatus: Boolean) {
            val moreImageView = binding.moreImageView
            // Only faculty see the more button, so only they can reach the delete popup.
            moreImageView.visibility = if (isFaculty) View.VISIBLE else View.GONE
            binding.actionIndicator.setImageDrawable(getActionIndicator(entry))
            binding.imageIndicator.setImageDrawable(getImageIndicator(entry))
            // All three tags hold the same entry so each click handler can recover it from the
            // clicked view.
            binding.uploadedResourceContainer.tag = entry
            binding.actionIndicator.tag = entry
            binding.moreImageView.tag = entry
            // downloadStatus hides or shows the action icon for every row alike, whatever
            // getActionIndicator returned.
            binding.actionIndicator.visibility = if (downloadStatus) View.VISIBLE else View.GONE

            val link = entry.weblink
            // A web-link row shows the sanitised link and shows urlName only when it is present. A
            // media row hides the link line and always shows mediaName.
            if (link != null) {
                binding.mediaUrlTextView.visibility = View.VISIBLE
                binding.mediaUrlTextView.text = Utils.sanitizeHtmlStringOrReturn(link)
                if (entry.urlName.isNullOrEmpty()) {
                    binding.mediaNameTextView.visibility = View.GONE
                } else {
                    binding.mediaNameTextView.visibility = View.VISIBLE
                    binding.mediaNameTextView.text = Utils.sanitizeHtmlStringOrReturn(entry.urlName)
                }
            } else {
                binding.mediaUrlTextView.visibility = View.GONE
                binding.mediaNameTextView.visibility = View.VISIBLE
                binding.mediaNameTextView.text = Utils.sanitizeHtmlStringOrReturn(entry.mediaName)
            }

            binding.uploadedResourceContainer.setOnClickListener { view -> onResourceClick(listener, view) }
            binding.actionIndicator.setOnClickListener { view -> onActionIndicatorClick(listener, view) }
            binding.moreImageView.setOnClickListener { view -> onMoreClick(listener, view) }
        }

        /**
         * Returns null for web links, leaving the icon empty. It returns the play icon only for a
         * streamable video, so a video that cannot stream gets the download icon.
         */
        fun getActionIndicator(resource: ClassroomResourceVM): Drawable? {
            if (resource.weblink != null) {
                return null
            }
            return if (MediaUtil.isAttachmentAVideo(resource.mediaType) && resource.canStream) {
                ContextCompat.getDrawable(activity, R.drawable.ic_play_arrow_black_24dp)
            } else {
                ContextCompat.getDrawable(activity, R.drawable.ic_download_24px)
            }
        }

        /**
         * The web-link check comes first, so a link with a mediaType still gets the link icon. An
         * unknown or null mediaType falls back to the file icon.
         */
        fun getImageIndicator(resource: ClassroomResourceVM): Drawable? {
            if (resource.weblink != null) {
                return ContextCompat.getDrawable(activity, R.drawable.ic_classroom_weblink)
            } else if (resource.mediaType != null) {
                return if (MediaUtil.isAttachmentAnImage(resource.mediaType)) {
                    ContextCompat.getDrawable(activity, R.drawable.ic_indicator_image_blue)
                } else if (MediaUtil.isAttachmentAVideo(resource.mediaType)) {
                    ContextCompat.getDrawable(activity, R.drawable.ic_indicator_video_blue)
                } else {
                    ContextCompat.getDrawable(activity, R.drawable.ic_indicator_file_blue)
                }
            } else {
                return ContextCompat.getDrawable(activity, R.drawable.ic_indicator_file_blue)
            }
        }
    }
}
