/*
 * Shows one editable vendor instruction row and reports the user's edits back to the view model.
 * bind fills the text through the binding's key variable. setListener records the row position and
 * attaches the watcher. Each edit restarts a 500 ms countdown, and when it finishes the row
 * position and current text go to updateInstruction, so setListener must run first for a real
 * position to be sent.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutInstructionItemBinding
import com.privatra.collpoll.marketplace.dto.VendorInstructionItem
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceVendorCategoryViewModel

class InstructionItemViewHolder(
    val context: Context,
    private val vendorView: LayoutInstructionItemBinding,
    val viewModel: MarketplaceVendorCategoryViewModel
) : RecyclerView.ViewHolder(vendorView.root) {
    var timer: CountDownTimer? = null
    var position: Int? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Debounce edits: only the last change within 500 ms reaches the view model
            if (timer != null) timer?.cancel()
            timer = object : CountDownTimer(500, 500) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    // position is read when the timer finishes, not when the edit was typed, so it
                    // holds the latest value that setListener stored.
                    viewModel.updateInstruction(position, s.toString())
                }
            }.start()
        }
    }

    fun setListener(currentListPosition: Int) {
        position = currentListPosition
        vendorView.instructionTextView.addTextChangedListener(textWatcher)
    }

    fun bind(entry: VendorInstructionItem) {
        vendorView.key = entry.instruction
    }
}
