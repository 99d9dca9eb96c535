/*
 * Shows a "View all" footer with how many more assets there are, e.g. "View all (3 more)" for a
 * count of 3, and passes taps on that text to a click listener the caller supplies.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutAssetRemainingCountBinding

class AssetCountViewHolder(val binding: LayoutAssetRemainingCountBinding?, activity: Activity?) : RecyclerView.ViewHolder(binding!!.root) {

  fun bind(count: Int) {
    binding?.countTextView?.text = "View all " + "(" + count + " more)"
  }

  fun setCountClickListener(onClickListener: View.OnClickListener) {
    binding?.countTextView?.setOnClickListener(onClickListener)
  }
}
