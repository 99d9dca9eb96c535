/*
 * Mutable holder for a module action status and two nullable payload strings.
 */
package com.privatra.collpoll.campushelpcenterv2.dto

class CHCMiddlewareDetails {
    var moduleActionStatus: String? = null
    var previousPayload: String? = null
    var currentPayload: String? = null
}
