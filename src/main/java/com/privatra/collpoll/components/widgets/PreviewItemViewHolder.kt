/*
 * Binds one MultipleQuestionBody to a preview row that has an optional question image, the
 * question title, an optional option image, and either the answer text or the option name. Glide
 * loads both images with a center crop and rounded corners. Tapping an expand icon opens
 * FeedImagePreviewActivity with that image's URL in the "imageUrl" extra. Every bind looks the
 * views up again and sets the visibility in both branches, so a recycled row does not keep the
 * previous item's layout.
 */
package com.privatra.collpoll.components.widgets

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionBody
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity

/**
 * The holder's itemView is the root of previewItemView's hierarchy, while bind always searches
 * previewItemView itself.
 */
internal class PreviewItemViewHolder(
    val context: Context,
    private val previewItemView: View
) : RecyclerView.ViewHolder(previewItemView.rootView) {

    fun bind(multipleQuestionBody: MultipleQuestionBody) {
        // Question Image section
        val questionImageContainer = previewItemView.findViewById<FrameLayout>(R.id.questionImageContainer)
        val questionImageView = previewItemView.findViewById<ImageView>(R.id.questionImageView)
        val questionExpandIconImageView = previewItemView.findViewById<ImageView>(R.id.questionExpandIconImageView)

        // Question section
        val questionTextView = previewItemView.findViewById<TextView>(R.id.questionTextView)

        // Option section
        val optionContainer = previewItemView.findViewById<LinearLayout>(R.id.optionContainer)
        val optionImageContainer = previewItemView.findViewById<FrameLayout>(R.id.optionImageContainer)
        val optionImageView = previewItemView.findViewById<ImageView>(R.id.optionImageView)
        val optionExpandIconImageView = previewItemView.findViewById<ImageView>(R.id.optionExpandIconImageView)
        val optionContentTextView = previewItemView.findViewById<TextView>(R.id.optionContentTextView)

        // Answer section
        val answerTextView = previewItemView.findViewById<TextView>(R.id.answerContentTextView)

        // One options object serves both images; Glide's RoundedCorners takes its radius in
        // pixels, so the corners are 16 px at any screen density.
        val requestOptions = RequestOptions().transforms(CenterCrop(), RoundedCorners(16))

        // Enable Question image or not
        if(!multipleQuestionBody.imageURL.isNullOrEmpty()) {
            questionImageContainer.visibility = View.VISIBLE
            // Glide gets the sanitized URL, but the expand intent below carries the raw imageURL.
            Glide.with(context).load(Utils.sanitizeUrl(multipleQuestionBody.imageURL))
                .placeholder(R.mipmap.indicator_image_loading)
                .error(R.mipmap.indicator_image_unavailable)
                .apply(requestOptions)
                .into(questionImageView)
            // The lambda captures this item's body, and each rebind with an image replaces it, so
            // the icon opens the current row's image.
            questionExpandIconImageView.setOnClickListener {
                val intent = Intent(context, FeedImagePreviewActivity::class.java)
                intent.putExtra("imageUrl", multipleQuestionBody.imageURL)
                context.startActivity(intent)
            }
        } else {
            // GONE rather than INVISIBLE, so a row without a question image takes no space for it.
            questionImageContainer.visibility = View.GONE
        }

        // bind question title
        questionTextView.text = Utils.sanitizeHtmlStringOrReturn(multipleQuestionBody.title);

        // enable option image or not
        if(!multipleQuestionBody.optionMediaLocation.isNullOrEmpty()) {
            optionImageContainer.visibility = View.VISIBLE
            Glide.with(context).load(Utils.sanitizeUrl(multipleQuestionBody.optionMediaLocation))
                .placeholder(R.mipmap.indicator_image_loading)
                .error(R.mipmap.indicator_image_unavailable)
                .apply(requestOptions)
                .into(optionImageView)
            // Works like the question image's listener, but passes optionMediaLocation.
            optionExpandIconImageView.setOnClickListener {
                val intent = Intent(context, FeedImagePreviewActivity::class.java)
                intent.putExtra("imageUrl", multipleQuestionBody.optionMediaLocation)
                context.startActivity(intent)
            }
        } else {
            optionImageContainer.visibility = View.GONE
        }

        // bind option text or answer text
        if(!multipleQuestionBody.answer.isNullOrEmpty()) {
            // A non-empty answer hides the whole option block, option image included, e.g. answer
            // "B" shows only "B" and optionName is ignored.
            optionContainer.visibility = View.GONE
            answerTextView.visibility = View.VISIBLE
            answerTextView.text = Utils.sanitizeHtmlStringOrReturn(multipleQuestionBody.answer)
        } else {
            answerTextView.visibility = View.GONE
            // The option block is shown again here because a recycled row may have had it hidden
            // by an earlier answer.
            optionContainer.visibility = View.VISIBLE
            optionContentTextView.text = Utils.sanitizeHtmlStringOrReturn(multipleQuestionBody.optionName)
        }
    }
}
