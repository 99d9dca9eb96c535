/*
 * Wraps a single nullable disclaimer text, with data-class equality and copy.
 */
package com.privatra.collpoll.payments.dto

data class GatewayDisclaimerContent(
        var content: String?
)
