/*
 * Links one asset id to one media id; AllotmentRequestBody holds a list of these.
 */
package com.privatra.collpoll.assetmanagement.dto

class AllotmentMediaBody(
    var assetId: Int?,
    var mediaId: Int?
)
