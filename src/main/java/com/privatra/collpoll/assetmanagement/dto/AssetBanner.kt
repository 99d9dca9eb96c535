/*
 * Pairs a banner type with its text content, either of which may be null.
 */
package com.privatra.collpoll.assetmanagement.dto

data class AssetBanner(
    var type: BannerType?,
    var content: String?
)
