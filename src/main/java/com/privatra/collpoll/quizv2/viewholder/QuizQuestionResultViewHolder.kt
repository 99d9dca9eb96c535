/*
 * Binds one quiz-result question into a RecyclerView row: its text, its marks header and any
 * attached image or resource. Question content goes to a plain TextView, or, for fill-ups and
 * strings that Utils.isStringEquation flags, to a WebView. That WebView loads an HTML template
 * from assets with the content appended, and the same HTML feeds a bottom-sheet preview. Two
 * ViewSwitchers choose between text and web view and between image and resource container. Each
 * flips only when the wrong child is showing, so binding a recycled holder again gives the same
 * result.
 */
package com.privatra.collpoll.quizv2.viewholder

import android.app.Activity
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
import com.privatra.collpoll.databinding.LayoutRecyclerResultQuestionBinding
import com.privatra.collpoll.payments.PaymentUtils
import com.privatra.collpoll.quizv2.StudentQuizResultActivity
import com.privatra.collpoll.quizv2.dto.QuizQuestionType
import com.privatra.collpoll.quizv2.viewmodel.QuizQuestionV2VM
import com.privatra.collpoll.util.MediaUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

class QuizQuestionResultViewHolder(val binding: LayoutRecyclerResultQuestionBinding, val activity: Activity?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reads the asset template line by line with readLine, which drops line breaks, so the
     * template is joined into one line. Any IOException returns an empty string instead of partial
     * HTML.
     */
    private fun equationHtml(string: String?): String {
        val file = StringBuilder()
        try {
            val reader = BufferedReader(InputStreamReader(activity?.assets?.open("equation_template.html")!!))
            reader.use {
                var buffer: String?
                while (true) {
                    buffer = reader.readLine()
                    if (buffer == null) break
                    file.append(buffer)
                }
            }
        } catch (e: IOException) {
            return ""
        }
        // The content follows the template's last character directly, so the template must leave
        // the document open for markup or equations placed after it.
        return file.toString() + string
    }

    /**
     * Builds the header "[questionType •] marks Mark(s) • Negative Marking: X", with numbers as
     * Utils.removeTrailingZero renders them. For example, a null type and null maximumMarks is not
     * possible from setMarksHeader, but a type with null maximumMarks gives "<questionType> •
     * Negative Marking: No".
     */
    private fun buildMarksText(
            type: QuizQuestionType?, maximumMarks: Double?,
            negativeMarkingAllowed: Boolean?, incorrectResponseMarks: Double?): String {
        var mark = "Mark"
        // Negative marking text shows the penalty only when the flag is exactly true and a penalty
        // value exists; a null flag counts as "No".
        val negativeMarks = if (negativeMarkingAllowed == true && incorrectResponseMarks != null) {
            Utils.removeTrailingZero(incorrectResponseMarks)
        } else {
            "No"
        }
        if (type == null) {
            val marks = Utils.removeTrailingZero(maximumMarks)
            // "Mark" stays singular only when the marks parse to exactly 1; 0.5, 2 and everything
            // else become "Marks".
            if (PaymentUtils.sanitizeDoubleString(marks).toFloat() != 1F) {
                mark = "Marks"
            }
            return String.format(Locale.getDefault(), "%s %s • Negative Marking: %s", marks, mark, negativeMarks)
        }
        if (maximumMarks == null) {
            return String.format(
                    Locale.getDefault(), "%s • Negative Marking: %s", type.questionType, negativeMarks)
        }
        val marks = Utils.removeTrailingZero(maximumMarks)
        if (PaymentUtils.sanitizeDoubleString(marks).toFloat() != 1F) {
            mark = "Marks"
        }
        return String.format(
                Locale.getDefault(), "%s • %s %s • Negative Marking: %s", type.questionType, marks, mark, negativeMarks)
    }

    /**
     * Returning true from an OnTouchListener keeps the event from the WebView's own handling, so
     * the equation view neither scrolls nor reacts to taps.
     */
    private fun consumeTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // Consumes every touch on the question web view
        return true
    }

    /**
     * Uses the passed holder's activity and template; setText passes this holder, so the preview
     * matches the inline web view. Requires a non-null activity.
     */
    private fun showEquationPreview(markdownViewHolder: QuizQuestionResultViewHolder, content: String, view: View?) {
        EquationPreviewBottomSheetFragment(markdownViewHolder.activity!!).showWithUrl(markdownViewHolder.equationHtml(content))
    }

    /**
     * With no mediaObject the whole switcher is hidden. A missing or empty media type is treated
     * as an image; any other non-image type gets a resource preview.
     */
    fun setImageContainer(questionVM: QuizQuestionV2VM?) {
        if (questionVM?.mediaObject != null) {
            binding.resourceViewSwitcher.visibility = View.VISIBLE
            val mediaObject = questionVM.mediaObject
            val type = mediaObject?.type
            if (type.isNullOrEmpty() || MediaUtil.isAttachmentAnImage(type)) {
                // Flips back only when the resource side is showing; an unconditional showPrevious
                // would move away from the image container on a second bind.
                if (binding.resourceViewSwitcher.currentView.id == R.id.resourceContainer) {
                    binding.resourceViewSwitcher.showPrevious()
                }
                val url = mediaObject?.url
                if (!url.isNullOrEmpty() && activity != null) {
                    binding.imageContainer.visibility = View.VISIBLE
                    // The URL is kept on the expand icon's tag, so a listener passed to
                    // setImageClickListener can read it from the clicked view.
                    binding.expandIconImageView.tag = url
                    // Crops to fill the view, then rounds the corners with a 16-pixel radius, in
                    // that order.
                    val requestOptions = RequestOptions().transforms(CenterCrop(), RoundedCorners(16))
                    Glide.with(activity)
                            .load(Utils.sanitizeUrl(url))
                            .placeholder(R.mipmap.indicator_image_loading)
                            .error(R.mipmap.indicator_image_unavailable)
                            .apply(requestOptions)
                            .listener(object : RequestListener<Drawable?> {
                                // Returning false lets Glide go on to show the error drawable.
                                // Hiding the expand icon stops a failed image from being opened.
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                                    binding.expandIconImageView.visibility = View.GONE
                                    return false
                                }

                                // Returning false lets Glide set the drawable on the target as
                                // usual; the icon reappears on a rebind that succeeds.
                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    binding.expandIconImageView.visibility = View.VISIBLE
                                    return false
                                }

                            })
                            .into(binding.optionIconImageView)
                }
            } else {
                // Non-image media switch to the resource container, again only when the image side
                // is the current child.
                if (binding.resourceViewSwitcher.currentView.id == R.id.imageContainer) {
                    binding.resourceViewSwitcher.showNext()
                }
                val examResource = ResourceEntry()
                examResource.mediaId = mediaObject?.id
                examResource.mediaName = mediaObject?.name
                examResource.mediaType = type
                examResource.mediaLocation = mediaObject?.url
                // Downloading from the preview is offered only when the classroom download feature
                // is enabled.
                val isDownloadable = Utils.isFeatureEnabled(activity, CollPollFeatures.CLASSROOM_V2_DOWNLOAD_RESOURCES)
                val resourcePreview = CollPollResourcePreview(activity!!)
                resourcePreview.requiresFrame(true)
                // The holder must live in a StudentQuizResultActivity; any other activity makes
                // this cast throw.
                resourcePreview.setResourceEntry(examResource, isDownloadable, activity as StudentQuizResultActivity)
                // Any earlier preview is cleared from resourceContainer first, so a recycled
                // holder shows only one preview.
                binding.resourceContainer.removeAllViews()
                binding.resourceContainer.addView(resourcePreview)
            }
        } else {
            binding.resourceViewSwitcher.visibility = View.GONE
        }
    }

    /**
     * Sets three independent parts: the marks header (needs maximumMarks above 0), the score line
     * and the numerical-answer hints.
     */
    fun setMarksHeader(questionVM: QuizQuestionV2VM?) {
        if (questionVM != null && questionVM.maximumMarks != null && questionVM.maximumMarks!! > 0) {
            binding.markTextView.visibility = View.VISIBLE
            binding.markTextView.text = Html.fromHtml(buildMarksText(questionVM.type, questionVM.maximumMarks, questionVM.negativeMarkingAllowed, questionVM.incorrectResponseMarks))
        } else {
            binding.markTextView.visibility = View.GONE
        }
        // Shown only for numerical questions with a score, e.g. marksScored 1.5 and maximumMarks
        // 2.0 read "Marks scored: " followed by both values as removeTrailingZero renders them.
        if (questionVM?.marksScored != null && questionVM.type == QuizQuestionType.NUMERICAL) {
            binding.revisitTextView.visibility = View.VISIBLE
            binding.revisitTextView.text = "Marks scored: ${Utils.removeTrailingZero(questionVM.marksScored)}/${Utils.removeTrailingZero(questionVM.maximumMarks)}"
        } else {
            binding.revisitTextView.visibility = View.GONE
        }
        if (questionVM != null && questionVM.type == QuizQuestionType.NUMERICAL) {
            binding.multipleChoiceTextView.visibility = View.VISIBLE
            // Four cases. Both values set gives two lines, e.g. "Round off answer - 2 decimal
            // places\nTolerance - 0.01". Neither set hides the view. Only one set shows just that
            // line.
            if (questionVM.roundOffAnswer != null && questionVM.tolerance != null) {
                binding.multipleChoiceTextView.text = "Round off answer - ${questionVM.roundOffAnswer} decimal places\nTolerance - ${questionVM.tolerance}"
            } else if (questionVM.roundOffAnswer == null && questionVM.tolerance == null) {
                binding.multipleChoiceTextView.visibility = View.GONE
            } else if (questionVM.roundOffAnswer != null) {
                binding.multipleChoiceTextView.text = "Round off answer - ${questionVM.roundOffAnswer} decimal places\n"
            } else {
                binding.multipleChoiceTextView.text = "Tolerance - ${questionVM.tolerance}"
            }
        } else {
            binding.multipleChoiceTextView.visibility = View.GONE
        }
    }

    /**
     * Null or empty content hides the question area entirely.
     */
    fun setText(content: String?, type: QuizQuestionType?) {
        if (content.isNullOrEmpty()) {
            binding.questionViewSwitcher.visibility = View.GONE
        } else {
            binding.questionViewSwitcher.visibility = View.VISIBLE
            // Fill-up questions always use the web view, even when their text is not an equation.
            if (type == QuizQuestionType.FILL_UP || Utils.isStringEquation(content)) {
                if (binding.questionViewSwitcher.currentView.id == R.id.questionTextView) {
                    binding.questionViewSwitcher.showNext()
                }
                binding.questionWebView.loadDataWithBaseURL("", equationHtml(content), "text/html", "UTF-8", null)
                binding.questionWebView.setOnTouchListener { view, motionEvent -> consumeTouch(view, motionEvent) }
                // The preview icon's tag holds the raw content, and its click opens the same
                // content full-size in a bottom sheet.
                binding.previewImageView.tag = content
                binding.previewImageView.setOnClickListener { view -> showEquationPreview(this, content, view) }
            } else {
                if (binding.questionViewSwitcher.currentView.id == R.id.webViewContainer) {
                    binding.questionViewSwitcher.showPrevious()
                }
                // trim removes the surrounding whitespace that Html.fromHtml leaves, such as
                // trailing newlines after block tags.
                binding.questionTextView.text = Html.fromHtml(content).trim()
            }
        }
    }

    /**
     * The listener receives the expand icon, whose tag holds the image URL set in
     * setImageContainer.
     */
    fun setImageClickListener(listener: View.OnClickListener) {
        binding.expandIconImageView.setOnClickListener(listener)
    }
}
