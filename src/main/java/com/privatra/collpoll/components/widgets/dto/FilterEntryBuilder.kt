package com.privatra.collpoll.components.widgets.dto

/**
 * Mutable builder whose fields all default to null; it can be filled in any order before
 * getFilterEntry is called.
 */
class FilterEntryBuilder {
    var label: String? = null
    var content: String? = null
    var filter: String? = null
    var selected: Boolean? = null
    var showIndicator: Boolean? = null
    var priority: FilterEntryPriority? = null

    /**
     * Each call builds a new FilterEntry from the current field values.
     */
    fun getFilterEntry(): FilterEntry {
        return FilterEntry(label, content, filter, selected, showIndicator, priority)
    }
}
