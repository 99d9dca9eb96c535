/*
 * Mutable holder for one nullable token, which stays null until it is set.
 */
package com.privatra.collpoll.auth.login.dto

class OTPResponseBody {
    var token: String? = null

    constructor()
}
