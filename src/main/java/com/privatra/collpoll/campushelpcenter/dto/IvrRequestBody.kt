/*
 * Carries an IVR request's receiver, entity and type; every field is nullable and mutable.
 */
package com.privatra.collpoll.campushelpcenter.dto

data class IvrRequestBody(
    var receiverUkid: Int?,
    var entity: String?,
    var entityId: Int?,
    var receiverNumber: String?,
    var ivrType: String?
)
