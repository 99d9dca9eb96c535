/*
 * Shows a grade-sheet section title. bind upper-cases only the first character, so "semester 1"
 * becomes "Semester 1".
 */
package com.privatra.collpoll.academics.studentacademics.viewholder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutGradeSheetHeaderBinding

import org.apache.commons.lang3.StringUtils

class GradeSheetHeaderViewHolder(val context: Context, headerView: LayoutGradeSheetHeaderBinding): RecyclerView.ViewHolder(headerView.root) {
    private val headerBinding = headerView

    fun bind(headerEntry:String) {
        headerBinding.titleTextView.text = StringUtils.capitalize(headerEntry)
    }
}
