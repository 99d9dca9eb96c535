/*
 * Four fixed search categories; their ordinals follow declaration order, with ASSET at 0.
 */
package com.privatra.collpoll.assetmanagement.dto

enum class AssetSearchType {
    ASSET,
    MEMBER,
    LOCATION,
    DEPARTMENT
}
