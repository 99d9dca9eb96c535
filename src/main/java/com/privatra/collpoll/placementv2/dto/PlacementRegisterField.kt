/*
 * Name and value of one registration field, with data-class value equality.
 */
package com.privatra.collpoll.placementv2.dto

data class PlacementRegisterField(
        var field: String?,
        var value: String?
)
