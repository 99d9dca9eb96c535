/*
 * Shows a bottom sheet with an optional title, description and image, and hides each section when
 * its value is null or empty. newInstance packs the three strings into the arguments bundle, and
 * onCreate reads them back into fields. onCreateView then uses those fields to set each section's
 * visibility, show sanitized text and start a Glide image load. Tapping the expand icon opens
 * FeedImagePreviewActivity with the stored url. The context captured in onAttach must be present
 * for the image section to appear.
 */
package com.privatra.collpoll.classroom.timedquiz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetFragment : BottomSheetDialogFragment() {

    var title: String? = null
    var description: String? = null
    var url: String? = null
    /**
     * Set in onAttach and checked in onCreateView. While it is null, the image section stays
     * hidden even when a url is present.
     */
    var mContext: Context? = null

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment built without arguments, rather than through newInstance, keeps all three
        // fields null, so every section is hidden.
        arguments?.let {
            title = it.getString(TITLE)
            description = it.getString(DESCRIPTION)
            url = it.getString(URL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bottom_sheet_dialog, container, false)
        val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
        val titleContainer = view.findViewById<LinearLayout>(R.id.titleContainer)
        val descriptionTextView = view.findViewById<TextView>(R.id.descriptionTextView)
        val descriptionContainer = view.findViewById<LinearLayout>(R.id.descriptionContainer)
        val imageContainer = view.findViewById<FrameLayout>(R.id.imageContainer)
        val imageView = view.findViewById<ImageView>(R.id.iconImageView)
        val expandIcon = view.findViewById<ImageView>(R.id.expandIconImageView)

        // Only null or "" hides the title, so a title made only of spaces still counts as present
        // and is shown.
        if (title.isNullOrEmpty()) {
            titleContainer.visibility = View.GONE
        } else {
            titleContainer.visibility = View.VISIBLE
            titleTextView.text = Utils.sanitizeHtmlStringOrReturn(title)
        }

        if (description.isNullOrEmpty()) {
            descriptionContainer.visibility = View.GONE
        } else {
            descriptionContainer.visibility = View.VISIBLE
            descriptionTextView.text = Utils.sanitizeHtmlStringOrReturn(description)
        }

        // The expand listener is attached only in the else branch, so it exists only when an image
        // is loaded.
        if (url.isNullOrEmpty() || mContext == null) {
            imageContainer.visibility = View.GONE
        } else {
            imageContainer.visibility = View.VISIBLE
            // RoundedCorners takes this radius in pixels. CenterCrop runs first, so the corners
            // are rounded on the already cropped image.
            val radius = 16
            val requestOptions = RequestOptions()
                .transforms(CenterCrop(), RoundedCorners(radius))
            // The placeholder shows while the image loads, and the error drawable replaces it if
            // the sanitized url fails to load.
            Glide.with(this.mContext!!)
                .load(Utils.sanitizeUrl(url))
                .placeholder(R.mipmap.indicator_image_loading)
                .error(R.mipmap.indicator_image_unavailable)
                .apply(requestOptions)
                .into(imageView)
            expandIcon.setOnClickListener { openImagePreview(it) }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun openImagePreview(view: View) {
        // The url read in onCreate is passed under the key "imageUrl". The clicked view parameter
        // is not used.
        val intent = Intent(activity, FeedImagePreviewActivity::class.java)
        intent.putExtra("imageUrl", url)
        context?.startActivity(intent)
    }

    companion object {
        /**
         * The arguments bundle is kept when the fragment is recreated, so onCreate restores the
         * fields from it.
         */
        fun newInstance(title: String?, description: String?, url: String?) =
            BottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(DESCRIPTION, description)
                    putString(URL, url)
                }
            }

        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val URL = "url"
    }
}
