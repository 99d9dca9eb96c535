/*
 * Binds one option row of a match-the-following result: the option text, an optional attached
 * image, and a background that shows whether the option was correct or chosen. setText switches a
 * ViewSwitcher between a plain TextView for ordinary HTML and a WebView for equation content.
 * Equation content is rendered by putting the bundled equation_template.html asset in front of it
 * through wrapWithTemplate, and the bottom-sheet preview uses the same wrapping. setImageContainer
 * loads the image with Glide, stores the URL in the expand icon's tag and shows that icon only
 * once the load succeeds. Touches on the WebView are passed on as clicks on the option container.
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
import com.privatra.collpoll.components.widgets.EquationPreviewBottomSheetFragment
import com.privatra.collpoll.databinding.LayoutRecyclerMtfResultBinding
import com.privatra.collpoll.quizv2.viewmodel.QuizMediaVM
import com.privatra.collpoll.util.MediaUtil

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class MtfResultViewHolder(val binding: LayoutRecyclerMtfResultBinding, val mContext: Context?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reads the template asset line by line and then appends description after it. readLine strips
     * line endings, so the template's lines are joined with no breaks. Returns an empty string if
     * the asset cannot be opened or read. A null mContext makes the !! throw a
     * NullPointerException, which the IOException handler does not catch.
     */
    private fun wrapWithTemplate(description: String): String {
        val stringBuilder = StringBuilder()
        var line: String?
        try {
            mContext?.assets?.open("equation_template.html")!!.use {
                val reader = BufferedReader(InputStreamReader(it))
                while (true) {
                    line = reader.readLine() ?: break
                    stringBuilder.append(line)
                }
                reader.close()
                stringBuilder.append(description)
                return stringBuilder.toString()
            }

        } catch (e: IOException) {
            return ""
        }
    }

    /**
     * Opens the equation in a bottom sheet with the same template wrapping used for the inline
     * WebView. The !! means this must only run while mContext is non-null.
     */
    private fun showEquationPreview(content: String, view: View?) {
        val bottomSheetDialogFragment = EquationPreviewBottomSheetFragment(mContext!!)
        bottomSheetDialogFragment.showWithUrl(wrapWithTemplate(content))
    }

    /**
     * The container is hidden first so that a recycled row does not keep the previous row's image.
     * It is shown only when the media has no type or an image type, the URL is non-empty and a
     * context is available.
     */
    fun setImageContainer(mediaObject: QuizMediaVM?) {
        binding.imageContainer.visibility = View.GONE
        mediaObject?.run {
            if (type.isNullOrEmpty() || MediaUtil.isAttachmentAnImage(type)) {
                if (!url.isNullOrEmpty() && mContext != null) {
                    binding.imageContainer.visibility = View.VISIBLE
                    binding.imageContainer.visibility = View.VISIBLE
                    binding.expandIconImageView.tag = url
                    // Center-crops the image first, then rounds its corners with a 16-pixel
                    // radius.
                    val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(16))
                    Glide.with(mContext).load(Utils.sanitizeUrl(url))
                            .placeholder(R.mipmap.indicator_image_loading)
                            .error(R.mipmap.indicator_image_unavailable)
                            .apply(
                                    options
                            )
                            .listener(object : RequestListener<Drawable> {
                                // The expand icon appears only after a successful load. Returning
                                // false still lets Glide put the drawable into the target view.
                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    binding.expandIconImageView.visibility = View.VISIBLE
                                    return false
                                }

                                // Returning false lets Glide show the error drawable, while the
                                // expand icon stays hidden.
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    binding.expandIconImageView.visibility = View.GONE
                                    return false
                                }
                            })
                            .into(binding.optionIconImageView)

                }
            }
        }

    }

    /**
     * A correct option gets the correct background, and the status icon shows only if the user
     * also chose it. A chosen wrong option gets the wrong background, and any other option gets
     * the plain one. Null flags count as false, so isSelected = true with isCorrect = null gives
     * the wrong background and no icon.
     */
    fun setOptionAsSelected(isSelected: Boolean?, isCorrect: Boolean?) {
        binding.statusIconImageView.visibility = View.GONE
        if (isCorrect == true) {
            binding.parentContainer.setBackgroundResource(R.drawable.background_exam_option_correct)
            if (isSelected == true) {
                binding.statusIconImageView.visibility = View.VISIBLE
            }
        } else if (isSelected == true) {
            binding.parentContainer.setBackgroundResource(R.drawable.background_exam_option_wrong)
        } else binding.parentContainer.setBackgroundResource(R.drawable.background_exam_option)
    }

    /**
     * Null or empty content hides the whole switcher. Because rows are recycled, the current
     * child's id is checked before showNext or showPrevious, so the switcher always lands on the
     * child that fits the content and is never stepped twice.
     */
    fun setText(content: String?) {
        if (content.isNullOrEmpty())
            binding.questionViewSwitcher.visibility = View.GONE
        else {
            binding.questionViewSwitcher.visibility = View.VISIBLE
            if (Utils.isStringEquation(content)) {
                if (binding.questionViewSwitcher.currentView.id == R.id.questionTextView)
                    binding.questionViewSwitcher.showNext()

                // Equation content is loaded as HTML with an empty base URL, after being wrapped
                // in the template.
                binding.questionWebView.loadDataWithBaseURL(
                        "",
                        wrapWithTemplate(content),
                        "text/html",
                        "UTF-8",
                        null
                )
                // The handler returns what performClick returns, so the WebView consumes the touch
                // whenever the container handles the click.
                binding.questionWebView.setOnTouchListener { view, event -> onWebViewTouch(view, event) }
                // The preview icon keeps the raw content, not the wrapped HTML.
                binding.previewImageView.tag = content
                binding.previewImageView.setOnClickListener { view -> showEquationPreview(content, view) }

            } else {
                if (binding.questionViewSwitcher.currentView.id == R.id.webViewContainer)
                    binding.questionViewSwitcher.showPrevious()

                binding.questionTextView.text = Html.fromHtml(content)
            }
        }
    }

    // Touches on the equation web view are passed on as a click on the option container.
    private fun onWebViewTouch(_v: View?, event: MotionEvent): Boolean {
        return binding.parentContainer.performClick()
    }

    fun setImageClickListener(listener: View.OnClickListener) {
        binding.expandIconImageView.setOnClickListener(listener)
    }
}
