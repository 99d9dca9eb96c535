/*
 * Fills one user list row from a GroupUserCard. The name, registration id and an optional roll
 * number label are set on the data-binding variables, and Glide loads the profile photo into the
 * row's image view. The adapter builds the holder around an inflated row binding and calls bind
 * once for each position it shows.
 */
package com.privatra.collpoll.classroomv2.views

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privatra.collpoll.R
import com.privatra.collpoll.classroomv2.dto.GroupUserCard
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutUserListItemBinding

class UserItemViewHolder(context: Context, userListItemView: LayoutUserListItemBinding) :
    RecyclerView.ViewHolder(userListItemView.root) {

    val context: Context
    private val binding: LayoutUserListItemBinding

    init {
        this.context = context
        this.binding = userListItemView
    }

    fun bind(userCard: GroupUserCard) {
        this.binding.name = userCard.name
        this.binding.regID = userCard.registrationId
        // A null or empty roll number sets the binding variable to null instead of a bare label.
        // For example, "12" becomes "Roll No: 12".
        if (userCard.rollNumber == null || userCard.rollNumber.isEmpty()) {
            this.binding.rollNumber = null
        } else {
            this.binding.rollNumber = "Roll No: " + userCard.rollNumber;
        }

        // The image is center-cropped first and then its corners are rounded with a 16-pixel
        // radius, so the rounding applies to the cropped shape.
        var options: RequestOptions = RequestOptions().transforms(
            CenterCrop(), RoundedCorners(16)
        );
        // The profile indicator icon shows while the image loads and also when loading fails. The
        // photo URL goes through Utils.sanitizeUrl before it reaches Glide.
        Glide.with(
            context
        )
            .load(Utils.sanitizeUrl(userCard.photo))
            .placeholder(R.mipmap.ic_indicator_profile_pic)
            .error(R.mipmap.ic_indicator_profile_pic)
            .apply(options)
            .into(this.binding.userPicImageView)

    }
}
