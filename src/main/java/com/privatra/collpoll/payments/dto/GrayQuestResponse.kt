package com.privatra.collpoll.payments.dto

/**
 * Answer to a loan application: the provider's page to open, or null when none was made.
 */
class GrayQuestResponse {
    var url: String? = null
}
