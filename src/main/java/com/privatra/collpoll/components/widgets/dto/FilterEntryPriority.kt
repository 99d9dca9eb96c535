package com.privatra.collpoll.components.widgets.dto

/**
 * Tone of a filter entry, read back through readSerializable in FilterEntry.
 */
enum class FilterEntryPriority {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
