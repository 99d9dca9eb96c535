/*
 * Holder for a paragraph option row. It only wraps the inflated binding's root and keeps neither
 * the binding nor the activity.
 */
package com.privatra.collpoll.classroom.timedquiz.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutRecyclerOptionParagraphBinding

class OptionParagraphViewHolder(optionParagraphBinding: LayoutRecyclerOptionParagraphBinding,
                                      activity: Activity?) : RecyclerView.ViewHolder(optionParagraphBinding.root)
