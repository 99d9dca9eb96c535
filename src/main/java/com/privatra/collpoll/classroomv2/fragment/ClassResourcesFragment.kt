/*
 * Shows the resources of the current session, read from the activity-scoped CourseWorkViewModel,
 * as a vertical list of inflated rows. Taps go to an external viewer for web links, or to a
 * DownloadListener for preview or download. onCreate gets the shared view model, and onViewCreated
 * reads sessionDetail once and builds the rows. Each row keeps its ClassroomResourceVM in the view
 * tag so the click handlers can recover it. The listener is the host CourseWorkActivity, set in
 * onAttach and cleared in onDetach, and while started the fragment tracks scrolling to switch the
 * activity's swipe-to-refresh on or off.
 */
package com.privatra.collpoll.classroomv2.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.classroomv2.CourseWorkActivity
import com.privatra.collpoll.classroomv2.dto.ClassroomResourceVM
import com.privatra.collpoll.classroomv2.viewmodel.CourseWorkViewModel
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.databinding.ClassroomItemResourceBinding
import com.privatra.collpoll.databinding.LayoutClassResourcesBinding
import com.privatra.collpoll.util.MediaUtil

import java.util.ArrayList

class ClassResourcesFragment : AbstractFragment(),
        ViewTreeObserver.OnScrollChangedListener {

    /**
     * onPreview receives a streaming or media URL; onDownload receives the media URL plus the
     * resource's name and type.
     */
    interface DownloadListener {
        fun onDownload(signedUri: String, fileName: String?, mediaType: String?)
        fun onPreview(signedUri: String, mediaType: String?)
    }

    /**
     * Set only between onAttach and onDetach, and only when the host is a CourseWorkActivity;
     * every call on it checks for null, so taps with no listener do nothing.
     */
    private var downloadListener: DownloadListener? = null

    private lateinit var binding: LayoutClassResourcesBinding
    private lateinit var viewModel: CourseWorkViewModel

    /**
     * A null or empty url does nothing; otherwise the sanitized url is handed to whatever app
     * handles ACTION_VIEW.
     */
    private fun openUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(Utils.sanitizeUrl(url))
            startActivity(intent)
        }
    }

    private fun showResources(resources: ArrayList<ClassroomResourceVM>) {
        // Read once per call; it decides whether the action icon shows on every row.
        val isDownloadFeatureEnabled = Utils.isFeatureEnabled(activity, CollPollFeatures.CLASSROOM_V2_DOWNLOAD_RESOURCES)
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // These values are raw pixels, and one params object is shared by all rows.
        layoutParams.setMargins(12, 12, 12, 12)
        for (resource in resources) {
            // Needs an attached activity, which holds when this is reached from onViewCreated.
            val layoutInflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val resourceItemBinding = ClassroomItemResourceBinding.inflate(layoutInflater, null)
            resourceItemBinding.actionIndicator.setImageDrawable(viewModel.getActionIndicator(resource))
            resourceItemBinding.imageIndicator.setImageDrawable(viewModel.getImageIndicator(resource))
            // Both clickable views carry the same resource, so each handler can recover it from
            // the clicked view alone.
            resourceItemBinding.uploadedResourceContainer.tag = resource
            resourceItemBinding.actionIndicator.tag = resource
            resourceItemBinding.actionIndicator.visibility = if (isDownloadFeatureEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Web-link rows show the link and show a name only when urlName is non-empty; file
            // rows hide the URL line and show mediaName.
            if (resource.weblink != null) {
                resourceItemBinding.mediaUrlTextView.text = Utils.sanitizeHtmlStringOrReturn(resource.weblink!!)
                if (resource.urlName.isNullOrEmpty()) {
                    resourceItemBinding.mediaNameTextView.visibility = View.GONE
                } else {
                    resourceItemBinding.mediaNameTextView.text = Utils.sanitizeHtmlStringOrReturn(resource.urlName!!)
                }
            } else {
                resourceItemBinding.mediaUrlTextView.visibility = View.GONE
                resourceItemBinding.mediaNameTextView.visibility = View.VISIBLE
                resourceItemBinding.mediaNameTextView.text = Utils.sanitizeHtmlStringOrReturn(resource.mediaName)
            }
            resourceItemBinding.uploadedResourceContainer.setOnClickListener { view: View ->
                handleResourceClick(view)
            }
            resourceItemBinding.actionIndicator.setOnClickListener { view: View ->
                handleActionClick(view)
            }
            binding.resourceContainer.addView(resourceItemBinding.root, layoutParams)
        }
    }

    /**
     * A web link takes priority over any media. For a video, the preview uses streamingLocation
     * when it is non-empty, else mediaUrl, else "". Other media is previewed only when mediaUrl is
     * non-empty; otherwise the tap is ignored.
     */
    private fun handleResourceClick(view: View) {
        val resource = view.tag as ClassroomResourceVM
        if (resource.weblink != null) {
            openUrl(resource.weblink)
        } else {
            if (MediaUtil.isAttachmentAVideo(resource.mediaType)) {
                downloadListener?.onPreview(
                        (if (resource.streamingLocation.isNullOrEmpty())
                            resource.mediaUrl
                        else
                            resource.streamingLocation) ?: "",
                        resource.mediaType
                )
            } else if (!resource.mediaUrl.isNullOrEmpty() && downloadListener != null) {
                downloadListener!!.onPreview(
                        resource.mediaUrl ?: "",
                        resource.mediaType
                )
            }
        }
    }

    /**
     * Ignores web links and resources with no mediaUrl. For example, a video with an empty
     * streamingLocation previews its mediaUrl, while a non-video downloads under its mediaName.
     */
    private fun handleActionClick(view: View) {
        val resource = view.tag as ClassroomResourceVM
        if (resource.weblink == null && !resource.mediaUrl.isNullOrEmpty()) {
            if (MediaUtil.isAttachmentAVideo(resource.mediaType)) {
                downloadListener?.onPreview(
                        (if (resource.streamingLocation.isNullOrEmpty())
                            resource.mediaUrl
                        else
                            resource.streamingLocation) ?: "",
                        resource.mediaType
                )
            } else {
                downloadListener?.onDownload(
                        resource.mediaUrl ?: "",
                        resource.mediaName,
                        resource.mediaType
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves the listener null, so previews and downloads are silently skipped.
        if (context is CourseWorkActivity) {
            downloadListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity shares the instance with the host; this must run before
        // onViewCreated reads sessionDetail.
        viewModel = ViewModelProvider(requireActivity()).get(CourseWorkViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the fragment manager adds it to the container.
        binding = LayoutClassResourcesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        downloadListener = null
    }

    // Swipe-to-refresh is only enabled while the list is scrolled to the top.
    override fun onScrollChanged() {
        // A scrollY of exactly 0 enables refresh and any other value disables it; hosts other than
        // CourseWorkActivity are ignored.
        val activity = activity
        if (activity != null && activity is CourseWorkActivity) {
            if (binding.parentScrollView.scrollY == 0) {
                activity.swipeRefreshStatus(true)
            } else {
                activity.swipeRefreshStatus(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value is read once, not observed, so the rows reflect sessionDetail at view
        // creation; if it is null, the container and error image are left untouched.
        if (viewModel.sessionDetail.value != null) {
            val sessionDetailVM = viewModel.sessionDetail.value
            binding.resourceContainer.removeAllViews()
            if (!sessionDetailVM?.resources.isNullOrEmpty()) {
                binding.errorImageView.visibility = View.GONE
                showResources(sessionDetailVM?.resources!!)
            } else {
                // A null or empty resource list shows the error image instead of rows.
                binding.errorImageView.visibility = View.VISIBLE
            }
        }
    }

    // Added on start and removed on stop, while the view is still attached to the window.
    override fun onStart() {
        super.onStart()
        // Registering this exact instance lets onStop remove the same listener.
        binding.parentScrollView.viewTreeObserver.addOnScrollChangedListener(this)
    }

    override fun onStop() {
        // Removed before super.onStop so the observer is released while the view is still
        // attached.
        binding.parentScrollView.viewTreeObserver.removeOnScrollChangedListener(this)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ClassResourcesFragment {
            return ClassResourcesFragment()
        }
    }
}
