/*
 * Fills the header row of a fee list by binding the view model and content string, forcing title
 * and content visible and setting the title to a fixed label; the bottom border and bold content
 * apply only when an activity is given.
 */
package com.privatra.collpoll.paymentsv2.viewholder

import android.app.Activity
import android.graphics.Typeface
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutAcademicFeeV2HeaderItemBinding
import com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel

class AcademicFeeHeaderV2ViewHolder(headerView: LayoutAcademicFeeV2HeaderItemBinding) :
        RecyclerView.ViewHolder(headerView.root) {

    private val headerBinding: LayoutAcademicFeeV2HeaderItemBinding = headerView

    fun bind(content: String?, viewModel: AcademicFeeV2ViewModel?, activity: Activity?) {
        headerBinding.viewModel = viewModel
        headerBinding.headerTitleTextView.visibility = View.VISIBLE
        headerBinding.headerContentTextView.visibility = View.VISIBLE
        // A null activity means no drawable can be resolved, so the background and typeface keep
        // whatever a previous bind of this recycled holder set.
        if(activity != null){
            headerBinding.headerContainer.background = ContextCompat.getDrawable(activity,R.drawable.border_bottom_gray_c)
            headerBinding.headerContentTextView.typeface = Typeface.DEFAULT_BOLD
        }
        headerBinding.headerTitleTextView.text = "Active Fee Plan"
        headerBinding.content = content
    }
}
