package com.privatra.collpoll.classroom.quizresponse

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.views.CollPollMathView
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity

import java.util.Locale

/**
 * Horizontal bar that draws a count and percentage, with an optional title and question image. The
 * inner progress layout's width is set in proportion to the holder's measured width.
 */
class MathViewProgressBar : LinearLayout {
    private var progressHolderLayout: RelativeLayout? = null
    private var progressLayout: LinearLayout? = null
    private var titleView: CollPollMathView? = null
    private var countView: TextView? = null
    private var percentageView: TextView? = null
    private var imageContainer: FrameLayout? = null
    private var questionImageView: ImageView? = null
    private var expandIconView: ImageView? = null
    private var progressTotal = 0f
    private var progressValue = 0f
    private var layoutHeight = 0
    private var layoutWidth = 0

    /**
     * Both constructors either build the design-time placeholder or inflate the real layout. The
     * view fields stay null in edit mode, so the setters must not be called there.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        if (isInEditMode) showEditModePlaceholder() else setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode) showEditModePlaceholder() else setup()
    }

    /**
     * Resizes the progress layout width, so that it represents the given progress value.
     * @param layoutProgress The progress container layout.
     * @param progress Progress value.
     */
    private fun resizeProgressLayout(layoutProgress: LinearLayout, progress: Float) {
        // Get ratio between total and progress values
        val ratio = progressTotal / progress

        // Get layout params
        val params = layoutProgress.layoutParams

        // Apply width and height
        params.width = (layoutWidth / ratio).toInt()
        // Width is layoutWidth * progress / total. For example, a holder 400 px wide with progress
        // 3 of total 12 gets a 100 px wide bar. With progress 0 the ratio is infinite and the
        // width becomes 0.
        params.height = layoutHeight

        // Set layout params
        layoutProgress.layoutParams = params
    }

    /** Shows the class name as a placeholder while in edit mode */
    private fun showEditModePlaceholder() {
        // Edit mode never inflates the real layout, so only the class name is shown in the layout
        // preview.
        gravity = Gravity.CENTER
        val text = TextView(context)
        text.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        text.gravity = Gravity.CENTER
        text.text = MathViewProgressBar::class.java.simpleName
        text.setTextColor(Color.WHITE)
        text.setBackgroundColor(Color.GRAY)
        addView(text)
    }

    /**
     * A null scheme and NEGATIVE both fall to the gray-fill branch, while GRAY uses the blue fill.
     * The layout must be set up first, because both helpers dereference the inflated views.
     */
    fun setColorScheme(colorScheme: ColorScheme?) {
        when (colorScheme) {
            ColorScheme.POSITIVE -> {
                setProgressDrawableBackground(resources.getDrawable(R.drawable.shape_round_drawable_green))
                setBarDrawableBackground(resources.getDrawable(R.drawable.shape_round_border_correct_drawable))
            }
            ColorScheme.GRAY -> {
                setProgressDrawableBackground(resources.getDrawable(R.drawable.shape_round_drawable_blue))
                setBarDrawableBackground(resources.getDrawable(R.drawable.shape_round_drawable_outline))
            }
            else -> {
                setProgressDrawableBackground(resources.getDrawable(R.drawable.shape_round_drawable_gray))
                setBarDrawableBackground(resources.getDrawable(R.drawable.shape_round_border_drawable))
            }
        }
    }

    /**
     * Sets the image containing the question.
     * @param url Question image.
     */
    fun setImageContainer(url: String?) {
        // A null or empty URL hides the image container instead of loading a placeholder.
        if (url != null && url.isNotEmpty()) {
            imageContainer!!.visibility = VISIBLE
            val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(16))
            Glide.with(context)
                    .load(Utils.sanitizeUrl(url))
                    .placeholder(R.mipmap.indicator_image_loading)
                    .error(R.mipmap.indicator_image_unavailable)
                    .apply(options)
                    .into(questionImageView!!)
        } else {
            imageContainer!!.visibility = GONE
        }
        // The expand listener is attached even when the image is hidden, and the preview then
        // receives the same null or empty URL.
        expandIconView!!.setOnClickListener { v: View ->
            val previewIntent = Intent(context, FeedImagePreviewActivity::class.java)
            previewIntent.putExtra("imageUrl", url)
            context.startActivity(previewIntent)
        }
    }

    /**
     * Sets the progress that will be represented by this view.
     * @param progress Progress value.
     * @param total Total value.
     */
    fun setProgress(progress: Int, total: Int) {
        // Save the progress and total values
        progressValue = progress.toFloat()
        // This stores values, updates the labels and, once the post() in setup() has measured the
        // holder, resizes the bar.
        progressTotal = total.toFloat()
        // Locale.ENGLISH keeps the count digits Latin whatever the device locale is.
        countView!!.text = String.format(Locale.ENGLISH, "%s", progress)
        percentageView!!.text = formatPercentage(progress, progressTotal)
        if (layoutWidth > 0) {
            updateProgressLayout()
        }
    }

    /**
     * Sets the title text that should be show with this progress bar.
     * @param title Title string.
     */
    fun setProgressTitle(title: String?) {
        if (title != null && title.isNotEmpty()) {
            titleView!!.visibility = VISIBLE
            titleView!!.setText(title)
        } else {
            titleView!!.visibility = GONE
        }
    }

    /**
     * removeAllViews() lets setup() be called again without stacking a second inflated layout.
     */
    fun setup() {
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.layout_mathview_bar, this)
        progressHolderLayout = findViewById(R.id.layoutProgressHolder)
        progressLayout = findViewById(R.id.layoutProgress)
        titleView = findViewById(R.id.progressBarTitleTextView)
        countView = findViewById(R.id.progressBarCountTextView)
        percentageView = findViewById(R.id.progressBarPercentageTextView)
        imageContainer = findViewById(R.id.imageContainer)
        questionImageView = findViewById(R.id.questionImageView)
        expandIconView = findViewById(R.id.expandIconImageView)
        if (progressHolderLayout != null) {
            // Width and height are 0 until layout has run, so measuring is deferred with post().
            // Progress set before this runnable executes is what the bar first shows.
            progressHolderLayout!!.post(Runnable {
                // Get outer container measures
                layoutWidth = progressHolderLayout!!.width
                layoutHeight = progressHolderLayout!!.height

                // Update margin,width and height for inner progress layout
                updateProgressLayout()
            })
        }
    }

    /** Update progress layout width and height according to the progress value  */
    private fun updateProgressLayout() {
        // progressLayout is asserted non-null here, although setup() only null-checks
        // progressHolderLayout before posting.
        resizeProgressLayout(progressLayout!!, progressValue)
    }

    /**
     * Color schemes for the bar and progress backgrounds.
     */
    enum class ColorScheme {
        POSITIVE,
        NEGATIVE,
        GRAY
    }

    companion object {
        /**
         * A total of 0 or less yields "0%" instead of dividing by zero. The result is truncated,
         * so 1 of 3 gives "33%".
         */
        private fun formatPercentage(progress: Int, max: Float): String {
            var percentage = 0
            if (max > 0) {
                percentage = (progress * 100 / max).toInt()
            }
            // The doubled % emits a literal percent sign after the number.
            return String.format("%s%%", percentage)
        }

        /**
         * Applies background drawable to the given layout.
         * @param backgroundDrawable Drawable.
         */
        private fun applyProgressBackground(linearLayout: LinearLayout, backgroundDrawable: Drawable) {
            linearLayout.background = backgroundDrawable
        }

        /**
         * Applies background drawable to the given layout.
         * @param relativeLayout Container.
         * @param backgroundDrawable Drawable.
         */
        private fun applyBarBackground(relativeLayout: RelativeLayout, backgroundDrawable: Drawable) {
            relativeLayout.background = backgroundDrawable
        }
    }

    /**
     * Sets background drawable to the bar.
     * @param backgroundDrawable Drawable.
     */
    private fun setBarDrawableBackground(backgroundDrawable: Drawable) {
        applyBarBackground(progressHolderLayout!!, backgroundDrawable)
    }

    /**
     * Sets background drawable to the progress.
     * @param backgroundDrawable Drawable.
     */
    private fun setProgressDrawableBackground(backgroundDrawable: Drawable) {
        applyProgressBackground(progressLayout!!, backgroundDrawable)
    }
}
