/*
 * Groups FieldValuesDTO entries under a named cluster linked to a form id.
 */
package com.privatra.collpoll.studentform.dto

data class UserDetailsClusterDTO(
    var id: Int?,
    var name: String?,
    var userDetailsFormId: Int?,
    var fieldValues: ArrayList<FieldValuesDTO>?,
)
