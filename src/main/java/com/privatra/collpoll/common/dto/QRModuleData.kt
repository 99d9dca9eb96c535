/*
 * A module type, a sub type and a string details map, nested inside QRCodeDataV2.
 */
package com.privatra.collpoll.common.dto

class QRModuleData {
    var type: String? = null
    var sub_type: String? = null
    var details: Map<String, String?>? = null
}
