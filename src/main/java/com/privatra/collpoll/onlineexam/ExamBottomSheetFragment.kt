/*
 * Shows a bottom sheet with an optional title, description and image for an exam item. newInstance
 * packs the three strings into the fragment's arguments, onCreate reads them back into fields, and
 * onCreateView hides each section whose value is null or empty. Text is passed through Utils
 * before display. The image loads through Glide into a center-cropped, rounded view, and the
 * expand icon appears only after a successful load; tapping it opens a full-screen preview with
 * the url.
 */
package com.privatra.collpoll.onlineexam

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ExamBottomSheetFragment : BottomSheetDialogFragment() {
    var title: String? = null
    var description: String? = null
    var url: String? = null
    /**
     * Set in onAttach and used only for Glide; while it is null, the image section stays hidden.
     */
    var mContext: Context? = null
    override fun onAttach(context: Context) {
        this.mContext = context
        super.onAttach(context)
    }

    /**
     * A fragment built without newInstance has no arguments, so all three fields stay null and
     * every section is hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            title = args.getString(
                "title"
            )
            description = args.getString(
                "description"
            )
            url = args.getString(
                "url"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
            R.layout.fragment_exam_bottom_sheet_dialog, container, false
        )
        val titleContainer = view.findViewById<LinearLayout>(
            R.id.titleContainer
        )
        val descriptionContainer =
            view.findViewById<LinearLayout>(R.id.descriptionContainer)
        val imageContainer = view.findViewById<FrameLayout>(
            R.id.imageContainer
        )
        val titleTextView = view.findViewById<TextView>(
            R.id.titleTextView
        )
        val descriptionTextView =
            view.findViewById<TextView>(R.id.descriptionTextView)
        val iconImageView = view.findViewById<ImageView>(
            R.id.iconImageView
        )
        val expandIconImageView = view.findViewById<ImageView>(
            R.id.expandIconImageView
        )
        // A null or empty title hides its whole container, including the label.
        if (title == null || title!!.isEmpty()) {
            titleContainer.visibility = View.GONE
        } else {
            titleContainer.visibility = View.VISIBLE
            titleTextView.setText(Utils.sanitizeHtmlStringOrReturn(title))
        }
        if (description == null || description!!.isEmpty()) {
            descriptionContainer.visibility = View.GONE
        } else {
            descriptionContainer.visibility = View.VISIBLE
            descriptionTextView.setText(Utils.sanitizeHtmlStringOrReturn(description))
        }
        // The image section needs both a non-empty url and an attached context; if either is
        // missing, the section is hidden.
        if (url == null || url!!.isEmpty()) {
            imageContainer.visibility = View.GONE
        } else {
            val context = mContext
            if (context == null) {
                imageContainer.visibility = View.GONE
            } else {
                imageContainer.visibility = View.VISIBLE
                expandIconImageView.tag = url
                // Crops to fill the view first and then rounds the corners with a 16-pixel radius,
                // so the rounding applies to the cropped image.
                val requestOptions = RequestOptions().transforms(CenterCrop(), RoundedCorners(16))
                Glide.with(context)
                    .load(Utils.sanitizeUrl(url))
                    .placeholder(R.mipmap.indicator_image_loading)
                    .error(R.mipmap.indicator_image_unavailable)
                    .apply(requestOptions)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide still put the drawable into iconImageView;
                        // the listener only toggles the expand icon.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            expandIconImageView.visibility = View.VISIBLE
                            return false
                        }

                        // On failure the expand icon is hidden, and because false is returned,
                        // Glide still shows the error drawable.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            expandIconImageView.visibility = View.GONE
                            return false
                        }
                    })
                    .into(iconImageView)
                // Sends the url as given, not the sanitized form used for loading, under the
                // "imageUrl" key. If the fragment has no context at tap time, no activity is
                // started.
                expandIconImageView.setOnClickListener { view2: View? ->
                    val intent = Intent(activity, FeedImagePreviewActivity::class.java)
                    intent.putExtra("imageUrl", url)
                    this@ExamBottomSheetFragment.context?.startActivity(intent)
                }
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The argument keys must match the ones onCreate reads, or the sheet will show empty
         * sections.
         */
        fun newInstance(
            title: String?,
            description: String?,
            url: String?
        ): ExamBottomSheetFragment {
            val fragment = ExamBottomSheetFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("description", description)
            args.putString("url", url)
            fragment.setArguments(args)
            return fragment
        }
    }
}
