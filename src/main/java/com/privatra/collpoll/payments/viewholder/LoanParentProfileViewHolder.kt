package com.privatra.collpoll.payments.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutLoanParentProfileBinding
import com.privatra.collpoll.payments.dto.ParentsInfoVM

/**
 * The parent's name and phone for a loan application. What the user types is written back into
 * the bound ParentsInfoVM, which the view model reads when the loan is launched.
 */
class LoanParentProfileViewHolder(binding: LayoutLoanParentProfileBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val nameEditText: EditText = itemView.findViewById(R.id.parentNameEditText)
    private val phoneEditText: EditText = itemView.findViewById(R.id.parentPhoneEditText)
    private var parentsInfo: ParentsInfoVM? = null

    init {
        // The watchers are added once and write into whichever entry is bound at the time.
        nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                parentsInfo?.parentsName = s?.toString()
            }
        })
        phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                parentsInfo?.parentsPhone = s?.toString()
            }
        })
    }

    fun bind(parentsInfo: ParentsInfoVM) {
        // Cleared first so filling the fields does not write into the entry bound before.
        this.parentsInfo = null
        nameEditText.setText(parentsInfo.parentsName)
        phoneEditText.setText(parentsInfo.parentsPhone)
        this.parentsInfo = parentsInfo
    }
}
