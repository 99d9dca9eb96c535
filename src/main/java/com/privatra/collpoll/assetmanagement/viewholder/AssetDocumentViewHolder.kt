/*
 * Renders one attachment field of an asset form: its title, a row for each media item already
 * attached, and an add icon that opens a file picker. bind records the field and cluster
 * positions, stamps them on each media item and passes them to the picker, so the activity's
 * result can be matched to this field. Tapping a media row previews an image or offers a PDF
 * download, and tapping its remove indicator reports the item to the listener given through
 * setListener.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.assetmanagement.AddAssetActivity
import com.privatra.collpoll.assetmanagement.AssetMediaPreviewActivity
import com.privatra.collpoll.assetmanagement.adapter.AddAssetFormRecyclerAdapter
import com.privatra.collpoll.assetmanagement.dto.AssetFormEntry
import com.privatra.collpoll.assetmanagement.dto.AssetMedia
import com.privatra.collpoll.classroom.dto.AssignmentMode
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.views.DownloadDialogFragment
import com.privatra.collpoll.databinding.LayoutAssetDetailsResorceBinding
import com.privatra.collpoll.databinding.LayoutAssetFormDocumentBinding
import com.privatra.collpoll.util.FilePickerActivity
import com.privatra.collpoll.util.MediaUtil
import com.google.gson.Gson

import java.util.Locale

import org.apache.commons.lang3.StringUtils

class AssetDocumentViewHolder(val binding: LayoutAssetFormDocumentBinding, val activity: Activity, val fragmentManager: FragmentManager) : RecyclerView.ViewHolder(binding.root) {

    var fieldPosition: Int? = null
    val gson: Gson = CollPollApplication.getInstance().gson
    var clusterPosition: Int? = null
    var mListener: AddAssetFormRecyclerAdapter.OnAddAssetInteractionListener? = null

    fun bind(field: AssetFormEntry, fieldPosition: Int?, clusterPosition: Int?) {
        this.fieldPosition = fieldPosition
        this.clusterPosition = clusterPosition
        if (field.title.isNullOrEmpty()) {
            binding.titleTextView.text = ""
        } else {
            setFormTitle(field.title, field.isMandatory ?: false)
        }
        // A hint of "multiple" keeps the add icon always visible; otherwise the icon hides as soon
        // as any media is attached.
        if ("multiple" == field.hint) {
            binding.clusterIconImageView.visibility = View.VISIBLE
        } else {
            if (field.mediaInfo.isNullOrEmpty()) {
                binding.clusterIconImageView.visibility = View.VISIBLE
            } else {
                binding.clusterIconImageView.visibility = View.GONE
            }
        }
        // Rows from a previous bind are cleared first, or a recycled holder would show stale
        // attachments.
        binding.contentContainer.removeAllViews()
        if (field?.mediaInfo != null && field.mediaInfo!!.isNotEmpty()) {
            for (info in field.mediaInfo!!) {
                info.childPosition = fieldPosition
                info.groupPosition = clusterPosition
                addMediaItem(info)
            }
        }
        binding.clusterIconImageView.setOnClickListener {
            openFilePicker(field.info)
        }
    }

    private fun addMediaItem(assetMedia: AssetMedia) {
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Each row gets 8 dp margins on the left, top and right and 4 dp at the bottom, converted
        // to pixels for this activity.
        params.setMargins(Utils.dpToPx(activity, 8), Utils.dpToPx(activity, 8), Utils.dpToPx(activity, 8), Utils.dpToPx(activity, 4))
        addMediaView(assetMedia, params)
    }

    fun setListener(mListener: AddAssetFormRecyclerAdapter.OnAddAssetInteractionListener) {
        this.mListener = mListener
    }

    /**
     * field.info is parsed as a JSON array of strings and sent as onlyMediaType, and a missing
     * cluster or field position is sent as -1. The picker's result goes to the activity, not to
     * this holder.
     */
    private fun openFilePicker(info: String?) {
        val intent = Intent(activity, FilePickerActivity::class.java)
        val bundle = Bundle()
        val onlyMediaTypes = this.gson.fromJson(info, Array<String>::class.java)
        bundle.putStringArray("onlyMediaType", onlyMediaTypes)
        bundle.putInt("groupPosition", clusterPosition ?: -1)
        bundle.putInt("childPosition", fieldPosition ?: -1)
        intent.putExtra("argsBundle", bundle)
        // request code for the attachment picker result
        activity.startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE)
    }

    private fun addMediaView(entry: AssetMedia, params: LinearLayout.LayoutParams) {
        val detailBinding: LayoutAssetDetailsResorceBinding = LayoutAssetDetailsResorceBinding.inflate(LayoutInflater.from(activity), null, false)

        detailBinding.removeIndicator.visibility = View.VISIBLE
        // The media entry is stored in both tags so that the click lambdas below read it back from
        // the clicked view.
        detailBinding.parentContainer.tag = entry
        detailBinding.removeIndicator.tag = entry
        detailBinding.mediaNameTextView.text = entry.mediaName

        // Only images and PDFs react to a tap; entries with no media type or any other type do
        // nothing.
        detailBinding.parentContainer.setOnClickListener { view ->
            val viewTag: AssetMedia? = view.tag as AssetMedia?
            if (viewTag != null && (!viewTag.mediaType.isNullOrEmpty())) {
                if (MediaUtil.isAttachmentAnImage((viewTag as AssetMedia).mediaType)) {
                    openMediaPreview(viewTag.mediaId)
                } else if (MediaUtil.isAttachmentAPdf((viewTag as AssetMedia).mediaType)) {
                    showDownloadDialog(viewTag)
                }
            }
        }
        // This holder does not remove the row itself, and nothing happens if no listener was set.
        detailBinding.removeIndicator.setOnClickListener { view: View? ->
            val viewTag: AssetMedia? = view?.tag as AssetMedia?
            mListener?.onAttachmentRemoved(viewTag)
        }
        binding.contentContainer.addView(detailBinding.root, params)
    }

    private fun showDownloadDialog(tag: AssetMedia) {
        // The hosting activity must be an AddAssetActivity, since its fragment manager is reached
        // through a cast.
        DownloadDialogFragment.newInstance(tag.mediaName, tag.mediaId, tag.mediaType, AssignmentMode.PREVIEW).show((activity as AddAssetActivity).getSupportFragmentManager(), "DownloadDialogFragment")
    }

    private fun openMediaPreview(mediaId: Int?) {
        val intent = Intent(activity, AssetMediaPreviewActivity::class.java);
        intent.putExtra("data", arrayListOf(mediaId));
        activity.startActivity(intent);
    }

    /**
     * The title is sanitized and its first letter capitalized. When the field is mandatory and the
     * title is non-empty, a coloured asterisk in a font tag is appended, and Html.fromHtml renders
     * that markup. For example, a mandatory "asset photo" that sanitizing leaves unchanged becomes
     * "Asset photo" followed by the asterisk.
     */
    fun setFormTitle(title: String?, isMandatory: Boolean) {
        var title = title
        title = StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(title))
        if (isMandatory) {
            title = if (title.isNotEmpty()) {
                String.format(Locale.getDefault(), "%s <font color='#FF554F'>*</font>", title)
            } else {
                title
            }
        }
        binding.titleTextView.text = Html.fromHtml(title)
    }
}
