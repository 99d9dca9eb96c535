/*
 * Binds one exam question row: the question text, its marks and revisit state, and any attached
 * media. The text goes to a plain text view or, when it is HTML, to a web view with the equation
 * template from assets placed in front of it. Media is loaded as a rounded thumbnail with an
 * expand icon, or shown as a named document whose taps go to the option listener. Two
 * ViewSwitchers are flipped only after checking their current child, so a recycled row ends up
 * showing the right child whichever one it showed before. The listener is read only when a click
 * happens, so it may be set before or after binding.
 */
package com.privatra.collpoll.onlineexam.viewholder

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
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
import com.privatra.collpoll.databinding.LayoutRecyclerExamQuestionBinding
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity
import com.privatra.collpoll.onlineexam.adapter.ExamEntryRecyclerAdapter
import com.privatra.collpoll.onlineexam.viewmodel.ExamQuestionVM
import com.privatra.collpoll.util.MediaUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class ExamQuestionImageViewHolder(val binding: LayoutRecyclerExamQuestionBinding,
                                  val activity: Activity?) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Shared by setDocumentClickListener and the mListener property; while it is null, document
     * preview and download taps do nothing.
     */
    private var optionListener: ExamEntryRecyclerAdapter.OnOptionSelectionListener? = null


    // Prepends the HTML equation template from assets to the given content
    private fun wrapInEquationTemplate(description: String): String {
        val htmlBuilder = StringBuilder()
        try {
            // A null activity makes the !! throw a NullPointerException, which the IOException
            // catch does not handle. The reader is closed once the template is read.
            val reader = BufferedReader(InputStreamReader(activity?.assets?.open("equation_template.html")!!))
            // readLine drops line terminators, so the template's lines are joined with no breaks
            // between them before the description is added.
            var line: String? = reader.readLine()
            while (line != null) {
                htmlBuilder.append(line)
                line = reader.readLine()
            }
            reader.close()
            htmlBuilder.append(description)
        } catch (ignored: IOException) {
            return ""
        }

        return htmlBuilder.toString()
    }

    private fun openImagePreview(preview: String?) {
        // Only a non-null, non-empty location starts FeedImagePreviewActivity, and it is passed
        // under the "imageUrl" extra.
        if (!preview.isNullOrEmpty()) {
            val imageIntent = Intent(activity, FeedImagePreviewActivity::class.java)
            imageIntent.putExtra("imageUrl", preview)
            activity?.startActivity(imageIntent)
        }
    }

    fun setImageContainer(viewModel: ExamQuestionVM?) {
        // A null model or an empty mediaLocation hides the whole switcher; otherwise mediaType
        // picks the branch below.
        if (viewModel != null && !viewModel.mediaLocation.isNullOrEmpty()) {
            binding.resourceViewSwitcher.visibility = View.VISIBLE
            // A null or empty mediaType takes the image branch, as does a type that MediaUtil
            // calls an image; e.g. a null type with a URL loads the URL as a picture.
            if (!viewModel.mediaType.isNullOrEmpty() && !MediaUtil.isAttachmentAnImage(viewModel.mediaType)) {
                // showNext only flips to the other child, so it runs only when the image child is
                // showing; calling it unconditionally would flip a row that already shows the
                // document back to the image.
                if (binding.resourceViewSwitcher.currentView.id == R.id.imageContainer) binding.resourceViewSwitcher.showNext()
                // The model is kept on the views' tags, and the click lambdas read it back from
                // the clicked view at tap time.
                binding.resourceContainer.tag = viewModel
                binding.actionIndicator.tag = viewModel
                binding.mediaUrlTextView.visibility = View.GONE
                binding.mediaNameTextView.visibility = View.VISIBLE
                binding.mediaNameTextView.text = Utils.sanitizeHtmlStringOrReturn(viewModel.mediaName)
                binding.resourceContainer.setOnClickListener { v: View ->
                    val vm = v.tag as ExamQuestionVM
                    // The type is checked again from the tagged model at tap time: an image opens
                    // the in-app preview, and any other type with a location goes to the listener.
                    if (MediaUtil.isAttachmentAnImage(vm.mediaType)) {
                        openImagePreview(vm.mediaLocation)
                    } else if (!vm.mediaLocation.isNullOrEmpty()) {
                        optionListener?.onPreviewSelected(vm.mediaLocation, vm.mediaType)
                    }
                }
                binding.actionIndicator.setOnClickListener { v: View ->
                    val vm = v.tag as ExamQuestionVM
                    if (!vm.mediaLocation.isNullOrEmpty()) {
                        optionListener?.onDownloadSelected(vm.mediaLocation, vm.mediaName, vm.mediaType)
                    }
                }
            } else {
                if (binding.resourceViewSwitcher.currentView.id == R.id.resourceContainer) binding.resourceViewSwitcher.showPrevious()
                // mediaLocation was already checked at the top, so only the activity check can
                // fail here; without an activity no image request is made.
                if (!viewModel.mediaLocation.isNullOrEmpty() && activity != null) {
                    binding.imageContainer.visibility = View.VISIBLE
                    // The location is kept on the expand icon's tag, where a handler given to
                    // setImageClickListener can find it.
                    binding.expandIconImageView.tag = viewModel.mediaLocation
                    val options = RequestOptions()
                            .transforms(CenterCrop(),
                                    RoundedCorners(16))
                    Glide.with(activity).load(Utils.sanitizeUrl(viewModel.mediaLocation))
                            .placeholder(R.mipmap.indicator_image_loading)
                            .error(R.mipmap.indicator_image_unavailable)
                            .apply(options)
                            .listener(object : RequestListener<Drawable?> {
                                // Returning false leaves Glide to show the error drawable; the
                                // expand icon is hidden so a failed image offers nothing to
                                // expand.
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                                    binding.expandIconImageView.visibility = View.GONE
                                    return false
                                }

                                // Returning false lets Glide place the drawable in the target
                                // itself; the expand icon appears only once the image has loaded.
                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    binding.expandIconImageView.visibility = View.VISIBLE
                                    return false
                                }
                            })
                            .into(binding.optionIconImageView)
                }
            }
        } else {
            binding.resourceViewSwitcher.visibility = View.GONE
        }
    }

    fun setMarksHeader(viewModel: ExamQuestionVM?) {
        // Only a positive value shows the label; e.g. 5 gives "5 Marks", while 0, a negative value
        // or null hides it.
        val marks = viewModel?.maximumMarks
        if (marks != null) {
            if (marks > 0) {
                binding.markTextView.visibility = View.VISIBLE
                binding.markTextView.text = "$marks Marks"
            } else binding.markTextView.visibility = View.GONE
        } else {
            binding.markTextView.visibility = View.GONE
        }

        // Selected only when revisit is true; a null model or a false revisit clears the state,
        // which resets recycled rows.
        if (viewModel?.revisit == true) {
            binding.revisitTextView.isSelected = viewModel.revisit
        } else {
            binding.revisitTextView.isSelected = false
        }
    }

    fun setText(setText: String?) {
        // Content counts as HTML only if it starts with "<" and Utils.isStringHtml agrees; e.g.
        // "<p>x</p>" goes to the web view, and "x < y" goes to the text view. Null or empty text
        // hides the switcher.
        if (setText != null && setText.isNotEmpty()) {
            binding.questionViewSwitcher.visibility = View.VISIBLE
            if (setText.startsWith("<") && Utils.isStringHtml(setText)) {
                if (binding.questionViewSwitcher.currentView.id == R.id.questionTextView) binding.questionViewSwitcher.showNext()
                binding.questionWebView.loadDataWithBaseURL("", wrapInEquationTemplate(setText), "text/html", "UTF-8", null)
            } else {
                if (binding.questionViewSwitcher.currentView.id == R.id.questionWebView) binding.questionViewSwitcher.showPrevious()
                binding.questionTextView.text = Utils.sanitizeHtmlStringOrReturn(setText)
            }
        } else binding.questionViewSwitcher.visibility = View.GONE
    }

    fun setDocumentClickListener(mListener: ExamEntryRecyclerAdapter.OnOptionSelectionListener?) {
        optionListener = mListener
    }

    fun setImageClickListener(imageClick: View.OnClickListener) {
        binding.expandIconImageView.setOnClickListener(imageClick)
    }

    fun setRevisitClickListener(listener: View.OnClickListener) {
        binding.revisitTextView.setOnClickListener(listener)
    }

    /**
     * Reads and writes the same optionListener field that setDocumentClickListener sets.
     */
    var mListener: ExamEntryRecyclerAdapter.OnOptionSelectionListener?
        get() = optionListener
        set(mOptionSelectionListener) {
            optionListener = mOptionSelectionListener
        }

}
