/*
 * Binds the question row of a list: its text and an attached media item. setText works like the
 * option row's: a ViewSwitcher moves between a TextView and a WebView that holds an asset
 * template, the WebView being used when Utils.isStringEquation accepts the text. setImageContainer
 * drives a second switcher, between an image loaded with Glide and a CollPollResourcePreview for
 * non-image types. Every touch on the equation WebView is consumed, so the tappable element for an
 * equation is the preview icon. For non-image media, mContext must be a QuizAttemptV2Activity,
 * because it is cast to one.
 */
package com.privatra.collpoll.quizv2.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.MotionEvent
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
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.components.views.CollPollResourcePreview
import com.privatra.collpoll.components.widgets.EquationPreviewBottomSheetFragment
import com.privatra.collpoll.components.widgets.dto.ResourceEntry
import com.privatra.collpoll.databinding.LayoutRecyclerMtfQuestionBinding
import com.privatra.collpoll.quizv2.QuizAttemptV2Activity
import com.privatra.collpoll.quizv2.viewmodel.QuizMediaVM
import com.privatra.collpoll.util.MediaUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class MtfQuestionViewHolder(val binding: LayoutRecyclerMtfQuestionBinding, val mContext: Context?) : RecyclerView.ViewHolder(binding.getRoot()) {
    // Reads the equation HTML template from assets and appends the given markup to it.
    private fun buildEquationHtml(description: String): String {
        val stringBuilder = StringBuilder()
        try {
            // The template is streamed line by line from assets, and its lines are joined without
            // newlines.
            val inputStream = mContext?.getAssets()?.open("equation_template.html")!!
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            // use closes the reader, and the asset stream with it, even when reading throws.
            bufferedReader.use {
                var line: String?
                while (true) {
                    line = bufferedReader.readLine()
                    if (line == null) {
                        break
                    }
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            // If the template cannot be read, the WebView gets an empty string, not the bare
            // content.
            return ""
        }
        return stringBuilder.toString() + description
    }

    private fun showEquationPreview(content: String, v: View) {
        // A fresh bottom sheet opens on each click, with the template and the content as one
        // document.
        val equationBottomSheet = EquationPreviewBottomSheetFragment(mContext!!)
        equationBottomSheet.showWithUrl(buildEquationHtml(content))
    }

    private fun onWebViewTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning true for every event means the WebView never handles touches itself, so it
        // does not scroll or follow links inside the equation.
        return true
    }

    fun setImageContainer(mediaObject: QuizMediaVM?) {
        // A null media object hides the whole resource switcher (the else branch below).
        if (mediaObject != null) {
            binding.resourceViewSwitcher.setVisibility(View.VISIBLE)
            // Only a type that is present and not an image goes to the resource preview; a missing
            // type falls through to the image path.
            if (!mediaObject.type.isNullOrEmpty() && !MediaUtil.isAttachmentAnImage(mediaObject.type)) {
                // The switcher moves to the resource container only when it is showing the image
                // side, so repeated binds do not toggle it.
                if (binding.resourceViewSwitcher.getCurrentView().getId() == R.id.imageContainer) {
                    binding.resourceViewSwitcher.showNext()
                }
                val resourceEntry = ResourceEntry()
                resourceEntry.mediaId = mediaObject.id
                resourceEntry.mediaName = mediaObject.name
                resourceEntry.mediaType = mediaObject.type
                resourceEntry.mediaLocation = mediaObject.url
                // Whether the preview offers a download depends on the
                // CLASSROOM_V2_DOWNLOAD_RESOURCES feature flag.
                val downloadAllowed: Boolean = Utils.isFeatureEnabled(mContext, CollPollFeatures.CLASSROOM_V2_DOWNLOAD_RESOURCES)
                val collPollResourcePreview = CollPollResourcePreview(mContext!!)
                collPollResourcePreview.requiresFrame(true)
                // The cast throws ClassCastException unless mContext is a QuizAttemptV2Activity.
                collPollResourcePreview.setResourceEntry(resourceEntry, downloadAllowed, mContext as QuizAttemptV2Activity)
                // Each bind builds a new preview, so the old one is removed first; without this,
                // recycled rows would stack previews.
                binding.resourceContainer.removeAllViews()
                binding.resourceContainer.addView(collPollResourcePreview)
                return
            }
            // For image media, the switcher goes back to the image side if the last bind showed a
            // resource.
            if (binding.resourceViewSwitcher.getCurrentView().getId() == R.id.resourceContainer) {
                binding.resourceViewSwitcher.showPrevious()
            }
            // With an empty url or a null context, only imageContainer is hidden, and the switcher
            // stays visible.
            if (!mediaObject.url.isNullOrEmpty() && mContext != null) {
                binding.imageContainer.setVisibility(View.VISIBLE)
                // The expand icon's tag holds the url, so the view given to the
                // setImageClickListener listener carries it.
                binding.expandIconImageView.setTag(mediaObject.url)
                // The image is center-cropped first, then rounded with a 16 pixel corner radius.
                val options = RequestOptions()
                        .transforms(CenterCrop(), RoundedCorners(16))

                Glide.with(mContext)
                        .load(Utils.sanitizeUrl(mediaObject.url))
                        .placeholder(R.mipmap.indicator_image_loading)
                        .error(R.mipmap.indicator_image_unavailable)
                        .apply(options)
                        .listener(object : RequestListener<Drawable?> {
                            // Returning false lets Glide still put the error drawable in place;
                            // the expand icon is hidden.
                            override fun onLoadFailed(e: GlideException?, any: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                                binding.expandIconImageView.setVisibility(View.GONE)
                                return false
                            }

                            // The expand icon appears only after a successful load; false leaves
                            // the drawing to Glide.
                            override fun onResourceReady(resource: Drawable?, o: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                binding.expandIconImageView.setVisibility(View.VISIBLE)
                                return false
                            }

                        })
                        .into(binding.optionIconImageView)
            } else {
                binding.imageContainer.setVisibility(View.GONE)
            }
        } else {
            binding.resourceViewSwitcher.setVisibility(View.GONE)
        }
    }

    fun setText(content: String?) {
        // Null or empty content hides the text switcher altogether.
        if (content.isNullOrEmpty()) {
            binding.questionViewSwitcher.setVisibility(View.GONE)
            return
        }
        binding.questionViewSwitcher.setVisibility(View.VISIBLE)
        if (Utils.isStringEquation(content)) {
            // showNext runs only from the text view, so the switcher ends on the web view
            // container however many times it is bound.
            if (binding.questionViewSwitcher.getCurrentView().getId() == R.id.questionTextView) {
                binding.questionViewSwitcher.showNext()
            }
            binding.questionWebView.loadDataWithBaseURL("", buildEquationHtml(content), "text/html", "UTF-8", null)
            binding.questionWebView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    return onWebViewTouch(v, event)
                }
            })
            // The raw content is kept as the preview icon's tag as well as captured by its
            // listener.
            binding.previewImageView.setTag(content)
            binding.previewImageView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    showEquationPreview(content!!, view)
                }

            })
            return
        }
        // For plain content, the switcher goes back to the text view if an earlier equation left
        // the web view in front.
        if (binding.questionViewSwitcher.getCurrentView().getId() == R.id.webViewContainer) {
            binding.questionViewSwitcher.showPrevious()
        }
        // trim removes the trailing line breaks that Html.fromHtml produces for closing block
        // tags; for example, "<p>Q</p>" yields "Q" followed by newlines.
        binding.questionTextView.setText(Html.fromHtml(content).trim())
    }

    fun setImageClickListener(imageClickListener: View.OnClickListener) {
        // The expand icon is only visible after an image has loaded, so this listener is only
        // reachable for images.
        binding.expandIconImageView.setOnClickListener(imageClickListener)
    }
}
