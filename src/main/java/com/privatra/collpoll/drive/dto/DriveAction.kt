/*
 * Lists the actions a drive item can trigger. The options sheet sends DOWNLOAD or DELETE.
 */
package com.privatra.collpoll.drive.dto

enum class DriveAction {
    PREVIEW, DOWNLOAD, DELETE
}
