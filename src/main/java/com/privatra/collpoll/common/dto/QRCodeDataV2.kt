/*
 * A mutable QR payload that groups user, device and module parts with timing, version and allowed
 * user-type fields, all nullable.
 */
package com.privatra.collpoll.common.dto

class QRCodeDataV2 {
    var user: QRUserData? = null
    var device: QRDeviceData? = null
    var current_millis: Long? = null
    var interval_millis: Int? = null
    var module: QRModuleData? = null
    var allowed_user_types: List<String>? = null
    var version: Int? = null
}
