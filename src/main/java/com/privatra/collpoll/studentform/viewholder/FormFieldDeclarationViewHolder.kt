/*
 * Shows a declaration field's stored text in a list row. A null or empty value is bound as empty
 * text, so a recycled row never keeps the previous field's text.
 */
package com.privatra.collpoll.studentform.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutFormFieldDeclarationBinding
import com.privatra.collpoll.studentform.viewmodel.FieldValuesVM

class FormFieldDeclarationViewHolder(val binding: LayoutFormFieldDeclarationBinding, activity: Activity) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(fieldValuesVM: FieldValuesVM) {

        if (!fieldValuesVM.value.isNullOrEmpty()) {

            binding.setContent(fieldValuesVM.value)

        } else {
            binding.setContent("")
        }
    }
}
