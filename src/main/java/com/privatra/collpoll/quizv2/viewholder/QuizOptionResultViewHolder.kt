/*
 * Binds one answer option of a quiz result list to its row layout. The adapter calls setText for
 * the option content, setImageContainer for an attached image, setOptionAsSelected for the correct
 * or chosen styling, and setImageClickListener for taps on the expand icon. Content that
 * Utils.isStringEquation accepts is shown in a web view, prefixed with the equation template from
 * the app assets. Other content is shown as parsed HTML in a text view. The image and status
 * setters first hide their views, so a recycled holder does not keep the previous option's state.
 */
package com.privatra.collpoll.quizv2.viewholder

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.Html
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
import com.privatra.collpoll.databinding.LayoutRecyclerResultOptionBinding
import com.privatra.collpoll.quizv2.viewmodel.QuizOptionV2VM
import com.privatra.collpoll.util.MediaUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * activity may be null; without it no image is loaded and the option background is left unchanged.
 */
class QuizOptionResultViewHolder(val binding: LayoutRecyclerResultOptionBinding, val activity: Activity?) :
    RecyclerView.ViewHolder(binding.root) {

    // Prepends the HTML equation template from assets to the given content
    private fun wrapInEquationTemplate(description: String): String {
        // Stays empty if the asset cannot be read, so on an IOException the method returns an
        // empty string and the description is dropped.
        var contentHtml = ""
        try {
            val inputStream: InputStream = activity!!.assets.open("equation_template.html")
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
            var line: String?
            val stringBuilder = StringBuilder()
            // Lines are appended with no separator, so the template's line breaks are not kept.
            while (reader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            reader.close()
            contentHtml = stringBuilder.toString()
            return contentHtml + description
            }
        } catch (e: IOException) {

        }
        return contentHtml
    }

    fun setImageContainer(optionVM: QuizOptionV2VM?) {
        // Hidden first so a recycled row does not show an earlier option's image when this option
        // has none or cannot show it.
        binding.imageContainer.visibility = View.GONE
        val mediaObject = optionVM?.mediaObject ?: return
        // A missing type counts as an image; any non-image type leaves the container hidden.
        if (mediaObject.type.isNullOrEmpty() ||
            MediaUtil.isAttachmentAnImage(mediaObject.type)
        ) {
            if (mediaObject.url.isNullOrEmpty() || null == activity)
                return
            else {
                binding.imageContainer.visibility = View.VISIBLE
            }
        } else {
            return
        }

        binding.imageContainer.visibility = View.VISIBLE
        // The URL is kept on the expand icon's tag so the click listener given to
        // setImageClickListener can read which image was tapped.
        binding.expandIconImageView.tag = mediaObject.url
        // CenterCrop runs before RoundedCorners, so the 16-pixel corner radius is cut from the
        // already cropped image.
        val transformationRequestOptions = RequestOptions().transforms(CenterCrop(), RoundedCorners(16))
        Glide.with(activity)
            .load(Utils.sanitizeUrl(mediaObject.url))
            .placeholder(R.mipmap.indicator_image_loading)
            .error(R.mipmap.indicator_image_unavailable)
            .apply(transformationRequestOptions)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The expand icon appears only after a real load; returning false lets Glide
                    // still put the drawable into the view.
                    binding.expandIconImageView.visibility = View.VISIBLE
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the icon stays hidden, and returning false lets Glide show the
                    // error drawable.
                    binding.expandIconImageView.visibility = View.GONE
                    return false
                }

            })
            .into(binding.optionIconImageView)
    }

    fun setImageClickListener(listener: View.OnClickListener) {
        binding.expandIconImageView.setOnClickListener(listener)
    }


    fun setText(content: String?) {
        // Null or empty content hides the whole switcher.
        if (content.isNullOrEmpty()) {
            binding.questionViewSwitcher.visibility = View.GONE
            return
        } else {
            binding.questionViewSwitcher.visibility = View.VISIBLE
        }
        if (Utils.isStringEquation(content)) {
            // The switcher is flipped only when it shows the other child, so binding equation
            // content twice does not toggle it back.
            if (binding.questionViewSwitcher.currentView.id == R.id.questionTextView) {
                binding.questionViewSwitcher.showNext()
            }
            binding.questionWebView.loadDataWithBaseURL(
                "",
                wrapInEquationTemplate(content!!),
                "text/html",
                "UTF-8",
                null
            )
            // Touches are consumed, so the equation web view cannot scroll or take taps.
            binding.questionWebView.setOnTouchListener { v, motionEvent ->
                // Disable touch on web view
                return@setOnTouchListener true
            }
            binding.previewImageView.tag = content
            // The preview wraps the content captured at bind time again and opens it in a bottom
            // sheet.
            binding.previewImageView.setOnClickListener {
                EquationPreviewBottomSheetFragment(activity!!)
                    .showWithUrl(wrapInEquationTemplate(content!!))
            }
        } else {
            if (binding.questionViewSwitcher.currentView.id == R.id.webViewContainer) {
                binding.questionViewSwitcher.showPrevious()
            }
            // Trimming drops the leading and trailing whitespace that Html.fromHtml can leave,
            // such as blank lines from paragraph tags.
            binding.questionTextView.text = Html.fromHtml(content).trim()
        }
    }

    fun setOptionAsSelected(isSelected: Boolean?, isCorrect: Boolean?) {
        // Null flags count as false. The status icon is shown only for an option that is both
        // correct and selected.
        binding.statusIconImageView.visibility = View.GONE
        if (null != activity) {
            // A correct option gets the correct background whether chosen or not, a chosen wrong
            // option gets the wrong background, and any other option gets the plain one.
            if (true == isCorrect) {
                binding.parentContainer.setBackgroundResource(R.drawable.background_exam_option_correct)
                if (true == isSelected) {
                    binding.statusIconImageView.visibility = View.VISIBLE
                }
            } else if (true == isSelected) {
                binding.parentContainer.setBackgroundResource(R.drawable.background_exam_option_wrong)
            } else {
                binding.parentContainer.setBackgroundResource(R.drawable.background_exam_option)
            }
        }
    }
}
