/*
 * Binds a multiple-choice option row, reused across recycling, so each setter first resets what an
 * earlier binding may have left. An image, when present, is loaded with Glide, and the expand icon
 * appears only after the load succeeds. The option text goes either to a plain text view or, for
 * equations, to a web view built from an HTML asset template. The two are swapped in a view
 * switcher. Clicks are routed through the parent container, whose tag holds the adapter position.
 * Touches on the equation web view are turned into clicks on that container.
 */
package com.privatra.collpoll.quizv2.viewholder

import android.app.Activity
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
import com.privatra.collpoll.components.widgets.EquationPreviewBottomSheetFragment
import com.privatra.collpoll.databinding.LayoutRecyclerQuizOptionBinding
import com.privatra.collpoll.quizv2.viewmodel.QuizOptionV2VM
import com.privatra.collpoll.util.MediaUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class QuizOptionImageViewHolder(val binding: LayoutRecyclerQuizOptionBinding, val activity: Activity?) :
    RecyclerView.ViewHolder(binding.root) {
    fun setImageContainer(optionVM: QuizOptionV2VM?) {
        // Hidden up front, so a recycled row never keeps an old image. It stays hidden when there
        // is no media, a non-image type, an empty URL or no activity.
        binding.imageContainer.setVisibility(View.GONE)
        val mediaObject = optionVM?.mediaObject
        if (mediaObject != null) {
            // A missing or empty type is still treated as an image; only a named non-image type
            // stops here.
            if (!mediaObject.type.isNullOrEmpty() && !MediaUtil.isAttachmentAnImage(mediaObject.type)) {
                return
            }
            if (!mediaObject.url.isNullOrEmpty() && activity != null) {
                binding.imageContainer.setVisibility(View.VISIBLE)
                binding.imageContainer.setVisibility(View.VISIBLE)
                // The URL is kept on the expand icon so its click listener can tell which image to
                // open.
                binding.expandIconImageView.tag = mediaObject.url
                // The image is center-cropped first and then given corners with a 16-pixel radius.
                val options = RequestOptions().transforms(
                    CenterCrop(), RoundedCorners(16)
                )
                Glide.with(activity)
                    .load(Utils.sanitizeUrl(mediaObject.url))
                    .placeholder(R.mipmap.indicator_image_loading)
                    .error(R.mipmap.indicator_image_unavailable)
                    .apply(options)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?,
                            target: Target<Drawable?>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // With no loaded image there is nothing to expand. Returning false
                            // lets Glide still show the error drawable.
                            binding.expandIconImageView.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?, model: Any?,
                            target: Target<Drawable?>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.expandIconImageView.visibility = View.VISIBLE
                            // Returning false lets Glide set the drawable into the target itself.
                            return false
                        }
                    }).into(binding.optionIconImageView)
            }
        }
    }

    fun setOptionAsSelected(isSelected: Boolean?) {
        // With no activity the background is left as it was.
        if (activity != null) {
            if (isSelected == true) {
                binding.parentContainer.setBackgroundResource(R.drawable.background_exam_option_selected)
            } else {
                binding.parentContainer.setBackgroundResource(R.drawable.background_exam_option)
            }
        }
    }

    fun setOptionClickListener(listener: View.OnClickListener, position: Int) {
        // A single listener shared by all rows reads this tag to learn which option was tapped.
        binding.parentContainer.tag = position
        binding.parentContainer.setOnClickListener(listener)
    }

    fun setText(content: String?) {
        // Null or empty content hides the whole switcher.
        if (content.isNullOrEmpty()) {
            binding.questionViewSwitcher.visibility = View.GONE
        } else {
            binding.questionViewSwitcher.visibility = View.VISIBLE
            if (Utils.isStringEquation(content)) {
                // The switcher moves to the web view only if it is on the text view. This check
                // keeps a repeated equation binding from flipping it back.
                val currentViewId = binding.questionViewSwitcher.currentView.id
                if (currentViewId == R.id.questionTextView) {
                    binding.questionViewSwitcher.showNext()
                }
                binding.questionWebView.loadDataWithBaseURL("", buildEquationHtml(content), "text/html", "UTF-8", null)
                binding.questionWebView.setOnTouchListener { v: View?, event: MotionEvent ->
                    onQuestionWebViewTouch(v, event)
                }
                // The raw equation is stored on the preview button. The click handler also
                // captures it directly.
                binding.previewImageView.setTag(content)
                binding.previewImageView.setOnClickListener { v: View? ->
                    showEquationPreview(
                        content,
                        v
                    )
                }
            } else {
                // The reverse of the equation case: the switcher returns to the text view only if
                // the web view is showing.
                val currentViewId = binding.questionViewSwitcher.currentView.id
                if (currentViewId == R.id.webViewContainer) {
                    binding.questionViewSwitcher.showPrevious()
                }
                binding.questionTextView.text = Html.fromHtml(content).trim()
            }
        }
    }

    fun setImageClickListener(listener: View.OnClickListener) {
        binding.expandIconImageView.setOnClickListener(listener)
    }

    /**
     * Reads the template line by line and joins the lines without newlines, then appends the
     * equation after the template text. If reading fails with an IOException, it returns an empty
     * string.
     */
    private fun buildEquationHtml(equation: String): String {
        val htmlBuilder = StringBuilder()
        try {
            BufferedReader(
                InputStreamReader(
                    activity?.assets?.open("equation_template.html")!!
                )
            ).use { reader ->
                var line: String? = reader.readLine()
                while (line != null) {
                    htmlBuilder.append(line)
                    line = reader.readLine()
                }
            }
        } catch (e: IOException) {
            return ""
        }
        return htmlBuilder.toString() + equation
    }

    private fun showEquationPreview(equation: String, view: View?) {
        // The bottom sheet gets the same HTML as the inline web view, so it shows the equation
        // with the same template.
        val equationPreviewBottomSheetFragment = EquationPreviewBottomSheetFragment(
            activity as Context
        )
        equationPreviewBottomSheetFragment.showWithUrl(buildEquationHtml(equation))
    }

    private fun onQuestionWebViewTouch(v: View?, event: MotionEvent): Boolean {
        // Forward taps on the equation view to the option container
        if (event.action == MotionEvent.ACTION_DOWN) {
            binding.parentContainer.performClick()
        }
        return true
    }
}
