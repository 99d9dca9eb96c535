package com.privatra.collpoll.components.widgets.dto

/**
 * How many filter entries may be selected at once, from one to none.
 */
enum class FilterSelectionMode {
    SINGLE_SELECTION,
    MULTI_SELECTION,
    NO_SELECTION
}
