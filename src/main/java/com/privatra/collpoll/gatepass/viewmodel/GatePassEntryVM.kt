/*
 * Holds one gate-pass entry's fields for a data-bound layout, copied from a GatePassEntry once at
 * construction. It also provides a "photo" binding adapter that loads the image with Glide,
 * showing a loading placeholder until the load finishes.
 */
package com.privatra.collpoll.gatepass.viewmodel

import android.app.Application
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.AndroidViewModel

import com.bumptech.glide.Glide
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.gatepass.dto.GatePassEntry

class GatePassEntryVM(
    gatePassEntry: GatePassEntry, application: Application
) : AndroidViewModel(application) {
    var name: String?
    var registrationId: String?
    var department: String?
    var year: Int?
    var time: String?
    var photo: String?
    var allowed: Boolean?
    var programme: String?
    var status: String?
    var userType: String?
    var accommodationType: String?

    init {
        // The values are copied once here, so later changes to the source GatePassEntry do not
        // reach this object.
        name = gatePassEntry.name
        registrationId = gatePassEntry.registrationId
        department = gatePassEntry.department
        year = gatePassEntry.year
        time = gatePassEntry.time
        photo = gatePassEntry.photo
        allowed = gatePassEntry.allowed
        programme = gatePassEntry.programme
        status = gatePassEntry.status
        userType = gatePassEntry.userType
        accommodationType = gatePassEntry.accommodationType
    }

    /**
     * A null photo is passed on as an empty string, so a load is still started. If the load fails,
     * the profile image set by error() is shown instead.
     */
    @BindingAdapter("photo")
    fun loadImage(imageView: ImageView, photo: String?) {
        Glide.with(imageView.context)
            .load(Utils.sanitizeUrl(photo ?: ""))
            .placeholder(R.mipmap.indicator_image_loading)
            .error(R.mipmap.ic_indicator_profile_pic)
            .into(imageView)
    }

}
