/*
 * Lists four warranty kinds, each carrying a space-separated text that differs from its constant
 * name.
 */
package com.privatra.collpoll.assetmanagement.dto

enum class AssetWarrantyTypes(var type: String?) {
    ORIGINAL_COMPLETE_ASSET("ORIGINAL COMPLETE ASSET"),
    EXTENDED_COMPLETE_ASSET("EXTENDED COMPLETE ASSET"),
    ORIGINAL_COMPONENT("ORIGINAL COMPONENT"),
    EXTENDED_COMPONENT("EXTENDED COMPONENT")
}
