/*
 * Binds a question row that can show an image. The image is loaded with Glide, centre-cropped with
 * rounded corners. The raw URL goes into the expand icon's tag, where the listener set by
 * setImageClickListener can read it.
 */
package com.privatra.collpoll.classroom.timedquiz.viewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutRecyclerQuestionImageBinding

class QuestionImageViewHolder(val binding: LayoutRecyclerQuestionImageBinding,
                                     val activity: Activity?) : RecyclerView.ViewHolder(binding.root){

    fun setImageContainer(url: String?) {
        // Glide.with needs a non-null activity, so the image area is hidden when there is no
        // activity or no URL.
        if (url.isNullOrEmpty() || activity==null) {
            binding.imageContainer.visibility = View.GONE
        }else{
            binding.imageContainer.visibility = View.VISIBLE
            binding.expandIconImageView.tag = url
            val requestOptions = RequestOptions().transforms(CenterCrop(), RoundedCorners(16))
            Glide.with(activity).load(Utils.sanitizeUrl(url))
                .placeholder(R.mipmap.indicator_image_loading)
                .error(R.mipmap.indicator_image_unavailable)
                .apply(requestOptions)
                .into(binding.optionIconImageView)

        }
    }

    fun setText(content: String?, url: String?) {
        // The text view is hidden only for a question with an image and no text. A question with
        // neither text nor image keeps the text view visible.
        if (content.isNullOrEmpty() && !url.isNullOrEmpty()) {
            binding.questionTextView.visibility = View.GONE
        }else{
            binding.questionTextView.visibility = View.VISIBLE
            binding.questionTextView.text = Utils.sanitizeHtmlStringOrReturn(content)
        }
    }

    fun setImageClickListener(listener: View.OnClickListener) {
        binding.expandIconImageView.setOnClickListener(listener)
    }
}
