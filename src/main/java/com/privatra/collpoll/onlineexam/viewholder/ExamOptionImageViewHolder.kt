/*
 * Renders one exam answer option inside a RecyclerView row: its text, an optional attached file,
 * and its selected or unselected background. Option text goes to a ViewSwitcher that flips between
 * a plain TextView and a WebView, and the WebView is used for HTML placed after a bundled equation
 * template. Attached media goes to a second ViewSwitcher, which shows either a Glide-loaded
 * thumbnail for images or a name row for other files. For other files, the ExamOptionVM is stored
 * as the view tag so the click handlers can read it back. Preview and download taps on non-image
 * files go through mListener, so those taps do nothing until setDocumentClickListener has supplied
 * one.
 */
package com.privatra.collpoll.onlineexam.viewholder

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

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
import com.privatra.collpoll.databinding.LayoutRecyclerExamOptionBinding
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity
import com.privatra.collpoll.onlineexam.WebViewClickListener
import com.privatra.collpoll.onlineexam.adapter.ExamEntryRecyclerAdapter.OnOptionSelectionListener
import com.privatra.collpoll.onlineexam.viewmodel.ExamOptionVM
import com.privatra.collpoll.onlineexam.viewmodel.ExamQuestionVM
import com.privatra.collpoll.util.MediaUtil

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class ExamOptionImageViewHolder(
    val binding: LayoutRecyclerExamOptionBinding,
    val activity: Activity?
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Receives preview and download requests for non-image attachments; while it is null those
     * taps are dropped.
     */
    var mListener: OnOptionSelectionListener? = null

    /**
     * Swaps the row background between the selected and normal drawables; nothing changes while
     * activity is null.
     */
    fun setOptionAsSelected(visible: Boolean) {
        activity?.let {
            if (visible) {
                binding.parentContainer.setBackgroundResource(R.drawable.background_exam_option_selected)
            } else {
                binding.parentContainer.setBackgroundResource(R.drawable.background_exam_option)
            }
        }
    }

    fun setOptionClickListener(
        onClickListener: View.OnClickListener,
        relativePosition: Int
    ) {
        // A listener shared between rows reads this tag to tell which option of the question was
        // tapped.
        binding.parentContainer.setTag(relativePosition)
        binding.parentContainer.setOnClickListener(onClickListener)
    }

    fun setText(text: String?, relatedRecyclerView: RecyclerView?, position: Int) {
        // Null or empty text hides the whole text switcher, leaving only the media area.
        if (text.isNullOrEmpty()) {
            binding.questionViewSwitcher.visibility = View.GONE
        } else {
            binding.questionViewSwitcher.visibility = View.VISIBLE
            // Content counts as HTML only if it begins with '<' and Utils.isStringHtml also
            // accepts it; text such as 'x < y' never reaches the WebView because the first check
            // fails.
            if ((text.startsWith("<") && Utils.isStringHtml(text))) {
                // The current child is checked before flipping because a recycled holder may
                // already show the WebView, and with two children an unconditional showNext would
                // wrap back to the TextView.
                if (binding.questionViewSwitcher.currentView.id == R.id.questionTextView) {
                    binding.questionViewSwitcher.showNext()
                }

                // Installed again on every bind so the touch handler carries this recycled row's
                // current position.
                binding.questionWebView.setOnTouchListener(
                    WebViewClickListener(
                        relatedRecyclerView, position
                    )
                )
                binding.questionWebView.loadDataWithBaseURL(
                    "",
                    loadEquationHtml(text),
                    "text/html",
                    "UTF-8",
                    null
                )
            } else {
                if (binding.questionViewSwitcher.currentView.id == R.id.questionWebView) {
                    binding.questionViewSwitcher.showPrevious()
                }

                // Plain text passes through Utils.sanitizeHtmlStringOrReturn before display.
                binding.questionTextView.text =
                    Utils.sanitizeHtmlStringOrReturn(text)
            }
        }
    }

    // Prepends the equation template asset to the given HTML content.
    private fun loadEquationHtml(text: String): String {
        val stringBuilder = StringBuilder()
        val bufferedReader: BufferedReader
        try {
            // readLine drops line breaks, so the template lines are joined with no separator
            // before the option text is appended.
            val inputStream = activity!!.assets!!.open("equation_template.html")
            bufferedReader = BufferedReader(InputStreamReader(inputStream))
            bufferedReader.use {
                var mLine: String?
                while (bufferedReader.readLine().also { mLine = it } != null) {
                    stringBuilder.append(mLine)
                }
            }
            bufferedReader.close()
            return stringBuilder.toString() + text
        } catch (e: IOException) {
            // A failed read returns an empty string, so the WebView gets an empty page for this
            // option.
            return ""
        }
    }

    private fun onMediaPreviewClick(view: View) {
        // The cast relies on setImageContainer having stored the ExamOptionVM on resourceContainer
        // before it installed this handler.
        val selectedTag = view.tag as ExamOptionVM
        // With no media type nothing happens; image types open the full-screen preview, and any
        // other type is handed to mListener, but only when a location exists.
        if (!selectedTag.mediaType.isNullOrEmpty()) {
            if (MediaUtil.isAttachmentAnImage(selectedTag.mediaType)) {
                openImagePreview(selectedTag.mediaLocation)
            } else {
                if (!selectedTag.mediaLocation.isNullOrEmpty()) {
                    mListener?.onPreviewSelected(
                        selectedTag.mediaLocation,
                        selectedTag.mediaType
                    )
                }
            }
        }
    }

    private fun onMediaDownloadClick(view: View) {
        // The download click expects an ExamOptionVM tag, which setImageContainer puts on the
        // action indicator.
        val viewModel = view.tag as ExamOptionVM
        if (!viewModel.mediaLocation.isNullOrEmpty())
            mListener?.onDownloadSelected(
                viewModel.mediaLocation, viewModel.mediaName,
                viewModel.mediaType
            )
    }

    private fun openImagePreview(url: String?) {
        // Null or empty URLs are ignored; the preview screen receives the URL under the "imageUrl"
        // extra.
        if (url != null && url.isNotEmpty()) {
            val intent = Intent(activity, FeedImagePreviewActivity::class.java)
            intent.putExtra("imageUrl", url)
            activity?.startActivity(intent)
        }
    }

    /**
     * A null option, or one with no mediaLocation, hides the media switcher, so a recycled row
     * does not keep showing the previous option's attachment.
     */
    fun setImageContainer(examOptionVM: ExamOptionVM?) {
        examOptionVM?.let {
            if (!it.mediaLocation.isNullOrEmpty()) {
                binding.resourceViewSwitcher.visibility = View.VISIBLE
                // Only a non-empty type that MediaUtil does not classify as an image takes the
                // document branch; an empty or missing type falls through to the image branch and
                // is loaded as a picture.
                if (!examOptionVM.mediaType.isNullOrEmpty() && !MediaUtil.isAttachmentAnImage(examOptionVM.mediaType)) {
                    if (binding.resourceViewSwitcher.currentView.id == R.id.imageContainer) {
                        binding.resourceViewSwitcher.showNext()
                    }
                    // Both tap targets carry the option so onMediaPreviewClick and
                    // onMediaDownloadClick can read it back from the view they receive.
                    binding.resourceContainer.tag = examOptionVM
                    binding.actionIndicator.tag = examOptionVM
                    // Documents show their name instead of the URL.
                    binding.mediaUrlTextView.visibility = View.GONE
                    binding.mediaNameTextView.visibility = View.VISIBLE
                    binding.mediaNameTextView.text =
                        Utils.sanitizeHtmlStringOrReturn(examOptionVM.mediaName)
                    binding.resourceContainer.setOnClickListener { view -> onMediaPreviewClick(view) }
                    binding.actionIndicator.setOnClickListener { view -> onMediaDownloadClick(view) }
                } else {
                    if (binding.resourceViewSwitcher.currentView.id == R.id.resourceContainer) {
                        binding.resourceViewSwitcher.showPrevious()
                    }
                    if (!examOptionVM.mediaLocation.isNullOrEmpty() && activity != null) {
                        binding.imageContainer.visibility = View.VISIBLE
                        // The expand icon's tag holds the image location for the listener
                        // installed by setImageClickListener.
                        binding.expandIconImageView.tag = examOptionVM.mediaLocation
                        // Crops to fill the view, then rounds the corners with a 16-pixel radius.
                        val options = RequestOptions().transforms(
                            CenterCrop(),
                            RoundedCorners(16)
                        )
                        // Glide.with(activity) ties the request to the activity's lifecycle, so it
                        // is cleared when the activity is destroyed.
                        Glide.with(activity)
                            .load(Utils.sanitizeUrl(examOptionVM.mediaLocation))
                            .placeholder(R.mipmap.indicator_image_loading)
                            .error(R.mipmap.indicator_image_unavailable)
                            .apply(options)
                            .listener(object : RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // The expand icon is hidden when loading fails, so no preview
                                    // is offered for an image that never loaded; returning false
                                    // lets Glide still put the error drawable into the target.
                                    binding.expandIconImageView.visibility = View.GONE
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // The expand icon appears only once the image is ready;
                                    // returning false lets Glide deliver the drawable to
                                    // optionIconImageView as usual.
                                    binding.expandIconImageView.visibility = View.VISIBLE
                                    return false
                                }
                            })
                            .into(binding.optionIconImageView)
                    }
                }
            } else {
                binding.resourceViewSwitcher.visibility = View.GONE
            }
        } ?: kotlin.run {
            binding.resourceViewSwitcher.visibility = View.GONE
        }
    }

    /**
     * This listener serves both preview and download of non-image attachments.
     */
    fun setDocumentClickListener(optionSelectionListener: OnOptionSelectionListener?) {
        mListener = optionSelectionListener
    }

    fun setImageClickListener(onClickListener: View.OnClickListener) {
        binding.expandIconImageView.setOnClickListener(onClickListener)
    }
}
