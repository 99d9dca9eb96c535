/*
 * Names two banner layouts: a plain header and one with search.
 */
package com.privatra.collpoll.assetmanagement.dto

enum class BannerType {
    HEADER, HEADER_WITH_SEARCH
}
