/*
 * Binds one grade-sheet row and opens that sheet when the row is tapped. bind stores the
 * GradeSheetDTO as the row view's tag, fills the type, term and generated-time text, and attaches
 * a shared click listener. The listener reads the DTO back from the tag and starts
 * PaymentFeeReceiptActivity with a "publicGradesheet?id=..." data string, a "GradeSheet" filter
 * type and the term name. bind must run before a tap, because the listener relies on the tag.
 */
package com.privatra.collpoll.academics.studentacademics.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.academics.studentacademics.dto.GradeSheetDTO
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutGradeSheetEntryBinding
import com.privatra.collpoll.payments.PaymentFeeReceiptActivity

class GradeSheetEntryViewHolder(val context: Context, itemView: LayoutGradeSheetEntryBinding) : RecyclerView.ViewHolder(itemView.root) {
    private val binding:LayoutGradeSheetEntryBinding = itemView

    /**
     * Built once per holder and reused on every bind, so a recycled row opens whichever DTO was
     * bound to it last. A null tag interpolates as "null" in the id string.
     */
    private val onItemClick = View.OnClickListener {item->
        val gradeSheet = item.tag as GradeSheetDTO?
        val paymentFeeReceiptIntent = Intent(context, PaymentFeeReceiptActivity::class.java)
        paymentFeeReceiptIntent.putExtra("data", "publicGradesheet?id=${gradeSheet?.encodedGradesheedId}")
        paymentFeeReceiptIntent.putExtra("filterType", "GradeSheet")
        paymentFeeReceiptIntent.putExtra("filterName",gradeSheet?.termName)
        context.startActivity(paymentFeeReceiptIntent)
    }

    @SuppressLint("SetTextI18n")
    fun bind(gradeSheet: GradeSheetDTO) {
        itemView.tag = gradeSheet
        // isDuplicate is nullable, so only an explicit true shows "Duplicate"; both null and false
        // show "Original".
        itemView.findViewById<TextView>(R.id.type_text_view).text = if (gradeSheet.isDuplicate != null && gradeSheet.isDuplicate!!) "Duplicate" else "Original"
        itemView.findViewById<TextView>(R.id.term_text_view).text = gradeSheet.termName
        itemView.findViewById<TextView>(R.id.generated_time_text_view).text = Utils.getFormattedTimeStamp(gradeSheet.generatedTimestamp, true)
        itemView.setOnClickListener(onItemClick)
    }
}
