/*
 * One list option with an id, a name and a nullable selected flag.
 */
package com.privatra.collpoll.studentform.dto

data class UserDetailsFieldListItemDTO(
    var id: Int?,
    var name: String?,
    var selected:Boolean?
)
