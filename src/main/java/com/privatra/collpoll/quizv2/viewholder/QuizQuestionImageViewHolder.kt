/*
 * Binds one quiz question into a RecyclerView row by filling three areas from a QuizQuestionV2VM:
 * the attached media, a marks and revisit header, and the question text. Two ViewSwitchers are
 * reused across binds. One switches between an image view and a container for a non-image resource
 * preview. The other switches between a plain TextView and a WebView used for equations. The
 * caller runs setImageContainer, setMarksHeader and setText, then attaches click listeners. Those
 * listeners can read view tags, which hold the image URL and the raw equation content.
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
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.components.views.CollPollResourcePreview
import com.privatra.collpoll.components.widgets.EquationPreviewBottomSheetFragment
import com.privatra.collpoll.components.widgets.dto.ResourceEntry
import com.privatra.collpoll.databinding.LayoutRecyclerQuizQuestionBinding
import com.privatra.collpoll.payments.PaymentUtils
import com.privatra.collpoll.quizv2.QuizAttemptV2Activity
import com.privatra.collpoll.quizv2.dto.QuizQuestionType
import com.privatra.collpoll.quizv2.viewmodel.QuizQuestionV2VM
import com.privatra.collpoll.util.MediaUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

/**
 * The nullable activity serves as the Glide context and the asset source, and is cast for resource
 * previews. When it is null, the image load is skipped silently, but the resource-preview and
 * equation paths throw.
 */
class QuizQuestionImageViewHolder(
    val binding: LayoutRecyclerQuizQuestionBinding,
    val activity: Activity?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null media object hides the switcher. An attachment with a non-empty, non-image type goes
     * to the resource preview path. A null or empty type is treated as an image and loaded with
     * Glide.
     */
    fun setImageContainer(questionVM: QuizQuestionV2VM?) {
        if (questionVM?.mediaObject == null) {
            binding.resourceViewSwitcher.visibility = View.GONE
            return
        }
        binding.resourceViewSwitcher.visibility = View.VISIBLE

        // Non Image files
        if (!questionVM.mediaObject?.type.isNullOrEmpty() && !MediaUtil.isAttachmentAnImage(
                questionVM.mediaObject?.type
            )
        ) {
            // The switcher's current child is checked before switching, so rebinding a recycled
            // row that already shows the resource container does not switch it away.
            if (binding.resourceViewSwitcher.currentView.id == R.id.imageContainer) {
                binding.resourceViewSwitcher.showNext()
            }

            val resourceEntry = ResourceEntry()
            resourceEntry.mediaId = questionVM.mediaObject?.id
            resourceEntry.mediaName = questionVM.mediaObject?.name
            resourceEntry.mediaType = questionVM.mediaObject?.type
            resourceEntry.mediaLocation = questionVM.mediaObject?.url
            val downloadFeatureEnabled = Utils.isFeatureEnabled(
                activity, CollPollFeatures.CLASSROOM_V2_DOWNLOAD_RESOURCES
            )
            // A recycled holder may still hold a preview from an earlier bind. Clearing it first
            // keeps previews from stacking.
            binding.resourceContainer.removeAllViews()

            // Throws if activity is null. The cast below also throws if the activity is not a
            // QuizAttemptV2Activity.
            val resourceView = CollPollResourcePreview(activity!!)
            resourceView.requiresFrame(true)
            resourceView.setResourceEntry(
                resourceEntry, downloadFeatureEnabled, activity as QuizAttemptV2Activity
            )
            binding.resourceContainer.addView(resourceView)
            return
        }

        // Image
        if (binding.resourceViewSwitcher.currentView.id == R.id.resourceContainer) {
            binding.resourceViewSwitcher.showPrevious()
        }

        // With no URL there is no image to show, so the switcher is hidden.
        if (questionVM.mediaObject?.url.isNullOrEmpty()) {
            // The switcher is hidden, although the image child was already selected above.
            binding.resourceViewSwitcher.visibility = View.GONE
            return
        }

        activity?.let {
            binding.imageContainer.visibility = View.VISIBLE

            // The tag keeps the unsanitized URL, while Glide loads the sanitized form.
            binding.expandIconImageView.tag = questionVM.mediaObject?.url

            val requestOptions =
                RequestOptions().transforms(CenterCrop(), RoundedCorners(16))

            // Runs only when activity is non-null. Otherwise nothing is loaded and the image views
            // keep their previous state.
            Glide.with(it)
                .load(Utils.sanitizeUrl(questionVM.mediaObject?.url))
                .placeholder(R.mipmap.indicator_image_loading)
                .error(R.mipmap.indicator_image_unavailable)
                .apply(requestOptions)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The expand icon appears only after a successful load and is hidden on
                        // failure. Returning false in both callbacks lets Glide still set the
                        // loaded image or the error drawable on the target.
                        binding.expandIconImageView.visibility = View.VISIBLE
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.expandIconImageView.visibility = View.GONE
                        return false
                    }
                })
                .into(binding.optionIconImageView)
        }
    }

    /**
     * Fills the marks line, the revisit state and a type-specific hint line.
     */
    fun setMarksHeader(questionVM: QuizQuestionV2VM?) {
        // Marks and Revisit
        if (questionVM?.maximumMarks != null && questionVM.maximumMarks!! > 0) {
            // Marks are shown only when maximumMarks is positive, so zero, negative or null hides
            // the line.
            binding.markTextView.visibility = View.VISIBLE
            binding.markTextView.text = Html.fromHtml(
                buildMarksText(
                    questionVM.type,
                    questionVM.maximumMarks,
                    questionVM.negativeMarkingAllowed,
                    questionVM.incorrectResponseMarks
                )
            )
        } else {
            binding.markTextView.visibility = View.GONE
        }

        // A null revisit counts as not selected.
        binding.revisitTextView.isSelected = questionVM?.revisit != null && questionVM.revisit!!

        // Multiple choice header
        if (questionVM?.type != null) {
            // MTF always shows whether multiple matches are allowed, with null counting as not
            // allowed. NUMERICAL shows a rounding hint only when roundOffAnswer is set. Every
            // other type hides the line.
            when (questionVM.type) {
                QuizQuestionType.MTF -> {
                    binding.multipleChoiceTextView.visibility = View.VISIBLE
                    if (questionVM.multipleCorrectMtfOptions != null && questionVM.multipleCorrectMtfOptions!!) {
                        binding.multipleChoiceTextView.text = "Multiple Match Answers: Allowed"
                    } else {
                        binding.multipleChoiceTextView.text = "Multiple Match Answers: Not Allowed"
                    }
                }
                QuizQuestionType.NUMERICAL -> {
                    binding.multipleChoiceTextView.visibility = View.VISIBLE
                    if (questionVM.roundOffAnswer != null) {
                        binding.multipleChoiceTextView.text =
                            "Round off answer to ${questionVM.roundOffAnswer} decimal places"
                    } else {
                        binding.multipleChoiceTextView.visibility = View.GONE
                    }
                }
                else -> {
                    binding.multipleChoiceTextView.visibility = View.GONE
                }
            }
        } else {
            binding.multipleChoiceTextView.visibility = View.GONE
        }
    }

    /**
     * Builds the marks header text in one of three formats, chosen by which of type and maxMarks
     * are present. The negative-marking part shows the formatted negativeMarks only when marking
     * is allowed and a value exists. Otherwise it reads "No".
     */
    private fun buildMarksText(
        questionType: QuizQuestionType?,
        maxMarks: Double?,
        negativeMarkingAllowed: Boolean?,
        negativeMarks: Double?
    ): String {
        val negativeMarkingsValue =
            if (negativeMarkingAllowed != null && negativeMarkingAllowed && negativeMarks != null) Utils.removeTrailingZero(
                negativeMarks
            ) else "No"

        // Example: type present, maxMarks 2.0, negative marking disallowed gives "<type label> •
        // <max> Marks • Negative Marking: No".
        return if (questionType != null && maxMarks != null) {
            val maxMarksValue = Utils.removeTrailingZero(maxMarks)
            // The formatted value is parsed back to a float so that exactly one mark reads "Mark".
            // For example, 1.0 gives "Mark" and 2.5 gives "Marks".
            val text =
                if (PaymentUtils.sanitizeDoubleString(maxMarksValue).toFloat() == 1f) "Mark" else "Marks"
            String.format(
                Locale.getDefault(),
                "%s • %s %s • Negative Marking: %s",
                questionType.questionType,
                maxMarksValue,
                text,
                negativeMarkingsValue
            )
        } else if (questionType == null) {
            // setMarksHeader calls this only with a positive maxMarks, so from there this branch
            // always has a value.
            val maxMarksValue = Utils.removeTrailingZero(maxMarks)
            val text =
                if (PaymentUtils.sanitizeDoubleString(maxMarksValue).toFloat() == 1f) "Mark" else "Marks"
            String.format(
                Locale.getDefault(),
                "%s %s • Negative Marking: %s",
                maxMarksValue,
                text,
                negativeMarkingsValue
            )
        } else {
            // Reached only when a type is present but maxMarks is null, which setMarksHeader never
            // passes.
            String.format(
                Locale.getDefault(),
                "%s • Negative Marking: %s",
                questionType.questionType,
                negativeMarkingsValue
            )
        }
    }

    /**
     * Empty or null content hides the question area. FILL_UP questions and content that Utils
     * detects as an equation render in the WebView. Everything else renders as HTML in the
     * TextView.
     */
    fun setText(content: String?, type: QuizQuestionType?) {
        if (content.isNullOrEmpty()) {
            binding.questionViewSwitcher.visibility = View.GONE
            return
        }
        binding.questionViewSwitcher.visibility = View.VISIBLE
        if (type == QuizQuestionType.FILL_UP || Utils.isStringEquation(content)) {
            if (binding.questionViewSwitcher.currentView.id == R.id.questionTextView) {
                binding.questionViewSwitcher.showNext()
            }
            val htmlString = buildEquationHtml(content)
            // The page is the asset template followed directly by the question content. If the
            // template cannot be read, only an empty page is loaded.
            binding.questionWebView.loadDataWithBaseURL(
                "", htmlString, "text/html", "UTF-8", null
            )
            // Returning true consumes every touch, so the WebView's own touch handling never runs.
            binding.questionWebView.setOnTouchListener { view: View?, motionEvent: MotionEvent? -> true }
            binding.previewImageView.tag = content
            binding.previewImageView
                .setOnClickListener { view: View? ->
                    val fragment = EquationPreviewBottomSheetFragment(activity as Context)
                    fragment.showWithUrl(buildEquationHtml(content))
                }
        } else {
            if (binding.questionViewSwitcher.currentView.id == R.id.webViewContainer) {
                binding.questionViewSwitcher.showPrevious()
            }
            // trim drops the leading and trailing whitespace and newlines that Html.fromHtml can
            // produce around block elements.
            binding.questionTextView.text = Html.fromHtml(content).trim()
        }
    }

    /**
     * Reads equation_template.html from the activity's assets and appends the given content after
     * it. An IOException returns "". A null activity throws a NullPointerException from the !!
     * operator, and that exception is not caught here.
     */
    private fun buildEquationHtml(formatter: String): String {
        val template = StringBuilder()
        try {
            BufferedReader(
                InputStreamReader(
                    activity?.assets?.open("equation_template.html")!!
                )
            ).use { lines ->
                var line: String?
                while ((lines.readLine().also { line = it }) != null) {
                    // readLine strips line terminators, so the template lines are joined with no
                    // separator.
                    template.append(line)
                }
            }
        } catch (ignored: IOException) {
            return ""
        }
        return template.toString() + formatter
    }

    /**
     * The listener can read the image URL from the expand icon's tag, which setImageContainer
     * sets.
     */
    fun setImageClickListener(listener: View.OnClickListener) {
        binding.expandIconImageView.setOnClickListener(listener)
    }

    /**
     * The selected state of the revisit view is set in setMarksHeader, not in this method.
     */
    fun setRevisitClickListener(listener: View.OnClickListener) {
        binding.revisitTextView.setOnClickListener(listener)
    }
}
