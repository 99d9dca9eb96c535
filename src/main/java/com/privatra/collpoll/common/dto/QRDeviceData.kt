/*
 * Nullable device name and version strings, nested inside QRCodeDataV2.
 */
package com.privatra.collpoll.common.dto

class QRDeviceData {
    var name: String? = null
    var os_version: String? = null
    var app_version: String? = null
}
