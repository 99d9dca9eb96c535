/*
 * Fills one reopening entry of a request's timeline: a colored "Reopened" label (with the count
 * when above one), a reason link and the time of the last action. Tapping the reason link shows a
 * popup beside it that lists reasons and comments as bullet lines. buildBulletList writes escaped
 * bullets and unescapeOrRaw turns them into characters, so the two must be used together.
 * setTimeLine hides timeLineView for the final entry.
 */
package com.privatra.collpoll.campushelpcenter.viewholder

import android.content.Context
import android.graphics.Rect
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.ReopeningDetail
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutUpdateReopenedBinding
import com.privatra.collpoll.feedmanagement.FeedUtils

import java.util.ArrayList
import java.util.Locale

import org.apache.commons.lang3.StringEscapeUtils

internal class ReopenedDetailViewHolder(
    val context: Context?,
    private val reopenedBinding: LayoutUpdateReopenedBinding
) : RecyclerView.ViewHolder(reopenedBinding.root) {

    fun bind(reopeningDetail: ReopeningDetail) {
        // A count of null, 0 or 1 shows plain "Reopened", while a count of 3 shows "Reopened (3)".
        if (reopeningDetail.count != null && reopeningDetail.count!!.toInt() > 1) {
            reopenedBinding.reopenCountTextView.text = Html.fromHtml(
                    String.format(Locale.ENGLISH,
                            "<font color='#FF0000'>Reopened (%d)</font>", reopeningDetail.count)
            )
        } else {
            reopenedBinding.reopenCountTextView.text = Html.fromHtml("<font color='#FF0000'>Reopened</font>")
        }
        // The link is shown if either list has entries, so one of the popup's two text views may
        // be empty.
        if (reopeningDetail.reasons != null && reopeningDetail.reasons!!.size > 0 ||
            reopeningDetail.comments != null && reopeningDetail.comments!!.size > 0
        ) {
            reopenedBinding.reopenReasonTextView.visibility = View.VISIBLE
            reopenedBinding.reopenReasonTextView.setOnClickListener { v: View ->
                onReasonClicked(this, reopeningDetail, v)
            }
        } else {
            reopenedBinding.reopenReasonTextView.visibility = View.GONE
        }
        // Visibility is set in both branches, so a recycled holder does not keep a previous
        // entry's time.
        if (reopeningDetail.lastActionTakenOn != null && !reopeningDetail.lastActionTakenOn!!.isEmpty()) {
            reopenedBinding.reopenedOnTextView.visibility = View.VISIBLE

            reopenedBinding.reopenedOnTextView.text =
                    Utils.getFormattedTimeStamp(Utils.formatDateWithTrailingZero(reopeningDetail.lastActionTakenOn), true)
        } else {
            reopenedBinding.reopenedOnTextView.visibility = View.GONE
        }

    }

    private fun showReasonPopup(
        v: View,
        context: Context?,
        reasons: ArrayList<String>?,
        comments: ArrayList<String>?
    ) {
        // The popup layout is inflated without a parent, and WRAP_CONTENT sizes the popup from its
        // content.
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.layout_reason_popup, null)
        val reasonTextView = popupView.findViewById<TextView>(R.id.reasons_text_view)
        val commentTextView = popupView.findViewById<TextView>(R.id.comments_text_view)

        reasonTextView.text = unescapeOrRaw(buildBulletList(reasons))
        commentTextView.text = unescapeOrRaw(buildBulletList(comments))

        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val focusable = true

        val container = v.rootView

        val size = Rect()
        container.getWindowVisibleDisplayFrame(size)

        val location = IntArray(2)
        v.getLocationInWindow(location)
        // The popup's top-left corner goes to the right edge of the clicked view, at its vertical
        // middle. For example, a view at window position (10, 200) with width 100 and height 40
        // puts it at (110, 220).
        val x = location[0] + v.width
        val y = location[1] +  v.height / 2

        // Because focusable is true, the popup takes focus while it is shown.
        val popupWindow = PopupWindow(popupView, width, height, focusable)

        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y)

        // Dimming is applied after showAtLocation, once the popup is on screen.
        FeedUtils.dimBehind(popupWindow)
        // Any touch on the popup's content dismisses it and is consumed.
        popupView.setOnTouchListener { _, _ ->
            popupWindow.dismiss()
            true
        }
    }

    // Falls back to the entries as written, with only the bullets turned into characters.
    private fun unescapeOrRaw(text: String): String = try {
        // unescapeJava throws IllegalArgumentException when an entry itself holds a malformed
        // escape, such as a backslash-u not followed by four hex digits.
        StringEscapeUtils.unescapeJava(text)
    } catch (e: IllegalArgumentException) {
        text.replace("\\u2022 ", "\u2022 ")
    }

    // Bullets are written escaped and turned into characters by unescapeJava in the caller.
    private fun buildBulletList(entries: ArrayList<String>?): String {
        val builder = StringBuilder()
        if (entries != null && entries.size > 0) {
            var i = 0
            for (text in entries) {
                // No newline follows the last entry. For example, ["A", "B"] gives an escaped
                // bullet and "A", a newline, then an escaped bullet and "B". Null or empty entries
                // give an empty string.
                if (i == entries.size - 1) {
                    builder.append("\\u2022 ").append(text)
                } else {
                    builder.append("\\u2022 ").append(text).append("\n")
                }
                ++i
            }
        }
        return builder.toString()
    }

    fun setTimeLine(isFinal: Boolean) {
        reopenedBinding.timeLineView.visibility = if (isFinal) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * The lists are read at click time from the ReopeningDetail captured in bind.
         */
        private fun onReasonClicked(holder: ReopenedDetailViewHolder, reopeningDetail: ReopeningDetail, v: View) {
            holder.showReasonPopup(
                    v, holder.context, reopeningDetail.reasons, reopeningDetail.comments)
        }
    }
}
