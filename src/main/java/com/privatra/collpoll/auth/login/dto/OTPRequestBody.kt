/*
 * Mutable holder for ukid, secret, device type and device id, all starting null.
 */
package com.privatra.collpoll.auth.login.dto

class OTPRequestBody {

    var ukid: Int? = null
    var secret: String? = null
    var deviceType: String? = null
    var deviceId: String? = null

    constructor()
}
