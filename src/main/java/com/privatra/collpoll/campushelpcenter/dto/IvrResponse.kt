/*
 * Pairs a nullable status and error message with a log that cannot be null.
 */
package com.privatra.collpoll.campushelpcenter.dto

data class IvrResponse(
    var status: String?,
    var errorMessage: String?,
    var log: IvrLogsDTO
)
