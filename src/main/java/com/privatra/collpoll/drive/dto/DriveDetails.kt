/*
 * Holds one drive listing: its files and subfolders, the current folder, a list of parent folders,
 * a booth and a privilege flag, all nullable.
 */
package com.privatra.collpoll.drive.dto

import com.privatra.collpoll.common.dto.Booth

data class DriveDetails(
        var file: ArrayList<DriveFileDetails>?,
        var folder: ArrayList<DriveFolderDetails>?,
        var currentFolder: DriveFolderDetails?,
        var parentFolder: ArrayList<DriveFolderDetails>?,
        var booth: Booth?,
        var hasPrivilege: Boolean?)
