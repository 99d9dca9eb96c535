/*
 * Binding adapters for data-binding layouts: the dateTimeText attribute reformats a timestamp
 * string into a TextView, and android:src sets a Drawable on an ImageView.
 */
package com.privatra.collpoll.payments.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class DataBindingAdapters {
    /**
     * Parses content as "yyyy-MM-dd HH:mm" and shows it as, for example, "02:30 PM 05 Mar 2021".
     * Unparseable text throws ParseException.
     */
    @BindingAdapter("dateTimeText")
    @Throws(ParseException::class)
    fun setImageResource(textView: TextView, content: String) {
        // Both formats use the device's default locale, so month names and the AM/PM marker follow
        // it.
        val simpleDateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val dateToFormatDate = simpleDateFormatter.parse(content)
        val dateFormat = SimpleDateFormat("hh:mm a dd MMM yyyy", Locale.getDefault())
        textView.text = dateFormat.format(dateToFormatDate)
    }

    /**
     * Shares the method name with the text adapter; the parameter types keep the two apart.
     */
    @BindingAdapter("android:src")
    fun setImageResource(imageView: ImageView, resource: Drawable) {
        imageView.setImageDrawable(resource)
    }
}
