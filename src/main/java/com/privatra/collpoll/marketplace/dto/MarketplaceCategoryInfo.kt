/*
 * Data class with a nullable id and name; equality compares both.
 */
package com.privatra.collpoll.marketplace.dto

data class MarketplaceCategoryInfo(
        var id: Int?,
        var name: String?
)
