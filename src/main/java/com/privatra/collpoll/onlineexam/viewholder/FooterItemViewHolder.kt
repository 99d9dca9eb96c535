/*
 * Wraps a footer row's binding and adds no binding logic; the binding must not be null.
 */
package com.privatra.collpoll.onlineexam.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutFooterItemBinding

class FooterItemViewHolder(val binding: LayoutFooterItemBinding?) : RecyclerView.ViewHolder(binding!!.root)
