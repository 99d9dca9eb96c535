/*
 * Nullable user id, name, college id and user type, nested inside QRCodeDataV2.
 */
package com.privatra.collpoll.common.dto

class QRUserData {
    var id: Int? =null
    var name: String? = null
    var college_id: Int? = null
    var user_type: String? = null
}
