/*
 * Shows a date row of the payment form and opens FormDatePickerFragment when the date text is
 * tapped. The picked date does not come back through this holder; the picker reports to its
 * hosting activity. bind turns the stored date into readable text. setListener fixes the position
 * and the starting date used by later taps.
 */
package com.privatra.collpoll.offlinepaymentproof.viewholder

import android.app.Activity
import android.text.Html
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutPaymentDateBinding
import com.privatra.collpoll.offlinepaymentproof.dto.FormEntry
import com.privatra.collpoll.offlinepaymentproof.fragment.FormDatePickerFragment

class DateEntryViewHolder(val activity: Activity, val binding: LayoutPaymentDateBinding) : RecyclerView.ViewHolder(binding.root) {
    var position: Int? = null

    fun bind(formEntry: FormEntry) {
        val field = formEntry
        // A midnight time is appended so Utils.getReadableDate receives a date-time; empty or null
        // content stays an empty string.
        val date = if (field.content.isNullOrEmpty()) "" else "${field.content} 00:00:00"
        binding.value = field.hint
        binding.content = Utils.getReadableDate(date)
        if (field.mandatory != null) {
            if (field.mandatory!!) binding.dateTitleTextView.text =  Html.fromHtml("${field.name} <font color='#FF0000'>*</font>")
            else binding.dateTitleTextView.text = field.name
        }
        else {
            binding.dateTitleTextView.text = field.name
        }
    }

    /**
     * Content is captured by the click closure here, so the picker opens on the date passed at
     * this call until setListener is called again.
     */
    fun setListener(position: Int, content: String?, manager: FragmentManager) {
        this.position = position
        binding.dateTextView.setOnClickListener {
            showDatePicker(content, this, position, manager, it)
        }
    }

    companion object {
        private fun showDatePicker(content: String?, holder: DateEntryViewHolder, position: Int, supportFragmentManager: FragmentManager, view: View?) {
            // The same midnight suffix is added so the picker can turn the date into epoch
            // milliseconds; an empty result makes the picker open on today.
            val date = if (content.isNullOrEmpty()) "" else "$content 00:00:00"
            // Passing true stops dates after today from being picked.
            val datePicker = FormDatePickerFragment(holder.activity, date, position, true)
            datePicker.show(supportFragmentManager, "datePicker")
        }
    }
}
