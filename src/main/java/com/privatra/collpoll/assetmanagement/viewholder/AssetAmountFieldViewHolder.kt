/*
 * Binds one amount entry of the add-asset form to its layout and reports what the user types to
 * the form's listener, keyed by cluster and field position. setListener stores the listener and
 * positions and attaches the text watcher. Each text change restarts a 500 ms CountDownTimer, and
 * onTextEntered is called only when that timer runs out. bind flushes any pending report at once,
 * then shows the new entry's title, hint and value, so text typed just before a rebind is still
 * sent with the positions it was typed under.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.assetmanagement.adapter.AddAssetFormRecyclerAdapter
import com.privatra.collpoll.assetmanagement.dto.AssetFormEntry
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutAssetFormAmountBinding

import java.util.Locale

import org.apache.commons.lang3.StringUtils

class AssetAmountFieldViewHolder(val binding: LayoutAssetFormAmountBinding, val activity: Activity) :
        RecyclerView.ViewHolder(binding.root) {

  /**
   * Pending debounce countdown, or null when no report is waiting; onFinish clears it so bind can
   * tell that nothing is left to flush.
   */
  var timer: CountDownTimer? = null
  var mListener: AddAssetFormRecyclerAdapter.OnAddAssetInteractionListener? = null
  /**
   * Positions handed back to the listener; they stay null until setListener runs, and are reported
   * as null if text changes before that.
   */
  var clusterPosition: Int? = null
  var fieldPosition: Int? = null
  private val textWatcher: TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
      // Debounce: the entered text is reported 500 ms after the last change
      if (timer != null) timer?.cancel()
      val enteredCluster = clusterPosition
      val enteredField = fieldPosition
      val enteredText = s.toString()
      // Example: typing "1", "12", "125" within 500 ms cancels the first two timers, so only "125"
      // is reported, half a second after the last change.
      timer = object : CountDownTimer(500, 500) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
          // Positions and text are taken when the text changed, so a rebind in between still
          // reports the field that was typed into.
          timer = null
          mListener?.onTextEntered(enteredCluster, enteredField, enteredText)
        }
      }.start()
    }
  }

  fun bind(field: AssetFormEntry) {
    // Finishing the pending timer by hand sends the last typed text for the previous entry now,
    // rather than dropping it or letting it fire after the holder shows another entry.
    timer?.let { it.cancel(); it.onFinish() }
    if (!field.title.isNullOrEmpty()) {
      setFormTitle(field.title, field.isMandatory ?: false)
    } else {
      binding.titleTextView.text = ""
    }
    binding.hint = field.hint
    binding.content = field.value ?: ""
  }

  fun setFormTitle(title: String?, isMandatory: Boolean) {
    // The star is added only when the title is still non-empty after sanitizing; for example, a
    // mandatory "serial no" becomes "Serial no" followed by a red asterisk in font markup, which
    // Html.fromHtml renders.
    var formattedTitle = StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(title))
    if (isMandatory) {
      if (formattedTitle.isNotEmpty()) {
        formattedTitle = String.format(Locale.getDefault(), "%s <font color='#FF554F'>*</font>", formattedTitle)
      }
    }
    binding.titleTextView.text = Html.fromHtml(formattedTitle)
  }

  fun setListener(clusterPosition: Int,
                  fieldPosition: Int, mListener: AddAssetFormRecyclerAdapter.OnAddAssetInteractionListener?) {
    this.mListener = mListener
    this.clusterPosition = clusterPosition
    this.fieldPosition = fieldPosition
    // No watcher is attached until this runs, so edits made before the first call are never
    // reported.
    binding.contentEditText.addTextChangedListener(textWatcher)
  }

}
