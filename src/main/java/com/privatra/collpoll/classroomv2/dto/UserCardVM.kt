/*
 * Copies each field of a UserCard into its own mutable property when constructed, so reassigning
 * these properties, for example toggling isSelected, leaves the card's fields unchanged.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.campushelpcenter.dto.UserCard

class UserCardVM(userCard: UserCard, application: Application) : AndroidViewModel(application) {
    var ukid: Int? = null

    var name: String? = null

    var registrationId: String? = null

    var phone: String? = null

    var email: String? = null

    var photoUrl: String? = null

    var photo: String? = null

    var collegeName: String? = null

    /**
     * Unlike the nullable fields, isEditable and isSelected are non-null and start as false until
     * init takes the card's values.
     */
    var isEditable: Boolean = false

    var isSelected: Boolean = false

    init {
        ukid = userCard.ukid
        name = userCard.name
        registrationId = userCard.registrationId
        phone = userCard.phone
        email = userCard.email
        photoUrl = userCard.photoUrl
        photo = userCard.photo
        collegeName = userCard.collegeName
        isEditable = userCard.isEditable
        isSelected = userCard.isSelected
    }


}
