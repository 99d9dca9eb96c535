/*
 * Mutable mapping id and value, both null until set; not a data class, so equality is by identity.
 */
package com.privatra.collpoll.assetmanagement.dto

class AssetMappingValuesDTO {
    var fieldMappingId : Int? = null
    var value : String? = null
}
