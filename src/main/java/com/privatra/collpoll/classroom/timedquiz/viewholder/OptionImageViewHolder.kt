/*
 * Binds one option row, which can show text, an image and a selected state. The image is loaded
 * with Glide, centre-cropped with rounded corners. The raw URL goes into the expand icon's tag, so
 * the listener set by setImageClickListener can read it back. setOptionClickListener puts the row
 * position into the container tag, which lets one listener serve every row.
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
import com.privatra.collpoll.databinding.LayoutRecyclerOptionImageBinding

class OptionImageViewHolder(val binding: LayoutRecyclerOptionImageBinding,
                                  val activity: Activity?) : RecyclerView.ViewHolder(binding.root){

    fun setImageContainer(url: String?) {
        // Glide.with needs a non-null activity, so the image area is hidden when there is no
        // activity, just as it is when there is no URL.
        if (url.isNullOrEmpty() || activity==null) {
            binding.imageContainer.visibility = View.GONE
        }else{
            binding.imageContainer.visibility = View.VISIBLE
            // The tag keeps the raw URL, while the loaded image uses the sanitized one.
            binding.expandIconImageView.tag = url
            val requestOptions = RequestOptions().transforms(CenterCrop(), RoundedCorners(16))
            Glide.with(activity).load(Utils.sanitizeUrl(url))
                .placeholder(R.mipmap.indicator_image_loading)
                .error(R.mipmap.indicator_image_unavailable)
                .apply(requestOptions)
                .into(binding.optionIconImageView)

        }
    }

    fun setOptionAsSelected(isSelected: Boolean) {
        // check if activity is not null
        if (activity != null) {
            // set the selected background
            if (isSelected) {
                binding.parentContainer.setBackgroundResource(R.drawable.background_quiz_option_selected)
            } else {
                // change the background to deselect state
                binding.parentContainer.setBackgroundResource(R.drawable.background_quiz_option)
            }
        }
    }

    fun setOptionClickListener(listener: View.OnClickListener, position: Int) {
        // The listener reads this tag to find which option row was tapped.
        binding.parentContainer.setTag(position)
        binding.parentContainer.setOnClickListener(listener)

    }

    fun setText(content: String?, url: String?, isSelected: Boolean) {
        // The text view is hidden only when both the content and the URL are empty, so an option
        // with an image but no text still keeps the text view visible.
        if (content.isNullOrEmpty() && url.isNullOrEmpty()) {
            binding.answerTextView.visibility = View.GONE
        }else{
            binding.answerTextView.visibility = View.VISIBLE
            binding.answerTextView.setIsSelected(isSelected)
            binding.answerTextView.setText(Utils.sanitizeHtmlStringOrReturn(content))
        }
    }

    fun setImageClickListener(listener: View.OnClickListener) {
        binding.expandIconImageView.setOnClickListener(listener)
    }
}
