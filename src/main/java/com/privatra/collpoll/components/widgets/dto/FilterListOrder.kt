package com.privatra.collpoll.components.widgets.dto

/**
 * Sort direction for a filter list, either ascending or descending.
 */
enum class FilterListOrder {
    ASC,
    DESC
}
