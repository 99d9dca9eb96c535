/*
 * Holds one gate pass record; every field is nullable and mutable, so absent values simply stay
 * null.
 */
package com.privatra.collpoll.gatepass.dto

data class GatePassEntry(
    var name: String?,
    var registrationId: String?,
    var department: String?,
    var year: Int?,
    var time: String?,
    var photo: String?,
    var status: String?,
    var allowed: Boolean?,
    var programme: String?,
    var userType: String?,
    var accommodationType: String?
)
