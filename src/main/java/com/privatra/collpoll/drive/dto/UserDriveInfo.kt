/*
 * Pairs nullable DriveDetails with a nullable message; either may be absent.
 */
package com.privatra.collpoll.drive.dto

data class UserDriveInfo(
        var driveDetails: DriveDetails?,
        var message: String?
)
