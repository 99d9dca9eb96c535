/*
 * Two nullable role flags; null means unset, which differs from false.
 */
package com.privatra.collpoll.marketplace.dto

class MarketplaceMetadata {
    var isAdmin: Boolean? = null
    var isInchargeCoordinator: Boolean? = null
}
