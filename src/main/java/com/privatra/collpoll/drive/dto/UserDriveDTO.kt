/*
 * Wraps a nullable UserDriveInfo in res; readers must null-check it.
 */
package com.privatra.collpoll.drive.dto

data class UserDriveDTO(
    var res: UserDriveInfo?
)
