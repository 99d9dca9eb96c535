/*
 * Each constant carries a readable label in type, spaced where its name is underscored.
 */
package com.privatra.collpoll.assetmanagement.dto

enum class AssetServiceTypes(var type:String?) {
    PREVENTIVE_MAINTENANCE("PREVENTIVE MAINTENANCE"),
    EMERGENCY_MAINTENANCE("EMERGENCY MAINTENANCE")
}
