package com.privatra.collpoll.classroom.discussionforum.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutRecyclerComponentViewBinding

/**
 * Holds the plain view row used for entries of any other component type; it binds no data.
 */
class DiscussionViewViewHolder(val binding: LayoutRecyclerComponentViewBinding, val activity: Activity) : RecyclerView.ViewHolder(binding.root)
