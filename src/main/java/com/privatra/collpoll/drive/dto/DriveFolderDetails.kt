/*
 * Carries one drive folder's details; every property is nullable and mutable, and generated
 * equality compares all eleven.
 */
package com.privatra.collpoll.drive.dto

data class DriveFolderDetails(
        var id: Int?,
        var parentId: Int?,
        var categoryId: Int?,
        var boothId: Int?,
        var categoryName: String?,
        var isDeletable: Int?,
        var name: String?,
        var createdTime: String?,
        var lastModified: String?,
        var ownerId: Int?,
        var ownerName: String?
)
