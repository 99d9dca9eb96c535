/*
 * Renders one date field of an asset form in a RecyclerView: a title with an asterisk when the
 * field is mandatory, a hint, and the stored value turned into a readable date. The adapter must
 * call setOnDateTimeClickListener before bind, because the listener is only kept in a field until
 * bind attaches it to the content view.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.text.Html
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.assetmanagement.dto.AssetFormEntry
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutAssetFormDateBinding

import java.util.Locale

import org.apache.commons.lang3.StringUtils

class AssetDateTimeViewHolder(val binding: LayoutAssetFormDateBinding, val activity: Activity) : RecyclerView.ViewHolder(binding.root) {

    private var dateTimeClickListener: View.OnClickListener? = null

    fun bind(field: AssetFormEntry) {
        if (field.title.isNullOrEmpty()) {
            binding.titleTextView.text = ""
        } else {
            // A null isMandatory counts as not mandatory.
            setFormTitle(field.title, field.isMandatory != null && field.isMandatory!!)
        }
        binding.hint = field.hint
        // A null value is passed on as an empty string rather than as null.
        binding.content = Utils.getReadableDate(field.value ?: "")
        binding.contentTextView.setOnClickListener(dateTimeClickListener)
    }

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

    /**
     * The position goes into the content view's tag so that one shared listener can tell which row
     * was tapped.
     */
    fun setOnDateTimeClickListener(onDateTimeClickListener: View.OnClickListener, position: Int) {
        binding.contentTextView.tag = position
        dateTimeClickListener = onDateTimeClickListener
    }
}
